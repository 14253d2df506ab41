package com.cylerix.android.olo.features.status

import android.app.Activity
import androidx.navigation.NavController

/**
 * Holds what the status screens navigate with: the activity for outside intents, the nav
 * controller of the status screen and the root one of the ordering graph.
 */
class OrderStatusNavigator(
    val activity: Activity,
    val navController: NavController,
    val rootNavController: NavController
)
