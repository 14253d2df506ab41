/*
 * Shows the modifiers of one modifier group as a single-choice list. The group arrives as a
 * navigation argument and is passed to the view model, whose state feeds the adapter. Clicking a
 * modifier with nested elements opens its options screen. Any other click marks the group picked
 * and picks only the clicked modifier. It then pushes the root order item back through the watcher
 * and pops back.
 */
package com.cylerix.android.olo.features.order.item.modifiers.single

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentSingleChoiceModifierBinding
import com.cylerix.android.olo.features.order.item.common.adapter.ChoiceAddonAdapter
import com.cylerix.android.olo.features.order.item.modifiers.single.navigator.ModifiersSingleChoiceNavigatorImpl
import com.cylerix.android.olo.features.order.item.modifiers.single.viewmodel.ModifiersSingleChoiceViewModel
import com.cylerix.android.olo.findModifier
import com.cylerix.android.olo.findModifierGroup
import com.cylerix.android.util.adapter.decorator.VerticalDividerDecorator
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ModifiersSingleChoiceFragment : Fragment(R.layout.fragment_single_choice_modifier) {

    private val binding by viewBinding(FragmentSingleChoiceModifierBinding::bind)
    private val args: ModifiersSingleChoiceFragmentArgs by navArgs()

    private val adapter = ChoiceAddonAdapter(
        currencyFormatter = get<CurrencyFormatter>()
    )

    /**
     * Lazy because the group comes from args, which reads the fragment's arguments, and those are
     * not yet set while the fragment is being constructed.
     */
    private val viewModel: ModifiersSingleChoiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            parameters = {
                parametersOf(args.modifiersGroup)
            }
        )
    }
    private val navigator: ModifiersSingleChoiceNavigatorImpl by lazy {
        ModifiersSingleChoiceNavigatorImpl(
            findNavController()
        )
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it here lets the destroyed
        // RecyclerView drop its hold on the adapter.
        binding.choiceRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initVMObservers()
    }

    private fun initViews() = with(binding) {
        toolbar.setupWithNavController(findNavController())
            .also { toolbar.title = args.modifiersGroup.title }

        choiceRecyclerView.adapter = adapter
        choiceRecyclerView.addItemDecoration(VerticalDividerDecorator(requireContext()))

        binding.apply {
            adapter.onAddonItemClickListener = {
                with(viewModel) {
                    // Items with nested elements open the options screen for that modifier instead
                    // of selecting it.
                    if (it.hasElements) {
                        navigator.navigateToModifierOptions(
                            modifier = modifierGroup.findModifier(it.id),
                            modifiersGroup = modifierGroup
                        )
                    } else {
                        val orderItemModifier = getOrderItem().findModifierGroup(modifierGroup.id)
                        orderItemModifier.isPicked = true
                        // Select the clicked modifier and deselect all others in the group
                        for (groupModifier in orderItemModifier.modifiers) {
                            groupModifier.isPicked = groupModifier.id.value == it.id
                        }

                        // Republishes the watcher's last root item so observers see the new
                        // selection before the screen pops back.
                        orderItemWatcher.notifyOrderItemUpdate(orderItemWatcher.lastValue)
                        navigator.navigateBack()
                    }
                }
            }
        }
    }
    private fun initVMObservers() = with(binding) {
        viewModel.viewState.observe(
            viewLifecycleOwner,
            {
                // Each emission replaces the adapter's whole list with the state's modifier rows.
                adapter.submitList(it.modifiers)
            }
        )
    }

}
