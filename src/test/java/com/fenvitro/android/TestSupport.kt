/*
 * Shared Robolectric helpers. They start the stub BackendServer and the activity, and run the main
 * looper until conditions hold. They reach the current NavController and fragment through the
 * nested primary navigation fragments, and create or sign in accounts through FirebaseAuth.
 * Helpers that trigger UI work call idle, so queued main-thread tasks run before the caller
 * asserts. The activity helpers read the fragments that launchMain's activity creates.
 */
package com.fenvitro.android

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigImpl
import com.fenvitro.android.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Runs the tasks queued on the main looper that are due now.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds or [timeoutMs] passes (work finishing on other threads). */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
    // A wall-clock deadline, because the awaited work runs on real background threads; the looper
    // is idled between 20 ms sleeps.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle()
        if (done()) return true
        Thread.sleep(20)
    }
    // One last idle and check after the deadline, so work that finished during the final sleep
    // still counts; false means it timed out.
    idle()
    return done()
}

/** Starts the backend stand-in on the port of the app's base_url setting; nobody signed in. */
fun startBackend() {
    val url = RuntimeEnvironment.getApplication().getString(R.string.base_url)
    BackendServer.start(Regex(":(\\d+)/").find(url)!!.groupValues[1].toInt())
    // Signing out means each launch starts without a user, whatever earlier tests left behind.
    FirebaseAuth.getInstance().signOut()
}

/**
 * Launches MainActivity as the launcher does, with the launching [intent] (a deep link, say);
 * [firstLaunch] false skips the first-launch screens; [before] runs once the backend is up, nobody signed in.
 */
fun launchMain(
    firstLaunch: Boolean = false,
    intent: android.content.Intent? = null,
    before: () -> Unit = {}
): ActivityController<MainActivity> {
    startBackend()
    // The flag is written before the activity is built, and commit writes synchronously, so the
    // activity reads false and skips the first-launch screens.
    if (!firstLaunch) {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(com.fenvitro.android.utils.Constants.PREFERENCE_NAME, 0)
            .edit().putBoolean(SharedPreferencesConfigImpl.IS_APP_FIRST_LAUNCH, false).commit()
    }
    before()
    // setup runs create, start, resume and makes the activity visible.
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    // Waits until the selected tab's NavController has a current destination.
    idleUntil { controller.get().navController()?.currentDestination != null }
    return controller
}

/**
 * The activity's primary navigation fragment is the selected tab's NavHostFragment; this is null
 * before the tabs are set up.
 */
fun MainActivity.navController(): NavController? =
    (supportFragmentManager.primaryNavigationFragment as NavHostFragment?)?.navController

/**
 * The NavHostFragment's own primary navigation fragment is the destination on screen.
 */
fun MainActivity.currentFragment(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** Opens this dropdown and returns its rows as shown. */
fun android.widget.AutoCompleteTextView.dropdownRows(): List<android.view.View> {
    showDropDown()
    idle()
    // Robolectric records the last ListPopupWindow shown; after showDropDown and idle, that is
    // this dropdown's popup.
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
    return (0 until list.childCount).map { list.getChildAt(it) }
}

// ---- accounts and the profile screens ----

const val TEST_PASSWORD = "Passw0rd"

fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

fun android.view.View.tap() {
    performClick()
    idle()
}

/** A new e-mail account (password [TEST_PASSWORD]) in the auth stand-in, not signed in; its e-mail. */
fun newAccount(name: String = "Ann Smith"): String =
    "u${System.nanoTime()}@example.com".also { FirebaseAuth.createAccount(it, TEST_PASSWORD, name) }

/** A new e-mail account, signed in through the auth stand-in. */
fun signInNewUser(name: String = "Ann Smith"): com.google.firebase.auth.FirebaseUser =
    FirebaseAuth.getInstance().signInWithEmailAndPassword(newAccount(name), TEST_PASSWORD).result.user!!

/** How often the backend stand-in logged exactly this request line ("METHOD /path caller"). */
fun requests(line: String) = BackendServer.requestLog().count { it == line }

/** How many requests the backend stand-in logged that start with [prefix]. */
fun logged(prefix: String) = BackendServer.requestLog().count { it.startsWith(prefix) }

/**
 * Throws if no tab is selected or its graph has no destination yet.
 */
fun MainActivity.destination(): Int = navController()!!.currentDestination!!.id

/** A string argument of the current destination. */
fun MainActivity.argument(name: String): String? = navController()!!.currentBackStackEntry!!.arguments?.getString(name)

/** Selects a bottom-navigation tab; returns the fragment it shows. */
fun MainActivity.selectTab(itemId: Int): Fragment {
    // Setting selectedItemId runs the bottom navigation's selection listeners, as a tap does.
    findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView)
        .selectedItemId = itemId
    idle()
    return currentFragment()!!
}

fun MainActivity.openProfile() = selectTab(R.id.profileNavigation) as com.fenvitro.android.ui.profile.ProfileFragment

/** The view of the current tab's topmost fragment, a dialog destination included. */
fun MainActivity.topView(): android.view.View =
    supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()

/** As a guest: the Profile tab's sign-in button; the sign-in screen. */
fun MainActivity.openSignIn(): com.fenvitro.android.ui.signin.SignInFragment {
    // tap idles, so the navigation to sign-in has finished before the current fragment is cast.
    openProfile().binding.profileLoginBtn.tap()
    return currentFragment() as com.fenvitro.android.ui.signin.SignInFragment
}

/** Whether the splash screen still holds the first frame (its pre-draw listener cancels drawing). */
fun MainActivity.keepsSplash(): Boolean =
    findViewById<android.view.View>(android.R.id.content).viewTreeObserver.dispatchOnPreDraw()

/** A pull to refresh: its listener runs (Robolectric never ends the spinner animation that calls it). */
fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.pullToRefresh() {
    // isRefreshing is set first, so the spinner shows as after a real pull. The listener field is
    // private and is read by reflection.
    isRefreshing = true
    (javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(this)
        as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The phone goes on- or offline, as ConnectivityManager tells its callbacks. */
fun setOnline(online: Boolean) {
    // Both the active NetworkInfo and the registered callbacks are updated, so code that checks
    // either one sees the same state.
    val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java))
    // The last two arguments are isAvailable and isConnected; only isConnected follows online.
    cm.setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, online))
    val network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
    // Every registered callback gets onAvailable or onLost, then idle runs whatever they posted.
    cm.networkCallbacks.forEach { if (online) it.onAvailable(network) else it.onLost(network) }
    idle()
}

/** Home's feed list, once it holds at least [atLeast] items. */
fun MainActivity.feed(atLeast: Int = 1): androidx.recyclerview.widget.RecyclerView {
    // A lambda, so each check looks up the current fragment's list again.
    val list = { currentFragment()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.newsList) }
    // The idleUntil result is ignored, so after ten seconds the list is returned however many
    // items it holds.
    idleUntil { list().adapter!!.itemCount >= atLeast }
    return list()
}

/** Scrolls the list to [position] (its scroll listeners run) and returns that row. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    // The scroll is applied at the next layout, which idle lets run. Until then
    // findViewHolderForAdapterPosition finds no holder and the !! throws.
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}
