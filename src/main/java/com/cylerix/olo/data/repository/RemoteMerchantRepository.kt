/*
 * Implements MerchantRepository on top of the Olo merchant REST service, mapping network models
 * into domain types. Merchant details and order type details are kept in per-instance in-memory
 * maps. A merchant flow replays any cached value before the fresh network result. Order type
 * details come from the cache once fetched, with tip options reshaped before storing.
 */
package com.cylerix.olo.data.repository

import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderTypeDetails
import com.cylerix.olo.data.network.model.merchant.CheckDeliveryAddressRequest
import com.cylerix.android.olo.RemoteMapping.toDomain
import com.cylerix.olo.data.network.model.order.DEFAULT_SUGGESTED_PERCENTAGES
import com.cylerix.olo.data.network.service.OloMerchantRestService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlin.math.abs

internal class RemoteMerchantRepository(
  private val oloRestService: OloMerchantRestService
) : MerchantRepository {
  
  /**
   * Keyed by merchant id and written only after a successful fetch in getMerchantDetails.
   */
  private val merchantCache = mutableMapOf<String, Merchant>()
  /**
   * Keyed by order type id alone; merchantId plays no part in lookups.
   */
  private val orderTypeDetailsCache = mutableMapOf<String, OrderTypeDetails>()
  
  /**
   * A cached value is emitted first, then the fetched one. distinctUntilChanged drops the second
   * if it equals the first, and a failed request arrives after the cached emission.
   */
  override fun getMerchantDetails(merchantId: String): Flow<Merchant> {
    return flow {
      val cachedValue = merchantCache[merchantId]
      if (cachedValue != null) {
        emit(cachedValue)
      }
      
      val details = oloRestService.getMerchantDetails(merchantId)
      val asDomain = details.toDomain()
      merchantCache[merchantId] = asDomain
      emit(asDomain)
    }.distinctUntilChanged()
  }
  
  override suspend fun getMerchantGroupById(groupId: String): MerchantGroup {
    val group = oloRestService.getMerchantGroup(groupId)
    
    return MerchantGroup(
      organizationId = group.id,
      name = group.name,
      subdomain = group.subdomain,
      backgroundUrl = group.backgroundUrl,
      logoUrl = group.logoUrl,
      merchants = group.merchants.map { it.toDomain() }
    )
  }
  
  override suspend fun getOrderTypeDetails(
    merchantId: String,
    orderTypeId: String
  ): OrderTypeDetails {
    // A cache hit returns without any network call; a miss fetches, transforms and caches the
    // result.
    return orderTypeDetailsCache[orderTypeId] ?: oloRestService.getOrderTypeDetails(
      merchantId,
      orderTypeId
    ).let { dto ->
      val isDoorDash = dto.name.lowercase().contains("doordash")
      
      // Always offer 0% ahead of the suggested percentages
      val suggestedTipPercentages = buildList<Int> {
        add(0)
        addAll(dto.suggestedTipPercentages.ifEmpty { DEFAULT_SUGGESTED_PERCENTAGES })
        
        // Example: dto [15, 18, 22] becomes [0, 15, 18, 22]. 18 and 22 are both 2 from 20, minBy
        // keeps the first, so the result is [0, 15, 20, 22].
        if (isDoorDash) {
          // Get the index closest to 20, and set it to 20
          val closestTo20 = minBy { abs(it - 20) }
          set(
            index = indexOf(closestTo20),
            element = 20
          )
        }
      }
      
      // A negative default tip becomes null unless the name contains "doordash".
      OrderTypeDetails(
        id = dto.id,
        name = dto.name,
        tippable = dto.tippable,
        suggestedTipPercentages = suggestedTipPercentages,
        defaultTipPercentage = if (isDoorDash) 20 else dto.defaultTipPercentage.takeIf { it >= 0 },
        customerMessage = dto.customerMessage,
        customerMessageRequiresAck = dto.customerMessageRequiresAck
      )
    }.also {
      orderTypeDetailsCache[orderTypeId] = it
    }
  }
  
  override suspend fun getValidLocations(
    merchantId: String,
    point: GeoPoint
  ): Set<String> {
    
    // The point is sent as [latitude, longitude]; toSet collapses repeated merchant ids.
    return oloRestService.checkDeliveryAddress(
      merchantId,
      CheckDeliveryAddressRequest(listOf(point.latitude, point.longitude)),
      includeAllValidLocations = true
    )
      .allValidLocations
      .map { it.merchantId }.toSet()
  }
}
