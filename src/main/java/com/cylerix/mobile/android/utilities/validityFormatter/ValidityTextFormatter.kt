/*
 * Turns a ValidityState into styled text: the state's label in its own colour and, for Valid and
 * ValidNow, a grey trailing part. Each call builds a new SpannableStringBuilder from the Context's
 * strings and colours. The label-only transformToSpannable makes the coloured label, and the
 * three-argument overload appends to its result. The label span therefore must not spread over
 * text appended after it.
 */
package com.cylerix.mobile.android.utilities.validityFormatter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

class ValidityTextFormatter(val context: Context) {

    @SuppressLint("ResourceAsColor")
    fun formatText(validityState: ValidityState): CharSequence {
        // The when covers every ValidityState subclass and has no else, so a new subclass will not
        // compile until it gets a branch here.
        return when (validityState) {
            ValidityState.Expire -> transformToSpannable(validityState.validityResId, validityState.validityColorRes)
            ValidityState.NeedMembership -> transformToSpannable(validityState.validityResId, validityState.validityColorRes)
            ValidityState.Redeemed -> transformToSpannable(validityState.validityResId, validityState.validityColorRes)
            is ValidityState.Valid -> transformToSpannable(validityState.validityResId, validityState.validityColorRes, validityState.validityDates)
            is ValidityState.NeedMorePoints -> {
                val resId = validityState.validityResId
                val colorRes = validityState.validityColorRes
                val pointsRemaining = validityState.pointsRemaining
                // Built inline rather than through transformToSpannable because this label string
                // takes pointsRemaining as a format argument.
                SpannableStringBuilder().apply {
                    val colorSpan = ForegroundColorSpan(context.getColor(colorRes))
                    val start = this.length
                    this.append(context.getString(resId, pointsRemaining))
                    this.setSpan(colorSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            ValidityState.Unknown -> transformToSpannable(validityState.validityResId, validityState.validityColorRes)
            is ValidityState.ValidNow -> transformToSpannable(validityState.validityResId, validityState.validityColorRes, validityState.endDate?.let { "- ${context.getString(R.string.ends)} $it" } ?: "")
        }
    }

    fun transformToSpannable(@StringRes resId: Int, @ColorRes colorRes: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // On a new builder start is 0, so the span covers exactly the label.
            val colorSpan = ForegroundColorSpan(context.getColor(colorRes))
            val start = this.length
            this.append(context.getString(resId))
            // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the label out of this colour
            // span.
            this.setSpan(colorSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Appends a space and staticText after the label, both in grey neutral20. A null staticText
     * leaves only the grey space. ValidNow passes " - ", the ends string and the date. When
     * endDate is null it passes an empty string instead.
     */
    fun transformToSpannable(@StringRes resId: Int, @ColorRes colorRes: Int, staticText: String?): SpannableStringBuilder {
        return transformToSpannable(resId, colorRes).apply {
            val greyColorSpan = ForegroundColorSpan(context.getColor(R.color.neutral20))
            val staticTextStart = this.length
            this.append(" ")
            this.append(staticText ?: "")
            this.setSpan(
                greyColorSpan,
                staticTextStart,
                this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
