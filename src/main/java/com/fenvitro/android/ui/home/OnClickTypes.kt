/*
 * Names which action a news-row tap asks the listener to perform.
 */
package com.fenvitro.android.ui.home

enum class OnClickTypes {
    GO_TO_DETAILS,
    SHARE_NEWS,
    GET_BY_CATEGORY,
    SAVE_NEWS,
    UNSAVE_NEWS,
    GO_TO_POST_DETAILS
}
