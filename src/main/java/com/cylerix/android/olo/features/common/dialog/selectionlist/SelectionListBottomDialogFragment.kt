package com.cylerix.android.olo.features.common.dialog.selectionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.android.olo.databinding.FragmentBottomDialogSelectionListBinding
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText

/**
 * Set the options before the view is created. The adapter reads them once, when it is first built.
 */
class SelectionListBottomDialogFragment<T> : BottomSheetDialogFragment() {

  // region LIFECYCLE

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_bottom_dialog_selection_list, container, false)

  /**
   * The lazy adapter outlives the view, so it is detached before super tears down the view.
   */
  override fun onDestroyView() {
    binding.recyclerView.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no title, the title view is hidden instead of left empty.
    binding.titleTextView.isVisible = title != null
    title?.let { binding.titleTextView.setText(it) }
    binding.dismissImageButton.setOnClickListener {
      dismiss()
    }

    // This first access builds the lazy adapter. Later changes to items, selectedItem or
    // getItemText do not reach it.
    binding.recyclerView.adapter = adapter
    selectedItem?.let {
      // indexOf finds the first item equal to the selection.
      val position = items.indexOf(it)
      smoothScroller.targetPosition = position
      (binding.recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }
  }

  // endregion

  // region Options

  /**
   * The list of items that the user may select between.
   */
  internal lateinit var items: List<T>

  /**
   * The currently selected item.  If null, then no items will be selected.
   */
  internal var selectedItem: T? = null

  /**
   * A function that accepts an item, and returns the text that represents the item in the list.
   * The options shown in the dialogue will have their text through this function.  If not
   * provided, the item's toString function will be used, which may not be user friendly.
   */
  internal var getItemText: (T) -> TextContainer = { TextContainer.Value(it.toString()) }

  /**
   * The title of the dialogue.
   */
  internal var title: TextContainer? = null

  /**
   * A listener so the calling code can execute some action when a selection is made.
   */
  internal var onItemClicked: ((T) -> Unit)? = null

  // endregion

  // region Private Helpers

  private val binding by viewBinding(FragmentBottomDialogSelectionListBinding::bind)

  /**
   * Clicking runs onItemClicked first and then dismisses the dialog.
   */
  private val adapter by lazy {
    SelectionListAdapter(
      items,
      selectedItem,
      getItemText
    ) {
      onItemClicked?.invoke(it)
      this.dismiss()
    }
  }

  /**
   * Lazy because context is only usable once attached. SNAP_TO_START brings the selected row to
   * the top of the list.
   */
  private val smoothScroller: LinearSmoothScroller by lazy {
    object : LinearSmoothScroller(context) {
      override fun getVerticalSnapPreference() = SNAP_TO_START
    }
  }

  // endregion

  companion object
}
