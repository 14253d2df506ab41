/*
 * Lists opening times as a two-column table. Each addOpeningTime call inflates a fresh entry row,
 * writes the day and hours into its title and value views, and appends it. A binding to the same
 * entry layout backs the primaryText and secondaryText members. These write only to that bound
 * row's views, never to rows added by addOpeningTime.
 */
package com.cylerix.android.design.merchant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.cylerix.android.design.databinding.ViewMerchantOpeningTimeEntryBinding
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText
import com.cylerix.mobile.android.R

/**
 * A table view that lists opening times, one row per day and hours.
 */
class MerchantOpeningTimesView(
    context: Context,
    attrs: AttributeSet?
) : TableLayout(context, attrs) {

    private val binding: ViewMerchantOpeningTimeEntryBinding by viewBinding(ViewMerchantOpeningTimeEntryBinding::inflate)

    var primaryText: CharSequence?
        get() = binding.titleTextView.text
        set(value) {
            binding.titleTextView.text = value
        }

    var secondaryText: CharSequence?
        get() = binding.valueTextView.text
        set(value) {
            binding.valueTextView.text = value
            // Null or empty text hides the value view, while the title stays visible.
            binding.valueTextView.isVisible = !value.isNullOrEmpty()
        }

    fun setPrimaryText(text: TextContainer) {
        binding.titleTextView.setText(text)
    }

    fun setSecondaryText(text: TextContainer) {
        binding.valueTextView.setText(text)
        binding.valueTextView.isVisible = text !is TextContainer.Empty
    }

    init {
        // Both columns stretch, so the day and hours columns share any spare width.
        setColumnStretchable(0, true)
        setColumnStretchable(1, true)

        // Sample rows for the layout editor preview.
        if (isInEditMode) {
            addOpeningTime("Monday - Friday", "11:00h - 18:00h")
            addOpeningTime("Saturday", "11:00h - 20:00h")
            addOpeningTime("Sunday", "11:00h - 18:00h")
        }
    }

    fun addOpeningTime(day: String, hours: String) {
        // Passing this table as root with attachToRoot false gives the row table layout params
        // without adding it; the addView below adds it.
        val row = LayoutInflater.from(context).inflate(R.layout.view_merchant_opening_time_entry, this, false)
        // requireViewById throws if the row layout lacks either id.
        ViewCompat.requireViewById<TextView>(row, R.id.titleTextView).text = day
        ViewCompat.requireViewById<TextView>(row, R.id.valueTextView).text = hours
        addView(row)
    }
}
