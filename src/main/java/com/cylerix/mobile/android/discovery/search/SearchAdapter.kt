/*
 * Shows search output as one mixed RecyclerView list. getItemViewType maps each SearchListItem
 * subtype to a number, onCreateViewHolder turns that number back into the matching holder, and
 * onBindViewHolder passes the item to that holder. The two number tables must stay in step,
 * because a number with no holder throws. The holders are inner classes, so their click handlers
 * can call the adapter's constructor callbacks. List updates are diffed by an ItemDiffer that is
 * given each item's hashCode.
 */
package com.cylerix.mobile.android.discovery.search

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemCategorySuggestionBinding
import com.cylerix.mobile.android.databinding.ItemSearchMerchantResultBinding
import com.cylerix.mobile.android.databinding.ItemSearchMerchantSuggestionBinding
import com.cylerix.mobile.android.databinding.ItemSearchResultsSectionHeaderBinding
import com.cylerix.mobile.android.databinding.ItemSearchSectionHeaderBinding
import com.cylerix.mobile.android.merchant.info.data.BusinessOpeningState
import com.cylerix.mobile.android.persistence.Category
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons
import com.cylerix.mobile.android.views.RatingViewData

/**
 * The three merchant callbacks are internal, so code in the same module can read them from the
 * adapter; the category and map callbacks are private and only the holders use them.
 */
class SearchAdapter(
    internal val onMerchantClickListener: (Merchant) -> Unit,
    internal val onOrderNowClickListener: (Merchant) -> Unit,
    internal val onBookNowClickListener: (Merchant) -> Unit,
    private val onCategoryClickListener: (Category) -> Unit,
    private val onViewMapClickListener: () -> Unit,
) : ListAdapter<SearchListItem, RecyclerView.ViewHolder>(ItemDiffer<SearchListItem>(SearchListItem::hashCode)) {

    /**
     * This when has no else, so a new SearchListItem subtype fails to compile here until it gets a
     * number; the same number must then be added to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchListItem.Header -> 0
            is SearchListItem.CategorySuggestion -> 1
            is SearchListItem.MerchantSuggestion -> 2
            is SearchListItem.ResultsHeader -> 3
            is SearchListItem.MerchantResult -> 4
            is SearchListItem.NoResults -> 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because RecyclerView only binds a holder to positions of the view type it
        // was created for, so the holder's item type matches getItem(position).
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<SearchListItem>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> HeaderHolder(parent)
            1 -> CategorySuggestionHolder(parent)
            2 -> BusinessSuggestionHolder(parent)
            3 -> SearchResultsHeaderHolder(parent)
            4 -> SearchMerchantResultHolder(parent)
            5 -> NoResultsHolder(parent)
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }

    inner class HeaderHolder(parent: ViewGroup) :
        BindingViewHolder<SearchListItem.Header, ItemSearchSectionHeaderBinding>(parent, ItemSearchSectionHeaderBinding::inflate) {

        override fun ItemSearchSectionHeaderBinding.bind(item: SearchListItem.Header) {
            // titleRes is a string resource id, so the Int overload of setText looks it up.
            viewBinding.titleTextView.setText(item.titleRes)
        }
    }

    inner class CategorySuggestionHolder(parent: ViewGroup) :
        BindingViewHolder<SearchListItem.CategorySuggestion, ItemCategorySuggestionBinding>(
            parent,
            ItemCategorySuggestionBinding::inflate
        ) {

        override fun ItemCategorySuggestionBinding.bind(item: SearchListItem.CategorySuggestion) {
            val category = item.category

            // The listener is set again on every bind, so a recycled row reports the category it
            // shows now rather than one it showed before.
            itemView.setOnClickListener {
                onCategoryClickListener.invoke(category)
            }

            categoryNameTextView.text = category.title
            categoryGroupTextView.text = category.rootTitle

            // The placeholder icon is chosen from the category's alias and root alias and shows
            // while the remote image loads.
            Glide.with(itemView.context)
                .load(category.imageUrl)
                .placeholder(
                    DefaultCategoryIcons.getDrawableResourceId(
                        category.alias,
                        category.rootAlias,
                    )
                )
                .optionalFitCenter()
                .into(categoryImageView)
        }
    }

    inner class BusinessSuggestionHolder(parent: ViewGroup) :
        BindingViewHolder<SearchListItem.MerchantSuggestion, ItemSearchMerchantSuggestionBinding>(
            parent,
            ItemSearchMerchantSuggestionBinding::inflate,
        ) {

        override fun ItemSearchMerchantSuggestionBinding.bind(item: SearchListItem.MerchantSuggestion) {
            val merchant = item.merchant

            with(viewBinding) {
                Glide.with(categoryImageView)
                    .load(merchant.categoryImageUrl)
                    .placeholder(DefaultCategoryIcons.getDrawableResourceId(merchant))
                    .optionalFitCenter()
                    .into(categoryImageView)

                // The listener captures this bind's merchant, so it must be reassigned on each
                // bind for recycled rows.
                itemView.setOnClickListener {
                    onMerchantClickListener.invoke(merchant)
                }

                merchantNameTextView.text = merchant.title

                addressTextView.text = merchant.address
            }
        }
    }

    inner class SearchResultsHeaderHolder(parent: ViewGroup) :
        BindingViewHolder<SearchListItem.ResultsHeader, ItemSearchResultsSectionHeaderBinding>(
            parent,
            ItemSearchResultsSectionHeaderBinding::inflate,
        ) {

        override fun ItemSearchResultsSectionHeaderBinding.bind(item: SearchListItem.ResultsHeader) {
            with(viewBinding) {
                // The title is fixed, so the item's contents are not used.
                titleTextView.setText(R.string.search_results_label)
                button.setOnClickListener {
                    onViewMapClickListener.invoke()
                }
            }
        }
    }

    inner class SearchMerchantResultHolder(parent: ViewGroup) :
        BindingViewHolder<SearchListItem.MerchantResult, ItemSearchMerchantResultBinding>(
            parent,
            ItemSearchMerchantResultBinding::inflate,
        ) {

        /**
         * Gives code that holds only this holder a way to reach the adapter that created it.
         */
        val adapter: SearchAdapter get() = this@SearchAdapter

        override fun ItemSearchMerchantResultBinding.bind(item: SearchListItem.MerchantResult) {
            with(viewBinding) {
                val merchant = item.merchant
                val weeklyOpeningHours = item.weeklyOpeningHours
                val openingState = weeklyOpeningHours.todayOpeningState
                // May be null, in which case only the coloured state label is shown below.
                val timeOpenLeftString = weeklyOpeningHours.todayOpeningInfo

                val resources = itemView.resources

                itemView.setOnClickListener { onMerchantClickListener.invoke(merchant) }

                merchantNameTextView.text = merchant.title
                addressTextView.text = merchant.address

                // The text is still built when the row is hidden, so it is ready if a later bind
                // shows the row.
                openTextView.isVisible = openingState != BusinessOpeningState.UNKNOWN
                // The text is the state label L followed by an optional suffix. With info T it
                // reads "L -  <openTo text> T", with two spaces after the hyphen. Only L is
                // coloured.
                openTextView.text = SpannableString.valueOf(SpannableStringBuilder().apply {
                    val spanColor = resources.getColor(openingState.openTextColorId, null)
                    val spanColorObj = ForegroundColorSpan(spanColor)
                    val spanStart = length
                    append(resources.getString(openingState.openTextId))
                    val spanEnd = length
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at
                    // its end, so the suffix stays in the default colour.
                    setSpan(spanColorObj, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val openInText = when (timeOpenLeftString) {
                        null -> ""
                        else -> " -  ${resources.getString(openingState.openToTextId)} $timeOpenLeftString"
                    }
                    append(openInText)
                })

                // The button is shown only when merchant.oloAvailable is true. Its listener is set
                // in every case, but a hidden button takes no clicks.
                viewMenuButton.isVisible = merchant.oloAvailable
                viewMenuButton.setOnClickListener {
                    onOrderNowClickListener.invoke(merchant)
                }

                // Same pattern as the menu button, driven by merchant.appointmentsAvailable.
                bookNowButton.isVisible = merchant.appointmentsAvailable
                bookNowButton.setOnClickListener {
                    onBookNowClickListener.invoke(merchant)
                }

                // Uses the category image and the merchant-based placeholder icon, the same as the
                // suggestion rows.
                Glide.with(merchantImageView)
                    .load(merchant.categoryImageUrl)
                    .placeholder(DefaultCategoryIcons.getDrawableResourceId(merchant))
                    .optionalFitCenter()
                    .into(merchantImageView)

                // The rating is converted to Float for RatingViewData, and the review count is
                // passed unchanged.
                ratingView.setRating(
                    RatingViewData(
                        merchant.rating.toFloat(),
                        merchant.numberOfReviews
                    )
                )
            }
        }
    }

    /**
     * Inflates the fixed item_search_no_results layout and declares no bind override here.
     */
    inner class NoResultsHolder(parent: ViewGroup) :
        BaseViewHolder<SearchListItem.NoResults>(R.layout.item_search_no_results, parent)
}
