package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * The binding for one category suggestion row exposes the root and three child views.
 */
public final class ItemCategorySuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryGroupTextView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryNameTextView;

  /**
   * The two TextViews are split by the ImageView. The first becomes categoryGroupTextView and the
   * last categoryNameTextView, and swapping them compiles silently.
   */
  public ItemCategorySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryGroupTextView, @NonNull ImageView categoryImageView,
      @NonNull TextView categoryNameTextView) {
    this.rootView = rootView;
    this.categoryGroupTextView = categoryGroupTextView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_category_suggestion.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemCategorySuggestionBinding}.
   */
  @NonNull
  public static ItemCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_category_suggestion.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemCategorySuggestionBinding}.
   */
  @NonNull
  public static ItemCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_category_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemCategorySuggestionBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemCategorySuggestionBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemCategorySuggestionBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.categoryGroupTextView;
      final TextView categoryGroupTextView = (TextView) view.findViewById(id);
      if (categoryGroupTextView == null) {break missingId;}

      id = R.id.categoryImageView;
      final ImageView categoryImageView = (ImageView) view.findViewById(id);
      if (categoryImageView == null) {break missingId;}

      id = R.id.categoryNameTextView;
      final TextView categoryNameTextView = (TextView) view.findViewById(id);
      if (categoryNameTextView == null) {break missingId;}

      return new ItemCategorySuggestionBinding((ConstraintLayout) view, categoryGroupTextView, categoryImageView, categoryNameTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
