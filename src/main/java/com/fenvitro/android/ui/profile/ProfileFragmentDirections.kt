/*
 * Builds the NavDirections the profile screen navigates with. Two actions carry one string
 * argument each and three carry only an action id. Callers use the companion functions, while the
 * private data classes put their argument into a fresh Bundle on each read of arguments.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToPostDetailFragment2(
    public val postId: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_postDetailFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "post_id" must match the argument name the destination reads.
        result.putString("post_id", this.postId)
        return result
      }
  }

  private data class ActionProfileFragmentToFavoritePostsDetails(
    public val url: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_favoritePostsDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToPostDetailFragment2(postId: String = ""): NavDirections =
        ActionProfileFragmentToPostDetailFragment2(postId)

    /**
     * ActionOnlyNavDirections passes an empty argument bundle.
     */
    public fun openBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.openBottomSheet)

    public fun actionProfileFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_loginNavigation)

    public fun actionProfileFragmentToFavoritePostsDetails(url: String = ""): NavDirections =
        ActionProfileFragmentToFavoritePostsDetails(url)

    public fun openGuestBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.openGuestBottomSheet)
  }
}
