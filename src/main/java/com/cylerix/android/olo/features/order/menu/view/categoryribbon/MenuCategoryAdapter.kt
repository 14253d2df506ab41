/*
 * Lists menu categories as clickable titles in a ListAdapter whose differ is built from each
 * item's id. A row is drawn selected when its id matches selectedCategoryId. Tapping a row's title
 * passes that item to onItemClickListener.
 */
package com.cylerix.android.olo.features.order.menu.view.categoryribbon

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemMenuCategoryRibbonBinding
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.text.setText

class MenuCategoryAdapter : ListAdapter<MenuCategoryListItem, RecyclerView.ViewHolder>(ItemDiffer(MenuCategoryListItem::id)) {

    /**
     * This is a plain field, so changing it does not redraw rows, and each row shows the new value
     * only when it is next bound.
     */
    var selectedCategoryId: String? = null
    var selectedPosition: Int? = null
    var onItemClickListener: ((MenuCategoryListItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<MenuCategoryListItem>).bind(getItem(position))
    }

    private inner class CategoryViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<MenuCategoryListItem, ItemMenuCategoryRibbonBinding>(parent, ItemMenuCategoryRibbonBinding::inflate) {
        override fun ItemMenuCategoryRibbonBinding.bind(item: MenuCategoryListItem) {
            this.root.isSelected = selectedCategoryId == item.id
            this.titleTextView.setText(item.title)

            // The listener is read at click time, so one assigned after binding still fires, and
            // when it is null, taps do nothing.
            this.titleTextView.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }
}
