package com.cylerix.android.olo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.view.ContentErrorViewFlipper;

public final class FragmentCardPaymentDetailsBinding implements ViewBinding {
  /**
   * The root is a ContentErrorViewFlipper. The constructor does not check whether it is the same
   * instance as contentErrorViewFlipper.
   */
  @NonNull
  public final ContentErrorViewFlipper rootView;

  @NonNull
  public final ContentErrorViewFlipper contentErrorViewFlipper;

  @NonNull
  public final TextView createAccountText;

  /**
   * Only referenced here. WebView settings are left to the caller.
   */
  @NonNull
  public final WebView webView;

  public FragmentCardPaymentDetailsBinding(@NonNull ContentErrorViewFlipper rootView,
      @NonNull ContentErrorViewFlipper contentErrorViewFlipper,
      @NonNull TextView createAccountText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentErrorViewFlipper = contentErrorViewFlipper;
    this.createAccountText = createAccountText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
