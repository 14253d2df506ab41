package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_discovery_filter.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentDiscoveryFilterBinding}.
     */
    @NonNull
    public static FragmentDiscoveryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_discovery_filter.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentDiscoveryFilterBinding}.
     */
    @NonNull
    public static FragmentDiscoveryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_discovery_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentDiscoveryFilterBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentDiscoveryFilterBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentDiscoveryFilterBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.applyButton;
            final Button applyButton = (Button) view.findViewById(id);
            if (applyButton == null) {break missingId;}

            id = R.id.distanceDropdownView;
            final AutoCompleteTextView distanceDropdownView = (AutoCompleteTextView) view.findViewById(id);
            if (distanceDropdownView == null) {break missingId;}

            id = R.id.distanceLabel;
            final TextView distanceLabel = (TextView) view.findViewById(id);
            if (distanceLabel == null) {break missingId;}

            id = R.id.quickFiltersLayout;
            final FlexboxLayout quickFiltersLayout = (FlexboxLayout) view.findViewById(id);
            if (quickFiltersLayout == null) {break missingId;}

            id = R.id.quickFiltersLabel;
            final TextView quickFiltersLabel = (TextView) view.findViewById(id);
            if (quickFiltersLabel == null) {break missingId;}

            id = R.id.resetButton;
            final Button resetButton = (Button) view.findViewById(id);
            if (resetButton == null) {break missingId;}

            id = R.id.sortByDropdownView;
            final AutoCompleteTextView sortByDropdownView = (AutoCompleteTextView) view.findViewById(id);
            if (sortByDropdownView == null) {break missingId;}

            id = R.id.sortByLabel;
            final TextView sortByLabel = (TextView) view.findViewById(id);
            if (sortByLabel == null) {break missingId;}

            return new FragmentDiscoveryFilterBinding((LinearLayout) view, applyButton, distanceDropdownView, distanceLabel, quickFiltersLayout, quickFiltersLabel, resetButton, sortByDropdownView, sortByLabel);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
