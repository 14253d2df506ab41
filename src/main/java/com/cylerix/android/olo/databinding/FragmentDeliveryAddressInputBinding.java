package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_address_input.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDeliveryAddressInputBinding}.
   */
  @NonNull
  public static FragmentDeliveryAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_address_input.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDeliveryAddressInputBinding}.
   */
  @NonNull
  public static FragmentDeliveryAddressInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_delivery_address_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDeliveryAddressInputBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDeliveryAddressInputBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDeliveryAddressInputBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.addressDropdownView;
      final Spinner addressDropdownView = (Spinner) view.findViewById(id);
      if (addressDropdownView == null) {break missingId;}

      id = R.id.layout;
      final LinearLayout layout = (LinearLayout) view.findViewById(id);
      if (layout == null) {break missingId;}

      id = R.id.cityAddressText;
      final TextInputEditText cityAddressText = (TextInputEditText) view.findViewById(id);
      if (cityAddressText == null) {break missingId;}

      id = R.id.line1AddressInputLayout;
      final TextInputLayout line1AddressInputLayout = (TextInputLayout) view.findViewById(id);
      if (line1AddressInputLayout == null) {break missingId;}

      id = R.id.line1AddressText;
      final AutoCompleteTextView line1AddressText = (AutoCompleteTextView) view.findViewById(id);
      if (line1AddressText == null) {break missingId;}

      id = R.id.line2AddressText;
      final TextInputEditText line2AddressText = (TextInputEditText) view.findViewById(id);
      if (line2AddressText == null) {break missingId;}

      id = R.id.stateAddressText;
      final TextInputEditText stateAddressText = (TextInputEditText) view.findViewById(id);
      if (stateAddressText == null) {break missingId;}

      id = R.id.zipCodeAddressText;
      final TextInputEditText zipCodeAddressText = (TextInputEditText) view.findViewById(id);
      if (zipCodeAddressText == null) {break missingId;}

      return new FragmentDeliveryAddressInputBinding((LinearLayout) view, addressDropdownView, layout, cityAddressText, line1AddressInputLayout, line1AddressText, line2AddressText, stateAddressText, zipCodeAddressText);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
