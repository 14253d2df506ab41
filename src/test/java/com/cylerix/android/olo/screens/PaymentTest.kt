/*
 * Bags an iced tea through a shared helper and exercises the payment step. It covers a saved card,
 * gift cards that apply, are removed or are not found, a gift card that cannot cover a larger
 * guest order, cash, and a card added through the card entry web page. The new card is tokenized
 * by calling the stub server's tokenize endpoint with OkHttp, and the token is handed to the
 * page's JavaScript bridge as the page would hand it, since no page script runs here.
 */
package com.cylerix.android.olo.screens

import android.webkit.WebView
import com.cylerix.android.olo.features.checkout.payment.card.add.VtsCardInputFormJsInterface
import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** Saved card, gift card (applied, removed, not found, short of the total), cash, a new card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaymentTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** As a user does: types the number, then taps the Apply that the field shows. */
    private fun applyGiftCard(number: String) {
        device.type("@giftCardNumberEditText", number)
        device.tap("Apply")
        device.settle(4000, 1000)
    }

    @Test
    fun savedCardAndGiftCardAppliedRemovedOrNotFound() {
        device.bagIcedTeaAndCheckOut()
        device.assertShows("Card...1111", "Use another card", "Gift card")

        applyGiftCard("600012345678")
        device.assertShows("\$25.00")
        // The applied card shows its balance and a remove button; removing it brings Apply back
        // and hides the balance.
        assertNotNull(device.art("@removeGiftCardButton"))
        device.tap("@removeGiftCardButton")
        device.assertShows("Apply")
        assertFalse(device.shows("\$25.00"))

        // An unknown number shows an error, and Continue still leads to card payment with the
        // saved card.
        applyGiftCard("600000000000")
        device.assertShows("Invalid gift card number")

        device.tap("Continue")
        device.settle(6000, 1000)
        device.assertShows("Pay with credit card", "Card...1111")
    }

    @Test
    fun giftCardShortOfTheTotalAsksForTheRest() {
        // Ten iced teas ordered as a guest, so the same $25.00 gift card falls short and part of
        // the total is still owed.
        device.bagIcedTeaAndCheckOut(quantity = 10, guest = true)
        device.type("@firstNameEditText", "Jamie")
        device.type("@lastNameEditText", "Lee")
        device.type("@emailEditText", "jamie.lee@example.com")
        device.type("@phoneNumberEditText", "3125550123")
        device.tap("@createAccountCheckBox") // a guest only
        device.tap("Continue")
        device.settle(6000, 1000)

        applyGiftCard("600012345678")
        device.assertShows("You are still missing $")
        // Continue stays disabled while part of the total is unpaid.
        assertFalse(device.find("Continue").isEnabled)
    }

    @Test
    fun payWithCash() {
        device.bagIcedTeaAndCheckOut()
        device.tap("Cash")
        device.tap("Continue")
        device.settle(6000, 1000)
        device.assertShows("Pay with cash")
    }

    @Test
    fun newCardFromTheCardEntryPage() {
        device.bagIcedTeaAndCheckOut()
        device.tap("Use another card")
        val webView = device.find("@webView") as WebView
        // The bridge is fetched by the name the page calls and cast to the app's interface class;
        // the cast throws if another object is registered under that name.
        val bridge = shadowOf(webView).getJavascriptInterface("androidJSHandler") as VtsCardInputFormJsInterface

        val card = """{"cardNumber":"5555555555554444","cardExp":"12/30","cvv":"123","zipCode":"60601",""" +
            """"cardholderName":"Alex Rivera","saveCard":false}"""
        val request = Request.Builder()
            .url(device.server.baseUrl() + "/api/v1/nmi_terminal/olo_payments/1001/tokenize")
            .post(card.toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response, a missing body throws on the double bang, and the whole body is
        // passed on as the token.
        val token = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        bridge.receiveTokenFromJS(token)
        device.settle(4000, 1000)
        // The new card's last four digits appear on the payment screen.
        device.assertShows("4444")
    }
}
