/*
 * Checks two price calculations: totalPrice of an order item with nested modifier and sub-item
 * groups, and the receipt lines that OrderPriceListItem.from builds from a historical order. The
 * private builders at the end make each modifier, group and sub-item from a name, a price string
 * and picked flags. That lets the first test choose which parts are picked and compare against a
 * sum worked out by hand. The second test fixes every server amount and payment, so each expected
 * line and its position can be traced to one field.
 */
package com.cylerix.mobile.domain

import com.cylerix.android.olo.features.common.model.OrderPriceListItem
import com.cylerix.android.olo.features.common.model.OrderPriceListItem.RewardDiscountValueName
import com.cylerix.android.olo.features.common.model.OrderPriceListItem.SimpleValueName
import com.cylerix.android.olo.features.common.model.OrderPriceListItem.SimpleValueRes
import com.cylerix.android.olo.features.common.model.OrderPriceListItem.TotalValue
import com.cylerix.android.olo.totalPrice
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import com.cylerix.mobile.domain.menu.ModifierChoiceOptionId
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.ModifierGroupItemId
import com.cylerix.mobile.domain.menu.ModifierId
import com.cylerix.mobile.domain.menu.ModifierOptionId
import com.cylerix.mobile.domain.menu.ModifierSpecialGroupId
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.menu.SubItemsSpecialGroupId
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderItemModifierOption
import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.mobile.domain.order.Surcharge
import com.cylerix.mobile.domain.order.Tax
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import com.cylerix.mobile.domain.payment.OrderPayment
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Prices as the bag and the receipt show them. */
class OrderTotalsTest {

    /**
     * Worked sum: 0.50 from the oat option, 0.25 from the hot choice list price and 1.50 + 0.20
     * from the cookie add 2.45 to 5.00, giving 7.45 per unit and 14.90 for two. compareTo is used
     * because BigDecimal equals also compares scale.
     */
    @Test
    fun itemPriceAddsOnlyPickedGroupsModifiersAndSubItemsThenMultipliesByQuantity() {
        // The syrup, shot, iced, muffin and bagel prices must all be left out, since each sits in
        // an unpicked modifier, group or sub-item.
        val latte = item("a", "Latte", price = "5.00", quantity = 2).copy(
            modifiersGroups = listOf(
                // Picked group, options priced: only the picked option of the picked modifier (0.50).
                modifierGroup(
                    picked = true, choiceList = false,
                    modifier("oat", picked = true, options = listOf(option("0.50", true), option("0.75", false))),
                    modifier("syrup", picked = false, options = listOf(option("1.00", true))),
                ),
                // Group not picked: nothing counts.
                modifierGroup(
                    picked = false, choiceList = false,
                    modifier("shot", picked = true, options = listOf(option("2.00", true))),
                ),
                // Picked choice list: the picked modifier's choice list price (0.25).
                modifierGroup(
                    picked = true, choiceList = true,
                    modifier("hot", picked = true, choiceListPrice = "0.25"),
                    modifier("iced", picked = false, choiceListPrice = "9.00"),
                ),
            ),
            subItemsGroups = listOf(
                // Picked sub-item with its own picked option: 1.50 + 0.20.
                subItemGroup(
                    picked = true,
                    subItem(
                        "cookie", "1.50", picked = true,
                        modifierGroup(
                            picked = true, choiceList = false,
                            modifier("warm", picked = true, options = listOf(option("0.20", true))),
                        ),
                    ),
                    subItem("muffin", "3.00", picked = false),
                ),
                subItemGroup(picked = false, subItem("bagel", "4.00", picked = true)),
            ),
        )

        // (5.00 + 0.50 + 0.25 + 1.70) x 2
        assertEquals(0, BigDecimal("14.90").compareTo(latte.totalPrice))
    }

    @Test
    fun receiptListsTheServersAmountsInOrderWithTipsAndTotalFromThePayments() {
        // The amounts agree with each other: 23.00 less the 3.00 reward gives the 20.00 subtotal,
        // and the card's 15.60 plus 3.00 of tip gives its 18.60.
        val receipt = HistoricalOrder(
            merchantId = "1001", id = "order-1", orderNumber = "1", items = emptyList(), orgId = "501",
            locationId = "1001", name = "", orderTypeId = "pickup-1", orderTypeName = "Pickup",
            gratuity = BigDecimal("2.00"),
            discounts = listOf(Discount("reward-7", "Free drink", BigDecimal("-3.00"))),
            preDiscountSubtotal = BigDecimal("23.00"),
            postDiscountSubtotal = BigDecimal("20.00"),
            displayTotalAmount = BigDecimal("25.60"),
            displayTaxes = listOf(Tax("Sales tax", BigDecimal("1.60"))),
            surcharges = listOf(
                Surcharge("Delivery fee", BigDecimal("1.00"), taxable = false),
                Surcharge("Service fee", BigDecimal("1.00"), taxable = true),
            ),
            loyaltyPointsEarned = 0, thirdPartyDeliveryInfo = null, tableNumber = null, checkId = null,
            payments = listOf(
                OrderPayment.GiftCard("gift", BigDecimal("10.00"), BigDecimal.ZERO, BigDecimal("10.00"), "...4567"),
                OrderPayment.CreditCard(
                    "card", BigDecimal("15.60"), BigDecimal("3.00"), BigDecimal("18.60"), "Visa...1111", "Visa",
                ),
            ),
            balanceDueAmount = BigDecimal.ZERO, contactInfo = ContactInfo(), loyaltyId = null,
            orderDateTime = at(10, 12, 0), notes = "",
        )

        // The expected order puts the taxable surcharge first, then subtotal, reward, non-taxable
        // surcharge, gratuity, tax, tip and total. The tip of 3.00 is 0 + 3.00 from the two
        // payments. The total of 28.60 is 10.00 + 18.60, which equals the 25.60 display total plus
        // that tip. The 23.00 pre-discount subtotal does not appear.
        assertEquals(
            listOf(
                SimpleValueName("Service fee", BigDecimal("1.00")),
                SimpleValueRes(R.string.subtotal, BigDecimal("20.00")),
                RewardDiscountValueName("reward-7", "Free drink", BigDecimal("-3.00")),
                SimpleValueName("Delivery fee", BigDecimal("1.00")),
                SimpleValueRes(R.string.gratuity, BigDecimal("2.00")),
                SimpleValueName("Sales tax", BigDecimal("1.60")),
                SimpleValueRes(R.string.tip, BigDecimal("3.00")),
                TotalValue(R.string.total, BigDecimal("28.60")),
            ),
            OrderPriceListItem.from(receipt),
        )
    }

    /**
     * The option id is built from its price, so two options with the same price share an id.
     */
    private fun option(price: String, picked: Boolean) =
        OrderItemModifierOption(ModifierOptionId("o-$price"), "Option $price", BigDecimal(price), picked)

    /**
     * choiceListPrice defaults to 0, so it adds nothing wherever it is counted.
     */
    private fun modifier(
        name: String,
        picked: Boolean,
        options: List<OrderItemModifierOption> = emptyList(),
        choiceListPrice: String = "0",
    ) = OrderItemModifier(
        ModifierId(name), name, ModifierGroupItemId("gi-$name"), BigDecimal(choiceListPrice),
        ModifierChoiceOptionId("c-$name"), false, picked, options,
    )

    /**
     * The group id comes from the first modifier's name, so at least one modifier must be passed
     * or first throws NoSuchElementException.
     */
    private fun modifierGroup(picked: Boolean, choiceList: Boolean, vararg modifiers: OrderItemModifier) =
        OrderItemModifierGroup(
            ModifierGroupId("mg-${modifiers.first().name}"), "Group", picked, choiceList, false,
            ModifierSpecialGroupId("sg"), modifiers.toMutableList(),
        )

    /**
     * Quantity is fixed at 1, and the given modifier groups go in as the last argument.
     */
    private fun subItem(name: String, price: String, picked: Boolean, vararg groups: OrderItemModifierGroup) =
        OrderSubItem(
            name, MenuItemId("m-$name"), MenuItemLocationId("ml-$name"), name, BigDecimal(price), 1, picked,
            emptyList(), groups.toList(),
        )

    /**
     * As in modifierGroup, the id comes from the first entry, so an empty vararg throws.
     */
    private fun subItemGroup(picked: Boolean, vararg subItems: OrderSubItem) =
        OrderSubItemGroup(
            SubItemsGroupId("s-${subItems.first().name}"), SubItemsSpecialGroupId("ss"), "Sides", false, picked,
            subItems.toMutableList(),
        )
}
