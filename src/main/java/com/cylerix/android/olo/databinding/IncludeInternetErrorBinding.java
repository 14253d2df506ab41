package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Binding for the internet-error block. refreshButton is the only child view reachable through it.
 */
public final class IncludeInternetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button refreshButton;

  public IncludeInternetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView24, @NonNull ImageView wifiOff,
      @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
  }

  /**
   * Returns the ConstraintLayout root, not the button.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_internet_error.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code IncludeInternetErrorBinding}.
   */
  @NonNull
  public static IncludeInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_internet_error.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code IncludeInternetErrorBinding}.
   */
  @NonNull
  public static IncludeInternetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.include_internet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code IncludeInternetErrorBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code IncludeInternetErrorBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static IncludeInternetErrorBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.textView24;
      final TextView textView24 = (TextView) view.findViewById(id);
      if (textView24 == null) {break missingId;}

      id = R.id.wifiOff;
      final ImageView wifiOff = (ImageView) view.findViewById(id);
      if (wifiOff == null) {break missingId;}

      id = R.id.refreshButton;
      final Button refreshButton = (Button) view.findViewById(id);
      if (refreshButton == null) {break missingId;}

      return new IncludeInternetErrorBinding((ConstraintLayout) view, textView24, wifiOff, refreshButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
