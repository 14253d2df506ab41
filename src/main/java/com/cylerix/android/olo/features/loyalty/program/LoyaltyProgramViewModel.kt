/*
 * Loads a customer's loyalty info once, when the view model is created, and turns it into a list
 * of rows published through viewState. The init coroutine takes the first emitted active order and
 * looks up loyalty info by the session's customer id or else by the order's contact e-mail. It
 * stores the result, then calls updateViewState(false). updateViewState rebuilds the whole item
 * list from the stored info on every call, so the UI can call it again with true to expand the
 * deals. Any failure while loading is logged and switches the state to Error.
 */
package com.cylerix.android.olo.features.loyalty.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.DealInfo
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.EarnedSpotsHeader
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.NewBalanceHeader
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.RewardInfo
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.SubHeader
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.ViewMoreDeals
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramItem.WelcomeHeader
import com.cylerix.android.olo.features.loyalty.program.model.LoyaltyProgramViewState
import com.cylerix.android.olo.features.loyalty.program.model.LoyaltyProgramViewState.Error
import com.cylerix.android.olo.features.loyalty.program.model.LoyaltyProgramViewState.Success
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.loyalty.CustomerLoyaltyInfo
import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class LoyaltyProgramViewModel(
    val headerType: LoyaltyProgramHeaderType,
    val earnedSpots: Int,
    observeOrderUseCase: ObserveOrderUseCase,
    private val sessionRepository: SessionRepository,
    private val loyaltyRepository: LoyaltyRepository,
    dispatchers: DispatcherProvider,
    val dealsAreSupported: Boolean = false
) : ViewModel() {

    /**
     * Set only by the init coroutine, so calling updateViewState before that coroutine has
     * assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var customerLoyaltyInfo: CustomerLoyaltyInfo

    private val _viewState = MutableLiveData<LoyaltyProgramViewState>()
    val viewState: LiveData<LoyaltyProgramViewState> = _viewState

    init {

        // Catches anything thrown inside the launched coroutine, such as a failed repository call,
        // so the screen shows Error instead of crashing.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Could not load loyalty program details")
            _viewState.value = Error
        }

        viewModelScope.launch(dispatchers.main + exceptionHandler) {

            // Only the first emission is used, so later changes to the order do not reload the
            // loyalty info.
            val activeOrder = observeOrderUseCase
                .flow
                .first()

            val userSession = sessionRepository.getSession()
            val customerId = userSession?.customerId

            // Falls back to the order's contact e-mail when there is no customer id or no info for it
            customerLoyaltyInfo = customerId?.let {
                loyaltyRepository.getLoyaltyInfo(
                    customerId = it,
                    merchantId = activeOrder.order.merchantId
                )
            } ?: loyaltyRepository.getLoyaltyInfoUsingEmail(
                email = activeOrder.contactInfo.email,
                merchantId = activeOrder.order.merchantId
            )

            updateViewState(false)
        }
    }

    fun updateViewState(showAllDeals: Boolean) {
        // A missing session counts as a guest, and only guests get the account benefits layout.
        val isGuest = !sessionRepository.hasSession()
        // A null balance is treated as zero, so every reward with a spotsToRedeem above zero is
        // then disabled.
        val spotsBalance = customerLoyaltyInfo.spotsBalance ?: 0
        _viewState.value = Success(
            accountBenefitsLayoutVisible = isGuest,
            items = mutableListOf<LoyaltyProgramItem>().apply {

                when (headerType) {
                    LoyaltyProgramHeaderType.WELCOME -> add(
                        WelcomeHeader(
                            spotsBalance = spotsBalance
                        )
                    )
                    LoyaltyProgramHeaderType.EARNED_SPOTS -> {
                        // The header is skipped when no spots were earned, so with zero or
                        // negative counts the list begins at the sub-headers.
                        if (earnedSpots > 0) {
                            add(
                                EarnedSpotsHeader(
                                    earnedSpots = earnedSpots
                                )
                            )
                        }
                    }
                    LoyaltyProgramHeaderType.NEW_SPOTS_BALANCE -> add(
                        NewBalanceHeader(
                            spotsBalance = spotsBalance
                        )
                    )
                }

                val deals = customerLoyaltyInfo.deals
                // The deals section appears only when there is at least one deal and the flag is
                // set, and the flag defaults to false.
                if (deals.isNotEmpty() && dealsAreSupported) {
                    add(SubHeader(TextContainer.Res(R.string.olo_deals)))
                    if (showAllDeals) {
                        addAll(deals.map { deal -> DealInfo(deal) })
                    } else {
                        // In the collapsed view, three deals yield the first deal plus one
                        // ViewMoreDeals row, while a single deal yields no ViewMoreDeals row.
                        add(DealInfo(deal = deals.first()))
                        if (deals.size > 1) {
                            add(ViewMoreDeals)
                        }
                    }
                }

                val rewards = customerLoyaltyInfo.rewards
                if (rewards.isNotEmpty()) {
                    add(SubHeader(TextContainer.Res(R.string.olo_rewards)))
                    addAll(
                        rewards.map { reward ->
                            RewardInfo(
                                isEnabled = spotsBalance >= reward.spotsToRedeem,
                                customerSpotsBalance = spotsBalance,
                                reward = reward
                            )
                        }
                    )
                }
            }
        )
    }
}
