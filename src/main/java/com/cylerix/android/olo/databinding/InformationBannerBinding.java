package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and banner are separate TextView arguments. getRoot returns rootView.
 */
public final class InformationBannerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView banner;

  public InformationBannerBinding(@NonNull TextView rootView, @NonNull TextView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
