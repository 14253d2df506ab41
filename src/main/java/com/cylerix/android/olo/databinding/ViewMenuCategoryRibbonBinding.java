package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cylerix.android.olo.R;

/**
 * A view binding for `res/layout/view_menu_category_ribbon.xml`
 *
 */
public final class ViewMenuCategoryRibbonBinding implements ViewBinding {
    /**
     * The root view of `res/layout/view_menu_category_ribbon.xml`. 
     */
    @NonNull
    public final View rootView;

    /**
     * The three divider fields are typed as plain View, so any view class fits them and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View bottomDivider;
    
    @NonNull
    public final View buttonDivider;
    
    @NonNull
    public final RecyclerView categoriesRecyclerView;
    
    @NonNull
    public final ImageView listButton;
    
    @NonNull
    public final View topDivider;
    

    /**
     * Every argument is stored, so each child passed in stays reachable as a final field.
     */
    public ViewMenuCategoryRibbonBinding(
        @NonNull View rootView,
        @NonNull View bottomDivider, @NonNull View buttonDivider,
        @NonNull RecyclerView categoriesRecyclerView, @NonNull ImageView listButton,
        @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;this.buttonDivider = buttonDivider;this.categoriesRecyclerView = categoriesRecyclerView;this.listButton = listButton;this.topDivider = topDivider;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate the layout into {@code parent}, whose root is {@code <merge>}, so its views become
     * children of {@code parent}. Throw {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The view the layout merges into.
     * @return The new instantiated {@code ViewMenuCategoryRibbonBinding}.
     */
    @NonNull
    public static ViewMenuCategoryRibbonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_menu_category_ribbon, parent);
        return bind(parent);
    }

    /**
     * Bind an already inflated view to the returned {@code ViewMenuCategoryRibbonBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The views are looked up under {@code view}, the parent the layout was merged into.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code ViewMenuCategoryRibbonBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static ViewMenuCategoryRibbonBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.bottomDivider;
            final View bottomDivider = (View) view.findViewById(id);
            if (bottomDivider == null) {break missingId;}

            id = R.id.buttonDivider;
            final View buttonDivider = (View) view.findViewById(id);
            if (buttonDivider == null) {break missingId;}

            id = R.id.categoriesRecyclerView;
            final RecyclerView categoriesRecyclerView = (RecyclerView) view.findViewById(id);
            if (categoriesRecyclerView == null) {break missingId;}

            id = R.id.listButton;
            final ImageView listButton = (ImageView) view.findViewById(id);
            if (listButton == null) {break missingId;}

            id = R.id.topDivider;
            final View topDivider = (View) view.findViewById(id);
            if (topDivider == null) {break missingId;}

            return new ViewMenuCategoryRibbonBinding(view, bottomDivider, buttonDivider, categoriesRecyclerView, listButton, topDivider);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
