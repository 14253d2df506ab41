/*
 * Shows a no-connection message whose dismiss and try-again buttons call optional callbacks that
 * the host sets.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewNoInternetConnectionBinding

class NoInternetView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
    var onDismissClickListener: (() -> Unit)? = null
    var onTryAgainClickListener: (() -> Unit)? = null

    private val binding by viewBinding(ViewNoInternetConnectionBinding::inflate)

    /**
     * The click handlers read the listener properties when tapped, so callbacks assigned after
     * construction still take effect.
     */
    init {
        binding.dismissButton.setOnClickListener { onDismissClickListener?.invoke() }
        binding.tryAgainButton.setOnClickListener { onTryAgainClickListener?.invoke() }
    }
}
