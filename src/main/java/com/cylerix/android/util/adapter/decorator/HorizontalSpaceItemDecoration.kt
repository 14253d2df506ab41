package com.cylerix.android.util.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a horizontal gap of [spacing] pixels between neighbouring items; the first item gets no
 * gap before it.
 */
class HorizontalSpaceItemDecoration(
    private val spacing: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = spacing.toInt()
        }
    }
}
