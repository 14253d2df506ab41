/*
 * Declares one method that returns the current time as a Long, so callers can take the clock as a
 * dependency.
 */
package com.cylerix.mobile.android.domain.time

interface TimestampProvider {
  fun currentTimestamp(): Long
}
