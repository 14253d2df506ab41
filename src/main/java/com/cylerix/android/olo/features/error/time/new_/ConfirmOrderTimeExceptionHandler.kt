/*
 * Handles failures of the coroutine that confirms the new time. It logs the exception as a warning
 * and clears the progress flag on the view model's state, which the confirm path would otherwise
 * leave showing. The dialog is not closed.
 */
package com.cylerix.android.olo.features.error.time.new_

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class ConfirmOrderTimeExceptionHandler(
    context: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val viewModel: SuggestedNewOrderTimeViewModel
) : AbstractCoroutineContextElement(context), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(
            exception,
            "Error while updating order time order"
        )
        viewModel._viewState.value = viewModel._viewState.value?.withProgress(visible = false)
    }
}
