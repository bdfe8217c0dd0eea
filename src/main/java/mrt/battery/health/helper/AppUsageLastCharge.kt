/*
 * Adds up per-app foreground time from usage events, limited by start and stop marks kept in Pref,
 * and stores the totals through UtilsHandler. getApps pairs each package's first foreground event
 * with its latest background event, closing the pair when the event stream moves to another
 * package. It adds a span only when its stop time falls inside the window set by START_TME_USAGE
 * and STOP_TME_USAGE. Apps with more than one second of counted time are then written, with the
 * first launcher package's time scaled down.
 */
package mrt.battery.health.helper

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import mrt.battery.health.models.AppInfo
import mrt.battery.health.models.AppItem
import mrt.battery.health.models.AppUsageTime
import mrt.battery.health.models.KUtil
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum

@Suppress("DEPRECATION")
object AppUsageLastCharge {

    //Checking for usage statistics permission
    fun hasPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int
        mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), context.packageName)
        // Only MODE_ALLOWED yields true; every other mode, including MODE_DEFAULT, yields false.
        return mode == AppOpsManager.MODE_ALLOWED
    }


    @SuppressLint("QueryPermissionsNeeded", "SimpleDateFormat")
    fun getApps(context: Context, offset: Int): AppUsageTime {
        // Must run before the Pref.getLong reads inside the event loop.
        Pref.init(context)
        val clonedEvents = mutableListOf<AppItem>()
        val databaseHandler = UtilsHandler(context)
        val mApps: MutableList<AppInfo> = mutableListOf()

        val mUsageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val mTimeInForegroundStart = HashMap<String, Long>()
        val mTimeInForegroundStop = HashMap<String, ClonedEvent>()
        val timeRange = FileUtilss.getTimeRange(SortEnum.getSortEnum(offset))
        // Unlike AppStatsManager.getApps, an exception from queryEvents is not caught here and
        // leaves the method.
        val mUsageEvents = mUsageStatsManager.queryEvents(timeRange[0], timeRange[1])
        // Filled anew by each getNextEvent call, which is why stops are kept as ClonedEvent
        // values.
        val event: UsageEvents.Event = UsageEvents.Event()
        var lastForegroundPkg = ""
        while (mUsageEvents.hasNextEvent()) {
            mUsageEvents.getNextEvent(event)
            val eventType = event.eventType
            val eventTime = event.timeStamp
            val packageName = event.packageName
            if (eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (containItem(clonedEvents, packageName) == null) {
                    val appItem = AppItem()
                    appItem.mPackageName = packageName
                    clonedEvents.add(appItem)
                }
                if (!mTimeInForegroundStart.containsKey(packageName)) {
                    mTimeInForegroundStart[packageName] = eventTime
                }
            }
            // A background event counts only while this package has a pending start, and a later
            // one replaces an earlier stop.
            if (eventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                if (mTimeInForegroundStart.isNotEmpty()) {
                    if (mTimeInForegroundStart.containsKey(packageName)) {
                        mTimeInForegroundStop[packageName] = ClonedEvent(event)
                    }
                }
            }
            if (TextUtils.isEmpty(lastForegroundPkg))
                lastForegroundPkg = packageName

            if (lastForegroundPkg != packageName) {
                if (mTimeInForegroundStart.containsKey(lastForegroundPkg) && mTimeInForegroundStop.containsKey(
                        lastForegroundPkg
                    )
                ){
                    val clonedEvent: ClonedEvent? = mTimeInForegroundStop[lastForegroundPkg]
                    val mAppItem = containItem(clonedEvents, lastForegroundPkg)
                    if (mAppItem != null) {
                        mAppItem.mEventTime = clonedEvent!!.timeStamp ?:0
                        // When STOP is later than START the window is closed, and a span counts
                        // only if its stop lies strictly between them. Example: with START 10,000
                        // and STOP 50,000, a foreground at 22,000 and a background at 30,000 add
                        // 8,000 ms and one to the count. A stop at 60,000 adds nothing.
                        if (Pref.getLong("STOP_TME_USAGE", 0L) > Pref.getLong(
                                "START_TME_USAGE",
                                0L
                            )
                        ) {
                            if (mAppItem.mEventTime > Pref.getLong("START_TME_USAGE", 0L) && mAppItem.mEventTime < Pref.getLong(
                                    "STOP_TME_USAGE",
                                    0L
                                )
                            ) {
                                var usageTime =
                                    (clonedEvent.timeStamp ?: 0) - mTimeInForegroundStart[lastForegroundPkg]!!
                                if (usageTime <= 0) usageTime = 0
                                mAppItem.mUsageTime += usageTime

                                // This threshold is 1000 ms, not USAGE_TIME_MIN.
                                if (usageTime > 1000)
                                    mAppItem.mCount += 1
                            }

                            // The pending entries are dropped whether or not the span was counted,
                            // so a span outside the window is discarded rather than carried over.
                            mTimeInForegroundStart.remove(lastForegroundPkg)
                            mTimeInForegroundStop.remove(lastForegroundPkg)
                        } else {
                            // Otherwise STOP is not later than START (this includes both unset at
                            // 0), and the window is open-ended: any stop after START counts. With
                            // both at 0, every span with a positive stop time is added.
                            if (mAppItem.mEventTime > Pref.getLong("START_TME_USAGE", 0L)) {
                                var usageTime = (clonedEvent.timeStamp ?: 0) - mTimeInForegroundStart[lastForegroundPkg]!!
                                if (usageTime <= 0) usageTime = 0
                                mAppItem.mUsageTime += usageTime

                                if (usageTime > 1000)
                                    mAppItem.mCount += 1
                            }

                            mTimeInForegroundStart.remove(lastForegroundPkg)
                            mTimeInForegroundStop.remove(lastForegroundPkg)
                        }
                    }
                }
                lastForegroundPkg = packageName
            }


        }

        val packageManager: PackageManager = context.packageManager
        val mLauncherPackages = KUtil.getLauncherPackages(packageManager)

        // Only apps with more than 1,000 ms of counted time are stored.
        if (clonedEvents.isNotEmpty()) {
            for (i2 in clonedEvents.indices) {
                val mApp = clonedEvents[i2]
                if (mApp.mUsageTime > 1000) {
                    // The first launcher package gets scaled time, for example 100,000 ms stores
                    // 50,000 and 300,000 ms stores 60,000. This insert is not wrapped in a try,
                    // unlike the one for other apps.
                    if (mApp.mPackageName == mLauncherPackages[0]) {
                        databaseHandler.addPackageUsageLastCharge(
                            if (mApp.mUsageTime < 120000) /*launcher used under two minutes counts half of its usage time, otherwise a fifth*/
                                PackageUsage(
                                    mApp.mPackageName, mApp.mEventTime.toString(), mApp.mUsageTime.toDouble().div(2).toInt(), mApp.mCount, "", 0, 1
                                )
                            else
                                PackageUsage(
                                    mApp.mPackageName, mApp.mEventTime.toString(), mApp.mUsageTime.toDouble().div(5).toInt(), mApp.mCount, "", 0, 1
                                )
                        )
                    }else{
                        // Insert failures for other apps are swallowed without logging.
                        try {
                            databaseHandler.addPackageUsageLastCharge(
                                PackageUsage(
                                    mApp.mPackageName, mApp.mEventTime.toString(), mApp.mUsageTime.toInt(), mApp.mCount, "", 0, 1
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }

        }
        // Same yearly query and filter as getUsageStatistics. Each stat's lastTimeUsed is copied
        // onto the mApps entry with that package name, and a later match overwrites an earlier
        // one.
        for (usageStat in getUsageStatistics(
            mUsageStatsManager,
            UsageStatsManager.INTERVAL_YEARLY,
            timeRange[0],
            timeRange[1]
        )) {
            var appInfo: AppInfo? =
                mApps.firstOrNull { (it.packageName == usageStat.getPackageName()) }
            if (appInfo != null) {
                appInfo.lastTimeUsed = usageStat.lastTimeUsed
            }

        }

        return AppUsageTime(mApps)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private fun getUsageStatistics(
        mUsageStatsManager: UsageStatsManager,
        intervalType: Int,
        startTime: Long,
        endTime: Long
    ): List<UsageStats> {
        val mUsageStatsList = mUsageStatsManager.queryUsageStats(intervalType, startTime, endTime)
        return mUsageStatsList.filter {
            it.lastTimeUsed > 0
        }.toHashSet().toMutableList()
    }

    private fun containItem(items: List<AppItem>, packageName: String?): AppItem? {
        for (item in items) {
            if (item.mPackageName == packageName) return item
        }
        return null
    }


}
