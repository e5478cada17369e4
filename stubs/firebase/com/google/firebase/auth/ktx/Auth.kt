// Stand-in for Firebase Auth KTX (firebase-auth-ktx): `Firebase.auth`, the shared FirebaseAuth.
// Written for this project; only what the app uses.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
