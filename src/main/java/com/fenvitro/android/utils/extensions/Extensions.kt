/*
 * Adds Context helpers: a short toast, a share chooser for a post link built from POST_SHARE_URL,
 * and a news-title label for a country code.
 */
package com.fenvitro.android.utils.extensions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fenvitro.android.R
import com.fenvitro.android.utils.Constants.POST_SHARE_URL

/**
 * Display a toast message.
 * @param msg The message that will be displayed
 */
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Both this function and the extension compile to a static toast(Context, String); the JvmName
 * keeps their JVM signatures apart.
 */
@JvmName("toastIn") fun toast(context: Context, msg: String) = context.toast(msg)

fun Context.sharePost(postId: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, POST_SHARE_URL + postId)
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_link_via)))
}

fun String.formatCountryCode(): String {
    // Codes not listed are inserted as given, so "XY" becomes "Lajme nga XY".
    return when(this) {
        "AL" -> "Lajme nga Shqipëria"
        "KS" -> "Lajme nga Kosova"
        "MK" -> "Lajme nga Maqedonia"
        "MZ" -> "Lajme nga Mali i Zi"
        else -> "Lajme nga $this"
    }
}
