/*
 * Shows a spot count as text in a horizontal row. The starting count comes from the styled
 * attribute and defaults to 0, and setSpots can replace it later with the number written as is.
 */
package com.cylerix.sdk.ui.widget.loyalty

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cylerix.mobile.android.R
import com.cylerix.sdk.ui.R.styleable
import android.widget.TextView
import androidx.core.view.ViewCompat

class SpotsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.ui_view_loyalty_spots, this)
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, styleable.SpotsView, 0, 0).apply {
            setSpots(getInt(0, 0))
        }.recycle()
    }

    private val spotsTextView: TextView get() = ViewCompat.requireViewById(this, R.id.spotsTextView)

    fun setSpots(spots: Int) {
        spotsTextView.text = "$spots"
    }
}
