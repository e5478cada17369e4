/*
 * Declares one method through which an implementer injects a FirstLaunchCountryFragment.
 */
package com.fenvitro.android.ui.firstlaunch;

public interface FirstLaunchCountryFragment_GeneratedInjector {
  void injectFirstLaunchCountryFragment(FirstLaunchCountryFragment firstLaunchCountryFragment);
}
