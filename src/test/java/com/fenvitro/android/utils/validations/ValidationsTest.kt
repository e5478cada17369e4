/*
 * Pins the messages that the Validations checks leave on a TextInputLayout for email, password and
 * full-name input. The context is wrapped in the app theme because Material text fields need a
 * Material theme to be created. check compares both the Boolean result and layout.error against a
 * string resource, with null meaning the check passes and leaves no error.
 */
package com.fenvitro.android.utils.validations

import android.view.ContextThemeWrapper
import com.fenvitro.android.R
import com.fenvitro.android.str
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValidationsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FenviTro)
    private val input = TextInputEditText(context)
    private val layout = TextInputLayout(context)

    /** The validator's result and the error it leaves on the layout (null: passes, no error). */
    private fun check(error: Int?, validate: Validations.() -> Boolean) {
        assertEquals(error == null, Validations.validate())
        assertEquals(error?.let { str(it) }, layout.error)
    }

    @Test
    fun email() {
        check(R.string.field_required) { validateEmail("", input, layout) }
        check(R.string.invalid_email) { validateEmail("ann@example", input, layout) }
        check(null) { validateEmail("ann@example.com", input, layout) }
    }

    @Test
    fun passwordNeedsEightCharactersWithADigitAnUpperAndALowerCaseLetter() {
        check(R.string.field_required) { validatePassword("", input, layout, loginLayout = true) }
        // Each weak password breaks one rule: no capital, no lower-case letter, no digit, or too
        // short.
        for (weak in listOf("password1", "PASSWORD1", "Password", "Pa55w")) {
            check(R.string.pasword_hint_validation) { validatePassword(weak, input, layout) }
        }
        // With loginLayout the short Pa55w gives wrong_credentials instead of the hint, while an
        // empty one still gives field_required.
        check(R.string.wrong_credentials) { validatePassword("Pa55w", input, layout, loginLayout = true) }
        check(null) { validatePassword("Passw0rd", input, layout) }
    }

    @Test
    fun fullName() {
        // The last argument is the current name: reusing it gives same_name_error, but the
        // comparison is case-sensitive, so ann passes against Ann; José fails the letters-only
        // rule even with no current name.
        check(R.string.field_required) { validateFullName("", input, layout, "Ann") }
        check(R.string.same_name_error) { validateFullName("Ann", input, layout, "Ann") }
        check(R.string.name_must_contain_only_letters) { validateFullName("Ann2", input, layout, "Ann") }
        check(R.string.name_must_contain_only_letters) { validateFullName("José", input, layout) }
        check(null) { validateFullName("ann", input, layout, "Ann") }
    }
}
