/*
 * Lets the user change their password: checkInput reads three fields, validates each one, then
 * compares them, and calls changePassword only when every check passes. changePassword hands the
 * current and new values to the activity-scoped UserViewModel and collects the returned flow of
 * Resource states. Each state updates the progress bar, the save and close buttons and back
 * handling, and a success signs the user out through the same view model. ButtonStateManager links
 * the save button to the three inputs once the view exists.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.custom.ButtonStateManager
import com.fenvitro.android.databinding.FragmentChangePasswordBinding
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status
import com.fenvitro.android.utils.validations.Validations
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.toast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class ChangePasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentChangePasswordBinding
    /**
     * activityViewModels shares one UserViewModel with the host activity's other fragments, so the
     * signOut after a successful change acts on that shared instance.
     */
    private val viewModel by activityViewModels<UserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    // Sets onClick listeners
    private fun setListeners() {
        binding.closeBtn.setOnClickListener { findNavController().popBackStack() }
        binding.saveBtn.setOnClickListener { checkInput() }
        // Receives saveBtn together with all three password inputs, and initialize is called
        // immediately after construction.
        ButtonStateManager(
            binding.saveBtn,
            listOf(
                binding.currentPasswordInput,
                binding.confirmPasswordInput,
                binding.newPasswordInput
            )
        ).initialize()
    }

    /**
     * Each check returns at its first failure, so only one error appears per click. For example,
     * if the current and new passwords both pass validatePassword but are equal, the error goes on
     * the new-password field and the match check never runs.
     */
    private fun checkInput() {
        val oPassword = binding.currentPasswordInput.text.toString()
        val nPassword = binding.newPasswordInput.text.toString()
        val cPassword = binding.confirmPasswordInput.text.toString()

        if (!Validations.validatePassword(
                oPassword,
                binding.currentPasswordInput,
                binding.currentPasswordLayout
            )
        ) return


        if (!Validations.validatePassword(
                nPassword,
                binding.newPasswordInput,
                binding.newPasswordInputLayout
            )
        ) return

        if (!Validations.validatePassword(
                cPassword,
                binding.confirmPasswordInput,
                binding.confirmPasswordLayout
            )
        ) return

        // Runs only after all three fields pass validatePassword on their own.
        if (oPassword == nPassword) {
            binding.newPasswordInputLayout.error =
                getString(R.string.your_new_password_is_the_same_as_the_current_password)
            binding.newPasswordInput.setBackgroundResource(R.drawable.error_field_background)
            return
        }

        // The comparison is exact with no trimming, so "abc " and "abc" count as different.
        if (nPassword != cPassword) {
            binding.confirmPasswordLayout.error = getString(R.string.your_passwords_don_t_match)
            binding.confirmPasswordInput.setBackgroundResource(R.drawable.error_field_background)
            return
        }

        changePassword(oPassword, nPassword)
    }

    private fun changePassword(oPassword: String, nPassword: String) {
        // Each click that passes the checks requests a new flow and starts a new collector for it.
        collectChangedPasswordFlow(viewModel.changePassword(oPassword, nPassword))
    }

    private fun collectChangedPasswordFlow(flow: Flow<Resource<ResponseBody>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { response ->
                    when (response.status) {
                        // While the request runs, the close button is hidden and back is disabled,
                        // so the user cannot leave mid-request.
                        Status.LOADING -> {
                            binding.progressBar.setVisible { true }
                            binding.saveBtn.isEnabled = false
                            binding.closeBtn.visibility = View.INVISIBLE
                            disableOnBackPressed(true)
                        }
                        // Unlike ERROR, this branch does not restore closeBtn or back handling; it
                        // ends by calling signOut on the shared view model.
                        Status.SUCCESS -> {
                            binding.progressBar.setVisible { false }
                            binding.saveBtn.isEnabled = true
                            toast(
                                requireContext(),
                                getString(R.string.password_changed_successfully)
                            )
                            viewModel.signOut()
                        }
                        // Undoes every change made in LOADING, so the user can edit the fields and
                        // retry, or leave.
                        Status.ERROR -> {
                            binding.progressBar.setVisible { false }
                            binding.saveBtn.isEnabled = true
                            binding.closeBtn.visibility = View.VISIBLE
                            disableOnBackPressed(false)
                            toast(requireContext(), response.message.toString())
                        }
                        else -> {}
                    }
                }
            }
        }
    }


}
