package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylerix.android.design.MessageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * A layout containing a card radio group, a button to use another card and gift card input.
 */
public final class FragmentCardSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appliedGiftCardView;

  /**
   * As a RadioGroup it keeps at most one of its RadioButton children checked.
   */
  @NonNull
  public final RadioGroup cardRadioGroup;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView giftCardBalanceTextView;

  @NonNull
  public final TextView giftCardNameTextView;

  @NonNull
  public final TextInputEditText giftCardNumberEditText;

  /**
   * The TextInputLayout shows the hint and error for the gift card number. Its text is read from
   * giftCardNumberEditText.
   */
  @NonNull
  public final TextInputLayout giftCardNumberInputLayout;

  @NonNull
  public final TextView giftCardTitleTextView;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final TextView primaryTextView;

  /**
   * An ImageView, not a Button, so removal can be triggered only through a View click listener.
   */
  @NonNull
  public final ImageView removeGiftCardButton;

  /**
   * Declared as a LinearLayout despite its name. It has no Button API, so only View-level click
   * listeners apply.
   */
  @NonNull
  public final LinearLayout useAnotherCardButton;

  /**
   * Fifteen views come in. Several ImageViews, TextViews and LinearLayouts are told apart only by
   * position, so argument order must match exactly.
   */
  public FragmentCardSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appliedGiftCardView, @NonNull RadioGroup cardRadioGroup,
      @NonNull ImageView giftCardImageView, @NonNull Button continueButton,
      @NonNull TextView giftCardBalanceTextView, @NonNull TextView giftCardNameTextView,
      @NonNull TextInputEditText giftCardNumberEditText,
      @NonNull TextInputLayout giftCardNumberInputLayout,
      @NonNull TextView giftCardTitleTextView, @NonNull ImageView useAnotherCardChevron,
      @NonNull MessageView messageView, @NonNull TextView primaryTextView,
      @NonNull ImageView removeGiftCardButton, @NonNull LinearLayout useAnotherCardButton) {
    this.rootView = rootView;
    this.appliedGiftCardView = appliedGiftCardView;
    this.cardRadioGroup = cardRadioGroup;
    this.continueButton = continueButton;
    this.giftCardBalanceTextView = giftCardBalanceTextView;
    this.giftCardNameTextView = giftCardNameTextView;
    this.giftCardNumberEditText = giftCardNumberEditText;
    this.giftCardNumberInputLayout = giftCardNumberInputLayout;
    this.giftCardTitleTextView = giftCardTitleTextView;
    this.messageView = messageView;
    this.primaryTextView = primaryTextView;
    this.removeGiftCardButton = removeGiftCardButton;
    this.useAnotherCardButton = useAnotherCardButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_card_selection.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentCardSelectionBinding}.
   */
  @NonNull
  public static FragmentCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_card_selection.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentCardSelectionBinding}.
   */
  @NonNull
  public static FragmentCardSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentCardSelectionBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentCardSelectionBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentCardSelectionBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.appliedGiftCardView;
      final LinearLayout appliedGiftCardView = (LinearLayout) view.findViewById(id);
      if (appliedGiftCardView == null) {break missingId;}

      id = R.id.cardRadioGroup;
      final RadioGroup cardRadioGroup = (RadioGroup) view.findViewById(id);
      if (cardRadioGroup == null) {break missingId;}

      id = R.id.giftCardImageView;
      final ImageView giftCardImageView = (ImageView) view.findViewById(id);
      if (giftCardImageView == null) {break missingId;}

      id = R.id.continueButton;
      final Button continueButton = (Button) view.findViewById(id);
      if (continueButton == null) {break missingId;}

      id = R.id.giftCardBalanceTextView;
      final TextView giftCardBalanceTextView = (TextView) view.findViewById(id);
      if (giftCardBalanceTextView == null) {break missingId;}

      id = R.id.giftCardNameTextView;
      final TextView giftCardNameTextView = (TextView) view.findViewById(id);
      if (giftCardNameTextView == null) {break missingId;}

      id = R.id.giftCardNumberEditText;
      final TextInputEditText giftCardNumberEditText = (TextInputEditText) view.findViewById(id);
      if (giftCardNumberEditText == null) {break missingId;}

      id = R.id.giftCardNumberInputLayout;
      final TextInputLayout giftCardNumberInputLayout = (TextInputLayout) view.findViewById(id);
      if (giftCardNumberInputLayout == null) {break missingId;}

      id = R.id.giftCardTitleTextView;
      final TextView giftCardTitleTextView = (TextView) view.findViewById(id);
      if (giftCardTitleTextView == null) {break missingId;}

      id = R.id.useAnotherCardChevron;
      final ImageView useAnotherCardChevron = (ImageView) view.findViewById(id);
      if (useAnotherCardChevron == null) {break missingId;}

      id = R.id.messageView;
      final MessageView messageView = (MessageView) view.findViewById(id);
      if (messageView == null) {break missingId;}

      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.removeGiftCardButton;
      final ImageView removeGiftCardButton = (ImageView) view.findViewById(id);
      if (removeGiftCardButton == null) {break missingId;}

      id = R.id.useAnotherCardButton;
      final LinearLayout useAnotherCardButton = (LinearLayout) view.findViewById(id);
      if (useAnotherCardButton == null) {break missingId;}

      return new FragmentCardSelectionBinding((LinearLayout) view, appliedGiftCardView, cardRadioGroup, giftCardImageView, continueButton, giftCardBalanceTextView, giftCardNameTextView, giftCardNumberEditText, giftCardNumberInputLayout, giftCardTitleTextView, useAnotherCardChevron, messageView, primaryTextView, removeGiftCardButton, useAnotherCardButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
