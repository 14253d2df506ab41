/*
 * Computes a merchant's closing time for a day and order type, runs a coroutine result callback on
 * the main thread, and compares reflection types structurally. The three functions share no state
 * and need no call order. The closing-time lookup reads the order type's schedule and the
 * merchant's current time, and throws when no schedule fits. The type comparison recurses through
 * owner, component and argument types, so a Class and an equivalent GenericArrayType compare
 * equal.
 */
package com.cylerix.mobile.android

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderItemModifierOption
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.squareup.moshi.internal.Util
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

// When every opening period of the requested day has already ended, the closing time
// of the first schedule that is not today is used instead.
fun Merchant.getClosingDateTime(date: LocalDate, orderType: OrderType): ZonedDateTime {
    // A missing order type yields an empty list, so the next line then throws
    // NoSuchElementException.
    val schedules = orderTypeInfoForType(orderType)?.schedule ?: emptyList()
    val schedule = schedules.first { date == it.date }
    // A period counts as ended when its end is at or before the current time; a schedule with no
    // periods also takes this branch.
    return if (schedule.openTimes.all { !it.to.isAfter(currentTime.toLocalTime()) }) {
        val nextAvailableSchedule = schedules.filter { it.date != currentTime.toLocalDate() }.firstOrNull()
            ?: throw NoValidOrderTimeFoundException()
        // Uses the end of the first period of that schedule and throws if it has no periods.
        ZonedDateTime.of(nextAvailableSchedule.date, nextAvailableSchedule.openTimes.first().to, currentTime.zone)
    } else {
        // Picks the first period ending strictly after now, e.g. ends 11:00 and 22:00 at 14:00
        // give 22:00.
        val closingTime = schedule.openTimes.first { currentTime.toLocalTime().isBefore(it.to) }.to
        ZonedDateTime.of(schedule.date, closingTime, currentTime.zone)
    }
}

fun <T> Deferred<T>.execute(scope: CoroutineScope, onUi: (T) -> Unit) {
    // Exceptions from await propagate into scope, and onUi is never called.
    scope.launch(Dispatchers.Main) { onUi(this@execute.await()) }
}

fun equals(type: Type?, type1: Type?): Boolean {
    // Identity also covers both arguments being null.
    if (type === type1) return true
    return when (type) {
        is Class<*> -> when (type1) {
            is GenericArrayType -> equals(type.componentType, type1.genericComponentType)
            else -> type == type1
        }
        is ParameterizedType -> when (type1) {
            is ParameterizedType -> {
                // Moshi's own implementation is read through its field, any other through the
                // reflection accessor.
                val typeArguments = if (type is Util.ParameterizedTypeImpl) type.typeArguments else type.actualTypeArguments
                val typeArguments1 = if (type1 is Util.ParameterizedTypeImpl) type1.typeArguments else type1.actualTypeArguments
                // Arguments are compared with their own equals, not recursively with this
                // function.
                equals(type.ownerType, type1.ownerType) && type.rawType == type1.rawType && typeArguments.contentEquals(typeArguments1)
            }
            else -> false
        }
        is GenericArrayType -> when (type1) {
            is Class<*> -> equals(type1.componentType, type.genericComponentType)
            is GenericArrayType -> equals(type.genericComponentType, type1.genericComponentType)
            else -> false
        }
        is WildcardType -> when (type1) {
            is WildcardType -> type.upperBounds.contentEquals(type1.upperBounds) && type.lowerBounds.contentEquals(type1.lowerBounds)
            else -> false
        }
        is TypeVariable<*> -> when (type1) {
            is TypeVariable<*> -> type.genericDeclaration === type1.genericDeclaration && type.name == type1.name
            else -> false
        }
        else -> false
    }
}
