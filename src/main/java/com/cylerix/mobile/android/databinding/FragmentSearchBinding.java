package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cylerix.mobile.android.views.NoInternetView;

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
}
