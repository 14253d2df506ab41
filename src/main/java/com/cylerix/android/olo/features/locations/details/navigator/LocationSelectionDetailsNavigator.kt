/*
 * Navigation contract for the details screen that declares nothing beyond what StartOrderNavigator
 * already provides.
 */
package com.cylerix.android.olo.features.locations.details.navigator

import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigator

interface LocationSelectionDetailsNavigator : StartOrderNavigator
