/*
 * Runs the sign-in screen. It inflates the binding, prefills the e-mail from the back stack's
 * saved state, wires the buttons, and reacts to the view model's error, loading and success
 * events. The sign-in button goes through confirmInput, and results come back only through the
 * observed LiveData.
 */
package com.fenvitro.android.ui.signin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.custom.ButtonStateManager
import com.fenvitro.android.databinding.FragmentSignInBinding
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.toast
import com.fenvitro.android.utils.validations.Validations
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SignInFragment : Hilt_SignInFragment() {

    lateinit var binding: FragmentSignInBinding
    private val signInViewModel by viewModels<SignInViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefill the e-mail handed back by another screen through the back stack entry
        val currentBackStackEntry = findNavController().currentBackStackEntry
        currentBackStackEntry?.apply {
            // Whichever screen sets SAVED_EMAIL on this entry's savedStateHandle fills the e-mail
            // field, observed for the view's lifecycle.
            savedStateHandle.getLiveData<String>(SAVED_EMAIL).observe(viewLifecycleOwner) { email ->
                binding.emailInput.setText(email)
            }
        }

        setListeners()
        setObservers()
    }


    private fun setListeners() = with(binding) {
        signInBackBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        createAccBtn.setOnClickListener {
            findNavController().navigate(R.id.action_signInFragment_to_signUpFragment)
            // Runs after navigate, clearing any e-mail error and restoring the default input
            // background so it is gone when the user comes back.
            resetInputState()

        }
        forgotPasswordBtn.setOnClickListener {
            findNavController().navigate(R.id.action_signInFragment_to_forgotPasswordFragment)

            resetInputState()
        }

        signInBtn.setOnClickListener {
            confirmInput()
        }
        val listInputs = listOf(emailInput, passwordInput)
        // Passes the sign-in button and both inputs to ButtonStateManager, once per view creation.
        ButtonStateManager(signInBtn, listInputs).initialize()
    }

    private fun setObservers() {

        signInViewModel.error.observe(viewLifecycleOwner) { error ->
            error.getContentIfNotHandled() ?: return@observe
            // Every error shows the same wrong-credentials toast, then undoes what the loading
            // observer changed: button, back button and back-press handling.
            requireContext().toast(getString(R.string.wrong_cred))
            binding.progressBar.setVisible { false }
            binding.signInBtn.isEnabled = true
            binding.signInBackBtn.visibility = View.VISIBLE
            disableOnBackPressed(false)
        }
        signInViewModel.loading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { loading ->
                binding.progressBar.setVisible { loading }
                binding.signInBtn.isEnabled = !loading
                binding.signInBackBtn.visibility = View.INVISIBLE
                disableOnBackPressed(true)
            }
        }
        signInViewModel.successfulAuthentication.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { successLogIn ->
                if (successLogIn) {

                    findNavController().popBackStack()
                    Log.d(TAG, "setObservers: success login")
                } else {
                    Log.d(TAG, "setObservers: login failed")
                }

                // On success the button stays disabled while the screen is popped; on failure,
                // e.g. false, isEnabled becomes true.
                binding.signInBtn.isEnabled = !successLogIn
                binding.progressBar.setVisible { false }

            }

        }


    }


    private fun resetInputState(){
        binding.emailInputLayout.error = null
        binding.emailInput.setBackgroundResource(R.drawable.input_background_style)

    }

    private fun confirmInput() {
        binding.apply {
            val email = emailInput.text.toString().trim()
            val password = passwordInput.text.toString()

            // validateEmail also receives the views; when it returns false, signIn is never
            // called.
            if (!Validations.validateEmail(email, emailInput, emailInputLayout)) {
                return
            }
            else{
                signInViewModel.signIn(email, password)
            }
        }
    }

    companion object {
        private const val TAG = "login"
        /**
         * Saved-state key that onViewCreated observes to prefill the e-mail.
         */
        private const val SAVED_EMAIL = "SAVED_EMAIL"
    }

}
