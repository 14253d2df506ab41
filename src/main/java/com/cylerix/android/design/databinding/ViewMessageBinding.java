package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view which shows a message with an icon.
 */
public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button button;

  /**
   * A plain View, so only generic View operations such as visibility apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView toggleExpandButton;

  /**
   * Argument order matters. messageTextView and toggleExpandButton are both TextViews, so swapping
   * them compiles but binds each to the other's role.
   */
  public ViewMessageBinding(@NonNull View rootView, @NonNull Button button, @NonNull View divider,
      @NonNull ImageView iconView, @NonNull TextView messageTextView,
      @NonNull LinearLayout containerLayout, @NonNull TextView toggleExpandButton) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.iconView = iconView;
    this.messageTextView = messageTextView;
    this.toggleExpandButton = toggleExpandButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
