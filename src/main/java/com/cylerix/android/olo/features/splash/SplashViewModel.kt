/*
 * Loads a merchant group when the view model is created and turns it into one screen state for the
 * splash screen, published through viewState. The launched coroutine fetches the group and, only
 * for consumer-app launches, the merchant details used to build an order-limit disclaimer. It then
 * posts a single Success state, or Error if any step throws. merchantGroup is filled only inside
 * that coroutine, and separate extension files reuse the load or patch the posted state.
 */
package com.cylerix.android.olo.features.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.session.SessionRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cylerix.android.olo.isNotZero

class SplashViewModel(
    private val startedFromConsumerApp: Boolean,
    internal val merchantId: String,
    private val merchantRepository: MerchantRepository,
    internal val sessionRepository: SessionRepository,
    private val currencyFormatter: CurrencyFormatter,
    internal val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Written by loadMerchantInfo and by onSessionChanged, which copies the current Success with
     * only the login flag changed.
     */
    internal val _viewState = MutableLiveData<SplashViewState>()
    val viewState: LiveData<SplashViewState>
        get() = _viewState

    /**
     * Unset until getMerchantGroupById returns, so reading it earlier throws.
     */
    internal lateinit var merchantGroup: MerchantGroup

    /**
     * Only ever set to SelectedLocation, and only when startedFromConsumerApp is true.
     */
    private val _state = MutableLiveData<SplashState>()
    val state: LiveData<SplashState>
        get() = _state

    init {
        loadMerchantInfo()
    }

    fun loadMerchantInfo() {
        Timber.d("Loading merchant id $merchantId")

        // If either repository call throws, the screen shows Error and no Success is posted for
        // that attempt.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Could not load data")
            _viewState.value = SplashViewState.Error
        }

        viewModelScope.launch(dispatcherProvider.main + handler) {
            merchantGroup = merchantRepository.getMerchantGroupById(merchantId)

            // This is posted before the disclaimer is built, so observers of state see it before
            // viewState changes.
            if (startedFromConsumerApp) {
                _state.value = SplashState.SelectedLocation
            }

            // Example: a max order of zero or null gives no text, and a non-zero amount with a
            // blank phone gives the no-phone string with the amount only.
            val maxOrderDisclaimerText = if (!startedFromConsumerApp) {
                TextContainer.Empty
            } else {
                val merchant = merchantRepository.getMerchantDetails(merchantId).first()
                val formattedAmount = merchant.maxOrderAmount?.let { order ->
                    if (order.isNotZero()) currencyFormatter.formatShort(order) else null
                }
                when {
                    formattedAmount == null -> TextContainer.Empty
                    merchant.phone.isNotBlank() -> TextContainer.Res(
                        R.string.splash_we_only_accept_orders_up_to_amount,
                        arrayOf(formattedAmount, merchant.phone)
                    )
                    else -> TextContainer.Res(
                        R.string.splash_we_only_accept_orders_up_to_amount_no_phone,
                        arrayOf(formattedAmount)
                    )
                }
            }

            _viewState.value = SplashViewState.Success(
                name = merchantGroup.name,
                backgroundUrl = merchantGroup.backgroundUrl,
                logoUrl = merchantGroup.logoUrl,
                maxOrderDisclaimerText = maxOrderDisclaimerText,
                loginButtonVisible = !sessionRepository.hasSession(),
                progressVisible = false,
                locationsButtonVisible = merchantGroup.merchants.isNotEmpty(),
                // With order pacing, a merchant only counts if some order type still has free slots
                oloAvailable = merchantGroup.merchants.any {
                    // Example: with pickup slots false, no in-house delivery info and DoorDash
                    // slots true, the merchant counts; missing info counts as no slots.
                    if (it.orderPacingEnabled) {
                        listOf(
                            it.inHousePickupOrderTypeInfo,
                            it.inHouseDeliveryOrderTypeInfo,
                            it.doorDashDeliveryOrderTypeInfo
                        ).any { it?.slotsAvailable ?: false }
                    } else {
                        // Without pacing, offering either delivery or pickup is enough.
                        it.hasDelivery || it.hasPickup
                    }
                },
            )
        }
    }
}
