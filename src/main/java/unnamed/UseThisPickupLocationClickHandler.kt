/*
 * Handles two buttons on the pickup-location confirmation screen: branch 0 rewrites the view state
 * directly, and branch 1 passes the change-location click to the view model along with the
 * navigator.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.ordertype.pickup.location.UseThisPickupLocationFragment
import com.cylerix.mobile.android.R

class UseThisPickupLocationClickHandler(
  private val branch: Int,
  private val fragment: UseThisPickupLocationFragment,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (branch) {
      0 -> {
        val viewModel = fragment.viewModel
        // Keeps the first and fourth fields of the current state
        viewModel._viewState.value = viewModel.viewState.value?.let {
          it.copy(it.component1(), true, false, it.component4(), true, R.string.select_one_location)
        }
      }
      1 -> fragment.viewModel.onChangeLocationButtonClicked(fragment.navigator)
      else -> throw NullPointerException()
    }
  }
}
