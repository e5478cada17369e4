// Stand-in for Firebase Analytics: nothing is sent anywhere; each event is written to
// android.util.Log (tag "FirebaseAnalytics", message "logEvent <name> <params>"), which tests
// read through Robolectric's ShadowLog. Written for this project; only what the app uses.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name $params")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        internal val shared = FirebaseAnalytics()

        /** One instance per process; the context is not needed by this stand-in. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
