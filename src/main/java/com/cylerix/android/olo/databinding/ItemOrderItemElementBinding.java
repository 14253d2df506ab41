/*
 * Wraps the bag order item element layout in typed view fields, either by inflating the layout or
 * by binding a view that is already inflated. The three-argument inflate does not call bind; it
 * repeats the same ten ID lookups in the same order. Both paths pass the root ConstraintLayout as
 * both rootView and bagOrderItemContainer. On either path, a missing child throws
 * NullPointerException naming the first ID not found.
 */
package com.cylerix.android.olo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.R;

/**
 * Element view for a bag order item.
 */
public final class ItemOrderItemElementBinding implements ViewBinding {
  /**
   * The object getRoot returns; both creation paths store the same ConstraintLayout here as in
   * bagOrderItemContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bagItemDeleteButton;

  @NonNull
  public final ImageView bagItemEditButton;

  @NonNull
  public final LinearLayout bagItemModifyContainer;

  @NonNull
  public final TextView bagItemNotes;

  @NonNull
  public final TextView bagItemPriceEnd;

  @NonNull
  public final TextView bagItemPriceStart;

  @NonNull
  public final TextView bagItemQuantity;

  @NonNull
  public final TextView bagItemSubtitle;

  @NonNull
  public final TextView bagItemTitle;

  /**
   * Not a child found by ID but the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout bagOrderItemContainer;

  public ItemOrderItemElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bagItemDeleteButton, @NonNull ImageView bagItemEditButton,
      @NonNull LinearLayout bagItemModifyContainer, @NonNull TextView bagItemNotes,
      @NonNull TextView bagItemPriceEnd, @NonNull TextView bagItemPriceStart,
      @NonNull TextView bagItemQuantity, @NonNull TextView bagItemSubtitle,
      @NonNull TextView bagItemTitle, @NonNull ConstraintLayout bagOrderItemContainer,
      @NonNull Barrier bagTextRightBarrier) {
    this.rootView = rootView;
    this.bagItemDeleteButton = bagItemDeleteButton;
    this.bagItemEditButton = bagItemEditButton;
    this.bagItemModifyContainer = bagItemModifyContainer;
    this.bagItemNotes = bagItemNotes;
    this.bagItemPriceEnd = bagItemPriceEnd;
    this.bagItemPriceStart = bagItemPriceStart;
    this.bagItemQuantity = bagItemQuantity;
    this.bagItemSubtitle = bagItemSubtitle;
    this.bagItemTitle = bagItemTitle;
    this.bagOrderItemContainer = bagOrderItemContainer;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}, or if a required view is missing.
   */
  @NonNull
  public static ItemOrderItemElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the inflated root as the
    // return value; passing true would make the inflater return the parent instead, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_order_item_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each step assigns the ID before its lookup, so after a break id names the view that was not
    // found. For example, if bagItemNotes is absent, the lookups for delete, edit and modify
    // containers succeed, id holds R.id.bagItemNotes, and the message names that entry.
    int id;
    // A break jumps past the return straight to the throw below the block, so only a complete set
    // of views reaches the constructor.
    missingId: {
      id = R.id.bagItemDeleteButton;
      // findViewById searches the root and its descendants, and the target type is inferred from
      // the variable. A view with this ID but another type fails with ClassCastException rather
      // than returning null.
      ImageView bagItemDeleteButton = root.findViewById(id);
      if (bagItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.bagItemEditButton;
      ImageView bagItemEditButton = root.findViewById(id);
      if (bagItemEditButton == null) {
        break missingId;
      }

      id = R.id.bagItemModifyContainer;
      LinearLayout bagItemModifyContainer = root.findViewById(id);
      if (bagItemModifyContainer == null) {
        break missingId;
      }

      id = R.id.bagItemNotes;
      TextView bagItemNotes = root.findViewById(id);
      if (bagItemNotes == null) {
        break missingId;
      }

      id = R.id.bagItemPriceEnd;
      TextView bagItemPriceEnd = root.findViewById(id);
      if (bagItemPriceEnd == null) {
        break missingId;
      }

      id = R.id.bagItemPriceStart;
      TextView bagItemPriceStart = root.findViewById(id);
      if (bagItemPriceStart == null) {
        break missingId;
      }

      id = R.id.bagItemQuantity;
      TextView bagItemQuantity = root.findViewById(id);
      if (bagItemQuantity == null) {
        break missingId;
      }

      id = R.id.bagItemSubtitle;
      TextView bagItemSubtitle = root.findViewById(id);
      if (bagItemSubtitle == null) {
        break missingId;
      }

      id = R.id.bagItemTitle;
      TextView bagItemTitle = root.findViewById(id);
      if (bagItemTitle == null) {
        break missingId;
      }

      // Here the root is cast only after the nine children are found, so a missing child is
      // reported before a non-ConstraintLayout root can throw ClassCastException; bind casts
      // first.
      ConstraintLayout bagOrderItemContainer = (ConstraintLayout) root;

      id = R.id.bagTextRightBarrier;
      Barrier bagTextRightBarrier = root.findViewById(id);
      if (bagTextRightBarrier == null) {
        break missingId;
      }

      // The root fills both the first and the eleventh argument.
      return new ItemOrderItemElementBinding(bagOrderItemContainer, bagItemDeleteButton,
          bagItemEditButton, bagItemModifyContainer, bagItemNotes, bagItemPriceEnd, bagItemPriceStart,
          bagItemQuantity, bagItemSubtitle, bagItemTitle, bagOrderItemContainer, bagTextRightBarrier
      );
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // For objects built by inflate or bind, this is the same instance as bagOrderItemContainer.
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from {@code res/layout/item_order_item_element.xml} with no parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new instantiated {@code ItemOrderItemElementBinding}.
   */
  @NonNull
  public static ItemOrderItemElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params to generate, and the view is not
    // attached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Bind an already inflated view to the returned {@code ItemOrderItemElementBinding}. Throw {@link NullPointerException} if a required view is missing.
   * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
   *
   * @param view The view being bound.
   * @return The new instantiated {@code ItemOrderItemElementBinding}.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ItemOrderItemElementBinding bind(@NonNull View view) {
    // The root view is itself the bagOrderItemContainer view, so it fills both the root and the
    // bagOrderItemContainer argument. The cast runs before any lookup.
    final ConstraintLayout bagOrderItemContainer = (ConstraintLayout) view;

    // The lookup order below matches inflate, so both paths report the same first missing ID for
    // the same broken layout.
    @SuppressWarnings("RedundantSuppression")
    @NonNull int id;

    // id always holds the last lookup tried, so the exception reports the first missing view.
    missingId: {
      id = R.id.bagItemDeleteButton;
      final ImageView bagItemDeleteButton = (ImageView) view.findViewById(id);
      if (bagItemDeleteButton == null) {break missingId;}

      id = R.id.bagItemEditButton;
      final ImageView bagItemEditButton = (ImageView) view.findViewById(id);
      if (bagItemEditButton == null) {break missingId;}

      id = R.id.bagItemModifyContainer;
      final LinearLayout bagItemModifyContainer = (LinearLayout) view.findViewById(id);
      if (bagItemModifyContainer == null) {break missingId;}

      id = R.id.bagItemNotes;
      final TextView bagItemNotes = (TextView) view.findViewById(id);
      if (bagItemNotes == null) {break missingId;}

      id = R.id.bagItemPriceEnd;
      final TextView bagItemPriceEnd = (TextView) view.findViewById(id);
      if (bagItemPriceEnd == null) {break missingId;}

      id = R.id.bagItemPriceStart;
      final TextView bagItemPriceStart = (TextView) view.findViewById(id);
      if (bagItemPriceStart == null) {break missingId;}

      id = R.id.bagItemQuantity;
      final TextView bagItemQuantity = (TextView) view.findViewById(id);
      if (bagItemQuantity == null) {break missingId;}

      id = R.id.bagItemSubtitle;
      final TextView bagItemSubtitle = (TextView) view.findViewById(id);
      if (bagItemSubtitle == null) {break missingId;}

      id = R.id.bagItemTitle;
      final TextView bagItemTitle = (TextView) view.findViewById(id);
      if (bagItemTitle == null) {break missingId;}

      // The barrier is required like the other children, so its absence also ends in the
      // NullPointerException.
      id = R.id.bagTextRightBarrier;
      final Barrier bagTextRightBarrier = (Barrier) view.findViewById(id);
      if (bagTextRightBarrier == null) {break missingId;}

      // The cast root is passed twice, as in inflate, so rootView and bagOrderItemContainer are
      // the same instance.
      return new ItemOrderItemElementBinding(bagOrderItemContainer, bagItemDeleteButton, bagItemEditButton, bagItemModifyContainer, bagItemNotes, bagItemPriceEnd, bagItemPriceStart, bagItemQuantity, bagItemSubtitle, bagItemTitle, bagOrderItemContainer, bagTextRightBarrier);
    }
    // Resources come from the bound view, so the name resolves against the context that inflated
    // it.
    @NonNull final String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
