/*
 * Wraps an inflated layout that has an icon and a title. The two setters take resource ids and
 * pass them to the bound image and text views. The defaulted constructor arguments let the view be
 * created from code with just a context.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewToggleButtonBinding

class ToggleButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by viewBinding(ViewToggleButtonBinding::inflate)

    fun setIcon(@DrawableRes icon: Int) {
      binding.iconImageView.setImageResource(icon)
    }

    fun setTitle(@StringRes title: Int) {
      // Takes a string resource id, not literal text.
      binding.titleTextView.setText(title)
    }
}
