/*
 * Declares one method through which an implementer injects a ProfileFragment.
 */
package com.fenvitro.android.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
