/*
 * Declares the method Hilt calls to inject dependencies into a SignUpFragment.
 */
package com.fenvitro.android.ui.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
