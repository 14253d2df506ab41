package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and sectionTitleTextView are separate TextView arguments. getRoot returns rootView.
 */
public final class ItemLoyaltyProgramSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView sectionTitleTextView;

  public ItemLoyaltyProgramSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
