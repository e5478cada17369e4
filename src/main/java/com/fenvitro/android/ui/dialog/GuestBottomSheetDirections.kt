/*
 * Builds the NavDirections for the guest sheet's four actions. Three carry no arguments and only
 * wrap an action id. The details action uses a private data class that packs its url into a fresh
 * Bundle under the key "url" each time arguments is read.
 */
package com.fenvitro.android.ui.dialog

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

public class GuestBottomSheetDirections private constructor() {
  private data class GuestToDetails(
    public val url: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.guestToDetails

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun guestToLogin(): NavDirections = ActionOnlyNavDirections(R.id.guestToLogin)

    public fun guestToDetails(url: String = ""): NavDirections = GuestToDetails(url)

    public fun guestToSourceSelection(): NavDirections = ActionOnlyNavDirections(R.id.guestToSourceSelection)

    public fun guestToChooseCountry(): NavDirections =
        ActionOnlyNavDirections(R.id.guestToChooseCountry)
  }
}
