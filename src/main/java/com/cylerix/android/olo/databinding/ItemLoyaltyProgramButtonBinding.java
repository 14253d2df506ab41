package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * rootView and button are separate Button arguments. getRoot returns rootView.
 */
public final class ItemLoyaltyProgramButtonBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button button;

  public ItemLoyaltyProgramButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_loyalty_program_button.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemLoyaltyProgramButtonBinding}.
   */
  @NonNull
  public static ItemLoyaltyProgramButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_loyalty_program_button.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemLoyaltyProgramButtonBinding}.
   */
  @NonNull
  public static ItemLoyaltyProgramButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_loyalty_program_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemLoyaltyProgramButtonBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code Button}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemLoyaltyProgramButtonBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemLoyaltyProgramButtonBinding bind(@NonNull View view) {
    // The root view is itself the button view, so it fills both the root and the
    // button argument. The cast runs before any lookup.
    final Button button = (Button) view;

    return new ItemLoyaltyProgramButtonBinding(button, button);
  }
}
