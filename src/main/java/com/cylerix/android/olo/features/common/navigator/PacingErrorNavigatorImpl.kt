/*
 * Opens each pacing-error dialog through the NavController given at construction. The first two
 * calls navigate to a fixed destination with no arguments. The third packs the suggested time into
 * a Bundle and passes it along with the navigation. The type checks test the ZonedDateTime class,
 * not the value, so every call takes the same branch.
 */
package com.cylerix.android.olo.features.common.navigator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.cylerix.android.olo.features.error.time.new_.SuggestedNewOrderTimeDialogFragmentArgs
import com.cylerix.mobile.android.R
import java.io.Serializable
import java.time.ZonedDateTime

internal class PacingErrorNavigatorImpl(
    private val navController: NavController
) : PacingErrorNavigator {

    override fun showOrderingNotAvailableError() {
        navController.navigate(R.id.oloNotAvailableErrorDialog)
    }

    override fun showChooseAnotherTimeDialog() {
        navController.navigate(R.id.chooseAnotherOrderTimeDialog)
    }

    override fun showNewOrderTimeDialog(suggestedTime: ZonedDateTime) {
        // The args object only carries the time here; its suggestedTime is read back to fill the
        // bundle by hand.
        val args = SuggestedNewOrderTimeDialogFragmentArgs(suggestedTime)
        val action = Bundle()
        // Store the suggested time the way the navigation arguments expect it
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            action.putParcelable("suggestedTime", args.suggestedTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            // ZonedDateTime implements Serializable but not Parcelable, so the time is stored here
            // under the key "suggestedTime".
            action.putSerializable("suggestedTime", args.suggestedTime as Serializable)
        } else {
            throw UnsupportedOperationException(
                ZonedDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike the other two dialogs, this navigation passes the bundle, so the destination gets
        // the suggested time with it.
        navController.navigate(R.id.suggestedOrderTimeDialog, action)
    }
}
