package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * rootView is the only field, so any text for this row is set on the root TextView.
 */
public final class ItemSearchNoResultsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSearchNoResultsBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_no_results.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemSearchNoResultsBinding}.
   */
  @NonNull
  public static ItemSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_search_no_results.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code ItemSearchNoResultsBinding}.
   */
  @NonNull
  public static ItemSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_search_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemSearchNoResultsBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code TextView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemSearchNoResultsBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemSearchNoResultsBinding bind(@NonNull View view) {
    // The root view is itself the textView view, so it fills both the root and the
    // textView argument. The cast runs before any lookup.
    final TextView textView = (TextView) view;

    return new ItemSearchNoResultsBinding(textView, textView);
  }
}
