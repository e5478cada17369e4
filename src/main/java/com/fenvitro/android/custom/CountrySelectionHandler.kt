/*
 * Default country-picker behavior for screens that supply the two view models, an
 * AutoCompleteTextView and a binding. The callback given to the adapter built in
 * setupSelectCountryAdapter calls onCountrySelected, which shows the country in the field, clears
 * source state, then stores the country in PostViewModel.
 */
package com.fenvitro.android.custom

import android.widget.AutoCompleteTextView
import androidx.viewbinding.ViewBinding
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.profile.ChooseCountryAdapter
import com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel
import com.fenvitro.android.utils.extensions.formatCountryCode
import com.fenvitro.android.utils.extensions.loadImageUrl

interface CountrySelectionHandler<VB: ViewBinding> {
    fun onCountrySelected(country: Country) {
        updateCurrentCountryUI(country)
        sourceViewModel.clearSourceState()
        postViewModel.setCurrentCountry(country)
    }

    val postViewModel: PostViewModel
    val sourceViewModel: SourceSelectionViewModel
    val autoCompleteTextView: AutoCompleteTextView
    val binding: VB

    fun setupSelectCountryAdapter(countryList: List<Country>){
        val adapter = ChooseCountryAdapter(binding.root.context, countryList) {
            country -> onCountrySelected(country)
        }
        autoCompleteTextView.setAdapter(adapter)
    }

    fun updateCurrentCountryUI(country: Country){
        // Passing false as filter stops setText from re-filtering and reopening the suggestion
        // list; a null name sets null text.
        autoCompleteTextView.setText(country.name?.formatCountryCode(), false)
        autoCompleteTextView.loadImageUrl(country.flagUrl)
        autoCompleteTextView.dismissDropDown()
    }
}
