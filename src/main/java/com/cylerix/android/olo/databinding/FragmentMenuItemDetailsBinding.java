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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_menu_item_details.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentMenuItemDetailsBinding}.
     */
    @NonNull
    public static FragmentMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_menu_item_details.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentMenuItemDetailsBinding}.
     */
    @NonNull
    public static FragmentMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_menu_item_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentMenuItemDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentMenuItemDetailsBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentMenuItemDetailsBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.contentErrorViewFlipper;
            final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view.findViewById(id);
            if (contentErrorViewFlipper == null) {break missingId;}

            id = R.id.menuCategoryDivider;
            final View menuCategoryDivider = (View) view.findViewById(id);
            if (menuCategoryDivider == null) {break missingId;}

            id = R.id.menuItemAddonAddOne;
            final ImageView menuItemAddonAddOne = (ImageView) view.findViewById(id);
            if (menuItemAddonAddOne == null) {break missingId;}

            id = R.id.menuItemAddonElementsQuantity;
            final LinearLayout menuItemAddonElementsQuantity = (LinearLayout) view.findViewById(id);
            if (menuItemAddonElementsQuantity == null) {break missingId;}

            id = R.id.menuItemAddonQuantity;
            final TextView menuItemAddonQuantity = (TextView) view.findViewById(id);
            if (menuItemAddonQuantity == null) {break missingId;}

            id = R.id.menuItemAddonRemoveOne;
            final ImageView menuItemAddonRemoveOne = (ImageView) view.findViewById(id);
            if (menuItemAddonRemoveOne == null) {break missingId;}

            id = R.id.menuItemBagAddToBag;
            final Button menuItemBagAddToBag = (Button) view.findViewById(id);
            if (menuItemBagAddToBag == null) {break missingId;}

            id = R.id.menuItemImageView;
            final ImageView menuItemImageView = (ImageView) view.findViewById(id);
            if (menuItemImageView == null) {break missingId;}

            id = R.id.menuItemPrice;
            final TextView menuItemPrice = (TextView) view.findViewById(id);
            if (menuItemPrice == null) {break missingId;}

            id = R.id.menuItemRecycler;
            final RecyclerView menuItemRecycler = (RecyclerView) view.findViewById(id);
            if (menuItemRecycler == null) {break missingId;}

            id = R.id.menuItemSubtitle;
            final TextView menuItemSubtitle = (TextView) view.findViewById(id);
            if (menuItemSubtitle == null) {break missingId;}

            id = R.id.menuItemTitleInfoContainer;
            final ConstraintLayout menuItemTitleInfoContainer = (ConstraintLayout) view.findViewById(id);
            if (menuItemTitleInfoContainer == null) {break missingId;}

            id = R.id.menuItemTitle;
            final TextView menuItemTitle = (TextView) view.findViewById(id);
            if (menuItemTitle == null) {break missingId;}

            return new FragmentMenuItemDetailsBinding((ConstraintLayout) view, contentErrorViewFlipper, menuCategoryDivider, menuItemAddonAddOne, menuItemAddonElementsQuantity, menuItemAddonQuantity, menuItemAddonRemoveOne, menuItemBagAddToBag, menuItemImageView, menuItemPrice, menuItemRecycler, menuItemSubtitle, menuItemTitleInfoContainer, menuItemTitle);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
