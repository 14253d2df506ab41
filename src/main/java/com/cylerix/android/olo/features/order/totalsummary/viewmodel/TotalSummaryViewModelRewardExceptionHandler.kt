/*
 * Handles failures of reward removal as a coroutine context element. It logs the exception and
 * shows the could-not-remove-reward message through the MessagePresenter it was built with. The
 * key passed in decides which context slot it fills.
 */
package com.cylerix.android.olo.features.order.totalsummary.viewmodel

import com.cylerix.mobile.android.views.message.MessagePresenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class TotalSummaryViewModelRewardExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val messagePresenter: MessagePresenter,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "failed to remove reward")
        messagePresenter.showMessage(com.cylerix.mobile.android.R.string.couldnt_remove_reward_message)
    }

}
