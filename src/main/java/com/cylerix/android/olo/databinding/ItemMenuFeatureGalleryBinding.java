package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view that shows a recycler view of Featured items.
 */
public final class ItemMenuFeatureGalleryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; typed as RecyclerView so callers need no cast.
   */
  @NonNull
  public final RecyclerView rootView;

  /**
   * Recycler that holds the featured item views.
   */
  @NonNull
  public final RecyclerView featureGalleryRecyclerView;

  public ItemMenuFeatureGalleryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView featureGalleryRecyclerView) {
    this.rootView = rootView;
    this.featureGalleryRecyclerView = featureGalleryRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
