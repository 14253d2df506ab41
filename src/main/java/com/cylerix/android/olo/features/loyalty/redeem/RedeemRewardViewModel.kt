/*
 * Drives the confirmation screen for spending loyalty spots on a reward. The constructor args
 * supply the reward's id, name and spot count, and each screen change is a copy of one
 * RedeemRewardViewState pushed through LiveData. A redeem click launches a coroutine in
 * viewModelScope that shows progress, calls the add-reward use case and then asks the navigator to
 * show the redeemed reward. Failures reach a CoroutineExceptionHandler, which maps the two known
 * loyalty exceptions to specific error texts and anything else to an empty description.
 */
package com.cylerix.android.olo.features.loyalty.redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.loyalty.redeem.navigator.RedeemRewardNavigator
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.usecase.order.loyalty.AddRewardToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.loyalty.EmptyBagException
import com.cylerix.mobile.domain.usecase.order.loyalty.NotEnoughSpotsException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class RedeemRewardViewModel(
    private val redeemRewardArgs: RedeemRewardFragmentArgs,
    private val addRewardToOrderUseCase: AddRewardToOrderUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Seeded in init, so the copy calls below always find a value to copy.
     */
    private val _viewState = MutableLiveData<RedeemRewardViewState>()
    val viewState: LiveData<RedeemRewardViewState> = _viewState

    init {
        val spotCount = redeemRewardArgs.requiredSpots
        _viewState.value = RedeemRewardViewState(
            titleText = TextContainer.Res(R.string.olo_redeem_reward_title),
            descriptionText = TextContainer.Res(
                R.string.loyalty_would_you_like_to_use_spots,
                TextContainer.Plural(R.plurals.spots, spotCount, spotCount),
                TextContainer.Value(redeemRewardArgs.rewardName)
            ),
            redeemButtonsVisible = true,
            errorButtonVisible = false,
            progressVisible = false
        )
    }

    /**
     * Hides both button groups whichever way progress is toggled, so no buttons remain visible
     * after a successful redeem.
     */
    private fun setProgressVisible(progressVisible: Boolean) {
        _viewState.value = _viewState.value?.copy(
            progressVisible = progressVisible,
            redeemButtonsVisible = false,
            errorButtonVisible = false
        )
    }

    /**
     * The title has a default but comes before the required description, so callers must pass
     * description by name.
     */
    fun showError(
        title: TextContainer = TextContainer.Res(R.string.loyalty_error_title),
        description: TextContainer
    ) {
        _viewState.value = _viewState.value?.copy(
            titleText = title,
            redeemButtonsVisible = false,
            errorButtonVisible = true,
            descriptionText = description
        )
    }

    fun onRedeemClicked(navigator: RedeemRewardNavigator) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.w(exception, "Could not redeem reward")
            if (exception is NotEnoughSpotsException) {
                showError(description = TextContainer.Res(R.string.loyalty_error_not_enough_spots))
            } else if (exception is EmptyBagException) {
                showError(
                    title = TextContainer.Res(R.string.loyalty_bag_empty),
                    description = TextContainer.Res(R.string.loyalty_error_please_add_items)
                )
            } else {
                showError(description = TextContainer.Empty)
            }
        }
        // The finally block runs before the handler, so on failure progress is cleared first and
        // showError then turns the error button on; the reverse order would hide the error button
        // again.
        viewModelScope.launch(exceptionHandler) {
            try {
                setProgressVisible(true)
                addRewardToOrderUseCase.run(redeemRewardArgs.rewardId)
                navigator.showRewardRedeemed(redeemRewardArgs.rewardName)
            } finally {
                setProgressVisible(false)
            }
        }
    }

}
