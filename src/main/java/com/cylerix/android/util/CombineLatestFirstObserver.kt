/*
 * Stores each first-source value in the lastA reference it shares with the update, then calls
 * update to try emitting a pair.
 */
package com.cylerix.android.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class CombineLatestFirstObserver<T>(
  private val lastA: Ref.ObjectRef<Any?>,
  private val update: CombineLatestUpdate
) : Observer<T> {
  override fun onChanged(value: T) {
    // Save recent value of first source
    lastA.element = value
    update()
  }
}
