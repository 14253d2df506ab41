package com.cylerix.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

import com.cylerix.android.olo.databinding.ViewContentErrorSwitcherBinding
import com.cylerix.mobile.android.R

class ContentErrorViewFlipper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ViewFlipper(context, attributeSet) {

    /**
     * Inflating with this flipper as parent attaches the inflated views here, so they pass through
     * the addView override below.
     */
    private val binding = ViewContentErrorSwitcherBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val errorLayoutId = R.id.errorLayout

    private var refreshButtonActionListener: (() -> Unit)? = null

    init {
        binding.errorLayout.refreshButton.setOnClickListener {
            refreshButtonActionListener?.invoke()
        }
    }

    /**
     * Content views go in just before the error layout, keeping it last. With only the error
     * layout present (count 1), the content view lands at index 0. With no children, index -1
     * appends.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // any child other than the error layout is placed before the last child
        super.addView(
            child,
            if (child?.id == errorLayoutId) index else childCount - 1,
            params
        )

        // once the content view and the error layout are both present, show the first child
        if (childCount == 2) {
            switchToChildIfNeeded(0)
        }
    }

    // looks up the child by its view id
    fun indexOfChild(id: Int): Int {
        // findViewById also searches deeper descendants; for a match that is not a direct child,
        // indexOfChild returns -1 instead of throwing.
        val targetView = findViewById<View>(id)
        return if (targetView != null) {
            indexOfChild(targetView)
        } else {
            throw IllegalArgumentException("View (id=$id) not found")
        }
    }

    fun onRefreshButtonClick(action: () -> Unit) {
        refreshButtonActionListener = action
    }

    fun showConnectionErrorView() {
        switchToChildIfNeeded(indexOfChild(errorLayoutId))
    }

    fun showContentView() {
        // we can't switch to content view when it isn't defined:
        val contentViewExists = indexOfChild(errorLayoutId) != 0
        if (contentViewExists) {
            switchToChildIfNeeded(0)
        } else {
            throw IllegalStateException("No content view is defined")
        }
    }

    /**
     * Assigns only when the index differs, so repeated calls for the shown child do nothing.
     */
    fun switchToChildIfNeeded(childIndex: Int) {
        if (displayedChild != childIndex) {
            displayedChild = childIndex
        }
    }
}
