/*
 * Shows the choices of one sub-item group as a single-choice list and applies the tapped choice to
 * the order item being edited. The group comes in through the navigation arguments and is passed
 * to the view model. The view model's state fills the adapter. A click on a choice either opens a
 * further screen for that choice's nested groups or marks it picked in place, re-notifies the
 * order item watcher and goes back.
 */
package com.cylerix.android.olo.features.order.item.subitems.single

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentSingleChoiceSubitemBinding
import com.cylerix.android.olo.features.order.item.common.adapter.ChoiceAddonAdapter
import com.cylerix.android.olo.deselectAllGroups
import com.cylerix.android.olo.features.order.item.subitems.single.navigator.SubItemSingleChoiceNavigatorImpl
import com.cylerix.android.olo.features.order.item.subitems.single.viewmodel.SubItemSingleChoiceViewModel
import com.cylerix.android.util.adapter.decorator.VerticalDividerDecorator
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubItemSingleChoiceFragment : Fragment(R.layout.fragment_single_choice_subitem) {
    /**
     * Created once with the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter: ChoiceAddonAdapter = ChoiceAddonAdapter(get<CurrencyFormatter>())
    private val args: SubItemSingleChoiceFragmentArgs by navArgs()
    /**
     * The group from the arguments is passed as a Koin parameter, so the view model is built for
     * that group.
     */
    private val viewModel by viewModel<SubItemSingleChoiceViewModel> {
        parametersOf(args.subItemGroup)
    }
    /**
     * Lazy, so the NavController is looked up only on first use, when a click happens, and not
     * while the fragment is being constructed.
     */
    private val navigator by lazy {
        SubItemSingleChoiceNavigatorImpl(findNavController())
    }

    private val binding: FragmentSingleChoiceSubitemBinding by viewBinding(FragmentSingleChoiceSubitemBinding::bind)

    override fun onDestroyView() {
        // Clearing the adapter stops the long-lived adapter field from holding on to the destroyed
        // view hierarchy.
        binding.choiceRecyclerView.adapter = null
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(
            findNavController(),
            AppBarConfiguration(findNavController().graph)
        )
        binding.toolbar.title = args.subItemGroup.title
        binding.choiceRecyclerView.adapter = adapter
        binding.choiceRecyclerView.addItemDecoration(VerticalDividerDecorator(requireContext()))

        // Bound to viewLifecycleOwner, so list updates stop when the view is destroyed and resume
        // on a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            adapter.submitList(viewState.subItems)
        })

        // Choices with nested groups open their own screen; otherwise the choice is applied and the screen closes.
        adapter.onAddonItemClickListener = { addonItem ->
            if (addonItem.hasElements) {
                navigator.navigateToSubItemGroup(
                    viewModel.subItemGroup.findSubItem(addonItem.id),
                    viewModel.subItemGroup
                )
            } else {
                // The group is looked up by id in the current order item, so the changes below
                // land on the order item itself; first throws if no group has this id.
                val groupId = viewModel.subItemGroup.id.value
                val group = viewModel.getOrderItem().subItemsGroups.first { it.id.value == groupId }
                group.isPicked = true
                for (subItem in group.subItems) {
                    // Example: the group holds sub-items A, B and C, and B is tapped; B becomes
                    // picked, and A and C are unpicked with their nested groups deselected.
                    val isSelected = subItem.menuItemId.value == addonItem.id
                    if (!isSelected) {
                        subItem.deselectAllGroups()
                    }
                    subItem.isPicked = isSelected
                }
                val orderItemWatcher = viewModel.orderItemWatcher
                // The order item was changed in place, so its last value is sent again to let
                // observers see the new picks.
                orderItemWatcher.notifyOrderItemUpdate(orderItemWatcher.lastValue)
                navigator.navigateBack()
            }
        }
    }
}
