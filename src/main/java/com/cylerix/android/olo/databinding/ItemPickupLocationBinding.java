package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for `res/layout/item_pickup_location.xml`
 *
 */
public final class ItemPickupLocationBinding implements ViewBinding {
    /**
     * The root view of `res/layout/item_pickup_location.xml`. 
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addressTextView;
    
    @NonNull
    public final TextView titleTextView;
    

    /**
     * distanceTextView and selectedCheckView are required arguments yet are not stored. Only the
     * title and address views are reachable as fields.
     */
    public ItemPickupLocationBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView addressTextView, @NonNull TextView distanceTextView,
        @NonNull ImageView selectedCheckView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;this.titleTextView = titleTextView;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
