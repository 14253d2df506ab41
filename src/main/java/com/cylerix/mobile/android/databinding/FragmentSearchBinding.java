package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cylerix.mobile.android.views.NoInternetView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * noInternetContainer and noInternetView are separate fields. This binding does not tie their
 * visibility together.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noInternetContainer;

  @NonNull
  public final NoInternetView noInternetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText showResultsNearEditText;

  /**
   * toolbarLayout is a nested binding, not a View. Its getRoot gives the included toolbar view.
   */
  @NonNull
  public final DiscoverAppBarBinding toolbarLayout;

  public FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noInternetContainer, @NonNull NoInternetView noInternetView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText showResultsNearEditText,
      @NonNull DiscoverAppBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
    this.noInternetView = noInternetView;
    this.recyclerView = recyclerView;
    this.showResultsNearEditText = showResultsNearEditText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_search.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentSearchBinding}.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_search.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentSearchBinding}.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentSearchBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentSearchBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.noInternetContainer;
      final LinearLayout noInternetContainer = (LinearLayout) view.findViewById(id);
      if (noInternetContainer == null) {break missingId;}

      id = R.id.noInternetView;
      final NoInternetView noInternetView = (NoInternetView) view.findViewById(id);
      if (noInternetView == null) {break missingId;}

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
      if (recyclerView == null) {break missingId;}

      id = R.id.showResultsNearEditText;
      final TextInputEditText showResultsNearEditText = (TextInputEditText) view.findViewById(id);
      if (showResultsNearEditText == null) {break missingId;}

      id = R.id.toolbarLayout;
      final View toolbarLayout = view.findViewById(id);
      if (toolbarLayout == null) {break missingId;}
      final DiscoverAppBarBinding binding_toolbarLayout = DiscoverAppBarBinding.bind(toolbarLayout);

      return new FragmentSearchBinding((LinearLayout) view, noInternetContainer, noInternetView, recyclerView, showResultsNearEditText, binding_toolbarLayout);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
