/*
 * Lets the user request a password reset for an email address. Tapping send checks the email
 * locally, then asks the activity-scoped UserViewModel for a flow and collects it on the view's
 * lifecycle. While loading, the progress bar shows, the back arrow is hidden and
 * disableOnBackPressed(true) is called. Success shows a toast and leaves the screen; error undoes
 * the loading state and shows a toast, so the user can try again.
 */
package com.fenvitro.android.ui.forgotpassword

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
import com.fenvitro.android.databinding.FragmentForgotPasswordBinding
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.toast
import com.fenvitro.android.utils.validations.Validations
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@AndroidEntryPoint(BaseFragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    lateinit var binding: FragmentForgotPasswordBinding

    /**
     * Scoped to the host activity, so this fragment shares the view model with other fragments of
     * that activity.
     */
    private val viewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.sendBtn.setOnClickListener {
            forgotPassword()
        }
        binding.forgotPasswordBackBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        ButtonStateManager(binding.sendBtn, listOf(binding.emailInput)).initialize()
    }

    private fun forgotPassword() {
        val email = binding.emailInput.text.toString()

        // No request is made unless validateEmail returns true.
        if (!Validations.validateEmail(email, binding.emailInput, binding.emailInputLayout)) return

        // Each accepted tap gets a new flow from the view model and starts its own collector for
        // it.
        setFlowCollection(viewModel.forgotPassword(email))
    }

    private fun setFlowCollection(forgotPasswordFlow: Flow<Resource<ResponseBody>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                forgotPasswordFlow.collect {
                    when (it.status) {
                        Status.LOADING -> {
                            binding.progressBar.setVisible { true }
                            binding.forgotPasswordBackBtn.visibility = View.INVISIBLE
                            disableOnBackPressed(true)
                        }
                        // The back arrow and back press are not restored here because the screen
                        // is popped right after.
                        Status.SUCCESS -> {
                            binding.progressBar.setVisible { false }
                            requireContext().toast(getString(R.string.check_email))
                            findNavController().popBackStack()
                        }
                        // Any error status, whatever its cause, shows the same user-not-found
                        // message.
                        Status.ERROR -> {
                            binding.progressBar.setVisible { false }
                            binding.forgotPasswordBackBtn.visibility = View.VISIBLE
                            disableOnBackPressed(false)
                            requireContext().toast(getString(R.string.this_user_doesnt_exist))
                        }
                    }
                }
            }
        }
    }
}
