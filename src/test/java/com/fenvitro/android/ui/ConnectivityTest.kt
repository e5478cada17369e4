/*
 * Checks, under Robolectric, that the main activity's no-internet dialog follows the connection.
 * The test starts with no active network. It then drives the shadow ConnectivityManager's
 * registered callbacks through network() and finds the dialog again by its fragment tag. network()
 * only reaches callbacks already in the list, so it must run after the activity has registered its
 * own.
 */
package com.fenvitro.android.ui

import android.app.Dialog
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fenvitro.android.R
import com.fenvitro.android.idle
import com.fenvitro.android.keepsSplash
import com.fenvitro.android.startBackend
import com.fenvitro.android.ui.dialog.NoInternetConnectionDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    private val connectivity = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    )

    /**
     * Sends onAvailable or onLost with one fake network to every registered callback. It then
     * idles the main looper, so the activity has reacted before the next assertion runs.
     */
    private fun network(available: Boolean) {
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
        idle()
    }

    /**
     * Gives null both when no fragment has the tag and when its dialog exists but is not showing,
     * so assertNull covers a dismissed dialog as well as a removed one.
     */
    private fun MainActivity.noInternetDialog(): Dialog? =
        (supportFragmentManager.findFragmentByTag(NoInternetConnectionDialog.NO_INTERNET_CONNECTION_TAG) as DialogFragment?)
            ?.dialog?.takeIf { it.isShowing }

    @Test
    fun noInternetDialogFollowsTheConnectionAndContinueDismissesIt() {
        startBackend()
        // With a null active network, the app counts itself offline from its first check on
        // create.
        connectivity.setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).create().start().use { controller ->
            val activity = controller.get()
            // Offline at start: the splash goes at once, though the guest sign-in is still pending.
            assertFalse(activity.keepsSplash())
            // The dialog is looked for only after resume, visible and idle, because it is shown
            // once the activity is on screen.
            controller.resume().visible()
            idle()
            assertNotNull(activity.noInternetDialog())

            network(available = true)
            assertNull(activity.noInternetDialog())

            // Losing the network again shows the dialog anew, which the forced unwrap on the next
            // line relies on.
            network(available = false)
            val dialog = activity.noInternetDialog()!!
            dialog.findViewById<View>(R.id.continue_btn_dialog).performClick()
            idle()
            assertNull(activity.noInternetDialog())
        }
    }
}
