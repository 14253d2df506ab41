/*
 * Lets the user write a special request: it shows the view model's stored notes in an edit field
 * and gives the typed text back on save. Once the view exists, it links the toolbar to navigation,
 * opens the keyboard and observes view state. The view model decides what happens after save.
 */
package com.cylerix.android.olo.features.order.item.specialrequest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentSpecialRequestBinding
import com.cylerix.android.olo.features.order.item.specialrequest.viewmodel.SpecialRequestViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SpecialRequestFragment : Fragment(R.layout.fragment_special_request) {

    private val viewModel by viewModel<SpecialRequestViewModel>()

    val binding by viewBinding(FragmentSpecialRequestBinding::bind)

    // Resolved from Koin on every access, bound to the current view
    val softKeyboardController: SoftKeyboardController
        get() = get { parametersOf(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setupWithNavController(findNavController())

            // The keyboard getter calls requireView, which works here because the view already
            // exists when onViewCreated runs.
            softKeyboardController.showKeyboard()

            // Each emission overwrites the field, so a new emission replaces unsaved typing;
            // viewLifecycleOwner ends observation with the view.
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                specialRequestEditText.setText(viewState.notes)
            }

            specialRequestSaveButton.setOnClickListener {
                // The text is read at click time, so the view model gets the field's current
                // contents.
                viewModel.onSaveButtonClicked(
                    navController = findNavController(),
                    keyboard = softKeyboardController,
                    specialRequest = specialRequestEditText.text.toString()
                )
            }
        }
    }
}
