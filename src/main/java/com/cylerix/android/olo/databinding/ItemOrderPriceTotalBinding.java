package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for `res/layout/item_order_price_total.xml`
 *
 */
public final class ItemOrderPriceTotalBinding implements ViewBinding {
    /**
     * The root view of `res/layout/item_order_price_total.xml`. 
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView orderTotalPriceText;
    
    @NonNull
    public final TextView orderTotalPriceValue;
    

    /**
     * Holds the two text views of the total row. All three references are final and set only here,
     * so a binding never switches to another view tree.
     */
    public ItemOrderPriceTotalBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView orderTotalPriceText, @NonNull TextView orderTotalPriceValue) {
        this.rootView = rootView;
        this.orderTotalPriceText = orderTotalPriceText;this.orderTotalPriceValue = orderTotalPriceValue;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
