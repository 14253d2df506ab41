package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
