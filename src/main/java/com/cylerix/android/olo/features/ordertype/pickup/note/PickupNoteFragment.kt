package com.cylerix.android.olo.features.ordertype.pickup.note

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPickupNoteBinding
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Shows and edits the pickup instructions; the screen closes once the save finishes.
 */
class PickupNoteFragment : Fragment(R.layout.fragment_pickup_note) {

    private val binding by viewBinding(FragmentPickupNoteBinding::bind)

    // Shared with the hosting activity, like the pickup details and checkout screens
    private val viewModel: PickupNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel(clazz = PickupNoteViewModel::class)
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
