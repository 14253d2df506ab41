package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/**
 * A view binding for `res/layout/item_selection_list_dialog.xml`
 *
 */
public final class ItemSelectionListDialogBinding implements ViewBinding {
    /**
     * The root view of `res/layout/item_selection_list_dialog.xml`. 
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from its own constructor argument, separate from rootView. Nothing here requires the two
     * to be the same object.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View selectedIcon;
    
    @NonNull
    public final TextView titleTextView;
    

    public ItemSelectionListDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout root,
        @NonNull View selectedIcon, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.root = root;
        this.selectedIcon = selectedIcon;this.titleTextView = titleTextView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_selection_list_dialog.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ItemSelectionListDialogBinding}.
     */
    @NonNull
    public static ItemSelectionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_selection_list_dialog.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code ItemSelectionListDialogBinding}.
     */
    @NonNull
    public static ItemSelectionListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_selection_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code ItemSelectionListDialogBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ItemSelectionListDialogBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ItemSelectionListDialogBinding bind(@NonNull View view) {
        // The root view is itself the root view, so it fills both the root and the
        // root argument. The cast runs before any lookup.
        final ConstraintLayout root = (ConstraintLayout) view;

        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.selectedIcon;
            final View selectedIcon = (View) view.findViewById(id);
            if (selectedIcon == null) {break missingId;}

            id = R.id.titleTextView;
            final TextView titleTextView = (TextView) view.findViewById(id);
            if (titleTextView == null) {break missingId;}

            return new ItemSelectionListDialogBinding(root, root, selectedIcon, titleTextView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
