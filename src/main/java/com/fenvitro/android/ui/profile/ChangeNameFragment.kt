/*
 * Shows a screen for editing the user's name, using the "NAME" argument as the input hint and as
 * the value that new input is validated against. Tapping save checks the trimmed input and, only
 * if that passes, collects the flow returned by the activity-scoped UserViewModel's changeName.
 * While loading, save is disabled, close is hidden and back is disabled. Success reloads the user
 * and pops back; error restores the controls and toasts the message. Arguments are read before
 * listeners are set because the hint depends on profileName.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.custom.ButtonStateManager
import com.fenvitro.android.databinding.FragmentChangeNameBinding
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
class ChangeNameFragment : Hilt_ChangeNameFragment() {

    lateinit var binding : FragmentChangeNameBinding
    /**
     * Scoped to the host activity, so the reloadUser call after a successful change acts on the
     * same instance the activity holds.
     */
    private val userViewModel : UserViewModel by activityViewModels()
    /**
     * Stays empty when the fragment has no arguments or no NAME entry.
     */
    private var profileName : String = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangeNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setListeners, which copies profileName into the input hint.
        arguments?.let { profileName = it.getString("NAME", "") }
        setListeners()
    }

    private fun setListeners() {
        binding.nameInput.hint = profileName

        binding.closeBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.saveBtn.setOnClickListener {
            checkInput()
        }

        ButtonStateManager(binding.saveBtn, listOf<TextInputEditText>(binding.nameInput)).initialize()

    }

    private fun checkInput() {

        val inputName = binding.nameInput.text.toString().trim()
        // Passes the trimmed current name as well, and a false result stops here before any
        // request is made.
        if (!Validations.validateFullName(
                inputName, binding.nameInput, binding.nameInputLayout, profileName.trim()
            )
        ) return

        // Each valid tap calls changeName again and starts a separate collector for the new flow.
        collectChangeNameFlow(userViewModel.changeName(binding.nameInput.text.toString().trim()))

    }

    private fun collectChangeNameFlow(
        changeNameFlow: Flow<Resource<ResponseBody>>
    ) {
        // Launched in the view lifecycle scope, so collection is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the block while the fragment's own lifecycle is at least CREATED.
            this@ChangeNameFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                changeNameFlow.collect { resource ->
                    when (resource.status) {

                        Status.SUCCESS -> {
                            binding.progressBar.setVisible { false }
                            Log.d("change name", "observeName: name change success: ${resource.message}")
                            requireContext().toast(getString(R.string.your_name_has_changed_successfully))
                            userViewModel.reloadUser()
                            findNavController().popBackStack()
                            binding.saveBtn.isEnabled = true
                        }

                        Status.LOADING -> {

                            binding.progressBar.setVisible { true }
                            // These changes are undone only in the ERROR branch; SUCCESS
                            // re-enables save but leaves the screen by popping back.
                            binding.saveBtn.isEnabled = false
                            binding.closeBtn.visibility = View.INVISIBLE
                            // Paired with disableOnBackPressed(false) in the ERROR branch.
                            disableOnBackPressed(true)
                        }

                        Status.ERROR -> {

                            binding.progressBar.setVisible { false }
                            binding.saveBtn.isEnabled = true
                            binding.closeBtn.visibility = View.VISIBLE
                            disableOnBackPressed(false)
                            requireContext().toast(resource.message.toString())
                            Log.d("change name", "observeName: name change failed: ${resource.message}")
                        }
                    }
                }
            }
        }
    }
}
