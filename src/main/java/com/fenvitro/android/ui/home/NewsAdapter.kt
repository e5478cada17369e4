/*
 * Feeds a RecyclerView a mixed list of news posts and ads, choosing each row's view type from the
 * item's runtime class and binding it through one of two inner view holders. Paging metadata from
 * a GeneralResponse is stored as items are appended, and a separate lastItems buffer can snapshot
 * the list and later prepend it again. News rows read adapter-wide state (category mode, anonymous
 * flag, favorite ids) at bind time, so changes to it only show on rows bound afterwards. Every tap
 * goes to the single OnClickListener, and the save button also flips the item's own isFavorite
 * flag.
 */
package com.fenvitro.android.ui.home

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.R
import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.ListItem
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.AdsItemBinding
import com.fenvitro.android.databinding.NewsItemBinding
import com.fenvitro.android.utils.extensions.dateFormatToLong
import com.fenvitro.android.utils.extensions.getAbbreviatedTimeSpan
import com.fenvitro.android.utils.extensions.loadImageURL
import com.fenvitro.android.utils.extensions.setVisible

class NewsAdapter(
    private val items: MutableList<ListItem> = mutableListOf(),
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the only values getItemViewType returns and onCreateViewHolder accepts.
     */
    companion object {
        const val TYPE_ADS = 1
        const val TYPE_NEWS = 0
    }

    /**
     * Set to the row's adapter position, captured at bind time, when that row's category button is
     * tapped.
     */
    var currentItemPosition = 0

    /**
     * Holds post ids only; a post shows as saved only when its own isFavorite is true and its id
     * is in this list.
     */
    private var favoritesList: List<String> = listOf()

    /**
     * Filled by saveLastItems and prepended by addLastItems, it keeps growing until clearLastItems
     * empties it.
     */
    private var lastItems: MutableList<ListItem> = mutableListOf()
    var pageSize: Int = 0
    var totalPages: Int = 0
    var isLastPage: Boolean = false

    private var isAnonymous: Boolean = false
    private var isCategory: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type throws, so this must stay in step with getItemViewType.
        return when (viewType) {
            TYPE_NEWS -> {
                val binding =
                    NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsViewHolder(binding)
            }

            TYPE_ADS -> {
                val binding =
                    AdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdsViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A row is bound only when holder and item types agree; other pairings and other ListItem
     * kinds are left as the holder already was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (item) {
            is PostResponse -> {
                if (holder is NewsViewHolder) {
                    holder.bindNews(item)
                }
            }

            is AdsResponse -> {
                if (holder is AdsViewHolder) {
                    holder.bindAds(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every item that is not a PostResponse gets TYPE_ADS, and so an ads row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PostResponse -> TYPE_NEWS
        else -> TYPE_ADS
    }

    /**
     * Appends rather than replaces. With null data, pageSize becomes 10, totalPages 1 and
     * isLastPage false.
     */
    fun setItems(data: GeneralResponse<PostResponse>?, listItems: List<ListItem>) {
        pageSize = data?.size ?: 10
        totalPages = data?.totalPages ?: 1
        isLastPage = data?.last ?: false
        items.addAll(listItems)
        notifyDataSetChanged()
    }

    /**
     * Nothing is cleared first, so calling this twice stores every current item twice.
     */
    fun saveLastItems() {
        lastItems.addAll(items)
    }

    /**
     * Buffered items go in front of whatever items already holds, and the buffer itself is kept.
     */
    fun addLastItems() {
        items.addAll(0, lastItems)
        notifyDataSetChanged()
    }

    fun clearLastItems() {
        lastItems.clear()
    }

    /**
     * No notify call is made, so the list on screen changes only at the next notifying call such
     * as setItems.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * Rebinds every row so the save icons match the new ids.
     */
    fun setFavoritePostsList(favoritesList: List<PostResponse>) {
        this.favoritesList = favoritesList.map { it.id }
        notifyDataSetChanged()
    }

    inner class AdsViewHolder(private val adsBinding: AdsItemBinding) :
        RecyclerView.ViewHolder(adsBinding.root) {

        fun bindAds(adsResponse: AdsResponse) {
            adsBinding.adImage.loadImageURL(adsResponse.adImage)
            adsBinding.root.setOnClickListener {
                listener.onAdClick(adsResponse)
            }
        }
    }

    /**
     * Returns null when the item at adIndex is a post; adIndex must lie within items.
     */
    fun getVisibleAd(adIndex: Int): AdsResponse? {
        val item = items[adIndex]
        return if (item is AdsResponse) {
            item
        } else {
            null
        }
    }

    /**
     * Does not notify, so only rows bound afterwards change style.
     */
    fun isCategorySelected(isCategory: Boolean) {
        this.isCategory = isCategory
    }

    fun isUserAnonymous(isAnonymous: Boolean) {
        this.isAnonymous = isAnonymous
    }

    inner class NewsViewHolder(private val binding: NewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindNews(item: PostResponse) {
            bindNewsToView(item)

            if (isCategory) {
                setCategoryNewsStyle(item)
            } else {
                setDefaultNewsStyle(item)
            }

            // The position is read now and kept by the category listener, so the value stored on
            // tap is the bind-time one.
            setListeners(item, adapterPosition)

            setSaveButtonColor(item)
        }

        private fun setListeners(item: PostResponse, currentPosition: Int = 0) {
            binding.parent.setOnClickListener {
                listener.onClick(OnClickTypes.GO_TO_DETAILS, item)
            }

            binding.buttonCategories.setOnClickListener {
                listener.onClick(OnClickTypes.GET_BY_CATEGORY, item)
                currentItemPosition = currentPosition
            }

            binding.shareButton.setOnClickListener {
                listener.onClick(OnClickTypes.SHARE_NEWS, item)
            }

            binding.saveButton.setOnClickListener {
                onSaveClick(binding, item)
            }
        }

        /**
         * For anonymous users the icon is left as the layout or an earlier bind set it.
         */
        private fun setSaveButtonColor(item: PostResponse) {
            if (!isAnonymous) {
                if (item.isFavorite && favoritesList.contains(item.id)) {
                    binding.saveButton.setImageResource(R.drawable.save_button_enabled)
                } else {
                    binding.saveButton.setImageResource(R.drawable.save_button)
                }
            }
        }

        private fun bindNewsToView(item: PostResponse) {
            binding.apply {
                title.text = item.title
                description.text = item.subTitle
                website.text = item.source?.name
                imageView.loadImageURL(item.imageUrl)
                logo.loadImageURL(item.source?.sourceImage, false)
                // A null publishedDate passes null straight on to getAbbreviatedTimeSpan.
                publishedDate.text =
                    item.publishedDate?.dateFormatToLong().getAbbreviatedTimeSpan()
            }
        }

        private fun setCategoryNewsStyle(item: PostResponse) {
            binding.apply {
                buttonCategories.text = buildString {
                    append("#")
                    append(
                        item.categories?.firstOrNull()?.name
                    )
                }
                // Disabled in category mode, where leaving goes through the back button instead.
                buttonCategories.isEnabled = false
                buttonCategories.gravity = Gravity.START
                buttonCategories.setPadding(0, 0, 0, 0)
                backBtn.setVisible {
                    true
                }
                backBtn.isEnabled = true
                backBtn.setOnClickListener {
                    listener.onCategoryNewsBackPressed()
                }
            }
        }

        /**
         * This style resets every property that setCategoryNewsStyle changes, because recycled
         * holders keep the previous row's settings.
         */
        private fun setDefaultNewsStyle(item: PostResponse) {
            binding.apply {
                buttonCategories.text = item.categories?.firstOrNull()?.name.toString()
                buttonCategories.isEnabled = true
                buttonCategories.gravity = Gravity.CENTER
                buttonCategories.setPadding(10, 15, 10, 15)

                backBtn.setVisible {
                    false
                }
                backBtn.isEnabled = false
            }
        }
    }

    /**
     * Saves only when neither the item flag nor favoritesList marks the post. For example, if
     * isFavorite is false but the id is in favoritesList, the tap sends UNSAVE_NEWS.
     */
    private fun onSaveClick(binding: NewsItemBinding, item: PostResponse) {
        val isSaved: Boolean = if (!item.isFavorite && !favoritesList.contains(item.id)) {
            listener.onClick(OnClickTypes.SAVE_NEWS, item)
            if (!isAnonymous) {
                binding.saveButton.setImageResource(R.drawable.save_button_enabled)
            }
            true
        } else {
            listener.onClick(OnClickTypes.UNSAVE_NEWS, item)
            if (!isAnonymous) {
                binding.saveButton.setImageResource(R.drawable.save_button)
            }
            false
        }
        // Updating the item itself makes later binds of the same item show the new state;
        // favoritesList is not touched here.
        item.isFavorite = isSaved
    }

    /**
     * The host passes this in to receive every row tap, ad tap and category back press.
     */
    interface OnClickListener {
        fun onClick(type: OnClickTypes, item: PostResponse)
        fun onAdClick(item: AdsResponse)
        fun onCategoryNewsBackPressed()
    }
}
