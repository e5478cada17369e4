/*
 * Shows an account bottom sheet whose buttons navigate, through BottomSheetDirections, to screens
 * for name, password, account deletion, country, sources and web details, and whose sign-out
 * button calls the activity-scoped user view model. onCreateView inflates the view binding.
 * onViewCreated then fills the email text, attaches the click listeners and loads the flag image
 * for the post view model's current country. onDestroy clears the binding again.
 */
package com.fenvitro.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvitro.android.databinding.BottomSheetDialogBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.utils.extensions.loadImageUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BottomSheet : Hilt_BottomSheet() {
    private var _binding: BottomSheetDialogBinding? = null
    /**
     * Reading this before onCreateView assigns _binding, or after onDestroy clears it, throws
     * IllegalStateException, so it may only be used while the view exists.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Profile bottom sheet is null")

    /**
     * Scoped to the host activity, so the email, name and sign-out state are shared with the other
     * fragments of that activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so this is a separate instance from any PostViewModel held by the
     * activity or by other fragments.
     */
    private val postViewModel: PostViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // Runs after setListeners, so the flag reflects the current country at the moment the view
        // is created.
        binding.chooseCountry.loadImageUrl(postViewModel.currentCountry.flagUrl, false)
    }

    private fun setListeners() {
        binding.apply {
            // The email is copied into the button once, at view creation, while the name passed to
            // the change-name action is read only when that button is clicked.
            emailBtn.text = userViewModel.email

            editNameBtn.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.goToChangeName(userViewModel.name))
            }

            changePasswordBtn.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.goToChangePassword())
            }

            deleteAccountBtn.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.goToDeleteAccount())
            }

            chooseCountry.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.goToChooseCountry())
            }

            selectSourcesBtn.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.selectSources())
            }

            advertiseBtn.setOnClickListener {
                // All three web buttons use the same details destination and differ only in the
                // url argument they pass.
                findNavController().navigate(BottomSheetDirections.goToDetails("https://newsportal.example/"))
            }

            termsAndConditions.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.goToDetails("https://newsportal.example/terms-of-use"))
            }

            privacyPolicy.setOnClickListener {
                findNavController().navigate(BottomSheetDirections.goToDetails("https://newsportal.example/privacy-policy"))
            }

            // Sign-out only calls the view model; nothing here navigates away or dismisses the
            // sheet.
            signOutBtn.setOnClickListener {
                userViewModel.signOut()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
