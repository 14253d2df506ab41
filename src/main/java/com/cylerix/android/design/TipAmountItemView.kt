/*
 * Lets the user pick a tip from a row of percentage buttons or a separate custom button, and shows
 * the chosen amount. setTipButtons rebuilds the row. A tap checks only that button through
 * selectTipWithIndex, then reports its index. The custom button reports through its own listener,
 * with no argument.
 */
package com.cylerix.android.design

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.cylerix.android.design.databinding.ViewTipAmountItemBinding
import com.cylerix.android.extensions.getColorFromAttr
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.mobile.android.R

/**
 * Layout for selecting a tip for order.
 */
class TipAmountItemView : ConstraintLayout {

  companion object {
    /**
     * Fills the row in layout previews: 0 gets the "none" label, and 10, 15 and 20 get percentage
     * labels.
     */
    @Deprecated("Only to be used in preview mode")
    private val previewTipValues = listOf(0, 10, 15, 20)
  }

  var binding: ViewTipAmountItemBinding
  private var onCustomTipSelectedListener: (() -> Unit)? = null
  private var onTipPercentageSelectedListener: ((Int) -> Unit)? = null

  constructor(context: Context, attrs: AttributeSet?) : super(
      ContextThemeWrapper(context, R.style.TipAmountViewStyle), attrs, 0) {
    // Inflates with this.context, the TipAmountViewStyle wrapper.
    binding = ViewTipAmountItemBinding.inflate(LayoutInflater.from(this.context), this)

    // Disable clicking by default
    isClickable = false
    setTipText(null)

    binding.customButton.setOnClickListener {
      performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
      // Clears the percentage buttons first so that only the custom choice shows as checked.
      binding.buttonGroup.clearChecked()
      binding.customButton.isChecked = true
      onCustomTipSelectedListener?.invoke()
    }

    if (isInEditMode) {
      setTipButtons(previewTipValues)
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Also passes the same flag to setViewAndChildrenEnabled.
    this.setViewAndChildrenEnabled(enabled)
  }

  fun getPrimaryText(): CharSequence {
    return binding.primaryTextView.text
  }

  fun setPrimaryText(value: CharSequence?) {
    binding.primaryTextView.text = value
  }

  fun getTipText(): CharSequence {
    return binding.tipAmountTextView.text
  }

  fun setTipText(value: CharSequence?) {
    // The span covers the whole text. The builder is then copied into an immutable SpannedString.
    binding.tipAmountTextView.text = SpannableStringBuilder().apply {
      // A null value shows the required string in the warning color. Any other value shows in the
      // positive color.
      val color = context.getColorFromAttr(
        if (value != null) R.attr.colorPositive
        else R.attr.colorWarning
      )
      this.append(value ?: context.getString(R.string.required),
          ForegroundColorSpan(color),
          Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }.let { sb -> SpannedString(sb) }
  }

  fun setTipButtons(tipPercentages: List<Int>) {
    binding.buttonGroup.removeAllViews()
    tipPercentages.forEach { tipPercentage ->
      val tipLabel = if (tipPercentage == 0) context.getString(R.string.tip_none)
      else context.getString(R.string.tip_percentage, tipPercentage)
      val button = MaterialButton(
          ContextThemeWrapper(context, R.style.ButtonOutlined_Colored),
          null,
          R.attr.materialButtonOutlinedStyle
      )
      button.text = tipLabel
      button.ellipsize = TextUtils.TruncateAt.END
      // Zero width with weight 1 splits the row evenly. For example, four buttons each take a
      // quarter of it.
      button.layoutParams = LinearLayout.LayoutParams(
          0,
          LinearLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        weight = 1f
      }
      button.setPadding(
          0,
          0,
          0,
          0
      )
      binding.buttonGroup.addView(button, binding.buttonGroup.childCount)
      // The row is cleared first and buttons are appended in order, so this index is the button's
      // position in the list. For example, 15 in 0, 10, 15, 20 gets index 2.
      val buttonIndex = binding.buttonGroup.indexOfChild(button)
      button.setOnClickListener {
        performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        selectTipWithIndex(buttonIndex)
        // Listeners receive the index, not the percentage.
        onTipPercentageSelectedListener?.invoke(buttonIndex)
      }
    }
  }

  fun setOnCustomTipSelectedListener(listener: (() -> Unit)?) {
    onCustomTipSelectedListener = listener
  }

  fun setOnTipPercentageSelectedListener(listener: ((Int) -> Unit)?) {
    onTipPercentageSelectedListener = listener
  }

  fun selectTipWithIndex(index: Int) {
    binding.buttonGroup.clearChecked()
    binding.customButton.isChecked = false
    // With four buttons, any index of 4 or more checks the custom button. A negative index matches
    // no child, so nothing is checked.
    if (index >= binding.buttonGroup.childCount) {
      binding.customButton.isChecked = true
    } else {
      (binding.buttonGroup.getChildAt(index) as? MaterialButton)?.also {
        it.isChecked = true
      }
    }
  }
}
