package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLocationSelectionBinding
 *
 * Component representing view from fragment_location_selection.xml.
 *
 */
public final class FragmentLocationSelectionBinding implements ViewBinding {
    /**
     * rootView and coordinatorLayout are both CoordinatorLayout fields, filled from separate
     * arguments. Treat them as one view only if the caller passes the same instance.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AutoCompleteTextView addressInputEditText;

    @NonNull
    public final TextInputLayout addressInputLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout locationDetailsBottomSheet;

    /**
     * The bottom-sheet content is held as its own binding class. Reach its views through this
     * object; its getRoot returns that binding's LinearLayout.
     */
    @NonNull
    public final FragmentLocationSelectionBottomDetailsBinding locationDetailsLayout;

    /**
     * A MapView needs its host to forward lifecycle calls such as onCreate, onResume, onPause and
     * onDestroy. The binding only holds the reference.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ExtendedFloatingActionButton mapViewToggleButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout savedAddressesDetailsBottomSheet;

    /**
     * A nested binding like locationDetailsLayout; its getRoot returns its own LinearLayout, not
     * savedAddressesDetailsBottomSheet.
     */
    @NonNull
    public final FragmentLocationSelectionBottomSavedAddressesBinding savedAddressesLayout;

    @NonNull
    public final TabLayout tabsLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Fifteen positional arguments. The two CoordinatorLayouts and the two FrameLayouts share
     * types, so a swap there compiles and silently binds the wrong view.
     */
    public FragmentLocationSelectionBinding(@NonNull CoordinatorLayout rootView,
                                            @NonNull AutoCompleteTextView addressInputEditText,
                                            @NonNull TextInputLayout addressInputLayout,
                                            @NonNull AppBarLayout appBarLayout,
                                            @NonNull CoordinatorLayout coordinatorLayout,
                                            @NonNull TextView descriptionTextView,
                                            @NonNull FrameLayout locationDetailsBottomSheet,
                                            @NonNull FragmentLocationSelectionBottomDetailsBinding locationDetailsLayout,
                                            @NonNull MapView mapView,
                                            @NonNull ExtendedFloatingActionButton mapViewToggleButton,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull FrameLayout savedAddressesDetailsBottomSheet,
                                            @NonNull FragmentLocationSelectionBottomSavedAddressesBinding savedAddressesLayout,
                                            @NonNull TabLayout tabsLayout,
                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addressInputEditText = addressInputEditText;
        this.addressInputLayout = addressInputLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.locationDetailsBottomSheet = locationDetailsBottomSheet;
        this.locationDetailsLayout = locationDetailsLayout;
        this.mapView = mapView;
        this.mapViewToggleButton = mapViewToggleButton;
        this.recyclerView = recyclerView;
        this.savedAddressesDetailsBottomSheet = savedAddressesDetailsBottomSheet;
        this.savedAddressesLayout = savedAddressesLayout;
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLocationSelectionBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLocationSelectionBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_location_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLocationSelectionBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code CoordinatorLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLocationSelectionBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLocationSelectionBinding bind(@NonNull View view) {
        // The root view is itself the coordinatorLayout view, so it fills both the root and the
        // coordinatorLayout argument. The cast runs before any lookup.
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.addressInputEditText;
            final AutoCompleteTextView addressInputEditText = (AutoCompleteTextView) view.findViewById(id);
            if (addressInputEditText == null) {break missingId;}

            id = R.id.addressInputLayout;
            final TextInputLayout addressInputLayout = (TextInputLayout) view.findViewById(id);
            if (addressInputLayout == null) {break missingId;}

            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
            if (appBarLayout == null) {break missingId;}

            id = R.id.findNearbyLocationsLabel;
            final TextView descriptionTextView = (TextView) view.findViewById(id);
            if (descriptionTextView == null) {break missingId;}

            id = R.id.locationDetailsBottomSheet;
            final FrameLayout locationDetailsBottomSheet = (FrameLayout) view.findViewById(id);
            if (locationDetailsBottomSheet == null) {break missingId;}

            id = R.id.locationDetailsLayout;
            final View locationDetailsLayout = view.findViewById(id);
            if (locationDetailsLayout == null) {break missingId;}
            final FragmentLocationSelectionBottomDetailsBinding binding_locationDetailsLayout = FragmentLocationSelectionBottomDetailsBinding.bind(locationDetailsLayout);

            id = R.id.mapView;
            final MapView mapView = (MapView) view.findViewById(id);
            if (mapView == null) {break missingId;}

            id = R.id.mapViewToggleButton;
            final ExtendedFloatingActionButton mapViewToggleButton = (ExtendedFloatingActionButton) view.findViewById(id);
            if (mapViewToggleButton == null) {break missingId;}

            id = R.id.recyclerView;
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView == null) {break missingId;}

            id = R.id.savedAddressesDetailsBottomSheet;
            final FrameLayout savedAddressesDetailsBottomSheet = (FrameLayout) view.findViewById(id);
            if (savedAddressesDetailsBottomSheet == null) {break missingId;}

            id = R.id.savedAddressesLayout;
            final View savedAddressesLayout = view.findViewById(id);
            if (savedAddressesLayout == null) {break missingId;}
            final FragmentLocationSelectionBottomSavedAddressesBinding binding_savedAddressesLayout = FragmentLocationSelectionBottomSavedAddressesBinding.bind(savedAddressesLayout);

            id = R.id.tabsLayout;
            final TabLayout tabsLayout = (TabLayout) view.findViewById(id);
            if (tabsLayout == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentLocationSelectionBinding(coordinatorLayout, addressInputEditText, addressInputLayout, appBarLayout, coordinatorLayout, descriptionTextView, locationDetailsBottomSheet, binding_locationDetailsLayout, mapView, mapViewToggleButton, recyclerView, savedAddressesDetailsBottomSheet, binding_savedAddressesLayout, tabsLayout, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
