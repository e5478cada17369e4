// Stand-in for Firebase Cloud Messaging: no push service; `token` is a per-install (here:
// per-process) registration token, made once and then always the same. Written for this
// project; only what the app uses.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class FirebaseMessaging private constructor() {

    private val installToken: String by lazy {
        val bytes = ByteArray(24).also { SecureRandom().nextBytes(it) }
        "fcm-" + bytes.joinToString("") { "%02x".format(it) }
    }

    val token: Task<String>
        get() = Tasks.forResult(installToken)

    companion object {
        private val instance = FirebaseMessaging()

        // This stub needs no initialized FirebaseApp, unlike Firebase's getInstance, which throws
        // without one.
        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
