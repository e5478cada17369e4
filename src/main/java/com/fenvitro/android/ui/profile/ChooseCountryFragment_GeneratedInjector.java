/*
 * Declares one method through which an implementer injects a ChooseCountryFragment.
 */
package com.fenvitro.android.ui.profile;

public interface ChooseCountryFragment_GeneratedInjector {
  void injectChooseCountryFragment(ChooseCountryFragment chooseCountryFragment);
}
