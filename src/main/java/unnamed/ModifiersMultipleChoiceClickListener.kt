/*
 * Forwards clicks on a multiple-choice modifier row to callbacks held by the row's adapter: id 0
 * to the item callback, id 1 to the checkbox callback, each given the modifier in capture2.
 * capture0 must be the row's view holder; an unset callback makes the click a no-op, and other ids
 * throw.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.order.item.modifiers.multiple.adapter.ModifiersMultipleChoiceAdapter
import com.cylerix.android.olo.features.order.item.modifiers.multiple.model.ModifiersItemList

class ModifiersMultipleChoiceClickListener(
    val id: Int,
    val capture0: Any,
    val capture1: Any,
    val capture2: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> (capture0 as ModifiersMultipleChoiceAdapter.ModifierViewHolder).adapter
                .onAddonItemClickListener?.invoke(capture2 as ModifiersItemList.MultipleChoiceModifier)
            1 -> (capture0 as ModifiersMultipleChoiceAdapter.ModifierViewHolder).adapter
                .onAddonItemCheckBoxClickListener?.invoke(capture2 as ModifiersItemList.MultipleChoiceModifier)
            else -> throw NullPointerException()
        }
    }
}
