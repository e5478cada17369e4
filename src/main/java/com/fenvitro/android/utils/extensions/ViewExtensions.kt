/*
 * Small View helpers: one sets the visibility from a predicate evaluated once per call, the other
 * shows a long Snackbar anchored on this view.
 */
package com.fenvitro.android.utils.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * VISIBLE when the predicate holds, GONE otherwise.
 */
fun View.setVisible(predicate: () -> Boolean) {
    visibility = if (predicate()) View.VISIBLE else View.GONE
}

fun View.showSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
