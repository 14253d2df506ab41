package com.cylerix.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_all_reviews.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentAllReviewsBinding}.
     */
    @NonNull
    public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_all_reviews.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentAllReviewsBinding}.
     */
    @NonNull
    public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_all_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentAllReviewsBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code CoordinatorLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentAllReviewsBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentAllReviewsBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.recyclerView;
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView == null) {break missingId;}

            return new FragmentAllReviewsBinding((CoordinatorLayout) view, recyclerView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
