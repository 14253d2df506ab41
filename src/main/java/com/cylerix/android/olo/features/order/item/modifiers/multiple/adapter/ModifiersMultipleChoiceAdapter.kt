/*
 * Shows the choices of an order item's modifiers as a RecyclerView list with four kinds of row:
 * default modifiers, multiple-choice modifiers, and a section title for each group.
 * getItemViewType maps each item subtype to a Type ordinal, onCreateViewHolder turns that ordinal
 * back into the matching holder, and onBindViewHolder passes the item to that holder's bind. The
 * holders fill in their rows from the item and attach click handlers again on every bind. The
 * owner sets the nullable callback fields to receive row clicks, and ListAdapter diffs submitted
 * lists by item id.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemMenuItemDefaultModifiersBinding
import com.cylerix.android.olo.databinding.ItemMenuModifierMultipleChoiceBinding
import com.cylerix.android.olo.databinding.ItemMenuModifiersTitleBinding
import com.cylerix.android.olo.features.order.item.common.util.QuantityTextProvider
import com.cylerix.android.olo.features.order.item.modifiers.multiple.model.ModifiersItemList
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import java.math.BigDecimal
import unnamed.ModifiersMultipleChoiceClickListener

/**
 * The currency formatter is shared by both modifier holders and formats any price shown as a
 * plus-price string.
 */
class ModifiersMultipleChoiceAdapter(
    val currencyFormatter: CurrencyFormatter
) : ListAdapter<ModifiersItemList, RecyclerView.ViewHolder>(
    ItemDiffer(ModifiersItemList::id)
) {

    /**
     * These callbacks stay null until the owner assigns them, and every call site uses a safe
     * call, so an unset callback just ignores the click.
     */
    var onAddonItemCheckBoxClickListener: ((ModifiersItemList.MultipleChoiceModifier) -> Unit)? =
        null
    var onAddonItemClickListener: ((ModifiersItemList.MultipleChoiceModifier) -> Unit)? = null
    var onDefaultModifierClickListener: ((ModifiersItemList.DefaultModifier) -> Unit)? = null


    /**
     * The when has no else branch, so it compiles only while it covers every ModifiersItemList
     * subtype, and a new subtype forces a new Type entry here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is ModifiersItemList.DefaultModifier -> Type.DEFAULT_MODIFIER.ordinal
            is ModifiersItemList.MultipleChoiceModifier -> Type.MULTIPLE_CHOICE_MODIFIER.ordinal
            is ModifiersItemList.DefaultModifierTitle -> Type.DEFAULT_MODIFIER_TITLE.ordinal
            is ModifiersItemList.MultipleChoiceTitle -> Type.MULTIPLE_CHOICE_MODIFIER_TITLE.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is the reverse of getItemViewType: both sides use Type ordinals, so reordering the
        // enum keeps them in step.
        return when (Type.values()[viewType]) {
            Type.DEFAULT_MODIFIER -> DefaultModifierViewHolder(parent)
            Type.MULTIPLE_CHOICE_MODIFIER -> ModifierViewHolder(parent)
            Type.DEFAULT_MODIFIER_TITLE -> DefaultModifierTitleViewHolder(parent)
            Type.MULTIPLE_CHOICE_MODIFIER_TITLE -> ModifierTitleViewHolder(parent)

        }
    }

    /**
     * The cast relies on onCreateViewHolder having built the holder for this item's own view type,
     * so each holder gets the subtype it expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as BaseViewHolder<ModifiersItemList>).bind(data)
    }

    inner class DefaultModifierViewHolder(parent: ViewGroup) :
        BindingViewHolder<ModifiersItemList.DefaultModifier, ItemMenuItemDefaultModifiersBinding>(
            parent, ItemMenuItemDefaultModifiersBinding::inflate
        ) {

        /**
         * This row always shows the picked option as its subtitle and never hides it, unlike the
         * multiple-choice row.
         */
        override fun ItemMenuItemDefaultModifiersBinding.bind(item: ModifiersItemList.DefaultModifier) {
            with(itemView) {
                wrapperLayout.addonItemTitle.text = item.title
                wrapperLayout.addonItemSubtitle.text = item.pickedOption
                // compareTo ignores scale, so a price of 0.00 hides the price, the same as null. A
                // price of 1.50 shows it.
                wrapperLayout.addonItemPrice.visibility =
                    if (item.price != null && item.price?.compareTo(BigDecimal.ZERO) != 0) View.VISIBLE else View.GONE
                // When the price is null the old text is left in place, but the view is already
                // GONE above.
                item.price?.let {
                    wrapperLayout.addonItemPrice.text = this.context.getString(
                        R.string.plus_price, currencyFormatter.format(it)
                    )
                }
                modifierDefaultEditImage.visibility =
                    if (item.editable) View.VISIBLE else View.GONE
                // The lambda captures the item of this bind, so a recycled row reports its current
                // item.
                if (item.editable) {
                    this.setOnClickListener { onDefaultModifierClickListener?.invoke(item) }
                } else {
                    // a recycled row may still carry the listener of an editable item
                    this.setOnClickListener(null)
                }
            }
        }
    }

    inner class ModifierViewHolder(parent: ViewGroup) :
        BindingViewHolder<ModifiersItemList.MultipleChoiceModifier, ItemMenuModifierMultipleChoiceBinding>(
            parent, ItemMenuModifierMultipleChoiceBinding::inflate
        ) {

        /**
         * Lets code outside the holder that receives the holder reach the adapter it belongs to.
         */
        val adapter: ModifiersMultipleChoiceAdapter get() = this@ModifiersMultipleChoiceAdapter

        override fun ItemMenuModifierMultipleChoiceBinding.bind(item: ModifiersItemList.MultipleChoiceModifier) {
            with(itemView) {
                // The enabled state is set on the row, title and checkbox on every bind, so a
                // recycled row never keeps a stale state.
                isEnabled = item.isEnabled
                with(this@bind) {
                    wrapperLayout.addonItemTitle.isEnabled = item.isEnabled
                    modifierItemCheckBox.isEnabled = item.isEnabled

                    wrapperLayout.addonItemTitle.text = item.title
                    wrapperLayout.addonItemSubtitle.text = item.pickedOption
                    wrapperLayout.addonItemSubtitle.visibility =
                        if (item.pickedOption != null) View.VISIBLE else View.GONE
                    wrapperLayout.addonItemPrice.visibility =
                        if (item.price != null && item.price?.compareTo(BigDecimal.ZERO) != 0) View.VISIBLE else View.GONE
                    modifierForwardIcon.visibility = if (item.hasElements) View.VISIBLE else View.GONE

                    // The checkbox state comes only from the item, and it is set again on every
                    // bind.
                    modifierItemCheckBox.isChecked = item.isSelected

                    item.price?.let {
                        wrapperLayout.addonItemPrice.text = itemView.context.getString(
                            R.string.plus_price, currencyFormatter.format(it)
                        )
                    }

                    // A row tap and a checkbox tap build the same listener type, told apart by 0
                    // for the row and 1 for the checkbox, each with this holder, binding and
                    // current item.
                    itemView.setOnClickListener {
                        ModifiersMultipleChoiceClickListener(0, this@ModifierViewHolder, this@bind, item).onClick(it)
                    }

                    modifierItemCheckBox.setOnClickListener {
                        ModifiersMultipleChoiceClickListener(1, this@ModifierViewHolder, this@bind, item).onClick(it)
                    }
                }
            }
        }
    }

    class ModifierTitleViewHolder(parent: ViewGroup) :
        BindingViewHolder<ModifiersItemList.MultipleChoiceTitle, ItemMenuModifiersTitleBinding>(
            parent, ItemMenuModifiersTitleBinding::inflate
        ) {

        /**
         * Created on first bind from the row's context, then reused on later binds of this holder.
         */
        private val quantityTextProvider: Lazy<QuantityTextProvider> =
            lazy { QuantityTextProvider(itemView.context) }

        override fun ItemMenuModifiersTitleBinding.bind(item: ModifiersItemList.MultipleChoiceTitle) {
            with(itemView) {
                // The heading text is built from the item's min and max values.
                val text = quantityTextProvider.value.getQuantityText(item.min, item.max)
                itemModifierTitle.text = text
            }
        }
    }

    class DefaultModifierTitleViewHolder(parent: ViewGroup) :
        BindingViewHolder<ModifiersItemList.DefaultModifierTitle, ItemMenuModifiersTitleBinding>(
            parent, ItemMenuModifiersTitleBinding::inflate
        ) {

        override fun ItemMenuModifiersTitleBinding.bind(item: ModifiersItemList.DefaultModifierTitle) {
            with(itemView) {
                // Unlike the multiple-choice title, this heading uses the item's own title.
                itemModifierTitle.setText(item.title)
            }
        }
    }

    /**
     * Only the ordinals are used, as RecyclerView view type numbers.
     */
    enum class Type {
        DEFAULT_MODIFIER,
        MULTIPLE_CHOICE_MODIFIER,
        DEFAULT_MODIFIER_TITLE,
        MULTIPLE_CHOICE_MODIFIER_TITLE
    }
}
