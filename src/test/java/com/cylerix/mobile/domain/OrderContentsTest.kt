/*
 * Drives the item and reward use cases against FakeOrderRepository and checks what
 * CurrentOrderWatcher holds afterwards. JUnit creates a fresh instance for each test, so every
 * test starts from a one-item bag holding a Latte and a signed-in session for customer cust-9. The
 * use cases read the order through GetCurrentOrderUseCase and change it through the fake
 * repository. The assertions then read the result back from the shared watcher.
 */
package com.cylerix.mobile.domain

import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile.domain.usecase.order.AddItemToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.EditOrderItemUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveItemsFromOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveRewardDiscountFromOrderUseCase
import com.cylerix.mobile.domain.usecase.order.loyalty.AddRewardToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.loyalty.EmptyBagException
import com.cylerix.mobile.domain.usecase.order.loyalty.LoyaltyException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * What is in the bag: items added, edited and removed, rewards added and removed. Each change
 * must reach the order watcher as the order stands after the change.
 */
class OrderContentsTest {

    private val watcher = CurrentOrderWatcher()
    private val orders = FakeOrderRepository(order(items = listOf(item("a", "Latte"))))
    private val getCurrent = GetCurrentOrderUseCase(orders, FakeMerchantRepository(), FakePaymentRepository())
    private val session = FakeSessionRepository(Session("cust-9", "s-1", "secret"))

    /**
     * Reduces the published order to name and quantity pairs, so the assertions ignore prices and
     * ids.
     */
    private fun publishedItems() = watcher.value.order.items.map { it.name to it.quantity }

    @Test
    fun addedItemReachesTheWatcher() = runBlocking {
        AddItemToOrderUseCase(watcher, getCurrent, orders).run(item("b", "Scone"))

        assertEquals(listOf("Latte" to 1, "Scone" to 1), publishedItems())
    }

    @Test
    fun editedItemReplacesTheOneInTheBag() = runBlocking {
        // The only item in the initial bag, with id a; the copy below keeps that id, which is how
        // the fake finds the item to replace.
        val latte = orders.order!!.items.single()

        EditOrderItemUseCase(watcher, getCurrent, orders).run(latte.copy(quantity = 3))

        assertEquals(listOf("Latte" to 3), publishedItems())
    }

    @Test
    fun removingOneAndThenTheLastItemsLeavesAnEmptyBag() = runBlocking {
        orders.order = order(items = listOf(item("a", "Latte"), item("b", "Scone"), item("c", "Tea")))
        val remove = RemoveItemsFromOrderUseCase(watcher, getCurrent, orders)
        // Destructured in bag order: a, b, c.
        val (latte, scone, tea) = orders.order!!.items

        // The returned order and the watcher must agree, and the remaining items keep their
        // original order.
        assertEquals(listOf(latte, tea), remove.run(listOf(scone)).items)
        assertEquals(listOf("Latte" to 1, "Tea" to 1), publishedItems())

        assertTrue(remove.run(listOf(latte, tea)).items.isEmpty())
        assertTrue(watcher.value.order.items.isEmpty())
    }

    @Test
    fun rewardIsRefusedWithoutASessionOrWithAnEmptyBag() = runBlocking {
        // The bag still holds the Latte here, so the refusal can come only from the missing
        // session.
        val noSession = AddRewardToOrderUseCase(watcher, getCurrent, FakeSessionRepository(), orders)
        val withoutSession = runCatching { noSession.run(7) }.exceptionOrNull()
        assertTrue("$withoutSession", withoutSession is LoyaltyException && withoutSession !is EmptyBagException)

        orders.order = order(items = emptyList())
        val signedIn = AddRewardToOrderUseCase(watcher, getCurrent, session, orders)
        val emptyBag = runCatching { signedIn.run(7) }.exceptionOrNull()
        assertTrue("$emptyBag", emptyBag is EmptyBagException)

        // An empty calls list shows that neither refusal reached addReward on the repository.
        assertTrue("nothing sent: ${orders.calls}", orders.calls.isEmpty())
    }

    @Test
    fun rewardIsAddedForTheSignedInCustomerAndRemovedAgain() = runBlocking {
        AddRewardToOrderUseCase(watcher, getCurrent, session, orders).run(7)

        // reward-7 is the id that the fake gives to reward 7.
        assertEquals(listOf("reward-7"), watcher.value.order.discounts.map(Discount::id))

        val remaining = RemoveRewardDiscountFromOrderUseCase(watcher, getCurrent, orders, session).run("reward-7")

        assertTrue(remaining.discounts.isEmpty())
        assertTrue(watcher.value.order.discounts.isEmpty())
        // Both calls carry the customer id taken from the session.
        assertEquals(listOf("addReward 7 for cust-9", "removeReward reward-7 for cust-9"), orders.calls)
    }
}
