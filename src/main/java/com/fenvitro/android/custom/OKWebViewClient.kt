/*
 * Shows the progress bar when the client is created and hides it once the WebView reports that a
 * page's content has become visible.
 */
package com.fenvitro.android.custom

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.fenvitro.android.utils.extensions.setVisible

class OKWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {
    init {
        progressBar.setVisible {
            true
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        progressBar.setVisible {
            false
        }
    }
}
