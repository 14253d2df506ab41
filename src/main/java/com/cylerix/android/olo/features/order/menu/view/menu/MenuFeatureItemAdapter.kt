/*
 * Shows featured menu entries in a RecyclerView, mixing placeholder rows with real menu item rows.
 * Each item's subtype picks a view type ordinal, onCreateViewHolder maps that number back to a
 * matching holder, and onBindViewHolder passes the item to it. Menu item rows fill their text,
 * price and image from injected services and report clicks through a listener set by the owner.
 */
package com.cylerix.android.olo.features.order.menu.view.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylerix.android.design.ImageProvider
import com.cylerix.android.olo.databinding.ItemMenuFeatureItemBinding
import com.cylerix.android.olo.databinding.ItemMenuFeaturePlaceholderBinding
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The differ is given each item's id, so it matches old and new rows by id when a new list is
 * submitted.
 */
class MenuFeatureItemAdapter :
    ListAdapter<FeatureMenuItem, BaseViewHolder<FeatureMenuItem>>(ItemDiffer(FeatureMenuItem::id)),
    KoinComponent {

    enum class FeatureMenuItemType { PLACEHOLDER, MENU_ITEM }

    /**
     * This is read when a click happens, not when the row is bound, so setting it later still
     * reaches rows already on screen; while null, clicks do nothing.
     */
    var onMenuItemClickListener: ((MenuItemLocationId) -> Unit)? = null

    private val imageProvider by inject<ImageProvider>()
    private val currencyFormatter by inject<CurrencyFormatter>()

    /**
     * For example, a MenuItem yields MENU_ITEM's ordinal 1, and onCreateViewHolder turns 1 back
     * into MENU_ITEM through values().
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FeatureMenuItem.Placeholder -> FeatureMenuItemType.PLACEHOLDER
            is FeatureMenuItem.MenuItem -> FeatureMenuItemType.MENU_ITEM
        }.ordinal
    }

    // Each holder only ever receives items of its own view type.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeatureMenuItem> =
        when (FeatureMenuItemType.values()[viewType]) {
            FeatureMenuItemType.PLACEHOLDER -> PlaceholderViewHolder(parent)
            FeatureMenuItemType.MENU_ITEM -> MenuItemViewHolder(parent)
        } as BaseViewHolder<FeatureMenuItem>

    override fun onBindViewHolder(holder: BaseViewHolder<FeatureMenuItem>, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MenuItemViewHolder(parent: ViewGroup) :
        BindingViewHolder<FeatureMenuItem.MenuItem, ItemMenuFeatureItemBinding>(parent, ItemMenuFeatureItemBinding::inflate) {

        override fun ItemMenuFeatureItemBinding.bind(item: FeatureMenuItem.MenuItem) {
            with(viewBinding) {
                menuItemLayout.menuItemTitle.text = item.title
                menuItemLayout.menuItemSubtitle.text = item.subtitle
                menuItemLayout.menuItemPrice.text = currencyFormatter.format(item.price)

                // The placeholder drawable is handed to the image loader together with the item's
                // image URL.
                imageProvider.loadImage(
                    menuItemLayout.menuItemImageView,
                    item.imageUrl,
                    R.drawable.image_menu_item_placeholder
                )

                // The listener is set again on every bind, so a recycled row reports the id of the
                // item it now shows.
                rootView.setOnClickListener { onMenuItemClickListener?.invoke(item.menuItemLocationId) }
            }
        }
    }

    /**
     * As a nested class, not an inner one, it keeps no reference to the adapter.
     */
    class PlaceholderViewHolder(parent: ViewGroup) :
        BindingViewHolder<FeatureMenuItem.Placeholder, ItemMenuFeaturePlaceholderBinding>(parent, ItemMenuFeaturePlaceholderBinding::inflate)
}
