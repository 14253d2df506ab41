package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
}
