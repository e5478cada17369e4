/*
 * Declares one method through which an implementer injects a SignInFragment.
 */
package com.fenvitro.android.ui.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
