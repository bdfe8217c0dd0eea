package mrt.battery.health.battery

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.getPinHistory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

internal const val DAY = 86_400_000L

/** Runs the main looper until [done] holds, while the screens' background reads finish. */
internal fun waitFor(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The points of a chart's first data set. */
internal fun LineChart.values(): List<Entry> = (data.getDataSetByIndex(0) as LineDataSet).values

internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Stores rows through the app's DAOs, off the main thread as Room requires. */
internal fun store(pins: List<HistoryPin> = emptyList(), levels: List<ItemPinLevel> = emptyList()) {
    val app = RuntimeEnvironment.getApplication()
    thread {
        pins.forEach { app.getPinHistory().insertItemHistoryPin(it) }
        app.getBatteryDB().insertAll(levels)
    }.join()
}

/** A charge (status 1) or usage (status 0) session. */
internal fun session(status: Int, from: Int, to: Int, start: Long, stop: Long, screenOff: Long = 0) =
    HistoryPin(0, status, from, to, start, stop, 0, 0, screenOff, 0)

/** The sticky battery broadcast the screens read when they register. */
internal fun battery(level: Int, status: Int, temperature: Int = 300) {
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
            .putExtra("status", status).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra("technology", "Li-ion")
    )
}
