package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * A view binding for `res/layout/join_loyalty.xml`
 *
 */
public final class JoinLoyaltyBinding implements ViewBinding {
    /**
     * The root view of `res/layout/join_loyalty.xml`. 
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button joinButton;
    

    /**
     * The three benefit text views are required but not kept. joinButton is the only child
     * reachable as a field.
     */
    public JoinLoyaltyBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView benefit1, @NonNull TextView benefit2,
        @NonNull TextView benefits, @NonNull Button joinButton) {
        this.rootView = rootView;
        this.joinButton = joinButton;}

    /**
     * Bind an already inflated view to the returned {@code JoinLoyaltyBinding}. Throw {@link NullPointerException} if a required view is missing.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code JoinLoyaltyBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static JoinLoyaltyBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // Each lookup sets id first, so a break leaves id naming the missing view for the
        // exception below. The order decides which one is reported when several are absent.
        missingId: {
            id = R.id.benefit1;
            final TextView benefit1 = (TextView) view.findViewById(id);
            if (benefit1 == null) {break missingId;}

            id = R.id.benefit2;
            final TextView benefit2 = (TextView) view.findViewById(id);
            if (benefit2 == null) {break missingId;}

            id = R.id.benefits;
            final TextView benefits = (TextView) view.findViewById(id);
            if (benefits == null) {break missingId;}

            id = R.id.joinButton;
            final Button joinButton = (Button) view.findViewById(id);
            if (joinButton == null) {break missingId;}
            // The bound view itself becomes the root and must be a ConstraintLayout, or the cast
            // throws ClassCastException.
            return new JoinLoyaltyBinding((ConstraintLayout) view, benefit1, benefit2, benefits, joinButton);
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
     * Inflate a new view hierarchy from {@code res/layout/join_loyalty.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code JoinLoyaltyBinding}.
     */
    @NonNull
    public static JoinLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/join_loyalty.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code JoinLoyaltyBinding}.
     */
    @NonNull
    public static JoinLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.join_loyalty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
