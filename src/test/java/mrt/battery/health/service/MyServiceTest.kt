/*
 * Drives MyService under Robolectric with synthetic battery, power, screen and alarm broadcasts,
 * then checks what it leaves behind: notifications, Pref keys, Room rows and started activities or
 * services. Each test starts the service through start() and sends intents through send() or
 * battery(). Both of these idle the main looper, so receivers run before the assertions. Room is
 * read through db(), which waits and then queries off the main thread. Pref values seeded before
 * start() fix the open usage window's start level and time. The @After hook destroys the service
 * built by each test.
 */
package mrt.battery.health.service

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager.BATTERY_STATUS_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_DISCHARGING
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import java.time.Duration
import java.util.Calendar
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.AppLockActivity
import mrt.battery.health.activitys.Charging
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.broadcast.AlarmManagerService
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.services.MyService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowUsageStatsManager

class MyServiceTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the NotificationManager shadow is looked up again on each use.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private var service: ServiceController<MyService>? = null
    /**
     * JUnit builds one instance per test, so this is captured once per test. It is the base for
     * backdated Pref timestamps and for range checks on stored times.
     */
    private val now = System.currentTimeMillis()

    @After
    fun stopService() {
        service?.destroy()
    }

    private fun start() {
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(MyService::class.java).create().startCommand(0, 1)
    }

    /**
     * Runs main-looper tasks due within ms of advanced looper time; with 0 it only drains what is
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun send(action: String) {
        app.sendBroadcast(Intent(action))
        idle()
    }

    /** BATTERY_CHANGED with the extras a phone sends. */
    private fun battery(level: Int, status: Int, plugged: Int = 0, temperature: Int = 300) {
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("plugged", plugged).putExtra("status", status).putExtra("temperature", temperature)
                .putExtra("voltage", 4100).putExtra("technology", "Li-ion")
        )
        idle()
    }

    /** Room is read off the main thread, after the service's own writer threads. */
    private fun <T> db(query: Context.() -> T): T {
        Thread.sleep(300)
        var result: T? = null
        // Room rejects queries on the main thread by default, so the query runs on a new thread
        // and join waits for it. A null result fails at the !!.
        Thread { result = app.query() }.apply { start(); join() }
        return result!!
    }

    private fun history() = db { getPinHistory().getAllItemsHistory() }
    /**
     * Inflates the notification's RemoteViews into a throwaway parent so its TextViews can be
     * read. Fails with NullPointerException if no notification has that id.
     */
    private fun shown(id: Int): View = notifications.getNotification(id)!!.contentView.apply(app, FrameLayout(app))
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Usage from 60 % an hour ago, plug-in at 52 % (USB), charge to 80 %, unplug. */
    private fun chargeSession() {
        // Seeds the start level and time that the first usage row is expected to copy.
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 60)
        Pref.putLong("START_TME_USAGE", now - 3_600_000)
        start()
        // Discharging at 52 before plug-in makes 52 both the usage row's stop level and the charge
        // row's start level.
        battery(52, BATTERY_STATUS_DISCHARGING)
        Thread.sleep(5) // the 52 % sample stays before the charge window
        send(Intent.ACTION_POWER_CONNECTED)
        // plugged = 2 is BatteryManager.BATTERY_PLUGGED_USB, which the tests expect to be shown as
        // USB.
        battery(80, BATTERY_STATUS_CHARGING, plugged = 2)
        send(Intent.ACTION_POWER_DISCONNECTED)
    }

    @Test
    fun liveNotification() {
        start()
        battery(45, BATTERY_STATUS_DISCHARGING, temperature = 310)
        idle(500)
        var view = shown(688)
        assertEquals("45", view.text(R.id.notyTvPercent))
        // A temperature of 310 tenths shows as 31.0.
        assertEquals("31.0", view.text(R.id.notyTemp))
        assertTrue(view.text(R.id.tvStatus).startsWith("Battery usage"))
        // time left: 45 % at the default 452000 ms per percent
        assertTrue(view.text(R.id.notyHour).endsWith("5h 39m left"))
        view.findViewById<View>(R.id.notyBat).performClick()
        // The click fires a PendingIntent, which the shadow application records as the next
        // started activity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        send(Intent.ACTION_POWER_CONNECTED)
        battery(50, BATTERY_STATUS_CHARGING, plugged = 1)
        idle(500)
        view = shown(688)
        assertTrue(view.text(R.id.tvStatus).startsWith("Battery charging"))
        // 30 % to go at the default 130000 ms per percent
        assertTrue(view.text(R.id.notyHour).contains("1h 5m to 80%"))

        // Fahrenheit: converted once, also when the 31-min temperature check runs
        Pref.putBoolean("SETTING_TEMP_UNIT", false)
        // An old cooldown time, so the temperature check is due on the next broadcast.
        Pref.putLong("TIME_COOLDOWN", 1)
        battery(50, BATTERY_STATUS_CHARGING, plugged = 1, temperature = 360)
        idle(500)
        // 360 tenths is 36.0 °C, and 36.0 × 9 / 5 + 32 = 96.8. Converting the converted value a
        // second time would give a different number.
        assertEquals("96.8", shown(688).text(R.id.notyTemp))
        assertEquals("\u00B0F", shown(688).text(R.id.notyTempUnit))
    }

    @Test
    fun plugAndUnplugRecordSessions() {
        chargeSession()
        val rows = history()
        // statusBattery 0 marks the usage row and 1 the charge row. single() also asserts that
        // each appears exactly once.
        val usage = rows.single { it.statusBattery == 0 }
        val charge = rows.single { it.statusBattery == 1 }
        // The start level comes from the seeded Pref value 60; the stop level comes from the last
        // sample before plug-in.
        assertEquals(listOf(60, 52), listOf(usage.powerStart, usage.powerStop))
        assertEquals(now - 3_600_000, usage.timeStart)
        assertEquals(Pref.getLong("STOP_TME_USAGE", 0), usage.timeStop)
        assertEquals(listOf(52, 80), listOf(charge.powerStart, charge.powerStop))
        // The two windows are contiguous: the plug-in time closes usage and opens charge.
        assertEquals(usage.timeStop, charge.timeStart)
        assertEquals(Pref.getLong("STOP_TIME_CHGE", 0), charge.timeStop)
        // the next usage window starts at unplug
        assertEquals(charge.timeStop, Pref.getLong("START_TME_USAGE", 0))
        // The level at unplug becomes the start level of the next usage window.
        assertEquals(80, Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0))
        assertEquals(0, Pref.getInt("IS_CHARGED", -1))
        assertEquals(1, Pref.getInt("COUNT_CENORMAL", 0))
        assertEquals(1, Pref.getInt("CHECK_NGAT_NOI", 0))
        assertEquals("USB", Pref.getString("CHARGE_STATUS", ""))
        // The notification with id 629808 summarises the finished charge as start ~ stop level.
        assertEquals("52% ~ 80%", shown(629808).text(R.id.tvPercentPowerCharged))
    }

    @Test
    fun chargingScreenFromNotification() {
        chargeSession()
        // Takes the intent that the notification's PendingIntent would launch and opens Charging
        // with it, as a tap would.
        val intent = shadowOf(notifications.getNotification(629808).contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(Charging::class.java, intent).setup().get()
        // Waits, then idles, so work the activity posts back to the main thread has run before the
        // views are read.
        Thread.sleep(300)
        idle()
        assertEquals("52% ~ 80%", activity.findViewById<TextView>(R.id.tvLevel).text.toString())
        // Worked: 80 − 52 = 28 percentage points charged.
        assertEquals("+28%", activity.findViewById<TextView>(R.id.tvPercentCharged).text.toString())
        assertEquals("USB", activity.findViewById<TextView>(R.id.tvTypeCharge).text.toString())
        assertEquals("Unplugged", activity.findViewById<TextView>(R.id.tvChargeStatus).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lnTimeFull).visibility)
        // level samples of the charge window: plug-in, 80 %, unplug
        val chart = activity.findViewById<LineChart>(R.id.lineChartBatteryUsage)
        val set = chart.data.getDataSetByIndex(0) as LineDataSet
        // The values are sorted because only which levels appear is asserted, not their order.
        assertEquals(listOf(52f, 80f, 80f), set.values.map { it.y }.sorted())
    }

    @Test
    fun levelSamples() {
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1000; totalMem = 4000 })
        start()
        battery(70, BATTERY_STATUS_DISCHARGING, temperature = 301)
        // A second broadcast at the same level 70 adds no sample; only the row with temperature
        // 301 is expected at 70.
        battery(70, BATTERY_STATUS_DISCHARGING, temperature = 302)
        battery(69, BATTERY_STATUS_DISCHARGING, temperature = 305)
        // Plug-in adds one more sample at the current 69 % and 305, so the list ends with two
        // identical rows.
        send(Intent.ACTION_POWER_CONNECTED)
        val samples = db { getBatteryDB().getAllPinInfo() }.map { Triple(it.mPower, it.mTemperature, it.mRam) }
        assertEquals(listOf(Triple(70, 301, 75), Triple(69, 305, 75), Triple(69, 305, 75)), samples.sortedBy { it.second })
    }

    @Test
    fun alarms() {
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 55)
        Pref.putLong("START_TME_USAGE", now - 3_600_000)
        start()
        battery(50, BATTERY_STATUS_DISCHARGING)
        // Alarms are keyed by the action of the intent saved in each PendingIntent; if an action
        // repeated, only the last alarm would be kept.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .associateBy { shadowOf(it.operation).savedIntent.action }
        assertEquals(60000L, alarms.getValue("EVENT_RESTART_SERVICE").interval)
        val at = { action: String ->
            Calendar.getInstance().apply { timeInMillis = alarms.getValue(action).triggerAtTime }
                .let { listOf(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE], it[Calendar.SECOND]) }
        }
        assertEquals(listOf(23, 58, 40), at("EVENT_UPDATE_BATTERY"))
        assertEquals(listOf(0, 1, 0), at("EVENT_RESET_DATA"))
        assertEquals(listOf(19, 1, 1), at("EVENT_NIGHT_FILTER"))
        val fire = { action: String ->
            AlarmManagerService().onReceive(app, shadowOf(alarms.getValue(action).operation).savedIntent)
            idle()
        }

        // daily save writes the open usage window, the reset opens a new one at the current level
        fire("EVENT_UPDATE_BATTERY")
        val usage = history().single()
        // Worked: the seeded start level 55 and the current 50 give a usage row from 55 to 50.
        assertEquals(listOf(0, 55, 50), listOf(usage.statusBattery, usage.powerStart, usage.powerStop))
        assertEquals(now - 3_600_000, usage.timeStart)
        fire("EVENT_RESET_DATA")
        assertEquals(50, Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0))
        // The reset restarts the window at or after this test's now.
        assertTrue(Pref.getLong("START_TME_USAGE", 0) >= now)

        fire("EVENT_RESTART_SERVICE")
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val messages = mutableListOf<String>()
        val listener = object {
            @Subscribe
            fun onMessage(event: MessageEvent) {
                messages += event.msg
            }
        }
        EventBus.getDefault().register(listener)
        // With the night-filter setting off, this first firing posts nothing. After the setting is
        // turned on, the second firing posts exactly one ACTION_TURN_ON.
        fire("EVENT_NIGHT_FILTER")
        Pref.putBoolean("SETTING_ENABLE_BLUENIGHT", true)
        fire("EVENT_NIGHT_FILTER")
        EventBus.getDefault().unregister(listener)
        assertEquals(listOf("ACTION_TURN_ON"), messages)
    }

    @Test
    fun appLockWatcher() {
        Pref.putListString(arrayListOf("com.example.locked"), "listapplock")
        Pref.putBoolean("IS_APPLOCK", true)
        // Grants the usage-stats app op so the service can read UsageStatsManager events.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // A foreground event 1 s old for the locked package is what the watcher is expected to
        // react to.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.locked")
                .setTimeStamp(System.currentTimeMillis() - 1000).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build()
        )
        start()
        idle(500)
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(AppLockActivity::class.java.name, lock.component!!.className)
        assertEquals("com.example.locked", lock.getStringExtra("INTENT_EXTRAS_NAMES"))
        // the same app in the foreground on the next ticks does not open it again
        idle(1000)
        // nextStartedActivity removes what it returns, so null here means there was no launch
        // after the first.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun alerts() {
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        Pref.putListString(arrayListOf("/sdcard/a.jpg"), "listimage")
        Pref.putBoolean("SETTING_BAOUATAI", true)
        Pref.putBoolean("is_full_alarm", true)
        Pref.putBoolean("SETTING_BAOTROM", true)
        start()
        // junk hint when the level reaches 34
        battery(34, BATTERY_STATUS_DISCHARGING)
        assertTrue(notifications.allNotifications.any { it.extras.getString("android.title") == "Junk cleaner" })
        assertEquals(2, Pref.getInt("randomFile", 0))

        // overcharge: more than 3 min at 100 % while charging
        send(Intent.ACTION_POWER_CONNECTED)
        battery(100, BATTERY_STATUS_CHARGING, plugged = 1)
        idle()
        // The level has only just reached 100 %, so 3 min have not yet passed.
        assertFalse(vibrator.isVibrating)
        // Backdating the time at 100 % by 4 min puts it past 3 min, so the next broadcast
        // vibrates.
        Pref.putLong("PINDAY_START", now - 4 * 60_000)
        battery(100, BATTERY_STATUS_CHARGING, plugged = 1)
        assertTrue(vibrator.isVibrating)

        // full-battery alarm once per arrival at the set level
        battery(80, BATTERY_STATUS_CHARGING, plugged = 1)
        assertNotNull(notifications.getNotification(686))
        // Cancelling and then sending the same level again shows that the alarm is not reposted
        // while the level stays put.
        app.getSystemService(NotificationManager::class.java).cancel(686)
        battery(80, BATTERY_STATUS_CHARGING, plugged = 1)
        assertNull(notifications.getNotification(686))

        // high temperature, once per 31 min
        Pref.putLong("TIME_COOLDOWN", 1)
        // 400 tenths is 40.0 °C, which the notification with id 4332 shows.
        battery(80, BATTERY_STATUS_CHARGING, plugged = 1, temperature = 400)
        assertEquals("40.0", shown(4332).text(R.id.tvNotyTemper))

        // anti-theft on unplug
        send(Intent.ACTION_POWER_DISCONNECTED)
        assertNotNull(notifications.getNotification(9876))
        // Unplugging with anti-theft on also opens the lock screen.
        assertEquals(AppLockActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun timePerPercent() {
        start()
        // timed between the first and the second one-point drop, stored as at least 177000 ms
        battery(50, BATTERY_STATUS_DISCHARGING)
        battery(49, BATTERY_STATUS_DISCHARGING)
        battery(48, BATTERY_STATUS_DISCHARGING)
        // The drops arrive with almost no time between them, so the floor value is what both keys
        // hold.
        assertEquals(177000L, Pref.getLong("TIMECURRENT", -1))
        assertEquals(177000L, Pref.getLong("TIME_MIN", -1))
        // a second later the counters restart from a new base; a two-point drop starts nothing
        val started = Pref.getLong("tie1s", -1)
        idle(1000)
        battery(46, BATTERY_STATUS_DISCHARGING)
        battery(44, BATTERY_STATUS_DISCHARGING)
        battery(43, BATTERY_STATUS_DISCHARGING)
        assertEquals(started, Pref.getLong("tie1s", -1))

        // charging: timed between the first and the second one-point rise
        battery(60, BATTERY_STATUS_CHARGING, plugged = 1)
        battery(61, BATTERY_STATUS_CHARGING, plugged = 1)
        // A real sleep of 120 ms between the second and third broadcasts makes the measured span
        // at least 120 ms. The 5000 upper bound leaves room for slow runs.
        Thread.sleep(120)
        battery(62, BATTERY_STATUS_CHARGING, plugged = 1)
        val perPercent = Pref.getLong("TONG_GIO_SACs", -1)
        assertTrue(perPercent in 120..5000)
        // The stored per-percent charge time equals the difference of the two rise timestamps,
        // with no floor applied.
        assertEquals(Pref.getLong("timsac2s", 0) - Pref.getLong("tiesac11s", 0), perPercent)
    }

    @Test
    fun sessionRules() {
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 40)
        Pref.putLong("START_TME_USAGE", now - 3_600_000)
        start()
        // level rose during the usage window, then dropped during the charge window: no rows
        battery(45, BATTERY_STATUS_CHARGING, plugged = 1)
        send(Intent.ACTION_POWER_CONNECTED)
        battery(44, BATTERY_STATUS_CHARGING, plugged = 1)
        send(Intent.ACTION_POWER_DISCONNECTED)
        assertTrue(history().isEmpty())

        // screen-off time of the usage window is summed on screen on
        send(Intent.ACTION_SCREEN_OFF)
        // Backdates the screen-off start by 10 min, so the screen-on event adds 600 000 ms plus
        // the few ms the test takes.
        Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", System.currentTimeMillis() - 600_000)
        send(Intent.ACTION_SCREEN_ON)
        assertTrue(Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0) in 600_000..605_000)

        // unplug after 5 min or more at 100 %: a full and an overload charge; the row keeps the
        // full-since time; the usage bounds narrow by the capacity tier
        send(Intent.ACTION_POWER_CONNECTED)
        battery(100, BATTERY_STATUS_CHARGING, plugged = 1)
        // Six minutes at 100 % meets the 5-minute rule, so unplugging counts both a full and an
        // overload charge.
        val full = now - 6 * 60_000
        Pref.putLong("PINDAY_START", full)
        battery(100, BATTERY_STATUS_CHARGING, plugged = 1)
        Pref.putLong("TIME_MAX", 3_000_000)
        Pref.putLong("TIME_MIN", 400_000)
        send(Intent.ACTION_POWER_DISCONNECTED)
        assertEquals(listOf(1, 1, 3), listOf("COUNT_CHAFULL", "COUNT_CHARGEOVERLOAD", "CHECK_NGAT_NOI").map { Pref.getInt(it, 0) })
        // The charge row's timeMax is the backdated full-since time.
        assertEquals(full, history().single { it.statusBattery == 1 }.timeMax)
        val mAh = FileUtilss.get1PercentBatteryCapacity(app) * 100
        // Expected steps by capacity in mAh. For example, 4000 mAh gives TIME_MAX 3 000 000 − 60
        // 000 = 2 940 000 and TIME_MIN 400 000 + 35 000 = 435 000.
        val (maxStep, minStep) = if (mAh >= 5000) 90_000 to 40_000 else if (mAh > 3800) 60_000 to 35_000 else 30_000 to 30_000
        assertEquals(3_000_000L - maxStep, Pref.getLong("TIME_MAX", 0))
        assertEquals(400_000L + minStep, Pref.getLong("TIME_MIN", 0))
    }

    @Test
    fun usageWindowOpenedWithScreenOnHasNoScreenOffTime() {
        start()
        battery(60, BATTERY_STATUS_DISCHARGING)
        // Lets the window span some time while the screen stays on, so a zero screen-off total is
        // a real result.
        Thread.sleep(200)
        send(Intent.ACTION_POWER_CONNECTED)
        assertEquals(0L, history().single { it.statusBattery == 0 }.timeScreenOff)
    }

    @Test
    fun dailySaveWithScreenOffCountsOngoingScreenOffSpan() {
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 55)
        Pref.putLong("START_TME_USAGE", now - 3_600_000)
        start()
        battery(50, BATTERY_STATUS_DISCHARGING)
        send(Intent.ACTION_SCREEN_OFF)
        Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", System.currentTimeMillis() - 600_000)
        // Calls the receiver directly with the daily-save action instead of waiting for a
        // scheduled alarm.
        AlarmManagerService().onReceive(app, Intent("EVENT_UPDATE_BATTERY"))
        idle()
        // The screen is still off at save time, so the backdated 10-min span is counted up to the
        // save.
        assertTrue(history().single().timeScreenOff in 600_000..605_000)
    }

    @Test
    fun chargeTimePerPercentMeasuredAgainAfterChargeTimedAtTop() {
        start()
        send(Intent.ACTION_POWER_CONNECTED)
        // Rises from 97 to 99 time the per-percent charge near the top.
        battery(97, BATTERY_STATUS_CHARGING, plugged = 1)
        battery(98, BATTERY_STATUS_CHARGING, plugged = 1)
        battery(99, BATTERY_STATUS_CHARGING, plugged = 1)
        send(Intent.ACTION_POWER_DISCONNECTED)
        // the next charge times 61 to 62 %
        send(Intent.ACTION_POWER_CONNECTED)
        battery(60, BATTERY_STATUS_CHARGING, plugged = 1)
        battery(61, BATTERY_STATUS_CHARGING, plugged = 1)
        Thread.sleep(120)
        battery(62, BATTERY_STATUS_CHARGING, plugged = 1)
        // A measured 61→62 span shows that the earlier charge timed near the top did not block a
        // new measurement.
        assertTrue(Pref.getLong("TONG_GIO_SACs", -1) in 120..5000)
    }
}
