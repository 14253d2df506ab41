/*
 * Holds the analytics tracker so the skip dialog can log which button was chosen.
 */
package com.cylerix.mobile.android.auth.profile

import androidx.lifecycle.ViewModel
import com.cylerix.analytics.AnalyticsTracker

class SkipCompleteProfileViewModel(
    val analyticsTracker: AnalyticsTracker
) : ViewModel()
