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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_menu.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentMenuBinding}.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_menu.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentMenuBinding}.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentMenuBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ContentErrorViewFlipper}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentMenuBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View view) {
        // The root view is itself the contentErrorViewFlipper view, so it fills both the root and the
        // contentErrorViewFlipper argument. The cast runs before any lookup.
        final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view;

        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.loyaltyButton;
            final SpotsButton loyaltyButton = (SpotsButton) view.findViewById(id);
            if (loyaltyButton == null) {break missingId;}

            id = R.id.menuCategoryRibbonView;
            final MenuCategoryRibbonView menuRibbonView = (MenuCategoryRibbonView) view.findViewById(id);
            if (menuRibbonView == null) {break missingId;}

            id = R.id.menuRecyclerView;
            final MenuRecyclerView menuRecyclerView = (MenuRecyclerView) view.findViewById(id);
            if (menuRecyclerView == null) {break missingId;}

            id = R.id.menuViewBag;
            final Button menuViewBag = (Button) view.findViewById(id);
            if (menuViewBag == null) {break missingId;}

            id = R.id.menuViewBagContainer;
            final FrameLayout menuViewBagContainer = (FrameLayout) view.findViewById(id);
            if (menuViewBagContainer == null) {break missingId;}

            id = R.id.orderDetailsPlaceholder;
            final View orderDetailsPlaceholder = view.findViewById(id);
            if (orderDetailsPlaceholder == null) {break missingId;}
            final ViewTwoLineListPlaceholderBinding binding_orderDetailsPlaceholder = ViewTwoLineListPlaceholderBinding.bind(orderDetailsPlaceholder);

            id = R.id.orderDetailsView;
            final TwoLineListItemView orderDetailsView = (TwoLineListItemView) view.findViewById(id);
            if (orderDetailsView == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentMenuBinding(contentErrorViewFlipper, contentErrorViewFlipper, loyaltyButton, menuRibbonView, menuRecyclerView, menuViewBag, menuViewBagContainer, binding_orderDetailsPlaceholder, orderDetailsView, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
