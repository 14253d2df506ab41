package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.olo.R;

/**
 * A view binding for `res/layout/view_content_error_switcher.xml`
 *
 */
public final class ViewContentErrorSwitcherBinding implements ViewBinding {
    /**
     * The root view of `res/layout/view_content_error_switcher.xml`. 
     */
    @NonNull
    public final View rootView;

    /**
     * Nested binding for the included error layout. Its views are reached through this object
     * rather than as fields here.
     */
    @NonNull
    public final IncludeInternetErrorBinding errorLayout;
    

    public ViewContentErrorSwitcherBinding(
        @NonNull View rootView,
        @NonNull IncludeInternetErrorBinding errorLayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
     * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The view the layout merges into.
     * @return The new instantiated {@code ViewContentErrorSwitcherBinding}.
     */
    @NonNull
    public static ViewContentErrorSwitcherBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_content_error_switcher, parent);
        return bind(parent);
    }

    /**
     * Bind an already inflated view to the returned {@code ViewContentErrorSwitcherBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The views are looked up under {@code view}, the parent the layout was merged into.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ViewContentErrorSwitcherBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ViewContentErrorSwitcherBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.errorLayout;
            final View errorLayout = view.findViewById(id);
            if (errorLayout == null) {break missingId;}
            final IncludeInternetErrorBinding binding_errorLayout = IncludeInternetErrorBinding.bind(errorLayout);

            return new ViewContentErrorSwitcherBinding(view, binding_errorLayout);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
