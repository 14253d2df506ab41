package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_bottom_dialog_selection_list.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentBottomDialogSelectionListBinding}.
   */
  @NonNull
  public static FragmentBottomDialogSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_bottom_dialog_selection_list.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentBottomDialogSelectionListBinding}.
   */
  @NonNull
  public static FragmentBottomDialogSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_bottom_dialog_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentBottomDialogSelectionListBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentBottomDialogSelectionListBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentBottomDialogSelectionListBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.dismissImageButton;
      final ImageButton dismissImageButton = (ImageButton) view.findViewById(id);
      if (dismissImageButton == null) {break missingId;}

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
      if (recyclerView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentBottomDialogSelectionListBinding((ConstraintLayout) view, dismissImageButton, recyclerView, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
