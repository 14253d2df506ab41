package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the pickup note form. Both views are kept.
 */
public final class FragmentPickupNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText noteTextView;

  @NonNull
  public final Button saveButton;

  public FragmentPickupNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText noteTextView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.noteTextView = noteTextView;
    this.saveButton = saveButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_note.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentPickupNoteBinding}.
   */
  @NonNull
  public static FragmentPickupNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_pickup_note.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentPickupNoteBinding}.
   */
  @NonNull
  public static FragmentPickupNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pickup_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentPickupNoteBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentPickupNoteBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentPickupNoteBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.noteTextView;
      final TextInputEditText noteTextView = (TextInputEditText) view.findViewById(id);
      if (noteTextView == null) {break missingId;}

      id = R.id.saveButton;
      final Button saveButton = (Button) view.findViewById(id);
      if (saveButton == null) {break missingId;}

      return new FragmentPickupNoteBinding((LinearLayout) view, noteTextView, saveButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
