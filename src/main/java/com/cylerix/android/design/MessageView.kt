/*
 * A message box with an icon, text, an optional action button, a divider and a show more/less
 * toggle, configured from XML attributes. The constructor wraps the context in a fixed theme
 * before inflating, then reads the attributes once and recycles them. When the view is expandable,
 * setting text checks the line count after layout and collapses overflowing text to three lines.
 * The toggle then switches between three lines and unlimited lines.
 */
package com.cylerix.android.design

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import com.cylerix.android.design.databinding.ViewMessageBinding
import com.cylerix.android.extensions.safeSetText
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    ContextThemeWrapper(context, R.style.MessageViewStyle),
    attrs,
    0
) {
    /**
     * Inflates with this.context, which is the themed wrapper rather than the constructor
     * argument, so the layout picks up the message style.
     */
    private val binding = ViewMessageBinding.inflate(LayoutInflater.from(this.context), this)

    var text: CharSequence?
        get() = binding.messageTextView.text
        set(value) {
            binding.messageTextView.text = value
            // isExpandable is read when the posted block runs, so the value assigned later in init
            // still applies.
            binding.messageTextView.post { // Collapse the message if it overflows
                if (isExpandable && binding.messageTextView.lineCount > 3) {
                    setExpanded(false)
                }
            }
        }

    /**
     * Unlike the text property, this does not schedule the collapse check.
     */
    fun setTextRes(value: Int?) {
        binding.messageTextView.safeSetText(value)
    }

    fun setText(text: TextContainer) {
        binding.messageTextView.setText(text)
    }

    var buttonOnClickListener: (() -> Unit)? = null

    var isExpandable = false
    private var isExpanded: Boolean = false

    init {
        orientation = VERTICAL

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageView, 0, 0)

        text = typedArray.getString(R.styleable.MessageView_message)
        binding.messageTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.iconView.setImageResource(
            when (typedArray.getInt(R.styleable.MessageView_iconType, 0)) {
                0 -> R.drawable.ic_warning
                1 -> R.drawable.ic_error
                else -> R.drawable.ic_info
            }
        )

        isExpandable = typedArray.getBoolean(R.styleable.MessageView_expandable, false)

        binding.divider.isVisible = typedArray.getBoolean(R.styleable.MessageView_bottomDividerVisible, true)
        binding.button.text = typedArray.getString(R.styleable.MessageView_buttonText)
        binding.button.isVisible = typedArray.getBoolean(R.styleable.MessageView_buttonVisible, false)
        binding.button.setOnClickListener {
            buttonOnClickListener?.invoke()
        }

        binding.toggleExpandButton.setOnClickListener {
            setExpanded(!isExpanded)
        }

        typedArray.recycle()
    }

    private fun setExpanded(value: Boolean) {
        // isExpanded stays false when the view is not expandable, so the toggle never records an
        // expanded state in that case.
        isExpanded = value && isExpandable
        if (isExpandable) {
            binding.messageTextView.maxLines = if (value) {
                Integer.MAX_VALUE
            } else {
                3
            }
            binding.toggleExpandButton.isVisible = true
            binding.toggleExpandButton.setText(if (value) {
                R.string.show_less
            } else {
                R.string.show_more
            })
        }
    }
}
