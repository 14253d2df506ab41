/*
 * Top-level helpers for the ordering screens. They place merchant and location markers and move
 * the camera on a map, and they turn payments into icons, titles and label/amount rows. Most of
 * the code works on a tree of order items, where each item holds sub-item groups and modifier
 * groups and sub-items nest further. The copy functions rebuild that tree with new lists at each
 * level, the finders walk it level by level, and the pricing adds the costs of picked groups
 * before multiplying by quantity. Several lookups use first, which throws NoSuchElementException
 * when no element matches.
 */
package com.cylerix.android.olo

import android.content.Context
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.Marker
import com.google.android.libraries.maps.model.MarkerOptions
import com.cylerix.android.olo.android.CategoryIconBitmapDecorator
import com.cylerix.android.view.MapViewHolder
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.OrderTypeInfo
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.RequestBody
import okio.Buffer
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.getSupertype
import android.content.res.Resources
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderItemModifierOption
import com.cylerix.mobile.domain.payment.OrderPayment
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * A null body gives an empty string; otherwise the body is written into an okio Buffer and read
 * back as UTF-8 text.
 */
fun bodyToString(body: RequestBody?): String =
    if (body == null) {
        ""
    } else {
        val buffer = Buffer()
        body.writeTo(buffer)
        buffer.readUtf8()
    }

fun GoogleMap.addMerchantMapMarker(
    context: Context,
    merchantGeoPoint: GeoPoint,
    selected: Boolean = false,
    id: String? = null
) {
    // The marker always uses the generic "other" category drawable, with the selected flag passed
    // to the decorator.
    val decoratedBitmap = CategoryIconBitmapDecorator(
        context,
        false,
        selected
    ).getDecoratedBitmap(R.drawable.ic_biz_category_other)
    val marker: Marker = addMarker(
        MarkerOptions()
            .position(merchantGeoPoint.toLatLng())
            .zIndex(if (selected) 15f else 10f)
            .icon(BitmapDescriptorFactory.fromBitmap(decoratedBitmap))
    )
    // The tag holds the id, which may be null, so code that reads marker.tag can tell this marker
    // apart.
    marker.tag = id
}

fun GoogleMap.addMyLocationMapMarker(
    context: Context,
    point: GeoPoint?
) {
    // A null point adds no marker.
    point?.let {
        // checkNotNull throws IllegalStateException if the drawable resolves to null.
        val drawable =
            checkNotNull(context.getDrawable(R.drawable.my_location_indicator))
        val bitmap = drawable.toBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(point.toLatLng())
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        )
    }
}

/**
 * A menu group with min 0 is optional. Any other group needs an order group with the same id that
 * is marked picked. For example, groups with min 0 and min 1, where the second is unpicked, give
 * false. The call throws if the order item has no group with that id.
 */
fun OrderItem.areRequirementsFulfilled(menuItem: MenuItem): Boolean {
    val subItemGroupsFulfilled =
        menuItem.subItemGroups.all { subItemGroup ->
            subItemGroup.min == 0 || subItemsGroups.first { it.id == subItemGroup.id }.isPicked
        }
    val modifierGroupsFulfilled =
        menuItem.modifiersGroup.all { modifierGroup ->
            modifierGroup.min == 0 || modifiersGroups.first { it.groupId == modifierGroup.groupId }.isPicked
        }
    return subItemGroupsFulfilled && modifierGroupsFulfilled
}

/**
 * If the Collection supertype from getSupertype is a wildcard, its first upper bound is used. A
 * parameterized type yields its first type argument, so List<String> gives String, and anything
 * else falls back to Any.
 */
internal fun collectionElementType(type: Type, contextRawType: Class<*>): Type {
    var collectionType: Type = type.getSupertype(contextRawType, Collection::class.java)
    if (collectionType is WildcardType) {
        collectionType = collectionType.upperBounds[0]
    }
    return if (collectionType is ParameterizedType) collectionType.actualTypeArguments[0] else Any::class.java
}

fun copySubItems(orderItem: OrderItem): List<OrderSubItemGroup> {
    // Each sub-item gets its own copied modifier groups and a recursive copy of its sub-item
    // groups, so the copy reaches any depth. Snapshots are taken with toList before mapping.
    return orderItem.subItemsGroups.toList().map { orderSubItemGroup ->
        orderSubItemGroup.copy(
            subItems = orderSubItemGroup.subItems.toList().map { orderSubItem ->
                orderSubItem.copy(
                    modifiersGroups = copyModifiers(orderSubItem),
                    subItemsGroups = copySubItems(orderSubItem)
                )
            }.toMutableList())
    }
}

fun OrderSubItem.deselectAllGroups() {
    // Clears the picked flags on this sub-item, its modifier groups, their modifiers and their
    // options, then recurses through nested sub-items to any depth.
    this.isPicked = false
    this.modifiersGroups.forEach { modifierGroup ->
        modifierGroup.isPicked = false
        modifierGroup.modifiers.forEach { modifier ->
            modifier.isPicked = false
            modifier.deselectAllOptions()
        }
    }
    this.subItemsGroups.forEach { subItemGroup ->
        subItemGroup.isPicked = false
        subItemGroup.subItems.forEach { subItem ->
            subItem.isPicked = false
            subItem.deselectAllGroups()
        }
    }
}

fun OrderItemModifier.deselectAllOptions() {
    this.options.forEach { option ->
        option.isPicked = false
    }
}

fun copyModifiers(orderItem: OrderItem): List<OrderItemModifierGroup> {
    // Copies three levels: each group, each modifier in it and each option in that modifier get a
    // copy() with new lists.
    return orderItem.modifiersGroups.toList().map { orderModifierGroup ->
        orderModifierGroup.copy(
            modifiers = orderModifierGroup.modifiers.toList().map { orderItemModifer ->
                orderItemModifer.copy(
                    options = orderItemModifer.options.toList().map { orderItemModifierOption ->
                        orderItemModifierOption.copy()
                    }
                )
            }.toMutableList()
        )
    }
}

/**
 * Searches the receiver, then its nested sub-items level by level. Returns the first item with a
 * modifier group whose id matches, or null.
 */
fun OrderItem.findParentOrderItem(modifierGroup: ModifierGroup) =
    listOf(this).findOrderItem { item -> item.modifiersGroups.any { it.id == modifierGroup.id } }

/**
 * Same level-by-level search, matching on menu item id.
 */
fun OrderItem.findOrderItem(menuItem: MenuItem) = listOf(this).findOrderItem { it.menuItemId == menuItem.id }

val OrderItem.displayedPickedItems: String
    get() {
        // The cast throws ClassCastException when the receiver is not an OrderSubItem.
        val item = this as OrderSubItem
        val pickedSubItemsGroup = item.subItemsGroups.asSequence()
            .filter { group -> group.subItems.any { it.isPicked } }
            .flatMap { it.subItems.asSequence() }
            .filter { it.isPicked }
            .joinToString { it.name }
        val pickedModifiersGroup = item.modifiersGroups.asSequence()
            .filter { group -> group.modifiers.any { it.isPicked } }
            .flatMap { it.modifiers.asSequence() }
            .filter { it.isPicked }
            .joinToString { it.name }
        // Empty parts are dropped so no stray separator appears. For example, picked sub-items
        // "Fries, Coke" and modifier "Cheese" give "Fries, Coke, Cheese".
        return listOf(pickedSubItemsGroup, pickedModifiersGroup).filter { it.isNotEmpty() }.joinToString()
    }

val OrderMainItem.deepCopy: OrderMainItem
    get() = copy(modifiersGroups = copyModifiers(this), subItemsGroups = copySubItems(this))

/**
 * Only picked modifiers count. Choice-list groups add each modifier's choiceListPrice; other
 * groups add the price of its first picked option, or zero. For example, picked options at 0.50
 * and 1.00 sum to 1.50.
 */
val OrderItemModifierGroup.costAmplification: BigDecimal
    get() = modifiers.filter { it.isPicked }.map { modifierItem ->
        if (!isChoiceList) modifierItem.options.firstOrNull { it.isPicked }?.price ?: BigDecimal.ZERO else modifierItem.choiceListPrice
    }.fold(BigDecimal.ZERO) { acc, t -> acc + t }

/**
 * These lookups throw NoSuchElementException when the id is absent.
 */
fun ModifierGroup.findModifier(modifierId: String): Modifier = modifiers.first { it.id.value == modifierId }

fun OrderItem.findModifierGroup(groupId: ModifierGroupId) = modifiersGroups.first { it.id == groupId }

fun OrderSubItemGroup.findSubItem(menuItemId: String) = subItems.first { it.menuItemId.value == menuItemId }

fun OrderItem.findSubItemGroup(subItemGroupId: SubItemsGroupId) = subItemsGroups.first { it.id == subItemGroupId }

/**
 * A single option is returned whether or not it is picked. With zero or several options, the first
 * picked one is returned, or null if none is picked.
 */
fun List<OrderItemModifierOption>.firstPickedOrOnlyOrNull(): OrderItemModifierOption? =
    if (this.size == 1) this.firstOrNull() else this.find { it.isPicked }

fun getIconForPayments(payments: List<OrderPayment>) =
        if (payments.size == 1) {
            when (payments.first()) {
                is OrderPayment.CreditCard -> R.drawable.ic_card
                is OrderPayment.GiftCard -> R.drawable.ic_gift_card
                else -> R.drawable.ic_cash
            }
        } else {
            R.drawable.ic_cash
        }

fun getTitleForPayments(payments: List<OrderPayment>): TextContainer {
    // As with the icon, an empty list or several payments give the mixed-payment title.
    return if (payments.size == 1) {
        when (payments.first()) {
            is OrderPayment.CreditCard -> TextContainer.Res(R.string.paid_with_credit_card)
            is OrderPayment.GiftCard -> TextContainer.Res(R.string.paid_with_gift_card)
            is OrderPayment.Cash -> TextContainer.Res(R.string.checkout_pay_with_cash)
        }
    } else {
        TextContainer.Res(R.string.checkout_pay_mixed)
    }
}

/**
 * Sums quantities rather than counting items. Picked sub-items with quantities 2 and 1 give 3.
 */
val OrderSubItemGroup.selectedElementsCount
    get() = subItems.filter { it.isPicked }.sumOf { it.quantity }

val OrderItem.totalPrice: BigDecimal
    get() {
        // Computes (base price + picked sub-item group costs + picked modifier group costs) ×
        // quantity. For example, (5 + 2 + 0.5) × 2 gives 15. Sub-item group cost calls totalPrice
        // on each sub-item, so nested quantities apply first.
        val price = price
                .add(subItemsGroups.filter { it.isPicked }.map { it.costAmplification }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) })
                .add(modifiersGroups.filter { it.isPicked }.map { it.costAmplification }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) })
                .times(BigDecimal(quantity))
        return price
    }

/**
 * A null instant counts as not after now.
 */
fun Instant?.isDateAfterNow(): Boolean {
    return if (this != null) {
        isAfter(Instant.now())
    } else {
        false
    }
}

/**
 * True when the instant is before now plus the tolerance. With a 5-minute tolerance, an instant 3
 * minutes ahead counts as before. A null instant gives false.
 */
fun Instant?.isDateBeforeNow(tolerance: Long = 0, toleranceUnit: ChronoUnit = ChronoUnit.MINUTES): Boolean {
    return if (this != null) {
        isBefore(Instant.now().plus(tolerance, toleranceUnit))
    } else {
        false
    }
}

fun BigDecimal.isNotZero(): Boolean {
    // compareTo ignores scale, so 0.00 counts as zero, whereas equals would treat it as different
    // from 0.
    return compareTo(BigDecimal.ZERO) != 0
}

fun GoogleMap.moveCameraToGeoPoints(
    resources: Resources,
    geoPoints: Array<GeoPoint?>,
    animate: Boolean = false
) {
    val poìnts = geoPoints.filterNotNull()
    // Null points are dropped, and if none remain the camera is left unchanged.
    if (poìnts.isEmpty()) return

    // One point is shown at fixed zoom 15. Several points are fitted into their bounds, padded by
    // the spacing_8 dimension in pixels. newLatLngBounds with padding needs the map to have been
    // laid out.
    val cu = if (poìnts.size == 1) {
        CameraUpdateFactory.newLatLngZoom(poìnts.first().toLatLng(), 15f)
    } else {
        LatLngBounds.builder().apply {
            poìnts.forEach {
                include(LatLng(it.latitude, it.longitude))
            }
        }.build().let {
            CameraUpdateFactory.newLatLngBounds(
                it,
                resources.getDimension(R.dimen.spacing_8).toInt()
            )
        }
    }
    if (animate) {
        // The animation runs for 400 ms with no completion callback.
        this@moveCameraToGeoPoints.animateCamera(cu, 400, null)
    } else {
        this@moveCameraToGeoPoints.moveCamera(cu)
    }
}

fun paymentsToEntries(
    payments: List<OrderPayment>,
    currencyFormatter: CurrencyFormatter
): List<Pair<TextContainer, String>> {
    // Keeps the payment order. Cash uses a fixed label, a credit card shows its display name as
    // is, and a gift card formats its display name into a string resource. Each label is paired
    // with its formatted total.
    return payments.map {
        when (it) {
            is OrderPayment.Cash ->
                TextContainer.Res(R.string.payment_cash) to currencyFormatter.format(it.totalAmount)
            is OrderPayment.CreditCard ->
                TextContainer.Value(it.displayName) to currencyFormatter.format(it.totalAmount)
            is OrderPayment.GiftCard ->
                TextContainer.Res(R.string.payment_gift_card, it.displayName) to currencyFormatter.format(it.totalAmount)
        }
    }
}

fun OrderItemModifier.selectOptionAndDeselectOthers(optionId: String) {
    // Leaves exactly the matching option picked. An unknown id leaves every option unpicked.
    options.forEach { option -> option.isPicked = option.id.value == optionId }
}

// Searches the current level first, then descends into the sub-items of every item.
fun List<OrderItem>.findOrderItem(predicate: (OrderItem) -> Boolean): OrderItem? {
    // Each call checks the whole current level, then gathers the sub-items of every item one level
    // deeper. A match two levels down is found on the third call, and an empty level ends the
    // search with null.
    return firstOrNull(predicate) ?: run {
        if (this.isEmpty()) return null
        val currentLevelItems = flatMap {
            it.subItemsGroups.flatMap { group -> group.subItems.map { item -> item as OrderItem } }
        }
        return currentLevelItems.findOrderItem(predicate)
    }
}

fun OrderItem.findParentOrderItem(subItemGroup: SubItemGroup): OrderItem? {
    // The receiver is checked too, so it can be returned as its own parent. A match is an item
    // with a group whose id equals the given group's id.
    return listOf(this).findOrderItem { orderItem ->
        orderItem.subItemsGroups.any { it.id == subItemGroup.id }
    }
}

fun OrderItemModifierGroup.findModifier(modifierId: String): OrderItemModifier {
    // Throws NoSuchElementException when no modifier has that id.
    return this.modifiers.first { it.id.value == modifierId }
}

/**
 * Sums totalPrice over picked sub-items, so each one's quantity and nested costs are included. For
 * example, picked sub-items priced 2 and 3 give 5.
 */
val OrderSubItemGroup.costAmplification: BigDecimal
    get() = subItems
        .filter(OrderSubItem::isPicked)
        .map(OrderSubItem::totalPrice)
        .fold(BigDecimal.ZERO, BigDecimal::add)
