/*
 * Handles two buttons on the filter screen, chosen by branch: 0 resets the query to the model's
 * default and refreshes the button state, 1 goes back and stores the current query as the initial
 * state.
 */
package unnamed

import android.view.View
import com.cylerix.mobile.android.discovery.FilterFragment

class FilterFragmentClickHandler(
  private val branch: Int,
  private val fragment: FilterFragment,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (branch) {
      0 -> {
        val model = fragment.model
        model._query.value = model.defaultQuery
        model.updateButtonsState()
      }
      1 -> {
        val model = fragment.model
        val navigator = fragment.navigator
        navigator.goBack()
        // The !! throws NullPointerException if the query holds null at this point.
        model.initialState = model._query.value!!
      }
      else -> throw NullPointerException()
    }
  }
}
