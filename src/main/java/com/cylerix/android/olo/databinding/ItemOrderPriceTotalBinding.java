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

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_order_price_total.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code ItemOrderPriceTotalBinding}.
     */
    @NonNull
    public static ItemOrderPriceTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/item_order_price_total.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code ItemOrderPriceTotalBinding}.
     */
    @NonNull
    public static ItemOrderPriceTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_order_price_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code ItemOrderPriceTotalBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ConstraintLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ItemOrderPriceTotalBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ItemOrderPriceTotalBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.orderTotalPriceText;
            final TextView orderTotalPriceText = (TextView) view.findViewById(id);
            if (orderTotalPriceText == null) {break missingId;}

            id = R.id.orderTotalPriceValue;
            final TextView orderTotalPriceValue = (TextView) view.findViewById(id);
            if (orderTotalPriceValue == null) {break missingId;}

            return new ItemOrderPriceTotalBinding((ConstraintLayout) view, orderTotalPriceText, orderTotalPriceValue);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
