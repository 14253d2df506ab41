package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * rootView and sectionTitleTextView are separate TextView arguments. getRoot returns rootView.
 */
public final class ItemLoyaltyProgramSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView sectionTitleTextView;

  public ItemLoyaltyProgramSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_loyalty_program_section_header.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemLoyaltyProgramSectionHeaderBinding}.
   */
  @NonNull
  public static ItemLoyaltyProgramSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_loyalty_program_section_header.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemLoyaltyProgramSectionHeaderBinding}.
   */
  @NonNull
  public static ItemLoyaltyProgramSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_loyalty_program_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemLoyaltyProgramSectionHeaderBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemLoyaltyProgramSectionHeaderBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemLoyaltyProgramSectionHeaderBinding bind(@NonNull View view) {
    // The root view is itself the sectionTitleTextView view, so it fills both the root and the
    // sectionTitleTextView argument. The cast runs before any lookup.
    final TextView sectionTitleTextView = (TextView) view;

    return new ItemLoyaltyProgramSectionHeaderBinding(sectionTitleTextView, sectionTitleTextView);
  }
}
