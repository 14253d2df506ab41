package com.cylerix.android.olo.screens

import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.Assert.assertTrue

/* The steps that the checkout, payment, status and loyalty tests share. */

/** Signs in (unless a guest), starts a pickup order at 1001 as the consumer app does, bags [quantity] iced teas and proceeds to checkout. */
internal fun Device.bagIcedTeaAndCheckOut(quantity: Int = 1, guest: Boolean = false) {
    if (!guest) {
        launch(MainActivity::class.java)
        tap("@continueWithEmailButton")
        type("@emailEditText", "alex.rivera@example.com")
        tap("@loginButton")
        settle(10000, 1500)
        type("@passwordEditText", "Harbor2024!")
        tap("@loginButton")
        settle(10000, 1500)
    }
    launch(
        OrderActivity::class.java,
        Intent(app, OrderActivity::class.java)
            .putExtra("merchantId", "1001").putExtra("startedFromConsumerApp", true),
    )
    tap("Order pickup")
    settle(8000, 1000)
    tap("Iced Tea")
    repeat(quantity - 1) { tap("@menuItemAddonAddOne") }
    tap("@menuItemBagAddToBag")
    tap("@menuViewBag")
    tap("@bagProceedToCheckout")
    settle(6000, 1000)
}

internal fun Device.shows(text: String) = visibleTexts().any { it.contains(text) }

internal fun Device.assertShows(vararg texts: String) {
    for (text in texts) assertTrue("$text in ${visibleTexts()}", shows(text))
}
