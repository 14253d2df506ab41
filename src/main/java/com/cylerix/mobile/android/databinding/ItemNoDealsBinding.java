package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class ItemNoDealsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemNoDealsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_no_deals.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemNoDealsBinding}.
   */
  @NonNull
  public static ItemNoDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_no_deals.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemNoDealsBinding}.
   */
  @NonNull
  public static ItemNoDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_no_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemNoDealsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code MaterialCardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemNoDealsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemNoDealsBinding bind(@NonNull View view) {
    // The root view is itself the cardView view, so it fills both the root and the
    // cardView argument. The cast runs before any lookup.
    final MaterialCardView cardView = (MaterialCardView) view;

    return new ItemNoDealsBinding(cardView, cardView);
  }
}
