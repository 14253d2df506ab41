package com.cylerix.android.olo.screens

import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import com.cylerix.android.olo.features.checkout.payment.card.add.VtsCardInputFormJsInterface
import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Issue 11, job 3: saved card, gift card (applied, removed, not found, short of the total), cash, a new card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaymentTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Signs in (unless a guest), starts a pickup order at 1001 as the consumer app does, bags [quantity] iced teas and proceeds to checkout. */
    private fun bagIcedTeaAndCheckOut(quantity: Int = 1, guest: Boolean = false) {
        if (!guest) {
            device.launch(MainActivity::class.java)
            device.tap("@continueWithEmailButton")
            device.type("@emailEditText", "alex.rivera@example.com")
            device.tap("@loginButton")
            device.settle(10000, 1500)
            device.type("@passwordEditText", "Harbor2024!")
            device.tap("@loginButton")
            device.settle(10000, 1500)
        }
        device.launch(
            OrderActivity::class.java,
            Intent(device.app, OrderActivity::class.java)
                .putExtra("merchantId", "1001").putExtra("startedFromConsumerApp", true),
        )
        device.tap("Order pickup")
        device.settle(8000, 1000)
        device.tap("Iced Tea")
        repeat(quantity - 1) { device.tap("@menuItemAddonAddOne") }
        device.tap("@menuItemBagAddToBag")
        device.tap("@menuViewBag")
        device.tap("@bagProceedToCheckout")
        device.settle(6000, 1000)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun assertShows(vararg texts: String) {
        for (text in texts) assertTrue("$text in ${device.visibleTexts()}", shows(text))
    }

    private fun applyGiftCard(number: String) {
        device.type("@giftCardNumberEditText", number)
        (device.find("@giftCardNumberEditText") as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
        device.settle(4000, 1000)
    }

    @Test
    fun savedCardAndGiftCardAppliedRemovedOrNotFound() {
        bagIcedTeaAndCheckOut()
        assertShows("Card...1111")

        applyGiftCard("6000123456789012")
        assertShows("\$25.00")
        device.tap("@removeGiftCardButton")
        assertShows("Apply")
        assertFalse(shows("\$25.00"))

        applyGiftCard("6000000000000000")
        assertShows("Invalid gift card number")

        device.tap("Continue")
        device.settle(6000, 1000)
        assertShows("Pay with credit card", "Card...1111")
    }

    @Test
    fun giftCardShortOfTheTotalAsksForTheRest() {
        bagIcedTeaAndCheckOut(quantity = 10, guest = true)
        device.type("@firstNameEditText", "Jamie")
        device.type("@lastNameEditText", "Lee")
        device.type("@emailEditText", "jamie.lee@example.com")
        device.type("@phoneNumberEditText", "3125550123")
        device.tap("@createAccountCheckBox") // a guest only
        device.tap("Continue")
        device.settle(6000, 1000)

        applyGiftCard("6000123456789012")
        assertShows("You are still missing $")
        assertFalse(device.find("Continue").isEnabled)
    }

    @Test
    fun payWithCash() {
        bagIcedTeaAndCheckOut()
        device.tap("Cash")
        device.tap("Continue")
        device.settle(6000, 1000)
        assertShows("Pay with cash")
    }

    @Test
    fun newCardFromTheCardEntryPage() {
        bagIcedTeaAndCheckOut()
        device.tap("@useAnotherCardButton")
        val webView = device.find("@webView") as WebView
        val bridge = shadowOf(webView).getJavascriptInterface("androidJSHandler") as VtsCardInputFormJsInterface

        val card = """{"cardNumber":"5555555555554444","cardExp":"12/30","cvv":"123","zipCode":"60601",""" +
            """"cardholderName":"Alex Rivera","saveCard":false}"""
        val request = Request.Builder()
            .url(device.server.baseUrl() + "/api/v1/nmi_terminal/olo_payments/1001/tokenize")
            .post(card.toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        bridge.receiveTokenFromJS(token)
        device.settle(4000, 1000)
        assertShows("4444")
    }
}
