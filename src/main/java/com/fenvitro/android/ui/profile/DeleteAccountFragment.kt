/*
 * Runs the account-deletion screen: the user types a password, it is checked locally, and only
 * then is the deletion flow from the shared UserViewModel collected. Each emitted Resource drives
 * the UI. Loading shows a progress bar and locks the close button and back press, an error
 * restores them with a toast, and success shows a toast and signs the user out. The binding must
 * be set in onCreateView before onViewCreated wires the listeners.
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
import com.fenvitro.android.databinding.FragmentDeleteAccountBinding
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.toast
import com.fenvitro.android.utils.validations.Validations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class DeleteAccountFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDeleteAccountBinding
    /**
     * Scoped to the host activity, so this fragment gets the same UserViewModel instance as the
     * activity and its other fragments.
     */
    internal val viewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeleteAccountBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() = with(binding) {
        closeBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        confirmButton.setOnClickListener {
            val password = binding.passwordInput.text.toString()
            val isValidPassword = Validations.validatePassword(
                password, binding.passwordInput, binding.passwordInputLayout, true
            )
            // A failed check ends the click here, so no deletion flow is requested.
            if (isValidPassword.not()) return@setOnClickListener
            // Validation ran on the raw text, while the request sends the trimmed text. Each valid
            // click builds and collects a new flow.
            collectDeleteAccountFlow(viewModel.deleteAccount(binding.passwordInput.text.toString().trim()))
        }
        ButtonStateManager(confirmButton, listOf(passwordInput)).initialize()
    }

    private fun collectDeleteAccountFlow(deleteAccountFlow: Flow<Resource<ResponseBody>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED, restarts the same flow when the
            // view is started again, and ends when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deleteAccountFlow.collect() {
                    when (it.status) {
                        Status.LOADING -> {
                            binding.progressBar.setVisible { true }
                            binding.closeBtn.visibility = View.INVISIBLE
                            // Stays true until an ERROR arrives, because the SUCCESS branch does
                            // not reset it.
                            disableOnBackPressed(true)
                        }
                        Status.SUCCESS -> {
                            toast(requireContext(), getString(R.string.your_account_is_deleted_successfully))
                            binding.progressBar.setVisible { false }
                            binding.closeBtn.isEnabled = true
                            // The close button stays invisible here, because only the ERROR branch
                            // makes it visible again.
                            viewModel.signOut()
                        }
                        Status.ERROR -> {
                            toast(requireContext(), getString(R.string.wrong_credentials))
                            binding.progressBar.setVisible { false }
                            binding.closeBtn.isEnabled = true
                            binding.closeBtn.visibility = View.VISIBLE
                            disableOnBackPressed(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
