/*
 * Builds the NavDirections for the actions that leave the bottom sheet, pairing each action id
 * with its arguments. Actions without arguments use ActionOnlyNavDirections. The two actions that
 * carry a string wrap it in a private data class, whose arguments getter builds a new Bundle on
 * every read.
 */
package com.fenvitro.android.ui.dialog

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

/**
 * The private constructor stops instances being created, so callers use only the companion
 * factories.
 */
class BottomSheetDirections private constructor() {
  private data class GoToChangeName(
    val NAME: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.goToChangeName

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the argument name declared for the change-name destination, or the
        // value will not reach it.
        result.putString("NAME", this.NAME)
        return result
      }
  }

  private data class GoToDetails(
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.goToDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun selectSources(): NavDirections = ActionOnlyNavDirections(R.id.selectSources)

    fun goToChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.goToChangePassword)

    /**
     * With no name given, the action carries an empty string rather than omitting the argument.
     */
    fun goToChangeName(NAME: String = ""): NavDirections = GoToChangeName(NAME)

    fun goToLogin(): NavDirections = ActionOnlyNavDirections(R.id.goToLogin)

    fun goToDetails(url: String = ""): NavDirections = GoToDetails(url)

    fun goToChooseCountry(): NavDirections = ActionOnlyNavDirections(R.id.goToChooseCountry)

    fun goToDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.goToDeleteAccount)
  }
}
