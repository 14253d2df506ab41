/*
 * Builds the purchase page URL once and publishes it as a Loading view state, both at construction
 * and on every retry.
 */
package com.cylerix.android.olo.features.buyegiftcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.URL

class BuyEGiftCardViewModel(
    orgId: String,
    merchantId: String,
    eGiftCardsBaseUrl: String,
) : ViewModel() {

    internal val _viewState = MutableLiveData<BuyEGiftCardViewState>()
    val viewState: LiveData<BuyEGiftCardViewState> = _viewState

    /**
     * A trailing slash is removed from the base first, so a base "B/" with org "o" and merchant
     * "m" gives "B/o/m?returnUrl=" followed by RETURN_URL.
     */
    private val url = String.format("%1s/%2s/%3s?returnUrl=%4s", eGiftCardsBaseUrl.removeSuffix("/"), orgId, merchantId, RETURN_URL)

    init {
        startLoading()
    }

    fun startLoading() {
        // java.net.URL throws MalformedURLException if the base URL has no recognised protocol.
        val baseHost = URL(url).host
        _viewState.value = BuyEGiftCardViewState.Loading(url, baseHost, RETURN_URL)
    }

    companion object {
        private const val RETURN_URL = "spotonwebview://dismiss"
    }
}
