/*
 * Builds per-app foreground usage from system usage events and sorts installed apps into lists for
 * the selected time range. getApps replays UsageEvents in order, accumulating time and launch
 * counts in AppItem records. It pairs each package's first MOVE_TO_FOREGROUND with its latest
 * MOVE_TO_BACKGROUND, and closes the pair when a different package appears in the stream. It then
 * scans installed applications, keeps those includeApp accepts, measures their APK files, attaches
 * usage totals and last-used times, and writes one row per kept app through UtilsHandler. The
 * usage queries return data only when the usage-stats app-op is allowed, which hasPermission
 * reports.
 */
package mrt.battery.health.helper

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import java.io.File
import mrt.battery.health.models.AppCategory
import mrt.battery.health.models.AppInfo
import mrt.battery.health.models.AppItem
import mrt.battery.health.models.KUtil
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum

@Suppress("DEPRECATION")
object AppStatsManager {

    private fun getUsageStatsManager(context: Context): UsageStatsManager {
        return context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    /**
     * Returns stats for the two hours ending three seconds after now: with now at 10,000,000 ms
     * the range is 2,803,000 to 10,003,000. INTERVAL_BEST lets the system choose the bucket size.
     */
    fun getUsageStatsList(context: Context): List<UsageStats> {
        val usageStatsManager = getUsageStatsManager(context)
        val time = System.currentTimeMillis() + 3000
        val twoHour = (1000 * 60 * 60 * 2).toLong()

        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, time - twoHour, time)
    }

    //Checking for usage statistics permission
    fun hasPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int
        mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), context.packageName)
        // Only MODE_ALLOWED yields true; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all yield
        // false.
        return mode == AppOpsManager.MODE_ALLOWED
    }


    /**
     * offset picks the SortEnum whose range from FileUtilss.getTimeRange bounds both the event
     * query and the yearly stats query below.
     */
    @SuppressLint("QueryPermissionsNeeded", "SimpleDateFormat")
    fun getApps(context: Context, offset: Int, isAutoStart: Boolean): AppCategory {
        val clonedEvents = mutableListOf<AppItem>()
        val launcherApps: ArrayList<AppInfo> = ArrayList()
        val largeApps: MutableList<AppInfo> = mutableListOf()
        val databaseHandler = UtilsHandler(context)
        // Runs before any addPackageProcess or addAppManager call made later in this method.
        databaseHandler.deleteTablePackageUsage()
        val mApps: MutableList<AppInfo> = mutableListOf()
        val mUsageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // These hold the pending spans per package: the first unmatched foreground time, and the
        // most recent background event after it. Both are dropped once a span is closed.
        val mTimeInForegroundStart = HashMap<String, Long>()
        val mTimeInForegroundStop = HashMap<String, ClonedEvent>()
        val timeRange = FileUtilss.getTimeRange(SortEnum.getSortEnum(offset))
        // Any exception from queryEvents is turned into null here.
        val mUsageEventsNullable: UsageEvents? = try {
            mUsageStatsManager.queryEvents(timeRange[0], timeRange[1])
        } catch (e: Exception) {
            null
        }

        // Stays 0 when the lookup throws, and a 0 lets the rejected packages be written in the
        // else branch below.
        var blackListPkgCount = 0
        try {
            blackListPkgCount = databaseHandler.getAllPackageProcress().size
        } catch (e: Exception) {

        }

        val mUsageEvents = mUsageEventsNullable
        // getNextEvent refills this single instance on every pass, so a stop that must outlive the
        // pass is stored as a ClonedEvent rather than as this object.
        val event: UsageEvents.Event = UsageEvents.Event()

        // Holds the package of the last event seen, of any type. A span is closed only when the
        // stream moves on to a different package.
        var lastForegroundPkg = ""

        while (mUsageEvents!!.hasNextEvent()) {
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
                // A repeated foreground event keeps the earlier start, so a span with no stop
                // between two foregrounds runs from the first one.
                if (!mTimeInForegroundStart.containsKey(packageName)) {
                    mTimeInForegroundStart[packageName] = eventTime
                }
            }
            if (eventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                // A background event without a pending start is ignored, and a later background
                // event replaces an earlier stop.
                if (mTimeInForegroundStart.isNotEmpty()) {
                    if (mTimeInForegroundStart.containsKey(packageName)) {
                        mTimeInForegroundStop[packageName] = ClonedEvent(event)
                    }
                }
            }

            if (TextUtils.isEmpty(lastForegroundPkg))
                lastForegroundPkg = packageName

            // Worked case: A comes to the foreground at 1,000, A goes to the background at 6,000,
            // then any event of B arrives at 6,100. A has start 1,000 and stop 6,000, so 5,000 ms
            // is added and, being over 2,000, the count rises by one.
            if (lastForegroundPkg != packageName) {
                if (mTimeInForegroundStart.containsKey(lastForegroundPkg) && mTimeInForegroundStop.containsKey(
                        lastForegroundPkg
                    )) {
                    val clonedEvent: ClonedEvent? = mTimeInForegroundStop[lastForegroundPkg]
                    val mAppItem = containItem(clonedEvents, lastForegroundPkg)
                    if (mAppItem != null) {
                        // mEventTime ends as the stop time of the latest closed span. A stop
                        // before its start adds 0 rather than a negative time.
                        mAppItem.mEventTime = clonedEvent!!.timeStamp ?: 0
                        var usageTime: Long =
                            (clonedEvent.timeStamp ?: 0) - mTimeInForegroundStart[lastForegroundPkg]!!
                        if (usageTime <= 0) usageTime = 0
                        mAppItem.mUsageTime += usageTime

                        // Spans of USAGE_TIME_MIN (2000 ms) or less add time but do not raise the
                        // count.
                        if (usageTime > USAGE_TIME_MIN)
                            mAppItem.mCount += 1
                    }
                    // Removing both entries lets the next foreground event for this package open a
                    // fresh span. If the last package has no stop yet, nothing is closed and its
                    // start stays pending.
                    mTimeInForegroundStart.remove(lastForegroundPkg)
                    mTimeInForegroundStop.remove(lastForegroundPkg)
                }
                lastForegroundPkg = packageName
            }
        }

        var totalSize = 0L
        var sysTime = 0L
        // With no foreground events the installed-app scan is skipped, leaving all three lists
        // empty and totalSize at 0.
        if (clonedEvents.isNotEmpty()) {
            val packageManager: PackageManager = context.packageManager
            val installedApplications: List<ApplicationInfo> =
                packageManager.getInstalledApplications(0)
            launcherApps.ensureCapacity(installedApplications.size)
            val mLauncherPackages = KUtil.getLauncherPackages(packageManager)
            for (i2 in installedApplications.indices) {
                val appInfo: ApplicationInfo = installedApplications[i2]
                val packageName: String = appInfo.packageName
                // Each accepted app gets three separate AppInfo instances, one per list, so later
                // field updates reach only the list they are applied to.
                if (includeApp(
                        packageManager,
                        packageName,
                        mLauncherPackages
                    )) {

                    val appPath = appInfo.publicSourceDir
                    val file = File(appPath)
                    launcherApps.add(
                        AppInfo(
                            i2,
                            appInfo,
                            packageManager
                        )
                    )

                    // Only APKs larger than SIZE_LARGE_APP (73,400,320 bytes) go to largeApps, and
                    // only their sizes add to totalSize. File.length() gives 0 for a missing path.
                    if (file.length() > SIZE_LARGE_APP) {
                        totalSize += file.length()
                        largeApps.add(
                            AppInfo(
                                i2,
                                appInfo,
                                packageManager
                            )
                        )
                    }
                    mApps.add(
                        AppInfo(
                            i2,
                            appInfo,
                            packageManager
                        )
                    )

                } else {
                    // Rejected packages are written only when no rows were found or when the
                    // lookup failed.
                    if (blackListPkgCount == 0) {
                        try {
                            val packageName = appInfo.packageName
                            databaseHandler.addPackageProcess(
                                PackageUsage(
                                    packageName, "0", 1, 0, "", 0, 2
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Apps seen in the event stream leave launcherApps, so it ends up holding the accepted
            // apps with no foreground event in the range. The mApps entries get the accumulated
            // time and count.
            for (mApp in clonedEvents) {
                var info: AppInfo? =
                    launcherApps.firstOrNull { it.packageName == mApp.mPackageName }
                if (info != null) {
                    launcherApps.remove(info)
                }

                info = mApps.firstOrNull { it.packageName == mApp.mPackageName }
                info?.totaTimeUsage = mApp.mUsageTime

                info = mApps.firstOrNull { it.packageName == mApp.mPackageName }
                info?.count = mApp.mCount

            }
        }
        // sysTime is the total APK size of those unseen apps. A failure on one file skips just
        // that file.
        for (info in launcherApps) {
            try {
                val appPath = info.appInfo.publicSourceDir
                sysTime += File(appPath).length()
            } catch (exception: Exception) {
            }
        }
        // Yearly stats over the same range set lastTimeUsed in each list separately, because each
        // list holds its own AppInfo objects. When several stats share a package, the last one
        // iterated wins.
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

            appInfo = largeApps.firstOrNull { (it.packageName == usageStat.getPackageName()) }
            if (appInfo != null) {
                appInfo.lastTimeUsed = usageStat.lastTimeUsed
            }

            appInfo =
                launcherApps.firstOrNull { (it.packageName == usageStat.getPackageName()) }
            if (appInfo != null) {
                appInfo.lastTimeUsed = usageStat.lastTimeUsed
            }

        }

        val packageManager: PackageManager = context.packageManager
        // Each kept app is written with its last-used time as text and its usage in ms converted
        // to Int, which wraps above Int.MAX_VALUE. The last field is 1 for system apps per
        // FileUtilss.isSystemApp and 0 otherwise, and a failing insert is printed without stopping
        // the loop.
        for (app in mApps) {
            if (FileUtilss.isSystemApp(packageManager, app.packageName))
                try {
                    val packageName = app.packageName
                    val mTime = app.lastTimeUsed.toString()
                    val mUsage = app.totaTimeUsage.toInt()
                    val mCnt = app.count
                    databaseHandler.addAppManager(
                        PackageUsage(
                            packageName, mTime, mUsage, mCnt, "", 0, 1
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            else
                try {
                    val packageName = app.packageName
                    val mTime = app.lastTimeUsed.toString()
                    val mUsage = app.totaTimeUsage.toInt()
                    val mCnt = app.count
                    databaseHandler.addAppManager(
                        PackageUsage(
                            packageName, mTime, mUsage, mCnt, "", 0, 0
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

        }
        return AppCategory(launcherApps, largeApps,mApps,  sysTime, totalSize)
    }

    /**
     * Rejects that package name and any launcher package first. Installer names matching the regex
     * are kept even without a launch intent, and anything else is kept only if PackageManager
     * returns a launch intent for it.
     */
    private fun includeApp(
        pm: PackageManager,
        packageName: String,
        mLauncherPackages: List<String>
    ): Boolean {

        if (packageName == "mrt.battery.health" || (mLauncherPackages.contains(packageName)
                    )) {
            return false
        }
        // matches() needs the whole name to fit, so both com.android.packageinstaller and
        // com.google.android.packageinstaller pass.
        val googlePkgSysInstaller = Regex("com.(google.)?android.packageinstaller")
        if (googlePkgSysInstaller.matches(packageName)) {
            return true
        }
        val i: Intent? = pm.getLaunchIntentForPackage(packageName)
        return i != null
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
        // Drops entries never used (lastTimeUsed 0), and passing through a HashSet removes equal
        // entries, leaving the result in no set order.
        val mUsageStatsList = mUsageStatsManager.queryUsageStats(intervalType, startTime, endTime)
        return mUsageStatsList.filter {
            it.lastTimeUsed > 0
        }.toHashSet().toMutableList()
    }

    /**
     * Linear scan that returns the first item with that package name, or null. It is called on
     * every foreground event and every closed span.
     */
    private fun containItem(items: List<AppItem>, packageName: String?): AppItem? {
        for (item in items) {
            if (item.mPackageName == packageName) return item
        }
        return null
    }


}
