package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.design.R;

/**
 * A placeholder for a two line list item.
 */
public final class ViewTwoLineListPlaceholderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. It is the only view this binding exposes.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewTwoLineListPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView, @NonNull TextView placeholderTextView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same ConstraintLayout instance, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_two_line_list_placeholder.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewTwoLineListPlaceholderBinding}.
   */
  @NonNull
  public static ViewTwoLineListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_two_line_list_placeholder.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewTwoLineListPlaceholderBinding}.
   */
  @NonNull
  public static ViewTwoLineListPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_two_line_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewTwoLineListPlaceholderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewTwoLineListPlaceholderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewTwoLineListPlaceholderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.chevronView;
      final ImageView iconView = (ImageView) view.findViewById(id);
      if (iconView == null) {break missingId;}

      id = R.id.primaryTextView;
      final TextView primaryTextView = (TextView) view.findViewById(id);
      if (primaryTextView == null) {break missingId;}

      id = R.id.secondaryTextView;
      final TextView secondaryTextView = (TextView) view.findViewById(id);
      if (secondaryTextView == null) {break missingId;}

      id = R.id.thirdTextView;
      final TextView placeholderTextView = (TextView) view.findViewById(id);
      if (placeholderTextView == null) {break missingId;}

      return new ViewTwoLineListPlaceholderBinding((ConstraintLayout) view, iconView, primaryTextView, secondaryTextView, placeholderTextView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
