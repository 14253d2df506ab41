/*
 * Small helpers around merchants, reviews, flows and reflection types. isOpenNow compares the
 * merchant's currentTime with today's opening time and with the closing time from
 * getClosingDateTime, and turns any failure there into closed. last drains a flow to its final
 * element, and newParameterizedType builds a Moshi parameterized type.
 */
package com.cylerix.mobile.android

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.fullstory.instrumentation.InstrumentInjector
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.material.textfield.TextInputLayout
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.view.LifecycleAwareLazy
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.persistence.Review
import com.cylerix.mobile.android.persistence.ReviewDao
import com.cylerix.mobile.android.persistence.ReviewSite
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.OrderTypeInfo
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.OrderPayment
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigDecimal
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Reviews are stored before their sites
suspend fun ReviewDao.insertReviewsAndSites(reviews: Collection<Review>, sites: Collection<ReviewSite>) {
    insertReviews(reviews)
    insertSites(sites)
}

fun ZonedDateTime.isAfterOrEqual(other: ZonedDateTime): Boolean {
    // Compares instants, so 12:00 UTC and 13:00 at UTC+1 count as equal and give true.
    return !isBefore(other)
}

fun Merchant.isOpenNow(orderType: OrderType): Boolean {
    // Opening time is inclusive and closing time exclusive. Any exception while resolving today's
    // hours is reported as closed.
    return try {
        // With today's opening at 09:00 and one period ending 17:00, at 12:00 both checks pass and
        // the result is true. A merchant with no schedule for today makes getClosingDateTime
        // throw, which lands in the catch.
        currentTime.isAfterOrEqual(getTodayOpeningDateTime(orderType)) && currentTime.isBefore(
            getClosingDateTime(currentTime.toLocalDate(), orderType)
        )
    } catch (e: Exception) {
        false
    }
}

suspend fun <T> Flow<T>.last(): T {
    var result: T? = null
    // Every element overwrites the previous one, and this suspends until the flow completes, so an
    // endless flow never returns.
    collect { result = it }
    // A flow whose final element is null is treated the same as an empty one and throws.
    return result ?: throw NoSuchElementException("Expected at least one element")
}


fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType {
    // newParameterizedType(List::class.java, String::class.java) gives List<String>; calling it
    // with no type arguments throws IllegalArgumentException.
    require(typeArguments.isNotEmpty()) { "Missing type arguments for $rawType" }
    // The resulting type has no owner type.
    return Util.ParameterizedTypeImpl(null, rawType, *typeArguments)
}
