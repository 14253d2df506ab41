package com.cylerix.android.olo.screens

import android.content.Intent
import com.cylerix.android.olo.domainModule
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import kotlin.reflect.KClass
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens run through the domain module and the location selection's merged parts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderingStructureTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun screen() = device.visibleTexts().toString()

    @Test
    fun locationSelectionShowsItsViewStateAndTheDomainModuleResolves() {
        device.launch(OrderActivity::class.java, Intent(device.app, OrderActivity::class.java).putExtra("merchantId", "1001"))
        device.settle(8000, 1500)
        device.tap("Locations")
        // LocationStateObserver: the title and the list; LocationMapClickListener toggles the list.
        assertTrue(screen(), shows("Harbor Street Kitchen") && shows("Harbor Street Kitchen - Riverside") && shows("View map"))
        device.tap("View map")
        assertTrue(screen(), shows("View list"))

        // MapReadyCallback: a marker per location; a marker's click opens that location's sheet.
        var map: GoogleMap? = null
        device.activity.findViewById<MapView>(device.idOf("mapView"))!!.getMapAsync { map = it }
        device.settle(1000, 300)
        assertEquals(2, map!!.markers.size)
        map!!.performMarkerClick(map!!.markers.first { it.tag == "1001" })
        device.settle(5000, 1000)
        // BottomDetailsObserver: the sheet; LocationMapClickListener expands its details.
        assertTrue(screen(), shows("10-20 min") && shows("Show more"))
        device.tap("Show more")
        assertTrue(screen(), shows("Show less") && shows("3125550101"))

        // Starting a pickup order runs through the domain module; every definition in it resolves.
        device.tap("@orderPickupButton")
        device.settle(8000, 1500)
        assertTrue(screen(), shows("ASAP"))
        val koin = GlobalContext.get()
        @Suppress("UNCHECKED_CAST")
        val definitions = domainModule.javaClass.getMethod("getDefinitions").invoke(domainModule) as Set<BeanDefinition<*>>
        assertTrue(definitions.size >= 41)
        @Suppress("UNCHECKED_CAST")
        definitions.forEach { koin.get<Any>(it.primaryType as KClass<Any>, it.qualifier, null) }
    }
}
