/*
 * Shows a menu item's add-on groups in a list and sends the user to a choice screen for the group
 * they tap. The sub-item group and menu item from the navigation arguments are passed to a
 * Koin-built view model, whose view state fills the list and enables the done button. A row tap
 * finds the matching group by id in the view model's menu item and picks a single- or
 * multiple-choice screen from its max. Back presses push the view model's initial order state to
 * the order item watcher before popping the back stack.
 */
package com.cylerix.android.olo.features.order.item.subitems.group

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentSubitemGroupBinding
import com.cylerix.android.olo.features.order.item.common.adapter.GroupAddonsAdapter
import com.cylerix.android.olo.features.order.item.common.model.MenuItemGroupItemList
import com.cylerix.android.olo.features.order.item.subitems.group.navigator.SubItemGroupNavigatorImpl
import com.cylerix.android.olo.features.order.item.subitems.group.viewmodel.SubItemGroupViewModel
import com.cylerix.android.util.adapter.decorator.VerticalDividerDecorator
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.SubItemGroupClickListener

class SubItemGroupFragment : Fragment(R.layout.fragment_subitem_group) {

    private val binding: FragmentSubitemGroupBinding by viewBinding(FragmentSubitemGroupBinding::bind)

    private val args by navArgs<SubItemGroupFragmentArgs>()

    /**
     * Lazy on the fragment, so one adapter serves every view this fragment creates; its dependency
     * is resolved from Koin by type.
     */
    private val adapter: GroupAddonsAdapter by lazy {
        GroupAddonsAdapter(getKoin().get())
    }

    /**
     * Koin parameters are positional, so the view model's definition must read the sub-item group
     * first and the menu item second.
     */
    internal val viewModel: SubItemGroupViewModel by viewModel {
        parametersOf(
            args.subItemGroup,
            args.menuItem
        )
    }

    /**
     * Lazy so that findNavController is first called from a click or back callback, once the
     * fragment is attached.
     */
    internal val navigator by lazy {
        SubItemGroupNavigatorImpl(navController = findNavController())
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it stops the destroyed RecyclerView from
        // staying referenced.
        binding.subItemGroupRecyclerView.adapter = null
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setupWithNavController(
                navController = findNavController(),
                configuration = AppBarConfiguration(findNavController().graph)
            )
            toolbar.title = args.menuItem.title
            subItemGroupRecyclerView.adapter = adapter
            // Each view creation builds a fresh RecyclerView, so this decorator is added once per
            // view, not stacked.
            subItemGroupRecyclerView.addItemDecoration(
                VerticalDividerDecorator(requireContext())
            )
        }

        // Tied to the view lifecycle so updates stop before the binding's views are destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.addons)
            binding.doneButton.isEnabled = state.isDoneButtonEnabled
        }

        binding.apply {
            adapter.onAddonClickListener = { group ->
                if (group is MenuItemGroupItemList.SubItemGroupItemList) {
                    // first throws NoSuchElementException if no sub-item group has the tapped id.
                    val subItemGroup = viewModel.menuItem.subItemGroups.first {
                        it.id == group.subItemGroupId
                    }
                    // Only max 1 opens single choice; max 0 or 3, for example, opens multiple
                    // choice.
                    if (subItemGroup.max == 1) {
                        navigator.navigateToSingleChoiceSubItems(subItemGroup)
                    } else {
                        navigator.navigateToMultipleChoiceSubItems(subItemGroup)
                    }
                } else if (group is MenuItemGroupItemList.ModifierGroupItemList) {
                    // Same lookup and max rule as above, against the modifier groups.
                    val modifierGroup = viewModel.menuItem.modifiersGroup.first {
                        it.id == group.modifierGroupId
                    }
                    if (modifierGroup.max == 1) {
                        navigator.navigateToSingleChoiceModifiers(modifierGroup)
                    } else {
                        navigator.navigateToMultipleChoiceModifiers(modifierGroup)
                    }
                }
            }
            // Done marks this sub-item picked and skips the back callback below, so changes made on
            // this screen are kept.
            doneButton.setOnClickListener(SubItemGroupClickListener(0, this@SubItemGroupFragment))
            // The toolbar arrow restores the order state like the system back callback below.
            toolbar.setNavigationOnClickListener(SubItemGroupClickListener(1, this@SubItemGroupFragment))
        }

        // Tied to the view lifecycle, so the callback is removed with the view and not stacked on
        // recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                // Restore the order state from before this screen was opened
                viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.initialOrderState)
                navigator.navController.popBackStack()
            }
        )
    }
}
