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

fun bodyToString(body: RequestBody?): String =
    if (body == null) {
        ""
    } else {
        val buffer = Buffer()
        // writeTo streams the whole body into the buffer, which is then read as UTF-8 text.
        body.writeTo(buffer)
        buffer.readUtf8()
    }

fun GoogleMap.addMerchantMapMarker(
    context: Context,
    merchantGeoPoint: GeoPoint,
    selected: Boolean = false,
    id: String? = null
) {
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
    // The tag carries the id so a clicked marker can be matched back to its merchant; it is null
    // when no id is given.
    marker.tag = id
}

fun GoogleMap.addMyLocationMapMarker(
    context: Context,
    point: GeoPoint?
) {
    // A null point adds no marker.
    point?.let {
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

fun <T> NavController.addOnResultListener(
    key: String,
    lifecycleOwner: LifecycleOwner,
    onResult: (T) -> Unit
) {
    // Nothing is observed when there is no current back stack entry.
    currentBackStackEntry
        ?.savedStateHandle
        ?.run {
            getLiveData<T>(key).observe(
                lifecycleOwner,
                Observer<T> { result ->
                    result?.let(onResult)
                    // Removing the value after delivery stops the same result from firing again
                    // when the observer resubscribes.
                    remove<T>(key)
                })
        }
}

fun adjustOrderTimeWithPacing(
    orderTime: OrderTime,
    merchant: Merchant,
    orderTypeInfo: OrderTypeInfo
): OrderTime = if (!merchant.orderPacingEnabled) {
    orderTime
} else {
    val pacingSchedule = orderTypeInfo
        .schedule
        .flatMap { it.pacing.orEmpty() }
    val issuedFor = orderTime.dateTime
    val validPacingItem =
        pacingSchedule.firstOrNull { issuedFor.isAfterOrEqual(it.startDateTime) && issuedFor.isBefore(it.endDateTime) }
    if (validPacingItem == null) {
        // Move the order time to the first pacing window that has not ended yet
        val firstValidPacingItem = pacingSchedule
            .firstOrNull { !(issuedFor.isAfter(it.startDateTime) && !issuedFor.isBefore(it.endDateTime)) }
            ?: throw NoValidOrderTimeFoundException()
        // Non-null only when the chosen window starts on a later day than the requested time and
        // carries over; the last OrderTime argument is true only in that case.
        val newDate = firstValidPacingItem.startDateTime.takeIf {
            it.toLocalDate().isAfter(issuedFor.toLocalDate()) && firstValidPacingItem.carriesOver
        }?.toLocalDate()
        OrderTime(
            orderTime.isAsap,
            firstValidPacingItem.startDateTime,
            null,
            newDate != null
        )
    } else {
        orderTime
    }
}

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

fun MapView.bindToLifecycle(lifecycleOwner: LifecycleOwner, savedInstanceState: Bundle?) {
    lifecycleOwner.lifecycle.addObserver(MapViewHolder(this, savedInstanceState))
}

fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    // Emits only once both sources have delivered a value
    val emitter = {
        val localLastA = lastA
        val localLastB = lastB
        if (localLastA != null && localLastB != null) {
            result.value = Pair(localLastA, localLastB)
        }
    }

    result.addSource(a) {
        lastA = it
        emitter()
    }

    result.addSource(b) {
        lastB = it
        emitter()
    }

    return result
}

// Haversine distance in meters
fun computeDistanceBetween(from: GeoPoint, to: GeoPoint): Double {
    val lat1 = Math.toRadians(from.latitude)
    val lng1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val lng2 = Math.toRadians(to.longitude)
    // Mean Earth radius in meters; computeOffset uses the same value, so the two stay consistent.
    val EARTH_RADIUS = 6371009.0
    val latSin = sin((lat1 - lat2) * 0.5)
    val lngSin = sin((lng1 - lng2) * 0.5)
    // a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlng/2). For example, one degree of latitude
    // along a meridian gives about 111,195 m.
    val a = cos(lat2) * (cos(lat1) * (lngSin * lngSin)) + latSin * latSin
    val arcsin = asin(sqrt(a))
    return EARTH_RADIUS * 2.0 * arcsin
}

fun computeOffset(from: GeoPoint, distance: Double, heading: Double): GeoPoint {
    // Converts meters to an angular distance in radians. Heading is in degrees from north, so 0
    // moves north and 90 moves east.
    val distance = distance / 6371009.0
    val heading = Math.toRadians(heading)
    val fromLatitude = Math.toRadians(from.latitude)
    val fromLongitude = Math.toRadians(from.longitude)
    val cosDistance = kotlin.math.cos(distance)
    val sinDistance = kotlin.math.sin(distance)
    val sinFromLatitude = kotlin.math.sin(fromLatitude)
    val cosFromLatitude = kotlin.math.cos(fromLatitude)
    val sinLatitude = cosDistance * sinFromLatitude + sinDistance * cosFromLatitude * kotlin.math.cos(heading)
    val dLng = kotlin.math.atan2(
        sinDistance * cosFromLatitude * kotlin.math.sin(heading),
        cosDistance - sinFromLatitude * sinLatitude
    )
    // For example, 111,195 m at heading 0 from (0, 0) gives about (1, 0).
    return GeoPoint(Math.toDegrees(kotlin.math.asin(sinLatitude)), Math.toDegrees(fromLongitude + dLng))
}

internal fun collectionElementType(type: Type, contextRawType: Class<*>): Type {
    var collectionType: Type = getSupertype(type, contextRawType, Collection::class.java)
    // A wildcard such as `? extends List<X>` is replaced by its first upper bound before the type
    // argument is read.
    if (collectionType is WildcardType) {
        collectionType = collectionType.upperBounds[0]
    }
    // A raw collection has no type argument, so the element type falls back to Any.
    return if (collectionType is ParameterizedType) collectionType.actualTypeArguments[0] else Any::class.java
}

fun copySubItems(orderItem: OrderItem): List<OrderSubItemGroup> {
    // Each group, sub-item, modifier and option is rebuilt with copy, so picking on the result
    // leaves the source item's lists and flags untouched.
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
            // Recurses so nested sub-items are cleared at every depth.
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
