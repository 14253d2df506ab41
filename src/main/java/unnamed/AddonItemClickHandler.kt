/*
 * Routes a click on an add-on row to one of four optional callbacks on the row's adapter, chosen
 * by the branch number fixed at construction. Each callback gets the same item; an unset callback
 * makes the click do nothing, and any other branch value throws.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.order.item.subitems.multiple.adapter.MultipleChoiceSubItemsAdapter
import com.cylerix.android.olo.features.order.item.subitems.multiple.model.MultipleChoiceSubItemList

class AddonItemClickHandler(
  private val branch: Int,
  private val holder: MultipleChoiceSubItemsAdapter.AddonViewHolder,
  private val extra: Any,
  private val item: MultipleChoiceSubItemList,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (branch) {
      0 -> holder.adapter.onAddonItemClickListener?.invoke(item)
      1 -> holder.adapter.onAddonItemRemoveOneClickListener?.invoke(item)
      2 -> holder.adapter.onAddonItemAddOneClickListener?.invoke(item)
      3 -> holder.adapter.onAddonItemCheckBoxClickListener?.invoke(item)
      else -> throw NullPointerException()
    }
  }
}
