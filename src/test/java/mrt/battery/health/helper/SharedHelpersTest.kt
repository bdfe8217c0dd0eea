/*
 * Checks the shared helpers outside any screen: Pref round trips for string lists and typed
 * values, the FileUtilss time formats and period ranges, and MD5-based duplicate grouping.
 * Pref.init has to run before the first Pref read. The date checks compare against the clock and
 * Calendar of the moment the test runs, so they hold for any day. The duplicate test writes real
 * files into a TemporaryFolder and mixes identical, different, empty and missing files.
 */
package mrt.battery.health.helper

import java.io.File
import java.util.Calendar
import mrt.battery.health.models.SortEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import mrt.battery.health.AppTest
import org.robolectric.RuntimeEnvironment

class SharedHelpersTest : AppTest() {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun prefKeepsListsAndTypedValues() {
        Pref.init(RuntimeEnvironment.getApplication())
        // A key that has never been written reads back as an empty list, not null.
        assertEquals(emptyList<String>(), Pref.getList("listdupfile"))
        // The paths hold a comma, a space and double quotes, so the round trip has to keep such
        // characters inside one element.
        val paths = arrayListOf("/sdcard/a, b.jpg", "/sdcard/\"c\".mp3", "/sdcard/d.mp4")
        Pref.putListString(paths, "listdupfile")
        assertEquals(paths, Pref.getList("listdupfile"))

        // Before any put, each typed getter returns the default it was given.
        assertEquals(362000L, Pref.getLong("TIMECURRENT", 362000))
        assertEquals(-1, Pref.getInt("app_protection_type", -1))
        assertEquals(true, Pref.getBoolean("cb_remind", true))
        assertEquals("theftalarm", Pref.getString("AUDIOSETTING", "theftalarm"))
        assertEquals(15f, Pref.getFloat("SETTING_VOLUM", 15f))
        Pref.putLong("TIMECURRENT", 452000L)
        Pref.putInt("app_protection_type", 2)
        Pref.putBoolean("cb_remind", false)
        Pref.putString("AUDIOSETTING", "fullalarm")
        Pref.putFloat("SETTING_VOLUM", 7f)
        assertEquals(452000L, Pref.getLong("TIMECURRENT", 362000))
        assertEquals(2, Pref.getInt("app_protection_type", -1))
        assertEquals(false, Pref.getBoolean("cb_remind", true))
        assertEquals("fullalarm", Pref.getString("AUDIOSETTING", "theftalarm"))
        assertEquals(7f, Pref.getFloat("SETTING_VOLUM", 15f))
    }

    @Test
    fun fileUtilssFormatsTimes() {
        val t = 3_725_000L // 1 h 2 min 5 s
        // formatGioPhut drops the seconds, and it also drops the hour part when that is zero:
        // 300,000 ms gives "5m".
        assertEquals("1h 2m", FileUtilss.formatGioPhut(t))
        assertEquals("5m", FileUtilss.formatGioPhut(300_000))
        assertEquals("01:02", FileUtilss.formatGioFrm1(t))
        assertEquals("1h 2m 5s", FileUtilss.giosudung(t))
        assertEquals("2m 5s", FileUtilss.giosudung(125_000))
        assertEquals("01:02:05", FileUtilss.formatMilliSeconds(t))
        // formatElapsed leaves out a zero hour, so 125,000 ms gives "2:05" where
        // formatMilliSeconds would pad to three fields.
        assertEquals("1:02:05", FileUtilss.formatElapsed(t))
        assertEquals("2:05", FileUtilss.formatElapsed(125_000))
        // formatTimeoutLabel switches from seconds to minutes at 60,000 ms.
        assertEquals("15 s", FileUtilss.formatTimeoutLabel(15000))
        assertEquals("1 min", FileUtilss.formatTimeoutLabel(60000L))
        assertEquals("30 min", FileUtilss.formatTimeoutLabel(1800000))
        // subDate counts whole days only: three days and one hour ago gives 3.
        assertEquals(3L, FileUtilss.subDate(System.currentTimeMillis() - 3 * 86_400_000L - 3_600_000L))
        assertEquals(1L, FileUtilss.subDate(System.currentTimeMillis() - 86_400_000L))
        // Robolectric's power profile has a design capacity of 1000 mAh.
        assertEquals(10, FileUtilss.get1PercentBatteryCapacity(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun getTimeRangeCoversThePeriod() {
        // Build today's local midnight by zeroing every field below the day.
        val cal = Calendar.getInstance()
        val now = cal.timeInMillis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val midnight = cal.timeInMillis

        // getSortEnum has to map the TODAY sort value back to TODAY.
        val today = FileUtilss.getTimeRange(SortEnum.getSortEnum(SortEnum.TODAY.sort))
        assertEquals(midnight, today[0])
        // The end of today's range is the time of the call, so it lies between the captured now
        // and the current clock.
        assertTrue(today[1] in now..System.currentTimeMillis())
        val yesterday = FileUtilss.getTimeRange(SortEnum.getSortEnum(SortEnum.YESTERDAY.sort))
        // cal now holds yesterday's midnight, and yesterday's range ends where today's begins.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        assertEquals(cal.timeInMillis, yesterday[0])
        assertEquals(midnight, yesterday[1])

        val week = FileUtilss.getTimeRange(SortEnum.THIS_WEEK)[0]
        // The week begins at a midnight less than seven days back, on the Calendar's first day of
        // the week.
        assertTrue(week <= midnight && week > midnight - 7 * 86_400_000L)
        assertEquals(cal.firstDayOfWeek, Calendar.getInstance().apply { timeInMillis = week }.get(Calendar.DAY_OF_WEEK))
        val year = Calendar.getInstance().apply { timeInMillis = FileUtilss.getTimeRange(SortEnum.THIS_YEAR)[0] }
        assertEquals(1, year.get(Calendar.DAY_OF_YEAR))
        assertEquals(0, year.get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun duplicatesGroupByChecksum() {
        fun file(name: String, text: String) = tmp.newFile(name).apply { writeText(text) }
        val a = file("a.jpg", "same bytes")
        val b = file("copy of a.jpg", "same bytes")
        val c = file("c.jpg", "other bytes")
        val empty = file("empty.jpg", "")
        // The digest must come out as lowercase hex, checked against a fixed value for "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.calculateMD5(file("abc.txt", "abc")))
        assertEquals(MD5.calculateMD5(a), MD5.calculateMD5(b))
        assertNotEquals(MD5.calculateMD5(a), MD5.calculateMD5(c))

        // Only a and b share a checksum, so they form the single group, in input order; c, the
        // empty file and the missing path produce no group.
        val groups = SimilarFileWithDetail.find(listOf(a, b, c, empty, File(tmp.root, "gone.jpg")).map { it.path })
        assertEquals(listOf(listOf(a.path, b.path)), groups.map { it.fileWithDetails })
    }
}
