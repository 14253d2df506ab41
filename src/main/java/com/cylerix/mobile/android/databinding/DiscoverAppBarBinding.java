package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylerix.mobile.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * A view binding for `res/layout/discover_app_bar.xml`
 *
 */
public final class DiscoverAppBarBinding implements ViewBinding {
    /**
     * The root view of `res/layout/discover_app_bar.xml`. 
     */
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final Chip categoryChip;
    
    @NonNull
    public final CardView filterButton;
    
    @NonNull
    public final TextInputLayout searchInputLayout;
    
    @NonNull
    public final TextInputEditText searchView;
    
    @NonNull
    public final Toolbar toolbar;
    

    /**
     * The root is passed twice, as rootView and as appBarLayout. Of the children only
     * categoryChip, filterButton, searchInputLayout, searchView and toolbar are stored; the other
     * arguments are required but dropped.
     */
    public DiscoverAppBarBinding(
        @NonNull AppBarLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull Chip categoryChip,
        @NonNull ImageView filterBadgeImageView, @NonNull CardView filterButton,
        @NonNull ImageView filterButtonImageView, @NonNull TextInputLayout searchInputLayout,
        @NonNull TextInputEditText searchView, @NonNull Toolbar toolbar,
        @NonNull CardView toolbarContainer) {
        this.rootView = rootView;
        this.categoryChip = categoryChip;this.filterButton = filterButton;this.searchInputLayout = searchInputLayout;this.searchView = searchView;this.toolbar = toolbar;}

    /**
     * Bind an already inflated view to the returned {@code DiscoverAppBarBinding}. Throw {@link NullPointerException} if a required view is missing.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code DiscoverAppBarBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static DiscoverAppBarBinding bind(@NonNull View view) {
        // The root cast runs before any lookup, so a root that is not an AppBarLayout throws
        // ClassCastException rather than the missing-view exception.
        final AppBarLayout appBarLayout = (AppBarLayout) view;

        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // All eight lookups must succeed. id always holds the last one tried, so the exception
        // reports the first missing view in this order.
        missingId: {
            id = R.id.categoryChip;
            final Chip categoryChip = (Chip) view.findViewById(id);
            if (categoryChip == null) {break missingId;}

            id = R.id.filterBadgeImageView;
            final ImageView filterBadgeImageView = (ImageView) view.findViewById(id);
            if (filterBadgeImageView == null) {break missingId;}

            id = R.id.filterButton;
            final CardView filterButton = (CardView) view.findViewById(id);
            if (filterButton == null) {break missingId;}

            id = R.id.filterButtonImageView;
            final ImageView filterButtonImageView = (ImageView) view.findViewById(id);
            if (filterButtonImageView == null) {break missingId;}

            id = R.id.searchInputLayout;
            final TextInputLayout searchInputLayout = (TextInputLayout) view.findViewById(id);
            if (searchInputLayout == null) {break missingId;}

            id = R.id.searchView;
            final TextInputEditText searchView = (TextInputEditText) view.findViewById(id);
            if (searchView == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            id = R.id.toolbarContainer;
            final CardView toolbarContainer = (CardView) view.findViewById(id);
            if (toolbarContainer == null) {break missingId;}
            // The same AppBarLayout fills both the root and the appBarLayout argument, so getRoot
            // returns that layout.
            return new DiscoverAppBarBinding(appBarLayout, appBarLayout, categoryChip, filterBadgeImageView, filterButton, filterButtonImageView, searchInputLayout, searchView, toolbar, toolbarContainer);
        }
        // Reached only through a break. The resource name makes the message show which id was not
        // found.
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new view hierarchy from {@code res/layout/discover_app_bar.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code DiscoverAppBarBinding}.
     */
    @NonNull
    public static DiscoverAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/discover_app_bar.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code DiscoverAppBarBinding}.
     */
    @NonNull
    public static DiscoverAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.discover_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
