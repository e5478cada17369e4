// Stand-in for Firebase Analytics KTX (firebase-analytics-ktx): `Firebase.analytics`, the shared
// FirebaseAnalytics. Written for this project; only what the app uses.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared
