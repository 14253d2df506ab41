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

}
