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
 * A view binding for `res/layout/item_order_reward_discount.xml`
 *
 */
public final class ItemOrderRewardDiscountBinding implements ViewBinding {
    /**
     * The root view of `res/layout/item_order_reward_discount.xml`. 
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView removeButton;
    
    @NonNull
    public final TextView rewardDiscountLabel;
    
    @NonNull
    public final TextView rewardDiscountValue;
    

    /**
     * Takes the icon view alongside the three text views but stores only the text views, so code
     * holding this binding cannot reach the icon through it.
     */
    public ItemOrderRewardDiscountBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView icon, @NonNull TextView removeButton,
        @NonNull TextView rewardDiscountLabel, @NonNull TextView rewardDiscountValue) {
        this.rootView = rootView;
        this.removeButton = removeButton;this.rewardDiscountLabel = rewardDiscountLabel;this.rewardDiscountValue = rewardDiscountValue;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_order_reward_discount.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ItemOrderRewardDiscountBinding}.
     */
    @NonNull
    public static ItemOrderRewardDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_order_reward_discount.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code ItemOrderRewardDiscountBinding}.
     */
    @NonNull
    public static ItemOrderRewardDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_order_reward_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code ItemOrderRewardDiscountBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ItemOrderRewardDiscountBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ItemOrderRewardDiscountBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.icon;
            final ImageView icon = (ImageView) view.findViewById(id);
            if (icon == null) {break missingId;}

            id = R.id.removeButton;
            final TextView removeButton = (TextView) view.findViewById(id);
            if (removeButton == null) {break missingId;}

            id = R.id.rewardDiscountLabel;
            final TextView rewardDiscountLabel = (TextView) view.findViewById(id);
            if (rewardDiscountLabel == null) {break missingId;}

            id = R.id.rewardDiscountValue;
            final TextView rewardDiscountValue = (TextView) view.findViewById(id);
            if (rewardDiscountValue == null) {break missingId;}

            return new ItemOrderRewardDiscountBinding((ConstraintLayout) view, icon, removeButton, rewardDiscountLabel, rewardDiscountValue);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
