package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_pickup_location.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ItemPickupLocationBinding}.
     */
    @NonNull
    public static ItemPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_pickup_location.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code ItemPickupLocationBinding}.
     */
    @NonNull
    public static ItemPickupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_pickup_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code ItemPickupLocationBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ItemPickupLocationBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ItemPickupLocationBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.addressTextView;
            final TextView addressTextView = (TextView) view.findViewById(id);
            if (addressTextView == null) {break missingId;}

            id = R.id.distanceTextView;
            final TextView distanceTextView = (TextView) view.findViewById(id);
            if (distanceTextView == null) {break missingId;}

            id = R.id.selectedCheckView;
            final ImageView selectedCheckView = (ImageView) view.findViewById(id);
            if (selectedCheckView == null) {break missingId;}

            id = R.id.titleTextView;
            final TextView titleTextView = (TextView) view.findViewById(id);
            if (titleTextView == null) {break missingId;}

            return new ItemPickupLocationBinding((ConstraintLayout) view, addressTextView, distanceTextView, selectedCheckView, titleTextView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
