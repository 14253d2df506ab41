/*
 * Either a page load with its host and return URL, or a connection error.
 */
package com.cylerix.android.olo.features.buyegiftcard

sealed class BuyEGiftCardViewState {
    class Loading(val url: String, val baseHost: String, val returnUrl: String) : BuyEGiftCardViewState()
    object ConnectionError : BuyEGiftCardViewState()
}
