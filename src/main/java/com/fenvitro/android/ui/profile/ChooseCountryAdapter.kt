/*
 * Supplies the rows of a country list. Each row shows the country name run through
 * formatCountryCode and a flag image loaded from the country's flagUrl. Tapping a row passes that
 * country to the callback given by the caller. A new row is inflated only when there is no
 * recycled view to rebind.
 */
package com.fenvitro.android.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.databinding.ItemCountryBinding
import com.fenvitro.android.utils.extensions.formatCountryCode
import com.fenvitro.android.utils.extensions.loadImageURL

class ChooseCountryAdapter(
    context: Context,
    private val items: List<Country>,
    private val onCountryClick: (country: Country) -> Unit
) : ArrayAdapter<Country>(context, 0, items) {

    // Provide a View in the list
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view: View
        val binding: ItemCountryBinding

        // A recycled convertView is rebound with bind instead of being inflated again.
        if (convertView == null) {
            binding = ItemCountryBinding.inflate(LayoutInflater.from(context), parent, false)
            view = binding.root

        } else {
            binding = ItemCountryBinding.bind(convertView)
            view = convertView
        }
        item?.let {
            binding.itemCountry.text = item.name?.formatCountryCode()
            binding.countryFlag.loadImageURL(item.flagUrl, false)
            // The listener is set again on every bind, so a recycled row never keeps the callback
            // for the position it showed before.
            view.setOnClickListener {
                // The country is looked up when the tap happens, and the tap is ignored if there
                // is no item at that position.
                val country = getItem(position) ?: return@setOnClickListener
                onCountryClick(country)
            }
        }
        return view
    }
}
