/*
 * Wraps a Context so callers can resolve string resources, with or without format arguments, and
 * build text tinted with a color resource.
 */
package com.cylerix.mobile.android.offerdetails.data

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

class OfferTextFormatter(
    val context: Context
) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg text: String): String = context.getString(id, *text)

    fun transformToSpannable(@ColorRes color: Int, text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(context.getColor(color))
        builder.run {
            append(text)
            // The span runs from 0 to length and so covers the whole text. With
            // INCLUSIVE_EXCLUSIVE, text inserted at the start takes the color and text appended at
            // the end does not.
            setSpan(
                colorSpan,
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return builder
    }
}
