/*
 * Wraps an inflated search layout that has an edit text and a clear icon. Callers get text changes
 * only when the user types. setText marks its own change with the edit text's tag, and the
 * listener skips any change made while the tag is set.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewSearchBinding

class SearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding by viewBinding(ViewSearchBinding::inflate)

    fun addOnTextChangeListener(onTextChangeListener: (String) -> Unit) {
      binding.searchEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(sequence: CharSequence?, index: Int, deleteCount: Int,
                                       addCount: Int) {
        }

        override fun onTextChanged(s: CharSequence, index: Int, deleteCount: Int,
                                   addCount: Int) {
          // The tag is non-null only while setText is running, so programmatic text does not reach
          // the callback.
          if (binding.searchEditText.tag == null) {
            onTextChangeListener(s.toString())
          }
        }
      })
    }

    fun setClearIconVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        binding.iconImageView.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnClearIconClickListener(onClickListener: () -> Unit) {
      // Every call replaces the previous click listener on the icon.
      binding.iconImageView.setOnClickListener { onClickListener() }
    }

    fun setText(text: String) {
      // The tag marks programmatic changes so text change listeners skip them
      binding.searchEditText.tag = "add_text_input"
      binding.searchEditText.setTextKeepState(text)
      binding.searchEditText.tag = null
    }
}
