package com.cylerix.android.olo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.android.olo.R;

/**
 * A view binding for `res/layout/item_order_reward_discount_bag.xml`
 *
 */
public final class ItemOrderRewardDiscountBagBinding implements ViewBinding {
    /**
     * The root view of `res/layout/item_order_reward_discount_bag.xml`. 
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bagRewardDiscountLabel;
    
    @NonNull
    public final TextView bagRewardDiscountValue;
    
    @NonNull
    public final TextView bagRewardRemoveButton;
    

    /**
     * The icon argument must be passed but is not kept. Only the label, value and remove button
     * stay reachable after construction.
     */
    public ItemOrderRewardDiscountBagBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView bagRewardDiscountLabel, @NonNull TextView bagRewardDiscountValue,
        @NonNull TextView bagRewardRemoveButton, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.bagRewardDiscountLabel = bagRewardDiscountLabel;this.bagRewardDiscountValue = bagRewardDiscountValue;this.bagRewardRemoveButton = bagRewardRemoveButton;}

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throw {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater value, which must not be null.
     * @param parent The parent value.
     * @param attachToParent Whether we should attach the inflated layout to the parent view group.
     * @return The new instantiated {@code ItemOrderRewardDiscountBagBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ItemOrderRewardDiscountBagBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so the inflated root is returned rather
        // than the parent. When attachToParent is true, parent must be non-null or addView throws.
        @NonNull final View view = inflater.inflate(R.layout.item_order_reward_discount_bag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Holds the id of the latest lookup, so after a break it names the first view found
        // missing.
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // Lookups run in this order. The first null breaks out and skips the return below.
        missingId: {
            id = R.id.bagRewardDiscountLabel;
            final TextView bagRewardDiscountLabel = (TextView) view.findViewById(id);
            if (bagRewardDiscountLabel == null) {break missingId;}

            id = R.id.bagRewardDiscountValue;
            final TextView bagRewardDiscountValue = (TextView) view.findViewById(id);
            if (bagRewardDiscountValue == null) {break missingId;}

            id = R.id.bagRewardRemoveButton;
            final TextView bagRewardRemoveButton = (TextView) view.findViewById(id);
            if (bagRewardRemoveButton == null) {break missingId;}

            id = R.id.icon;
            final ImageView icon = (ImageView) view.findViewById(id);
            if (icon == null) {break missingId;}
            // Casts the inflated root to ConstraintLayout, so any other root type throws
            // ClassCastException.
            return new ItemOrderRewardDiscountBagBinding((ConstraintLayout) view, bagRewardDiscountLabel, bagRewardDiscountValue, bagRewardRemoveButton, icon);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new view hierarchy from {@code res/layout/item_order_reward_discount_bag.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ItemOrderRewardDiscountBagBinding}.
     */
    @NonNull
    public static ItemOrderRewardDiscountBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind an already inflated view to the returned {@code ItemOrderRewardDiscountBagBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ItemOrderRewardDiscountBagBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ItemOrderRewardDiscountBagBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.bagRewardDiscountLabel;
            final TextView bagRewardDiscountLabel = (TextView) view.findViewById(id);
            if (bagRewardDiscountLabel == null) {break missingId;}

            id = R.id.bagRewardDiscountValue;
            final TextView bagRewardDiscountValue = (TextView) view.findViewById(id);
            if (bagRewardDiscountValue == null) {break missingId;}

            id = R.id.bagRewardRemoveButton;
            final TextView bagRewardRemoveButton = (TextView) view.findViewById(id);
            if (bagRewardRemoveButton == null) {break missingId;}

            id = R.id.icon;
            final ImageView icon = (ImageView) view.findViewById(id);
            if (icon == null) {break missingId;}

            return new ItemOrderRewardDiscountBagBinding((ConstraintLayout) view, bagRewardDiscountLabel, bagRewardDiscountValue, bagRewardRemoveButton, icon);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
