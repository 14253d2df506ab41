/*
 * Shows a label, an optional icon, a chevron and a stack of payment rows. The constructor inflates
 * the layout into this view, reads primaryText and iconDrawable from XML, then sets the chevron
 * from the clickable state. The setClickable override keeps the chevron in step after that.
 * setPaymentEntries rebuilds the rows from label and amount pairs.
 */
package com.cylerix.android.design

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylerix.android.design.databinding.ViewPaymentListItemBinding
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

/** View for list items that show a label and a list of payments. */
class PaymentListItemView : ConstraintLayout {

  private val originalContext: Context
  private val binding: ViewPaymentListItemBinding

  /**
   * The superclass gets a PaymentListViewStyle wrapper around the caller's context, while the
   * unwrapped context is kept in originalContext.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(
      ContextThemeWrapper(context, R.style.PaymentListViewStyle),
      attrs, 0) {
    originalContext = context
    binding = ViewPaymentListItemBinding.inflate(LayoutInflater.from(context), this)

    // Animates rows being added or removed when setPaymentEntries replaces them.
    layoutTransition = LayoutTransition()

    // Extract attributes.
    context.obtainStyledAttributes(
        attrs,
        R.styleable.PaymentListItemView,
        0, 0)
        .apply {
          setPrimaryText(getText(R.styleable.PaymentListItemView_primaryText))
          setIconDrawable(getDrawable(R.styleable.PaymentListItemView_iconDrawable))
          // Uses the clickable state the superclass read from XML, so a non-clickable item leaves
          // no room for the chevron.
          binding.chevronView.visibility = if (isClickable) View.VISIBLE else View.GONE
          recycle()
        }

    // Layout previews get two sample label and amount rows.
    if (isInEditMode) {
      setPaymentEntries(listOf(
          TextContainer.Value("Gift Card...411") to "$20.00",
          TextContainer.Value("Personal Visa") to "$10.00",
      )
      )
    }
  }

  override fun setClickable(clickable: Boolean) {
    super.setClickable(clickable)

    binding.chevronView.visibility = if (clickable) View.VISIBLE else View.GONE
  }

  fun getPrimaryText(): CharSequence {
    return binding.primaryTextView.text
  }

  fun setPrimaryText(value: CharSequence?) {
    binding.primaryTextView.text = value
  }

  fun setPrimaryText(text: TextContainer) {
    binding.primaryTextView.setText(text)
  }

  fun getIconDrawable(): Drawable? {
    return binding.iconView.drawable
  }

  fun setIconDrawable(value: Drawable?) {
    binding.iconView.setImageDrawable(value)
    // A null drawable hides the icon with GONE, so it takes no room.
    binding.iconView.visibility = if (value != null) View.VISIBLE else View.GONE
  }

  fun setPaymentEntries(payments: List<Pair<TextContainer, String>>) {
    // Each call replaces every row, so an empty list leaves the container empty.
    binding.paymentsContainer.removeAllViews()
    payments.forEach { payment ->
      val paymentView = PaymentEntryView(
          context = originalContext
      )
      // Rows are built from originalContext, so they don't get this view's PaymentListViewStyle
      // wrapper.
      paymentView.setPrimaryText(payment.first)
      paymentView.secondaryText = payment.second
      binding.paymentsContainer.addView(
          paymentView,
          LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          )
      )
    }
  }
}
