/*
 * Dispatches clicks on the offer detail screen by id: 0 opens the merchant's details, 1 asks the
 * view model to join the merchant, 2 goes back through the activity's back-press dispatcher.
 * capture0 must be the OfferDetailFragment, and other ids throw.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.offerdetails.OfferDetailFragment
import com.cylerix.mobile.android.views.message.DismissableSnackbarMessagePresenter

class OfferDetailClickListener(
    val id: Int,
    val capture0: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = capture0 as OfferDetailFragment
                val viewModel = fragment.viewModel
                val navController = fragment.findNavController()
                // With no loaded offer or no merchant id the click does nothing; otherwise the id
                // is passed to the destination under the key merchantId.
                val merchantId = viewModel.offerData.value?.merchantId
                if (merchantId != null) {
                    val bundle = Bundle()
                    bundle.putString("merchantId", merchantId)
                    navController.navigate(R.id.showMerchantDetails, bundle, null)
                }
            }
            1 -> {
                val fragment = capture0 as OfferDetailFragment
                val viewModel = fragment.viewModel
                // Built anew on each click from the fragment's view, which requireView needs to
                // exist.
                val messagePresenter = DismissableSnackbarMessagePresenter(fragment.requireView())
                viewModel.onJoinMerchantClicked(messagePresenter)
            }
            2 -> {
                val fragment = capture0 as OfferDetailFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> throw NullPointerException()
        }
    }
}
