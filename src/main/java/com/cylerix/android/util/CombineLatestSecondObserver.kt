/*
 * Stores each second-source value in the lastB reference it shares with the update, then calls
 * update to try emitting a pair.
 */
package com.cylerix.android.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class CombineLatestSecondObserver<T>(
  private val lastB: Ref.ObjectRef<Any?>,
  private val update: CombineLatestUpdate
) : Observer<T> {
  override fun onChanged(value: T) {
    // Save recent value of second source
    lastB.element = value
    update()
  }
}
