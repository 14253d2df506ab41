/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.cylerix.mobile.android.domain.time

internal class AndroidTimestampProvider : TimestampProvider {

  override fun currentTimestamp(): Long {
    return System.currentTimeMillis()
  }

}
