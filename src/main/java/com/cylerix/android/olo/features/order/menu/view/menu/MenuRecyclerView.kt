/*
 * A vertical list that reports the first visible row to onScrollListener while scrolling and moves
 * to a category's header row on request. Both the scroll listener and scrollToCategory read
 * menuAdapter, so it must be set first. Reports are skipped while the shared smoothScroller is
 * running.
 */
package com.cylerix.android.olo.features.order.menu.view.menu

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class MenuRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var menuAdapter: MenuAdapter

    var onScrollListener: ((MenuListItem) -> Unit)? = null

    val smoothScroller =
        object : LinearSmoothScroller(context) {
            // SNAP_TO_START puts the target row's top at the list's top.
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

    init {
        addOnScrollListener(
            object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (smoothScroller.isRunning) return

                    // Returns on a non-linear layout manager or when no row is visible (position
                    // -1).
                    val scrolledPosition =
                        (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition()
                            ?.takeIf { it >= 0 } ?: return

                    val firstVisibleItem = menuAdapter.getItem(scrolledPosition)

                    val nextItem =
                        if (scrolledPosition < menuAdapter.itemCount - 1) {
                            menuAdapter.getItem(scrolledPosition + 1)
                        } else {
                            null
                        }

                    // A row is reported only if the next row exists and is not a CategoryRow, or
                    // if it is a PreviousOrdersRow. With a CategoryRow at position 4 and a
                    // MenuItem at 5, first visible 4 is reported; if 5 were a CategoryRow, nothing
                    // is reported.
                    if ((nextItem != null && nextItem !is MenuListItem.CategoryRow) ||
                        firstVisibleItem is MenuListItem.PreviousOrdersRow
                    ) {
                        onScrollListener?.invoke(firstVisibleItem)
                    }
                }
            }
        )
    }

    fun scrollToCategory(categoryId: String) {
        // Matches a CategoryRow by group id or a TitleRow by tag, and stops if neither is found.
        val index =
            menuAdapter.currentList.indexOfFirst {
                (it is MenuListItem.CategoryRow && it.menuGroupId.value == categoryId) ||
                    it is MenuListItem.TitleRow && it.tag == categoryId
            }.takeIf { it > -1 } ?: return

        val layoutManager = layoutManager as? LinearLayoutManager ?: return

        // Targets more than 20 rows away jump at once with zero offset; nearer ones animate. From
        // first visible 5, index 30 jumps and index 20 animates.
        if (abs(index - layoutManager.findFirstVisibleItemPosition()) > 20) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        } else {
            // The single scroller is reused, so the target is reset before each start.
            smoothScroller.targetPosition = index
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }
}
