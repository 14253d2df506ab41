/*
 * Shows a yes/no logout confirmation and passes each button press to a LogoutViewModel taken from
 * the parent fragment's scope, so the dialog and its host share one instance. The positive press
 * also passes this dialog's NavController, so the view model can navigate once logout has
 * finished.
 */
package com.cylerix.mobile.android.more

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cylerix.mobile.android.R
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class LogoutDialogFragment : DialogFragment() {

    // Shared with the parent fragment
    private val viewModel: LogoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on the first button press, inside the click lambdas. requireParentFragment
        // throws if no fragment hosts this dialog, and the activity is handed to Koin as a
        // parameter.
        requireParentFragment().getViewModel<LogoutViewModel>(parameters = {
            parametersOf(requireActivity())
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        builder.setMessage(R.string.are_you_sure_you_want_to_logout)
        builder.setPositiveButton(R.string.dialog_yes) { _, _ -> viewModel.onPositiveButtonClicked(findNavController()) }
        builder.setNegativeButton(R.string.dialog_no) { _, _ -> viewModel.onNegativeButtonClicked() }
        // Back presses and taps outside don't dismiss the dialog, so only the two buttons close
        // it.
        builder.setCancelable(false)
        return builder.create()
    }
}
