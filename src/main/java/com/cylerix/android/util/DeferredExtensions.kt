package com.cylerix.android.util

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If the Deferred fails, await rethrows and onUi never runs. onUi runs in the caller's context.
 */
suspend inline fun <T> Deferred<T>.execute(crossinline onUi: (T) -> Unit) {
  val result = withContext(Dispatchers.IO) {
    await() // await result on IO
  }
  onUi(result) // run result on UI thread
}
