/*
 * Lists a merchant's image URLs from the image store, leaving out any marked as the feature image.
 */
package com.cylerix.mobile.android.merchant.info.usecase

import com.cylerix.mobile.android.persistence.ImageDao

class GetMerchantImagesUseCase(val imageDao: ImageDao) {
    suspend fun run(merchantId: String) : List<String> = imageDao.getImages(merchantId).filter { !it.isFeatureImage }.map { it.url }
}
