/*
 * Gathers the app's shared string constants in one object: key names, preference names, a
 * notification channel id and name, site URLs, two event names and the production and debug
 * package names. Being const val, each is inlined where it is used.
 */
package com.fenvitro.android.utils

object Constants {

    const val NAME = "NAME"
    const val USERNAME = "USERNAME"
    const val POST_ID = "POST_ID"
    const val NEWS_WEBSITE = "NEWS_WEBSITE"
    const val IS_CATEGORY = "IS_CATEGORY"
    const val CATEGORY_ID = "CATEGORY_ID"

    const val PREFERENCE_NAME = "PREFERENCE_NAME"
    const val SAVED_EMAIL = "SAVED_EMAIL"
    const val USER_TOKEN = "USER_TOKEN"
    const val PREFS_TOKEN_FILE = "PREFS_TOKEN_FILE"

    const val ITEM_POSITION = "ITEM_POSITION"

    // notification channel
    const val CHANNEL_ID = "reminder_channel"
    const val CHANNEL_NAME = "reminder_notification"

    // official website urls
    const val POST_SHARE_URL = "https://news-portal.example/news?id="
    const val OK_OFFICIAL_URL = "https://news-portal.example/"
    const val TERMS_AND_CONDITIONS_URL = "https://news-portal.example/terms-of-use"
    const val PRIVACY_POLICY = "https://news-portal.example/privacy-policy"

    const val SHARE_POST_ID = "post_shared"
    const val OPEN_POST_ID = "post_opened"

    //packages
    const val PRODUCTION_PACKAGE_NAME = "com.fenvitro.android"
    const val DEBUG_PACKAGE_NAME = "com.fenvitro.android.debug"
}
