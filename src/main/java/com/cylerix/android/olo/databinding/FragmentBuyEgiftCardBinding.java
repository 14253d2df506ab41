package com.cylerix.android.olo.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.view.ContentErrorViewFlipper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * Buy egiftcard layout with a webview.
 */
public final class FragmentBuyEgiftCardBinding implements ViewBinding {
  /**
   * The root is itself a ContentErrorViewFlipper. The constructor does not check whether it is the
   * same instance as contentErrorViewFlipper.
   */
  @NonNull
  public final ContentErrorViewFlipper rootView;

  @NonNull
  public final ContentErrorViewFlipper contentErrorViewFlipper;

  @NonNull
  public final WebView webView;

  public FragmentBuyEgiftCardBinding(@NonNull ContentErrorViewFlipper rootView,
      @NonNull ContentErrorViewFlipper contentErrorViewFlipper, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentErrorViewFlipper = contentErrorViewFlipper;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_buy_egift_card.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code FragmentBuyEgiftCardBinding}.
   */
  @NonNull
  public static FragmentBuyEgiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/fragment_buy_egift_card.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code FragmentBuyEgiftCardBinding}.
   */
  @NonNull
  public static FragmentBuyEgiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_buy_egift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated view to the returned {@code FragmentBuyEgiftCardBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ContentErrorViewFlipper}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code FragmentBuyEgiftCardBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static FragmentBuyEgiftCardBinding bind(@NonNull View view) {
    // The root view is itself the contentErrorViewFlipper view, so it fills both the root and the
    // contentErrorViewFlipper argument. The cast runs before any lookup.
    final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view;

    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.webView;
      final WebView webView = (WebView) view.findViewById(id);
      if (webView == null) {break missingId;}

      return new FragmentBuyEgiftCardBinding(contentErrorViewFlipper, contentErrorViewFlipper, webView);
    }
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
