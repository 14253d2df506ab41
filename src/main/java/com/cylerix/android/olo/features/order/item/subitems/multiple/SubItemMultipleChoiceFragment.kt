/*
 * Shows the choices of one subitem group as a list in which several can be picked, with a toolbar
 * titled from the navigation argument and a done button. The view model is built from the group
 * passed in the navigation arguments and publishes view state, which this fragment draws as list
 * rows, the done button's enabled flag and a min/max quantity text. Row clicks from the adapter
 * and toolbar and done clicks go to click handler and listener objects that receive this fragment
 * and an integer selector.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentMultipleChoiceSubitemBinding
import com.cylerix.android.olo.features.order.item.common.util.QuantityTextProvider
import com.cylerix.android.olo.features.order.item.subitems.multiple.adapter.MultipleChoiceSubItemsAdapter
import com.cylerix.android.olo.features.order.item.subitems.multiple.navigator.SubItemMultipleChoiceNavigatorImpl
import com.cylerix.android.olo.features.order.item.subitems.multiple.viewmodel.SubItemMultipleChoiceViewModel
import com.cylerix.android.util.adapter.decorator.VerticalDividerDecorator
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.SubItemMultipleChoiceClickHandler
import unnamed.SubItemMultipleChoiceClickListener

class SubItemMultipleChoiceFragment :
    Fragment(R.layout.fragment_multiple_choice_subitem) {

    private val binding: FragmentMultipleChoiceSubitemBinding by viewBinding(FragmentMultipleChoiceSubitemBinding::bind)

    private val args by navArgs<SubItemMultipleChoiceFragmentArgs>()

    /**
     * Created once per fragment instance with a Koin-resolved dependency, so it outlives each view
     * and must be detached in onDestroyView.
     */
    private val adapter = MultipleChoiceSubItemsAdapter(get())

    /**
     * Args are read lazily from the fragment's arguments, so the view model gets its subItemGroup
     * on first access.
     */
    internal val viewModel: SubItemMultipleChoiceViewModel by viewModel {
        parametersOf(
            args.subItemGroup
        )
    }

    /**
     * Created on first use, because findNavController only works once the fragment is attached to
     * a navigation host.
     */
    internal val navigator by lazy { SubItemMultipleChoiceNavigatorImpl(findNavController()) }

    private val quantityTextProvider by lazy { QuantityTextProvider(requireContext()) }

    override fun onDestroyView() {
        // Clearing the adapter unhooks the destroyed RecyclerView from the longer-lived adapter,
        // so the adapter does not keep the old view alive.
        binding.choiceRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setupWithNavController(findNavController(), AppBarConfiguration(findNavController().graph))

            toolbar.title = args.subItemGroup.title

            choiceRecyclerView.adapter = adapter
            // onViewCreated runs for each new view, so this decoration lands on a fresh
            // RecyclerView and does not stack up.
            choiceRecyclerView.addItemDecoration(VerticalDividerDecorator(requireContext()))

            // Observing with viewLifecycleOwner stops updates when the view is destroyed and
            // avoids duplicate observers after the view is recreated.
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                adapter.submitList(viewState.subItems)
                doneButton.isEnabled = viewState.isDoneButtonEnabled
                multipleChoiceItemNumber.text =
                    quantityTextProvider.getQuantityText(viewState.min, viewState.max)
            }

            with(adapter) {
                // Each listener builds a new handler on every click; only the first argument (0 to
                // 3) differs between the four, and the clicked item is passed when it is invoked.
                onAddonItemCheckBoxClickListener = {
                    SubItemMultipleChoiceClickHandler(0, this@SubItemMultipleChoiceFragment)(it)
                }
                onAddonItemClickListener = {
                    SubItemMultipleChoiceClickHandler(1, this@SubItemMultipleChoiceFragment)(it)
                }
                onAddonItemAddOneClickListener = {
                    SubItemMultipleChoiceClickHandler(2, this@SubItemMultipleChoiceFragment)(it)
                }
                onAddonItemRemoveOneClickListener = {
                    SubItemMultipleChoiceClickHandler(3, this@SubItemMultipleChoiceFragment)(it)
                }
            }

            // The toolbar arrow, like system back, republishes initialOrderState before leaving.
            toolbar.setNavigationOnClickListener(SubItemMultipleChoiceClickListener(0, this@SubItemMultipleChoiceFragment))

            // Back press restores the order state from before this screen was opened
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // This enabled callback consumes the back press, so default back handling does not
                // run and the pop below must be done here.
                viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.initialOrderState)
                navigator.navController.popBackStack()
            }

            doneButton.setOnClickListener {
                // A new listener is built on each click with selector 1, unlike the toolbar's,
                // which uses 0.
                SubItemMultipleChoiceClickListener(1, this@SubItemMultipleChoiceFragment).onClick(it)
            }
        }
    }
}
