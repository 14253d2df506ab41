/*
 * Opens pickers for the order time dialog held in capture0: id 0 shows its date picker in the
 * child fragment manager with tag datepicker, id 1 shows the time picker, other ids throw.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.time.OrderTimeFragmentDialog

class OrderTimeDialogClickListener(
    val id: Int,
    val capture0: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val dialog = capture0 as OrderTimeFragmentDialog
                dialog.datePicker.show(dialog.childFragmentManager, "datepicker")
            }
            1 -> {
                val dialog = capture0 as OrderTimeFragmentDialog
                dialog.showTimePicker()
            }
            else -> throw NullPointerException()
        }
    }
}
