/*
 * Runs the menu screen: a category ribbon and a menu list filled from MenuViewModel, an
 * order-details header, a bag button, and a loyalty button filled from LoyaltyMainViewModel.
 * onViewCreated first creates the list adapter and observes each view model's LiveData. A second
 * block then attaches click handlers to those same adapters, so the adapters must exist before
 * that block runs. Scrolling the list moves the ribbon selection, and tapping the ribbon or the
 * bottom dialog moves the list. The destination listener added to the NavController in
 * onViewCreated is removed again in onDestroyView.
 */
package com.cylerix.android.olo.features.order.menu

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.fullstory.FS
import com.cylerix.android.extensions.getColorFromAttr
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentMenuBinding
import com.cylerix.android.olo.features.common.dialog.selectionlist.SelectionListBottomDialogFragment
import com.cylerix.android.olo.features.loyalty.LoyaltyMainViewModel
import com.cylerix.android.olo.features.order.menu.model.MenuViewState
import com.cylerix.android.olo.features.order.menu.model.OrderDetailsViewState
import com.cylerix.android.olo.features.order.menu.navigator.MenuNavigator
import com.cylerix.android.olo.features.order.menu.navigator.MenuNavigatorImpl
import com.cylerix.android.olo.features.order.menu.view.categoryribbon.MenuCategoryListItem
import com.cylerix.android.olo.features.order.menu.view.menu.MenuAdapter
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem
import com.cylerix.android.olo.features.order.menu.viewmodel.MenuViewModel
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderType

import java.io.Serializable

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.MenuClickListener
import unnamed.MenuFragmentCallback
import unnamed.throttleLatest

class MenuFragment : Fragment(R.layout.fragment_menu) {

    /**
     * Built by MenuFragmentBinder from the root of the layout passed to the Fragment constructor.
     */
    internal val binding: FragmentMenuBinding by viewBinding(MenuFragmentBinder)

    internal val viewModel: MenuViewModel by viewModel()

    private val loyaltyViewModel: LoyaltyMainViewModel by viewModel()

    /**
     * Needs the fragment's NavController and parent fragment manager, so it can only be resolved
     * while the fragment is attached.
     */
    internal val navigator: MenuNavigator by lazyViewLifecycle {
        MenuNavigatorImpl(
            navController = findNavController(),
            dialogMessagePresenter = FragmentDialogMessagePresenter(parentFragmentManager),
        )
    }

    /**
     * Holds the one listener this view added, so onDestroyView removes exactly that one; null
     * before a view exists and after it is destroyed.
     */
    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onViewCreated, so the view model has the
        // navigator before any LiveData below is observed.
        viewModel.startObserving(navigator)
    }

    override fun onDestroyView() {
        // Clears the adapter so the RecyclerView no longer references it after the view is gone.
        binding.menuRecyclerView.adapter = null
        binding.menuCategoryRibbonView.destroy()
        // The NavController keeps its listeners, so without this removal each view recreation
        // would add another listener that still captures the old toolbar.
        destinationChangedListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationChangedListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // Mask the order details in FullStory session recordings.
            FS.addClass(orderDetailsView, "fs-mask")

            toolbar.setupWithNavController(navController = findNavController())
            // Swaps the navigation icon for the app's back button on every destination change.
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                toolbar?.setNavigationIcon(R.drawable.ic_back_button)
            }
            destinationChangedListener = listener
            findNavController().addOnDestinationChangedListener(listener)

            // The ribbon's list button opens a bottom dialog with all categories and the current
            // selection.
            menuCategoryRibbonView.onListButtonClick { items, item ->
                showBottomCategorySelectionDialog(items, item)
            }

            // The adapter is stored on menuAdapter first, because the observers and click handlers
            // below reach it through that property.
            menuRecyclerView.menuAdapter = MenuAdapter(
                imageProvider = get(),
                currencyFormatter = get()
            )

            menuRecyclerView.adapter = menuRecyclerView.menuAdapter

            // Maps the list item passed in to a ribbon category: category rows and menu items use
            // menuGroupId.value, a title row uses its tag only if it is a String, and any other
            // type yields null. Calls go through throttleLatest with 700L, tied to lifecycleScope.
            menuRecyclerView.onScrollListener = throttleLatest<MenuListItem>(
                700L,
                coroutineScope = lifecycleScope,
            ) { listItem ->
                val categoryId = when (listItem) {
                    is MenuListItem.CategoryRow -> listItem.menuGroupId.value
                    is MenuListItem.MenuItem -> listItem.menuGroupId.value
                    is MenuListItem.PreviousOrdersRow -> {
                        // The previous-orders row belongs to no category, so the ribbon shows no
                        // selection and nothing else happens.
                        menuCategoryRibbonView.clearSelection()
                        return@throttleLatest
                    }
                    is MenuListItem.TitleRow -> listItem.tag as? String
                    else -> null
                }
                // A null id, such as a title row with a non-String tag, leaves the current
                // selection unchanged.
                if (categoryId != null) {
                    menuCategoryRibbonView.selectCategory(categoryId)
                }
            }

            loyaltyButton.setOnClickListener { navigator.goToLoyaltyDetails() }

            // On Error the flipper shows the connection error. On Success both lists are submitted
            // before the content view is shown.
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    MenuViewState.Error -> {
                        contentErrorViewFlipper.showConnectionErrorView()
                    }
                    is MenuViewState.Success -> {
                        menuCategoryRibbonView.adapter.submitList(viewState.menuCategories)
                        menuRecyclerView.menuAdapter.submitList(viewState.menuListItems)
                        contentErrorViewFlipper.showContentView()
                    }
                }
            }

            // Success shows the details and hides the placeholder; Loading does the reverse; Error
            // hides both.
            viewModel.orderDetailsState.observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is OrderDetailsViewState.Success -> {
                        orderDetailsView.visibility = View.VISIBLE
                        orderDetailsPlaceholder.root.visibility = View.GONE
                        orderDetailsView.primaryText = getString(viewState.titleResId)
                        // Builds two lines: the estimate, then the address. For a delivery order
                        // whose address is blank, for example "" or "  ", the second line is
                        // instead a prompt to enter a delivery address, drawn in the theme's
                        // warning color.
                        orderDetailsView.secondaryText = (
                            buildSpannedString {
                                append(viewState.orderEstimationText)
                                append("\n")
                                if (viewState.orderType == OrderType.DELIVERY) {
                                    if (viewState.addressText.isBlank()) {
                                        color(requireContext().getColorFromAttr(R.attr.colorWarning)) {
                                            append(getString(R.string.enter_delivery_address))
                                        }
                                    } else {
                                        append(viewState.addressText)
                                    }
                                } else {
                                    append(viewState.addressText)
                                }
                            }
                        )
                    }
                    OrderDetailsViewState.Loading -> {
                        orderDetailsPlaceholder.root.visibility = View.VISIBLE
                        orderDetailsView.visibility = View.GONE
                    }
                    OrderDetailsViewState.Error -> {
                        orderDetailsView.visibility = View.GONE
                        orderDetailsPlaceholder.root.visibility = View.GONE
                    }
                }
            }

            viewModel.bagState.observe(viewLifecycleOwner) { bagState ->
                menuViewBagContainer.isVisible = bagState.isBagVisible
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. For example, 1 selects the singular form and 3 the plural form.
                menuViewBag.text = resources.getQuantityString(
                    R.plurals.view_bag,
                    bagState.elements,
                    bagState.elements
                )
            }

            // Hides the loyalty button entirely when loyalty is disabled; the spots are still set
            // either way.
            loyaltyViewModel.viewState.observe(viewLifecycleOwner) { uiState ->
                loyaltyButton.isVisible = uiState.loyaltyEnabled
                loyaltyButton.setSpots(uiState.spots)
            }
        }

        // Wires click handlers onto the adapters created above.
        with(binding) {
            // A ribbon tap selects the category and scrolls the list to it, the same as a choice
            // in the bottom dialog.
            menuCategoryRibbonView.adapter.onItemClickListener = {
                menuCategoryRibbonView.selectCategory(it.id)
                menuRecyclerView.scrollToCategory(it.id)
            }
            // Searches the featured menu first, if there is one, then every menu group, and takes
            // the first item whose locationId equals the clicked id. first() throws
            // NoSuchElementException if no item matches.
            menuRecyclerView.menuAdapter.onMenuItemClickListener = { menuItemId ->
                val navController = findNavController()
                val menu = viewModel.menu
                // The clicked item may be in the featured menu or in any of the menu groups.
                val menuItem = (menu.featureMenu?.let(::listOf).orEmpty() + menu.menuGroups)
                    .flatMap { it.items }
                    .first { it.locationId == menuItemId }
                val args = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java)) {
                    args.putParcelable("menuItem", menuItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
                    args.putSerializable("menuItem", menuItem as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                navController.navigate(R.id.goToMenuItemDetails, args, null)
            }
            // Each remaining handler is built with the fragment itself and an index, so the view
            // holds a reference to the fragment for as long as the handler is attached.
            menuRecyclerView.menuAdapter.onPreviousOrdersClickListener = MenuFragmentCallback(0, this@MenuFragment)
            orderDetailsView.setOnClickListener(MenuClickListener(0, this@MenuFragment))
            contentErrorViewFlipper.onRefreshButtonClick(MenuFragmentCallback(1, this@MenuFragment))
            menuViewBag.setOnClickListener(MenuClickListener(1, this@MenuFragment))
        }
    }

    private fun showBottomCategorySelectionDialog(
        items: List<MenuCategoryListItem>,
        selectedItem: MenuCategoryListItem?
    ) {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = requireActivity()
        val dialog = SelectionListBottomDialogFragment<MenuCategoryListItem>()
        dialog.title = TextContainer.Res(R.string.menu_bottom_category_selection_list_dialog_title)
        dialog.items = items
        dialog.selectedItem = selectedItem
        dialog.onItemClicked = {
            with(binding) {
                menuCategoryRibbonView.selectCategory(it.id)
                menuRecyclerView.scrollToCategory(it.id)
            }
        }
        dialog.getItemText = { it.title }
        // Shown on the activity's fragment manager, not the child manager. Its click handler still
        // reaches this fragment's binding.
        dialog.show(activity.supportFragmentManager, "ChoiceListBottomDialogFragment")
    }
}
