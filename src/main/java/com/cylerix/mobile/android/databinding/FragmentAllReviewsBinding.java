package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for `res/layout/fragment_all_reviews.xml`
 *
 */
public final class FragmentAllReviewsBinding implements ViewBinding {
    /**
     * The root view of `res/layout/fragment_all_reviews.xml`. 
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;
    

    /**
     * Both fields are final and set only here. recyclerView is the single child kept, under a
     * CoordinatorLayout root.
     */
    public FragmentAllReviewsBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
