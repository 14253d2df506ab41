package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.view.ContentErrorViewFlipper;

/**
 * View binding for the menu item details screen. getRoot returns the ConstraintLayout root.
 */
public final class FragmentMenuItemDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentErrorViewFlipper contentErrorViewFlipper;

    @NonNull
    public final View menuCategoryDivider;

    /**
     * menuItemAddonAddOne and menuItemAddonRemoveOne are both ImageViews; keep each matched to its
     * named argument.
     */
    @NonNull
    public final ImageView menuItemAddonAddOne;

    /**
     * Typed TextView, and filled from the menuItemAddonQuantity argument rather than the
     * same-named LinearLayout argument. Code reading this field gets the quantity text.
     */
    @NonNull
    public final TextView menuItemAddonElementsQuantity;

    @NonNull
    public final ImageView menuItemAddonRemoveOne;

    @NonNull
    public final Button menuItemBagAddToBag;

    @NonNull
    public final ImageView menuItemImageView;

    @NonNull
    public final TextView menuItemPrice;

    @NonNull
    public final RecyclerView menuItemRecycler;

    @NonNull
    public final TextView menuItemSubtitle;

    @NonNull
    public final TextView menuItemTitle;

    /**
     * Fourteen positional arguments. The two ConstraintLayouts, three ImageViews and four
     * TextViews each share a type, so a swap compiles and binds the wrong view.
     */
    public FragmentMenuItemDetailsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ContentErrorViewFlipper contentErrorViewFlipper,
                                          @NonNull View menuCategoryDivider,
                                          @NonNull ImageView menuItemAddonAddOne,
                                          @NonNull LinearLayout menuItemAddonElementsQuantity,
                                          @NonNull TextView menuItemAddonQuantity,
                                          @NonNull ImageView menuItemAddonRemoveOne,
                                          @NonNull Button menuItemBagAddToBag,
                                          @NonNull ImageView menuItemImageView,
                                          @NonNull TextView menuItemPrice,
                                          @NonNull RecyclerView menuItemRecycler,
                                          @NonNull TextView menuItemSubtitle,
                                          @NonNull ConstraintLayout menuItemTitleInfoContainer,
                                          @NonNull TextView menuItemTitle) {
        this.rootView = rootView;
        this.contentErrorViewFlipper = contentErrorViewFlipper;
        this.menuCategoryDivider = menuCategoryDivider;
        this.menuItemAddonAddOne = menuItemAddonAddOne;
        this.menuItemAddonElementsQuantity = menuItemAddonQuantity;
        this.menuItemAddonRemoveOne = menuItemAddonRemoveOne;
        this.menuItemBagAddToBag = menuItemBagAddToBag;
        this.menuItemImageView = menuItemImageView;
        this.menuItemPrice = menuItemPrice;
        this.menuItemRecycler = menuItemRecycler;
        this.menuItemSubtitle = menuItemSubtitle;
        this.menuItemTitle = menuItemTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
