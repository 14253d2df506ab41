/*
 * Loads offer details for the screen's navigation arguments into LiveData and handles joining the
 * offer's merchant. getOfferDetails runs the use case on the main dispatcher and publishes the
 * result to offerData. onJoinMerchantClicked reads that published state, joins the merchant,
 * refreshes its deals and reloads the details, with joinMerchantProgress set to true around the
 * work. A join therefore acts only after offerData holds a value with a merchantId.
 */
package com.cylerix.mobile.android.offerdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.consumer.domain.MembershipAddEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.analytics.OfferDetailsScreen
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.offerdetails.data.OfferDetailViewState
import com.cylerix.mobile.android.offerdetails.usecase.GetOfferDetailUseCase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException

class OfferDetailViewModel(
  private val offerDetailsArgs: OfferDetailFragmentArgs,
  private val getOfferDetailUseCase: GetOfferDetailUseCase,
  private val merchantRepository: MerchantRepository,
  private val analyticsTracker: AnalyticsTracker,
  private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

  private val _offerData = MutableLiveData<OfferDetailViewState>()
  val offerData: LiveData<OfferDetailViewState> = _offerData

  private val _joinMerchantProgress = MutableLiveData<Boolean>()
  val joinMerchantProgress: LiveData<Boolean> = _joinMerchantProgress

  init {
    analyticsTracker.trackScreen(OfferDetailsScreen)
  }

  fun getOfferDetails(messagePresenter: MessagePresenter) {

    // Only unknown-host and refused-connection failures reach the user; any other error is just
    // logged, and offerData keeps its previous value.
    val handler = CoroutineExceptionHandler { _, e ->
      Timber.w(e, "Error while getting offer details")
      when (e) {
        is UnknownHostException, is ConnectException -> {
          messagePresenter.showMessage(R.string.error_no_internet_offers)
        }
      }
    }
    viewModelScope.launch(dispatcherProvider.main + handler) {
      _offerData.value = getOfferDetailUseCase.run(offerDetailsArgs.offerId, offerDetailsArgs.offerType)
    }
  }

  @Suppress("TooGenericExceptionCaught")
  fun onJoinMerchantClicked(messagePresenter: MessagePresenter) {
    viewModelScope.launch {
      try {
        analyticsTracker.trackEvent(MembershipAddEvent(SOURCE))
        _joinMerchantProgress.value = true
        val offerDetails = offerData.value
        val merchantId = offerDetails?.merchantId
        // If the details have not loaded yet or carry no merchantId, the click only tracks the
        // event and briefly sets progress to true.
        if (offerDetails != null && merchantId != null) {
          merchantRepository.joinMerchant(merchantId)
          refreshMerchantDeals(merchantId)
          // This launches a separate coroutine, so its errors go to getOfferDetails' handler
          // rather than this catch, and progress may clear before the reload finishes.
          getOfferDetails(messagePresenter)
        }
      } catch (exception: Exception) {
        when (exception) {
          is UnknownHostException, is ConnectException -> {
            messagePresenter.showMessage(R.string.error_no_internet_features)
          }
          else -> {
            messagePresenter.showMessage(R.string.error_joining_merchant)
          }
        }
      } finally {
        _joinMerchantProgress.value = false
      }
    }
  }

  /**
   * Collects the repository's merchant flow to completion and ignores what it emits, so any effect
   * comes from collecting the flow itself; it suspends until that flow completes.
   */
  suspend fun refreshMerchantDeals(merchantId: String) {
    merchantRepository.getMerchantById(merchantId).collect()
  }

  companion object {
    private const val SOURCE = "offer_details"
  }
}
