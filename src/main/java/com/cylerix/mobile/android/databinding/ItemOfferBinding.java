package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * Fields are final and set once in the constructor. Holding the binding keeps all four views
 * referenced.
 */
public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView chipView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * The three TextView parameters are positional. Passing them in another order compiles and binds
   * text to the wrong view.
   */
  public ItemOfferBinding(@NonNull CardView rootView, @NonNull TextView chipView,
      @NonNull TextView titleTextView, @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.chipView = chipView;
    this.titleTextView = titleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_offer.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOfferBinding}.
   */
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_offer.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemOfferBinding}.
   */
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOfferBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOfferBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOfferBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.chipView;
      final TextView chipView = (TextView) view.findViewById(id);
      if (chipView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      id = R.id.validityTextView;
      final TextView validityTextView = (TextView) view.findViewById(id);
      if (validityTextView == null) {break missingId;}

      return new ItemOfferBinding((CardView) view, chipView, titleTextView, validityTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
