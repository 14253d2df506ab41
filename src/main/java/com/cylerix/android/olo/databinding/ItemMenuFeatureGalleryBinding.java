package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_feature_gallery.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMenuFeatureGalleryBinding}.
   */
  @NonNull
  public static ItemMenuFeatureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_menu_feature_gallery.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMenuFeatureGalleryBinding}.
   */
  @NonNull
  public static ItemMenuFeatureGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_menu_feature_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMenuFeatureGalleryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code RecyclerView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMenuFeatureGalleryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMenuFeatureGalleryBinding bind(@NonNull View view) {
    // The root view is itself the featureGalleryRecyclerView view, so it fills both the root and the
    // featureGalleryRecyclerView argument. The cast runs before any lookup.
    final RecyclerView featureGalleryRecyclerView = (RecyclerView) view;

    return new ItemMenuFeatureGalleryBinding(featureGalleryRecyclerView, featureGalleryRecyclerView);
  }
}
