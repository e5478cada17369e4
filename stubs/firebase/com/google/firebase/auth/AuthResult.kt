// Stand-in for Firebase Auth's AuthResult: the signed-in user of a successful sign-in Task.
// Written for this project; only what the app uses.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
