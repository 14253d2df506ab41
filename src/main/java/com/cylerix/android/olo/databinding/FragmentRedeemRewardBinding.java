package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Holds the views of the redeem-reward layout. Every field is final and set only in the
 * constructor, so a binding cannot be pointed at other views later.
 */
public final class FragmentRedeemRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final TextView titleTextView;

  public FragmentRedeemRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView descriptionTextView,
      @NonNull Button gotItButton, @NonNull Button notNowButton, @NonNull ProgressBar progressView,
      @NonNull Button redeemButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.descriptionTextView = descriptionTextView;
    this.gotItButton = gotItButton;
    this.notNowButton = notNowButton;
    this.progressView = progressView;
    this.redeemButton = redeemButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the LinearLayout passed as rootView, not buttonContainer.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_redeem_reward.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentRedeemRewardBinding}.
   */
  @NonNull
  public static FragmentRedeemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_redeem_reward.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentRedeemRewardBinding}.
   */
  @NonNull
  public static FragmentRedeemRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_redeem_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentRedeemRewardBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentRedeemRewardBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentRedeemRewardBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.buttonContainer;
      final LinearLayout buttonContainer = (LinearLayout) view.findViewById(id);
      if (buttonContainer == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.gotItButton;
      final Button gotItButton = (Button) view.findViewById(id);
      if (gotItButton == null) {break missingId;}

      id = R.id.notNowButton;
      final Button notNowButton = (Button) view.findViewById(id);
      if (notNowButton == null) {break missingId;}

      id = R.id.progressView;
      final ProgressBar progressView = (ProgressBar) view.findViewById(id);
      if (progressView == null) {break missingId;}

      id = R.id.redeemButton;
      final Button redeemButton = (Button) view.findViewById(id);
      if (redeemButton == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentRedeemRewardBinding((LinearLayout) view, buttonContainer, descriptionTextView, gotItButton, notNowButton, progressView, redeemButton, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
