package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

/**
 * A button that shows loyalty Spots.
 */
public final class ViewLoyaltySpotsButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView spotsTextView;

  public ViewLoyaltySpotsButtonBinding(@NonNull View rootView,
      @NonNull TextView spotsTextView) {
    this.rootView = rootView;
    this.spotsTextView = spotsTextView;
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
   * @return The new instantiated {@code ViewLoyaltySpotsButtonBinding}.
   */
  @NonNull
  public static ViewLoyaltySpotsButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_loyalty_spots_button, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewLoyaltySpotsButtonBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewLoyaltySpotsButtonBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewLoyaltySpotsButtonBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.spotsTextView;
      final TextView spotsTextView = (TextView) view.findViewById(id);
      if (spotsTextView == null) {break missingId;}

      return new ViewLoyaltySpotsButtonBinding(view, spotsTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
