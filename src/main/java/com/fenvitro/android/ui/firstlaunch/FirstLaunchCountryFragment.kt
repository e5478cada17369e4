/*
 * Runs the first-launch country screen: once the view exists it requests countries from
 * PostViewModel, observes the resulting events and passes each unhandled list to
 * setupSelectCountryAdapter, while the continue button moves on to source selection. The binding
 * exists only between onCreateView and onDestroyView, so binding and autoCompleteTextView throw
 * when read outside that span.
 */
package com.fenvitro.android.ui.firstlaunch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenvitro.android.custom.CountrySelectionHandler
import com.fenvitro.android.databinding.FragmentFirstLaunchCountryBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FirstLaunchCountryFragment : Hilt_FirstLaunchCountryFragment(), CountrySelectionHandler<FragmentFirstLaunchCountryBinding> {

    private var _binding: FragmentFirstLaunchCountryBinding? = null
    /**
     * Non-null accessor demanded by CountrySelectionHandler; it throws IllegalStateException
     * rather than return null after the view is destroyed.
     */
    override val binding: FragmentFirstLaunchCountryBinding
        get() = _binding ?: throw IllegalStateException("FragmentFirstLaunchCountryBinding is null")

    override val autoCompleteTextView: AutoCompleteTextView
        get() = binding.autoCompleteTextView
    /**
     * Both view models are scoped to this fragment via viewModels(), so they are not shared with
     * other screens.
     */
    override val postViewModel: PostViewModel by viewModels()
    override val sourceViewModel: SourceSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFirstLaunchCountryBinding.inflate(inflater, container, false)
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

    private fun setObservers() {
        // Each country list event is consumed only once
        postViewModel.countries.observe(viewLifecycleOwner) { event ->
            val countryList = event.getContentIfNotHandled() ?: return@observe
            setupSelectCountryAdapter(countryList)
        }
    }

    private fun setListeners() {
        binding.countryContinueBtn.setOnClickListener {
            this.findNavController().navigate(FirstLaunchCountryFragmentDirections.goToSelectSources())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment
        // instance may live on.
        _binding = null
    }
}
