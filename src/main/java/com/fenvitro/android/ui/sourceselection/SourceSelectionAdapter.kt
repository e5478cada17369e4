/*
 * Binds source rows from an AsyncListDiffer's current list and marks a row as checked when its id
 * is among the selected ids. Callers submit lists through differ and set the selection separately.
 * Clicks are passed to the callback, which decides what a selection means.
 */
package com.fenvitro.android.ui.sourceselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.data.model.SourceResponse
import com.fenvitro.android.databinding.SourceSelectionItemBinding
import com.fenvitro.android.utils.extensions.loadImageURL

/**
 * Rows of the sources of the current country; a selected source shows as a checked card.
 */
class SourceSelectionAdapter(
    private val onSourceClick: (SourceResponse) -> Unit
) : RecyclerView.Adapter<SourceSelectionAdapter.ViewHolder>() {

    /**
     * Ids of the selected sources; with an empty list every card shows unchecked.
     */
    private var selectedSources: List<String> = listOf()

    /**
     * Rows match by id and count as unchanged when equal, so a changed name or image rebinds only
     * that row.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SourceResponse>() {
        override fun areItemsTheSame(oldItem: SourceResponse, newItem: SourceResponse) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SourceResponse, newItem: SourceResponse) =
            oldItem == newItem
    })

    /**
     * Only replaces the list. No notify call follows, so rows already bound keep their checked
     * state until they are bound again.
     */
    fun setSelectedSources(ids: MutableList<String>) {
        selectedSources = ids
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SourceSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    inner class ViewHolder(private val binding: SourceSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs for every bind of a recycled holder, so the checked state and the click listener
         * are set again each time for the current item.
         */
        fun bind(item: SourceResponse) {
            binding.portalName.text = item.name
            binding.portalSourceImg.loadImageURL(item.sourceImage, false)
            binding.root.isCheckable = true
            binding.root.isChecked = item.id in selectedSources
            binding.root.setOnClickListener {
                onSourceClick(item)
            }
        }
    }
}
