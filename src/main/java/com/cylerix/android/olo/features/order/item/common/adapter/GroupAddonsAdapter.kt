/*
 * Shows a menu item's groups in a RecyclerView as three kinds of rows: placeholders, add-on groups
 * and one special-request row. getItemViewType turns each item's subtype into the ordinal of
 * MenuItemGroupType, and onCreateViewHolder turns that ordinal back into the matching holder. Rows
 * are diffed by item id through ItemDiffer. The two click callbacks are mutable properties that
 * are read only when a click happens, so they can be set or replaced after holders exist.
 */
package com.cylerix.android.olo.features.order.item.common.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemMenuItemAddonBinding
import com.cylerix.android.olo.databinding.ItemMenuItemSpecialRequestBinding
import com.cylerix.android.olo.features.order.item.common.model.MenuItemGroupItemList
import com.cylerix.android.olo.features.order.item.common.util.QuantityTextProvider
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import java.math.BigDecimal

class GroupAddonsAdapter(
    private val currencyFormatter: CurrencyFormatter
) : ListAdapter<MenuItemGroupItemList, RecyclerView.ViewHolder>(ItemDiffer(MenuItemGroupItemList::id)) {

    var onAddonClickListener: ((MenuItemGroupItemList.AddonItemList) -> Unit)? = null
    var onSpecialRequestClickListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Because this when is used as an expression, it must cover every item subtype, so a new
        // subtype needs its own enum constant here and its own holder below.
        val viewType = when (getItem(position)) {
            is MenuItemGroupItemList.Placeholder -> MenuItemGroupType.PLACEHOLDER
            is MenuItemGroupItemList.AddonItemList -> MenuItemGroupType.ADDON
            is MenuItemGroupItemList.SpecialRequestItemList -> MenuItemGroupType.SPECIAL_REQUEST
        }
        return viewType.ordinal
    }

    /**
     * The cast holds because the holder was created for the view type of the item at this same
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (MenuItemGroupType.values()[viewType]) {
            MenuItemGroupType.PLACEHOLDER -> PlaceholderViewHolder(parent)
            MenuItemGroupType.SPECIAL_REQUEST -> SpecialRequestViewHolder(parent)
            MenuItemGroupType.ADDON -> AddonViewHolder(parent)
        }

    inner class AddonViewHolder(parent: ViewGroup) :
        BindingViewHolder<MenuItemGroupItemList.AddonItemList, ItemMenuItemAddonBinding>(
            parent = parent,
            bindingFactory = ItemMenuItemAddonBinding::inflate
        ) {
        /**
         * Built on first use, once per holder, from the holder's own view context.
         */
        private val quantityTextProvider: QuantityTextProvider by lazy {
            QuantityTextProvider(itemView.context)
        }

        override fun ItemMenuItemAddonBinding.bind(item: MenuItemGroupItemList.AddonItemList) {
            with(viewBinding.wrapperLayout) {
                addonItemTitle.text = item.title
                addonItemRequired.isVisible = item.isRequired
                // Picked items are shown when they are present and non-empty; a null or empty
                // value falls back to text built from the min and max quantities.
                addonItemSubtitle.text = item.pickedItems?.takeIf { it.isNotEmpty() } ?: quantityTextProvider.getQuantityText(
                    min = item.min,
                    max = item.max
                )
                // The price stays hidden when costAmplification is null or zero (at any scale,
                // so 0.00 too).
                addonItemPrice.isVisible = item.costAmplification != null && item.costAmplification?.compareTo(BigDecimal.ZERO) != 0

                // The text is set whenever the amount is non-null, even when it is zero and
                // hidden. A null amount leaves a recycled view's old text in place, but that view
                // is hidden.
                item.costAmplification?.let {
                    addonItemPrice.text = context.getString(
                        R.string.plus_price,
                        currencyFormatter.format(it)
                    )
                }
            }

            // This listener is reset on every bind so that it passes the current item.
            rootView.setOnClickListener { onAddonClickListener?.invoke(item) }
        }
    }

    inner class SpecialRequestViewHolder(parent: ViewGroup) :
        BindingViewHolder<MenuItemGroupItemList.SpecialRequestItemList, ItemMenuItemSpecialRequestBinding>(
            parent = parent,
            bindingFactory = ItemMenuItemSpecialRequestBinding::inflate
        ) {
        init {
            // Set once when the holder is created, because this callback does not need the bound
            // item.
            itemView.setOnClickListener { onSpecialRequestClickListener?.invoke() }
        }

        override fun ItemMenuItemSpecialRequestBinding.bind(item: MenuItemGroupItemList.SpecialRequestItemList) {
            // Null or empty notes show the "none" string.
            menuItemSpecialRequestSubtitle.text = item.notes?.takeIf { it.isNotEmpty() } ?: itemView.context.getString(R.string.none)
        }
    }

    class PlaceholderViewHolder(parent: ViewGroup) :
        BaseViewHolder<MenuItemGroupItemList.Placeholder>(
            parent = parent,
            layoutRes = R.layout.item_menu_item_placeholder
        )

    /**
     * The ordinals serve as view types in both directions, so reordering the constants keeps the
     * mapping consistent.
     */
    enum class MenuItemGroupType {
        PLACEHOLDER,
        SPECIAL_REQUEST,
        ADDON
    }
}
