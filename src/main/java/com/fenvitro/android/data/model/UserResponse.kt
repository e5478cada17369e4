/*
 * The nullable id, name and email of a user; all three may be null.
 */
package com.fenvitro.android.data.model

data class UserResponse(
    val id: String?,
    val fullName: String?,
    val email: String?
)
