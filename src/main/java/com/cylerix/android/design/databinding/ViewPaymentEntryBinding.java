package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

/**
 * A container for two labels.
 */
public final class ViewPaymentEntryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Both labels are TextViews. Passing them in swapped order compiles but puts the primary text in
   * the secondary slot.
   */
  public ViewPaymentEntryBinding(@NonNull View rootView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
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
   * @return The new instantiated {@code ViewPaymentEntryBinding}.
   */
  @NonNull
  public static ViewPaymentEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_payment_entry, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewPaymentEntryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewPaymentEntryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewPaymentEntryBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.secondaryTextView;
      final TextView secondaryTextView = (TextView) view.findViewById(id);
      if (secondaryTextView == null) {break missingId;}

      return new ViewPaymentEntryBinding(view, primaryTextView, secondaryTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
