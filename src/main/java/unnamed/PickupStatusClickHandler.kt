/*
 * Passes a pickup status click to the view model together with the fragment's navigator: branch 0
 * asks for directions and branch 1 starts a call. Any other branch value throws.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.status.pickup.PickupStatusFragment

class PickupStatusClickHandler(
  private val branch: Int,
  private val fragment: PickupStatusFragment,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (branch) {
      0 -> fragment.viewModel.onGetDirectionsClicked(fragment.navigator)
      1 -> fragment.viewModel.onCallButtonClicked(fragment.navigator)
      else -> throw NullPointerException()
    }
  }
}
