/*
 * Signs in, opens the check-in tab, and checks the member id text, the QR code's content, the
 * window brightness and the spots dialog. The QR view is drawn into a bitmap of its own size and
 * its ARGB pixels are read out. ZXing then decodes those pixels, so the test checks what the view
 * draws rather than the data it was given.
 */
package com.cylerix.mobile.android.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's check-in code at full brightness, and the "what are spots" dialog. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun memberCodeAndSpotsDialog() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        device.tap("@check_in")
        device.settle(3000, 1000)
        assertTrue("Member ID: 482913" in device.visibleTexts())
        val qr = device.find("@qrCodeView")
        val bitmap = Bitmap.createBitmap(qr.width, qr.height, Bitmap.Config.ARGB_8888)
        qr.draw(Canvas(bitmap))
        val pixels = IntArray(qr.width * qr.height)
        // The stride equals the width, so the pixel rows lie back to back as RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, qr.width, 0, 0, qr.width, qr.height)
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("{\"c\":482913,\"t\":\"lc-70001-1\",\"s\":1}", code.text)
        // A window screenBrightness of 1 is full brightness.
        assertEquals(1f, device.activity.window.attributes.screenBrightness)

        device.tap("@whatAreSpotsButton")
        // The first three visible texts are skipped, so the title has to be found after them.
        assertTrue("What are spots?" in device.visibleTexts().drop(3))
        device.tap("OK")
        assertFalse(device.visibleTexts().any { it.startsWith("Show this code") })
    }
}
