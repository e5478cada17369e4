/*
 * Declares one method through which an implementer injects a ChangeNameFragment.
 */
package com.fenvitro.android.ui.profile;

public interface ChangeNameFragment_GeneratedInjector {
  void injectChangeNameFragment(ChangeNameFragment changeNameFragment);
}
