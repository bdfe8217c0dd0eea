/*
 * Turns the platform's usage event stream for a chosen time range into per-package foreground time
 * and session counts, and stores them through UtilsHandler. getApps walks the events in order and
 * pairs each package's first resume with its latest pause. It charges that span to the package
 * when the stream moves on to another package. Packages with more than one second of total use are
 * then written as PackageUsage rows, and a failure on one row is ignored. getUsageStatsList and
 * getUsageStatistics are separate queries against the same UsageStatsManager.
 */
package mrt.battery.health.helper

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.text.TextUtils
import mrt.battery.health.models.AppInfo
import mrt.battery.health.models.AppItem
import mrt.battery.health.models.AppUsageTime
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum

object AppUsageToday {
    fun getApps(context: Context, offset: Int): AppUsageTime {
        Pref.init(context)
        val pm = context.packageManager
        val usageItems = ArrayList<AppItem>()
        val handler = UtilsHandler(context)
        val appInfo = ArrayList<AppInfo>()
        val mUsageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // mLastEvent holds the time of the first pending resume for each package, and
        // mLastResumeEvent holds the latest pause seen after it. Both entries for a package are
        // dropped together once its span is charged.
        val mLastEvent = HashMap<String, Long>()
        val mLastResumeEvent = HashMap<String, ClonedEvent?>()
        // The offset goes through SortEnum.getSortEnum, and range[0] and range[1] become the start
        // and end of the event query in epoch milliseconds.
        val range =
            FileUtilss.getTimeRange(SortEnum.getSortEnum(offset))
        val usageEvents = mUsageStatsManager.queryEvents(
            range[0],
            range[1]
        )
        // One Event object is reused and overwritten by every getNextEvent call, so a pause is
        // copied into a ClonedEvent before it is kept.
        val e = UsageEvents.Event()
        var mLastApp = ""
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(e)
            val type = e.eventType
            val time = e.timeStamp
            val packageName = e.packageName

            // activity resumed
            if (type == UsageEvents.Event.ACTIVITY_RESUMED) {
                // An item is created on a package's first resume even if no span is ever charged
                // to it, so items with zero usage can exist; the one-second check below keeps them
                // out of storage.
                if (containItem(usageItems, packageName!!) == null) {
                    // usage tracking
                    val item = AppItem()
                    item.mPackageName = packageName
                    usageItems.add(item)
                }

                // save last resume event
                if (!mLastEvent.containsKey(packageName)) {
                    // Only the first resume is recorded, so repeated resumes before a switch still
                    // measure from the earliest one.
                    mLastEvent[packageName] = time
                }
            }

            // activity paused
            if (type == UsageEvents.Event.ACTIVITY_PAUSED) {
                // Each later pause replaces the stored one, so the span ends at the last pause
                // before the package changes.
                if (!mLastEvent.isEmpty() && mLastEvent.containsKey(packageName)) {
                    // later pause to update
                    mLastResumeEvent[packageName!!] = ClonedEvent(e)
                }
            }
            // Seeds mLastApp with the first event's package so that the first switch has something
            // to compare against.
            if (TextUtils.isEmpty(mLastApp)) mLastApp = packageName!!
            // Charging happens only when consecutive events belong to different packages. The
            // previous package needs both a recorded resume and a recorded pause; otherwise its
            // entries stay pending while mLastApp still moves on.
            if (mLastApp != packageName) {
                if (mLastEvent.containsKey(mLastApp) && mLastResumeEvent.containsKey(
                        mLastApp
                    )
                ) {
                    val pausedEvent: ClonedEvent? =
                        mLastResumeEvent[mLastApp]
                    // with resume to update
                    val add =
                        containItem(usageItems, mLastApp)
                    if (add != null) {
                        add.mEventTime =
                            pausedEvent!!.timeStamp ?: 0
                        // For example, a resume at 10,000 and a pause at 14,500 give 4,500 ms
                        // added to mUsageTime. Because that exceeds 1,000 the count rises by one,
                        // and mEventTime becomes 14,500. A pause earlier than the resume gives a
                        // negative span, which adds nothing.
                        val usage =
                            (pausedEvent.timeStamp ?: 0) -
                                    mLastEvent[mLastApp]!!
                        // if usage<0, not a valid record
                        add.mUsageTime += if (usage > 0) usage else 0
                        if (usage > 1000) add.mCount++
                    }
                    // Removing both entries lets the next resume of this package start a new span.
                    mLastEvent.remove(mLastApp)
                    mLastResumeEvent.remove(mLastApp)
                }
                mLastApp = packageName!!
            }
        }

        if (!usageItems.isEmpty()) {
            for (item in usageItems) {
                // Both branches store the same PackageUsage for items above one second of use. An
                // exception while building or adding a row skips only that item.
                if (FileUtilss.isSystemApp(pm, item.mPackageName)) {
                    if (item.mUsageTime > 1000) {
                        try {
                            val usage = PackageUsage(
                                item.mPackageName,
                                item.mEventTime.toString(),
                                item.mUsageTime.toInt(),
                                item.mCount,
                                "",
                                0,
                                1
                            )
                            handler.addPackageUsage(usage)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                } else {
                    if (item.mUsageTime > 1000) {
                        try {
                            val usage = PackageUsage(
                                item.mPackageName,
                                item.mEventTime.toString(),
                                item.mUsageTime.toInt(),
                                item.mCount,
                                "",
                                0,
                                1
                            )
                            handler.addPackageUsage(usage)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }
        }

        val usageStatistics = getUsageStatistics(
            mUsageStatsManager,
            UsageStatsManager.INTERVAL_YEARLY, range[0], range[1]
        )
        for (us in usageStatistics) {
            var info: AppInfo? = null
            for (item in appInfo) {
                if (item.packageName == us.packageName) {
                    info = item
                    break
                }
            }
            if (info != null) info.lastTimeUsed = us.lastTimeUsed
        }
        return AppUsageTime(appInfo)
    }

    private fun getUsageStatistics(
        mUsageStatsManager: UsageStatsManager,
        intervalType: Int,
        beginTime: Long,
        endTime: Long
    ): List<UsageStats> {
        // Keeps only entries with a positive lastTimeUsed and passes them through a HashSet, so
        // entries equal by equals collapse to one and the result order is not the order the
        // service returned.
        var uStats: List<UsageStats> =
            mUsageStatsManager.queryUsageStats(intervalType, beginTime, endTime)
        uStats = uStats
            .filter { obj -> obj.lastTimeUsed > 0 }
            .toHashSet()
            .toMutableList()
        return uStats
    }

    /**
     * Linear scan that returns the first item with a matching package, or null. It runs on every
     * resume and switch, so its cost grows with the number of distinct packages.
     */
    private fun containItem(items: List<AppItem>, packageName: String): AppItem? {
        for (item in items) {
            if (item.mPackageName == packageName) {
                return item
            }
        }
        return null
    }


    fun getUsageStatsList(context: Context): List<UsageStats> {
        val usageStatsManager = getUsageStatsManager(context)

        // The window ends three seconds past now and starts 7,200,000 ms (two hours) before that
        // end, so it is two hours long and ends slightly in the future.
        val timeNow = System.currentTimeMillis() + (1000 * 3) //real time now + 3 seconds
        return usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            timeNow - 1000 * 60 * 60 * 2,
            timeNow
        )
    }

    private fun getUsageStatsManager(context: Context): UsageStatsManager {
        return context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }
}
