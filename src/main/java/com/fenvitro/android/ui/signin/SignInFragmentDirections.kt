/*
 * Builds the two argument-free navigation actions from the sign-in screen, to forgot-password and
 * to sign-up, as NavDirections.
 */
package com.fenvitro.android.ui.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

/**
 * The constructor is private, so callers use the companion functions.
 */
class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSignInFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_forgotPasswordFragment)

    fun actionSignInFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment)
  }
}
