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

}
