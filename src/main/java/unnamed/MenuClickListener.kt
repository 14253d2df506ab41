/*
 * Handles two clicks on the menu screen, chosen by id: id 0 opens order details from the view
 * model's current order-details state, and id 1 opens the bag through the navigator.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.order.menu.MenuFragment
import com.cylerix.android.olo.features.order.menu.model.OrderDetailsViewState

class MenuClickListener(val id: Int, val fragment: Any) : View.OnClickListener {
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            val viewModel = (fragment as MenuFragment).viewModel
            val navigator = fragment.navigator
            // Order type and delivery and pickup availability exist only in the Success state; any
            // other state, null included, throws IllegalStateException naming the expected class
            // and the actual one.
            when (val details = viewModel._orderDetailsState.value) {
          is OrderDetailsViewState.Success -> {
            navigator.goToOrderDetails(details.orderType, details.deliveryAvailable, details.pickupAvailable)
          }
          else -> throw IllegalStateException(
            "Required\n" + OrderDetailsViewState.Success::class.java.name + "\nbut was\n" + details?.javaClass?.name + "\ninstead"
          )
        }
        }
        1 -> {
            val navigator = (fragment as MenuFragment).navigator
            navigator.goToBag()
        }
        else -> throw NullPointerException()
      }
    }
}
