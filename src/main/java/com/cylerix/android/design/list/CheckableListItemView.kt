/*
 * Shows a list row of primary and secondary text beside a radio button, and acts as a Checkable
 * whose checked state lives only in that button. The init block seeds the texts and the checked
 * state from XML attributes. Secondary text is hidden when it is null or blank. In the layout
 * editor, blank texts get sample strings so the preview is not empty.
 */
package com.cylerix.android.design.list

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.view.ContextThemeWrapper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.cylerix.android.design.databinding.ViewCheckableListItemBinding
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

class CheckableListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    // ConstraintLayout takes no default style resource, so the style comes in through the theme.
    ContextThemeWrapper(context, R.style.CheckableListItemView),
    attrs,
    defStyleAttr
), Checkable {

    private val binding: ViewCheckableListItemBinding by viewBinding(ViewCheckableListItemBinding::inflate)

    var primaryText: CharSequence?
        get() = binding.primaryTextView.text
        set(value) {
            binding.primaryTextView.text = value
        }

    var secondaryText: CharSequence?
        get() = binding.secondaryTextView.text
        set(value) {
            binding.secondaryTextView.text = value
            // Null or blank text collapses this line, so the row shows only the primary text.
            binding.secondaryTextView.isVisible = !value.isNullOrBlank()
        }

    init {

        // defStyleAttr lets a theme attribute supply defaults, and the explicit 0 means no default
        // style resource is used.
        context.obtainStyledAttributes(
            attrs,
            com.cylerix.android.design.R.styleable.CheckableListItemView,
            defStyleAttr,
            0
        ).apply {

            primaryText = getText(1)
            secondaryText = getText(2)
            // Stays unchecked unless the XML sets the attribute. The value goes through setChecked
            // straight to the radio button.
            setChecked(getBoolean(0, false))

            recycle()
        }

        // Applies only to the layout editor preview. At run time, blank texts stay blank.
        if (isInEditMode) {
            if (primaryText.isNullOrBlank()) {
                primaryText = "Primary Text"
            }
            if (secondaryText.isNullOrBlank()) {
                secondaryText = "Secondary Text"
            }
        }
    }

    /**
     * Reading and writing both go to the radio button, so it and this view cannot disagree.
     */
    override fun isChecked(): Boolean = binding.radioButton.isChecked

    override fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }

    /**
     * RadioButton.toggle() only checks an unchecked button; calling it on a checked row leaves the
     * row checked.
     */
    override fun toggle() {
        binding.radioButton.toggle()
    }

    fun setPrimaryText(text: TextContainer) {
        binding.primaryTextView.setText(text)
    }

    /**
     * Changes only the text. Visibility stays as the secondaryText property last set it.
     */
    fun setSecondaryText(text: TextContainer) {
        binding.secondaryTextView.setText(text)
    }
}
