/*
 * Declares the method Hilt calls to inject dependencies into a SourceSelectionFragment.
 */
package com.fenvitro.android.ui.sourceselection;

public interface SourceSelectionFragment_GeneratedInjector {
  void injectSourceSelectionFragment(SourceSelectionFragment sourceSelectionFragment);
}
