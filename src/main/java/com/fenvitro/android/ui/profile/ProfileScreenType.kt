/*
 * Marks whether the guest or the user profile screen applies.
 */
package com.fenvitro.android.ui.profile

enum class ProfileScreenType {
    GUEST_SCREEN,
    USER_SCREEN
}
