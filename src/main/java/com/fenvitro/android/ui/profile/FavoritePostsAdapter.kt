/*
 * Shows saved posts in a RecyclerView, binding each PostResponse into a saved-news row and sending
 * taps to a shared NewsAdapter.OnClickListener. The adapter owns one mutable list. setItems
 * replaces its whole contents, while the two removeItem overloads drop a single entry and notify
 * only that position. Callers should change the list only through these methods so the list and
 * the rows stay in step.
 */
package com.fenvitro.android.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.SavedNewsItemBinding
import com.fenvitro.android.ui.home.NewsAdapter
import com.fenvitro.android.ui.home.OnClickTypes
import com.fenvitro.android.utils.extensions.loadImageURL

class FavoritePostsAdapter(
    private var items: MutableList<PostResponse> = mutableListOf(),
    private var listener: NewsAdapter.OnClickListener
) : RecyclerView.Adapter<FavoritePostsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: SavedNewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PostResponse) {
            binding.apply {

                newsTitle.text = item.title
                newsImage.loadImageURL(item.imageUrl, false)
                portalLogo.loadImageURL(item.source?.sourceImage, false)
                portalName.text = item.source?.name
                // A row tap and a save-button tap send the same item with different OnClickTypes,
                // and the listener decides what each one does.
                root.setOnClickListener { listener.onClick(OnClickTypes.GO_TO_POST_DETAILS, item) }
                saveBtn.setOnClickListener { listener.onClick(OnClickTypes.UNSAVE_NEWS, item) }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SavedNewsItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<PostResponse>?) {
        // A null list keeps the current rows rather than clearing them.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(itemPosition: Int) {
        // The position must lie between 0 and size minus 1, or removeAt throws
        // IndexOutOfBoundsException.
        items.removeAt(itemPosition)
        notifyItemRemoved(itemPosition)
    }

    fun removeItem(postResponse: PostResponse) {
        // indexOf matches by equals, so only the first equal entry is removed, and a missing post
        // (-1) changes nothing.
        val pos = items.indexOf(postResponse)
        if (pos != -1) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }
}
