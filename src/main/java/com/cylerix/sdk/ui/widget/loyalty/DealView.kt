/*
 * Shows a loyalty deal as a card with an icon chosen by DealType and title, subtitle and
 * expiration texts. Construction inflates the layout and then applies the styled attributes, using
 * the loyaltyDealStyle theme attribute as the default style. Each text property reads and writes
 * straight through to a child TextView, so the card keeps no copy of its own.
 */
package com.cylerix.sdk.ui.widget.loyalty

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.cylerix.mobile.android.R
import com.cylerix.sdk.ui.R.styleable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat

class DealView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.loyaltyDealStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.ui_view_loyalty_deal, this)
        // The layout attributes are read, with the default style as fallback
        context.obtainStyledAttributes(attrs, styleable.DealView, defStyleAttr, 0).apply {
            title = getText(0)
            subtitle = getText(1)
            expiration = getText(3)
            // The attribute's integer is used as the enum ordinal, so 0 (the default) gives
            // REGULAR and 3 gives SIGN_UP.
            setDealType(DealType.values()[getInt(2, 0)])
        }.recycle()
    }

    /**
     * These getters have no backing field and look the child up on each access, so the init block
     * above can use them even though they are declared after it.
     */
    private val imageView: ImageView get() = ViewCompat.requireViewById(this, R.id.imageView)
    private val titleTextView: TextView get() = ViewCompat.requireViewById(this, R.id.titleTextView)
    private val spotsToGoTextView: TextView get() = ViewCompat.requireViewById(this, R.id.spotsToGoTextView)
    private val expirationTextView: TextView get() = ViewCompat.requireViewById(this, R.id.expirationTextView)

    fun setDealType(dealType: DealType) {
        // REGULAR icons stay upright, and every other type is tilted 20 degrees counterclockwise.
        val rotation = when (dealType) {
            DealType.REGULAR -> 0f
            else -> -20f
        }
        imageView.setImageResource(dealType.drawableRes)
        imageView.rotation = rotation
    }

    var title
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var subtitle
        get() = spotsToGoTextView.text
        set(value) {
            spotsToGoTextView.text = value
        }

    var expiration
        get() = expirationTextView.text
        set(value) {
            expirationTextView.text = value
        }
}
