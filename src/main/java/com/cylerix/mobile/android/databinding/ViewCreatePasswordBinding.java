package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root and the two buttons are fields here; other views passed to the constructor have no
 * field.
 */
public final class ViewCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button createPasswordButton;

  @NonNull
  public final Button notNowButton;

  /**
   * createPasswordButton precedes notNowButton, and both are Buttons. Reversing them compiles but
   * attaches each listener to the other button.
   */
  public ViewCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionsBarrier, @NonNull Button createPasswordButton,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull Button notNowButton) {
    this.rootView = rootView;
    this.createPasswordButton = createPasswordButton;
    this.notNowButton = notNowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
