/*
 * Shows a business's weekly opening hours as a header line with today's colored open state, plus a
 * collapsible list of seven day rows. setHours fills every row from the view state's map, hides
 * the whole view when no day has hours, and sets today's row in a semibold font. The arrow only
 * forwards clicks to onExpandArrowClickListener; the owner must then call expandContainer, so the
 * expanded state is kept outside this view.
 */
package com.cylerix.mobile.android.merchant.info.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ViewWeeklyHoursBinding
import com.cylerix.mobile.android.merchant.info.data.BusinessOpeningState
import com.cylerix.mobile.android.merchant.info.data.WeekOpeningHoursViewState
import java.time.DayOfWeek
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.THURSDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import java.time.LocalDateTime

class WeeklyHoursView : FrameLayout {
    /**
     * When null, arrow clicks do nothing.
     */
    var onExpandArrowClickListener: (() -> Unit)? = null

    /**
     * Row visibility changes at once, while the arrow rotation is posted to run later; 180 degrees
     * flips the arrow for the expanded state and 0 restores it.
     */
    fun expandContainer(isContainerExpanded: Boolean): Unit = with(binding) {
        hoursContainer.isVisible = isContainerExpanded
        post {
            val rotation = if (isContainerExpanded) 180.0f else 0.0f
            expandButton.animate().rotation(rotation).start()
        }
    }

    fun setHours(weekOpeningHours: WeekOpeningHoursViewState) {
        // An empty map, or one whose values are all null, hides the whole view.
        isVisible = weekOpeningHours.openingHoursMap.values.any { it != null }
        val todayOpeningState = weekOpeningHours.todayOpeningState
        val todayOpeningInfo = weekOpeningHours.todayOpeningInfo
        setCurrentOpeningState(todayOpeningState, todayOpeningInfo)
        // Each row gets the hours text for a key with a value, "closed" for a key mapped to null,
        // and "unknown" for a missing key; for the map {MONDAY: "9-17", TUESDAY: null}, Monday
        // shows "9-17", Tuesday shows closed and the other five days show unknown.
        textViewToDayMap.forEach { (dayOfWeek, pairTextViews) ->
            if (weekOpeningHours.openingHoursMap.containsKey(dayOfWeek)) {
                pairTextViews.first.text =
                    weekOpeningHours.openingHoursMap[dayOfWeek] ?: context.getString(
                        R.string.closed
                    )
            } else {
                pairTextViews.first.text = context.getString(R.string.unknown)
            }
        }
        // Today is taken from the device clock in its default time zone.
        val todayDayOfWeek = LocalDateTime.now().dayOfWeek
        val pairTextViews = textViewToDayMap[todayDayOfWeek]
        pairTextViews?.run {
            // Use the semibold font for the current day of week text views
            val font = ResourcesCompat.getFont(context, R.font.lato_semibold)
            first.typeface = font
            second.typeface = font
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCurrentOpeningState(
        todayOpeningState: BusinessOpeningState, todayOpeningInfo: String?
    ) {
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        val openTextColorSpan = ForegroundColorSpan(
            context.getColor(
                todayOpeningState.openTextColorId
            )
        )
        // The builder is empty, so the span starts at 0.
        val openTextSpanIndex = spannableStringBuilder.length
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the span, so only the
        // state text is colored.
        spannableStringBuilder
            .append("${context.getString(todayOpeningState.openTextId)}")
            .setSpan(
                openTextColorSpan, openTextSpanIndex, spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

        // The result reads "<state> -  <openTo text> <info>", or just "<state>" when no info is
        // given.
        todayOpeningInfo?.let {
            spannableStringBuilder.append(" -  ${context.getString(todayOpeningState.openToTextId)} $it")
        } ?: spannableStringBuilder.append("")

        binding.currentStateTextView.text = SpannableString.valueOf(spannableStringBuilder)
    }

    /**
     * The first view of each pair shows the hours and the second shows the day name; being lazy,
     * the map reads binding only on first use.
     */
    private val textViewToDayMap: Map<DayOfWeek, Pair<TextView, TextView>> by lazy {
        mapOf(
            MONDAY to (binding.mondayHoursTextView to binding.mondayTextView),
            TUESDAY to (binding.tuesdayHoursTextView to binding.tuesdayTextView),
            WEDNESDAY to (binding.wednesdayHoursTextView to binding.wednesdayTextView),
            THURSDAY to (binding.thursdayHoursTextView to binding.thursdayTextView),
            FRIDAY to (binding.fridayHoursTextView to binding.fridayTextView),
            SATURDAY to (binding.saturdayHoursTextView to binding.saturdayTextView),
            SUNDAY to (binding.sundayHoursTextView to binding.sundayTextView)
        )
    }

    private val binding by viewBinding(ViewWeeklyHoursBinding::inflate)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * This init must stay below the binding declaration, because initializers run in source order.
     */
    init {
        binding.expandButton.setOnClickListener {
            onExpandArrowClickListener?.invoke()
        }
    }
}
