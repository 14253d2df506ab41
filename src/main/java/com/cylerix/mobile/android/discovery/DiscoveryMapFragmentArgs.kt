/*
 * Holds the discovery map screen's two optional navigation arguments and rebuilds them from a
 * Bundle; both default to null.
 */
package com.cylerix.mobile.android.discovery

import android.os.Bundle

import androidx.navigation.NavArgs

public data class DiscoveryMapFragmentArgs(
  public val merchantId: String? = null,
  public val categoryAlias: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DiscoveryMapFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(DiscoveryMapFragmentArgs::class.java.classLoader)
      val __merchantId : String?
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getString("merchantId")
      } else {
        __merchantId = null
      }
      val __categoryAlias : String?
      if (bundle.containsKey("categoryAlias")) {
        __categoryAlias = bundle.getString("categoryAlias")
      } else {
        __categoryAlias = null
      }
      return DiscoveryMapFragmentArgs(__merchantId, __categoryAlias)
    }
  }
}
