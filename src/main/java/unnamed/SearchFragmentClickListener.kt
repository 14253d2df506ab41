/*
 * Handles two search screen clicks by id: 0 opens the filters, and 1 clears the category and hides
 * the results.
 */
package unnamed

import android.view.View
import com.cylerix.mobile.android.discovery.search.SearchFragment

internal class SearchFragmentClickListener(
    val id: Int,
    private val fragment: SearchFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> fragment.navigator.goToFilters()
            1 -> {
                // Both calls go to the same search view model, with the category cleared first.
                fragment.searchViewModel.setCategory(null)
                fragment.searchViewModel.onResultsVisibilityChanged(false)
            }
            else -> throw NullPointerException()
        }
    }
}
