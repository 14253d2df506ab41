package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cylerix.android.design.list.CheckableListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_method.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentDeliveryMethodBinding}.
   */
  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_delivery_method.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentDeliveryMethodBinding}.
   */
  @NonNull
  public static FragmentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentDeliveryMethodBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentDeliveryMethodBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentDeliveryMethodBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.contactlessDeliveryCheckbox;
      final CheckableListItemView contactlessDeliveryCheckbox = (CheckableListItemView) view.findViewById(id);
      if (contactlessDeliveryCheckbox == null) {break missingId;}

      id = R.id.deliveryInstructionsTextView;
      final TextInputEditText deliveryInstructionsTextView = (TextInputEditText) view.findViewById(id);
      if (deliveryInstructionsTextView == null) {break missingId;}

      id = R.id.regularDeliveryCheckbox;
      final CheckableListItemView regularDeliveryCheckbox = (CheckableListItemView) view.findViewById(id);
      if (regularDeliveryCheckbox == null) {break missingId;}

      id = R.id.saveButton;
      final Button saveButton = (Button) view.findViewById(id);
      if (saveButton == null) {break missingId;}

      return new FragmentDeliveryMethodBinding((LinearLayout) view, contactlessDeliveryCheckbox, deliveryInstructionsTextView, regularDeliveryCheckbox, saveButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
