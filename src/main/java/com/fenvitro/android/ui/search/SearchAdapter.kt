/*
 * Shows search result posts in a RecyclerView, with the first post optionally drawn as a larger
 * banner header and every other post as a compact row. getItemViewType picks the layout for each
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from
 * the same backing list. The list is replaced by setItems, extended a page at a time by
 * setPaginationItems (which also stores paging state for callers), or emptied by clearList. Taps
 * on either row type go to the shared listener as GO_TO_POST_DETAILS with the tapped post.
 */
package com.fenvitro.android.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.SearchListHeaderBinding
import com.fenvitro.android.databinding.SearchNewsItemBinding
import com.fenvitro.android.ui.home.NewsAdapter
import com.fenvitro.android.ui.home.OnClickTypes
import com.fenvitro.android.utils.extensions.dateFormatToLong
import com.fenvitro.android.utils.extensions.getAbbreviatedTimeSpan
import com.fenvitro.android.utils.extensions.loadImageURL

class SearchAdapter(
    private var items: MutableList<PostResponse> = mutableListOf(),
    private var listener: NewsAdapter.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Paging state, overwritten from each response in setPaginationItems and only read from
     * outside this class.
     */
    var isLastPage = false
    var totalPages = 0
    var pageSize = 20
    /**
     * When true, position 0 is drawn with the header layout; that post is not shown again as a
     * normal row.
     */
    private var isHeaderVisible = true

    inner class SearchViewHolder(private val binding: SearchNewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PostResponse) {
            binding.apply {
                portalName.text = item.source?.name
                newsTitle.text = item.title
                newsImage.loadImageURL(item.imageUrl, false)
                newsCategory.text = item.categories?.firstOrNull()?.name?.uppercase()
                parent.setOnClickListener {
                    listener.onClick(OnClickTypes.GO_TO_POST_DETAILS, item)
                }
            }
        }
    }

    inner class HeaderViewHolder(private val headerBinding: SearchListHeaderBinding) :
        RecyclerView.ViewHolder(headerBinding.root) {

        fun bind(item: PostResponse) {
            headerBinding.apply {
                portalNameBanner.text = item.source?.name
                portalLogo.loadImageURL(item.source?.sourceImage)
                portalCategoryBanner.text =
                    "| ${item.categories?.firstOrNull()?.name?.uppercase()}"
                publishedDate.text =
                    item.publishedDate?.dateFormatToLong().getAbbreviatedTimeSpan()
                bannerImage.loadImageURL(item.imageUrl, false)
                bannerTitle.text = item.title

                parent.setOnClickListener {
                    listener.onClick(OnClickTypes.GO_TO_POST_DETAILS, item)
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView itself attaches the row; view types
     * other than the two constants throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = SearchListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            TYPE_ITEM -> {
                val binding = SearchNewsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both holder types read items[position] directly, so the header is the first post itself, not
     * an extra entry before the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val item = items[position]
            holder.bind(item)
        } else if (holder is SearchViewHolder) {
            val item = items[position]
            holder.bind(item)
        }
    }

    /**
     * For example, position 0 with the header visible gives TYPE_HEADER (0); any other position,
     * or position 0 with the header hidden, gives TYPE_ITEM (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && isHeaderVisible) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * A null list is ignored and the current items stay as they are.
     */
    fun setItems(list: List<PostResponse>?) {
        list?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Missing paging fields fall back to 0 or false; if content is null, the paging fields are
     * still updated before returning.
     */
    fun setPaginationItems(data: GeneralResponse<PostResponse>) {
        pageSize = data.size ?: 0
        totalPages = data.totalPages ?: 0
        isLastPage = data.last ?: false
        data.content?.let {
            // With 20 rows already shown and a new page of 20, startIndex is 20 and the new posts
            // fill positions 20 to 39.
            val startIndex: Int = items.size
            items.addAll(it)
            notifyItemRangeChanged(startIndex, it.size)
            notifyDataSetChanged()
        } ?: return
    }

    fun clearList() = items.clear().also { notifyDataSetChanged() }

    /**
     * Only sets the flag; this method does not notify the adapter.
     */
    fun setHeaderVisible(visible: Boolean) {
        isHeaderVisible = visible
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
