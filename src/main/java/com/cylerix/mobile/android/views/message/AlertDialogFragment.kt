/*
 * Builds a Material alert dialog only from values in the fragment's arguments, so the dialog can
 * be rebuilt from them when the fragment is recreated. newFragment fills those arguments for the
 * resource-id case. The click listeners are plain fields, not arguments, so a recreated fragment
 * starts with both set to null.
 */
package com.cylerix.mobile.android.views.message

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertDialogFragment : DialogFragment() {

    var onNegativeButtonClickListener: ((dialog: DialogInterface) -> Unit)? = null
    var onPositiveButtonClickListener: ((dialog: DialogInterface) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), 0)
        // getInt gives 0 for a missing key, so an absent title shows no title, the same as a title
        // of 0.
        val titleResId = requireArguments().getInt("titleResId")
        if (titleResId != 0) builder.setTitle(titleResId)
        val messageResId = requireArguments().getInt("messageResId")
        // A nonzero message id wins, and the formatArgs array must then be present, as newFragment
        // always stores it; without it the !! throws. Otherwise the plain message string is used,
        // which may be missing.
        if (messageResId != 0) {
            builder.setMessage(
                getString(messageResId, *(requireArguments().getStringArray("formatArgs")!!))
            )
        } else {
            builder.setMessage(requireArguments().getString("message"))
        }
        val positiveResId = requireArguments().getInt("positiveResId")
        if (positiveResId != 0) {
            // Each button runs its listener if one is set, then dismisses this fragment.
            builder.setPositiveButton(positiveResId) { dialog, _ ->
                onPositiveButtonClickListener?.invoke(dialog)
                dismiss()
            }
        }
        val negativeResId = requireArguments().getInt("negativeResId")
        if (negativeResId != 0) {
            builder.setNegativeButton(negativeResId) { dialog, _ ->
                onNegativeButtonClickListener?.invoke(dialog)
                dismiss()
            }
        }
        return builder.create()
    }

    companion object {
        fun newFragment(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveResId: Int,
            @StringRes negativeResId: Int,
            vararg formatArgs: String
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            fragment.arguments = bundleOf(
                "titleResId" to titleResId,
                "messageResId" to messageResId,
                "positiveResId" to positiveResId,
                "negativeResId" to negativeResId,
                "formatArgs" to formatArgs
            )
            return fragment
        }
    }
}
