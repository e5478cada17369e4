// Stand-in for Firebase Auth's FirebaseUser: one in-memory account of the FirebaseAuth stand-in.
// The object is the account itself, so a name changed by the backend stand-in shows at once.
// Written for this project; only what the app uses.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    email: String?,
    internal var password: String?,
    displayName: String?,
    val isAnonymous: Boolean
) {
    // Every field below is read and written under the lock of `auth`.
    internal var storedEmail: String? = email
    internal var storedName: String? = displayName
    internal var deleted = false
    /** Tokens issued and not yet revoked, oldest first. */
    internal val tokens = ArrayList<String>()

    val email: String?
        get() = synchronized(auth) { storedEmail }

    val displayName: String?
        get() = synchronized(auth) { storedName }

    /**
     * forceRefresh = false hands back the newest live token (issuing one if there is none);
     * true always issues a new one. Earlier tokens stay valid until sign-out or deletion.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = synchronized(auth) {
        if (deleted) return Tasks.forException(FirebaseException(GONE))
        // Tokens here never expire, so forceRefresh = false can hand back a token of any age;
        // Firebase ID tokens last an hour, and an expired one is refreshed.
        val token = tokens.lastOrNull()?.takeUnless { forceRefresh } ?: auth.issueToken(this)
        Tasks.forResult(GetTokenResult(token))
    }

    /** Nothing to fetch: the account is read live. Fails once the account has been deleted. */
    fun reload(): Task<Void> = synchronized(auth) {
        if (deleted) Tasks.forException(FirebaseException(GONE)) else Tasks.forResult<Void>(null)
    }

    override fun equals(other: Any?): Boolean = other is FirebaseUser && other.uid == uid

    override fun hashCode(): Int = uid.hashCode()

    override fun toString(): String = "FirebaseUser(uid=$uid, anonymous=$isAnonymous)"
}

private const val GONE = "There is no user record for this account; it may have been deleted."
