package mrt.battery.health.home

import android.app.AppOpsManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.AppTest
import mrt.battery.health.home.adapters.ViewPagerAdapterHome
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The sticky battery broadcast as a phone sends it (temperature in tenths of °C, voltage in mV). */
fun sendBattery(level: Int, status: Int, plugged: Int = 0, temperature: Int = 312, voltage: Int = 4123) {
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
            .putExtra(BatteryManager.EXTRA_PRESENT, true)
    )
}

/** True when no other thread runs the app's code (its background work is done). */
fun workDone() = Thread.getAllStackTraces().none { (thread, stack) ->
    thread != Thread.currentThread() && stack.any { it.className.startsWith("mrt.battery.health.") }
}

/** Base of this area's tests: the pages' background work ends before the database is released. */
abstract class PageTest : AppTest() {
    @After
    fun finishPageWork() = settle()
}

/** Runs the main looper until [done] holds, letting the pages' background threads finish. */
fun settle(done: () -> Boolean = ::workDone) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Home page [index] as MainActivity's pager creates it (0 Frm1 … 4 Frm5). */
fun homePage(index: Int): View {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val container = FrameLayout(activity)
    activity.setContentView(container)
    val adapter = ViewPagerAdapterHome(activity)
    adapter.updateFragmentTitles(List(5) { "" })
    val page = adapter.instantiateItem(container, index) as View
    settle()
    return page
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Runs [block] off the main thread, as Room requires, and waits for it. */
fun inBackground(block: () -> Unit) = Thread(block).run { start(); join() }

/** The y values a page's chart holds, null before its data is set. */
fun View.plotted(id: Int): List<Float>? = findViewById<LineChart>(id).data
    ?.let { data -> (data.getDataSetByIndex(0) as LineDataSet).values.map { it.y } }

/** All-files access as the settings screen sets it on API 30 and up ([mode] as AppOpsManager names it). */
fun allFilesAccess(mode: Int) = RuntimeEnvironment.getApplication().let { app ->
    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
}

/** MediaStore lists one recent 7 MiB photo, a large image to the start screens' scans; returns its path. */
fun mediaStoreWithLargePhoto(): String {
    val photo = File(RuntimeEnvironment.getApplication().filesDir, "photo.jpg").path
    MainActivityTest.MediaFiles.rows = listOf(arrayOf(photo, "photo.jpg", System.currentTimeMillis() / 1000, 7L shl 20))
    Robolectric.setupContentProvider(MainActivityTest.MediaFiles::class.java, MediaStore.AUTHORITY)
    return photo
}
