package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the delivery note editor: one text field for the note and a button to save it. This class
 * only holds the views and stores no text itself.
 */
public final class FragmentDeliveryNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText noteTextView;

  @NonNull
  public final Button saveButton;

  public FragmentDeliveryNoteBinding(@NonNull LinearLayout rootView,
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
