/*
 * Declares the single call that injects members into a CategoryFragment.
 */
package com.fenvitro.android.ui.category;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
