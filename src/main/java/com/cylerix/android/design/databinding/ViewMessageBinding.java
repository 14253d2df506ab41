package com.cylerix.android.design.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.design.R;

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
  public final LinearLayout containerLayout;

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
    this.containerLayout = containerLayout;
    this.toggleExpandButton = toggleExpandButton;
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
   * @return The new instantiated {@code ViewMessageBinding}.
   */
  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_message, parent);
    return bind(parent);
  }

  /**
   * Bind an already inflated view to the returned {@code ViewMessageBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The views are looked up under {@code view}, the parent the layout was merged into.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ViewMessageBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewMessageBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.button;
      final Button button = (Button) view.findViewById(id);
      if (button == null) {break missingId;}

      id = R.id.divider;
      final View divider = (View) view.findViewById(id);
      if (divider == null) {break missingId;}

      id = R.id.iconView;
      final ImageView iconView = (ImageView) view.findViewById(id);
      if (iconView == null) {break missingId;}

      id = R.id.messageTextView;
      final TextView messageTextView = (TextView) view.findViewById(id);
      if (messageTextView == null) {break missingId;}

      id = R.id.containerLayout;
      final LinearLayout containerLayout = (LinearLayout) view.findViewById(id);
      if (containerLayout == null) {break missingId;}

      id = R.id.toggleExpandButton;
      final TextView toggleExpandButton = (TextView) view.findViewById(id);
      if (toggleExpandButton == null) {break missingId;}

      return new ViewMessageBinding(view, button, divider, iconView, messageTextView, containerLayout, toggleExpandButton);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
