// Stand-in for Firebase's KTX entry point (firebase-common-ktx): the receiver of the `auth` and
// `analytics` extension properties. Written for this project; only what the app uses.
package com.google.firebase.ktx

object Firebase
