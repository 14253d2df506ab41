package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * searchEditText is an EditText, so text input is read from this field.
 */
public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final EditText searchEditText;

  /**
   * iconImageView and imageView2 are both ImageViews. Argument order alone decides which one
   * becomes iconImageView.
   */
  public ViewSearchBinding(@NonNull CardView rootView, @NonNull ImageView iconImageView,
      @NonNull ImageView imageView2, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_search.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewSearchBinding}.
   */
  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_search.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewSearchBinding}.
   */
  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewSearchBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code CardView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewSearchBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewSearchBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.iconImageView;
      final ImageView iconImageView = (ImageView) view.findViewById(id);
      if (iconImageView == null) {break missingId;}

      id = R.id.imageView2;
      final ImageView imageView2 = (ImageView) view.findViewById(id);
      if (imageView2 == null) {break missingId;}

      id = R.id.searchEditText;
      final EditText searchEditText = (EditText) view.findViewById(id);
      if (searchEditText == null) {break missingId;}

      return new ViewSearchBinding((CardView) view, iconImageView, imageView2, searchEditText);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
