/*
 * Shows the bag screen by observing the view model's view state and rendering either a connection
 * error or the bag contents: items, logo, totals, merchant and delivery-minimum messages, and a
 * toolbar styled by the state's action mode. Clicks on the toolbar, buttons, total label and
 * adapter rows go back to the view model, or to handler objects built with an index and this
 * fragment. The adapter, presenters and navigator are built on first use. The adapter outlives
 * each view, so it is attached in onViewCreated and detached in onDestroyView.
 */
package com.cylerix.android.olo.features.order.bag

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.design.ImageProvider
import com.cylerix.android.extensions.getColorFromAttr
import com.cylerix.android.extensions.getDrawableFromAttr
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentBagBinding
import com.cylerix.android.olo.features.order.bag.adapter.BagAdapter
import com.cylerix.android.olo.features.order.bag.model.BagViewState
import com.cylerix.android.olo.features.order.bag.navigator.BagNavigatorImpl
import com.cylerix.android.olo.features.order.bag.viewmodel.BagViewModel
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.NegativeAlertDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BagFragmentClickListener
import unnamed.BagOrderItemClickHandler

class BagFragment : Fragment(R.layout.fragment_bag) {

    private val binding by viewBinding(FragmentBagBinding::bind)

    /**
     * Scoped to the fragment rather than the view, so the same adapter instance is reused when the
     * view is recreated.
     */
    private val bagAdapter: BagAdapter by lazy { BagAdapter(get()) }

    internal val viewModel: BagViewModel by viewModel()

    internal val navigator: BagNavigatorImpl by lazyViewLifecycle {
        BagNavigatorImpl(
            findNavController(),
            FragmentDialogMessagePresenter(parentFragmentManager)
        )
    }

    private val imageProvider: ImageProvider by inject()

    private val currencyFormatter: CurrencyFormatter by inject()

    /**
     * Calls requireContext on first access, so first use must happen while the fragment is
     * attached.
     */
    internal val dialogMessagePresenter: NegativeAlertDialogMessagePresenter by lazy {
        NegativeAlertDialogMessagePresenter(requireContext())
    }

    internal val toastMessagePresenter: ToastMessagePresenter by lazy {
        ToastMessagePresenter(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field lives longer than the view, so detaching it here stops the destroyed
        // RecyclerView from staying registered on an adapter that is still referenced.
        binding.bagRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bagRecyclerView.adapter = bagAdapter

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
        // recreated view does not get a second observer.
        viewModel.viewState.observe(viewLifecycleOwner) { bagViewState ->

            with(binding) {
                when (bagViewState) {

                    BagViewState.Error -> {
                        // Only the modify button is hidden on error; the other toolbar items keep
                        // whatever the last success state set.
                        bagModify.isVisible = false
                        contentErrorViewFlipper.showConnectionErrorView()
                    }

                    is BagViewState.Success -> {

                        contentErrorViewFlipper.showContentView()

                        bagAdapter.submitList(bagViewState.bagOrderItems)

                        imageProvider.loadImage(
                            bagToolbarLogo,
                            bagViewState.logoUrl,
                            -1
                        )

                        // Checkout is enabled only when no delivery minimum is reported and no
                        // progress is shown; for example, a minimum amount of 10.00 disables it
                        // and shows the minimum message.
                        bagProceedToCheckout.isEnabled =
                            bagViewState.deliveryMinimumAmount == null && !bagViewState.buttonProgressVisible

                        bagProceedToCheckout.setProgressVisible(
                            bagViewState.buttonProgressVisible,
                            R.string.continue_to_checkout
                        )

                        with(merchantMessageView) {
                            // A blank or whitespace-only message hides the view.
                            isVisible = bagViewState.merchantMessage.isNotBlank()
                            text = bagViewState.merchantMessage
                        }

                        with(deliveryMinimumMessageView) {
                            isVisible = bagViewState.deliveryMinimumAmount != null
                            // Text is only replaced when a minimum exists, so the hidden view
                            // keeps its previous text.
                            bagViewState.deliveryMinimumAmount?.let { minimumAmount ->
                                text = getString(
                                    R.string.delivery_minimum_message,
                                    currencyFormatter.format(minimumAmount)
                                )
                            }
                        }

                        // The action mode supplies theme attribute ids, which are resolved against
                        // the current context for colors and icons.
                        bagViewState.actionMode.run {
                            bagToolbar.setBackgroundColor(requireContext().getColorFromAttr(backgroundColor))
                            bagToolbarLogo.isVisible = isLogoVisible
                            bagRemoveAll.isVisible = isRemoveAllVisible
                            bagModify.isVisible = isModifyVisible
                            bagToolbar.setNavigationIcon(
                                requireContext().getDrawableFromAttr(navigationIcon))
                            bagToolbar.setTitleTextColor(
                                requireContext().getColorFromAttr(
                                    toolbarTitleTextColor
                                )
                            )
                            bagToolbar.title = getString(toolbarTitle)
                        }

                        // A null total leaves the previous value on screen instead of clearing it.
                        bagViewState.total?.let { total ->
                            totalSummaryValue.text = currencyFormatter.format(total)
                        }
                    }
                }
            }
        }

        with(binding) {

            // Each listener gets a distinct index from 0 to 4 plus this fragment; the listener
            // uses the index to tell the views apart.
            bagToolbar.setNavigationOnClickListener(BagFragmentClickListener(0, this@BagFragment))
            bagModify.setOnClickListener(BagFragmentClickListener(1, this@BagFragment))
            bagRemoveAll.setOnClickListener(BagFragmentClickListener(2, this@BagFragment))
            bagProceedToCheckout.setOnClickListener(BagFragmentClickListener(3, this@BagFragment))
            // Retry reloads through the view model, and the result reaches the screen through the
            // same view-state observer.
            contentErrorViewFlipper.onRefreshButtonClick {
                viewModel.loadData()
            }
            totalSummaryLabelValue.setOnClickListener(BagFragmentClickListener(4, this@BagFragment))
        }

        bagAdapter.onOrderItemLongClickListener = {
            viewModel.onEditPressed()
        }

        // Edit and delete clicks share one handler type, told apart by index 0 and 1.
        bagAdapter.onOrderItemEditClickListener = BagOrderItemClickHandler(0, this)
        // Deleting a single item also needs confirmation; only the remove button removes it.
        bagAdapter.onOrderItemDeleteClickListener = BagOrderItemClickHandler(1, this)

        // The toast presenter is passed in so the view model can show its result as a toast.
        bagAdapter.onRewardRemoveListener = { reward ->
            viewModel.onRemoveRewardClicked(
                messagePresenter = toastMessagePresenter,
                rewardDiscountItem = reward
            )
        }
    }
}
