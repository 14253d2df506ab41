package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

}
