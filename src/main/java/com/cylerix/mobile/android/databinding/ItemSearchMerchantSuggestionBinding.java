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
 * getRoot hands back the same object as rootView, only with the narrower static type dropped.
 */
public final class ItemSearchMerchantSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView merchantNameTextView;

  /**
   * addressTextView precedes merchantNameTextView; both are TextViews, so a swapped call still
   * compiles.
   */
  public ItemSearchMerchantSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView categoryImageView,
      @NonNull TextView merchantNameTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.categoryImageView = categoryImageView;
    this.merchantNameTextView = merchantNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_merchant_suggestion.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemSearchMerchantSuggestionBinding}.
   */
  @NonNull
  public static ItemSearchMerchantSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_merchant_suggestion.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemSearchMerchantSuggestionBinding}.
   */
  @NonNull
  public static ItemSearchMerchantSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_search_merchant_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemSearchMerchantSuggestionBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemSearchMerchantSuggestionBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemSearchMerchantSuggestionBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressTextView;
      final TextView addressTextView = (TextView) view.findViewById(id);
      if (addressTextView == null) {break missingId;}

      id = R.id.categoryImageView;
      final ImageView categoryImageView = (ImageView) view.findViewById(id);
      if (categoryImageView == null) {break missingId;}

      id = R.id.merchantNameTextView;
      final TextView merchantNameTextView = (TextView) view.findViewById(id);
      if (merchantNameTextView == null) {break missingId;}

      return new ItemSearchMerchantSuggestionBinding((ConstraintLayout) view, addressTextView, categoryImageView, merchantNameTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
