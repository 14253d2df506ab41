/*
 * Checks that each kind of payment method set on an order comes back as the same kind when the
 * current order is read again. A RemoteOrderRepository is built over SharedPreferences in
 * Robolectric's application, with a network service that fails on any call.
 * SetOrderPaymentMethodUseCase writes through that repository, and the test reads each result from
 * the CurrentOrderWatcher passed to it. Each step sets one method and reads the watcher, so every
 * assertion sees only the method set just before it.
 */
package com.cylerix.mobile.domain

import android.app.Application
import android.content.Context
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.BillingAddress
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentType
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.payment.SetOrderPaymentMethodUseCase
import com.cylerix.olo.data.network.service.OloMerchantRestService
import com.cylerix.olo.data.network.util.OloNetworkErrorParser
import com.cylerix.olo.data.persistant.OrderPreferenceStore
import com.cylerix.olo.data.persistant.preference.AndroidPreferenceStore
import com.cylerix.olo.data.repository.RemoteOrderRepository
import com.cylerix.olo.data.util.ChannelProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * The payment method chosen at checkout is stored by the real order repository in the app's
 * preferences and must come back, as the same payment type, in the current order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentTypeRoundTripTest {

    @Test
    fun everyPaymentTypeReadsBackAsTheSameType() = runBlocking {
        // The proxied service throws AssertionError for every method, including toString, equals
        // and hashCode, which a Proxy also routes to its handler, so the test fails if storing or
        // reading the payment reaches the service.
        val orders = RemoteOrderRepository(
            noNetwork(),
            OrderPreferenceStore(
                AndroidPreferenceStore(
                    RuntimeEnvironment.getApplication().getSharedPreferences("olo", Context.MODE_PRIVATE)
                )
            ),
            OloNetworkErrorParser(Moshi.Builder().build()),
            object : ChannelProvider {
                override val channel = "android"
            },
        )
        // An order already started (total 25.00): its ids are stored and the server's copy cached.
        orders.updateOrderMeta("1001", "order-1", OrderTime(true, at(10, 12, 20)), OrderType.PICKUP)
        // With a total of 25.00, the gift card balance of 30.00 below covers the order, and 10.00
        // leaves 15.00 uncovered; these are the two cards named full and short.
        orders.cachedOrder = order(total = "25.00")

        val savedVisa = PaymentMethod.CreditCard.Saved(7, "Visa", "1111", "12/27", "Alex Rivera", BillingAddress(), true)
        val payments = FakePaymentRepository(
            saved = listOf(savedVisa),
            giftCardBalances = mapOf("6006491234567890" to BigDecimal("30.00"), "6006499999999999" to BigDecimal("10.00")),
        )
        val watcher = CurrentOrderWatcher()
        // GetCurrentOrderUseCase shares the repository and the payments object with the setter, so
        // reading back goes through the same stored preferences.
        val setPayment = SetOrderPaymentMethodUseCase(
            watcher, orders, payments, GetCurrentOrderUseCase(orders, FakeMerchantRepository(), payments),
        )
        val newCard = PaymentMethod.CreditCard.New("Visa", "4242", "01/28", "60601", "Alex Rivera", "tok_1", false)
        val fullGiftCard = PaymentMethod.GiftCard("6006491234567890", BigDecimal("30.00"))
        val shortGiftCard = PaymentMethod.GiftCard("6006499999999999", BigDecimal("10.00"))

        setPayment.run(savedVisa)
        val card = watcher.value.paymentMethod
        // Only the subtype and id are compared, so other fields of the read-back card may differ
        // from savedVisa without failing.
        assertTrue("saved card read back as $card", card is PaymentMethod.CreditCard.Saved && card.id == 7)

        setPayment.run(fullGiftCard)
        assertEquals(fullGiftCard, watcher.value.paymentMethod)

        setPayment.run(newCard)
        val draft = watcher.value.paymentMethod
        // A new card is matched on its subtype and its token, the one field that ties the
        // read-back draft to newCard here.
        assertTrue("new card read back as $draft", draft is PaymentMethod.CreditCard.New && draft.token == "tok_1")

        setPayment.run(PaymentMethod.Cash)
        // Cash is checked through its payment type alone.
        assertEquals(PaymentType.CASH, watcher.value.paymentMethod?.paymentType)

        // A gift card short of the total is paid together with the card.
        setPayment.run(PaymentMethod.Mixed(savedVisa, shortGiftCard))
        val mixed = watcher.value.paymentMethod
        // The mixed method must keep both parts: the gift card equal to shortGiftCard and the card
        // with the saved id 7.
        assertTrue("mixed payment read back as $mixed", mixed is PaymentMethod.Mixed && mixed.giftCard == shortGiftCard && mixed.creditCard.id == 7)
    }

    /** The order's payment lives on the device: nothing here may reach the server. */
    private fun noNetwork() = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(OloMerchantRestService::class.java)
    ) { _, method, _ -> throw AssertionError("no server call expected: ${method.name}") } as OloMerchantRestService
}
