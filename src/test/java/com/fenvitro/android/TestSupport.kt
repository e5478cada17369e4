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

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds or [timeoutMs] passes (work finishing on other threads). */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle()
        if (done()) return true
        Thread.sleep(20)
    }
    idle()
    return done()
}

/** Starts the backend stand-in on the port of the app's base_url setting; nobody signed in. */
fun startBackend() {
    val url = RuntimeEnvironment.getApplication().getString(R.string.base_url)
    BackendServer.start(Regex(":(\\d+)/").find(url)!!.groupValues[1].toInt())
    FirebaseAuth.getInstance().signOut()
}

/** Launches MainActivity as the launcher does; [firstLaunch] false skips the first-launch screens. */
fun launchMain(firstLaunch: Boolean = false): ActivityController<MainActivity> {
    startBackend()
    if (!firstLaunch) {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(com.fenvitro.android.utils.Constants.PREFERENCE_NAME, 0)
            .edit().putBoolean(SharedPreferencesConfigImpl.IS_APP_FIRST_LAUNCH, false).commit()
    }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    idleUntil { controller.get().navController()?.currentDestination != null }
    return controller
}

fun MainActivity.navController(): NavController? =
    (supportFragmentManager.primaryNavigationFragment as NavHostFragment?)?.navController

fun MainActivity.currentFragment(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** Opens this dropdown and returns its rows as shown. */
fun android.widget.AutoCompleteTextView.dropdownRows(): List<android.view.View> {
    showDropDown()
    idle()
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Selects a bottom-navigation tab and returns its current fragment. */
fun MainActivity.selectTab(menuItemId: Int): Fragment {
    findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView).selectedItemId = menuItemId
    idle()
    return currentFragment()!!
}

/** The view of the current tab's topmost fragment, a dialog destination included. */
fun MainActivity.topView(): android.view.View =
    supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
