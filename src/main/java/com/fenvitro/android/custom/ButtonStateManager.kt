/*
 * Enables a button only while every given EditText holds text, re-checking on each keystroke.
 */
package com.fenvitro.android.custom

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class ButtonStateManager(private val button: Button, private val editTexts: List<EditText>) {
    
    /**
     * Starts disabled even if fields are prefilled; the state updates only after a text change,
     * and an empty list leaves it disabled.
     */
    fun initialize() {
        button.isEnabled = false
        editTexts.forEach { editText ->
            editText.addTextChangedListener(createTextWatcher())
        }
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enables or disables button based on the state of all EditTexts
                button.isEnabled = editTexts.all { it.text.toString().isNotEmpty() }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
    }
}
