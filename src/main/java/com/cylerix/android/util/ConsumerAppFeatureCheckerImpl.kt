package com.cylerix.android.util

import android.content.Context
import com.google.android.gms.common.wrappers.InstantApps

class ConsumerAppFeatureCheckerImpl(
  private val context: Context,
  private val checkInstantApp: (Context) -> Boolean = InstantApps::isInstantApp
) : ConsumerAppFeatureChecker {
  /**
   * True only for package names starting with com.cylerix.mobile.android that are not running as
   * instant apps.
   */
  override val hasConsumerAppFeature
    get() = context.packageName.startsWith("com.cylerix.mobile.android") && !checkInstantApp(context)
}
