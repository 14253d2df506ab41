package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for an add-on text row. It can be built directly or through bind() from an already
 * inflated view.
 */
public final class IncludeAddonTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addonItemPrice;

  @NonNull
  public final TextView addonItemRequired;

  @NonNull
  public final TextView addonItemSubtitle;

  @NonNull
  public final TextView addonItemTitle;

  public IncludeAddonTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addonItemPrice, @NonNull TextView addonItemRequired,
      @NonNull TextView addonItemSubtitle, @NonNull TextView addonItemTitle) {
    this.rootView = rootView;
    this.addonItemPrice = addonItemPrice;
    this.addonItemRequired = addonItemRequired;
    this.addonItemSubtitle = addonItemSubtitle;
    this.addonItemTitle = addonItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up all four text views under rootView. The first one that is missing stops the search,
   * and a NullPointerException naming its id is thrown.
   */
  @NonNull
  public static IncludeAddonTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.addonItemPrice;
      TextView addonItemPrice = rootView.findViewById(id);
      if (addonItemPrice == null) {
        break missingId;
      }

      id = R.id.addonItemRequired;
      TextView addonItemRequired = rootView.findViewById(id);
      if (addonItemRequired == null) {
        break missingId;
      }

      id = R.id.addonItemSubtitle;
      TextView addonItemSubtitle = rootView.findViewById(id);
      if (addonItemSubtitle == null) {
        break missingId;
      }

      id = R.id.addonItemTitle;
      TextView addonItemTitle = rootView.findViewById(id);
      if (addonItemTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new IncludeAddonTextItemBinding((ConstraintLayout) rootView, addonItemPrice,
          addonItemRequired, addonItemSubtitle, addonItemTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, and that
    // exception would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_addon_text_item.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code IncludeAddonTextItemBinding}.
   */
  @NonNull
  public static IncludeAddonTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/include_addon_text_item.xml}. {@code parent} supplies the
   * layout params; the root is added to it only when {@code attachToParent} is true. Throw
   * {@link NullPointerException} if a required view is missing.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent whose layout params the root takes, may be null.
   * @param attachToParent Whether the root is added to {@code parent}.
   * @return The new instantiated {@code IncludeAddonTextItemBinding}.
   */
  @NonNull
  public static IncludeAddonTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    final View root = inflater.inflate(R.layout.include_addon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
