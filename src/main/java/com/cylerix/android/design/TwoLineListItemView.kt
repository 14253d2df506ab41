/*
 * Shows a list row with a primary line, a secondary line, an optional icon and a chevron. Each
 * property reads and writes the inflated child views directly, so the views hold all of the row's
 * state. The init block seeds the texts and icon from XML attributes, and the clickable flag
 * decides whether the chevron shows.
 */
package com.cylerix.android.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

import com.cylerix.android.design.databinding.ViewTwoLineListItemBinding
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

class TwoLineListItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(ContextThemeWrapper(context, R.style.TwoLineViewStyle), attrs, 0) {

    /**
     * Inflated with this view as parent, so the children join this layout during construction. It
     * is declared before init because init sets the properties through it.
     */
    val binding: ViewTwoLineListItemBinding =
        ViewTwoLineListItemBinding.inflate(LayoutInflater.from(this.context), this)

    var primaryText: CharSequence?
        get() = binding.primaryTextView.text
        set(value) {
            binding.primaryTextView.text = value
        }

    var secondaryText: CharSequence?
        get() = binding.secondaryTextView.text
        set(value) {
            binding.secondaryTextView.text = value
        }

    var iconDrawable: Drawable?
        get() = binding.iconView.drawable
        set(value) {
            binding.iconView.setImageDrawable(value)
            // A null drawable sets the icon to GONE, so it takes no space in the layout.
            binding.iconView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            com.cylerix.android.design.R.styleable.TwoLineListItemView,
            0, 0
        ).apply {

            // The indices follow the attribute order in the TwoLineListItemView styleable. An
            // attribute missing from the XML gives null, and for the icon that also hides it.
            primaryText = getText(1)
            secondaryText = getText(2)
            iconDrawable = getDrawable(0)

            recycle()
        }

        // Matches the clickable state that the base View constructor already read from the XML.
        binding.chevronView.visibility = if (!isClickable) View.GONE else View.VISIBLE
    }

    /**
     * View.setOnClickListener calls setClickable(true) when the view is not yet clickable, so
     * attaching a listener also shows the chevron.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        binding.chevronView.visibility = if (clickable) View.VISIBLE else View.GONE
    }

    fun setPrimaryText(text: TextContainer) {
        binding.primaryTextView.setText(text)
    }

    fun setSecondaryText(text: TextContainer) {
        binding.secondaryTextView.setText(text)
    }
}
