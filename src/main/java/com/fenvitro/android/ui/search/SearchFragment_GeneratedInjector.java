/*
 * Declares one method through which an implementer injects a SearchFragment.
 */
package com.fenvitro.android.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
