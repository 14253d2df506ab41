/*
 * Turns a merchant's ordering availability into label text. getEstimationForLabel picks the case:
 * an available order goes to makeEstimatedTimeRange with the merchant's current time, the display
 * order time and the order type's lead time, a pre-order becomes a tomorrow time or a weekday and
 * time, and unavailable ordering becomes a fixed string. Any other availability yields empty text.
 */
package com.cylerix.android.olo.features.common

import com.cylerix.mobile.domain.merchant.orderTypeInfoForType
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.usecase.order.OrderingAvailability
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import kotlin.math.max

// Shows either the time of the order or the amount of time until it,
// depending on how far in the future it is
internal object OrderEstimationUtil {
    private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

    // Builds the label text for the given ordering availability
    fun getEstimationForLabel(
        merchant: Merchant,
        orderEstimation: OrderingAvailability
    ): TextContainer {

        val currentTime = merchant.currentTime
        return when (orderEstimation) {
            is OrderingAvailability.Available -> {
                makeEstimatedTimeRange(
                    currentTime,
                    orderEstimation.orderTime.displayDateTime,
                    merchant.orderTypeInfoForType(orderEstimation.orderType)?.leadTime ?: 0L
                )
            }

            is OrderingAvailability.CantOrder -> {
                TextContainer.Res(R.string.ordering_not_available)
            }

            is OrderingAvailability.PreorderOnly -> {
                val dt = orderEstimation.orderTime.dateTime
                val orderTime = orderEstimation.orderTime.displayDateTime
                // Only the day after the merchant's current date gets the tomorrow wording, judged
                // on the display date-time.
                if (currentTime.toLocalDate().plusDays(1).isEqual(orderTime.toLocalDate())) {
                    TextContainer.Res(R.string.preorder_tomorrow, timeFormatter.format(dt))
                } else {
                    // Any other date, including today, shows as short weekday plus time, for
                    // example Fri 6:30 PM, with locale-dependent day text.
                    val fmt = DateTimeFormatterBuilder()
                        .appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
                        .appendPattern(" h:mm a")
                        .toFormatter()
                    TextContainer.Value(fmt.format(dt))
                }
            }

            else -> TextContainer.Empty
        }
    }

    /**
     * The 90-minute cutoff is inclusive: 90 minutes gives a minute window and 91 gives an hour
     * count.
     */
    internal fun makeEstimatedTimeRange(
        localTimeNow: ZonedDateTime,
        orderTime: ZonedDateTime,
        leadTime: Long?
    ): TextContainer {
        // toMinutes truncates partial minutes, and an order time already past gives a negative
        // count.
        val minutesUntilOrder = Duration.between(localTimeNow, orderTime).toMinutes()
        // is this a "close" time?
        if (minutesUntilOrder <= 90) {
            // The lead time acts as a floor: with a lead time of 20 and 7 minutes until the order,
            // the window starts from 20.
            val minOne = max(leadTime ?: 0L, minutesUntilOrder)
            // give us a ten minute window
            val minRange = minOne - (minOne % 10)
            // Rounding down to a multiple of ten and adding ten gives the window: 47 minutes shows
            // 40 to 50.
            val maxRange = when {
                minRange == null -> return TextContainer.Empty
                else -> minRange + 10
            }
            return TextContainer.Res(
                R.string.estimated_order_preparation_time,
                minRange,
                maxRange
            )
        } else {
            // Adding 30 before integer division rounds to the nearest hour: 149 minutes gives 2
            // and 150 gives 3.
            val hours = (minutesUntilOrder + 30) / 60
            return TextContainer.Res(
                R.string.estimated_about_hours,
                hours
            )
        }
    }
}
