/*
 * Shows a bottom sheet whose navigation menu offers support channels. When an item is picked, its
 * id and the fragment's NavController go to SupportViewModel, which chooses and performs the
 * navigation. The layout is inflated in onCreateView and bound afterwards, so the binding is only
 * read from onViewCreated on.
 */
package com.cylerix.mobile.android.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentSupportDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportDialogFragment : BottomSheetDialogFragment() {

    /**
     * The binding is created with bind on the view that already exists rather than inflating one,
     * so onCreateView must still inflate the layout itself.
     */
    private val binding by viewBinding(FragmentSupportDialogBinding::bind)
    private val viewModel: SupportViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_support_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            feedbackView.setNavigationItemSelectedListener {
                viewModel.contactSupport(
                    findNavController(),
                    it.itemId
                )
                // Returning true marks the item as handled and selected, even when the view model
                // ignores its id.
                true
            }
        }
    }
}
