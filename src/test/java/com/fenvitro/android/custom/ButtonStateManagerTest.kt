/*
 * Checks that ButtonStateManager enables its button only while every watched EditText has text,
 * recording the state after each edit.
 */
package com.fenvitro.android.custom

import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonStateManagerTest {

    @Test
    fun buttonIsEnabledOnlyWhileEveryFieldHasText() {
        val context = RuntimeEnvironment.getApplication()
        val (first, second) = List(2) { EditText(context) }
        val button = Button(context)
        ButtonStateManager(button, listOf(first, second)).initialize()
        // The initial state comes first, with both fields empty (false). Then "a" in first gives
        // false, "b" in second gives true, and clearing first gives false.
        val states = mutableListOf(button.isEnabled)
        for ((field, text) in listOf(first to "a", second to "b", first to "")) {
            field.setText(text)
            states += button.isEnabled
        }
        assertEquals(listOf(false, false, true, false), states)
    }
}
