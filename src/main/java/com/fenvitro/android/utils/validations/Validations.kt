package com.fenvitro.android.utils.validations

import android.text.TextUtils
import android.util.Patterns
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenvitro.android.FenviTroApplication
import com.fenvitro.android.R
import java.util.regex.Pattern

/**
 * Each validator sets both the error text and the field background. A pass clears the error and
 * restores the normal background, so the field always shows the outcome of the last check.
 */
object Validations {

    // Define a constant PASSWORD_PATTERN to store the password validation regular expression pattern
    private val PASSWORD_PATTERN: Pattern =
        Pattern.compile(
            "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$"
        )

    // Function to validate the email entered by the user
    fun validateEmail(
        email: String,                  // email: The email entered by the user
        emailInput: TextInputEditText,       // emailInput: The TextInputEditText field where the email is entered
        emailInputLayout: TextInputLayout    // emailInputLayout: The layout for displaying any email-related error messages
    ): Boolean {
        // Order matters. An empty email gets field_required rather than invalid_email because the
        // first matching branch wins.
        return when {
            // Check if the email is empty
            TextUtils.isEmpty(email) -> {
                // Set an error message indicating that the field is required
                emailInputLayout.error =
                    FenviTroApplication.applicationContext()
                        .getString(R.string.field_required) // Use a string resource for error message
                // Set the input box background to indicate an error
                emailInput.setBackgroundResource(R.drawable.error_field_background) // Use a drawable resource for error background
                // Return false to indicate that the validation failed
                false
            }
            // Check if the email does not match the expected email address pattern
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                // Set an error message indicating that the email is invalid
                emailInputLayout.error =
                    FenviTroApplication.applicationContext()
                        .getString(R.string.invalid_email) // Use a string resource for error message
                // Set the input box background to indicate an error
                emailInput.setBackgroundResource(R.drawable.error_field_background) // Use a drawable resource for error background
                // Return false to indicate that the validation failed
                false
            }
            // If both the above conditions are not met, the email is considered valid
            else -> {
                // Clear the error message
                emailInputLayout.error = null
                // Reset the input box background
                emailInput.setBackgroundResource(R.drawable.input_background_style) // Use a drawable resource for default background
                // Return true to indicate that the validation passed
                true
            }
        }
    }

    /**
     * loginLayout only changes the message for a password that fails the pattern. On login it
     * shows wrong_credentials instead of the password rules, and the empty check is the same
     * either way.
     */
    fun validatePassword(
        password: String,  // Enter password provided by the user
        passwordInput: TextInputEditText,  // The TextInputEditText field where the password is entered
        passwordInputLayout: TextInputLayout,  // The layout for displaying any password-related error messages
        loginLayout: Boolean = false
    ): Boolean {
        // PASSWORD_PATTERN needs at least one digit, one lowercase and one uppercase letter, and
        // eight or more characters of any kind. "Passw0rd" passes. "password1" fails because it
        // has no uppercase, and "Pa55w" fails because it is too short.
        return when {
            // Check if the password is empty
            TextUtils.isEmpty(password) -> {
                // Set an error message for an empty password field
                passwordInputLayout.error =
                    FenviTroApplication.applicationContext()
                        .getString(R.string.field_required)  // Use a string resource for the error message
                // Set the input box background to indicate an error
                passwordInput.setBackgroundResource(R.drawable.error_field_background)  // Use a drawable resource for the error background
                // Return false to indicate that the validation failed
                false
            }

            // Check if the password does not match the defined password pattern
            !PASSWORD_PATTERN.matcher(password).matches() -> {
                // Set an error message for an invalid password
                if (loginLayout) {
                    //If validated from login layout
                    passwordInputLayout.error =
                        FenviTroApplication.applicationContext()
                            .getString(R.string.wrong_credentials)
                } else {
                    passwordInputLayout.error =
                        FenviTroApplication.applicationContext()
                            .getString(R.string.pasword_hint_validation)  // Use a string resource for the error message
                }
                // Set the input box background to indicate an error
                passwordInput.setBackgroundResource(R.drawable.error_field_background)  // Use a drawable resource for the error background
                // Return false to indicate that the validation failed
                false
            }

            // If the password passes both checks, it is valid
            else -> {
                // Clear the error message in the input layout
                passwordInputLayout.error = null
                // Reset the input box background to default
                passwordInput.setBackgroundResource(R.drawable.input_background_style)  // Use a drawable resource for the default background
                // Return true to indicate that the validation passed
                true
            }
        }
    }

    /**
     * currentName defaults to "". An empty name already fails the first branch, so with the
     * default the same-name branch never fires.
     */
    fun validateFullName(
        fullName: String,  // The full name provided by the user
        fullNameInput: TextInputEditText,  // The TextInputEditText field where the name is entered
        fullNameInputLayout: TextInputLayout,  // The layout for displaying any name-related error messages
        currentName: String = ""
    ): Boolean {

        // Define the regex pattern to allow only letters and spaces
        val fullNameRegex = Regex("^[a-zA-Z ]+$")

        // Checks run in order: empty, then unchanged, then allowed characters. Comparison with
        // currentName is exact, so a change in case or spacing counts as a new name. Only ASCII
        // letters and spaces match, so "Jose Smith" passes while "José" and "Ann2" fail.
        return when {
            // Check if the full name is empty
            TextUtils.isEmpty(fullName) -> {
                // Set an error message for an empty name field
                fullNameInputLayout.error =
                    FenviTroApplication.applicationContext()
                        .getString(R.string.field_required)  // Use a string resource for the error message
                // Set the input box background to indicate an error
                fullNameInput.setBackgroundResource(R.drawable.error_field_background)  // Use a drawable resource for the error background
                // Return false to indicate that the validation failed
                false
            }

            // Check if the name is the same as the current one
            fullName == currentName -> {
                // Set an error message indicating that the name has not changed
                fullNameInputLayout.error =
                    FenviTroApplication.applicationContext()
                        .getString(R.string.same_name_error)  // Use a string resource for the error message
                // Set the input box background to indicate an error
                fullNameInput.setBackgroundResource(R.drawable.error_field_background)  // Use a drawable resource for the error background
                // Return false to indicate that the validation failed
                false
            }

            // Check if the name contains unwanted characters (numbers or special symbols)
            !fullNameRegex.matches(fullName) -> {
                // Set an error message indicating that the name should only contain letters
                fullNameInputLayout.error =
                    FenviTroApplication.applicationContext()
                        .getString(R.string.name_must_contain_only_letters)  // Use a string resource for the error message
                // Set the input box background to indicate an error
                fullNameInput.setBackgroundResource(R.drawable.error_field_background)  // Use a drawable resource for the error background
                // Return false to indicate that the validation failed
                false
            }

            // If the name passes all checks, it is valid
            else -> {
                // Clear the error message in the input layout
                fullNameInputLayout.error = null
                // Reset the input box background to default
                fullNameInput.setBackgroundResource(R.drawable.input_background_style)  // Use a drawable resource for the default background
                // Return true to indicate that the validation passed
                true
            }
        }
    }
}
