package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and galleryRecyclerView are both RecyclerViews passed separately. getRoot returns
 * rootView, and no check ties the two together.
 */
public final class ItemHorizontalDealsGalleryBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  public ItemHorizontalDealsGalleryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView galleryRecyclerView) {
    this.rootView = rootView;
    this.galleryRecyclerView = galleryRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
