/*
 * Builds a menu for a merchant, order type and time by loading its menu groups with availability,
 * then splitting out the merchant's featured group.
 */
package com.cylerix.mobile.domain.usecase.menu

import com.cylerix.mobile.domain.menu.Menu
import com.cylerix.mobile.domain.menu.MenuRepository
import com.cylerix.mobile.domain.merchant.MerchantRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first

public class GetMenuUseCase(
    private val menuRepository: MenuRepository,
    private val merchantRepository: MerchantRepository
) {

    public suspend fun run(
        merchantId: String, orderTypeId: String, orderDateTime: ZonedDateTime
    ): Menu {
        val menuGroups = menuRepository.getMenuGroups(
            merchantId, orderTypeId, orderDateTime, includeAvailability = true
        )
        // Only the first value emitted by the merchant details flow is used, and first() suspends
        // until one arrives.
        val merchantDetails = merchantRepository.getMerchantDetails(merchantId).first()
        // If no group matches the featured id, featureMenu is null and every group stays in the
        // list.
        val featuredGroup = menuGroups.find { merchantDetails.featuredMenuGroupId == it.id }
        return Menu(
            featureMenu = featuredGroup,
            menuGroups = menuGroups.filterNot { it.id == merchantDetails.featuredMenuGroupId }
        )
    }
}
