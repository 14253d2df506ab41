/*
 * A horizontal row holding a primary and a secondary text view, whose initial texts come from the
 * primaryText and secondaryText XML attributes. The two properties read and write the views
 * directly, while setPrimaryText resolves a TextContainer into the primary view.
 */
package com.cylerix.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cylerix.android.design.databinding.ViewPaymentEntryBinding
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

class PaymentEntryView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding = ViewPaymentEntryBinding.inflate(LayoutInflater.from(context), this)

    var primaryText: CharSequence?
        get() = binding.primaryTextView.text
        set(value) { binding.primaryTextView.text = value }

    var secondaryText: CharSequence?
        get() = binding.secondaryTextView.text
        set(value) { binding.secondaryTextView.text = value }

    init {
        orientation = HORIZONTAL

        // defStyleAttr is passed through so that a theme attribute can supply the default texts;
        // the array is recycled once both are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentEntryView, defStyleAttr, 0)

        // getText keeps any styling spans from string resources.
        primaryText = typedArray.getText(R.styleable.PaymentEntryView_primaryText)
        secondaryText = typedArray.getText(R.styleable.PaymentEntryView_secondaryText)

        typedArray.recycle()
    }

    fun setPrimaryText(text: TextContainer) {
        binding.primaryTextView.setText(text)
    }
}
