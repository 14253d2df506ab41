package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

}
