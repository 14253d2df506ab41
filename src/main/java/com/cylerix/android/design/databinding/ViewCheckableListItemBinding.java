package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

/**
 * A container for a radio button and two labels.
 */
public final class ViewCheckableListItemBinding implements ViewBinding {
  /**
   * The root the other views were found under. getRoot returns this same instance.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Only stores references. It neither inflates anything nor checks that the views belong to
   * rootView.
   */
  public ViewCheckableListItemBinding(@NonNull View rootView,
      @NonNull TextView primaryTextView, @NonNull RadioButton radioButton,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    this.radioButton = radioButton;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
   * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view the layout merges into.
   * @return The new instantiated {@code ViewCheckableListItemBinding}.
   */
  @NonNull
  public static ViewCheckableListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_checkable_list_item, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewCheckableListItemBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewCheckableListItemBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewCheckableListItemBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.radioButton;
      final RadioButton radioButton = (RadioButton) view.findViewById(id);
      if (radioButton == null) {break missingId;}

      id = R.id.secondaryTextView;
      final TextView secondaryTextView = (TextView) view.findViewById(id);
      if (secondaryTextView == null) {break missingId;}

      return new ViewCheckableListItemBinding(view, primaryTextView, radioButton, secondaryTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
