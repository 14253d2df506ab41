/*
 * Holds a NavController for the total summary screen's navigation.
 */
package com.cylerix.android.olo.features.order.totalsummary.navigator

import androidx.navigation.NavController

class TotalSummaryNavigatorImpl(val navController: NavController)
