/*
 * Shows a web page in a fragment. It inflates a layout holding a WebView and a progress bar, hands
 * the progress bar to an OKWebViewClient, and loads the URL from the fragment's arguments. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.fenvitro.android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenvitro.android.custom.OKWebViewClient
import com.fenvitro.android.databinding.FragmentDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page of its "url" argument (an article, an ad or one of the site's pages) in a WebView.
 */
@AndroidEntryPoint(Fragment::class)
class DetailsFragment : Hilt_DetailsFragment() {

    private var _binding: FragmentDetailsBinding? = null
    /**
     * Non-null access to the binding; it is valid only while the view exists and throws after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = OKWebViewClient(binding.progressBar)
        // A missing "url" argument becomes an empty string instead of a null.
        binding.webView.loadUrl(arguments?.getString("url").orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment holds no views once they are destroyed.
        _binding = null
    }
}
