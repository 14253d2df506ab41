/*
 * Covers choosing a location and starting an order on a Robolectric device, with the server clock
 * fixed before each test by clock. order launches OrderActivity for a merchant directly, with or
 * without the consumer app flag. currentScreen names the fragment shown in the navigation host, so
 * tests can check where a flow ended. Location tests steer LocationManager through Robolectric
 * shadows and read the map's markers through map. PlacedGeocoder replaces the platform geocoder
 * only in the test that declares it as a shadow.
 */
package com.cylerix.android.olo.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Location selection, location details and the start-order flow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class LocationsScreenTest {
    private val device = Device.start()

    @Before
    fun clock() {
        // This is the same Wednesday noon as the shared checkout steps. The closing-soon test
        // posts a later time over it.
        device.post("/stub/clock", """{"now": "2026-06-03T12:00:00-05:00"}""")
    }

    @After
    fun stop() {
        device.stop()
    }

    private fun signIn() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
    }

    /**
     * fromConsumerApp is passed through unchanged as the startedFromConsumerApp extra. The settle
     * lets the first screen load before the test taps.
     */
    private fun order(merchantId: String, fromConsumerApp: Boolean) {
        device.launch(
            OrderActivity::class.java,
            Intent(device.app, OrderActivity::class.java).putExtra("merchantId", merchantId)
                .putExtra("startedFromConsumerApp", fromConsumerApp)
        )
        device.settle(8000, 1500)
    }

    private fun tapButton(text: String) {
        // Walks every view of every window, topmost window first because roots are reversed. It
        // clicks the first shown Button whose text matches ignoring case, and throws if none does.
        fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        device.roots().reversed().flatMap { all(it) }
            .first { it is Button && it.isShown && it.text.toString().equals(text, true) }.performClick()
        device.settle(8000, 1500)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun screen() = device.visibleTexts().toString()

    @Test
    fun listAndLocationDetailsStartAPickupOrder() {
        order("1001", false)
        device.tap("Locations")
        device.tap("Harbor Street Kitchen - Riverside")
        device.settle(5000, 1000)
        // Riverside's details show its address and phone, and its opening days list Saturday but
        // not Sunday.
        assertTrue(screen(), shows("48 Riverside Avenue") && shows("3125550102") && shows("Saturday") && !shows("Sunday"))

        device.tap("@orderPickupButton")
        device.settle(8000, 1500)
        assertTrue(screen(), shows("ASAP") && shows("Pickup"))
        // The pickup button leads straight to the menu fragment.
        assertEquals("MenuFragment", currentScreen())
    }

    @Test
    fun addressSearchOffersSuggestionsAndSortsLocationsByDistance() {
        order("1001", false)
        device.tap("Locations")
        device.type("@addressInputEditText", "Lake View")
        device.settle(3000, 1000)
        val field = device.find("@addressInputEditText") as AutoCompleteTextView
        // Passes if any suggestion matches, either through the adapter item's text or through the
        // inflated row's line1TextView. Either form of suggestion therefore satisfies it.
        assertTrue("suggestions: ${field.adapter.count}", (0 until field.adapter.count).any {
            field.adapter.getItem(it).toString().contains("2150") || field.adapter.getView(it, null, field.parent as ViewGroup).let { row ->
                row.findViewById<android.widget.TextView>(device.idOf("line1TextView"))!!.text.contains("Lake View")
            }
        })
        // The keyboard's Done action submits the typed address, which reorders the list by
        // distance from it.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        device.settle(5000, 1500)
        val texts = device.visibleTexts()
        assertTrue(texts.toString(), texts.any { it.contains("Lake View") })
        // Riverside (near Lake View Road) now comes first, with its distance.
        assertTrue(texts.toString(), texts.indexOfFirst { it.contains("Riverside") } < texts.indexOfFirst { it.contains("Downtown") })
        // The distance label must be a number, optionally with decimals, followed by mi or km,
        // such as 1.2 mi or 3 km.
        assertTrue(texts.toString(), texts.any { Regex("\\d+(\\.\\d+)? (mi|km)").containsMatchIn(it) })
    }

    @Test
    fun myLocationMarksTheDeviceAndSortsTheLocationsFromIt() {
        val locationManager = device.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location is turned on and both permissions are granted before the order starts, so the
        // locations screen can read the simulated position.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(device.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        fun deviceAt(latitude: Double, longitude: Double) = shadowOf(locationManager).simulateLocation(
            android.location.Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
        // Compares only latitude, within 1e-6 degrees, against every marker currently on the map.
        fun markedAt(latitude: Double) = map().markers.any { Math.abs(it.position.latitude - latitude) < 1e-6 }
        // True only if first is found and comes before second. A missing first gives -1, which is
        // outside the range, and a missing second gives the empty range 0 until -1.
        fun before(first: String, second: String) = device.visibleTexts().let { t ->
            t.indexOfFirst { it.contains(first) } in 0 until t.indexOfFirst { it.contains(second) } }

        deviceAt(41.9201, -87.6502) // by Riverside
        order("1001", false)
        device.tap("Locations")
        device.settle(5000, 1000)
        assertTrue(screen(), shows("Chicago, IL, 60614") && before("Riverside", "Downtown") && markedAt(41.9201))
        assertTrue(screen(), device.visibleTexts().any { Regex("\\d+(\\.\\d+)? (mi|km)").containsMatchIn(it) })

        deviceAt(41.8870, -87.6199) // by Downtown
        // Moving the device alone is not asserted on. The list re-sorts after Use current location
        // is tapped, and the old marker must then be gone.
        device.tap("Use current location")
        device.settle(5000, 1000)
        assertTrue(screen(), before("Downtown", "Riverside") && markedAt(41.8870) && !markedAt(41.9201))
    }

    /**
     * getMapAsync hands over the map through a callback. settle runs the pending work so the
     * callback has fired before map!! is read, which throws if it has not.
     */
    private fun map(): GoogleMap {
        var map: GoogleMap? = null
        (device.find("@mapView") as MapView).getMapAsync { map = it }
        device.settle()
        return map!!
    }

    @Test
    fun pickupClosingSoonWarnsAndSchedulesForLater() {
        // This replaces the time set by clock. At 20:35, pickup at 1002 offers Schedule for later.
        device.post("/stub/clock", """{"now": "2026-06-03T20:35:00-05:00"}""")
        signIn()
        order("1002", true)
        device.tap("@orderPickupButton")
        device.settle(8000, 1500)
        assertTrue(screen(), shows("Schedule for later"))
        device.tap("Schedule for later")
        device.settle(8000, 1500)
        assertEquals("OrderTypeSelectionFragment", currentScreen())
        assertTrue(screen(), shows("Add pickup instructions") && shows("48 Riverside Avenue"))
    }

    @Test
    @Config(shadows = [PlacedGeocoder::class]) // the one saved address, placed outside every area and then inside
    fun deliveryToASavedAddressIsCheckedAgainstTheLocations() {
        signIn()
        order("1001", false)
        device.tap("Order now")
        device.settle(5000, 1000)
        device.tap("Delivery")
        device.settle(5000, 1000)
        device.tap("350 Lake View Drive")
        device.settle(5000, 1000)

        // Every forward lookup reads PlacedGeocoder.at, so setting it before each tap decides
        // where the saved address is placed.
        PlacedGeocoder.at = doubleArrayOf(42.0451, -87.6877) // Evanston: outside every delivery area
        device.tap("@savedAddressOrderDeliveryButton")
        device.settle(8000, 1500)
        // The rejection only shows a toast, so the latest toast text is checked.
        assertEquals("This address is outside the delivery area.", ShadowToast.getTextOfLatestToast())

        PlacedGeocoder.at = doubleArrayOf(41.8947, -87.6205) // 60611, near Downtown
        device.tap("@savedAddressOrderDeliveryButton")
        device.settle(8000, 1500)
        assertEquals("OrderTypeSelectionFragment", currentScreen())
        assertTrue(screen(), shows("350 Lake View Drive") || shows("Continue"))
    }

    @Test
    fun aPausedLocationCannotTakeOrders() {
        // The pause is long enough to last through the whole test.
        device.post("/stub/locations/1001/pause", """{"minutes": 20000}""")
        signIn()
        order("1001", true)
        assertTrue(screen(), shows("Ordering not available"))
        // Passes when the pickup button is missing or not shown, because != true treats null and
        // false alike.
        assertTrue(screen(), device.activity.findViewById<View>(device.idOf("orderPickupButton"))?.isShown != true)
    }

    /**
     * Returns the simple class name of the navigation host's primary fragment, or else its last
     * child fragment. The !! fails if the activity has no navHostFragment.
     */
    private fun currentScreen(): String {
        val host = (device.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(device.idOf("navHostFragment"))!!
        return host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName
            ?: host.childFragmentManager.fragments.last().javaClass.simpleName
    }
}

/**
 * The platform geocoder has no service under Robolectric (a lookup waits for a minute, then fails):
 * this one places every address the app looks up at [at], and names a point after Maple Avenue.
 */
@org.robolectric.annotation.Implements(android.location.Geocoder::class)
class PlacedGeocoder {
    /**
     * Returns a single US address at at, whatever name is asked for. maxResults is not used.
     */
    @org.robolectric.annotation.Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<android.location.Address> =
        listOf(android.location.Address(java.util.Locale.US).apply { latitude = at[0]; longitude = at[1] })

    /**
     * A reverse lookup always answers with the same street address and keeps the asked
     * coordinates, so any device position reads as that address.
     */
    @org.robolectric.annotation.Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
        listOf(android.location.Address(java.util.Locale.US).apply {
            subThoroughfare = "120"; thoroughfare = "Maple Avenue"; locality = "Chicago"
            adminArea = "IL"; postalCode = "60601"; countryCode = "US"
            this.latitude = latitude; this.longitude = longitude
        })

    companion object {
        // A single value shared by every PlacedGeocoder. A test changes it before the tap that
        // triggers a lookup.
        var at = doubleArrayOf(41.8853, -87.6216)
    }
}
