/*
 * Turns a support menu item id into a navigation action. The phone item opens the dialer with a
 * number argument, and the email item opens the mail destination with an address and a subject.
 * Any other id does nothing.
 */
package com.cylerix.mobile.android.more

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.cylerix.mobile.android.R

class SupportViewModel : ViewModel() {
    fun contactSupport(navController: NavController, menuItemId: Int) {
        when (menuItemId) {
            R.id.phoneSupport -> {
                navController.navigate(
                    R.id.openDialer,
                    bundleOf(Pair("phoneNumber", "1 (800) 555-0100")),
                    navOptions {
                        // Before navigating, destinations above the more screen are popped, so
                        // going back returns to more instead of to the support sheet.
                        popUpTo = R.id.more
                    }
                )
            }

            R.id.emailSupport -> {
                navController.navigate(
                    R.id.sendEmail,
                    bundleOf(Pair("email", "support@mail.example"), Pair("subject", "Support")),
                    navOptions {
                        popUpTo = R.id.more
                    }
                )
            }
        }
    }
}
