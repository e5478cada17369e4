// Stand-in for Firebase's base exception (firebase-common): the type UserViewModel catches and
// the auth stand-in fails its Tasks with. Written for this project; only what the app uses.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
