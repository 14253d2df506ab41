package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * rootView and webView are separate arguments of the same type. getRoot returns rootView, and
 * nothing here checks that both refer to the same view.
 */
public final class FragmentMenuWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webView;

  public FragmentMenuWebViewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_menu_web_view.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentMenuWebViewBinding}.
   */
  @NonNull
  public static FragmentMenuWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_menu_web_view.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentMenuWebViewBinding}.
   */
  @NonNull
  public static FragmentMenuWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_menu_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentMenuWebViewBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code WebView}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentMenuWebViewBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentMenuWebViewBinding bind(@NonNull View view) {
    // The root view is itself the webView view, so it fills both the root and the
    // webView argument. The cast runs before any lookup.
    final WebView webView = (WebView) view;

    return new FragmentMenuWebViewBinding(webView, webView);
  }
}
