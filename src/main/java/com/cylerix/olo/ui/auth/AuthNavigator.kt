/*
 * Holds the activity and nav controller that subclassing navigators use.
 */
package com.cylerix.olo.ui.auth

import android.app.Activity
import androidx.navigation.NavController

open class AuthNavigator(
    val activity: Activity,
    val navController: NavController,
)
