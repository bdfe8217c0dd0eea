package mrt.battery.health

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start under Robolectric, as Android starts it: the Application's onCreate, then the
 * launcher activity (or the activity named by -Dstart=Name) through its lifecycle, with the main
 * looper run on so that timers fire, started activities are opened in turn and started services are
 * created and given their start command, and keep running. A permission the app asks for is
 * answered "allow", as a user would. Prints the activity on screen with the texts it shows and saves
 * a screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // A phone always holds the system's sticky battery broadcast; Robolectric has none until one
        // is sent: a phone on battery at 76 %.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 76)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 295).putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_PRESENT, true)
        )
        val activity = launch(System.getProperty("start").orEmpty(), seconds = 8, System.getProperty("extras").orEmpty())
        println(describe(activity))
        println("screenshot: " + screenshot(activity))
    }

    companion object {
        /**
         * Starts [name] (simple or package-relative class name; empty: the launcher), with the
         * string [extras] ("key=value,key2=value2") that a caller would give.
         */
        fun launch(name: String, seconds: Long, extras: String = ""): Activity {
            val app = RuntimeEnvironment.getApplication()
            // Robolectric gives activities the application's context: mark it an activity's (2), as
            // an activity's context is on a device, so that activities can reach their display.
            ReflectionHelpers.setField(app.baseContext, "mContextType", 2)
            // A phone has its external storage directory from the start; Robolectric has none until
            // one is added.
            ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
            val intent = if (name.isEmpty()) {
                app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            } else {
                Intent(app, activityClass(name))
            }
            extras.split(',').filter { it.contains('=') }.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
            var controller = start(intent)
            for (second in 0 until seconds) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                answerPermissions(controller.get())
                startServices()
                val next = shadowOf(app).nextStartedActivity
                if (next?.component != null && isActivity(next)) {
                    if (controller.get().isFinishing) controller.pause().stop().destroy() else controller.pause().stop()
                    controller = start(next)
                }
            }
            return controller.get()
        }

        private fun start(intent: Intent): ActivityController<out Activity> {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val controller = Robolectric.buildActivity(cls, intent).setup()
            answerPermissions(controller.get())
            return controller
        }

        /** The services the app started, by class name: created once, they keep running. */
        private val services = HashMap<String, ServiceController<out Service>>()

        /** Gives each service that the app started its start command, creating it first if new. */
        private fun startServices() {
            val app = RuntimeEnvironment.getApplication()
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: return
                val name = intent.component?.className ?: continue
                @Suppress("UNCHECKED_CAST")
                val controller = services.getOrPut(name) {
                    Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create()
                }
                controller.withIntent(intent).startCommand(0, ++startId)
            }
        }

        private var startId = 0

        /** Stops the services that [launch] started, as the process ends. */
        fun stopServices() {
            services.values.forEach { it.destroy() }
            services.clear()
        }

        private fun isActivity(intent: Intent): Boolean =
            Activity::class.java.isAssignableFrom(Class.forName(intent.component!!.className))

        private var answered: Any? = null

        /** Answers a pending permission request as a user tapping "Allow". */
        private fun answerPermissions(activity: Activity) {
            val request = shadowOf(activity).lastRequestedPermission ?: return
            if (request === answered) return
            answered = request
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
            )
            shadowOf(Looper.getMainLooper()).idle()
        }

        private fun activityClass(name: String): Class<*> {
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            val match = info.activities!!.firstOrNull {
                it.name == name || it.name.endsWith(".$name") || it.name == app.packageName + "." + name
            } ?: error("No activity $name in the manifest")
            return Class.forName(match.name)
        }

        /** The activity's class and the texts of its visible text views, in screen order. */
        fun describe(activity: Activity): String {
            val out = StringBuilder("On screen: ${activity.javaClass.name}\n")
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) {
                    val id = if (view.id != View.NO_ID) activity.resources.getResourceEntryName(view.id) else "-"
                    out.append("  [$id] ${view.text.toString().replace('\n', ' ')}\n")
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out.toString()
        }

        fun screenshot(activity: Activity): File {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshots/${activity.javaClass.simpleName}.png")
            file.parentFile!!.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file.absoluteFile
        }
    }
}
