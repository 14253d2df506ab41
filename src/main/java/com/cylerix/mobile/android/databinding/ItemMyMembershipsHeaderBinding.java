package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * The root is itself a TextView; getRoot widens it to View, so text calls go through rootView.
 */
public final class ItemMyMembershipsHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Both parameters are TextViews, so swapping them compiles; nothing checks they are different
   * objects.
   */
  public ItemMyMembershipsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_my_memberships_header.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemMyMembershipsHeaderBinding}.
   */
  @NonNull
  public static ItemMyMembershipsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_my_memberships_header.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemMyMembershipsHeaderBinding}.
   */
  @NonNull
  public static ItemMyMembershipsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_my_memberships_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemMyMembershipsHeaderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemMyMembershipsHeaderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemMyMembershipsHeaderBinding bind(@NonNull View view) {
    // The root view is itself the titleTextView view, so it fills both the root and the
    // titleTextView argument. The cast runs before any lookup.
    final TextView titleTextView = (TextView) view;

    return new ItemMyMembershipsHeaderBinding(titleTextView, titleTextView);
  }
}
