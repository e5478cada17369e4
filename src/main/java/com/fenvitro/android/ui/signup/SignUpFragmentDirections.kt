/*
 * Builds the navigation action from the sign-up screen to the sign-up details screen and packs a
 * url string into its argument Bundle. Callers get it through the companion factory, since the
 * constructor is private.
 */
package com.fenvitro.android.ui.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenvitro.android.R

class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToSignUpDetailsFragment(
    public val url: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signUpFragment_to_signUpDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is always written, so an omitted url arrives as an empty string rather than
        // missing.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionSignUpFragmentToSignUpDetailsFragment(url: String = ""): NavDirections =
        ActionSignUpFragmentToSignUpDetailsFragment(url)
  }
}
