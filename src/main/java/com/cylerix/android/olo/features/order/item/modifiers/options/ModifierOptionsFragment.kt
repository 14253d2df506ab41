/*
 * Shows the options of one modifier in a bottom sheet and, when an option is tapped, writes that
 * choice into the order item held by the view model. The view model is built from the navigation
 * arguments, and its view state feeds the option list to the adapter. Each tap runs in a fixed
 * order: first it changes the picked flags on the order item, then it notifies the order item
 * watcher with the root item, and only then does it navigate away.
 */
package com.cylerix.android.olo.features.order.item.modifiers.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentModifierOptionsBinding
import com.cylerix.android.olo.features.order.item.common.adapter.ChoiceAddonAdapter
import com.cylerix.android.olo.deselectAllOptions
import com.cylerix.android.olo.findModifierGroup
import com.cylerix.android.olo.selectOptionAndDeselectOthers
import com.cylerix.android.olo.features.order.item.modifiers.options.navigator.ModifierOptionsNavigatorImpl
import com.cylerix.android.olo.features.order.item.modifiers.options.viewmodel.ModifierOptionsViewModel
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ModifierOptionsFragment : BottomSheetDialogFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentModifierOptionsBinding by viewBinding(FragmentModifierOptionsBinding::bind)
    private val args: ModifierOptionsFragmentArgs by navArgs()
    /**
     * Created with the fragment rather than the view, so it lives longer than any one view
     * hierarchy.
     */
    private val adapter = ChoiceAddonAdapter(get())

    /**
     * The modifier and its group come from the navigation arguments, so those arguments must be
     * readable when the view model is first accessed.
     */
    private val viewModel: ModifierOptionsViewModel by viewModel {
        parametersOf(args.modifier, args.modifiersGroup)
    }
    /**
     * Lazy because findNavController needs the fragment to be attached, which is not yet true
     * during construction.
     */
    private val navigator by lazy { ModifierOptionsNavigatorImpl(findNavController()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_modifier_options, container, false)
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the recycler view's link to an adapter that outlives it; it
        // happens before super so the binding can still be read.
        binding.modifierOptionRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modifierOptionTitle.text = args.modifier.title
        binding.modifierOptionRecyclerView.adapter = adapter
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            adapter.submitList(state.options)
        })
        // One handler serves both single-choice groups (max of 1) and other groups; max decides
        // both how selection changes and where navigation returns.
        adapter.onAddonItemClickListener = { item ->
            if (viewModel.modifierGroup.max == 1) {
                // Single choice: pick this modifier and reset the others of its group
                val group = viewModel.getOrderItem().findModifierGroup(viewModel.modifierGroup.id)
                // Example: a group holds modifiers A and B and an option of A is tapped. The group
                // is marked picked, A is marked picked with only that option selected, and B is
                // unpicked with all its options cleared.
                group.isPicked = true
                for (groupModifier in group.modifiers) {
                    if (viewModel.modifier.id == groupModifier.id) {
                        groupModifier.isPicked = true
                        groupModifier.selectOptionAndDeselectOthers(item.id)
                    } else {
                        groupModifier.isPicked = false
                        groupModifier.deselectAllOptions()
                    }
                }
            } else {
                // When more than one choice is allowed, only this modifier changes; the other
                // modifiers in the group keep their state.
                val orderItemModifier = viewModel.getOrderItemModifier()
                orderItemModifier.isPicked = true
                orderItemModifier.selectOptionAndDeselectOthers(item.id)
            }
            viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.getRootOrderItem())
            if (viewModel.modifierGroup.max == 1) {
                // A single choice returns to menu item details when the edited item is the root,
                // or to the sub-item group when it is nested.
                if (viewModel.getRootOrderItem() == viewModel.getOrderItem()) {
                    navigator.navigateBackToMenuItemDetails()
                } else if (viewModel.getRootOrderItem() != viewModel.getOrderItem()) {
                    navigator.navigateBackToSubItemGroup()
                }
            } else {
                // Groups that allow several choices return one step, so the user can go on
                // choosing in the group.
                navigator.navigateBack()
            }
        }
    }
}
