/*
 * Shows an optional icon beside a primary and a secondary text, and can also hold extra children.
 * XML attributes set the first values, and code can later replace them through the properties or
 * the TextContainer setters. Setters given a missing or empty value hide the matching view, so no
 * blank gap is left. Children nested in XML go into the bound layout's container once that
 * container exists.
 */
package com.cylerix.android.design.merchant

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import com.cylerix.android.design.databinding.ViewMerchantLocationInfoBinding
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText
import com.cylerix.mobile.android.R

/**
 * A view that shows an optional icon with a primary and a secondary text.
 * Child views added to it are placed into its container.
 */
class MerchantLocationInfoView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewMerchantLocationInfoBinding by viewBinding(ViewMerchantLocationInfoBinding::inflate)

    var primaryText: CharSequence?
        get() = binding.primaryTextView.text
        set(value) {
            binding.primaryTextView.text = value
        }

    var secondaryText: CharSequence?
        get() = binding.secondaryTextView.text
        set(value) {
            binding.secondaryTextView.text = value
            // Null or empty text hides the secondary line, while the primary line is never hidden.
            binding.secondaryTextView.isVisible = !value.isNullOrEmpty()
        }

    fun setPrimaryText(text: TextContainer) {
        binding.primaryTextView.setText(text)
    }

    fun setSecondaryText(text: TextContainer) {
        binding.secondaryTextView.setText(text)
        // Visibility depends on the container's type, not on its resolved text, so any container
        // other than Empty keeps the line shown.
        binding.secondaryTextView.isVisible = text !is TextContainer.Empty
    }

    var iconDrawable: Drawable?
        get() = binding.iconView.drawable
        set(value) {
            binding.iconView.setImageDrawable(value)
            // A null drawable hides the icon view.
            binding.iconView.isVisible = value != null
        }

    init {
        context.withStyledAttributes(
            attrs,
            R.styleable.MerchantLocationInfoView,
        ) {
            // Going through the properties applies their visibility rules, so an absent secondary
            // text or icon attribute reads as null and leaves that view hidden.
            primaryText = getText(1)
            secondaryText = getText(2)
            iconDrawable = getDrawable(0)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // While the container view is not yet in this hierarchy, children are added to this layout
        // itself. Once the container is found, later children, such as those nested in XML, go
        // into it with their params. The index is not passed on, so each one is appended at the
        // end.
        if (findViewById<View?>(R.id.container) == null) {
            super.addView(child, index, params)
        } else {
            binding.container.addView(child, params)
        }
    }
}
