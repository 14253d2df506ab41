/*
 * Screen-specific navigator that adds nothing to AuthNavigator's behaviour.
 */
package com.cylerix.olo.ui.auth.signin

import android.app.Activity
import androidx.navigation.NavController
import com.cylerix.olo.ui.auth.AuthNavigator

class PasswordSignInNavigator(activity: Activity, navController: NavController) : AuthNavigator(activity, navController)
