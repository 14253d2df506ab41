package com.cylerix.android.olo.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.view.ContentErrorViewFlipper;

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

}
