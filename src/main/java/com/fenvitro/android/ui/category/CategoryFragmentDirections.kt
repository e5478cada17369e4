/*
 * Builds the argument-free navigation action from the category screen to the home navigation
 * graph, reachable only through the companion factory.
 */
package com.fenvitro.android.ui.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvitro.android.R

class CategoryFragmentDirections private constructor() {
    
    companion object {
        
        
        fun actionCategoryFragmentToHomeNavigation(): NavDirections = ActionOnlyNavDirections(
                R.id.action_categoryFragment_to_homeNavigation)
    }
}
