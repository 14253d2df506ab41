/*
 * Shows one modifier group as a checklist, with the toolbar titled by the group and a done button.
 * The group comes from the navigation arguments and goes to the view model, whose view state feeds
 * the adapter's list and sets whether done is enabled. Item clicks and checkbox clicks go to one
 * handler class, told apart by 0 or 1. The done and toolbar navigation buttons share another
 * listener class in the same way. A default modifier tap opens its options through the navigator.
 * The system back press passes the view model's initial order state to the order item watcher,
 * then navigates back.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentMultipleChoiceModifierBinding
import com.cylerix.android.olo.features.order.item.modifiers.multiple.adapter.ModifiersMultipleChoiceAdapter
import com.cylerix.android.olo.features.order.item.modifiers.multiple.navigator.ModifiersMultipleChoiceNavigatorImpl
import com.cylerix.android.olo.features.order.item.modifiers.multiple.viewmodel.ModifiersMultipleChoiceViewModel
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.cylerix.android.olo.findModifier
import unnamed.ModifiersMultipleChoiceClickListener2
import unnamed.ModifiersMultipleChoiceItemClickHandler

internal class ModifiersMultipleChoiceFragment
  : Fragment(R.layout.fragment_multiple_choice_modifier) {

  private val binding by viewBinding(FragmentMultipleChoiceModifierBinding::bind)

  private val args: ModifiersMultipleChoiceFragmentArgs by navArgs()

  // Resolved from Koin when the fragment is constructed, so the adapter outlives each view and
  // must be detached in onDestroyView.
  private val adapter = ModifiersMultipleChoiceAdapter(get<CurrencyFormatter>())

  // Created on first access, which reads args, so the fragment's arguments must already hold
  // modifiersGroup by then.
  internal val viewModel: ModifiersMultipleChoiceViewModel by viewModel {
    parametersOf(args.modifiersGroup)
  }

  // Lazy because findNavController needs the fragment attached inside a navigation host, which is
  // not yet the case at construction.
  internal val navigator by lazy {
    ModifiersMultipleChoiceNavigatorImpl(findNavController())
  }

  override fun onDestroyView() = with(binding) {
    // Clearing the adapter lets the destroyed RecyclerView be released while the fragment-scoped
    // adapter lives on.
    multipleChoiceRecyclerView.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ): Unit = with(binding) {
    super.onViewCreated(view, savedInstanceState)

    toolbar.apply {
      setupWithNavController(findNavController())
      title = args.modifiersGroup.title
    }

    multipleChoiceRecyclerView.adapter = adapter

    // Observed with the view lifecycle, so updates stop after onDestroyView and never reach a
    // released binding.
    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      adapter.submitList(state.modifiers)
      doneButton.isEnabled = state.isDoneButtonEnabled
    }

    adapter.onAddonItemClickListener = ModifiersMultipleChoiceItemClickHandler(0, this@ModifiersMultipleChoiceFragment)
    adapter.onAddonItemCheckBoxClickListener = ModifiersMultipleChoiceItemClickHandler(1, this@ModifiersMultipleChoiceFragment)

    adapter.onDefaultModifierClickListener = { item ->
      with(navigator) {
        navigateToModifierOptions(
            viewModel.modifierGroup.findModifier(item.id),
            viewModel.modifierGroup
        )
      }
    }

    doneButton.setOnClickListener {
      ModifiersMultipleChoiceClickListener2(0, this@ModifiersMultipleChoiceFragment).onClick(it)
    }

    toolbar.setNavigationOnClickListener(ModifiersMultipleChoiceClickListener2(1, this@ModifiersMultipleChoiceFragment))

    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.initialOrderState)
      navigator.navigateBack()
    }
  }
}
