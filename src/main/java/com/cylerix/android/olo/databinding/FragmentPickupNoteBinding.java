package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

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
}
