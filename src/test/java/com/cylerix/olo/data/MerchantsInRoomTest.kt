/*
 * Signs in, then runs merchant searches and a details load through AppData's MerchantRepository,
 * checking what each flow emits and what the Room DAOs hold afterwards. The second search relies
 * on the first having stored its results, so the steps must run in this order within one test.
 */
package com.cylerix.olo.data

import android.app.Application
import com.cylerix.device.Device
import com.cylerix.mobile.android.discovery.SearchQuery
import com.cylerix.mobile.domain.geo.GeoPoint
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The consumer app's merchant search and details, saved into Room and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantsInRoomTest {
    private lateinit var device: Device
    private lateinit var data: AppData

    @Before
    fun start() {
        // The device starts before AppData is built and stops after the database is closed.
        device = Device.start()
        data = AppData()
    }

    @After
    fun stop() {
        data.close()
        device.stop()
    }

    @Test
    fun searchAndDetailsAreSavedInRoomAndReadBack() = runBlocking {
        // Sign-in stores the session that the signed client uses for any signed merchant call.
        data.login().run()
        val query = SearchQuery(userInput = "Harbor", latLng = GeoPoint(41.8858, -87.6181))

        // First search: nothing stored yet, then the server's answer.
        val first = data.merchantRepository.search(query).toList()
        // The first flow emits twice: an empty list from storage, then ids 1001 and 1002 from the
        // server, in that order.
        assertEquals(listOf(emptyList<String>(), listOf("1001", "1002")), first.map { r -> r.map { it.merchant.id } })
        // Second search: the stored merchants come first, read through MerchantDao.
        val stored = data.merchantRepository.search(query).toList().first()
        // Only the first emission is taken, and ids are compared as a set, so Room's row order
        // doesn't matter.
        assertEquals(setOf("1001", "1002"), stored.map { it.merchant.id }.toSet())

        // The last emission is the one after the server's answer has arrived.
        val details = data.merchantRepository.getMerchantById("1001").toList().last()
        assertEquals("Harbor Street Kitchen - Downtown", details.title)
        val saved = data.database.merchantDao().getMerchantWithDealsAndRewards("1001")!!
        assertEquals(details.title, saved.merchant.title)
        // Latitude is a double, so it is compared within 1e-6.
        assertEquals(41.8858, saved.merchant.latitude, 1e-6)
        assertTrue(saved.deals.map { it.title }.toString(), saved.deals.any { it.title == "Free drink with any burger" })
        assertTrue(saved.rewards.toString(), saved.rewards.any { it.name == "\$5 off your order" && it.spotsRequired == 50 })
        assertTrue(data.database.imageDao().getImages("1001").any { it.caption == "Dining room" && it.isFeatureImage })
        assertTrue(data.database.servicesAndAmenitiesDao().getServicesAndAmenities("1001").isNotEmpty())

        // A merchant with opening hours: minutes of the day become local times per weekday.
        data.merchantRepository.searchFresh(SearchQuery(userInput = "Copper Kettle"))
        val hours = data.database.weeklyHoursDao().getWeeklyHours("2001")
        val friday = hours.single { it.day == DayOfWeek.FRIDAY }
        // 7:00 is minute 420 of the day and 20:00 is minute 1200.
        assertEquals(LocalTime.of(7, 0), friday.startTime)
        assertEquals(LocalTime.of(20, 0), friday.endTime)
        // A day with no row, here Sunday, has no hours at all.
        assertTrue(hours.none { it.day == DayOfWeek.SUNDAY })
    }
}
