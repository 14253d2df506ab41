package com.cylerix.android.olo.screens

import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.Assert.assertTrue

/* The steps that the ordering screen tests share. */

/** Signs in through the welcome screen as alex.rivera@example.com. */
internal fun Device.signIn() {
    launch(MainActivity::class.java)
    tap("@continueWithEmailButton")
    type("@emailEditText", "alex.rivera@example.com")
    tap("@loginButton")
    settle(10000, 3000)
    type("@passwordEditText", "Harbor2024!")
    tap("@loginButton")
    settle(10000, 3000)
}

/**
 * Starts an order at [merchantId] as the consumer app does and waits for the menu: pickup, or with [delivery] a
 * delivery to 120 Maple Avenue, Chicago, IL 60601.
 */
internal fun Device.startOrder(merchantId: String = "1001", delivery: Boolean = false) {
    launch(
        OrderActivity::class.java,
        Intent(app, OrderActivity::class.java)
            .putExtra("merchantId", merchantId).putExtra("startedFromConsumerApp", true),
    )
    if (delivery) {
        tap("@orderDeliveryButton")
        settle(8000, 1500)
        type("Street address", "120 Maple Avenue")
        type("City", "Chicago")
        type("State", "IL")
        type("ZIP code", "60601")
        tap("Continue")
    } else {
        tap("Order pickup")
    }
    settle(8000, 1500)
}

/**
 * At a fixed Wednesday noon, signs in (unless a guest), starts a pickup order at [merchantId] as the consumer app does (a delivery to 120 Maple Avenue
 * with [delivery]), bags [quantity] iced teas and proceeds to checkout.
 */
internal fun Device.bagIcedTeaAndCheckOut(quantity: Int = 1, guest: Boolean = false, delivery: Boolean = false, merchantId: String = "1001") {
    fixClock("2026-06-03T12:00:00-05:00") // a Wednesday noon: both locations are open, whatever the hour the tests run at
    if (!guest) signIn()
    startOrder(merchantId, delivery)
    tap("Iced Tea")
    repeat(quantity - 1) { tap("@menuItemAddonAddOne") }
    tap("@menuItemBagAddToBag")
    tap("@menuViewBag")
    tap("@bagProceedToCheckout")
    settle(6000, 1000)
}

/** From the bag: checks out, pays in cash and submits the order, up to its status. */
internal fun Device.checkOutInCashAndSubmit() {
    tap("@bagProceedToCheckout")
    settle(6000, 1000)
    tap("Cash")
    tap("Continue")
    settle(6000, 1000)
    tap("@continueButton")
    settle(8000, 1500)
}

internal fun Device.shows(text: String) = visibleTexts().any { it.contains(text) }

internal fun Device.assertShows(vararg texts: String) {
    for (text in texts) assertTrue("$text in ${visibleTexts()}", shows(text))
}

/** Posts [json] to the stand-in backend's [path] (its /stub/ controls). */
internal fun Device.post(path: String, json: String) {
    val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(json.toByteArray()) }
    check(c.responseCode == 200) { "$path: ${c.responseCode}" }
}

/** Fixes the stand-in server's clock (the app takes "now" from the merchant). */
internal fun Device.fixClock(now: String) = post("/stub/clock", """{"now": "$now"}""")
