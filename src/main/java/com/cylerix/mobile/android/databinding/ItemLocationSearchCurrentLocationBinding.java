package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class ItemLocationSearchCurrentLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * currentLocationTextView is taken but not stored. This binding exposes only its root.
   */
  public ItemLocationSearchCurrentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentLocationTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_location_search_current_location.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemLocationSearchCurrentLocationBinding}.
   */
  @NonNull
  public static ItemLocationSearchCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_location_search_current_location.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemLocationSearchCurrentLocationBinding}.
   */
  @NonNull
  public static ItemLocationSearchCurrentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_location_search_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemLocationSearchCurrentLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemLocationSearchCurrentLocationBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemLocationSearchCurrentLocationBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.currentLocationTextView;
      final TextView currentLocationTextView = (TextView) view.findViewById(id);
      if (currentLocationTextView == null) {break missingId;}

      return new ItemLocationSearchCurrentLocationBinding((LinearLayout) view, currentLocationTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
