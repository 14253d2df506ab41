package com.cylerix.device

/*
 * The start command's program (README): the real MobileApplication and MainActivity under
 * Robolectric, against the stand-in backend. It follows the user steps of the file named by the
 * system property `steps` (see Device.perform), and after the start and after each step prints the
 * screen's visible texts and writes a PNG of the window into the folder named by `out`; it stops
 * when the app closes.
 * Run through Maven: `mvn -q test -Dtest=DeviceRun -Dsteps=FILE` (README).
 */

import com.cylerix.mobile.android.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
class DeviceRun {

    @Test
    fun run() {
        val stepsFile = System.getProperty("steps")?.takeIf { it.isNotBlank() }
        val steps = stepsFile?.let { File(it).readLines() } ?: emptyList()
        val out = File(System.getProperty("out")?.takeIf { it.isNotBlank() } ?: "out")
        val device = Device.start()
        try {
            device.launch(MainActivity::class.java)
            show(device, out, 0, "start")
            for ((index, step) in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.withIndex()) {
                device.perform(step)
                if (device.closed) {
                    println("== ${index + 1}: $step (the app closed)")
                    break
                }
                show(device, out, index + 1, step)
            }
        } finally {
            device.stop()
        }
    }

    private fun show(device: Device, out: File, index: Int, step: String) {
        val png = File(out, "step-%02d.png".format(index))
        device.screenshot(png)
        println("== $index: $step (${device.activity.javaClass.simpleName}, ${png.path})")
        device.visibleTexts().forEach { println("   $it") }
    }
}
