/*
 * Declares one method through which an implementer injects a HomeFragment.
 */
package com.fenvitro.android.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
