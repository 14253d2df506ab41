package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.design.SpotsButton;
import com.cylerix.android.design.TwoLineListItemView;
import com.cylerix.android.design.databinding.ViewTwoLineListPlaceholderBinding;
import com.cylerix.android.olo.features.order.menu.view.categoryribbon.MenuCategoryRibbonView;
import com.cylerix.android.olo.features.order.menu.view.menu.MenuRecyclerView;
import com.cylerix.android.view.ContentErrorViewFlipper;

/** FragmentMenuBinding
 *
 * Component representing view from fragment_menu.xml.
 *
 */
public final class FragmentMenuBinding implements ViewBinding {
    /**
     * rootView and contentErrorViewFlipper share the ContentErrorViewFlipper type and come from
     * separate arguments. Treat them as one view only if the caller passes the same instance.
     */
    @NonNull
    public final ContentErrorViewFlipper rootView;

    @NonNull
    public final ContentErrorViewFlipper contentErrorViewFlipper;

    @NonNull
    public final SpotsButton loyaltyButton;

    @NonNull
    public final MenuCategoryRibbonView menuCategoryRibbonView;

    @NonNull
    public final MenuRecyclerView menuRecyclerView;

    /**
     * menuViewBag and menuViewBagContainer are separate fields, so visibility can be set on either
     * the button or its FrameLayout.
     */
    @NonNull
    public final Button menuViewBag;

    @NonNull
    public final FrameLayout menuViewBagContainer;

    /**
     * The placeholder is a nested binding, while orderDetailsView is a plain view. Both stay
     * reachable, and switching between them is left to the caller.
     */
    @NonNull
    public final ViewTwoLineListPlaceholderBinding orderDetailsPlaceholder;

    @NonNull
    public final TwoLineListItemView orderDetailsView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument menuRibbonView fills the field menuCategoryRibbonView. The names differ, so
     * search both when renaming.
     */
    public FragmentMenuBinding(@NonNull ContentErrorViewFlipper rootView,
                               @NonNull ContentErrorViewFlipper contentErrorViewFlipper,
                               @NonNull SpotsButton loyaltyButton,
                               @NonNull MenuCategoryRibbonView menuRibbonView,
                               @NonNull MenuRecyclerView menuRecyclerView,
                               @NonNull Button menuViewBag,
                               @NonNull FrameLayout menuViewBagContainer,
                               @NonNull ViewTwoLineListPlaceholderBinding orderDetailsPlaceholder,
                               @NonNull TwoLineListItemView orderDetailsView,
                               @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentErrorViewFlipper = contentErrorViewFlipper;
        this.loyaltyButton = loyaltyButton;
        this.menuCategoryRibbonView = menuRibbonView;
        this.menuRecyclerView = menuRecyclerView;
        this.menuViewBag = menuViewBag;
        this.menuViewBagContainer = menuViewBagContainer;
        this.orderDetailsPlaceholder = orderDetailsPlaceholder;
        this.orderDetailsView = orderDetailsView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
