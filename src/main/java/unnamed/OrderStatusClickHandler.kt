/*
 * Handles two buttons on the order status screen. Branch 0 opens the merchant's discovery page
 * through a deep link kept inside this app's own package, then finishes the current activity.
 * Branch 1 goes to the loyalty program screen, passing a header type and the earned points in a
 * Bundle.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramHeaderType
import com.cylerix.android.olo.features.status.OrderStatusFragment
import com.cylerix.mobile.android.R
import java.io.Serializable

class OrderStatusClickHandler(
  private val branch: Int,
  private val fragment: OrderStatusFragment,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (branch) {
      0 -> {
        val viewModel = fragment.viewModel
        val navigator = fragment.navigator
        // checkNotNull throws IllegalStateException when the order has no merchant id, so nothing
        // is started in that case.
        val merchantId = checkNotNull(viewModel.historicalOrderInfo.order.merchantId)
        // Opens the merchant page as a fresh task and closes this screen
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://discovery/merchant/$merchantId"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Setting the package stops the intent from resolving to another app that handles the same
        // scheme.
        intent.setPackage(navigator.activity.packageName)
        navigator.activity.startActivity(intent)
        navigator.activity.finish()
      }
      1 -> {
        val viewModel = fragment.viewModel
        val navigator = fragment.navigator
        val hasSession = viewModel.sessionRepository.hasSession()
        val loyaltyPointsEarned = viewModel.historicalOrderInfo.order.loyaltyPointsEarned
        val navController = navigator.navController
        // A user with a session gets the new-balance header, and one without a session gets the
        // earned-spots header.
        val headerType = if (hasSession) {
          LoyaltyProgramHeaderType.NEW_SPOTS_BALANCE
        } else {
          LoyaltyProgramHeaderType.EARNED_SPOTS
        }
        // Navigation arguments for the loyalty program destination
        val bundle = Bundle()
        // The header type goes in as Parcelable when its class implements that, otherwise as
        // Serializable. A class implementing neither makes every click on this button throw
        // UnsupportedOperationException before any navigation.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramHeaderType::class.java)) {
          bundle.putParcelable("headerType", headerType as Parcelable)
        } else {
          if (!Serializable::class.java.isAssignableFrom(LoyaltyProgramHeaderType::class.java)) {
            throw UnsupportedOperationException(LoyaltyProgramHeaderType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          bundle.putSerializable("headerType", headerType)
        }
        bundle.putInt("earnedSpots", loyaltyPointsEarned)
        // The destination gets both arguments under "headerType" and "earnedSpots"; null
        // navigation options mean the destination's default behavior is used.
        navController.navigate(R.id.goToLoyaltyProgram, bundle, null)
      }
      else -> throw NullPointerException()
    }
  }
}
