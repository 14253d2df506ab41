/*
 * Shows a ribbon of menu categories in a RecyclerView and keeps the selection in the adapter's
 * selectedCategoryId and selectedPosition fields. selectCategory finds the id in the adapter's
 * current list, redraws the old and new rows and then scrolls the chosen row to the ribbon's start
 * after a short delay. clearSelection resets both fields and scrolls back to the first item. The
 * list button passes the current list and the selected item to a registered listener.
 */
package com.cylerix.android.olo.features.order.menu.view.categoryribbon

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.ViewMenuCategoryRibbonBinding

/**
 * The selected item is null when the adapter has no selected position.
 */
typealias CategoryClickListener = (
    currentList: List<MenuCategoryListItem>,
    selectedCategory: MenuCategoryListItem?,
) -> Unit

class MenuCategoryRibbonView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewMenuCategoryRibbonBinding by viewBinding(
        ViewMenuCategoryRibbonBinding::inflate
    )

    val adapter = MenuCategoryAdapter()

    // Scrolls the target category so that it lines up with the start of the ribbon
    private val smoothScroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

    init {
        with(binding) {
            categoriesRecyclerView.adapter = adapter
            (categoriesRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                // Without change animations, notifyItemChanged redraws a row in place instead of
                // cross-fading it.
                supportsChangeAnimations = false
            }
        }
    }

    fun clearSelection() {
        adapter.apply {
            selectedPosition = null
            selectedCategoryId = null
            // A full refresh is needed because the old position is cleared first, so no single row
            // can be targeted.
            notifyDataSetChanged()
        }
        binding.categoriesRecyclerView.smoothScrollToPosition(0)
    }

    fun destroy() {
        binding.categoriesRecyclerView.adapter = null
    }

    fun onListButtonClick(listener: CategoryClickListener) {
        binding.listButton.setOnClickListener {
            listener(
                adapter.currentList,
                adapter.selectedPosition?.let { adapter.currentList[it] },
            )
        }
    }

    fun selectCategory(categoryId: String) {
        fun smoothSelectItem(position: Int) {
            // The scroll runs 200 ms later, and only when the layout manager is a
            // LinearLayoutManager.
            postDelayed(
                {
                    smoothScroller.targetPosition = position
                    (binding.categoriesRecyclerView.layoutManager as? LinearLayoutManager)?.apply {
                        startSmoothScroll(smoothScroller)
                    }
                },
                200L,
            )
        }
        // Selecting the current id again does nothing, and the id is stored before the list is
        // searched.
        if (adapter.selectedCategoryId != categoryId) {
            adapter.selectedCategoryId = categoryId
            if (adapter.itemCount > 0) {
                // With ids [a, b, c], selecting "c" gives index 2, while an unknown id gives -1,
                // which becomes null so nothing is redrawn or scrolled.
                val index = adapter.currentList
                    .indexOfFirst {
                        it.id == adapter.selectedCategoryId
                    }
                    .takeIf { it > -1 }
                if (index != null) {
                    // The previous row is redrawn before selectedPosition moves, so it loses its
                    // highlight.
                    adapter.selectedPosition?.also { adapter.notifyItemChanged(it) }
                    adapter.apply {
                        notifyItemChanged(index)
                        selectedPosition = index
                    }
                    smoothSelectItem(index)
                }
            }
        }
    }
}
