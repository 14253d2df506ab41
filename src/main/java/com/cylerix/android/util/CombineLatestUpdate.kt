/*
 * Combines the latest values of two sources into one MediatorLiveData pair, reading the references
 * that both observers write. Nothing is emitted until both are non-null; after that, a null leaves
 * the previous pair in place.
 */
package com.cylerix.android.util

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombineLatestUpdate(
  private val mediator: MediatorLiveData<Pair<Any?, Any?>>,
  private val lastA: Ref.ObjectRef<Any?>,
  private val lastB: Ref.ObjectRef<Any?>
) : () -> Unit {
  override fun invoke() {
    update()
  }

  fun update() {
    // Emit the pair once both sources have a value
    lastA.element?.let { a ->
      lastB.element?.let { b ->
        mediator.value = Pair(a, b)
      }
    }
  }
}
