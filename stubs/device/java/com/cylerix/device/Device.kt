package com.cylerix.device

/*
 * The device's stand-in. Robolectric hosts the real MobileApplication, which DevicePlugin has
 * pointed at the stand-in backend (stubs/server); this class does the part that a phone and its
 * user do: it starts the activities that the app asks for, lets the main looper and the
 * app's background work run, finds views by their text or id to tap and type into, presses back,
 * and reads what the screen shows (texts, and a PNG drawn by Robolectric's native graphics).
 * The start command (DeviceRun) and the tests drive the app through it.
 */

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cylerix.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

class Device private constructor(val server: StubServer) {

    val app: Application get() = RuntimeEnvironment.getApplication()

    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Intents that leave the app (dialer, e-mail, browser...), in the order they were sent. */
    val externalIntents = ArrayList<Intent>()

    val activity: Activity get() = stack.last().get()

    /** True once the app's last activity has finished. */
    val closed: Boolean get() = stack.isEmpty()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        settle()
        return controller.get()
    }

    /**
     * Runs the main looper until the screen stops changing: network and database work runs on
     * real background threads and posts back to it. The looper's clock moves on as time passes, so
     * delayed work (debounces, animations, polling) runs too.
     */
    fun settle(maxMillis: Long = 4000, quietMillis: Long = 300) {
        val end = System.currentTimeMillis() + maxMillis
        var last = ""
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            followActivities()
            val now = visibleTexts().joinToString("\n")
            if (now != last) {
                last = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                break
            }
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the activities the app asked for and drops the ones that finished. */
    private fun followActivities() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val component = intent.resolveActivity(app.packageManager)
            val cls = component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (cls != null && Activity::class.java.isAssignableFrom(cls) &&
                component.packageName == app.packageName
            ) {
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
                stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
                stack.add(controller.setup())
            } else {
                externalIntents.add(intent)
            }
        }
        while (stack.size > 0 && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** The root views of the windows on the screen, bottom to top: the top activity's and above. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        val covered = stack.dropLast(1).map { it.get().window.decorView }.toSet()
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown && it !in covered }
    }

    private fun views(root: View): List<View> {
        val all = ArrayList<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            all.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return all
    }

    /** The texts that the screen shows, top window last; an empty field shows its hint in brackets. */
    fun visibleTexts(): List<String> = roots().flatMap { views(it) }.mapNotNull { view ->
        when {
            view is EditText && view.text.isNullOrEmpty() ->
                view.hint?.takeIf { it.isNotBlank() }?.let { "[$it]" }
            view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }
            else -> null
        }
    }

    fun idOf(name: String): Int =
        app.resources.getIdentifier(name, "id", app.packageName).also {
            require(it != 0) { "No view id named $name" }
        }

    /** A view by "@id" or by the text (or hint, or content description) it shows, top window first. */
    fun find(target: String): View {
        val candidates = roots().reversed().flatMap { views(it) }
        val found = if (target.startsWith("@")) {
            val id = idOf(target.substring(1))
            candidates.firstOrNull { it.id == id }
        } else {
            candidates.firstOrNull { (it as? TextView)?.text?.toString().equals(target, true) }
                ?: candidates.firstOrNull { (it as? TextView)?.hint?.toString().equals(target, true) }
                ?: candidates.firstOrNull { it.contentDescription?.toString().equals(target, true) }
                ?: candidates.firstOrNull {
                    (it as? TextView)?.text?.toString()?.contains(target, true) == true
                }
        }
        return found ?: throw AssertionError("Nothing on screen shows \"$target\": ${visibleTexts()}")
    }

    /** The art that an image view shows in its current state (null when it shows none). */
    fun art(target: String): Drawable? = (find(target) as ImageView).drawable?.current

    fun tap(target: String) {
        var view: View = find(target)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        // A phone ignores a tap on a view that isn't enabled.
        if (!view.isEnabled) return println("   (\"$target\" is not enabled: the tap does nothing)")
        view.performClick()
        settle()
    }

    fun type(target: String, text: String) {
        val view = find(target)
        val field = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> views(group).firstOrNull { it is EditText } as EditText? }
            ?: throw AssertionError("\"$target\" is no text field")
        field.requestFocus()
        field.setText(text)
        settle()
    }

    fun back() {
        val top = roots().last()
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** Draws every window, bottom to top, into one PNG. */
    fun screenshot(file: File) {
        val roots = roots()
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(
            base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val at = IntArray(2)
        for (root in roots) {
            root.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** One line of a steps file: `tap TEXT|@id`, `type TEXT|@id: WORDS`, `back`, `wait MILLIS`. */
    fun perform(step: String) {
        val words = step.trim()
        when {
            words == "back" -> back()
            words.startsWith("tap ") -> tap(words.removePrefix("tap ").trim())
            words.startsWith("type ") -> {
                val rest = words.removePrefix("type ")
                val colon = rest.indexOf(':')
                require(colon > 0) { "type needs 'type TARGET: TEXT': $step" }
                type(rest.substring(0, colon).trim(), rest.substring(colon + 1).trim())
            }
            words.startsWith("wait ") -> settle(words.removePrefix("wait ").trim().toLong(), Long.MAX_VALUE)
            else -> throw IllegalArgumentException("Unknown step: $step")
        }
    }

    /** Closes the activities; the app's Koin and log trees go with this run's Application. */
    fun stop() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        org.koin.core.context.stopKoin()
        timber.log.Timber.uprootAll()
    }

    companion object {
        /** The device, with the stand-in backend that DevicePlugin started and reset for this run. */
        fun start(): Device {
            // What the Facebook SDK's FacebookInitProvider does as each app starts: Robolectric runs
            // no providers, and keeps the SDK's statics (the last test's app) from run to run.
            com.facebook.FacebookSdk::class.java.getDeclaredField("sdkInitialized")
                .apply { isAccessible = true }.set(null, false)
            com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
            return Device(DevicePlugin.server)
        }
    }
}
