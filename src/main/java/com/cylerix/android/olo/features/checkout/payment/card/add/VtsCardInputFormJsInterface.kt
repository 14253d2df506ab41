/*
 * Lets JavaScript in a WebView card form pass a JSON string to native code. The string is parsed
 * into card details, mapped to a new credit-card payment method and handed to the callback.
 */
package com.cylerix.android.olo.features.checkout.payment.card.add

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.squareup.moshi.Moshi
import timber.log.Timber

class VtsCardInputFormJsInterface(
    val moshi: Moshi,
    val webView: WebView?,
    val onTokenReceived: (PaymentMethod.CreditCard.New?) -> Unit
) {

    @JavascriptInterface
    fun receiveTokenFromJS(payload: String) {
        // Malformed JSON or a missing field throws out of this method and never reaches the
        // callback.
        val cardholderPaymentDetail = moshi.adapter(VirtualTerminalPayload::class.java).fromJson(payload)
        Timber.d("Got payload")
        val cardholderPaymentDetailParsed = cardholderPaymentDetail?.let {
            PaymentMethod.CreditCard.New(
                type = "",
                cardNumber = it.cardNumber,
                exp = it.cardExp,
                zipCode = it.zipCode,
                cardholderName = it.cardholderName,
                token = it.token,
                saveCard = it.saveCard
            )
        }
        // The callback receives null when the payload parsed to null, so receivers must handle
        // that case.
        onTokenReceived.invoke(cardholderPaymentDetailParsed)
    }

}
