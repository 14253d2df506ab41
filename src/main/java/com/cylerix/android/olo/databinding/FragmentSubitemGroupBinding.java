package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * The done button, the list and the toolbar are each held as final fields set in the constructor.
 */
public final class FragmentSubitemGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView subItemGroupRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSubitemGroupBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull RecyclerView subItemGroupRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.subItemGroupRecyclerView = subItemGroupRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root LinearLayout that holds the list and the done button.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_subitem_group.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentSubitemGroupBinding}.
   */
  @NonNull
  public static FragmentSubitemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_subitem_group.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentSubitemGroupBinding}.
   */
  @NonNull
  public static FragmentSubitemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_subitem_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentSubitemGroupBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentSubitemGroupBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentSubitemGroupBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.doneButton;
      final Button doneButton = (Button) view.findViewById(id);
      if (doneButton == null) {break missingId;}

      id = R.id.subItemGroupRecyclerView;
      final RecyclerView subItemGroupRecyclerView = (RecyclerView) view.findViewById(id);
      if (subItemGroupRecyclerView == null) {break missingId;}

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) view.findViewById(id);
      if (toolbar == null) {break missingId;}

      return new FragmentSubitemGroupBinding((LinearLayout) view, doneButton, subItemGroupRecyclerView, toolbar);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
