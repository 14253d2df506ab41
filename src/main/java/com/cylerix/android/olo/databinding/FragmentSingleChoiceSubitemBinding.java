package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same fields as FragmentSingleChoiceModifierBinding, but the two are separate types and
 * cannot be swapped.
 */
public final class FragmentSingleChoiceSubitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView choiceRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSingleChoiceSubitemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView choiceRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.choiceRecyclerView = choiceRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root LinearLayout, not the toolbar or the list.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
