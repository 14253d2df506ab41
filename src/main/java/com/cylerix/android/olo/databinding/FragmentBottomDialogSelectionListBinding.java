package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A selection list with a title and a dismiss button.
 */
public final class FragmentBottomDialogSelectionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Dismissal happens only through a click listener the caller sets. This binding adds none.
   */
  @NonNull
  public final ImageButton dismissImageButton;

  /**
   * This binding sets no adapter, so rows appear only once a caller attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  public FragmentBottomDialogSelectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dismissImageButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dismissImageButton = dismissImageButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
