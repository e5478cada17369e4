/*
 * Builds the NavDirections the home screen navigates with. One direction goes to the details
 * destination and carries a url argument. The other two carry no arguments and are wrapped in
 * ActionOnlyNavDirections.
 */
package com.fenvitro.android.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

public class HomeFragmentDirections private constructor() {
  private data class HomeToDetails(
    public val url: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.homeToDetails

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The url is stored under the key "url", so calling homeToDetails() with no argument sends
        // an empty string.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun homeToDetails(url: String = ""): NavDirections = HomeToDetails(url)

    public fun actionHomeFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_loginNavigation)

    public fun homeFragmentToFirstLaunchNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.home_fragment_to_first_launch_navigation)
  }
}
