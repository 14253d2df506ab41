package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * The root LinearLayout is returned by getRoot as View.
 */
public final class ViewUserProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView memberIdTextView;

  @NonNull
  public final ImageView memberImageView;

  /**
   * emailTextView precedes memberIdTextView. Both are TextViews, so swapping them compiles and
   * shows the email in the id view.
   */
  public ViewUserProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailTextView, @NonNull TextView memberIdTextView,
      @NonNull ImageView memberImageView) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.memberIdTextView = memberIdTextView;
    this.memberImageView = memberImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_user_profile_header.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ViewUserProfileHeaderBinding}.
   */
  @NonNull
  public static ViewUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/view_user_profile_header.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ViewUserProfileHeaderBinding}.
   */
  @NonNull
  public static ViewUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_user_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewUserProfileHeaderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewUserProfileHeaderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewUserProfileHeaderBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.emailTextView;
      final TextView emailTextView = (TextView) view.findViewById(id);
      if (emailTextView == null) {break missingId;}

      id = R.id.memberIdTextView;
      final TextView memberIdTextView = (TextView) view.findViewById(id);
      if (memberIdTextView == null) {break missingId;}

      id = R.id.memberImageView;
      final ImageView memberImageView = (ImageView) view.findViewById(id);
      if (memberImageView == null) {break missingId;}

      return new ViewUserProfileHeaderBinding((LinearLayout) view, emailTextView, memberIdTextView, memberImageView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
