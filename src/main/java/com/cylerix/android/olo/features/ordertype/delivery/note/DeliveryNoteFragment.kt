/*
 * Shows the order's delivery note in a text field and saves it through a view model shared with
 * the hosting activity. The view model's state is observed for the view's lifetime and written
 * into the field. Tapping save passes the typed text and this fragment's NavController, so the
 * view model can close the screen once saving is done.
 */
package com.cylerix.android.olo.features.ordertype.delivery.note

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDeliveryNoteBinding
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeliveryNoteFragment : Fragment(R.layout.fragment_delivery_note) {

    private val binding by viewBinding(FragmentDeliveryNoteBinding::bind)

    // Shared with the hosting activity
    private val viewModel: DeliveryNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel(clazz = DeliveryNoteViewModel::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) {
            binding.noteTextView.setText(it.note)
        }
        binding.saveButton.setOnClickListener {
            viewModel.onSaveButtonClicked(binding.noteTextView.text.toString(), findNavController())
        }
    }
}
