/*
 * Logs each event to Firebase Analytics with a single string parameter whose key is the event name
 * itself, so every event carries exactly one parameter.
 */
package com.fenvitro.android.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs app events to Firebase Analytics.
 */
class FirebaseEventLogger(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(eventName: String, value: String) {
        analytics.logEvent(eventName, Bundle().apply { putString(eventName, value) })
    }
}
