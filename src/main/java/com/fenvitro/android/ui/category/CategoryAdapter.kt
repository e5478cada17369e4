/*
 * Shows content categories as clickable cards in a RecyclerView, each with its name and an image
 * loaded from a URL. The adapter owns its list, and setItems replaces it wholesale and redraws
 * every row. A click passes the bound item back through onCategoryClick.
 */
package com.fenvitro.android.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.databinding.FragmentCategoryCardItemBinding
import com.fenvitro.android.utils.extensions.loadImageURL

class CategoryAdapter(
    private val items: MutableList<ContentCategory> = mutableListOf(),
    private val onCategoryClick: (ContentCategory) -> Unit
) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentCategoryCardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list is ignored and the current rows stay. Otherwise the elements are copied in, so
     * later changes to the caller's list are not seen until setItems is called again.
     */
    fun setItems(items: List<ContentCategory>?) {
        items ?: return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind can reach the adapter's onCategoryClick.
     */
    inner class ViewHolder(private val binding: FragmentCategoryCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentCategory) {
            binding.textViewCategoryName.text = item.name

            // The listener is reset on every bind so that a recycled view reports the item it now
            // shows.
            binding.root.setOnClickListener {
                onCategoryClick(item)
            }

            // A null image URL is passed on as an empty string.
            binding.imageViewCategoryImage.loadImageURL(item.categoryImage.orEmpty(), false)

        }

    }
}
