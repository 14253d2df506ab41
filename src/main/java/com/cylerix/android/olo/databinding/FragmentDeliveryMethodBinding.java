package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cylerix.android.design.list.CheckableListItemView;

/**
 * Binds the delivery method picker. It has two CheckableListItemView options, contactless and
 * regular, a free-text instructions field, and a save button.
 */
public final class FragmentDeliveryMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckableListItemView contactlessDeliveryCheckbox;

  @NonNull
  public final TextInputEditText deliveryInstructionsTextView;

  @NonNull
  public final CheckableListItemView regularDeliveryCheckbox;

  @NonNull
  public final Button saveButton;

  /**
   * Contactless comes second and regular fourth. Swapping them compiles and inverts which option
   * each field refers to.
   */
  public FragmentDeliveryMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableListItemView contactlessDeliveryCheckbox,
      @NonNull TextInputEditText deliveryInstructionsTextView,
      @NonNull CheckableListItemView regularDeliveryCheckbox, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.contactlessDeliveryCheckbox = contactlessDeliveryCheckbox;
    this.deliveryInstructionsTextView = deliveryInstructionsTextView;
    this.regularDeliveryCheckbox = regularDeliveryCheckbox;
    this.saveButton = saveButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
