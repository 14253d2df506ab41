/*
 * Forwards a click on the no-internet view to its dismiss callback (branch 0) or its try-again
 * callback (branch 1), and does nothing when that callback is unset.
 */
package unnamed

import android.view.View
import com.cylerix.mobile.android.views.NoInternetView

class NoInternetClickHandler(
  private val branch: Int,
  private val noInternetView: NoInternetView,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (branch) {
      0 -> noInternetView.onDismissClickListener?.invoke()
      1 -> noInternetView.onTryAgainClickListener?.invoke()
      else -> throw NullPointerException()
    }
  }
}
