package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylerix.mobile.android.views.CreatePasswordView;
import com.cylerix.mobile.android.views.MerchantDetailsHeaderView;
import com.cylerix.mobile.android.views.NoInternetView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * A view binding for `res/layout/fragment_discovery_map.xml`
 *
 */
public final class FragmentDiscoveryMapBinding implements ViewBinding {
    /**
     * The root view of `res/layout/fragment_discovery_map.xml`. 
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * A nested binding for the included app bar, not a view. Its toolbar, search and filter views
     * are reached through it, and its root is the included AppBarLayout.
     */
    @NonNull
    public final DiscoverAppBarBinding appBarLayout;
    
    /**
     * Set from its own argument, apart from rootView. Both are CoordinatorLayouts, but the
     * constructor does not require the same object.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    
    @NonNull
    public final FrameLayout dealsAppBarLayout;
    
    @NonNull
    public final FrameLayout dealsBottomSheet;
    
    @NonNull
    public final FrameLayout dealsDragHandle;
    
    @NonNull
    public final RecyclerView dealsRecyclerView;
    
    /**
     * Separate from appBarLayout.toolbar, and the two fields are distinct references.
     */
    @NonNull
    public final Toolbar dealsToolbar;
    
    @NonNull
    public final FrameLayout detailsBottomSheet;
    
    @NonNull
    public final LinearLayout fabContainer;
    
    /**
     * Only a reference is held. The binding itself passes no lifecycle calls to the map view.
     */
    @NonNull
    public final MapView mapView;
    
    @NonNull
    public final MerchantDetailsHeaderView merchantDetailsView;
    
    @NonNull
    public final FloatingActionButton myLocationButton;
    
    @NonNull
    public final NoInternetView noInternetView;
    
    @NonNull
    public final CreatePasswordView passwordPromptView;
    
    @NonNull
    public final FloatingActionButton showListButton;
    

    /**
     * Every argument is stored, so all fifteen children stay reachable as final fields.
     */
    public FragmentDiscoveryMapBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull DiscoverAppBarBinding appBarLayout,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout dealsAppBarLayout,
        @NonNull FrameLayout dealsBottomSheet, @NonNull FrameLayout dealsDragHandle,
        @NonNull RecyclerView dealsRecyclerView, @NonNull Toolbar dealsToolbar,
        @NonNull FrameLayout detailsBottomSheet, @NonNull LinearLayout fabContainer,
        @NonNull MapView mapView, @NonNull MerchantDetailsHeaderView merchantDetailsView,
        @NonNull FloatingActionButton myLocationButton, @NonNull NoInternetView noInternetView,
        @NonNull CreatePasswordView passwordPromptView, @NonNull FloatingActionButton showListButton) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;this.coordinatorLayout = coordinatorLayout;this.dealsAppBarLayout = dealsAppBarLayout;this.dealsBottomSheet = dealsBottomSheet;this.dealsDragHandle = dealsDragHandle;this.dealsRecyclerView = dealsRecyclerView;this.dealsToolbar = dealsToolbar;this.detailsBottomSheet = detailsBottomSheet;this.fabContainer = fabContainer;this.mapView = mapView;this.merchantDetailsView = merchantDetailsView;this.myLocationButton = myLocationButton;this.noInternetView = noInternetView;this.passwordPromptView = passwordPromptView;this.showListButton = showListButton;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_discovery_map.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentDiscoveryMapBinding}.
     */
    @NonNull
    public static FragmentDiscoveryMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_discovery_map.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentDiscoveryMapBinding}.
     */
    @NonNull
    public static FragmentDiscoveryMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_discovery_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentDiscoveryMapBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code CoordinatorLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentDiscoveryMapBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentDiscoveryMapBinding bind(@NonNull View view) {
        // The root view is itself the coordinatorLayout view, so it fills both the root and the
        // coordinatorLayout argument. The cast runs before any lookup.
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.appBarLayout;
            final View appBarLayout = view.findViewById(id);
            if (appBarLayout == null) {break missingId;}
            final DiscoverAppBarBinding binding_appBarLayout = DiscoverAppBarBinding.bind(appBarLayout);

            id = R.id.dealsAppBarLayout;
            final FrameLayout dealsAppBarLayout = (FrameLayout) view.findViewById(id);
            if (dealsAppBarLayout == null) {break missingId;}

            id = R.id.dealsBottomSheet;
            final FrameLayout dealsBottomSheet = (FrameLayout) view.findViewById(id);
            if (dealsBottomSheet == null) {break missingId;}

            id = R.id.dealsDragHandle;
            final FrameLayout dealsDragHandle = (FrameLayout) view.findViewById(id);
            if (dealsDragHandle == null) {break missingId;}

            id = R.id.dealsRecyclerView;
            final RecyclerView dealsRecyclerView = (RecyclerView) view.findViewById(id);
            if (dealsRecyclerView == null) {break missingId;}

            id = R.id.dealsToolbar;
            final Toolbar dealsToolbar = (Toolbar) view.findViewById(id);
            if (dealsToolbar == null) {break missingId;}

            id = R.id.detailsBottomSheet;
            final FrameLayout detailsBottomSheet = (FrameLayout) view.findViewById(id);
            if (detailsBottomSheet == null) {break missingId;}

            id = R.id.fabContainer;
            final LinearLayout fabContainer = (LinearLayout) view.findViewById(id);
            if (fabContainer == null) {break missingId;}

            id = R.id.mapView;
            final MapView mapView = (MapView) view.findViewById(id);
            if (mapView == null) {break missingId;}

            id = R.id.merchantDetailsView;
            final MerchantDetailsHeaderView merchantDetailsView = (MerchantDetailsHeaderView) view.findViewById(id);
            if (merchantDetailsView == null) {break missingId;}

            id = R.id.myLocationButton;
            final FloatingActionButton myLocationButton = (FloatingActionButton) view.findViewById(id);
            if (myLocationButton == null) {break missingId;}

            id = R.id.noInternetView;
            final NoInternetView noInternetView = (NoInternetView) view.findViewById(id);
            if (noInternetView == null) {break missingId;}

            id = R.id.passwordPromptView;
            final CreatePasswordView passwordPromptView = (CreatePasswordView) view.findViewById(id);
            if (passwordPromptView == null) {break missingId;}

            id = R.id.showListButton;
            final FloatingActionButton showListButton = (FloatingActionButton) view.findViewById(id);
            if (showListButton == null) {break missingId;}

            return new FragmentDiscoveryMapBinding(coordinatorLayout, binding_appBarLayout, coordinatorLayout, dealsAppBarLayout, dealsBottomSheet, dealsDragHandle, dealsRecyclerView, dealsToolbar, detailsBottomSheet, fabContainer, mapView, merchantDetailsView, myLocationButton, noInternetView, passwordPromptView, showListButton);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
