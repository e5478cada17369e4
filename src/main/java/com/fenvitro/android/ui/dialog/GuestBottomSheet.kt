/*
 * Shows a bottom-sheet menu for guests in which each of four buttons navigates through an action
 * from GuestBottomSheetDirections, and the country button also shows the current country's flag
 * from PostViewModel. The binding is inflated in onCreateView and read through a throwing getter,
 * so listeners and the flag load must run only after inflation, as onViewCreated does.
 */
package com.fenvitro.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvitro.android.databinding.GuestMenuBottomSheetDialogBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.utils.extensions.loadImageUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class GuestBottomSheet : Hilt_GuestBottomSheet() {

    private var _binding: GuestMenuBottomSheetDialogBinding? = null
    /**
     * Throws IllegalStateException instead of returning null, so any access before onCreateView or
     * after the reference is cleared fails loudly rather than silently.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Guest bottom sheet is null")

    /**
     * viewModels() scopes this instance to the fragment, so it is separate from any PostViewModel
     * owned by the activity or other screens.
     */
    private val postViewModel: PostViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = GuestMenuBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGuestListeners()
        binding.chooseCountryBtn.loadImageUrl(postViewModel.currentCountry.flagUrl, false)
    }

    private fun setGuestListeners() {
        with(binding) {
            sourceSelectionBtn.setOnClickListener {
                findNavController().navigate(
                    GuestBottomSheetDirections.guestToSourceSelection(),
                )
            }
            advertiseBtnGuest.setOnClickListener {
                // Passes a fixed url argument to the details destination instead of one taken from
                // the view model.
                findNavController().navigate(
                    GuestBottomSheetDirections.guestToDetails("https://news-portal.example/"),
                )
            }
            signInBtn.setOnClickListener {
                findNavController().navigate(
                    GuestBottomSheetDirections.guestToLogin(),
                )
            }
            chooseCountryBtn.setOnClickListener {
                findNavController().navigate(
                    GuestBottomSheetDirections.guestToChooseCountry(),
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
