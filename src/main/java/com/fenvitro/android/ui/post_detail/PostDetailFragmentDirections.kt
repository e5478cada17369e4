/*
 * Builds navigation requests out of the post detail screen: one action passes a url argument, the
 * other carries no arguments and targets the login navigation.
 */
package com.fenvitro.android.ui.post_detail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

public class PostDetailFragmentDirections private constructor() {
  private data class PostToDetails(
    public val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.postToDetails

    /**
     * The Bundle is rebuilt on every read and holds the current url under the "url" key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  public companion object {
    public fun postToDetails(url: String = ""): NavDirections = PostToDetails(url)

    public fun actionPostDetailFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_postDetailFragment_to_loginNavigation)
  }
}
