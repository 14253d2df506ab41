package com.cylerix.android.design

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cylerix.android.design.databinding.ViewLoyaltySpotsButtonBinding
import com.cylerix.android.extensions.viewBinding

/**
 * Button that displays the current spots balance of the user.
 *
 * This view is stateless. Use [setSpots] to update the current value displayed by this view.
 */
class SpotsButton : LinearLayout {
  private val binding by viewBinding(ViewLoyaltySpotsButtonBinding::inflate)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    // Horizontal orientation is set in code, so children lay out in a row whatever the layout
    // says.
    orientation = HORIZONTAL

    context.obtainStyledAttributes(
        attrs,
        R.styleable.SpotsButton,
        0, 0)
        .apply {
          // When the attribute is absent the value is 0, so the button shows "0".
          setSpots(getInt(R.styleable.SpotsButton_spots, 0))
          recycle()
        }
  }

  fun setSpots(spots: Int) {
    // No grouping is applied: 1500 shows as "1500".
    binding.spotsTextView.text = spots.toString()
  }
}
