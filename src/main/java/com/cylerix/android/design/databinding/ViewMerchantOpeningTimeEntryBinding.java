package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.design.R;

/**
 * A row of the opening times table.
 */
public final class ViewMerchantOpeningTimeEntryBinding implements ViewBinding {
  /**
   * Typed as TableRow so callers can use TableRow members without a cast. getRoot widens it to
   * View.
   */
  @NonNull
  public final TableRow rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  public ViewMerchantOpeningTimeEntryBinding(@NonNull TableRow rootView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_opening_time_entry.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewMerchantOpeningTimeEntryBinding}.
   */
  @NonNull
  public static ViewMerchantOpeningTimeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_merchant_opening_time_entry.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewMerchantOpeningTimeEntryBinding}.
   */
  @NonNull
  public static ViewMerchantOpeningTimeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_merchant_opening_time_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMerchantOpeningTimeEntryBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TableRow}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMerchantOpeningTimeEntryBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMerchantOpeningTimeEntryBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) view.findViewById(id);
      if (titleTextView == null) {break missingId;}

      id = R.id.valueTextView;
      final TextView valueTextView = (TextView) view.findViewById(id);
      if (valueTextView == null) {break missingId;}

      return new ViewMerchantOpeningTimeEntryBinding((TableRow) view, titleTextView, valueTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
