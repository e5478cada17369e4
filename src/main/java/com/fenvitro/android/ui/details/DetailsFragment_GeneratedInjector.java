/*
 * Declares one method through which an implementer injects a DetailsFragment.
 */
package com.fenvitro.android.ui.details;

public interface DetailsFragment_GeneratedInjector {
  void injectDetailsFragment(DetailsFragment detailsFragment);
}
