/*
 * Builds the navigation action from the search screen to post details, putting the post id in the
 * argument bundle under "post_id".
 */
package com.fenvitro.android.ui.search

import android.os.Bundle

import androidx.navigation.NavDirections

import com.fenvitro.android.R

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToPostDetailFragment(
    val postId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_postDetailFragment

    /**
     * A new Bundle is built on each read; the default id is an empty string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("post_id", this.postId)
        return result
      }
  }

  companion object {
    fun actionSearchFragmentToPostDetailFragment(postId: String = ""): NavDirections =
        ActionSearchFragmentToPostDetailFragment(postId)
  }
}
