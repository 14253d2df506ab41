package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binds the ordering-unavailable dialog, rooted in a ConstraintLayout. descriptionLayout is a
 * FrameLayout, which stacks its children in one area. A ProgressBar is bound alongside it.
 */
public final class FragmentDialogErrorOrderingUnavailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyEGiftCardsButton;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * There are two Button, two ImageView and two TextView parameters. Swapping buyEGiftCardsButton
   * and cancelOrderButton compiles and reverses the actions' targets.
   */
  public FragmentDialogErrorOrderingUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyEGiftCardsButton, @NonNull Button cancelOrderButton,
      @NonNull ImageView closeButton, @NonNull FrameLayout descriptionLayout,
      @NonNull TextView descriptionTextView, @NonNull ImageView iconImageView,
      @NonNull ProgressBar progressView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buyEGiftCardsButton = buyEGiftCardsButton;
    this.cancelOrderButton = cancelOrderButton;
    this.closeButton = closeButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.progressView = progressView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_error_ordering_unavailable.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDialogErrorOrderingUnavailableBinding}.
   */
  @NonNull
  public static FragmentDialogErrorOrderingUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_dialog_error_ordering_unavailable.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDialogErrorOrderingUnavailableBinding}.
   */
  @NonNull
  public static FragmentDialogErrorOrderingUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_error_ordering_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDialogErrorOrderingUnavailableBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDialogErrorOrderingUnavailableBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDialogErrorOrderingUnavailableBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.buyEGiftCardsButton;
      final Button buyEGiftCardsButton = (Button) view.findViewById(id);
      if (buyEGiftCardsButton == null) {break missingId;}

      id = R.id.cancelOrderButton;
      final Button cancelOrderButton = (Button) view.findViewById(id);
      if (cancelOrderButton == null) {break missingId;}

      id = R.id.closeButton;
      final ImageView closeButton = (ImageView) view.findViewById(id);
      if (closeButton == null) {break missingId;}

      id = R.id.descriptionLayout;
      final FrameLayout descriptionLayout = (FrameLayout) view.findViewById(id);
      if (descriptionLayout == null) {break missingId;}

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = (TextView) view.findViewById(id);
      if (descriptionTextView == null) {break missingId;}

      id = R.id.iconImageView;
      final ImageView iconImageView = (ImageView) view.findViewById(id);
      if (iconImageView == null) {break missingId;}

      id = R.id.progressView;
      final ProgressBar progressView = (ProgressBar) view.findViewById(id);
      if (progressView == null) {break missingId;}

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      return new FragmentDialogErrorOrderingUnavailableBinding((ConstraintLayout) view, buyEGiftCardsButton, cancelOrderButton, closeButton, descriptionLayout, descriptionTextView, iconImageView, progressView, titleTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
