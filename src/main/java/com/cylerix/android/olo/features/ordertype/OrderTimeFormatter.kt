/*
 * Turns an order's time into display text, either an ASAP estimate or a day-and-time label, judged
 * against the merchant's current time. The main format builds a java.time DateTimeFormatterBuilder
 * step by step, appending localized words as literals and date fields as patterns, then formats
 * orderTime with it. The second overload reads these values from an OrderInfo and always includes
 * the date.
 */
package com.cylerix.android.olo.features.ordertype

import android.content.Context

import com.cylerix.android.olo.features.common.OrderEstimationUtil
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType
import com.cylerix.android.util.text.toText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderType

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField

/**
 * toTextFactory renders a TextContainer into text. By default it resolves the container with
 * context, and callers can pass another function.
 */
class OrderTimeFormatter(
    private val context: Context,
    private val toTextFactory: (TextContainer) -> CharSequence = { it.toText(context) }
) {

    fun format(
        isAsap: Boolean,
        orderTime: ZonedDateTime,
        orderType: OrderType,
        merchant: Merchant,
        withDate: Boolean = true
    ): String {
        val currentTime = merchant.currentTime
        val orderInfoForType = merchant.orderTypeInfoForType(orderType)
        // When the merchant has no info for this order type, the lead time is 0.
        val leadTime = orderInfoForType?.leadTime ?: 0L
        @Suppress("MagicNumber")
        val builder = DateTimeFormatterBuilder()
        // With withDate false, an ASAP order falls through to the else branch and is shown like a
        // scheduled one.
        if (isAsap && withDate) {
            builder.appendLiteral(context.getString(R.string.asap_order_time_estimator))
            builder.appendLiteral(". (")
            // Days are compared as the local dates of each ZonedDateTime. On the same day, the
            // ASAP text is the estimated range from OrderEstimationUtil, with trailing newlines
            // removed.
            if (currentTime.toLocalDate() == orderTime.toLocalDate()) {

                val estimatedText = toTextFactory(OrderEstimationUtil.makeEstimatedTimeRange(currentTime, orderTime, leadTime))
                builder.appendLiteral(estimatedText.trimEnd('\n').toString())
            } else {
                // On another day, the bracket holds a full date and time shaped '<tomorrow or
                // short weekday> <month> <day> <year>, <h:mm a>'.
                if (currentTime.plusDays(1).toLocalDate() == orderTime.toLocalDate()) {
                    builder.appendLiteral(context.getString(R.string.order_time_tomorrow))
                } else {
                    builder.appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
                }
                builder.appendLiteral(" ")
                builder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                builder.appendPattern(" d")
                builder.appendPattern(" yyyy")
                builder.appendPattern(", h:mm a")
            }
            builder.appendLiteral(")")
        } else {
            // Non-ASAP output is '<today, tomorrow or short weekday> (<month> <day> <year>) <h:mm
            // a>'. A weekday is used for any day other than today and tomorrow, including past
            // days.
            if (currentTime.toLocalDate() == orderTime.toLocalDate()) {
                builder.appendLiteral(context.getString(R.string.order_time_today))
            } else if (currentTime.plusDays(1).toLocalDate() == orderTime.toLocalDate()) {
                builder.appendLiteral(context.getString(R.string.order_time_tomorrow))
            } else {
                builder.appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
            }
            builder.appendLiteral(" (")
            builder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
            builder.appendPattern(" d")
            builder.appendPattern(" yyyy")
            builder.appendLiteral(")")

            builder.appendPattern(" h:mm a")
        }

        // Literals are inserted verbatim, so the localized strings are never read as pattern
        // letters, and month and weekday names follow the formatter's default locale.
        return builder
            .toFormatter()
            .format(orderTime)
    }

    fun format(
        orderInfo: OrderInfo,
        merchant: Merchant
    ) = format(
        isAsap = orderInfo.orderDateTime.isAsap,
        orderTime = orderInfo.orderDateTime.displayDateTime,
        orderType = orderInfo.orderType,
        merchant = merchant,
        withDate = true
    )
}
