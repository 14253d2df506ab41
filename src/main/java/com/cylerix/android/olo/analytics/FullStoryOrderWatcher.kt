/*
 * Pushes the current order's merchant id into FullStory as the merchantLocationId user variable
 * whenever the order flow emits. The setter defaults to FS.setUserVars and can be replaced through
 * the constructor, and collection runs in the application scope with upstream work on the io
 * dispatcher.
 */
package com.cylerix.android.olo.analytics

import com.fullstory.FS
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class FullStoryOrderWatcher(
    val orderWatcher: CurrentOrderWatcher,
    val fullStorySetUserVars: (Map<String, Any>) -> Unit = { userVars -> FS.setUserVars(userVars) },
    val applicationCoroutineScope: CoroutineScope,
    val dispatcherProvider: DispatcherProvider,
) {

    // Keeps the FullStory merchantLocationId user var in sync with the current order's merchant
    fun watch() {
        // Each call starts another independent collection that lasts as long as
        // applicationCoroutineScope.
        orderWatcher.orderFlow
            .map { it.order.merchantId }
            .onEach { merchantLocationId ->
                fullStorySetUserVars(mapOf("merchantLocationId" to merchantLocationId))
                Timber.d("Updating FullStory merchantLocationId")
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(applicationCoroutineScope)
    }

    companion object
}
