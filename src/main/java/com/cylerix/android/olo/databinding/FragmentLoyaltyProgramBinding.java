package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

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
}
