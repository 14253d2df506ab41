/*
 * Invokes one of two item-details actions by id: 0 reloads the view model's data and 1 opens the
 * special request screen.
 */
package unnamed

import com.cylerix.android.olo.features.order.item.details.MenuItemDetailsFragment

internal class MenuItemDetailsAction(
    val id: Int,
    private val fragment: MenuItemDetailsFragment,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> fragment.viewModel.loadData()
            1 -> fragment.navigator.goToSpecialRequest()
            else -> throw NullPointerException()
        }
    }
}
