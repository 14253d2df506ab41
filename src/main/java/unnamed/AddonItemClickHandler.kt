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
      // Each callback is nullable, so a tap does nothing until the adapter sets it. Branches 0 to
      // 3 are row, remove one, add one and checkbox.
      0 -> holder.`this$0`.onAddonItemClickListener?.invoke(item)
      1 -> holder.`this$0`.onAddonItemRemoveOneClickListener?.invoke(item)
      2 -> holder.`this$0`.onAddonItemAddOneClickListener?.invoke(item)
      3 -> holder.`this$0`.onAddonItemCheckBoxClickListener?.invoke(item)
      else -> throw NullPointerException()
    }
  }
}
