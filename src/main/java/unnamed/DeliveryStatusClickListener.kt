/*
 * Dispatches clicks on the delivery status screen by id: 0 opens the order's delivery tracking
 * page, 1 hands the call action to the view model. capture0 must be the DeliveryStatusFragment,
 * and other ids throw.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cylerix.android.olo.features.status.delivery.DeliveryStatusFragment

class DeliveryStatusClickListener(
    val id: Int,
    val capture0: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = capture0 as DeliveryStatusFragment
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                // Open the third-party delivery tracking page, if any
                val trackingUrl = viewModel.historicalOrderInfo.order.thirdPartyDeliveryInfo?.trackingUrl
                if (trackingUrl != null) {
                    // The URL goes to the system as an ACTION_VIEW intent started from the
                    // navigator's activity; with no tracking info or no URL the click does
                    // nothing.
                    navigator.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trackingUrl)))
                }
            }
            1 -> {
                val fragment = capture0 as DeliveryStatusFragment
                fragment.viewModel.onCallButtonClicked(fragment.navigator)
            }
            else -> throw NullPointerException()
        }
    }
}
