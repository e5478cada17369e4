/*
 * Builds one NavHostFragment per graph in a shared container, keeps only the selected one
 * attached, and swaps them from the bottom-navigation listeners using fragment transactions. The
 * selected NavController is published through a LiveData. The listeners share state through
 * closures: the graph-id-to-tag map, the current tag and whether the first tab is showing. The
 * selection listener writes this state and the back-stack listener reads it. The setup loop runs
 * before the listeners are set, so every fragment already exists when a tab is tapped.
 */
package com.fenvitro.android.utils.extensions

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per graph in the container, so each tab keeps its own back stack. A menu
 * item's id must equal the id of its graph. Other tabs are stacked on the first one, so Back from
 * another tab's start returns to the first tab. Re-selecting a tab sets "reselect_item" to true in
 * that tab's current back-stack entry.
 *
 * @return the NavController of the selected tab
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // Keyed by graph id, which equals the menu item id, so the listeners find a tab's fragment
    // from item.itemId.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    var firstFragmentGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "bottomNavigation#$index"
        // After recreation the fragment with this tag is reused; it is created and added only when
        // absent.
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // The id comes from the inflated graph, not from navGraphIds, which hold the graph
        // resource ids.
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) firstFragmentGraphId = graphId
        graphIdToTagMap[graphId] = fragmentTag

        val transaction = fragmentManager.beginTransaction()
        // Only the fragment of the currently selected item is attached and made primary, so system
        // Back goes to its NavController. The others are detached but keep their state.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            transaction.attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
        } else {
            transaction.detach(navHostFragment)
        }
        // commitNow makes each fragment's state final before the next iteration and the tag
        // lookups below.
        transaction.commitNow()
    }

    var selectedItemTag = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // Read by the back-stack listener and kept in step with selectedItemTag on every selection.
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    setOnItemSelectedListener { item ->
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        // Returning false leaves the selection unchanged. A commit after the state is saved would
        // throw, and the current tab needs no swap.
        if (fragmentManager.isStateSaved || selectedItemTag == newlySelectedItemTag) {
            false
        } else {
            // Every switch first pops back to the first tab, so at most one entry stacks a tab on
            // it. Example: Home, then Search, then Profile leaves only Profile stacked on Home.
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            // Choosing the first tab needs no transaction, because the pop above brings it back.
            if (firstFragmentTag != newlySelectedItemTag) {
                fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    // Only the first tab is attached here (the pop above re-attaches it); detaching
                    // the others too would re-attach them all when this entry is popped.
                    .detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                    .addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            selectedItemTag = newlySelectedItemTag
            isOnFirstFragment = selectedItemTag == firstFragmentTag
            // Observers of the returned LiveData now see the new tab's controller.
            selectedNavController.value = selectedFragment.navController
            true
        }
    }

    setOnItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment
        // The flag goes on whichever destination tops that tab's stack; with an empty stack
        // nothing is set.
        selectedFragment.navController.currentBackStackEntry?.savedStateHandle?.set("reselect_item", true)
    }

    // Each NavController handles a deep link into its graph itself; the tab of that graph is selected
    intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)?.firstOrNull()
        ?.takeIf { graphIdToTagMap[it] != null && it != selectedItemId }
        ?.let { selectedItemId = it }

    // When Back pops the entry that stacked another tab on the first, no entry named with the
    // first tab's tag remains. Setting selectedItemId then makes the menu match the screen. This
    // runs the selection listener, which finds nothing to pop and commits no transaction for the
    // first tab.
    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirstFragment && (0 until fragmentManager.backStackEntryCount)
                .none { fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag }
        ) {
            selectedItemId = firstFragmentGraphId
        }
    }
    return selectedNavController
}

/**
 * Finds the NavHostFragment by tag, or creates it for navGraphId and adds it to the container
 * synchronously, so its navController and graph can be read right away.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
