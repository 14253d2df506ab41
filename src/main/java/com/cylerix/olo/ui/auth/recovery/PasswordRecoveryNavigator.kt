/*
 * Adds no behaviour of its own: an AuthNavigator subtype built from an activity and navigation
 * controller.
 */
package com.cylerix.olo.ui.auth.recovery

import android.app.Activity
import androidx.navigation.NavController
import com.cylerix.olo.ui.auth.AuthNavigator

class PasswordRecoveryNavigator(
    activity: Activity,
    navController: NavController
) : AuthNavigator(activity, navController)
