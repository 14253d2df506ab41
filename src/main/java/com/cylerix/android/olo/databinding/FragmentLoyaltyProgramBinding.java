package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLoyaltyProgramBinding
 *
 * Component representing view from fragment_loyalty_program.xml.
 *
 */
public final class FragmentLoyaltyProgramBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included layout, held by its binding type so its views are reached
     * through it.
     */
    @NonNull
    public final JoinLoyaltyBinding accountBenefitsLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A ViewSwitcher shows one of at most two children at a time. Which child is which comes from
     * the layout, not from this class.
     */
    @NonNull
    public final ViewSwitcher viewSwitcher;

    /**
     * Six positional arguments, each of a distinct type except the two LinearLayout-based roots,
     * so order errors mostly fail to compile.
     */
    public FragmentLoyaltyProgramBinding(@NonNull LinearLayout rootView,
                                         @NonNull JoinLoyaltyBinding accountBenefitsLayout,
                                         @NonNull AppBarLayout appBarLayout,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull Toolbar toolbar,
                                         @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.accountBenefitsLayout = accountBenefitsLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.viewSwitcher = viewSwitcher;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_loyalty_program.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLoyaltyProgramBinding}.
     */
    @NonNull
    public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_loyalty_program.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLoyaltyProgramBinding}.
     */
    @NonNull
    public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_loyalty_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLoyaltyProgramBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLoyaltyProgramBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLoyaltyProgramBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.accountBenefitsLayout;
            final View accountBenefitsLayout = view.findViewById(id);
            if (accountBenefitsLayout == null) {break missingId;}
            final JoinLoyaltyBinding binding_accountBenefitsLayout = JoinLoyaltyBinding.bind(accountBenefitsLayout);

            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
            if (appBarLayout == null) {break missingId;}

            id = R.id.recyclerView;
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            id = R.id.viewSwitcher;
            final ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(id);
            if (viewSwitcher == null) {break missingId;}

            return new FragmentLoyaltyProgramBinding((LinearLayout) view, binding_accountBenefitsLayout, appBarLayout, recyclerView, toolbar, viewSwitcher);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
