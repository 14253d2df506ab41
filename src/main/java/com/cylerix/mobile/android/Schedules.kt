/*
 * Turns remote merchant schedules into domain schedules, gives reflection helpers for Moshi-style
 * JSON adapters (qualifier annotations, raw types, resolved supertypes, JSON paths), and finds a
 * merchant's opening and closing times. All functions are top-level or extensions and keep no
 * shared state. The opening-time lookup reads the merchant's schedule for one order type and its
 * current time.
 */
package com.cylerix.mobile.android

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.merchant.DaySchedule
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.PacingSchedule
import com.cylerix.mobile.domain.merchant.Schedule
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.cylerix.mobile.domain.payment.OrderPayment
import com.cylerix.olo.data.network.model.merchant.RemoteSchedule
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.internal.Util
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.util.Collections
import java.util.LinkedHashSet
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

fun getDomainDeliverySchedule(remoteSchedule: List<RemoteSchedule>, orderTypeId: String): List<Schedule> {
    // Closed days and days with no delivery schedule are dropped. Pacing windows are kept only for
    // orderTypeId, so a missing map or key adds none. Each window takes carriesOver from the
    // open-time entry it sits under.
    return remoteSchedule.filter { !it.closed && it.deliverySchedule != null }.map { schedule ->
        Schedule(schedule.date.toLocalDate(), schedule.deliverySchedule?.map { DaySchedule(it.from, it.to)} ?: listOf(), schedule.deliverySchedule?.flatMap {e -> (e.pacingAvailabilityByOrderType?.getOrDefault(orderTypeId, listOf()) ?: listOf()).map { pacing -> PacingSchedule(pacing.startDateTime, pacing.endDateTime, e.carriesOver) }})
    }
}

fun getDomainPickupSchedule(remoteSchedule: List<RemoteSchedule>, orderTypeId: String): List<Schedule> {
    // Same conversion as delivery, but built from the pickup schedule.
    return remoteSchedule.filter { !it.closed && it.pickupSchedule != null }.map { schedule ->
        Schedule(schedule.date.toLocalDate(), schedule.pickupSchedule?.map { DaySchedule(it.from, it.to)} ?: listOf(), schedule.pickupSchedule?.flatMap {e -> (e.pacingAvailabilityByOrderType?.getOrDefault(orderTypeId, listOf()) ?: listOf()).map { pacing -> PacingSchedule(pacing.startDateTime, pacing.endDateTime, e.carriesOver) }})
    }
}

fun Class<*>.getFieldJsonQualifierAnnotations(name: String): Set<Annotation> {
    try {
        val field = getDeclaredField(name)
        field.isAccessible = true
        val annotations = field.declaredAnnotations
        val result = LinkedHashSet<Annotation>(annotations.size)
        for (annotation in annotations) {
            val annotationType = annotation.annotationClass.java
            if (annotationType.isAnnotationPresent(JsonQualifier::class.java)) {
                result.add(annotation)
            }
        }
        return Collections.unmodifiableSet(result)
    } catch (e: NoSuchFieldException) {
        throw IllegalArgumentException("Could not access field $name on class ${canonicalName}", e)
    }

}

/**
 * Builds a path such as "$.items[2]" from stack codes: 1 and 2 add an index, 3 to 5 add a dot and
 * the name, and other codes add nothing. For stack [3,1], names ["items",null] and indices [0,2],
 * the result is "$.items[2]". A null name leaves a bare dot.
 */
fun getPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
    val result = StringBuilder().append('$')
    for (i in 0 until stackSize) {
        when (stack[i]) {
            // Array scopes: append the element index
            1, 2 -> result.append('[').append(pathIndices[i]).append(']')
            // Object scopes: append the property name, if known
            3, 4, 5 -> {
                result.append('.')
                if (pathNames[i] != null) {
                    result.append(pathNames[i])
                }
            }
        }
    }
    return result.toString()
}

fun Type?.getRawType(): Class<*> {
    if (this is Class<*>) {
        // Type is a normal class.
        return this
    }
    if (this is ParameterizedType) {
        return this.rawType as Class<*>
    }
    // A zero-length array of the component's raw class yields the array class, so List<String>[]
    // gives List[].
    if (this is GenericArrayType) {
        val componentType = this.genericComponentType.getRawType()
        return java.lang.reflect.Array.newInstance(componentType, 0)::class.java
    }
    if (this is TypeVariable<*>) {
        return Any::class.java
    }
    if (this !is WildcardType) {
        val typeName = if (this == null) "null" else this::class.java.name
        val message = "Expected a Class, ParameterizedType, or GenericArrayType, but <$this> is of type $typeName"
        throw IllegalArgumentException(message)
    }
    // Wildcards resolve to their first upper bound, so "? extends Number" gives Number and "?
    // super X" gives Object.
    return this.upperBounds[0].getRawType()
}

/**
 * Throws an IllegalArgumentException with no message unless subtype extends supertype. It then
 * resolves type variables against this context type, so ArrayList<String> with List gives
 * List<String>.
 */
fun Type.getSupertype(subtype: Class<*>, supertype: Class<*>): Type {
    if (!supertype.isAssignableFrom(subtype)) throw IllegalArgumentException()
    val resolved = Util.getGenericSupertype(this, subtype, supertype)
    return Util.resolve(this, subtype, resolved)
}

// This function returns the closing date and time of the current day as a ZonedDateTime
fun Merchant.getTodayClosingDateTime(orderType: OrderType): ZonedDateTime {
    // Today is taken from the merchant's current time, not the device clock.
    return getClosingDateTime(currentTime.toLocalDate(), orderType)
}

// This function returns the next opening date and time, starting from the current day, as a ZonedDateTime
fun Merchant.getTodayOpeningDateTime(orderType: OrderType): ZonedDateTime {
    // Schedule of the selected order type, if any provided
    val info = orderTypeInfoForType(orderType)
    // A missing order type gives an empty list, so first below throws NoSuchElementException.
    val schedule = info?.schedule ?: listOf()
    // Picks the first entry dated today or later.
    return schedule.first { currentTime.toLocalDate().isAfter(it.date).not() }.run {
        // A later day's open times are all still to come.
        val laterDay = date.isAfter(currentTime.toLocalDate())
        // If some open time of this day has not ended yet, use the opening time of the first one still running or upcoming
        if (laterDay || !openTimes.all { it.to.isBefore(currentTime.toLocalTime()) }) {
            // At 15:00 with slots 11:00–14:00 and 17:00–20:00, this picks 17:00. At 12:00 it picks
            // 11:00, the start of the slot already running.
            openTimes.firstOrNull {
                laterDay || currentTime.toLocalTime().isBefore(it.to)
            }?.from.let { openingTime ->
                ZonedDateTime.of(date, openingTime, currentTime.zone)
            }
        }
        // Otherwise select the first schedule available that is after today
        else {
            // Reached when every slot today has ended, for example at 21:00 with the slots above.
            schedule.filter {
                it.date.isAfter(currentTime.toLocalDate())
            }.firstOrNull()?.let {
                // Only the first slot of that day is used, and a day with no slots makes first
                // throw.
                ZonedDateTime.of(it.date, it.openTimes.first().from, currentTime.zone)
            } ?: throw NoValidOrderTimeFoundException()
        }
    }
}
