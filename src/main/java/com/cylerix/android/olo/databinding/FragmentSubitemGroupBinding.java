package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The done button, the list and the toolbar are each held as final fields set in the constructor.
 */
public final class FragmentSubitemGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView subItemGroupRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSubitemGroupBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull RecyclerView subItemGroupRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.subItemGroupRecyclerView = subItemGroupRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root LinearLayout that holds the list and the done button.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
