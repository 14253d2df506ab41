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

public final class ItemLocationSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView locationGroupTextView;

  @NonNull
  public final TextView locationNameTextView;

  /**
   * Two TextViews come in a row. The first becomes locationGroupTextView and the second
   * locationNameTextView, and swapping them compiles silently.
   */
  public ItemLocationSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationGroupTextView, @NonNull TextView locationNameTextView) {
    this.rootView = rootView;
    this.locationGroupTextView = locationGroupTextView;
    this.locationNameTextView = locationNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_location_suggestion.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemLocationSuggestionBinding}.
   */
  @NonNull
  public static ItemLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_location_suggestion.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemLocationSuggestionBinding}.
   */
  @NonNull
  public static ItemLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemLocationSuggestionBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemLocationSuggestionBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemLocationSuggestionBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.locationGroupTextView;
      final TextView locationGroupTextView = (TextView) view.findViewById(id);
      if (locationGroupTextView == null) {break missingId;}

      id = R.id.locationNameTextView;
      final TextView locationNameTextView = (TextView) view.findViewById(id);
      if (locationNameTextView == null) {break missingId;}

      return new ItemLocationSuggestionBinding((LinearLayout) view, locationGroupTextView, locationNameTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
