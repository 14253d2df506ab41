/*
 * Removes a reward by id by running the view model's use case.
 */
package com.cylerix.android.olo.features.order.totalsummary.viewmodel

suspend fun TotalSummaryViewModel.removeRewardDiscount(rewardId: String)  {
    removeRewardDiscountFromOrderUseCase.run(rewardId)
}
