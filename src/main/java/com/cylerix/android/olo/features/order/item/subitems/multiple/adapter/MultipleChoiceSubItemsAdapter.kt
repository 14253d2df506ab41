/*
 * Shows multiple-choice sub-items in a RecyclerView, each row with a title, a picked-items
 * summary, a price, a checkbox and quantity controls. Submitted lists are diffed by item id. Every
 * bind sets the row's views again from the item and attaches four click listeners, and each
 * listener hands the current item, holder and binding to AddonItemClickHandler with its own code.
 * The four nullable callback fields are public so callers can set them.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemMenuSubitemMultipleChoiceBinding
import com.cylerix.android.olo.features.order.item.subitems.multiple.model.MultipleChoiceSubItemList
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import java.math.BigDecimal
import unnamed.AddonItemClickHandler

class MultipleChoiceSubItemsAdapter(val currencyFormatter: CurrencyFormatter) :
  ListAdapter<MultipleChoiceSubItemList, RecyclerView.ViewHolder>(ItemDiffer(MultipleChoiceSubItemList::id)) {

  /**
   * All four callbacks start as null and none is called directly in this class; a holder can reach
   * them through its adapter property.
   */
  var onAddonItemClickListener: ((MultipleChoiceSubItemList) -> Unit)? = null
  var onAddonItemAddOneClickListener: ((MultipleChoiceSubItemList) -> Unit)? = null
  var onAddonItemRemoveOneClickListener: ((MultipleChoiceSubItemList) -> Unit)? = null
  var onAddonItemCheckBoxClickListener: ((MultipleChoiceSubItemList) -> Unit)? = null

  /**
   * There is only one row type, so viewType is ignored and every holder is an AddonViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    AddonViewHolder(parent)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    // This cast holds because onCreateViewHolder creates only AddonViewHolder.
    with(holder as AddonViewHolder) {
      viewBinding.bind(item)
    }
  }

  inner class AddonViewHolder(parent: ViewGroup) :
    BindingViewHolder<MultipleChoiceSubItemList, ItemMenuSubitemMultipleChoiceBinding>(
      parent,
      ItemMenuSubitemMultipleChoiceBinding::inflate
    ) {
    /**
     * Lets code that holds only the view holder reach the enclosing adapter and its callback
     * fields.
     */
    val adapter: MultipleChoiceSubItemsAdapter get() = this@MultipleChoiceSubItemsAdapter

    override fun ItemMenuSubitemMultipleChoiceBinding.bind(item: MultipleChoiceSubItemList) {
      val menuItemAddon = item

      // The row root, the title and the forward icon take the item's enabled flag together.
      itemView.run {
        isEnabled = menuItemAddon.isEnabled
        subItemsTextContainer.addonItemTitle.isEnabled = menuItemAddon.isEnabled
        subItemsForwardIcon.isEnabled = menuItemAddon.isEnabled
      }

      subItemsTextContainer.addonItemTitle.text = menuItemAddon.title
      subItemsTextContainer.addonItemSubtitle.run {
        text = menuItemAddon.pickedItems
        // A null summary counts as empty, so the subtitle is shown only when there is picked text.
        isVisible = menuItemAddon.pickedItems?.isNotEmpty() ?: false
      }
      // compareTo ignores scale, so a price of 0.00 hides the price just as 0 does, where equals
      // would not.
      subItemsTextContainer.addonItemPrice.isGone = menuItemAddon.price.compareTo(BigDecimal.ZERO) == 0

      subItemsCheckBox.isChecked = menuItemAddon.isChecked
      subItemsCheckBox.isEnabled = menuItemAddon.isEnabled
      subItemsForwardIcon.isVisible = menuItemAddon.hasElements
      menuItemAddonElementsQuantity.text = menuItemAddon.quantity.toString()
      menuItemAddonRemoveOne.isEnabled = menuItemAddon.isRemoveOneEnabled
      menuItemAddonAddOne.isEnabled = menuItemAddon.isAddOneEnabled
      // The text is set even when the price view is hidden, so each bind leaves it matching the
      // item.
      subItemsTextContainer.addonItemPrice.text =
        itemView.context.getString(
          R.string.plus_price,
          currencyFormatter.format(menuItemAddon.price)
        )

      // The quantity controls are shown only for selected items.
      subItemQuantityContainer.isGone = !menuItemAddon.isSelected
      subItemsCheckBox.isChecked = menuItemAddon.isSelected

      // Listeners are attached again on every bind, so a recycled row acts on the item it now
      // shows; the four controls pass the codes 0 to 3.
      itemView.setOnClickListener { AddonItemClickHandler(0, this@AddonViewHolder, this, menuItemAddon).onClick(it) }
      menuItemAddonRemoveOne.setOnClickListener {
        AddonItemClickHandler(1, this@AddonViewHolder, this@bind, menuItemAddon).onClick(it)
      }
      menuItemAddonAddOne.setOnClickListener {
        AddonItemClickHandler(2, this@AddonViewHolder, this@bind, menuItemAddon).onClick(it)
      }
      subItemsCheckBox.setOnClickListener {
        AddonItemClickHandler(3, this@AddonViewHolder, this@bind, menuItemAddon).onClick(it)
      }
    }
  }
}
