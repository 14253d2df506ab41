package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * A view binding for `res/layout/fragment_discovery_filter.xml`
 *
 */
public final class FragmentDiscoveryFilterBinding implements ViewBinding {
    /**
     * The root view of `res/layout/fragment_discovery_filter.xml`. 
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button applyButton;
    
    /**
     * Both dropdowns are AutoCompleteTextView fields, so their choices are read and set through
     * that class's text and adapter methods.
     */
    @NonNull
    public final AutoCompleteTextView distanceDropdownView;
    
    @NonNull
    public final FlexboxLayout quickFiltersLayout;
    
    @NonNull
    public final Button resetButton;
    
    @NonNull
    public final AutoCompleteTextView sortByDropdownView;
    

    /**
     * The three label text views are required but not stored. Only the buttons, dropdowns and
     * quick filter layout stay reachable.
     */
    public FragmentDiscoveryFilterBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button applyButton, @NonNull AutoCompleteTextView distanceDropdownView,
        @NonNull TextView distanceLabel, @NonNull FlexboxLayout quickFiltersLayout,
        @NonNull TextView quickFiltersLabel, @NonNull Button resetButton,
        @NonNull AutoCompleteTextView sortByDropdownView, @NonNull TextView sortByLabel) {
        this.rootView = rootView;
        this.applyButton = applyButton;this.distanceDropdownView = distanceDropdownView;this.quickFiltersLayout = quickFiltersLayout;this.resetButton = resetButton;this.sortByDropdownView = sortByDropdownView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
