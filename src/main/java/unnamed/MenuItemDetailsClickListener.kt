package unnamed

import android.view.View

import androidx.core.app.ActivityManagerCompat

import com.cylerix.android.olo.features.order.item.details.MenuItemDetailsFragment
import com.cylerix.android.olo.features.order.item.details.MenuItemDetailsNavigator
import com.cylerix.android.olo.features.order.item.details.model.MenuItemDetailsViewState
import com.cylerix.android.olo.features.order.item.details.viewmodel.MenuItemDetailsViewModel
import com.cylerix.android.olo.features.order.item.details.viewmodel.`MenuItemDetailsViewModel$onAddOneClicked$1`
import com.cylerix.android.olo.features.order.item.details.viewmodel.`MenuItemDetailsViewModel$onAddToBagClicked$$inlined$CoroutineExceptionHandler$1`
import com.cylerix.android.olo.features.order.item.details.viewmodel.`MenuItemDetailsViewModel$onAddToBagClicked$1`
import com.cylerix.android.olo.features.order.item.details.viewmodel.`MenuItemDetailsViewModel$onRemoveOneClicked$1`
import com.xwray.groupie.GroupUtils

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shared listener for MenuItemDetailsFragment: 0 removes one, 1 adds one, 2 adds to bag. Any other
 * branchId throws NullPointerException.
 */
class MenuItemDetailsClickListener(
    val branchId: Int,
    val target: Any,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (branchId) {
            2 -> {
                val fragment: MenuItemDetailsFragment = target as MenuItemDetailsFragment
                val viewModel: MenuItemDetailsViewModel = fragment.viewModel
                val navigator: MenuItemDetailsNavigator = fragment.navigator
                val value = viewModel.viewState.value
                // Adding to the bag is only valid in the Success state. Any other state, including
                // null, throws IllegalStateException naming the expected and actual class.
                if (value !is MenuItemDetailsViewState.Success) {
                    throw IllegalStateException("Required\n" + MenuItemDetailsViewState.Success::class.java.name +
                        "\nbut was\n" + value?.javaClass?.name + "\ninstead")
                }
                val success: MenuItemDetailsViewState.Success = value
                // The handler keeps the Success state from before isLoading is set, not the
                // loading copy written below.
                val exceptionHandler = `MenuItemDetailsViewModel$onAddToBagClicked$$inlined$CoroutineExceptionHandler$1`(
                    CoroutineExceptionHandler.Key, viewModel, success, navigator)
                // Marks the bag as busy before the add-to-bag request starts.
                viewModel._viewState.value = success.copy(orderBag = success.orderBag.copy(isLoading = true))
                // Here the handler is part of the launch context, so failures in the add-to-bag
                // coroutine reach it.
                GroupUtils.`launch$default`(ActivityManagerCompat.getViewModelScope(viewModel),
                    viewModel.dispatcherProvider.main + exceptionHandler, null,
                    `MenuItemDetailsViewModel$onAddToBagClicked$1`(viewModel, navigator, null), 2, null)
            }

            0 -> {
                val viewModel: MenuItemDetailsViewModel = (target as MenuItemDetailsFragment).viewModel
                // No context or start mode is given, so the scope's own context and default start
                // are used.
                GroupUtils.`launch$default`(ActivityManagerCompat.getViewModelScope(viewModel), null, null,
                    `MenuItemDetailsViewModel$onRemoveOneClicked$1`(viewModel, null), 3, null)
            }
            1 -> {
                val viewModel: MenuItemDetailsViewModel = (target as MenuItemDetailsFragment).viewModel
                GroupUtils.`launch$default`(ActivityManagerCompat.getViewModelScope(viewModel), null, null,
                    `MenuItemDetailsViewModel$onAddOneClicked$1`(viewModel, null), 3, null)
            }
            else -> throw NullPointerException()
        }
    }
}
