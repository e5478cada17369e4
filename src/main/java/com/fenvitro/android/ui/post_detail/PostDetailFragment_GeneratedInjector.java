/*
 * Declares one method through which an implementer injects a PostDetailFragment.
 */
package com.fenvitro.android.ui.post_detail;

public interface PostDetailFragment_GeneratedInjector {
  void injectPostDetailFragment(PostDetailFragment postDetailFragment);
}
