/*
 * Screen for picking a country. When the view is created it asks PostViewModel for the countries
 * and observes the result. Each new list is passed to setupSelectCountryAdapter from
 * CountrySelectionHandler, which works on the autocomplete field exposed below. On every resume
 * the screen shows postViewModel.currentCountry again. The save and close buttons both only pop
 * the back stack.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenvitro.android.custom.CountrySelectionHandler
import com.fenvitro.android.databinding.FragmentChooseCountryBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ChooseCountryFragment: Hilt_ChooseCountryFragment(), CountrySelectionHandler<FragmentChooseCountryBinding> {

    /**
     * Set in onCreateView and cleared in onDestroy. Reading binding while this is null throws
     * through error().
     */
    private var _binding: FragmentChooseCountryBinding? = null

    override val binding: FragmentChooseCountryBinding
        get() = _binding ?: error("FragmentChooseCountryBinding is null")

    override val autoCompleteTextView: AutoCompleteTextView
        get() = binding.autoCompleteTextView

    /**
     * viewModels() scopes both view models to this fragment, so their state lasts only as long as
     * the fragment does.
     */
    override val postViewModel: PostViewModel by viewModels()

    override val sourceViewModel: SourceSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        postViewModel.getCountries()
        setListeners()
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shown country is refreshed each time the screen returns to
        // the foreground.
        updateCurrentCountryUI(postViewModel.currentCountry)
    }

    private fun setListeners() {
        binding.saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.closeBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setObservers() {
        // contentIfNotHandled returns the list only the first time it is read, so a list that was
        // already handled does not rebuild the adapter.
        postViewModel.countries.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                setupSelectCountryAdapter(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
