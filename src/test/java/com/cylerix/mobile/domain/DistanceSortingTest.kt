/*
 * Checks distance maths and the nearest-first order of locations, then a delivery order that has
 * to be steered to a pickup location. The first test calls distanceTo directly and sorts
 * LocationListItem values with a DistanceComparator built from a fixed user point or from null.
 * The second test wires CheckDeliveryToPickupUseCase to the in-memory repositories from the shared
 * fixtures. It also uses a stub Geocoder that maps any address to that same user point, so the
 * expected suggestion depends only on the merchants' coordinates.
 */
package com.cylerix.mobile.domain

import com.cylerix.android.olo.features.common.location.LocationListItem
import com.cylerix.android.olo.features.common.location.OrderTypeChipState
import com.cylerix.android.olo.features.locations.list.viewmodel.DistanceComparator
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.geo.distanceTo
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.order.CheckDeliveryToPickupResult
import com.cylerix.mobile.domain.usecase.order.CheckDeliveryToPickupUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Distances in meters and the nearest-first order of locations. */
class DistanceSortingTest {

    /**
     * Reference position for both tests: the comparator measures from it, and the stub geocoder
     * returns it for every address.
     */
    private val user = GeoPoint(41.8781, -87.6298)

    @Test
    fun locationsSortNearestFirstByGreatCircleMetersAndKeepTheirOrderWithoutAUserPosition() {
        // One degree along a meridian, and one degree of longitude at 60 degrees north (half as long).
        assertEquals(111_195.0, GeoPoint(0.0, 0.0).distanceTo(GeoPoint(1.0, 0.0)), 1.0)
        assertEquals(55_597.0, GeoPoint(60.0, 10.0).distanceTo(GeoPoint(60.0, 11.0)), 1.0)

        val far = location("far", GeoPoint(42.0, -87.9))       // about 26 km
        val near = location("near", GeoPoint(41.88, -87.63))   // a few hundred meters
        val middle = location("middle", GeoPoint(41.95, -87.65)) // about 8 km

        // The expected order follows the rough distances noted above: a few hundred meters, then
        // about 8 km, then about 26 km.
        val sorted = listOf(far, near, middle).sortedWith(DistanceComparator(user))
        assertEquals(listOf("near", "middle", "far"), sorted.map { it.merchantId })

        // With no user position the test expects the input order unchanged, so the comparator must
        // not reorder items when it has nothing to measure from.
        val unsorted = listOf(far, near, middle).sortedWith(DistanceComparator(null))
        assertEquals(listOf("far", "near", "middle"), unsorted.map { it.merchantId })
    }

    @Test
    fun deliveryOrderWithoutPickupHereSuggestsTheNearestPickupLocation() = runBlocking {
        // With pickup set to null this merchant has no pickup order type; it is also the
        // repository's main merchant, which the current order belongs to by default.
        val deliveryOnly = merchant(id = "1001", pickup = null, location = GeoPoint(41.80, -87.60))
        val farPickup = merchant(id = "1002", location = GeoPoint(42.05, -87.68))
        val nearPickup = merchant(id = "1003", location = GeoPoint(41.89, -87.63))
        val merchants = FakeMerchantRepository(deliveryOnly, others = listOf(farPickup, nearPickup))
        // The current order is a delivery; all other metadata keeps the fixture defaults.
        val orders = FakeOrderRepository(metadata = metadata().copy(orderType = OrderType.DELIVERY))
        val geocoder = object : Geocoder {
            override suspend fun getGeoPointFromAddress(address: Address) = user
            // Reverse lookup is not expected on this path; reaching it fails the test.
            override suspend fun getAddressFromGeoPoint(geoPoint: GeoPoint) = throw AssertionError("not expected")
        }
        val check = CheckDeliveryToPickupUseCase(
            geocoder, merchants, GetCurrentOrderUseCase(orders, merchants, FakePaymentRepository()),
        )

        // A scheduled, non-ASAP time of 13:00 on May 10, inside the 09:00-21:00 pickup hours that
        // both pickup merchants have.
        val result = check.run(OrderTime(false, at(10, 13, 0)))

        assertTrue("$result", result is CheckDeliveryToPickupResult.UseThisLocation)
        result as CheckDeliveryToPickupResult.UseThisLocation
        // 1003 at 41.89, -87.63 lies far closer to the user point than 1002 at 42.05, -87.68, so
        // it is the expected suggestion.
        assertEquals("1003", result.suggestedLocation.merchantId)
        // Compared as a set because only membership is checked: both pickup merchants, and not the
        // delivery-only 1001.
        assertEquals(setOf("1002", "1003"), result.availableLocations.map { it.merchantId }.toSet())
    }

    /**
     * Both chip arguments share one already completed deferred, so awaiting either returns at
     * once; id fills the first two arguments, one of which is read back as merchantId, and also
     * the chip text.
     */
    private fun location(id: String, at: GeoPoint): LocationListItem {
        val chip = CompletableDeferred(OrderTypeChipState(true, TextContainer.Value(id), true))
        return LocationListItem(id, id, "", null, chip, chip, at)
    }
}
