/*
 * Four nullable user fields; any of them, id included, can be left null.
 */
package com.fenvitro.android.data.model

data class UserRequest(
    val fullName: String?,
    val email: String?,
    val password: String?,
    val id: String?
)
