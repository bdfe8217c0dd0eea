/*
 * Runs as a foreground Android service that watches battery, power and screen broadcasts. It keeps
 * charge and drain statistics in Pref, writes battery-level rows and charge or usage history rows
 * to AppDatabase, and keeps refreshing a custom battery notification. A main-thread tick started
 * in onStartCommand runs about every 480 ms: it checks the foreground app against the app-lock
 * list and re-posts the notification, while the receiver registered in onCreate does the
 * measuring. Plug-in and unplug each close one window (usage or charge) into a history row and
 * open the other, and screen-off and screen-on stamp and add up screen-off time for whichever
 * window is open. Battery broadcasts feed per-percent timers that store TIMECURRENT, TIME_MAX,
 * TIME_MIN and TONG_GIO_SACs, which tinhtoan and notifiBattery then turn into estimates. Daily
 * alarms carry action names that onEvent also matches, to save or restart the open window.
 */
package mrt.battery.health.services

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.activitys.AppLockActivity
import mrt.battery.health.activitys.Charging
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.broadcast.AlarmManagerService
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.daos.HistoryPinDao
import mrt.battery.health.db.daos.ItemPinLevelDao
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.extentions.notifyBatteryFull
import mrt.battery.health.extentions.notifyStorage
import mrt.battery.health.extentions.notifyTheftAlarm
import mrt.battery.health.extentions.getTimeUsageMax
import mrt.battery.health.extentions.getTimeUsageMin
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.EventSaveData
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ID_THONG_BAO_SAC_PIN
import mrt.battery.health.models.NOTIFICATION_BAOPINDAY
import mrt.battery.health.models.NOTIFICATION_HISTORY
import mrt.battery.health.models.NOTIFICATION_SACQUATAI
import mrt.battery.health.models.NOTIFICATION_TEMPER
import mrt.battery.health.models.NOTIFICATION_THONGTINPIN
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister
import mrt.battery.health.models.ensureBackgroundThread

import org.greenrobot.eventbus.Subscribe

class MyService : Service() {

     /**
      * Elapsed milliseconds shown after the status text in the notification. The tick adds 490 per
      * pass, plug and unplug set it to 0, and screen-on sets it from the open window's real start
      * stamp.
      */
     var totalTime : Long = 0

    /**
     * Charge-rate timer state for tinhthoigiansac, cleared by runnable. The dem_sac counters gate
     * one-time stamps, and the pin_saclv fields hold the levels read at each step.
     */
    var time_sac0 : Long = 0
    var time_sac1 : Long = 0
    var time_sac2 : Long = 0
    var TONG_GIO_SAC : Long = 0
    var dem_sac1 : Int =0
    var dem_sac2 : Int =0
    var dem_sac3 : Int =0
    var pin_saclv1 : Int =0
    var pin_saclv2 : Int =0
    var pin_saclv3 : Int =0
    var pin_saclv4 : Int =0
    var TIMECURRENT : Long = 0
    /**
     * Drain timer state for capNhatGioSuDung, cleared by runnableThoigianpin. Counters at 0 mean
     * the next battery broadcast starts a fresh measurement.
     */
    var pinlv1 : Int =0
    var pinlv2 : Int =0
    var pinlv3 : Int =0
    var pinlv4 : Int =0
    var dem : Int =0
    var dem1 : Int =0
    var dem2 : Int =0
    /**
     * Whole minutes since TIME_COOLDOWN; the temperature check runs only once this exceeds 30.
     */
    var diffcool : Long =0

    /**
     * Whole minutes the battery has sat at 100% while charging. tinhgiosacquatai sets it, and
     * tinhsolansacpin reads it at unplug.
     */
    var thoigiansacquatai : Long = 0

    var time1 : Long = 0
    var time2 : Long = 0
    /**
     * Degrees from the last broadcast (raw tenths × 0.1). It may hold a Fahrenheit value after
     * conversion, so thresholds use tempe instead.
     */
    var temperatures : Double =0.0
    var mNotification: Notification? = null
    /**
     * Formatted temperature text for the notification. It stays empty until the first battery
     * broadcast reaches canhbaopinday.
     */
    var nhietdo: String =""
    var notificationManager: NotificationManager? = null
    /**
     * Raw BatteryManager temperature extra in tenths of a degree Celsius. It is used for the 350
     * threshold and for the row written by updatePinInfo.
     */
    var tempe : Int =0

    /**
     * Holds the tick currently posted on handler, so a later onStartCommand or onDestroy can
     * remove it.
     */
    private var updateRunnable: Runnable? = null
    /**
     * Handler() with no looper binds to the thread that builds the service, which is the main
     * thread. The one-second timer resets therefore run on the same thread as the receiver.
     */
    var mHandler: Handler = Handler()
    private val handler = Handler(Looper.getMainLooper())




    /**
     * Battery percent from the latest broadcast. Before the first broadcast it is 0, and the
     * record, alert and notification methods all read it.
     */
    var mCurrentPower = 0
    /**
     * Starts at -1, so the first battery broadcast always differs from it and logs a level row.
     */
    private var previousBatteryLevel = -1
    var db: AppDatabase? = null
    var pinInfoDao: ItemPinLevelDao? = null
    var historyPin: HistoryPinDao? = null

    /**
     * Set in onCreate and onStartCommand; checkBaoTrom starts its activity through it.
     */
    var mContext: Context? = null


    /**
     * Raw extras from the last battery broadcast. The timers recompute the percent from level and
     * scale on their own.
     */
    var level : Int =0
    var scale : Int =0
    var plugged : Int =0
    /**
     * Used-RAM percent. It is refreshed only when updatePinInfo runs and is shown cut to five
     * characters in the notification.
     */
    var percentRam : Double = 0.0
    var totalRAM : Long = 0
    var availableRAM : Long = 0

    /**
     * Foreground package seen on an earlier tick. The lock screen opens only when the top package
     * differs from it, and screen-off clears it.
     */
    var oldPackage: String = ""
    var newPackage: String = ""
    var TAG = "devtag123"

    @SuppressLint("UnsafeBroadcastReceiverDetector")
    override fun onCreate() {
        // Pref is initialised first because notifiBattery and the receiver read it. notifiBattery
        // runs before the receiver is registered, so the service enters the foreground showing the
        // fields' default values.
        super.onCreate()
        Pref.init(applicationContext)

        // Pairs with unregister(this) in onDestroy; the @Subscribe method onEvent receives
        // EventSaveData messages.
        register(this)
        notifiBattery()

        db = AppDatabase.getInstance(this)
        historyPin = db!!.historyPinDao()
        pinInfoDao = db!!.pinInfoDao()

        mContext = this

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Each initRestartService call overwrites the filter's priority, so the receiver is
        // registered with the last value set, 100010. The alarms themselves target
        // AlarmManagerService, not this receiver.
        initRestartService(filter)
        initRestartService1(filter)
        initRestartService2(filter)
        initRestartService3(filter)

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and the statistics start without waiting for a change.
        registerReceiver(broadcastReceiver, filter)

    }




    /**
     * Starts or restarts the main-thread tick that runs the app-lock check and re-posts the
     * notification. A failure in checkData is caught and printed, so the notification still
     * updates on that pass.
     */
    @SuppressLint("SdCardPath")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mContext = this
        val updateRunnable = object : Runnable {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun run() {
                try {
                    checkData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                notifiBattery()

                // Between plug and screen events, the notification's elapsed time is built only
                // from these per-tick additions.
                totalTime += 490

                handler.postDelayed(this, 480L)
            }
        }

        // Any tick left from an earlier start is removed first. Without this, each onStartCommand
        // would add another loop running in parallel.
        this.updateRunnable?.let { handler.removeCallbacks(it) }
         updateRunnable.also { this.updateRunnable = it }
        handler.post(updateRunnable) //gọi ngay lập tức

        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent, which this method does not read.
        return Service.START_STICKY
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick and the listeners set up in onCreate. The repeating alarms set there stay
        // scheduled.
        updateRunnable?.let { handler.removeCallbacks(it) }
        unregisterReceiver(broadcastReceiver)
        unregister(this)
    }


    /**
     * Messages other than the two names are ignored. Both names match the actions of the daily
     * alarms set in onCreate for 23:58:40 and 00:01:00 local time.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @Subscribe
    fun onEvent(event: EventSaveData) {


        when (event.msg) {
            "EVENT_UPDATE_BATTERY" -> {
                saveDataEndDate()
            }

            "EVENT_RESET_DATA" -> {
                resetData()
            }
        }
    }



    /**
     * Writes a history row for the window that is still open, without closing it. The start level
     * and start time stay in Pref, so the same window keeps running after the save.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun saveDataEndDate() {
        val timeCheck = Date().time
        // Charge branch. While the full-since stamp is still unset, time since a stored screen-off
        // mark is added to the charging total, but only when the screen is flagged off and a mark
        // is set. The mark itself is kept.
        if (Pref.getInt("IS_CHARGED", 0) == 1) { //update data - lúc sạc

            if (Pref.getLong("PINDAY_START", 0) == 0L) {       //dang sac
                if (Pref.getInt("checkScreenOn", 1) == 0) {
                    val e: Long = Pref.getLong("START_TI_SCREEN_OFF_CHARGING", 0L)
                    val g = 0L
                    if (e != g) {
                        val aa: Long = Pref.getLong("TOTAL_TIME_SCFF_CHARGING", 0L)
                        val b = aa + (Date().time - Pref.getLong("START_TI_SCREEN_OFF_CHARGING", 0L))
                        Pref.putLong("TOTAL_TIME_SCFF_CHARGING", b)
                    }
                }
            }

            // store data sạc pin
            insertLichSuSacPin(Pref.getInt("START_RGE", 0),mCurrentPower,
                Pref.getLong("START_TIMARGE", 0L),
                timeCheck,
                Pref.getLong("PINDAY_START",0L),
                Pref.getLong("TONG_GIO_SACs",0L),
                Pref.getLong("TOTAL_TIME_SCFF_CHARGING",0L)
            )

        } else {   //update data - lúc xả

            // Discharge branch. With the screen flagged off and a screen-off mark set, the time
            // since that mark is added to TO_GIAN_MAN_HIIEN_SU_DUNG before the row is written. The
            // mark itself is kept.
            if (Pref.getInt("checkScreenOn", 1) == 0) {
                val bb = 0L
                val a: Long = Pref.getLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L)
                if (a != bb) {
                    val aa: Long = Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", bb)
                    val b = aa + (Date().time - Pref.getLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L))
                    Pref.putLong("TO_GIAN_MAN_HIIEN_SU_DUNG", b)
                }
            }

            // When TIME_MAX or TIME_MIN has never been stored, getTimeUsageMax and getTimeUsageMin
            // supply the values for the row.
            insertSuDungPin(
                Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN",0),
                mCurrentPower,
                Pref.getLong("START_TME_USAGE", 0L),
                timeCheck ,
                Pref.getLong("TIME_MAX",getTimeUsageMax(this)),
                Pref.getLong("TIME_MIN",getTimeUsageMin(this)),
                Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L),
                )


        }

    }

    /**
     * Starts a fresh window at the current level and time. It zeroes the screen-off total and
     * stamps a new screen-off mark only if the screen is off now. It writes no row; the save alarm
     * at 23:58:40 comes before this reset at 00:01:00.
     */
    private fun resetData() {
        val timeCheck = Date().time
        if (Pref.getInt("IS_CHARGED", 0) == 1) { //reset luc sac
            Pref.putInt("START_RGE", mCurrentPower) //lúc reset data
            Pref.putLong("START_TIMARGE", timeCheck)
            if (Pref.getInt("checkScreenOn", 1) == 0) {
                Pref.putLong("START_TI_SCREEN_OFF_CHARGING", timeCheck)
            } else {
                Pref.putLong("START_TI_SCREEN_OFF_CHARGING", 0L)
            }
            Pref.putLong("TOTAL_TIME_SCFF_CHARGING", 0L) //lúc reset data
            // If the battery is at 100% while plugged in, the full-since stamp restarts now. Below
            // 100 the existing stamp is kept.
            if (mCurrentPower == 100) Pref.putLong("PINDAY_START", timeCheck)
        } else { //reset luc xả

            Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", mCurrentPower) //lúc reset data
            Pref.putLong("START_TME_USAGE", timeCheck)

            if (Pref.getInt("checkScreenOn", 1) == 0) {
                Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", timeCheck)
            } else {
                Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L)
            }
            Pref.putLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L)
        }
    }

    /**
     * Logs one level row per call with the percent, the raw temperature in tenths, the used-RAM
     * percent and the given time. If reading memory throws, percentRam keeps its previous value.
     */
    private fun updatePinInfo(timeCheck: Long) {
        try {
            availableRAM = FileUtilss.getAvailMemory(applicationContext)
            totalRAM=  FileUtilss.getTotalMemory(applicationContext)
            // Example: a total of 8,000 units with 2,000 available gives 6,000 / 8,000 × 100 =
            // 75.0.
            percentRam = ((totalRAM - availableRAM).toDouble() / totalRAM.toDouble()) * 100
        } catch (_: Exception) {
        }

        // The row is made here, so it holds this moment's values and not those of a later broadcast.
        val row = ItemPinLevel(0, mCurrentPower, tempe, percentRam.toInt(), timeCheck)
        ensureBackgroundThread {
            pinInfoDao!!.insertPinInfo(row)
        }
    }

    /**
     * Writes a charge history row with 1 as the second field, where insertSuDungPin writes 0. The
     * callers pass PINDAY_START and TONG_GIO_SACs into the slots named timeMax and timeMin.
     */
    private fun insertLichSuSacPin(powerStart: Int,
                                   powerStop: Int,
                                   timeStart: Long,
                                   timeStop: Long,
                                   timeMax: Long,
                                   timeMin: Long,
                                   timeScreenOff: Long) {
        ensureBackgroundThread {
            historyPin!!.insertItemHistoryPin(HistoryPin(0, 1,
                powerStart,
                powerStop,
                timeStart,
                timeStop,
                timeMax,
                timeMin,
                timeScreenOff, 0))
        }
    }


    /**
     * Result holder for getLauncherTopApp: the last package seen moving to the foreground and that
     * event's timestamp.
     */
    class PackageLock {
        var iTimestamp: Long = 0
        var sPackage: String? = null
    }
    /**
     * Handles the five actions registered in onCreate. Battery broadcasts refresh the values and
     * run the timers and alerts. Plug events close one window into a row and open the other.
     * Screen events stamp and add up screen-off time for the open window.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                level = intent.getIntExtra("level", 0) //Lấy tham số mức năng lượng pin
                scale = intent.getIntExtra("scale", 100) //Lấy tham số thang năng lượng mới
                temperatures =
                    ((intent.getIntExtra("temperature", 0)) * 0.1)
                tempe =  intent.getIntExtra("temperature", 0)
                plugged = intent.getIntExtra("plugged", 0) //Lấy tham số state sạc pin

                //create instance battery status
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)

                // Integer percent: level 57 on scale 100 gives 57, and level 2850 on scale 3000
                // gives 95.
                mCurrentPower = level * 100 / scale
                Pref.putInt("MUCPIIENTAIs", mCurrentPower)

                // Seeds the usage window when no start level is stored. A stored 0 counts as
                // unset, so a window that began at 0% is seeded again.
                if (Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0) == 0) {
                    Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN",mCurrentPower)
                    Pref.putLong("START_TME_USAGE",Date().time)
                    Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", if (Pref.getInt("checkScreenOn", 1) == 0) Date().time else 0L)
                }

                val time =  Date().time

                    // Level rows and the junk-cleaner check run only when the percent changes, so
                    // repeated broadcasts at one level log nothing.
                    if (mCurrentPower != previousBatteryLevel) {
                        updatePinInfo(time)
                        previousBatteryLevel = mCurrentPower

                        // At 34% or 79%, a notification names one non-empty file category picked
                        // at random. Nothing is shown when every list is empty, because getNumber
                        // then returns 0.
                        if (mCurrentPower == 34 || mCurrentPower == 79) {
                            val randomNumber = getNumber()
                            if (randomNumber !=0) {
                                notifyStorage(this@MyService, AppLications.getInstance().getString(R.string.txt_junkcleaner),getStringName(randomNumber))
                                Pref.putInt("randomFile", randomNumber)
                            }
                        }

                    }



                // TIME_COOLDOWN defaults to 1, so the first run sees a huge gap and checks the
                // temperature at once. Later checks wait until diffcool reaches 31 whole minutes.
                val timenow = Date().time
                val percent = timenow - Pref.getLong("TIME_COOLDOWN", 1)
                diffcool = percent / 60000
                if (diffcool > 30) {

                    if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                        nhietdo = DecimalFormat("0.0").format(temperatures)
                        // The threshold is the raw value in tenths, so 350 means 35.0 °C whatever
                        // unit is displayed.
                        if (tempe > 350) {
                            notifyTemperature(nhietdo)
                        } else {
                            notificationManager!!.cancel(NOTIFICATION_TEMPER)
                        }
                    } else {
                        // Converts in place: 36.5 becomes 36.5 × 9 / 5 + 32 = 97.7.
                        temperatures = temperatures * 9 / 5 + 32
                        nhietdo = DecimalFormat("0.0").format(temperatures)
                        if (tempe > 350) {
                            notifyTemperature(nhietdo)
                        } else {
                            notificationManager!!.cancel(NOTIFICATION_TEMPER)
                        }
                    }

                    Pref.putLong("TIME_COOLDOWN", timenow)
                }


                // The alert and the status timers see this broadcast's percent. tinhtoan runs
                // last, so its texts use any TIME_MAX, TIME_MIN or TONG_GIO_SACs the timers have
                // just stored.
                canhbaopinday(status)
                setStatus(status)
                if (Pref.getInt("IS_CHARGED", 0) == 1) {
                    tinhgiosacquatai()
                }
                tinhtoan()


            } else if (Intent.ACTION_POWER_DISCONNECTED == intent.action) { //rút sạc
                // Unplug closes the charge window into a row and opens a usage window at this
                // level and time. Clearing IS_CHARGED switches the tick's notification to the
                // usage layout.
                totalTime = 0

                Pref.putInt("IS_CHARGED", 0)

                val timeCheck = Date().time
                updatePinInfo(timeCheck)
                // tinhsolansacpin reads thoigiansacquatai as it was left by the last battery
                // broadcast while charging.
                tinhsolansacpin()
                checkBaoTrom()

                //bat dau sac pin=0 va cam sac - bat dau luc lv<100
                if (Pref.getLong("PINDAY_START", 0) == 0L
                        && Pref.getLong("START_TI_SCREEN_OFF_CHARGING", 0L) != 0L) {
                    // If the battery never reached full in this charge and a screen-off mark is
                    // set, the span since that mark joins the charge's screen-off total before the
                    // row is written.
                    Pref.putLong(
                        "TOTAL_TIME_SCFF_CHARGING",
                        Pref.getLong("TOTAL_TIME_SCFF_CHARGING", 0L)
                                + (timeCheck - Pref.getLong("START_TI_SCREEN_OFF_CHARGING", 0L))
                    )
                }

                // Opens the usage window at the unplug level and time.
                Pref.putInt(
                    "BAT_AU_PHAN_TRAM_SU_DUNG_PIN",
                    mCurrentPower
                )

                Pref.putLong(
                    "START_TME_USAGE",
                    timeCheck
                )

                Pref.putLong(
                    "STOP_TIME_CHGE", timeCheck
                )
                Pref.putInt("STOP_CHARGE", mCurrentPower)
                // plugged holds the value from the latest battery broadcast.
                plugins(plugged)

                //xóa notify
                try {
                    notificationManager!!.cancel(NOTIFICATION_SACQUATAI)
                    notificationManager!!.cancel(ID_THONG_BAO_SAC_PIN)
                    notificationManager!!.cancel(NOTIFICATION_BAOPINDAY)
                } catch (e2: java.lang.Exception) {
                    e2.printStackTrace()
                }
                // Re-arms tinhgiosacquatai, so the next time the battery reaches 100% while
                // charging it stamps a new PINDAY_START.
                Pref.putBoolean("CHI_PUT_1_HOI_GIAN", true)

                // A row is written only if the level did not fall during the charge. For example,
                // START_RGE 40 with an unplug at 38 writes none.
                if (mCurrentPower >= Pref.getInt("START_RGE",
                        0
                    )
                ) {
                    insertLichSuSacPin(
                        Pref.getInt("START_RGE", 0),
                        mCurrentPower,
                        Pref.getLong("START_TIMARGE", 0L),
                        timeCheck,
                        Pref.getLong("PINDAY_START", 0L),
                        Pref.getLong("TONG_GIO_SACs", 0L),
                        Pref.getLong("TOTAL_TIME_SCFF_CHARGING", 0L)
                    )
                }
                // If the screen is already off at unplug, the usage window's screen-off mark
                // starts now.
                if (Pref.getInt("checkScreenOn", 1) == 0) {
                    Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", Date().time)
                }
                // The usage bounds are shifted according to the capacity bands in
                // resetTimeUsageMax and resetTimeUsageMin.
                Pref.putLong("TIME_MAX", resetTimeUsageMax())
                Pref.putLong("TIME_MIN", resetTimeUsageMin())

                // The charge duration is STOP_TIME_CHGE minus START_TIMARGE in ms: plugging in at
                // 10:00:00 and unplugging at 11:30:00 gives 5,400,000.
                notifiLichsuSacPin(
                    Pref.getInt("START_RGE", 0),
                    mCurrentPower,
                    Pref.getLong("STOP_TIME_CHGE", 0L) - Pref.getLong("START_TIMARGE", 0L)
                )
            } else if (Intent.ACTION_POWER_CONNECTED == intent.action) {
                // Plug-in closes the usage window into a row and opens a charge window at this
                // level and time.
                totalTime = 0
                // A new charge starts the per-percent charge timing afresh.
                runnable.run()

                Pref.putInt("IS_CHARGED", 1)

                val timeCheck = Date().time
                updatePinInfo(timeCheck)
                // End of the usage window, read by the last-charge charts and app lists.
                Pref.putLong("STOP_TME_USAGE", timeCheck)
                // Both charge bounds start from the last stored per-percent charge time, or 130000
                // ms when none is stored.
                Pref.putLong("TONG_GIO_SAC_MIN", Pref.getLong("TONG_GIO_SACs", 130000L))
                Pref.putLong("TONG_GIO_SAC_MAX", Pref.getLong("TONG_GIO_SACs", 130000L))
                // COUNT_CENORMAL counts every plug-in broadcast.
                Pref.putInt("COUNT_CENORMAL", Pref.getInt(("COUNT_CENORMAL"), 0) + 1)

                Pref.putLong("START_TIMARGE", timeCheck)
                Pref.putInt("START_RGE", mCurrentPower)

                if (Pref.getInt("checkScreenOn", 1) == 0) {
                    Pref.putLong("START_TI_SCREEN_OFF_CHARGING", timeCheck)    //thoi gian bat dau cam sac khi man tat
                } else {
                    Pref.putLong("START_TI_SCREEN_OFF_CHARGING", 0L)
                }

                // The usage window's screen-off span is closed here whenever a mark is set.
                // Screen-on and plug-in reset the mark to 0, so a nonzero mark means a stretch is
                // still open.
                if (Pref.getLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L) != 0L) {
                    Pref.putLong("TO_GIAN_MAN_HIIEN_SU_DUNG", Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L) + (timeCheck - Pref.getLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L)))
                }

                // A usage row is written only if the level did not rise. For example, a start of
                // 80 and a plug-in at 55 writes a row from 80 to 55.
                if (mCurrentPower <= Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN",
                        0
                    )
                ) {
                    insertSuDungPin(Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN",
                        0
                    ),
                        mCurrentPower,
                        Pref.getLong("START_TME_USAGE",
                            0L
                        ),
                        timeCheck,
                        Pref.getLong("TIME_MAX", 0L),
                        Pref.getLong("TIME_MIN", 0L),
                        Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L),
                    )
                }

                // These are cleared only after the row above has read them. PINDAY_START goes back
                // to 0, which the screen handlers read as "not yet full in this charge".
                Pref.putLong("TOTAL_TIME_SCFF_CHARGING", 0L)
                Pref.putLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L)
                Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L)
                Pref.putLong("PINDAY_START", 0L)

            } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                // Clearing oldPackage means that after the screen comes back, the first foreground
                // app is checked against the lock list even if it is the app left on top.
                oldPackage = ""
                Pref.putInt("checkScreenOn", 0)
                // Only the open window's mark is stamped: the charging mark while plugged in,
                // otherwise the usage mark.
                if (Pref.getInt("IS_CHARGED", 0) == 1) {
                    Pref.putLong("START_TI_SCREEN_OFF_CHARGING", Date().time) //gio bat dau khi tắt mh lúc sạc
                } else {
                    Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", Date().time) //gio bat dau khi tắt mh lúc xả
                }
            } else if (Intent.ACTION_SCREEN_ON == intent.action) {
                // On screen-on, totalTime jumps to the real elapsed time of the open window.
                Pref.putInt("checkScreenOn", 1)
                if (Pref.getInt("IS_CHARGED", 0) == 1) {
                    totalTime = Date().time - Pref.getLong("START_TIMARGE", 0L)
                    // While charging, screen-off time is added only before the battery reaches
                    // full. Once PINDAY_START is set, the charging mark is left as it is.
                    if (Pref.getLong("PINDAY_START", 0) == 0L) {
                        if (Pref.getLong("START_TI_SCREEN_OFF_CHARGING", 0L) != 0L) {
                            Pref.putLong("TOTAL_TIME_SCFF_CHARGING", Pref.getLong("TOTAL_TIME_SCFF_CHARGING", 0L) + (Date().time - Pref.getLong("START_TI_SCREEN_OFF_CHARGING", 0L)))
                        }
                        Pref.putLong("START_TI_SCREEN_OFF_CHARGING", 0L)
                    }
                } else {
                    totalTime = Date().time - Pref.getLong("START_TME_USAGE", 0L)
                    Pref.putLong("TO_GIAN_MAN_HIIEN_SU_DUNG", Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L) + (Date().time - Pref.getLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L)))
                    Pref.putLong("START_TE_SCREEN_OFF_DIS_CHARGING", 0L)
                }

            }
        }
    }

    /**
     * Only category 1 has its own text; numbers 2 to 9 share the second string.
     */
    private fun getStringName(number: Int): String {
        return if (number == 1)
            AppLications.getInstance().getString(R.string.txt_taptintrunglap)
        else
            AppLications.getInstance().getString(R.string.txt_giaiphongbonho)

    }




    /**
     * Builds the list of categories whose stored Pref list is non-empty and returns one at random,
     * or 0 when none is. Example: if only listimage and listaudio hold items, it returns 2 or 4
     * with even odds.
     */
    private fun getNumber(): Int{
        //number :,1: tập tin trùng lặp,2: ảnh,3: video,4: âm thanh,5 tập tin khác,6: tập tin ko sử dụng,7: ảnh,8: video,9: âm thanh
        val listNumber = ArrayList<Int>()
        if(Pref.getList("listdupfile").size > 0){
            listNumber.add(1)
        }

        if(Pref.getList("listimage").size > 0){
            listNumber.add(2)
        }

        if(Pref.getList("listvideo").size > 0){
            listNumber.add(3)
        }

        if(Pref.getList("listaudio").size > 0){
            listNumber.add(4)
        }

        if(Pref.getList("listother").size > 0){
            listNumber.add(5)
        }

        if(Pref.getList("lisunused").size > 0){
            listNumber.add(6)
        }

        if(Pref.getList("lisunusedimage").size > 0){
            listNumber.add(7)
        }
        if(Pref.getList("lisunusedvideo").size > 0){
            listNumber.add(8)
        }

        if(Pref.getList("lisunusedaudio").size > 0){
            listNumber.add(9)
        }
        val random = getRandomElement(listNumber)
        if (random != null) {
            return random

        } else return 0
    }

    /**
     * randomOrNull gives null for an empty list and a uniform pick otherwise.
     */
    private fun <T> getRandomElement(list: List<T>): T? {
        return list.randomOrNull()
    }

    private
    /**
     * Writes a usage history row with 0 as the second field. It gets the DAO through
     * AppDatabase.getInstance rather than the historyPin field.
     */
    fun insertSuDungPin(powerStart: Int,
                        powerStop: Int,
                        timeStart: Long,
                        timeStop: Long,
                        timeMax: Long,
                        timeMin: Long,
                        timeScreenOff: Long) {
        val dao = AppDatabase.getInstance(this).historyPinDao()

        ensureBackgroundThread {
            dao.insertItemHistoryPin(HistoryPin(
                0, 0,
                powerStart,
                powerStop,
                timeStart,
                timeStop,
                timeMax,
                timeMin,
                timeScreenOff, 0))
        }
    }

    /**
     * Measures one percent of drain. The first call notes the start level, the first one-percent
     * drop stamps time1, and the next one-percent drop stamps time2. Timing from a drop makes the
     * span cover one whole percent. Example: start at 80, drop to 79 at time t and to 78 at t +
     * 240000 ms, which stores TIMECURRENT 240000. A span of 150000 would be raised to 177000.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun capNhatGioSuDung() {
        dem++
        if (dem == 1) {
            pinlv1 = level * 100 / scale
        }
        pinlv2 = level * 100 / scale
        if (pinlv1 - pinlv2 == 1) {
            dem1++
            if (dem1 == 1) {

                pinlv3 = level * 100 / scale
                time1 = Date().time
                Pref.putLong("tie1s", time1)

            }
        }
        pinlv4 = level * 100 / scale
        if (pinlv3 - pinlv4 == 1) {
            dem2++
            if (dem2 == 1) {  //chi xuat ket qua lan 1

                time2 = Date().time
                Pref.putLong("tim2s", time2)

                TIMECURRENT = Pref.getLong("tim2s", 0L) - Pref.getLong("tie1s", 0L)


                if (TIMECURRENT < 177000) {
                    Pref.putLong("TIMECURRENT", 177000)
                } else {
                    Pref.putLong("TIMECURRENT", TIMECURRENT)
                }



                // TIME_MAX takes the new value only if it exceeds the stored value and stays under
                // the capacity-band limit from checkTimeMax. TIME_MIN takes any smaller value.
                if (Pref.getLong("TIMECURRENT",3020000) > Pref.getLong("TIME_MAX",getTimeUsageMax(this)) && Pref.getLong("TIMECURRENT",3020000) < checkTimeMax()) {
                    Pref.putLong("TIME_MAX",Pref.getLong("TIMECURRENT",3020000))

                }
                if (Pref.getLong("TIMECURRENT",3020000) < Pref.getLong("TIME_MIN",getTimeUsageMin(this))) {
                    Pref.putLong("TIME_MIN",Pref.getLong("TIMECURRENT",3020000))
                }

                // runnableThoigianpin clears the counters one second later, so the next broadcast
                // starts a new measurement. Until then dem2 is past 1, which blocks a second
                // result.
                mHandler.postDelayed(runnableThoigianpin, 1000)
            }
        }
    }

    /**
     * Charging counterpart of capNhatGioSuDung. The first call notes the level, the first
     * one-percent rise stamps tiesac11s, and the next one-percent rise stamps timsac2s, giving the
     * time taken to charge one whole percent.
     */
    private fun tinhthoigiansac() {
        dem_sac1++
        if (dem_sac1 == 1) {
            pin_saclv1 = level * 100 / scale

            time_sac0 = Date().time
            Pref.putLong("tiesa01s", Date().time)
        }
        pin_saclv2 = level * 100 / scale
        if (pin_saclv2 - pin_saclv1 == 1) {
            dem_sac2++
            if (dem_sac2 == 1) {
                pin_saclv3 = level * 100 / scale

                time_sac1 = Date().time
                Pref.putLong("tiesac11s", Date().time)
            }
        }
        pin_saclv4 = level * 100 / scale
        if (pin_saclv4 - pin_saclv3 == 1) {
            dem_sac3++
            if (dem_sac3 == 1) {


                time_sac2 = Date().time
                Pref.putLong("timsac2s", Date().time)

                TONG_GIO_SAC = time_sac2 - time_sac1

                // Readings from 98% and up are not stored. The counter reset is scheduled in
                // either case.
                if (mCurrentPower < 98) { //bỏ pin 98-100
                    Pref.putLong(
                        "TONG_GIO_SACs",
                        Pref.getLong(("timsac2s"), 0L) - Pref.getLong(("tiesac11s"), 0L)
                    )

                    // The stored TONG_GIO_SAC_MIN is replaced when it is below the new reading,
                    // and TONG_GIO_SAC_MAX when it is above.
                    if (Pref.getLong("TONG_GIO_SAC_MIN", 130000L) < Pref.getLong("TONG_GIO_SACs", 130000L)) {
                        Pref.putLong("TONG_GIO_SAC_MIN", Pref.getLong("TONG_GIO_SACs", 130000L))
                    }

                    if (Pref.getLong("TONG_GIO_SACs", 130000L) > Pref.getLong("TONG_GIO_SAC_MAX", 140000L)) {
                        Pref.putLong("TONG_GIO_SAC_MAX", Pref.getLong("TONG_GIO_SACs", 130000L))
                    }
                }
                mHandler.postDelayed(runnable, 1000)

            }
        }
    }

    /**
     * Milliseconds left to 100% at the last per-percent charge time: 85% with 130000 gives 15 ×
     * 130000 = 1,950,000, which is 32.5 min.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun tinhGioSacPinFull(): Long {
        return (100 - mCurrentPower) * (Pref.getLong("TONG_GIO_SACs", 130000L))
    }

    /**
     * Milliseconds left to 80%: 60% with 130000 gives 2,600,000. notifiBattery calls it only below
     * 80%, so the factor stays positive there.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun tinhGioSacPin80(): Long {
        return (80 - mCurrentPower) * (Pref.getLong("TONG_GIO_SACs", 130000L))
    }

    /**
     * Runs on each battery broadcast while IS_CHARGED is 1. The first 100% reading after the flag
     * is re-armed stamps PINDAY_START, and thoigiansacquatai becomes the whole minutes since that
     * stamp. Past 3 minutes, the full-alarm ringtone plays if SETTING_BAOUATAI is on. Any reading
     * below 100 re-arms the flag.
     */
    private fun tinhgiosacquatai() {
        if (mCurrentPower == 100) {
            if (Pref.getBoolean("CHI_PUT_1_HOI_GIAN", true)) {
                Pref.putBoolean("CHI_PUT_1_HOI_GIAN", false)
                Pref.putLong("PINDAY_START", Date().time)
            }
            thoigiansacquatai = (Date().time - Pref.getLong("PINDAY_START", 0L)) / 60000
            if (thoigiansacquatai > 3) //3phut
            {
                if (Pref.getBoolean("SETTING_BAOUATAI", false)) {
                    AppLications.getInstance().playRingtone(Pref.getString("PATH_FULL_ALARM",""),true,false)
                }
            }
        } else {
            Pref.putBoolean("CHI_PUT_1_HOI_GIAN", true)
        }
    }

    /**
     * Stores a charger label from the plugged extra of the latest battery broadcast; values other
     * than 1, 2 and 3 store None.
     */
    fun plugins(plug: Int) {
        when (plug) {
            1 -> {
                Pref.putString("CHARGE_STATUS", "AC")
            }

            2 -> {
                Pref.putString("CHARGE_STATUS", "USB")
            }

            3 -> {
                Pref.putString("CHARGE_STATUS", "Wireless")
            }
            else -> {
                Pref.putString("CHARGE_STATUS", "None")
            }
        }
    }

    /**
     * Each status routes the broadcast to the charge timer or the drain timer. The id cancelled on
     * charging is the foreground notification, which the next tick posts again.
     */
    fun setStatus(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                tinhthoigiansac()
                notificationManager!!.cancel(NOTIFICATION_THONGTINPIN)
            }

            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                capNhatGioSuDung()
            }

            BatteryManager.BATTERY_STATUS_FULL -> {
                capNhatGioSuDung()

            }

            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {

                capNhatGioSuDung()
                tinhGioSudung()
            }

            BatteryManager.BATTERY_STATUS_UNKNOWN -> {

                capNhatGioSuDung()
            }
        }
    }

    /**
     * Estimated milliseconds of use left: percent × the last per-percent drain time, with 452000
     * when none is stored. At 50% that gives 22,600,000 ms, about 6.3 h.
     */
    private fun tinhGioSudung(): Long {
        return mCurrentPower   * (Pref.getLong("TIMECURRENT", 452000L))
    }

    /**
     * Resets the drain timer. removeCallbacks also drops any other pending post of it, so
     * overlapping schedules end in one reset.
     */
    var runnableThoigianpin: Runnable = object : Runnable {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun run() {
            dem = 0
            dem1 = 0
            dem2 = 0
            pinlv1 = 0
            pinlv2 = 0
            pinlv3 = 0
            pinlv4 = 0

            mHandler.removeCallbacks(this)
        }
    }

    /**
     * Resets the charge timer. It runs directly on plug-in and is posted one second after each
     * charge result.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            dem_sac1 = 0
            dem_sac3 = 0
            dem_sac2 = 0
            time_sac1 = 0
            time_sac2 = 0

            pin_saclv1 = 0
            pin_saclv2 = 0
            pin_saclv3 = 0
            pin_saclv4 = 0
            mHandler.removeCallbacks(this)
        }
    }

    var dateformat = SimpleDateFormat("HH:mm:ss")

    /**
     * Refreshes the temperature text and raises the charge-level alert. The alert needs
     * is_full_alarm on and the percent equal to SETTING_BAT_LV (80 by default). It sounds only
     * when status is 2, BatteryManager.BATTERY_STATUS_CHARGING, but reaching the level clears the
     * one-shot flag whatever the status. Any other percent sets the flag again.
     */
    private fun canhbaopinday(check: Int) {

        if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
            nhietdo = DecimalFormat("0.0").format(temperatures)
        } else {
            // From the raw reading: the 31-min block above may have converted temperatures already.
            temperatures = tempe * 0.1 * 9 / 5 + 32
            nhietdo = DecimalFormat("0.0").format(temperatures)
        }


        if(mCurrentPower == Pref.getInt("SETTING_BAT_LV", 80)){
            if(Pref.getBoolean("is_full_alarm",false)){
                if(Pref.getBoolean("CHIBAOPDAY1Lans", true)){
                    Pref.putBoolean("CHIBAOPDAY1Lans", false)
                    if (check == 2) {
                        AppLications.getInstance().playRingtone(Pref.getString("PATH_FULL_ALARM",""),true,false)
                        notifyBatteryFull(this)
                    }
                }


            }
        }else{
            Pref.putBoolean("CHIBAOPDAY1Lans", true)
        }




    }

    /**
     * Grades the charge at unplug into CHECK_NGAT_NOI. It stores 1 below 100%, and 2 at 100% after
     * under 5 minutes at full. After 5 or more minutes at 100% it stores 3, adds one to
     * COUNT_CHARGEOVERLOAD and stamps CONTINME_CHARGE_OVERLOAD. COUNT_CHAFULL counts every unplug
     * at 100%.
     */
    private fun tinhsolansacpin() {
        if (mCurrentPower == 100) {
            Pref.putInt("COUNT_CHAFULL", Pref.getInt(("COUNT_CHAFULL"), 0) + 1)
            if (thoigiansacquatai >= 5) {

                Pref.putLong("CONTINME_CHARGE_OVERLOAD", Date().time)
                Pref.putInt("CHECK_NGAT_NOI", 3) //tinh trạng sạc Pin

                Pref.putInt("COUNT_CHARGEOVERLOAD", Pref.getInt(("COUNT_CHARGEOVERLOAD"), 0) + 1)
            } else {
                Pref.putInt("CHECK_NGAT_NOI", 2) //tinh trạng sạc Pin
            }
        } else {
            Pref.putInt("CHECK_NGAT_NOI", 1) //tinh trạng sạc Pin
        }
    }

    /**
     * Runs on every unplug. With SETTING_BAOTROM on, it posts the theft notification, plays the
     * theft ringtone and opens AppLockActivity without a package extra; NEW_TASK is required to
     * start an activity from a service. With the setting off, it calls stopRingtone.
     */
    @SuppressLint("SuspiciousIndentation")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkBaoTrom() {
        if (Pref.getBoolean("SETTING_BAOTROM", false)) {
            notifyTheftAlarm(this@MyService)
            AppLications.getInstance().playRingtone(Pref.getString("PATH_THEFT",""),true,true)
                    val intent = Intent(this@MyService, AppLockActivity::class.java)
                    intent.setFlags(
                        (Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                Intent.FLAG_FROM_BACKGROUND)
                    )
                mContext!!.startActivity(intent)
        } else {
            AppLications.getInstance().stopRingtone()
        }
    }



    /**
     * Posts the charge summary (start% ~ stop% and the duration) under NOTIFICATION_HISTORY;
     * tapping it opens Charging through a back stack. API 31 and up require a mutability flag on
     * PendingIntents, so FLAG_IMMUTABLE is used there. API 26 to 30 use FLAG_UPDATE_CURRENT and a
     * different channel id, and below 26 there are no channels, so NotificationCompat is used.
     */
    @SuppressLint("ObsoleteSdkInt", "UnspecifiedImmutableFlag")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun notifiLichsuSacPin(
        startPower: Int,
        stopPower: Int,
        timecharge: Long
    ) {
        val mRemoteViews =
            RemoteViews(this@MyService.packageName, R.layout.noti_lichsusacpin)

        mRemoteViews.setTextViewText(
            R.id.tvPercentPowerCharged,
            "" + startPower + "% ~ " + stopPower + "%"
        )

        mRemoteViews.setTextViewText(
            R.id.tvTimeCharged,
            FileUtilss.giosudung(timecharge)
        )


        val parentIntent = Intent(this, Charging::class.java)
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addParentStack(Charging::class.java)
        taskStackBuilder.addNextIntent(parentIntent)

        if (Build.VERSION.SDK_INT >= 31) {
            val pendingIntent: PendingIntent? = taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE
            )
            mRemoteViews.setOnClickPendingIntent(
                R.id.layout_noti_lichsusac,
                pendingIntent
            )

            val channelName: CharSequence = getString(R.string.app_name)
            val notificationChannel =
                NotificationChannel("CHANNEL_ID_BATTERY_HISTORY", channelName, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // setChannelId overrides the channel passed to the builder, so the notification goes
            // to CHANNEL_ID_BATTERY_HISTORY.
            mNotification = Notification.Builder(this, "mrt.battery.health")
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(false)
                .setOngoing(false)
                .setCustomContentView(mRemoteViews)
                .setChannelId("CHANNEL_ID_BATTERY_HISTORY")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_history)
                .build()

            // Creating a channel again with an existing id does not reset the user's settings for
            // that channel.
            notificationManager!!.createNotificationChannel(notificationChannel)
            notificationManager!!.notify(NOTIFICATION_HISTORY, mNotification)
        } else {
            val pendingIntent = taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            mRemoteViews.setOnClickPendingIntent(
                R.id.layout_noti_lichsusac,
                pendingIntent
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val channelName: CharSequence = getString(R.string.app_name)
                val notificationChannel = NotificationChannel(
                    "CHANNEL_ID_BATTERY_CHARGE",
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationChannel.enableLights(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mNotification = Notification.Builder(this, "mrt.battery.health")
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(false)
                    .setOngoing(false)
                    .setCustomContentView(mRemoteViews)
                    .setChannelId("CHANNEL_ID_BATTERY_CHARGE")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_history)
                    .build()

                notificationManager!!.createNotificationChannel(notificationChannel)
                notificationManager!!.notify(NOTIFICATION_HISTORY, mNotification)
            } else {
                val mBuilder = NotificationCompat.Builder(this, "mrt.battery.health")
                    .setSmallIcon(R.drawable.ic_history)
                    .setContent(mRemoteViews)

                mRemoteViews.setOnClickPendingIntent(
                    R.id.layout_noti_lichsusac,
                    pendingIntent
                )

                notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager!!.notify(NOTIFICATION_HISTORY, mBuilder.build())
            }
        }
    }



    // shows the lock screen when a locked app comes to the foreground
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun checkData() {
        // Runs on every tick. With an empty lock list or without usage-stats permission, nothing
        // happens.
        val arrayList = Pref.getList("listapplock") as ArrayList<String>

        if (arrayList.size > 0) {
           if(AppStatsManager.hasPermission(this)){
               val launcherTopApp = getLauncherTopApp()
               // The app's own package, or an empty result when no foreground event occurred in
               // the last 10 s, ends the check without touching oldPackage.
               if (launcherTopApp.sPackage!! == "mrt.battery.health" || launcherTopApp.sPackage!! == "") {
                   return
               }
               newPackage = launcherTopApp.sPackage.toString()
               if (newPackage != oldPackage) {
                   var str3: String = newPackage
                   if (checkPackage(
                           newPackage,
                           arrayList
                       )
                   ) {
                       handlePackage(launcherTopApp.sPackage!!)
                       str3 = newPackage
                   }
                   // oldPackage takes the new package whether or not it is locked, so each app is
                   // handled once per arrival on top.
                   oldPackage = str3
               }
           }

        }
    }

    /**
     * Sets a repeating wake-up alarm every 60 s, first firing one minute from now, that sends
     * EVENT_RESTART_SERVICE to AlarmManagerService. The cancel removes a matching alarm left from
     * an earlier onCreate. All four alarms use request code 0, but their actions differ, so their
     * PendingIntents stay distinct.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initRestartService(intentFilter: IntentFilter) {
        val intent = Intent(this, AlarmManagerService::class.java)
        intent.setAction("EVENT_RESTART_SERVICE")
        intentFilter.priority = 18000
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        var service: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service = PendingIntent.getBroadcast(
                applicationContext, 0,
                intent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            service = PendingIntent.getBroadcast(
                applicationContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        alarmManager.cancel(service)

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 60000,
            60000,
            service
        )
    }

    /**
     * Daily alarm at 23:58:40 local time with action EVENT_UPDATE_BATTERY. If that time has
     * already passed today, it starts tomorrow: set up at 23:59, its first run is 23:58:40 the
     * next day.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initRestartService1(intentFilter: IntentFilter) {

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = System.currentTimeMillis()
        val calendar22 = Calendar.getInstance()
        calendar22.timeInMillis = calendar2.timeInMillis
        calendar22[Calendar.HOUR_OF_DAY] = 23
        calendar22[Calendar.MINUTE] = 58
        calendar22[Calendar.SECOND] = 40

        if (calendar2.after(calendar22)) {
            calendar22.add(Calendar.DATE, 1)
        }
        val intent2 = Intent(this, AlarmManagerService::class.java)
        intent2.setAction("EVENT_UPDATE_BATTERY")
        intentFilter.priority = 105000
        val alarmManager2 = getSystemService(ALARM_SERVICE) as AlarmManager

        var service2: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service2 = PendingIntent.getBroadcast(
                applicationContext, 0,
                intent2, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            service2 = PendingIntent.getBroadcast(
                applicationContext, 0,
                intent2, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        alarmManager2.cancel(service2)

        alarmManager2.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar22.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            service2
        )
    }


    /**
     * Daily alarm at 00:01:00 with action EVENT_RESET_DATA and the same roll-forward rule: set up
     * at 09:00, its first run is 00:01:00 tomorrow.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initRestartService2(intentFilter: IntentFilter) {
        val calendar3 = Calendar.getInstance()
        calendar3.timeInMillis = System.currentTimeMillis()
        val calendar33 = Calendar.getInstance()
        calendar33.timeInMillis = calendar3.timeInMillis

        calendar33[Calendar.HOUR_OF_DAY] = 0
        calendar33[Calendar.MINUTE] = 1
        calendar33[Calendar.SECOND] = 0

        if (calendar3.after(calendar33)) {
            calendar33.add(Calendar.DATE, 1)
        }
        val intent3 = Intent(this, AlarmManagerService::class.java)
        intent3.setAction("EVENT_RESET_DATA")
        intentFilter.priority = 109000
        val alarmManager3 = getSystemService(ALARM_SERVICE) as AlarmManager
        var service3: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service3 = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent3,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            service3 = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent3,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        alarmManager3.cancel(service3)

        alarmManager3.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar33.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            service3
        )
    }

    /**
     * Daily alarm at 19:01:01 with action EVENT_NIGHT_FILTER, a name onEvent does not match. Its
     * priority assignment is the last one made, so 100010 is the value the receiver's filter
     * keeps.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initRestartService3(intentFilter: IntentFilter) {
        val calendar4 = Calendar.getInstance()
        calendar4.setTimeInMillis(System.currentTimeMillis())
        val calendar44 = Calendar.getInstance()
        calendar44.setTimeInMillis(calendar4.getTimeInMillis())

        calendar44[Calendar.HOUR_OF_DAY] = 19
        calendar44[Calendar.MINUTE] = 1
        calendar44[Calendar.SECOND] = 1

        if (calendar4.after(calendar44)) {
            calendar44.add(Calendar.DATE, 1)
        }
        val intent4 = Intent(this, AlarmManagerService::class.java)
        intent4.setAction("EVENT_NIGHT_FILTER")
        intentFilter.priority = 100010
        val alarmManager4 = getSystemService(ALARM_SERVICE) as AlarmManager
        var service4: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service4 = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent4,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            service4 = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent4,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        alarmManager4.cancel(service4)

        alarmManager4.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar44.getTimeInMillis(),
            AlarmManager.INTERVAL_DAY,
            service4
        )
    }

    /**
     * Exact, case-sensitive package name match against the lock list.
     */
    private fun checkPackage(str: String, arrayList: ArrayList<String>): Boolean {
        return arrayList.contains(str)
    }

    /**
     * Scans the usage events of the last 10 s. Each event of type 1, the UsageEvents value for an
     * activity moving to the foreground, overwrites the result, so the latest one wins. One Event
     * object is reused because getNextEvent fills it in place. On an exception, or when nothing
     * matches, the package stays empty.
     */
    @SuppressLint("SuspiciousIndentation", "WrongConstant")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getLauncherTopApp(): PackageLock {
        val pckApp = PackageLock()
        pckApp.sPackage = ""
        pckApp.iTimestamp = 0L

            val mUsageStatsManager =
                getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager

            val time = System.currentTimeMillis()

            val event = UsageEvents.Event()
        try {
            val timeEnd = time - (1000 * 10).toLong()

            val usageEvents = mUsageStatsManager.queryEvents(timeEnd, time)
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event)
                if (event.eventType == 1) {
                    pckApp.sPackage = event.packageName
                    pckApp.iTimestamp = event.timeStamp
                }
            }
        }catch (ex: Exception){}
            if (!TextUtils.isEmpty(pckApp.sPackage) ){
            }

        return pckApp
    }


    /**
     * Opens AppLockActivity for a locked package only when IS_APPLOCK is on, passing the package
     * name as INTENT_EXTRAS_NAMES. CLEAR_TASK together with NEW_TASK starts it in a fresh task.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handlePackage(packageName: String) {

        if (!Pref.getBoolean("IS_APPLOCK", false)) {
            return
        }

        Log.d(TAG, "Show lockscreen: $packageName")

        Intent(this, AppLockActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_FROM_BACKGROUND
            )
            .putExtra("INTENT_EXTRAS_NAMES", packageName)
            .also {
                startActivity(it)
            }
    }

    /**
     * Builds and posts the battery notification from the current fields: percent, temperature,
     * RAM, elapsed time and the texts tinhtoan last set. On API 26 and up it only calls
     * startForeground with the same id; below 26 it also calls notify.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun notifiBattery() {
        val check: Int
        // The RAM percent is cut to five characters: 63.4567 shows as 63.45.
        val str = if (percentRam.toString().length > 5) {
            percentRam.toString().substring(0, 5)
        } else {
            percentRam.toString()
        }
        val dateformat2 = FileUtilss.formatElapsed(totalTime)
        val mRemoteViews = RemoteViews(
            this@MyService.packageName,
            R.layout.notifi_battery_service
        )
        // On Android 13 and up the frPercent view is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mRemoteViews.setViewVisibility(R.id.frPercent, View.GONE)
        }


        mRemoteViews.setTextViewText(R.id.notyTemp, nhietdo)
        mRemoteViews.setProgressBar(R.id.proBat, 100, mCurrentPower, false)
        mRemoteViews.setTextViewText(R.id.notyTvPercent, mCurrentPower.toString())

        if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
            mRemoteViews.setTextViewText(R.id.notyTempUnit, "\u2103")
        } else {
            mRemoteViews.setTextViewText(R.id.notyTempUnit, "\u00B0" + "F")
        }

        val intent: Intent
        if (Pref.getInt("IS_CHARGED", 0) == 1) {
            intent = Intent(this, MainActivity::class.java)

            val str2: String = AppLications.getInstance().getString(R.string.txt_batterycharging)
            mRemoteViews.setTextViewText(R.id.tvStatus, "$str2 $dateformat2")

            // At 80% and above the estimate runs to 100%; below 80% it runs to 80%.
            if (mCurrentPower >= 80) {
                mRemoteViews.setTextViewText(R.id.notyHour, "Now: +$textCharged mA (" + FileUtilss.formatGioPhut(tinhGioSacPinFull()) + " to 100%) ")
            } else {
                mRemoteViews.setTextViewText(R.id.notyHour, "Now: +$textCharged mA  (" + FileUtilss.formatGioPhut(tinhGioSacPin80()) + " to 80%) ")
            }
            mRemoteViews.setViewVisibility(R.id.lnNotyUsage, View.GONE)
        } else {
            intent = Intent(this, MainActivity::class.java)

            val str3: String = getString(R.string.txt_batteryusage)
            mRemoteViews.setTextViewText(R.id.tvStatus, "$str3 $dateformat2")

            // amper is the value tinhtoan draws from 150 to 214 on each battery broadcast.
            mRemoteViews.setTextViewText(R.id.notyHour, "Now: -"+amper+"mA, " + FileUtilss.formatGioPhut(tinhGioSudung()) + " " +AppLications.getInstance().getString(R.string.timeleft))

            mRemoteViews.setViewVisibility(R.id.lnNotyUsage, View.VISIBLE)
        }
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntentWithParentStack(intent)

        mRemoteViews.setOnClickPendingIntent(
            R.id.notyBat,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE
            )
            else taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        mRemoteViews.setTextViewText(R.id.tvF, "$str%")
        mRemoteViews.setTextViewText(R.id.tvScreenOn, textOn)
        mRemoteViews.setTextViewText(R.id.tvScreenOff, textOff)
        mRemoteViews.setTextViewText(R.id.tvAvenger, textAvenger)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val channelName: CharSequence = getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                "mrt.battery.health",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            check = NOTIFICATION_THONGTINPIN
            // Same id on every tick, so the notification is updated in place. setOnlyAlertOnce
            // keeps the refreshes silent. The small-icon level picks the level-list frame.
            mNotification = Notification.Builder(this, "mrt.battery.health")
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setCustomContentView(mRemoteViews)
                .setChannelId("mrt.battery.health")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.battery_level, mCurrentPower)
                .build()

            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager!!.createNotificationChannel(notificationChannel)

            startForeground(check, mNotification)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                "mrt.battery.health",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            check = NOTIFICATION_THONGTINPIN
            mNotification = Notification.Builder(this, "mrt.battery.health")
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setCustomContentView(mRemoteViews)
                .setChannelId("mrt.battery.health")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.battery_level, mCurrentPower)
                .build()

            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager!!.createNotificationChannel(notificationChannel)

            startForeground(check, mNotification)
        } else {
            mNotification = NotificationCompat.Builder(this, "mrt.battery.health")
                .setOnlyAlertOnce(true)
                .setOngoing(false)
                .setCustomContentView(mRemoteViews)
                .setAutoCancel(true)
                .setChannelId("mrt.battery.health")
                .setSmallIcon(R.drawable.battery_level, mCurrentPower)
                .build()
            check = NOTIFICATION_THONGTINPIN

            notificationManager =  getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager!!.notify(check, mNotification)

            // Below API 26 the notification is both posted and made foreground under the same id.
            startForeground(check, mNotification)
        }
    }

    var textOff: String = ""
    /**
     * Notification lines filled by tinhtoan: textOn only while discharging, textAvenger in both
     * modes, textCharged only while charging.
     */
    var textOn: String = ""
    var textAvenger: String = ""
    var amper = 162
     /**
      * Divisor in ms that turns totalTime into a fraction of one percent when less than 1% has
      * drained; 790000 ms gives 0.5 × the per-percent capacity.
      */
     var defaultsTime = 1580000L
    var textCharged: String = ""

    /**
     * Recomputes the notification texts after each battery broadcast. The discharging branch uses
     * the usage window, TIME_MAX and TIME_MIN, and the charging branch uses the charge window and
     * TONG_GIO_SACs. Neither branch runs while charging with START_RGE at 0, so the old texts
     * remain.
     */
    private fun tinhtoan() {
        val timeScreenOff = Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L)
        amper=150+Random().nextInt(65)

        if (Pref.getInt("IS_CHARGED", 0) == 0) {
            // discharging: average drain and screen-on drain

            val percent_battery =
                (Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0) - mCurrentPower).toDouble()
            var time_avenger = 0.0
            val time_max = Pref.getLong("TIME_MAX", getTimeUsageMax(this))
            val time_min = Pref.getLong("TIME_MIN", getTimeUsageMin(this))


            // Converts per-percent times to rates in percent per hour: TIME_MIN 400000 gives 9.0,
            // and TIME_MAX 3600000 gives 1.0.
            var _avenger_min_time = 3600000 / time_min.toDouble()
            val _avenger_max_time =
                (3600000 / time_max.toDouble())

            // hours since usage started
            time_avenger =
                (Date().time - Pref.getLong("START_TME_USAGE", 0L)) / 3600000.0
            // Under 1% drained, the rate is a blend of the two bounds, (9.0 + 1.0) / 1.7 ≈ 5.88.
            // Otherwise it is percent over hours, so 10% in 2 h gives 5.0.
            if (percent_battery < 1.0) {
                time_avenger = (_avenger_min_time + _avenger_max_time) / 1.7
            } else {
                time_avenger = (percent_battery) / time_avenger
            }
            // The shown upper rate is kept 0.3 above the measured rate: a measured 12.0 against a
            // bound of 9.0 shows 12.3.
            if (time_avenger > _avenger_min_time) {
                _avenger_min_time = time_avenger + 0.3
            }
            var avenger: Number = 1
            // Total mAh drained is the percent drained × the per-percent capacity. Under 1%,
            // totalTime over defaultsTime stands in for the percent, and with neither the value is
            // 1.
            if (percent_battery >= 1.0) {
                avenger = FileUtilss.get1PercentBatteryCapacity(this) * percent_battery
            } else if (totalTime > 0) {
                avenger = totalTime.toDouble() / defaultsTime * FileUtilss.get1PercentBatteryCapacity(this)
            }

            var avenger_sub_string: String? = ""
            // A value whose text is longer than five characters keeps four: 5.882352941 shows as
            // 5.88. _avenger_min_time below uses the same four-character cut once its text is
            // longer than four.
            avenger_sub_string =
                if (time_avenger.toString().length > 5) {
                    time_avenger.toString().substring(0, 4)
                } else {
                    time_avenger.toString()
                }


            val time_avenger_str =
                " $avenger_sub_string%/h "
            val avenger_percent_str =
                "(-" + avenger.toInt()
            val avenger_str = "Avg: -" + ((time_avenger) * FileUtilss.get1PercentBatteryCapacity(this)).toInt() + " mA \u2022 "


            var avenger_time_stay = ""


            avenger_time_stay = if (_avenger_min_time.toString().length > 4) {
                _avenger_min_time.toString().substring(0, 4)
            } else {
                _avenger_min_time.toString()
            }
            val time_stay_str = "${avenger_time_stay}%/h "

            var screen_avenger = 0.0
            // Screen-off drain estimate: TO_GIAN_MAN_HIIEN_SU_DUNG over TIME_MAX, times the
            // per-percent capacity. With more than 200000 ms off and a result under 1, it is set
            // to 0.
            screen_avenger = timeScreenOff / time_max.toDouble() * FileUtilss.get1PercentBatteryCapacity(this)

            if (timeScreenOff > 200000L && screen_avenger < 1) {
                screen_avenger = 0.0;
            }

            var screen_on_avenger = 0.0
            if (percent_battery >= 1.0) {
                screen_on_avenger = percent_battery * FileUtilss.get1PercentBatteryCapacity(this)
            } else if (totalTime > 0) {
                screen_on_avenger = totalTime.toDouble() / defaultsTime * FileUtilss.get1PercentBatteryCapacity(this)
            }

            var min_str = 0
            // Screen-on drain is the total minus the screen-off part, shown as 1 when the
            // screen-off part is larger.
            min_str = if (screen_on_avenger < screen_avenger) {
                1
            } else {
                (screen_on_avenger - screen_avenger).toInt()
            }

            // Notification Screen On String
            val m_screen_on_sub_stay_string = min_str.toString()
            textOn = "Screen on: -$m_screen_on_sub_stay_string mA \u2022 $time_stay_str"
            // Real time Avg String
            val m_real_avg = time_avenger_str + avenger_percent_str
            textAvenger = "$avenger_str$m_real_avg mA total)"

        } else if (Pref.getInt("START_RGE", 0) > 0) {
            // charging: charged mAh since plugged in

            val chargeLevel = Pref.getInt("START_RGE", 0)
            val timestart = Pref.getLong("START_TIMARGE", 0L)
            var timeDevicelastCharging = Pref.getLong("TONG_GIO_SACs", 130000)

            val result: Int = mCurrentPower - chargeLevel
            // Early in a USB charge, with 2% or less gained, the per-percent time is lengthened by
            // 90000 ms.
            if (result <= 2 && Pref.getString("CHARGE_STATUS", "").equals("USB")) {
                timeDevicelastCharging += 90000L
            }
            val timeCharging = Date().time - timestart
            // Under 1% gained, the fraction comes from elapsed time: 65000 ms against 130000 is
            // 0.5%, and with 40 mAh per percent the text shows 20 mAh.
            val percent_charged = if (result < 1) {
                timeCharging.toDouble() / timeDevicelastCharging
            } else {
                result.toDouble()
            }
            val charged = (percent_charged * FileUtilss.get1PercentBatteryCapacity(this)).toInt()
            // Long division: 3600000 / 130000 gives 27, and the text appends .0 to it.
            val percent_hour = (3600000 / timeDevicelastCharging).toInt()
            textAvenger = "Avg: " + percent_hour * FileUtilss.get1PercentBatteryCapacity(this) + " mA \u2022 " + percent_hour +
                    ".0 %/h (" + charged + " mAh total)"
            textCharged = "" + charged
        }


    }

    /**
     * Called at unplug. It bands on 100 × the per-percent capacity: 5000 and up subtracts 90000
     * from TIME_MAX, above 3800 and under 5000 subtracts 60000, and 3800 or less subtracts 30000.
     * For example, a capacity of 45 gives 4500, the middle band. Each band has its own default for
     * when TIME_MAX is unset.
     */
    private fun resetTimeUsageMax(): Long {
        var time_max = 0L
        val capacity = FileUtilss.get1PercentBatteryCapacity(this)
        if (capacity * 100 >= 5000) {
            time_max = Pref.getLong("TIME_MAX", 3898000) - 90000
        } else if (capacity * 100 < 5000 && capacity * 100 > 3800) {
            time_max =
                Pref.getLong("TIME_MAX", 3210000) - 60000
        } else {
            time_max =
                Pref.getLong("TIME_MAX", 2790000) - 30000
        }
        return time_max
    }
    /**
     * Upper limit for a new TIME_MAX in capNhatGioSuDung, using the same capacity bands: 5513000,
     * 4713000 or 4191000 ms.
     */
    private fun checkTimeMax(): Long {
        var time_max = 0L

        val capacity = FileUtilss.get1PercentBatteryCapacity(this)
        if (capacity * 100 >= 5000) {
            time_max = 5513000
        } else if (capacity * 100 < 5000 && capacity * 100 > 3800) {
            time_max =
                4713000
        } else {
            time_max =
                4191000
        }
        return time_max
    }
    /**
     * Called at unplug. It raises TIME_MIN by 40000, 35000 or 30000 ms in the same capacity bands,
     * starting from the band's default when TIME_MIN is unset.
     */
    private fun resetTimeUsageMin(): Long {
        var time_min = 0L
        val capacity = FileUtilss.get1PercentBatteryCapacity(this)
        if (capacity * 100 >= 5000) {
            time_min =
                Pref.getLong("TIME_MIN", 425000) + 40000
        } else if (capacity * 100 < 5000 && capacity * 100 > 3800) {
            time_min = Pref.getLong("TIME_MIN", 385000) + 35000
        } else {
            time_min = Pref.getLong("TIME_MIN",365000) + 30000
        }
        return time_min
    }


    /**
     * The receiver cancels it when the temperature falls back to 35.0 °C or below.
     */
    private fun notifyTemperature(temp: String) {
        // Uses the same API split as notifiLichsuSacPin, on channel phonecooler_01 under
        // NOTIFICATION_TEMPER. setOnlyAlertOnce keeps the re-posts, at most one per 31 minutes,
        // from alerting again while the notification is still shown.
        val intent = Intent(this, MainActivity::class.java)

        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntentWithParentStack(intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val pendingIntent: PendingIntent? = taskStackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_IMMUTABLE
            )

            val mRemoteViews =
                    RemoteViews(this@MyService.packageName, R.layout.noti_temperature)

            mRemoteViews.setTextViewText(R.id.tvNotyTemper,  temp)
            mRemoteViews.setOnClickPendingIntent(
                    R.id.layout_noti,
                    pendingIntent
            )

            if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                mRemoteViews.setTextViewText(R.id.tvNotyTemperUnit, "\u2103")
            } else {
                mRemoteViews.setTextViewText(R.id.tvNotyTemperUnit, "\u00B0" + "F")
            }

            val channelName: CharSequence = getString(R.string.txt_temperature)
            val notificationChannel = NotificationChannel("phonecooler_01", channelName, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotification = Notification.Builder(this, "mrt.battery.health")
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true)
                    .setOngoing(false)
                    .setCustomContentView(mRemoteViews)
                    .setChannelId("phonecooler_01")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.icons_fire)
                    .build()

            notificationManager!!.createNotificationChannel(notificationChannel)
            notificationManager!!.notify(NOTIFICATION_TEMPER, mNotification)

        } else {
            val pendingIntent = taskStackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )

            val mRemoteViews =
                    RemoteViews(packageName, R.layout.noti_temperature)

            mRemoteViews.setTextViewText(R.id.tvNotyTemper, temp)
            mRemoteViews.setOnClickPendingIntent(
                    R.id.layout_noti,
                    pendingIntent
            )

            if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                mRemoteViews.setTextViewText(R.id.tvNotyTemperUnit, "\u2103")
            } else {
                mRemoteViews.setTextViewText(R.id.tvNotyTemperUnit, "\u00B0" + "F")
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName: CharSequence = getString(R.string.txt_temperature)
                val notificationChannel = NotificationChannel("phonecooler_01", channelName, NotificationManager.IMPORTANCE_LOW)
                notificationChannel.enableLights(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mNotification = Notification.Builder(this, "mrt.battery.health")
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .setOngoing(false)
                        .setCustomContentView(mRemoteViews)
                        .setChannelId("phonecooler_01")
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.icons_fire)
                        .build()

                notificationManager!!.createNotificationChannel(notificationChannel)
                notificationManager!!.notify(NOTIFICATION_TEMPER, mNotification)
            } else {
                val mBuilder = NotificationCompat.Builder(this, "mrt.battery.health")
                        .setSmallIcon(R.drawable.icons_fire)
                        .setContent(mRemoteViews)

                mRemoteViews.setOnClickPendingIntent(
                        R.id.layout_noti,
                        pendingIntent
                )
                mRemoteViews.setTextViewText(R.id.tvNotyTemper, temp)

                notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager!!.notify(NOTIFICATION_TEMPER, mBuilder.build())
            }


        }
    }

    /**
     * Returning null means clients cannot bind; the service runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
