/*
 * Follows one first launch of the main activity through its side effects: the logged push token,
 * the notification permission request, the toast for Play Core's install-status broadcast, and the
 * clearing of Glide's array pool and photo cache on destroy. The per-process singletons are reset
 * first, because the later steps reach them through this test's Application. A last plain launch
 * checks that the permission is asked for only on the first launch.
 */
package com.fenvitro.android.ui

import android.Manifest
import android.content.Intent
import com.bumptech.glide.Glide
import com.fenvitro.android.R
import com.fenvitro.android.idle
import com.fenvitro.android.idleUntil
import com.fenvitro.android.launchMain
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PushUpdateCachesTest {

    @Test
    fun tokenLoggedPermissionAskedOnFirstLaunchUpdateListenedToAndCachesClearedOnDestroy() {
        val app = RuntimeEnvironment.getApplication()
        // Glide and Play Core keep one instance per process, bound to the Application of the test
        // that first asked (Play Core also to the listeners of activities earlier tests left open).
        Glide.tearDown()
        // Setting this static field to null drops the cached Play Core instance, so the one the
        // activity asks for is built for this test's Application.
        Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza")
            .apply { isAccessible = true }.set(null, null)

        val controller = launchMain(firstLaunch = true)
        val activity = controller.get()
        val fcmToken = FirebaseMessaging.getInstance().token.result
        // The activity must log the token under its own tag, and matching by containment allows
        // any text around it.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { fcmToken in it.msg })
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )

        // Play Core's broadcast of a finished download reaches the activity's listener.
        val downloaded = Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
            .putExtra("package.name", app.packageName)
            .putExtra("install.status", InstallStatus.DOWNLOADED)
        app.sendBroadcast(downloaded)
        idle()
        assertEquals(app.getString(R.string.successful_update), ShadowToast.getTextOfLatestToast())

        // A 4096-byte array put in the pool would come back from get(4096) as the same instance
        // unless destroy cleared the pool. The probe file in the photo cache dir must likewise
        // disappear.
        val pooled = ByteArray(4096).also { Glide.get(app).arrayPool.put(it) }
        val cached = File(Glide.getPhotoCacheDir(app), "probe").apply { writeText("x") }
        val toasts = ShadowToast.shownToastCount()
        // close() destroys the activity. The pool is checked at once, but the file deletion is
        // polled with idleUntil, as it may not be done when close returns.
        controller.close()
        assertNotSame(pooled, Glide.get(app).arrayPool.get(4096, ByteArray::class.java))
        assertTrue(idleUntil { !cached.exists() })
        // The same broadcast after destroy must not add a toast, which shows the listener went
        // away with the activity.
        app.sendBroadcast(downloaded)
        idle()
        assertEquals(toasts, ShadowToast.shownToastCount())

        launchMain().use { assertNull(shadowOf(it.get()).lastRequestedPermission) }
    }
}
