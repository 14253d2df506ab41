package com.cylerix.mobile.android.discovery

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cylerix.mobile.android.R
import timber.log.Timber

/**
 * Destination enableLocationServicesDialog: shown when the my-location button is tapped while the
 * device's location services are off. "Settings" opens the system location settings, "Not now"
 * only closes the dialog.
 */
class EnableLocationServicesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enable_location_services_title)
            .setMessage(R.string.enable_location_services_message)
            .setPositiveButton(R.string.enable_location_services_settings) { _, _ ->
                try {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "No location settings screen")
                }
            }
            .setNegativeButton(R.string.enable_location_services_not_now, null)
            .create()
}
