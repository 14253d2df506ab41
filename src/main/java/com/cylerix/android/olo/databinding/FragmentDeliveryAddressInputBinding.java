package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDeliveryAddressInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner addressDropdownView;

  @NonNull
  public final TextInputEditText cityAddressText;

  @NonNull
  public final TextInputLayout line1AddressInputLayout;

  @NonNull
  public final AutoCompleteTextView line1AddressText;

  @NonNull
  public final TextInputEditText line2AddressText;

  @NonNull
  public final TextInputEditText stateAddressText;

  @NonNull
  public final TextInputEditText zipCodeAddressText;

  /**
   * Four parameters are TextInputEditText and two are LinearLayout. Swapping city and zip, for
   * instance, compiles and crosses the fields.
   */
  public FragmentDeliveryAddressInputBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner addressDropdownView, @NonNull LinearLayout layout,
      @NonNull TextInputEditText cityAddressText, @NonNull TextInputLayout line1AddressInputLayout,
      @NonNull AutoCompleteTextView line1AddressText, @NonNull TextInputEditText line2AddressText,
      @NonNull TextInputEditText stateAddressText, @NonNull TextInputEditText zipCodeAddressText) {
    this.rootView = rootView;
    this.addressDropdownView = addressDropdownView;
    this.cityAddressText = cityAddressText;
    this.line1AddressInputLayout = line1AddressInputLayout;
    this.line1AddressText = line1AddressText;
    this.line2AddressText = line2AddressText;
    this.stateAddressText = stateAddressText;
    this.zipCodeAddressText = zipCodeAddressText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
