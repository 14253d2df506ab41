/*
 * Builds the merchant info screen state by gathering, one after another, the merchant record, its
 * non-feature images, its mapped services and amenities, and its weekly hours. It then packs them
 * together with the merchant's contact details and a map summary.
 */
package com.cylerix.mobile.android.merchant.info.usecase

import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.domain.mapper.ServiceAndAmenitiesMapper
import com.cylerix.mobile.android.merchant.info.data.InfoMapViewState
import com.cylerix.mobile.android.merchant.info.data.InfoViewState
import com.cylerix.mobile.android.persistence.ServicesAndAmenitiesDao
import kotlinx.coroutines.flow.first

class GetInfoDataUseCase(val getWeeklyHours: GetWeeklyHoursUseCase, val getMerchantImagesUseCase: GetMerchantImagesUseCase,
                         val merchantRepository: MerchantRepository,
                         val servicesAndAmenitiesDao: ServicesAndAmenitiesDao,
                         val serviceAndAmenitiesMapper: ServiceAndAmenitiesMapper
) {

    suspend fun run(merchantId: String): InfoViewState {
        // Takes only the first value the repository's flow emits, so the call suspends until one
        // arrives and later updates are not observed.
        val merchant = merchantRepository.getMerchantById(merchantId).first()
        val merchantImages = getMerchantImagesUseCase.run(merchantId)
        // Entries the mapper returns null for are dropped, and the rest are sorted by their
        // natural order.
        val servicesAndAmenities = servicesAndAmenitiesDao.getServicesAndAmenities(merchantId).mapNotNull { serviceAndAmenitiesMapper.toServiceAndAmenities(it.servicesAndAmenities) }.sorted()
        val weekOpeningHours = getWeeklyHours.run(merchantId)
        val location = Pair(merchant.latitude, merchant.longitude)
        // The map flag is true only when the merchant has at least one deal.
        val merchantMapInfo = InfoMapViewState(location, merchant.categoryAlias, merchant.categoryRootAlias, merchant.numberOfDeals > 0)
        return InfoViewState(weekOpeningHours, merchantImages, merchant.story,
                servicesAndAmenities, merchant.phone, merchant.web, merchant.facebook, merchant.address, merchantMapInfo)
    }
}
