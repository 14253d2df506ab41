/*
 * Signs in and exercises the discovery map. It covers the markers and camera bounds, the sheets a
 * marker or deal opens, and the my-location button with location denied, off and granted. It also
 * covers the no-internet banner with its retry, and the create-password prompt after a sign-in by
 * link. map() asks the MapView for its GoogleMap and settles so the async callback has run before
 * it returns. For the no-internet case, the app is given a port nothing listens on; forward()
 * later opens that port and relays each connection to device.server.
 */
package com.cylerix.mobile.android.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discovery map, its sheets, my-location and the no-internet banner. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryMapTest {
    private val device = Device.start()
    /**
     * Set only by noInternetBannerRetries. It is closed in stop before the device, which makes the
     * relay's accept fail and its loop end.
     */
    private var network: ServerSocket? = null

    @After
    fun stop() {
        network?.close()
        device.stop()
    }

    private fun signIn(afterLaunch: () -> Unit = {}) {
        device.launch(MainActivity::class.java)
        afterLaunch()
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
    }

    private fun map(): GoogleMap {
        // getMapAsync answers later, so map stays null until settle lets the callback run; the !!
        // fails the test if it never ran.
        var map: GoogleMap? = null
        (device.find("@mapView") as MapView).getMapAsync { map = it }
        device.settle()
        return map!!
    }

    private fun tapMarker(title: String) {
        val map = map()
        // first throws if no marker has the title, so a renamed merchant fails here before any
        // tap.
        map.performMarkerClick(map.markers.first { it.title == title })
        device.settle()
    }

    @Test
    fun markersPreviewJoinAndMenu() {
        signIn()
        val map = map()
        assertEquals(
            setOf("Harbor Street Kitchen - Downtown", "Harbor Street Kitchen - Riverside", "Copper Kettle Cafe", "Willow Lane Salon"),
            map.markers.map { it.title }.toSet(),
        )
        // The camera frames every marker (the northernmost one sits on the edge).
        val visible = map.projection.visibleRegion.latLngBounds
        // A margin of 1e-6 degrees keeps a marker that lies exactly on the edge inside despite
        // rounding.
        assertTrue(map.markers.all {
            it.position.latitude in visible.southwest.latitude - 1e-6..visible.northeast.latitude + 1e-6 &&
                it.position.longitude in visible.southwest.longitude - 1e-6..visible.northeast.longitude + 1e-6
        })

        tapMarker("Copper Kettle Cafe")
        device.tap("@joinButton")
        device.settle(3000, 1000)
        assertTrue("Member" in device.visibleTexts())

        tapMarker("Harbor Street Kitchen - Downtown")
        device.tap("@viewMenuButton")
        device.settle(5000, 1000)
        val order = device.activity as OrderActivity
        // viewMenuButton leaves MainActivity. The current activity becomes OrderActivity, started
        // with the merchant id as a string extra and a true startedFromConsumerApp flag.
        assertEquals("1001", order.intent.getStringExtra("merchantId"))
        assertTrue(order.intent.getBooleanExtra("startedFromConsumerApp", false))
    }

    @Test
    fun dealsSheetLeadsToOfferAndMerchant() {
        signIn()
        assertTrue(device.visibleTexts().any { it.startsWith("Valid now - ends 11:59 PM, ") })
        device.tap("Free drink with any burger")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Deal", "Free drink with any burger", "1. Visit the business.")))
        device.back()
        device.tap("Harbor Street Kitchen - Riverside")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Information", "Reviews", "Offers", "48 Riverside Avenue, Lakeport, IL 60614")))
    }

    @Test
    fun myLocationAsksPermissionAndLocationServices() {
        signIn()
        assertTrue(listOf("@filterButtonImageView", "@myLocationButton", "@showListButton").all { device.art(it) != null })
        // The floating buttons must end at or above the top of the deals sheet.
        assertTrue(device.find("@fabContainer").bottom <= device.find("@dealsBottomSheet").top)
        val app = device.app
        // The camera before the tap; after a refusal it must be unchanged.
        val camera = map().cameraPosition
        // With both permissions denied, the tap asks for permission instead of reading a location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        device.tap("@myLocationButton")
        val request = shadowOf(device.activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        // The user says no: the system answers the activity, which hands the answer to the map.
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        // The result is handed to the activity by hand, since nothing answers the request on its
        // own here; the call is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        (device.activity as FragmentActivity).onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        device.settle()
        assertEquals(camera, map().cameraPosition)
        // A refusal must not bring up the location-off dialog either.
        assertFalse("Location is off" in device.visibleTexts())

        // Location services are switched off while the permissions are still denied, and the next
        // tap shows Location is off.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        device.tap("@myLocationButton")
        assertTrue("Location is off" in device.visibleTexts())
        device.tap("Not now")
        assertFalse("Location is off" in device.visibleTexts())

        // Granted, with services on: the map moves to where the device is.
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A GPS fix of 41.95, -87.66 is set before the tap so the map has a position to move to;
        // it is checked to 1e-6 degrees below.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.95; longitude = -87.66 })
        device.tap("@myLocationButton")
        device.settle()
        assertEquals(41.95, map().cameraPosition.target.latitude, 1e-6)
        assertEquals(-87.66, map().cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun noInternetBannerRetries() {
        // The app's discovery services are made at launch, while the network is down.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("cylerix.stubserver.port", port.toString())
        // afterLaunch puts device.server's port back right after launch, so sign-in reaches the
        // server while the discovery services made at launch keep the dead port.
        signIn { System.setProperty("cylerix.stubserver.port", device.server.port().toString()) }
        assertTrue(device.find("@noInternetView").isShown)
        assertTrue(map().markers.isEmpty())

        // forward now listens on the dead port and relays to device.server, so the same address
        // answers without rebuilding the services.
        network = forward(port)
        device.tap("@tryAgainButton")
        device.settle(5000, 1500)
        assertFalse(device.activity.findViewById<View>(device.idOf("noInternetView"))!!.isShown)
        // The retry loads the same four markers that markersPreviewJoinAndMenu expects.
        assertEquals(4, map().markers.size)
    }

    @Test
    fun legacyPasswordPromptCreateAndNotNow() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "sam.okafor@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        // Sam opens the e-mailed sign-in link.
        val tokens = URL(device.server.baseUrl() + "/stub/recovery?email=sam.okafor@example.com").readText()
        // The regex finds every confirm_url value in the JSON text and the last one is used;
        // groupValues[1] is the URL without its quotes.
        val confirm = URL(Regex("\"confirm_url\"\\s*:\\s*\"([^\"]+)\"").findAll(tokens).last().groupValues[1])
        (confirm.openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.inputStream.close()
        device.settle(10000, 3000)
        // Skip and then Maybe later get past profile completion and its confirmation.
        device.tap("Skip")
        device.tap("Maybe later")
        device.settle(5000, 1500)
        assertTrue("Create a password to sign in with your e-mail." in device.visibleTexts())

        device.tap("Create password")
        assertTrue(device.visibleTexts().containsAll(listOf("Create a password", "sam.okafor@example.com", "Save password")))
        // The tab bar is hidden on the create-password screen.
        assertEquals(View.GONE, device.activity.findViewById<View>(device.idOf("bottomNavigationView"))!!.visibility)
        device.back()
        device.tap("Not now")
        assertFalse("Create password" in device.visibleTexts())
        // After Not now, the prompt must stay gone when leaving the map tab and coming back to it.
        device.tap("@check_in")
        device.tap("@discovery_map")
        device.settle(3000, 1000)
        assertFalse("Create password" in device.visibleTexts())
    }

    /** The connection comes back: the port the app was given now reaches the stand-in server. */
    private fun forward(port: Int): ServerSocket {
        // Listens on the loopback address at the port the app was given, with a backlog of 50.
        val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        // Daemon threads keep a relay still blocked in accept or copy from holding the JVM open.
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                // accept throws once stop closes the socket; runCatching turns that into null and
                // the loop breaks.
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                // Each client gets its own connection to device.server, and two pipes copy the two
                // directions on separate threads so neither blocks the other.
                val server = Socket(InetAddress.getLoopbackAddress(), device.server.port())
                pipe(client.getInputStream(), server.getOutputStream())
                pipe(server.getInputStream(), client.getOutputStream())
            }
        }
        return socket
    }

    private fun pipe(from: InputStream, to: OutputStream) = thread(isDaemon = true) {
        // copyTo runs until the source ends or fails. Closing the destination afterwards passes
        // the end of stream on, and errors from either step are ignored.
        runCatching { from.copyTo(to) }
        runCatching { to.close() }
    }
}
