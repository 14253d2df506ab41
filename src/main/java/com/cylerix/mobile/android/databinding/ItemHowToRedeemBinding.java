package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

public final class ItemHowToRedeemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Button view.
   */
  @NonNull
  public final Button learnMoreButton;

  /**
   * Only learnMoreButton is kept as a field. The title and description TextViews are reachable
   * only under rootView.
   */
  public ItemHowToRedeemBinding(@NonNull CardView rootView, @NonNull TextView offerRedeemTitle,
      @NonNull TextView offerRedeemDescriptionTextView,
      @NonNull Button learnMoreButton) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_how_to_redeem.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemHowToRedeemBinding}.
   */
  @NonNull
  public static ItemHowToRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_how_to_redeem.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemHowToRedeemBinding}.
   */
  @NonNull
  public static ItemHowToRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_how_to_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemHowToRedeemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemHowToRedeemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemHowToRedeemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.offerRedeemTitle;
      final TextView offerRedeemTitle = (TextView) view.findViewById(id);
      if (offerRedeemTitle == null) {break missingId;}

      id = R.id.offerRedeemDescriptionTextView;
      final TextView offerRedeemDescriptionTextView = (TextView) view.findViewById(id);
      if (offerRedeemDescriptionTextView == null) {break missingId;}

      id = R.id.learnMoreButton;
      final Button learnMoreButton = (Button) view.findViewById(id);
      if (learnMoreButton == null) {break missingId;}

      return new ItemHowToRedeemBinding((CardView) view, offerRedeemTitle, offerRedeemDescriptionTextView, learnMoreButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
