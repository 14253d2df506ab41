/*
 * Wires the two buttons of its bound layout to two optional callbacks, which are read only when a
 * tap happens. They can therefore be set after construction, and while one is null its button does
 * nothing.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewCreatePasswordBinding

class CreatePasswordView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var onNotNowButtonClickListener: (() -> Unit)? = null
    var onCreatePasswordClickListener: (() -> Unit)? = null
    private val binding by viewBinding(ViewCreatePasswordBinding::inflate)

    init {
        binding.notNowButton.setOnClickListener { onNotNowButtonClickListener?.invoke() }
        binding.createPasswordButton.setOnClickListener { onCreatePasswordClickListener?.invoke() }
    }
}
