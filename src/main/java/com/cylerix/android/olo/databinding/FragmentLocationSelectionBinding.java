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
}
