package com.cylerix.android.olo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

}
