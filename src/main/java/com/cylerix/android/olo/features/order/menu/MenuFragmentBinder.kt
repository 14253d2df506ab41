/*
 * Builds the FragmentMenuBinding used by MenuFragment by hand from the inflated layout's root
 * view. The root itself must be a ContentErrorViewFlipper. Every other view is looked up by id,
 * and any missing one throws a NullPointerException naming its resource id. The order-details
 * placeholder's four children are searched inside the placeholder, not the root, and wrapped in
 * their own nested binding. All constructor arguments are positional, so their order must match
 * FragmentMenuBinding's parameter order.
 */
package com.cylerix.android.olo.features.order.menu

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.cylerix.android.design.SpotsButton
import com.cylerix.android.design.TwoLineListItemView
import com.cylerix.android.design.databinding.ViewTwoLineListPlaceholderBinding
import com.cylerix.android.olo.databinding.FragmentMenuBinding
import com.cylerix.android.olo.features.order.menu.view.categoryribbon.MenuCategoryRibbonView
import com.cylerix.android.olo.features.order.menu.view.menu.MenuRecyclerView
import com.cylerix.android.view.ContentErrorViewFlipper
import com.cylerix.mobile.android.R

/**
 * A function object from root view to binding, passed to viewBinding in MenuFragment.
 */
internal object MenuFragmentBinder : (View) -> FragmentMenuBinding {

    override fun invoke(rootView: View): FragmentMenuBinding {
        // Throws ClassCastException if the layout's root is not a ContentErrorViewFlipper.
        val contentErrorViewFlipper = rootView as ContentErrorViewFlipper
        val id = R.id.loyaltyButton
        // getResourceName turns the id into its resource name for the error message, so a missing
        // view is reported by name rather than by number.
        val loyaltyButton = rootView.findViewById<SpotsButton>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val menuCategoryRibbonViewId = R.id.menuCategoryRibbonView
        val menuCategoryRibbonView = rootView.findViewById<MenuCategoryRibbonView>(menuCategoryRibbonViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(menuCategoryRibbonViewId)))
        val menuRecyclerViewId = R.id.menuRecyclerView
        val menuRecyclerView = rootView.findViewById<MenuRecyclerView>(menuRecyclerViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(menuRecyclerViewId)))
        val menuViewBagId = R.id.menuViewBag
        val menuViewBag = rootView.findViewById<Button>(menuViewBagId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(menuViewBagId)))
        val menuViewBagContainerId = R.id.menuViewBagContainer
        val menuViewBagContainer = rootView.findViewById<FrameLayout>(menuViewBagContainerId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(menuViewBagContainerId)))
        val orderDetailsPlaceholderId = R.id.orderDetailsPlaceholder
        val orderDetailsPlaceholder = rootView.findViewById<View>(orderDetailsPlaceholderId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(orderDetailsPlaceholderId)))
        val chevronViewId = R.id.chevronView
        // Searched within the placeholder, so an id that exists only elsewhere under the root
        // still counts as missing.
        val chevronView = orderDetailsPlaceholder.findViewById<ImageView>(chevronViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(orderDetailsPlaceholder.resources.getResourceName(chevronViewId)))
        val primaryTextViewId = R.id.primaryTextView
        val primaryTextView = orderDetailsPlaceholder.findViewById<TextView>(primaryTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(orderDetailsPlaceholder.resources.getResourceName(primaryTextViewId)))
        val secondaryTextViewId = R.id.secondaryTextView
        val secondaryTextView = orderDetailsPlaceholder.findViewById<TextView>(secondaryTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(orderDetailsPlaceholder.resources.getResourceName(secondaryTextViewId)))
        val thirdTextViewId = R.id.thirdTextView
        val thirdTextView = orderDetailsPlaceholder.findViewById<TextView>(thirdTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(orderDetailsPlaceholder.resources.getResourceName(thirdTextViewId)))
        // Becomes orderDetailsPlaceholder, whose root MenuFragment toggles between visible and
        // gone.
        val viewTwoLineListPlaceholderBinding = ViewTwoLineListPlaceholderBinding(
            orderDetailsPlaceholder as ConstraintLayout,
            chevronView,
            primaryTextView,
            secondaryTextView,
            thirdTextView
        )
        val orderDetailsViewId = R.id.orderDetailsView
        // The view with id orderDetailsView fills the binding's orderDetailsView slot, which
        // MenuFragment fills with order text.
        val twoLineListItemView = rootView.findViewById<TwoLineListItemView>(orderDetailsViewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(orderDetailsViewId)))
        val toolbarId = R.id.toolbar
        val toolbar = rootView.findViewById<Toolbar>(toolbarId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(toolbarId)))
        // The root is passed twice, once as the binding's root and once as its
        // contentErrorViewFlipper field.
        return FragmentMenuBinding(
            contentErrorViewFlipper,
            contentErrorViewFlipper,
            loyaltyButton,
            menuCategoryRibbonView,
            menuRecyclerView,
            menuViewBag,
            menuViewBagContainer,
            viewTwoLineListPlaceholderBinding,
            twoLineListItemView,
            toolbar
        )
    }
}
