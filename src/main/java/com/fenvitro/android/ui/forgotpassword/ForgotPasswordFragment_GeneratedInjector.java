/*
 * Declares one method through which an implementer injects a ForgotPasswordFragment.
 */
package com.fenvitro.android.ui.forgotpassword;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
