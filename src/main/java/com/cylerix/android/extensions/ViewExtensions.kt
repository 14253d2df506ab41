/*
 * View, TextView and Context helpers: reading theme attributes, turning phone-number-like text
 * into tel links, setting an error or text from nullable resource ids, toggling progress on
 * buttons, and enabling a view tree. makePhoneNumbersClickable uses getColorFromAttr to colour the
 * links it adds.
 */
package com.cylerix.android.extensions

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fullstory.instrumentation.InstrumentInjector
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.cylerix.mobile.android.R
import java.util.regex.Pattern

/**
 * Both casts throw unless the view's parent is a CoordinatorLayout whose behavior is a
 * BottomSheetBehavior.
 */
val View.bottomSheetBehavior get() = (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>

/**
 * An attribute missing from the theme leaves a fresh TypedValue's data at 0, which is then
 * returned.
 */
fun Context.getColorFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Returns the resource id the attribute points to, or 0 when it holds no resource reference.
 */
fun Context.getDrawableFromAttr(attr: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true) =
        typedValue
                .also { theme.resolveAttribute(attr, typedValue, resolveRefs) }
                .resourceId

// Shortcut for context.getString with format arguments
fun View.getString(stringResId: Int, vararg formatArgs: Any): String = context.getString(stringResId, *formatArgs)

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
            // Each match becomes a URLSpan over the matched range of a copy of the text.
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

        // The text and movement method are only replaced when at least one span was added.
        if (addedLinks) {
            textView.text = markupText
            // Because we saw links, we must assume links are clickable
            textView.movementMethod.let { movementMethod ->
                val noLink =
                    (movementMethod !is LinkMovementMethod && textView.linksClickable)

                // LinkMovementMethod is set only when linksClickable is true and no
                // LinkMovementMethod is already in place, so the spans respond to taps.
                if (noLink) textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
    // Make sure we use primary color for links, otherwise, it links/phones
    // won't be colored
    textView.setLinkTextColor(textView.context.getColorFromAttr(R.attr.colorPrimary))
}

/**
 * A null id clears the error; otherwise the resource text is shown.
 */
fun TextInputLayout.safeSetError(@StringRes errorRes: Int?) {
    error = errorRes?.let { resources.getText(it) }
}

fun TextView.safeSetText(@StringRes textRes: Int?) {
    // A null or 0 id leaves the current text unchanged.
    textRes?.takeIf { it != 0 }?.let(::setText)
}

fun TextView.setProgressVisible(active: Boolean, @StringRes newTextRes: Int) {
    // Hiding the progress puts newTextRes back as the button text.
    if (active) showProgress() else hideProgress(newTextRes)
}

fun TextView.setRightCompoundDrawable(@DrawableRes iconRes: Int) {
    val icon = InstrumentInjector.Resources_getDrawable(context, iconRes)
    // compoundDrawables is ordered left, top, right, bottom, so only the right slot is replaced
    // and the others are kept.
    val (start, top, _, bottom) = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(start, top, icon, bottom)
}

/**
 * Only descendants change; the ViewGroup itself keeps its enabled state. Nested groups are handled
 * depth-first.
 */
fun ViewGroup.setViewAndChildrenEnabled(enabled: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.isEnabled = enabled
        if (child is ViewGroup) {
            child.setViewAndChildrenEnabled(enabled)
        }
    }
}

fun TextView.setProgressVisible(
    progressVisible: Boolean,
    text: CharSequence
) {
    if (progressVisible) {
        showProgress()
    } else {
        // Same as the resource variant, but restores the given text instead.
        hideDrawable(text.toString())
    }
}
