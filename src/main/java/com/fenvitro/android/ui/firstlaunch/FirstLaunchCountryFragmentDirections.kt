/*
 * Supplies the navigation directions leaving the first-launch country screen; its one action takes
 * no arguments and targets R.id.goToSelectSources.
 */
package com.fenvitro.android.ui.firstlaunch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

class FirstLaunchCountryFragmentDirections private constructor() {
  companion object {
    fun goToSelectSources(): NavDirections = ActionOnlyNavDirections(R.id.goToSelectSources)
  }
}
