/*
 * Drives an order status screen for one order. On creation it loads the order and its merchant
 * once, publishes which tabs to show and optionally fills the rewards section. It then re-fetches
 * the order every 30 seconds and republishes the payment and status details. Each section is
 * exposed as read-only LiveData backed by a mutable one, and all writes happen in coroutines
 * launched on the main dispatcher. historicalOrderInfo is set by the first load and replaced on
 * every refresh, and both button handlers read it, so they rely on that first load having
 * finished.
 */
package com.cylerix.android.olo.features.status

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.checkout.summary.model.PaymentViewState
import com.cylerix.android.olo.features.status.rewards.RewardsViewState
import com.cylerix.android.util.ConsumerAppFeatureChecker
import com.cylerix.android.util.OrderStatusTimeFormatter
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.session.SessionRepository

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber
import com.cylerix.android.olo.getIconForPayments
import com.cylerix.android.olo.getTitleForPayments
import com.cylerix.android.olo.paymentsToEntries

/**
 * orderId is fixed for the life of the model, and every load and refresh re-reads that same order.
 */
class OrderStatusViewModel(
    private val orderId: String,
    private val geocoder: Geocoder,
    private val merchantRepository: MerchantRepository,
    internal val sessionRepository: SessionRepository,
    private val orderRepository: OrderRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val orderStatusTimeFormatter: OrderStatusTimeFormatter,
    private val consumerAppFeatureChecker: ConsumerAppFeatureChecker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    private val _viewState = MutableLiveData<OrderStatusViewState>()
    val viewState = _viewState as LiveData<OrderStatusViewState>

    internal val _tabViewState = MutableLiveData<OrderStatusTabViewState>()
    val tabViewState = _tabViewState as LiveData<OrderStatusTabViewState>

    private val _paymentsViewState = MutableLiveData<PaymentViewState>()
    val paymentsViewState = _paymentsViewState as LiveData<PaymentViewState>

    private val _rewardsViewState = MutableLiveData<RewardsViewState>()
    val rewardsViewState = _rewardsViewState as LiveData<RewardsViewState>

    private val _goToMerchantVisibilityViewState = MutableLiveData<Boolean>()
    val goToMerchantVisibilityViewState =
        _goToMerchantVisibilityViewState as LiveData<Boolean>

    /**
     * Unset until the first getHistoricalOrder call returns. If a button handler reads it earlier,
     * the lateinit access throws inside that handler's coroutine and its exception handler only
     * logs it.
     */
    internal lateinit var historicalOrderInfo: HistoricalOrderInfo

    init {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Error when loading OrderStatus screen")
        }

        // Any exception in this block goes to the handler and is only logged. That includes the
        // first load; a failed refresh pass is logged and polling continues.
        viewModelScope.launch(dispatcherProvider.main + coroutineExceptionHandler) {
            historicalOrderInfo = orderRepository.getHistoricalOrder(orderId)

            // first() takes a single emission from the merchant details flow. This one snapshot is
            // passed to every refresh pass, so the merchant is not fetched again while polling.
            val merchant = merchantRepository.getMerchantDetails(historicalOrderInfo.order.merchantId)
                .first()

            // The when is exhaustive over OrderType, so a new order type needs a branch here and
            // in updateViewState.
            val tab = when (historicalOrderInfo.orderType) {
                OrderType.DELIVERY -> OrderStatusTab.DELIVERY
                OrderType.PICKUP -> OrderStatusTab.PICKUP
            }

            // Tabs are the order-type tab, then REWARDS only when loyalty is enabled, then
            // RECEIPT, and the order-type tab starts selected. For example, a pickup order at a
            // merchant without loyalty gets [PICKUP, RECEIPT].
            _tabViewState.value = OrderStatusTabViewState(
                tabs = listOfNotNull(
                    tab,
                    OrderStatusTab.REWARDS.takeIf {
                        merchant.loyaltyEnabled
                    },
                    OrderStatusTab.RECEIPT
                ),
                selectedTab = tab
            )

            if (merchant.loyaltyEnabled) {
                // A loyalty failure is caught here so it cannot abort the launch before the
                // polling loop starts. The rewards state simply stays unset.
                try {
                    // Loyalty is looked up by the contact email stored on the order, not by the
                    // signed-in session.
                    val loyaltyInfo = loyaltyRepository.getLoyaltyInfoUsingEmail(
                        email = historicalOrderInfo.customerContactInfo.email,
                        merchantId = historicalOrderInfo.order.merchantId
                    )
                    val hasSession = sessionRepository.hasSession()
                    _rewardsViewState.value = RewardsViewState(
                        hasSession = hasSession,
                        earnedSpotsText = if (historicalOrderInfo.order.loyaltyPointsEarned > 0) {
                            // This text is built only for a positive point count. With 3 points,
                            // it is the you_earned string followed by the spots plural for
                            // quantity 3, tinted with colorLoyalty. Zero or less gives Empty.
                            TextContainer.Concat(
                                listOf(
                                    TextContainer.Res(R.string.you_earned),
                                    TextContainer.Colored(
                                        colorAttrRes = R.attr.colorLoyalty,
                                        container = TextContainer.Plural(
                                            resId = R.plurals.spots,
                                            quantity = historicalOrderInfo.order.loyaltyPointsEarned,
                                            args = listOf(historicalOrderInfo.order.loyaltyPointsEarned)
                                        )
                                    )
                                )
                            )
                        } else {
                            TextContainer.Empty
                        },
                        newBalance = if (hasSession) {
                            // Signed-in users see the new-balance label, and everyone else sees
                            // the earned-spots label.
                            TextContainer.Res(R.string.your_new_balance)
                        } else {
                            TextContainer.Res(R.string.loyalty_you_earned_spots)
                        },
                        spotsBalance = loyaltyInfo.spotsBalance ?: 0
                    )
                } catch (e: Exception) {
                    Timber.w(e, "Error while getting loyalty info on order status screen")
                }
            }

            // Refresh the order status every 30 seconds
            while (true) {
                try {
                    // This is recomputed on every pass, so signing in or out while the screen is
                    // open shows or hides the go-to-merchant option within one interval.
                    _goToMerchantVisibilityViewState.value = consumerAppFeatureChecker.hasConsumerAppFeature && sessionRepository.hasSession()
                    updateViewState(merchant)
                } catch (e: Exception) {
                    Timber.w(e, "Error while refreshing order status")
                }
                // delay is cancellable, so the endless loop stops when viewModelScope is cancelled
                // as the model is cleared.
                delay(TimeUnit.SECONDS.toMillis(30))
            }
        }
    }

    fun onCallButtonClicked(navigator: OrderStatusNavigator) {
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Error when calling merchant")
        }) {
            // Merchant details are fetched again here instead of reusing the snapshot from init.
            val merchant = merchantRepository.getMerchantDetails(historicalOrderInfo.order.merchantId)
                .first()

            // ActivityNotFoundException is not caught here, so a device with no dialer lands in
            // the exception handler above and is only logged.
            navigator.activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("tel:${merchant.phone}"))
            )
        }
    }

    fun onGetDirectionsClicked(navigator: OrderStatusNavigator) {
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Error when opening directions")
        }) {
            merchantRepository.getMerchantDetails(
                historicalOrderInfo.order.merchantId
            ).first()
                .apply {
                    val geoPoint = addressGeometry.location
                    val merchantName = orgName
                    // Locale.ENGLISH keeps a dot as the decimal separator, and %f gives six
                    // decimals. For example, 40.5 and -73.9 become "40.500000,-73.900000".
                    val coordinates = String.format(
                        Locale.ENGLISH,
                        "%f,%f", geoPoint.latitude, geoPoint.longitude
                    )
                    // Prefer Google Maps navigation, fall back to any app handling geo URIs
                    try {
                        val navigation = Uri.parse(
                            "google:navigation:q=$coordinates($merchantName)"
                        )
                        navigator.activity.startActivity(
                            Intent(Intent.ACTION_VIEW, navigation)
                        )
                    } catch (e: ActivityNotFoundException) {
                        // The 0,0 center with a q query asks the map app to search the
                        // coordinates, labelled with the merchant name in parentheses.
                        val geoLocation = Uri.parse("geo:0,0?q=$coordinates($merchantName)")
                        navigator.activity.startActivity(
                            Intent(Intent.ACTION_VIEW, geoLocation)
                        )
                    }
                }
        }
    }

    /**
     * This runs on each polling pass. It re-fetches the order and publishes payments before the
     * main view state, so if a later call throws, payments are already updated while the status
     * view keeps its previous value.
     */
    private suspend fun updateViewState(
        merchant: Merchant
    ) {
        historicalOrderInfo = orderRepository.getHistoricalOrder(orderId)

        val pastOrder = historicalOrderInfo.order

        _paymentsViewState.value = PaymentViewState(
            icon = getIconForPayments(pastOrder.payments),
            titleText = getTitleForPayments(pastOrder.payments),
            entries = paymentsToEntries(pastOrder.payments, currencyFormatter)
        )

        val orderTypeDetails = merchantRepository.getOrderTypeDetails(
            merchantId = merchant.merchantId,
            orderTypeId = pastOrder.orderTypeId
        )

        // An address is geocoded only when the order has a delivery address, so pickup orders
        // leave the user point null.
        val geoPoint = historicalOrderInfo.deliveryAddress?.let { address ->
            geocoder.getGeoPointFromAddress(address)
        }

        // The time estimate uses the third-party estimated delivery time when present and falls
        // back to the order time. Both are shifted into the merchant's zone and formatted against
        // merchant.currentTime from the snapshot.
        _viewState.value = OrderStatusViewState(
            warningMessage = when (pastOrder.thirdPartyDeliveryInfo?.canceledByCode) {
                // Missing third-party info and an empty code both mean no warning. Any other
                // unlisted non-empty code falls through to the generic cancelled text.
                null, "" -> TextContainer.Empty
                "MERCHANT" -> TextContainer.Res(
                    R.string.order_status_cancelled_by_merchant,
                    merchant.orgName
                )
                "PROVIDER-REJECT", "PROVIDER" -> TextContainer.Res(R.string.order_status_cancelled_by_doordash)
                else -> TextContainer.Res(R.string.order_status_cancelled_generic)
            },
            merchantMessage = orderTypeDetails.customerMessage,
            merchantGeoPoint = merchant.addressGeometry.location,
            userGeoPoint = geoPoint,
            addressTagText = when (historicalOrderInfo.orderType) {
                // Delivery orders show a fixed label, while pickup orders show the merchant's name
                // as the address tag.
                OrderType.DELIVERY -> TextContainer.Res(R.string.delivery)
                OrderType.PICKUP -> TextContainer.Value(merchant.name)
            },
            address = when (historicalOrderInfo.orderType) {
                OrderType.DELIVERY -> historicalOrderInfo.deliveryAddress.toString()
                // Pickup orders show the store location's address rather than a customer address.
                OrderType.PICKUP -> historicalOrderInfo.location.address.toString()
            },
            orderTimeEstimation = orderStatusTimeFormatter.format(
                orderTime = pastOrder.thirdPartyDeliveryInfo?.estimatedDeliveryDateTime?.withZoneSameInstant(
                    merchant.currentTime.zone
                ) ?: pastOrder.orderDateTime.withZoneSameInstant(merchant.currentTime.zone),
                now = merchant.currentTime
            ),
            note = pastOrder.notes,
            contactInfo = historicalOrderInfo.customerContactInfo.toString(),
            total = currencyFormatter.format(pastOrder.displayTotalAmount),
            trackingUrl = pastOrder.thirdPartyDeliveryInfo?.trackingUrl
        )
    }

    companion object
}
