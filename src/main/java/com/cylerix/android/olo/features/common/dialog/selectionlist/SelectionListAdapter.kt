/*
 * Shows the items as rows in a RecyclerView, marking the row equal to selectedItem and passing a
 * tapped row's item to onDialogItemClicked. Every row uses one view type, so onCreateViewHolder
 * only builds the inner ViewHolder, whose bind reads the adapter's selectedItem and getItemText.
 */
package com.cylerix.android.olo.features.common.dialog.selectionlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemSelectionListDialogBinding
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText

class SelectionListAdapter<T>(
        val items: List<T>,
        val selectedItem: T?,
        val getItemText: (T) -> TextContainer,
        val onDialogItemClicked: (T) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // This cast holds because onCreateViewHolder only creates ViewHolder, which binds
            // Any?.
            @Suppress("UNCHECKED_CAST")
            val holder = viewHolder as BaseViewHolder<Any?>
            val item = items[i]
            holder.bind(item)
        }

        override fun getItemViewType(i: Int) = ItemType.VERTICAL_CHECKMARK_LINE.ordinal

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The view type is the ordinal from getItemViewType; an index outside ItemType would
            // throw.
            return when (ItemType.values()[viewType]) {
                ItemType.VERTICAL_CHECKMARK_LINE -> ViewHolder(parent)
            }
        }

        enum class ItemType {
            VERTICAL_CHECKMARK_LINE
        }

        inner class ViewHolder(parent: ViewGroup) :
          BindingViewHolder<Any?, ItemSelectionListDialogBinding>(
            parent,
            ItemSelectionListDialogBinding::inflate
        ) {

            override fun ItemSelectionListDialogBinding.bind(item: Any?) {

                // This uses equals, so a null selectedItem matches no non-null item and no row is
                // marked.
                val isSelected = item == selectedItem
        viewBinding.root.isSelected = isSelected

                // The listener is set again on every bind, so a recycled row reports its current
                // item.
                viewBinding.root.setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    onDialogItemClicked(item as T)
                }

                viewBinding.selectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

                @Suppress("UNCHECKED_CAST")
                viewBinding.titleTextView.setText(getItemText(item as T))
            }
        }
    }
