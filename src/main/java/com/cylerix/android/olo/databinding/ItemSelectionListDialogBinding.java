package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

}
