/*
 * Shows a mixed menu list in a RecyclerView. Each MenuListItem subtype maps to a MenuItemType
 * whose ordinal is the view type, and onCreateViewHolder turns that ordinal back into the matching
 * holder, which then binds the item. Click callbacks live as mutable properties on the adapter.
 * Inner holders read them only when a click happens, so setting them after holders exist still
 * takes effect. The feature gallery holds its own horizontal adapter and forwards its item clicks
 * to the same menu item callback.
 */
package com.cylerix.android.olo.features.order.menu.view.menu

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.ListAdapter
import com.cylerix.android.design.ImageProvider
import com.cylerix.android.olo.databinding.ItemMenuCategoryBinding
import com.cylerix.android.olo.databinding.ItemMenuCategoryItemBinding
import com.cylerix.android.olo.databinding.ItemMenuCategoryPlaceholderBinding
import com.cylerix.android.olo.databinding.ItemMenuFeatureGalleryBinding
import com.cylerix.android.olo.databinding.ItemMenuPreviousButtonBinding
import com.cylerix.android.olo.databinding.ItemMenuTitleBinding
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter.MenuItemType.CATEGORY
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter.MenuItemType.CATEGORY_PLACEHOLDER
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter.MenuItemType.FEATURE_GALLERY
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter.MenuItemType.MENU_ITEM
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter.MenuItemType.PREVIOUS_ORDERS
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter.MenuItemType.TITLE
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem.CategoryPlaceholder
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem.CategoryRow
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem.FeatureGallery
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem.MenuItem
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem.PreviousOrdersRow
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem.TitleRow
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.adapter.decorator.HorizontalSpaceItemDecoration
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItemLocationId

/**
 * The list differ is built from MenuListItem::id. The image provider and currency formatter are
 * shared by every MenuItemViewHolder this adapter creates.
 */
internal class MenuAdapter(
    private val imageProvider: ImageProvider,
    private val currencyFormatter: CurrencyFormatter,
) : ListAdapter<MenuListItem, BaseViewHolder<MenuListItem>>(ItemDiffer(MenuListItem::id)) {

    /**
     * Defaults to a no-op, so the previous-orders button can invoke it without a null check. The
     * menu item callback is nullable, and clicks are ignored until it is set.
     */
    var onPreviousOrdersClickListener: () -> Unit = {}
    var onMenuItemClickListener: ((MenuItemLocationId) -> Unit)? = null

    /**
     * Widens ListAdapter's protected getItem to public so code outside the adapter can read the
     * item at a position.
     */
    public override fun getItem(position: Int): MenuListItem = super.getItem(position)

    /**
     * The returned ordinal is decoded by onCreateViewHolder. For example, a CategoryRow gives
     * CATEGORY, ordinal 2, and values()[2] is CATEGORY again, which creates a CategoryViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is TitleRow -> TITLE
            is FeatureGallery -> FEATURE_GALLERY
            is CategoryRow -> CATEGORY
            is MenuListItem.MenuItem -> MENU_ITEM
            // Matched by equality rather than by type check, so PreviousOrdersRow is a single
            // value, not a class with instances.
            PreviousOrdersRow -> PREVIOUS_ORDERS
            is CategoryPlaceholder -> CATEGORY_PLACEHOLDER
        }.ordinal

    // Each holder binds its own MenuListItem subtype, matched through the view type.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuListItem> =
        when (MenuItemType.values()[viewType]) {
            TITLE -> TitleViewHolder(parent)
            FEATURE_GALLERY -> FeatureGalleryViewHolder(parent)
            CATEGORY -> CategoryViewHolder(parent)
            MENU_ITEM -> MenuItemViewHolder(parent)
            PREVIOUS_ORDERS -> PreviousOrdersViewHolder(parent)
            CATEGORY_PLACEHOLDER -> CategoryPlaceholderViewHolder(parent)
        } as BaseViewHolder<MenuListItem>

    /**
     * The unchecked cast is sound here because the holder was created from the view type of the
     * item at this same position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<MenuListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    class TitleViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<TitleRow, ItemMenuTitleBinding>(
        parent = parent,
        bindingFactory = ItemMenuTitleBinding::inflate
    ) {
        override fun ItemMenuTitleBinding.bind(
            item: TitleRow
        ) {
            // The title is set from a string resource id, not from text.
            viewBinding.menuRowTitle.setText(item.titleResId)
        }
    }

    /**
     * Inner so the forwarding lambda can reach the adapter's onMenuItemClickListener.
     */
    inner class FeatureGalleryViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<FeatureGallery, ItemMenuFeatureGalleryBinding>(
        parent = parent,
        bindingFactory = ItemMenuFeatureGalleryBinding::inflate
    ) {
        /**
         * One nested adapter per holder, created in init and reused when the holder is bound to
         * another gallery.
         */
        private val menuFeatureItemAdapter by lazy { MenuFeatureItemAdapter() }

        init {
            with(viewBinding) {
                featureGalleryRecyclerView.adapter = menuFeatureItemAdapter

                with(featureGalleryRecyclerView) {
                    // Added once in init. Adding it in bind would stack extra spacing each time a
                    // recycled holder is rebound.
                    addItemDecoration(
                        HorizontalSpaceItemDecoration(
                            viewBinding.root.resources.getDimension(R.dimen.spacing_2)
                        )
                    )
                }

                // Attached once per RecyclerView. Attaching a second snap helper to the same view
                // throws IllegalStateException because a fling listener is already set.
                LinearSnapHelper().attachToRecyclerView(viewBinding.featureGalleryRecyclerView)
            }

            // The current outer listener is read on each click, so replacing it later still
            // reaches nested gallery items.
            menuFeatureItemAdapter.onMenuItemClickListener = { id ->
                onMenuItemClickListener?.invoke(id)
            }
        }

        override fun ItemMenuFeatureGalleryBinding.bind(
            item: FeatureGallery
        ) {
            // The nested list is diffed against whatever this recycled holder showed before.
            menuFeatureItemAdapter.submitList(item.items)
        }
    }

    /**
     * Has no bind override, so it shows a fixed placeholder layout.
     */
    class CategoryPlaceholderViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<CategoryPlaceholder, ItemMenuCategoryPlaceholderBinding>(
        parent = parent,
        bindingFactory = ItemMenuCategoryPlaceholderBinding::inflate
    )

    inner class CategoryViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<MenuListItem.CategoryRow, ItemMenuCategoryBinding>(
        parent = parent,
        bindingFactory = ItemMenuCategoryBinding::inflate
    ) {

        override fun ItemMenuCategoryBinding.bind(
            item: MenuListItem.CategoryRow
        ) {
            with(viewBinding) {
                menuCategoryTitle.setText(item.name)
            }
        }
    }

    inner class MenuItemViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<MenuItem, ItemMenuCategoryItemBinding>(
        parent = parent,
        bindingFactory = ItemMenuCategoryItemBinding::inflate
    ) {

        override fun ItemMenuCategoryItemBinding.bind(
            item: MenuItem
        ) {
            with(viewBinding) {
                with(wrapperLayout) {
                    menuItemTitle.setText(item.title)
                    menuItemSubtitle.setText(item.subtitle)
                    // The price goes through the shared currency formatter before display.
                    menuItemPrice.setText(currencyFormatter.format(item.price))

                    // Visibility is set on every bind, because a recycled holder may still carry
                    // the state from a previous item.
                    menuItemSubtitle.isVisible = item.subtitle.isNotEmpty()

                    // The image view is hidden when the URL is null or empty. The loader is still
                    // called with the placeholder drawable.
                    menuItemImageView.isVisible = !item.imageUrl.isNullOrEmpty()
                    imageProvider.loadImage(
                        imageView = menuItemImageView,
                        url = item.imageUrl,
                        placeholderResId = R.drawable.image_menu_item_placeholder
                    )
                }

                // The listener is replaced on each bind, so a click reports the id of the item
                // bound now, not an earlier one.
                root.setOnClickListener {
                    onMenuItemClickListener?.invoke(item.menuItemLocationId)
                }
            }
        }
    }

    inner class PreviousOrdersViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<PreviousOrdersRow, ItemMenuPreviousButtonBinding>(
        parent = parent,
        bindingFactory = ItemMenuPreviousButtonBinding::inflate
    ) {

        override fun ItemMenuPreviousButtonBinding.bind(
            item: PreviousOrdersRow
        ) {
            with(viewBinding) {
                // The listener is reassigned on each bind. It calls the adapter's current callback
                // when the button is clicked.
                menuPreviousOrder.setOnClickListener {
                    onPreviousOrdersClickListener.invoke()
                }
            }
        }
    }

    /**
     * The declaration order fixes the ordinals used as view types, and both getItemViewType and
     * onCreateViewHolder depend on it.
     */
    internal enum class MenuItemType {
        TITLE, FEATURE_GALLERY, CATEGORY, MENU_ITEM, PREVIOUS_ORDERS, CATEGORY_PLACEHOLDER
    }
}
