package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.MessageView;
import com.cylerix.android.design.TwoLineListItemView;

/**
 * Binds the delivery details step. The address inputs are not fields of this binding. Only their
 * container, addressFormLayout, is exposed.
 */
public final class FragmentDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressFormLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TwoLineListItemView deliveryTimeView;

  @NonNull
  public final MessageView merchantMessageView;

  @NonNull
  public final TwoLineListItemView noteView;

  @NonNull
  public final MessageView warningView;

  /**
   * merchantMessageView and warningView are both MessageView, so exchanging them compiles but
   * shows messages in the wrong slot. Keep the parameter order.
   */
  public FragmentDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressFormLayout, @NonNull Button continueButton,
      @NonNull TwoLineListItemView deliveryTimeView, @NonNull MessageView merchantMessageView,
      @NonNull TwoLineListItemView noteView, @NonNull ScrollView scrollView,
      @NonNull MessageView warningView) {
    this.rootView = rootView;
    this.addressFormLayout = addressFormLayout;
    this.continueButton = continueButton;
    this.deliveryTimeView = deliveryTimeView;
    this.merchantMessageView = merchantMessageView;
    this.noteView = noteView;
    this.warningView = warningView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
