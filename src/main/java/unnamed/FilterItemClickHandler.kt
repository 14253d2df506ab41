/*
 * Handles picks in the filter screen's lists, where position indexes an enum's values, so the list
 * order must match declaration order. Branch 0 changes the search distance around the current
 * query's location, and branch 1 swaps the sort order.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.cylerix.mobile.android.discovery.DistanceFilter
import com.cylerix.mobile.android.discovery.FilterFragment
import com.cylerix.mobile.android.domain.SortBy

class FilterItemClickHandler(
  private val branch: Int,
  private val fragment: FilterFragment,
) : AdapterView.OnItemClickListener {
  override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
    when (branch) {
      0 -> {
        val distance = DistanceFilter.values()[position]
        // Picking ANY leaves the search location untouched, so whatever distance was set before
        // stays in effect.
        if (distance != DistanceFilter.ANY) {
          val model = fragment.model
          // requireNotNull throws IllegalArgumentException if no query has been set yet.
          val query = requireNotNull(model._query.value)
          model.updateSearchLocation(query.latLng, distance.distance)
        }
      }
      1 -> {
        val model = fragment.model
        val sortBy = SortBy.values()[position]
        val query = requireNotNull(model._query.value)
        // Replaces only the sort order of the current query
        model._query.value = query.copy(query.component1(), query.component2(), query.component3(),
            query.component4(), query.component5(), sortBy)
        model.updateButtonsState()
      }
      else -> throw NullPointerException()
    }
  }
}
