/*
 * Delivers a navigation result to onResult, then removes the stored value for key from the
 * SavedStateHandle, so the result is cleared once it has been handled.
 */
package com.cylerix.android.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

class NavResultObserver<T>(
  private val handle: SavedStateHandle,
  private val key: String,
  private val lifecycleOwner: LifecycleOwner,
  private val onResult: (T) -> Unit) : Observer<T> {
  override fun onChanged(value: T) {
    onResult(value) // Trigger the callback
    // Reset navigation result
    handle.remove<T>(key)
  }
}
