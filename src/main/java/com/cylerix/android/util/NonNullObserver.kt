/*
 * Forwards only non-null values to the mediator, so a null leaves its current value unchanged.
 */
package com.cylerix.android.util

import androidx.lifecycle.Observer

class NonNullObserver<T>(private val mediator: NonNullMediatorLiveData<T>) : Observer<T> {
  override fun onChanged(value: T?) {
    value?.let { mediator.value = it }
  }
}
