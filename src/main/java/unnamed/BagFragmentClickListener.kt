/*
 * Routes clicks on the bag screen to one of five actions, chosen by the id fixed at construction
 * (0 to 4). Each click reads the fragment's view model, navigator and presenters at that moment
 * and passes them on, so the listener itself holds only the id and the fragment. Only id 0 looks
 * at the current view state before acting; the other ids hand off directly to the view model or
 * navigator.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.bag.BagFragment
import com.cylerix.android.olo.features.order.bag.model.BagViewState

internal class BagFragmentClickListener(
    val id: Int,
    private val fragment: BagFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                // A null view state means nothing has been published yet, so the click does
                // nothing, while the Error state always leaves the screen.
                when (val state = viewModel.viewState.value) {
                    is BagViewState.Success -> when (state.actionMode.ordinal) {
                        // Leaving the non-standard action mode comes before leaving the screen
                        0 -> viewModel.setActionState(state, BagViewState.BagActionMode.STANDARD)
                        1 -> navigator.navController.popBackStack()
                    }
                    BagViewState.Error -> navigator.navController.popBackStack()
                    null -> Unit
                }
            }
            1 -> fragment.viewModel.onEditPressed()
            2 -> {
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                val toastMessagePresenter = fragment.toastMessagePresenter
                val dialogMessagePresenter = fragment.dialogMessagePresenter
                // Both presenters and the navigator go to the view model, so it can confirm,
                // report and navigate without the fragment.
                viewModel.onToolbarRemoveAllClicked(
                    dialogMessagePresenter,
                    toastMessagePresenter,
                    navigator,
                )
            }
            3 -> {
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                val toastMessagePresenter = fragment.toastMessagePresenter
                // Launched in viewModelScope, so it is cancelled with the view model rather than
                // with the fragment's view. Failures go to the view model's handler, which reports
                // them through the toast presenter.
                viewModel.onProceedToCheckoutClicked(toastMessagePresenter, navigator)
            }
            // Opens the total summary without consulting any view model state.
            4 -> fragment.navigator.navigateToTotalSummary()
            else -> throw NullPointerException()
        }
    }
}
