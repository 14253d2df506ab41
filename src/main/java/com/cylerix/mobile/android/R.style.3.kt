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
    insertAll(reviews)
    insertSites(sites)
}

fun ZonedDateTime.isAfterOrEqual(other: ZonedDateTime): Boolean {
    return !isBefore(other)
}

fun Instant?.isDateAfterNow(): Boolean {
    return if (this != null) {
        isAfter(Instant.now())
    } else {
        false
    }
}

fun Instant?.isDateBeforeNow(tolerance: Long = 0, toleranceUnit: ChronoUnit = ChronoUnit.MINUTES): Boolean {
    return if (this != null) {
        // The tolerance is added to now, so with tolerance 5 an instant up to 5 minutes in the
        // future still counts as before now. A null instant is false.
        isBefore(Instant.now().plus(tolerance, toleranceUnit))
    } else {
        false
    }
}

fun BigDecimal.isNotZero(): Boolean {
    // compareTo ignores scale, so 0.00 counts as zero, whereas equals would treat it as different
    // from ZERO.
    return compareTo(BigDecimal.ZERO) != 0
}

fun Merchant.isOpenNow(orderType: OrderType): Boolean {
    // Opening time is inclusive and closing time exclusive. Any exception while resolving today's
    // hours is reported as closed.
    return try {
        currentTime.isAfterOrEqual(getTodayOpeningDateTime(orderType)) && currentTime.isBefore(
            getClosingDateTime(currentTime.toLocalDate(), orderType)
        )
    } catch (e: Exception) {
        false
    }
}

suspend fun <T> Flow<T>.last(): T {
    var result: T? = null
    collect { result = it }
    // A flow whose final element is null is treated the same as an empty one and throws.
    return result ?: throw NoSuchElementException("Expected at least one element")
}

fun <T> Fragment.lazyViewLifecycle(initializer: () -> T): Lazy<T> =
    LifecycleAwareLazy(lifecycle, initializer)

fun makePhoneNumbersClickable(textView: TextView) {
    val pattern = Pattern.compile(
        // All possible phone patterns
        "([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d)",
        Pattern.CASE_INSENSITIVE
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Linkify.addLinks(textView, pattern, "tel://", null, null, null)
    } else {
        var addedLinks = false
        val markupText: Spannable = SpannableString.valueOf(textView.text)
        val scheme = arrayOf("tel://")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addedLinks = Linkify.addLinks(markupText, pattern, "tel://", null, null, null)
        } else {
            val matcher = pattern.matcher(markupText)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                var spanMatched = false
                var url = matcher.group(0)!!
                for (i in scheme.indices) {
                    if (url.regionMatches(0, scheme[i], 0, scheme[i].length, true)) {
                        spanMatched = true
                        // Replace any part of the scheme with the lowercase
                        // verison of it
                        url = scheme[i] + url.substring(scheme[i].length)
                        break
                    }
                }
                if (!spanMatched && scheme.isNotEmpty()) {
                    url = scheme[0] + url
                }
                // Use span variant
                markupText.setSpan(
                    URLSpan(url),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                addedLinks = true
            }
        }

        if (addedLinks) {
            textView.text = markupText
            // Because we saw links, we must assume links are clickable
            textView.movementMethod.let { movementMethod ->
                val noLink =
                    (movementMethod !is LinkMovementMethod && textView.linksClickable)

                if (noLink) textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
    // Make sure we use primary color for links, otherwise, it links/phones
    // won't be colored
    textView.setLinkTextColor(textView.context.getColorFromAttr(R.attr.colorPrimary))
}


fun GoogleMap.moveCameraToGeoPoints(
    resources: Resources,
    geoPoints: Array<GeoPoint?>,
    animate: Boolean = false
) {
    val poìnts = geoPoints.filterNotNull()
    // Null entries are dropped, and with no points left the camera is not moved.
    if (poìnts.isEmpty()) return

    // A single point is zoomed to level 15 instead of using bounds, because bounds around one
    // point have no extent.
    val cu = if (poìnts.size == 1) {
        CameraUpdateFactory.newLatLngZoom(poìnts.first().toLatLng(), 15f)
    } else {
        LatLngBounds.builder().apply {
            poìnts.forEach {
                include(LatLng(it.latitude, it.longitude))
            }
        }.build().let {
            // The padding is the spacing_8 dimension converted to whole pixels.
            CameraUpdateFactory.newLatLngBounds(
                it,
                resources.getDimension(R.dimen.spacing_8).toInt()
            )
        }
    }
    if (animate) {
        // Animates over 400 ms with no completion callback.
        this@moveCameraToGeoPoints.animateCamera(cu, 400, null)
    } else {
        this@moveCameraToGeoPoints.moveCamera(cu)
    }
}

fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType {
    require(typeArguments.isNotEmpty()) { "Missing type arguments for $rawType" }
    // The resulting type has no owner type.
    return Util.ParameterizedTypeImpl(null, rawType, *typeArguments)
}

fun Merchant.orderTypeInfoForType(orderType: OrderType): OrderTypeInfo {
    return when (orderType) {
        OrderType.DELIVERY -> {
            // DoorDash delivery info is preferred and in-house delivery is the fallback.
            doorDashDeliveryOrderTypeInfo ?: inHouseDeliveryOrderTypeInfo
        }
        OrderType.PICKUP -> {
            inHousePickupOrderTypeInfo
        }
    }
}

fun paymentsToEntries(
    payments: List<OrderPayment>,
    currencyFormatter: CurrencyFormatter
): List<Pair<TextContainer, String>> {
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

fun Fragment.requireParentFragmentOf(
    clazz: Class<out Fragment>
): Fragment {
    var currentFragment = requireParentFragment()

    // Compares the exact class, so a subclass of clazz does not match. The search keeps walking
    // up, and requireParentFragment throws once there is no parent left.
    return if (currentFragment.javaClass != clazz) {
        currentFragment.requireParentFragmentOf(clazz)
    } else currentFragment
}

fun TextInputLayout.safeSetError(@StringRes errorRes: Int?) {
    // A null resource clears the error.
    error = errorRes?.let { resources.getText(it) }
}

fun TextView.safeSetText(@StringRes textRes: Int?) {
    // A null or 0 resource leaves the current text unchanged.
    textRes?.takeIf { it != 0 }?.let(::setText)
}

fun sanitizeFormatArgs(context: Context, args: List<Any?>): Array<Any?> = args
    .map { if (it is TextContainer) it.toText(context) else it }
    .toTypedArray()

fun OrderItemModifier.selectOptionAndDeselectOthers(optionId: String) {
    // Only the option whose id equals optionId stays picked. An unknown id leaves every option
    // unpicked.
    options.forEach { option -> option.isPicked = option.id.value == optionId }
}

fun <T> NavController.setNavigationResult(key: String, t: T) {
    // Does nothing when there is no current back stack entry.
    currentBackStackEntry?.savedStateHandle?.set(key, t)
}

fun TextView.setProgressVisible(active: Boolean, @StringRes newTextRes: Int) {
    if (active) showProgress() else hideProgress(newTextRes)
}

fun TextView.setRightCompoundDrawable(@DrawableRes iconRes: Int) {
    val icon = InstrumentInjector.Resources_getDrawable(context, iconRes)
    // Only the right drawable is replaced. The left, top and bottom drawables are kept.
    val (start, top, _, bottom) = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(start, top, icon, bottom)
}

fun TextView.setText(text: TextContainer) {
    setText(text.toText(context))
}

fun ViewGroup.setViewAndChildrenEnabled(enabled: Boolean) {
    // Only the children are changed, recursing so that every nested descendant gets the same
    // state. The receiver's own enabled state is left as is.
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.isEnabled = enabled
        if (child is ViewGroup) {
            child.setViewAndChildrenEnabled(enabled)
        }
    }
}
