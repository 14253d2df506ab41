/*
 * Turns TextContainer values into display text for a Context, recursing into nested containers for
 * Colored, Concat and format arguments. Res with arguments goes through HTML so that styling in
 * the string resource survives formatting.
 */
package com.cylerix.android.util.text

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.cylerix.android.extensions.getColorFromAttr

fun TextContainer.toText(context: Context): CharSequence = when (this) {
    is TextContainer.Value -> stringValue
    is TextContainer.Res ->
        if (formatArgs.isEmpty()) {
            context.getText(stringRes)
        } else {
            // String arguments are HTML-escaped so that, e.g., "A&B" shows as written instead of
            // being read as markup.
            val args = sanitizeFormatArgs(context, formatArgs)
                .map { if (it is String) TextUtils.htmlEncode(it) else it }.toTypedArray()
            val htmlString = SpannedString(context.getText(stringRes))
            val htmlToFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // toHtml turns the resource's spans into tags, String.format fills the
                // placeholders, and fromHtml parses the result back into spans.
                Html.toHtml(htmlString, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            } else {
                Html.toHtml(htmlString)
            }
            val htmlToDisplay = String.format(htmlToFormat, *args)
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlToDisplay, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlToDisplay)
            }
            // trim drops the trailing line break fromHtml leaves after a paragraph.
            result.trim()
        }
    is TextContainer.Colored -> SpannableStringBuilder().let {
        val color = context.getColorFromAttr(colorAttrRes)
        val colorSpan = ForegroundColorSpan(color)
        val start = it.length
        it.append(container.toText(context))
        // The colour span covers only the appended text, from start to the new length.
        it.setSpan(colorSpan, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        SpannedString(it)
    }
    is TextContainer.Plural -> context.resources.getQuantityString(
        resId,
        quantity,
        *sanitizeFormatArgs(context, args)
    )
    is TextContainer.Concat -> SpannableStringBuilder().apply {
        texts.forEach {
            append(it.toText(context))
        }
    }.let {
        SpannedString(it)
    }
    TextContainer.Empty -> ""
}

fun TextView.setText(text: TextContainer) {
    setText(text.toText(context))
}

/**
 * Nested TextContainer arguments are resolved to text first; other arguments pass unchanged.
 */
fun sanitizeFormatArgs(context: Context, args: List<Any?>): Array<Any?> = args
    .map { if (it is TextContainer) it.toText(context) else it }
    .toTypedArray()
