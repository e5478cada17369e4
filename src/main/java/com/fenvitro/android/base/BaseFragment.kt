/*
 * Gives fragments an injected NetworkConnection and a back-button override helper.
 */
package com.fenvitro.android.base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenvitro.android.custom.NetworkConnection
import javax.inject.Inject

open class BaseFragment : Fragment() {
    @Inject
    lateinit var networkConnection: NetworkConnection

    /**
     * The property already yields getNetworkConnection(), so a different JVM name avoids a
     * signature clash.
     */
    @JvmName("networkConnectionLiveData")
    fun getNetworkConnection(): NetworkConnection = networkConnection

    /**
     * Must run while the view exists; with disable true, back presses are consumed and ignored.
     */
    fun disableOnBackPressed(disable: Boolean) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!disable)
                        findNavController().popBackStack()
                }
            }
        )
    }
}
