// Stand-in for Firebase Auth: accounts (e-mail, password, display name, uid, anonymous flag and
// the ID tokens issued to them) live in memory in one shared instance. The app signs in through
// the members it calls; the backend stand-in (stubs/backend) creates, checks, changes and deletes
// accounts and resolves Bearer tokens through the @JvmStatic companion members. Thread-safe: all
// state is guarded by the instance's lock. Written for this project; only what is used.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.Locale

class FirebaseAuth private constructor() {

    private val random = SecureRandom()
    private val usersByUid = LinkedHashMap<String, FirebaseUser>()
    private val usersByToken = HashMap<String, FirebaseUser>()
    private var current: FirebaseUser? = null

    val currentUser: FirebaseUser?
        get() = synchronized(this) { current }

    /** Keeps a signed-in anonymous user; otherwise makes a new anonymous account current. */
    fun signInAnonymously(): Task<AuthResult> = synchronized(this) {
        // The Task comes back already complete, while in Firebase Auth it completes later, once
        // the sign-in request returns.
        val user = current?.takeIf { it.isAnonymous } ?: newUser(null, null, null, true)
        current = user
        Tasks.forResult(AuthResult(user))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        synchronized(this) {
            val user = lookUpEmail(email)
            if (user == null || user.password != password) {
                // An unknown e-mail and a wrong password both give a plain FirebaseException here,
                // while Firebase Auth fails with a FirebaseAuthException subclass.
                Tasks.forException(FirebaseException(WRONG_CREDENTIALS))
            } else {
                current = user
                Tasks.forResult(AuthResult(user))
            }
        }

    /** Signs the current user out; the ID tokens issued to it stop resolving. */
    fun signOut() = synchronized(this) {
        // Firebase Auth's signOut only clears the local session, and ID tokens already issued stay
        // valid until they expire; here they are revoked at once.
        current?.let { revokeTokens(it) }
        current = null
    }

    internal fun issueToken(user: FirebaseUser): String {
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = "idt-" + bytes.joinToString("") { "%02x".format(it) }
        user.tokens.add(token)
        usersByToken[token] = user
        return token
    }

    private fun revokeTokens(user: FirebaseUser) {
        user.tokens.forEach { usersByToken.remove(it) }
        user.tokens.clear()
    }

    private fun newUser(email: String?, password: String?, name: String?, anonymous: Boolean): FirebaseUser {
        var uid: String
        do {
            val bytes = ByteArray(14).also { random.nextBytes(it) }
            uid = bytes.joinToString("") { "%02x".format(it) }
        } while (usersByUid.containsKey(uid))
        return FirebaseUser(this, uid, email, password, name, anonymous).also { usersByUid[uid] = it }
    }

    private fun lookUpEmail(email: String?): FirebaseUser? {
        val key = normalize(email) ?: return null
        return usersByUid.values.firstOrNull { !it.isAnonymous && normalize(it.storedEmail) == key }
    }

    private fun live(uid: String?): FirebaseUser? = uid?.let { usersByUid[it] }

    companion object {
        private const val WRONG_CREDENTIALS = "The e-mail address or the password is wrong."

        private val instance = FirebaseAuth()

        private fun normalize(email: String?): String? =
            email?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }

        /**
         * This stub needs no initialized FirebaseApp, while Firebase Auth's getInstance throws
         * IllegalStateException without one.
         */
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        // ---- for the backend stand-in ----

        /** A new e-mail/password account, or null when the e-mail is blank or already taken. */
        @JvmStatic
        fun createAccount(email: String?, password: String?, displayName: String?): FirebaseUser? =
            synchronized(instance) {
                val trimmed = email?.trim()
                if (normalize(trimmed) == null || password.isNullOrEmpty() || instance.lookUpEmail(trimmed) != null) {
                    null
                } else {
                    instance.newUser(trimmed, password, displayName, false)
                }
            }

        /** The live account an ID token was issued to, or null (unknown, revoked or deleted). */
        @JvmStatic
        fun userForToken(token: String?): FirebaseUser? =
            synchronized(instance) { token?.let { instance.usersByToken[it] } }

        @JvmStatic
        fun findByUid(uid: String?): FirebaseUser? = synchronized(instance) { instance.live(uid) }

        /** The e-mail/password account with this e-mail (case-insensitive), or null. */
        @JvmStatic
        fun findByEmail(email: String?): FirebaseUser? = synchronized(instance) { instance.lookUpEmail(email) }

        @JvmStatic
        fun checkPassword(uid: String?, password: String?): Boolean = synchronized(instance) {
            val user = instance.live(uid)
            user != null && !user.isAnonymous && password != null && user.password == password
        }

        /** False when the account does not exist, is anonymous or the new password is empty. */
        @JvmStatic
        fun changePassword(uid: String?, newPassword: String?): Boolean = synchronized(instance) {
            val user = instance.live(uid)
            if (user == null || user.isAnonymous || newPassword.isNullOrEmpty()) return false
            user.password = newPassword
            true
        }

        @JvmStatic
        fun changeDisplayName(uid: String?, displayName: String?): Boolean = synchronized(instance) {
            val user = instance.live(uid) ?: return false
            user.storedName = displayName
            true
        }

        /** Removes the account and its tokens; if it is the current user, nobody is signed in. */
        @JvmStatic
        fun deleteAccount(uid: String?): Boolean = synchronized(instance) {
            val user = instance.live(uid) ?: return false
            instance.usersByUid.remove(user.uid)
            instance.revokeTokens(user)
            user.deleted = true
            if (instance.current == user) instance.current = null
            true
        }
    }
}
