// Stand-in for Firebase Auth's GetTokenResult: the ID token a FirebaseUser.getIdToken Task
// yields. Written for this project; only what the app uses.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
