/*
 * Shows one menu item's details and lets the user change its quantity, pick addons and add it to
 * the bag. A Koin scope is created in onCreate and closed in onDestroy, so it spans the fragment's
 * whole life and is stored in the shared orderScopeSession. In onViewCreated the view model, built
 * from the navigation args, publishes view states that are rendered into the header, the addon
 * list and the bag controls, or into a connection error view. Button, refresh and special-request
 * clicks go to listener objects holding the fragment, while addon clicks pick a single- or
 * multiple-choice screen through the navigator.
 */
package com.cylerix.android.olo.features.order.item.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.cylerix.android.design.ImageProvider
import com.cylerix.mobile.android.R
import com.cylerix.android.olo.databinding.FragmentMenuItemDetailsBinding
import com.cylerix.android.olo.features.di.orderScopeSession
import com.cylerix.android.olo.features.order.item.common.adapter.GroupAddonsAdapter
import com.cylerix.android.olo.features.order.item.common.model.MenuItemGroupItemList
import com.cylerix.android.olo.features.order.item.details.model.MenuItemDetailsViewState
import com.cylerix.android.olo.features.order.item.details.viewmodel.MenuItemDetailsViewModel
import com.cylerix.android.util.adapter.decorator.VerticalDividerDecorator
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.extensions.viewBinding
import unnamed.MenuItemDetailsAction
import unnamed.MenuItemDetailsClickListener

class MenuItemDetailsFragment : Fragment(R.layout.fragment_menu_item_details) {

    /**
     * Valid only while the view exists; onDestroyView reads it before calling super so the
     * recycler can still be reached.
     */
    private val binding: FragmentMenuItemDetailsBinding by viewBinding(FragmentMenuItemDetailsBinding::bind)

    private val args: MenuItemDetailsFragmentArgs by navArgs()

    /**
     * The args' menuItem and orderItem become the view model's constructor parameters, so both
     * must be in the navigation arguments.
     */
    internal val viewModel: MenuItemDetailsViewModel by viewModel { parametersOf(args.menuItem, args.orderItem) }

    /**
     * Created on first use in onViewCreated and kept for the fragment's life, which is longer than
     * any one view; the recycler drops it in onDestroyView.
     */
    private val adapter: GroupAddonsAdapter by lazy { GroupAddonsAdapter(currencyFormatter) }

    private val imageProvider: ImageProvider by inject()

    private val currencyFormatter: CurrencyFormatter by inject()

    /**
     * Built from findNavController and parentFragmentManager, so it must first be read while the
     * view is alive; the delegate is tied to the view lifecycle.
     */
    internal val navigator: MenuItemDetailsNavigator by lazyViewLifecycle {
        val fragmentNavigationManager = findNavController()
        val parentFragmentManager = parentFragmentManager
        val fragmentDialogMessagePresenter =
            FragmentDialogMessagePresenter(parentFragmentManager)
        MenuItemDetailsNavigatorImpl(fragmentNavigationManager, fragmentDialogMessagePresenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope id and the qualifier are both "OrderItemScope", and the new scope replaces
        // whatever orderScopeSession held before.
        getKoin().createScope("OrderItemScope", named("OrderItemScope")).also {
            orderScopeSession = it
        }
    }

    override fun onDestroy() {
        // Closed before super so it stays paired with the scope opened in onCreate.
        orderScopeSession.close()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it from keeping the destroyed RecyclerView alive, since the
        // adapter outlives the view.
        binding.menuItemRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(menuItemBagAddToBag) {
                // Binds the button's progress drawing to the view lifecycle, which
                // setProgressVisible needs later.
                viewLifecycleOwner.bindProgressButton(this)
            }
            with(menuItemRecycler) {
                adapter = this@MenuItemDetailsFragment.adapter
                addItemDecoration(VerticalDividerDecorator(requireContext()))
            }
            viewModel.let {
                // Observing with viewLifecycleOwner ends the updates when the view is destroyed,
                // so no destroyed binding is touched.
                it.viewState.observe(viewLifecycleOwner, Observer { state ->
                    when (state) {
                        is MenuItemDetailsViewState.Success -> {
                            contentErrorViewFlipper.showContentView()
                            // While the add-to-bag progress is showing, the whole content is
                            // disabled, so no taps land mid-request.
                            contentErrorViewFlipper.setViewAndChildrenEnabled(state.orderBag.isAddToBagProgressVisible.not())
                            adapter.submitList(state.addons)
                            menuItemTitle.text = state.title
                            menuItemSubtitle.text = state.subtitle
                            menuItemPrice.text = currencyFormatter.format(state.price)
                            menuItemAddonElementsQuantity.text = state.orderBag.quantity.toString()
                            menuItemAddonRemoveOne.isEnabled = state.orderBag.isRemoveOneEnabled
                            menuItemAddonAddOne.isEnabled = state.orderBag.isAddOneEnabled
                            menuItemBagAddToBag.isEnabled = state.orderBag.isAddToBagEnabled
                            // The label comes from the bag mode's string resource, with the total
                            // price filled in after formatting.
                            menuItemBagAddToBag.setProgressVisible(progressVisible = state.orderBag.isAddToBagProgressVisible,
                                text = getString(state.orderBag.bagMode.bagTextRes, currencyFormatter.format(state.orderBag.totalPrice)))
                            // Clicks on the button are also blocked while its progress is showing.
                            menuItemBagAddToBag.isClickable = state.orderBag.isAddToBagProgressVisible.not()
                            imageProvider.loadImage(menuItemImageView, state.imageUrl, R.drawable.image_menu_item_placeholder)
                        }
                        // Error is a single object, so it is matched by value; the content is left
                        // as it was.
                        MenuItemDetailsViewState.Error -> {
                            contentErrorViewFlipper.showConnectionErrorView()
                        }
                    }
                })
            }

            // Each control gets a listener holding its own number and this fragment; the listener
            // type decides what each number triggers.
            menuItemAddonRemoveOne.setOnClickListener(MenuItemDetailsClickListener(0, this@MenuItemDetailsFragment))
            menuItemAddonAddOne.setOnClickListener(MenuItemDetailsClickListener(1, this@MenuItemDetailsFragment))
            menuItemBagAddToBag.setOnClickListener(MenuItemDetailsClickListener(2, this@MenuItemDetailsFragment))

            contentErrorViewFlipper.onRefreshButtonClick(MenuItemDetailsAction(0, this@MenuItemDetailsFragment))

            adapter.let {

                // Inside viewModel.run and navigator.run, menuItem comes from the view model and
                // the goTo calls come from the navigator.
                it.onAddonClickListener = { addon ->
                    viewModel.run {
                        navigator.run {
                            when (addon) {
                                is MenuItemGroupItemList.SubItemGroupItemList -> {
                                    // If no group has the clicked id, find returns null and the
                                    // click does nothing.
                                    val subItemGroup =
                                        menuItem.subItemGroups.find { it.id == addon.subItemGroupId }

                                    // A group allowing at most one pick opens the single-choice screen
                                    if (subItemGroup != null) {
                                        // Only a max of exactly 1 counts: a group with max 3, or
                                        // with max 0, opens the multiple-choice screen.
                                        if (subItemGroup.max == 1) {
                                            goToSingleChoiceSubItems(subItemGroup)
                                        } else {
                                            goToMultipleChoiceSubItems(subItemGroup)
                                        }
                                    }
                                }
                                is MenuItemGroupItemList.ModifierGroupItemList -> {
                                    // An id missing from modifiersGroup makes the click do
                                    // nothing, just as for sub item groups.
                                    val modifier =
                                        menuItem.modifiersGroup.find { it.id == addon.modifierGroupId }

                                    if (modifier != null) {
                                        // The same rule as for sub item groups: max 1 gives single
                                        // choice, and max 2 gives multiple choice.
                                        if (modifier.max == 1) {
                                            goToSingleChoiceModifiers(modifier)
                                        } else {
                                            goToMultipleChoiceModifiers(modifier)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The special-request row uses the same listener type as the refresh button, with
                // a different number.
                it.onSpecialRequestClickListener = MenuItemDetailsAction(1, this@MenuItemDetailsFragment)
            }
        }
    }
}
