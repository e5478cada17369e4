/*
 * Builds the sign-up screen, checks its inputs and sends a registration request through
 * SignUpViewModel. A tap on the sign-up button runs confirmInput, which stops at the first failed
 * check and otherwise calls register. register collects the Flow returned by the view model, and
 * each emitted status updates the button, progress bar and navigation. On success the entered
 * e-mail is stored on the previous back-stack entry before this screen is popped.
 */
package com.fenvitro.android.ui.signup

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.custom.ButtonStateManager
import com.fenvitro.android.databinding.FragmentSignUpBinding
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
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * Assigned in onCreateView, so it is only usable from then on while the view exists.
     */
    lateinit var binding: FragmentSignUpBinding
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both sign-in and the back button pop this screen, returning to whatever destination
        // opened it.
        binding.signInBtn.setOnClickListener { findNavController().popBackStack() }
        binding.signUpBtn.setOnClickListener { confirmInput() }
        binding.termsOfUseBtn.setOnClickListener {
            // The terms screen receives a fixed URL as its navigation argument.
            val direction = SignUpFragmentDirections.actionSignUpFragmentToSignUpDetailsFragment("https://portal.example/terms-of-use")
            findNavController().navigate(direction)
        }
        binding.signUpBackBtn.setOnClickListener { findNavController().popBackStack() }

        // Built again on every onViewCreated with the sign-up button and the three text inputs, so
        // it is tied to the current view's widgets.
        ButtonStateManager(
            binding.signUpBtn,
            listOf(binding.fullNameInput, binding.emailInput, binding.passwordInput)
        ).initialize()
    }

    private fun confirmInput() {
        // Name and e-mail are trimmed, but the password is kept exactly as typed.
        val (email, emailLayout) = binding.emailInput.text.toString().trim() to binding.emailInputLayout
        val (password, passwordLayout) = binding.passwordInput.text.toString() to binding.passwordInputLayout
        val (fullName, nameLayout) = binding.fullNameInput.text.toString().trim() to binding.fullNameInputLayout
        val checkBox = binding.termsAndAgreementsCheckbox

        // Checks run in order: name, e-mail, then password. A false result returns at once, so
        // later fields are only checked after earlier ones pass.
        if (!Validations.validateFullName(fullName, binding.fullNameInput, nameLayout)) return
        if (!Validations.validateEmail(email, binding.emailInput, emailLayout)) return
        if (!Validations.validatePassword(password, binding.passwordInput, passwordLayout)) return

        // The terms checkbox is checked only after all three fields are valid.
        if (!checkBox.isChecked) {
            toast(requireContext(), getString(R.string.please_accept_our_terms_and_conditions))
            return
        }

        register(fullName, email, password)
    }

    private fun register(fullName: String, email: String, password: String) {
        // Each confirmed tap starts a new flow and a new collector.
        collectRegisterFlow(viewModel.register(fullName, email, password))
    }

    private fun collectRegisterFlow(flow: Flow<Resource<ResponseBody>>) {
        // Uses the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        // Turning the button off while loading blocks repeated taps from starting
                        // parallel requests.
                        binding.signUpBtn.isEnabled = false
                        Log.d("register", "observeRegister: loading")
                        binding.progressBar.setVisible { true }
                    }
                    Status.SUCCESS -> {
                        // Hand the registered e-mail back to the previous screen
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "SAVED_EMAIL",
                            binding.emailInput.text.toString()
                        )
                        // The e-mail is stored first, while the previous entry still refers to the
                        // screen being returned to. If previousBackStackEntry is null, nothing is
                        // stored.
                        findNavController().popBackStack()
                        toast(requireContext(), getString(R.string.you_are_successfully_registered))
                        binding.progressBar.setVisible { false }
                        Log.d("register", "observeRegister: register success")
                        binding.signUpBtn.isEnabled = true
                        binding.signUpBackBtn.visibility = View.INVISIBLE
                        disableOnBackPressed(true)
                    }
                    Status.ERROR -> {
                        // Turning the button back on lets the user change the input and try again.
                        binding.signUpBtn.isEnabled = true
                        binding.progressBar.setVisible { false }
                        toast(requireContext(), getString(R.string.this_user_already_exists))
                        Log.d("register", "observeRegister: register failed ${result.message}")
                    }
                    else -> {}
                }
            }
        }
    }
}
