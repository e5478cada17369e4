/*
 * Drives the real MainActivity with the shared test helpers. Before reading each screen it idles
 * the looper until that screen's list has data, then prints the visible text. Views are looked up
 * again after each navigation, because the current fragment changes.
 */
package com.fenvitro.android

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.ui.home.NewsAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not part of the test run): starts the backend stand-in, launches the
 * app under Robolectric as a first launch, prints the first screen, walks the first launch
 * (first country, all sources, Continue) as a user would and prints the home feed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        launchMain(firstLaunch = true).use { controller ->
            val activity = controller.get()
            val root = activity.findViewById<View>(android.R.id.content)
            // Waits until the country dropdown's adapter has rows, meaning the country list has
            // arrived.
            idleUntil { (activity.currentFragment()?.view?.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)?.adapter?.count ?: 0) > 0 }
            printScreen(activity.navController()?.currentDestination?.label, root)

            val countries = activity.currentFragment()!!.requireView().findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
            // Builds the row view for position 0 from the dropdown adapter and clicks it, as a tap
            // on the first country.
            countries.adapter.getView(0, null, countries.parent as ViewGroup).performClick()
            root.findViewById<View>(R.id.countryContinueBtn).performClick()
            // A lambda, so the sources screen's list is looked up again on every call after
            // navigation.
            val sources = { activity.currentFragment()?.view?.findViewById<RecyclerView>(R.id.sourceList) }
            idleUntil { (sources()?.adapter?.itemCount ?: 0) > 0 }
            printScreen(activity.navController()?.currentDestination?.label, root)

            val sourceScreen = activity.currentFragment()!!.requireView()
            sourceScreen.findViewById<View>(R.id.switchBtn).performClick()
            // idle lets the switch's effects run before Continue is tapped.
            idle()
            sourceScreen.findViewById<View>(R.id.launcherContinueBtn).performClick()
            val feed = { activity.currentFragment()?.view?.findViewById<RecyclerView>(R.id.newsList) }
            idleUntil { (feed()?.adapter?.itemCount ?: 0) > 0 }
            println("== ${activity.navController()?.currentDestination?.label}: the home feed")
            val list = feed()!!
            val adapter = list.adapter!!
            // Every row is created and bound by hand rather than read from the laid-out list, so
            // rows off screen are printed too.
            for (position in 0 until adapter.itemCount) {
                val type = adapter.getItemViewType(position)
                val holder = adapter.createViewHolder(list, type)
                adapter.bindViewHolder(holder, position)
                // Ad rows print a marker instead of a title.
                val text = if (type == NewsAdapter.TYPE_ADS) "[ad]"
                else holder.itemView.findViewById<TextView>(R.id.title).text
                println("%2d  %s".format(position, text))
            }
        }
    }

    /**
     * Depth-first walk that prints non-blank text of visible TextViews; a hidden group skips its
     * whole subtree.
     */
    private fun printScreen(label: CharSequence?, root: View) {
        println("== $label")
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println("   ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }
}
