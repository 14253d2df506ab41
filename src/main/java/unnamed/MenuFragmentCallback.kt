/*
 * runs one of two menu screen actions on a MenuFragment target, picked by the id given at
 * construction. Id 0 opens order history for the session's customer and the current order's
 * merchant. Id 1 resets the screen to placeholders and then reloads the menu. Any other id throws
 * NullPointerException.
 */
package unnamed

import com.cylerix.android.olo.features.order.menu.MenuFragment
import com.cylerix.android.olo.features.order.menu.model.MenuViewState
import com.cylerix.android.olo.features.order.menu.model.OrderDetailsViewState
import com.cylerix.android.olo.features.order.menu.view.categoryribbon.MenuCategoryListItem
import com.cylerix.android.olo.features.order.menu.view.menu.FeatureMenuItem
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuGroupId

class MenuFragmentCallback(private val id: Int, private val target: Any) : Function0<Unit> {
   override fun invoke() {
      when (id) {
         0 -> {
            // opens the order history of the signed-in customer
            val fragment = target as MenuFragment
            val viewModel = fragment.viewModel
            val navigator = fragment.navigator
            // without a session nothing happens, and requireNotNull throws
            // IllegalArgumentException if the session lookup or its customer id comes back null
            if (viewModel.sessionRepository.hasSession()) {
               val customerId = requireNotNull(viewModel.sessionRepository.getSession()?.customerId)
               navigator.goToOrdersHistory(customerId, viewModel.orderInfo.order.merchantId)
            }
         }
         1 -> {
            // shows placeholder rows while the menu is reloaded
            val viewModel = (target as MenuFragment).viewModel
            val viewState = viewModel._viewState
            // read once, so the previous-orders row appears only for signed-in users
            val hasSession = viewModel.sessionRepository.hasSession()
            // setValue updates at once and must run on the main thread, so the placeholders are in
            // place before loadMenu starts, and the category ribbon list stays empty
            viewState.setValue(
               MenuViewState.Success(
                  ArrayList<MenuCategoryListItem>(),
                  buildList<MenuListItem> {
                     if (hasSession) {
                        add(MenuListItem.PreviousOrdersRow)
                     }

                     add(MenuListItem.TitleRow(R.string.feature_items))
                     add(
                        MenuListItem.FeatureGallery(
                           MenuGroupId("menuGroupPlaceholder"),
                           listOf(FeatureMenuItem.Placeholder(0), FeatureMenuItem.Placeholder(1), FeatureMenuItem.Placeholder(2))
                        )
                     )
                     add(MenuListItem.TitleRow(R.string.browse_by_category))
                     // six category placeholders with indexes 0 to 5, so the list holds 10 rows
                     // with a session and 9 without
                     add(MenuListItem.CategoryPlaceholder(0))
                     add(MenuListItem.CategoryPlaceholder(1))
                     add(MenuListItem.CategoryPlaceholder(2))
                     add(MenuListItem.CategoryPlaceholder(3))
                     add(MenuListItem.CategoryPlaceholder(4))
                     add(MenuListItem.CategoryPlaceholder(5))
                  }
               )
            )
            viewModel._orderDetailsState.setValue(OrderDetailsViewState.Loading)
            viewModel.loadMenu()
         }
         else -> {
            throw NullPointerException()
         }
      }
   }
}
