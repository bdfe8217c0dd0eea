/*
 * Drives the app lock end to end under Robolectric. SecurityDialog sets a PIN or a pattern,
 * AppLockActivity asks for it, the lock list saves chosen apps, recovery clears the password, and
 * the motion alarm and the sound picker feed the same lock screen. Helpers tap the real views
 * (typePin, drawPattern, pinPage) and read back what the app wrote to Pref. setPinAsFrm1Does
 * enters the PIN twice, because a new password needs a matching repeat, and lockScreen stores a
 * background choice before opening AppLockActivity.
 */
package mrt.battery.health.applocks

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Dialog
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.andrognito.patternlockview.PatternLockView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.AppLockActivity
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.activitys.RecoverPassWord
import mrt.battery.health.activitys.ScanApp
import mrt.battery.health.activitys.SelectAudio
import mrt.battery.health.activitys.TheftAlarmActivity
import mrt.battery.health.dialogs.SecurityDialog
import mrt.battery.health.helper.Pref
import mrt.battery.health.theftalarm.move.AntiTheftImplement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.shadows.util.DataSource

class AppLockTest : AppTest() {
    /**
     * The application Robolectric made for this test; it is used to reach system services and
     * their shadows and to build intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pinSetInDialogIsStoredAndOpensTheLockScreen() {
        setPinAsFrm1Does("1234")
        // A PIN is stored as protection type 1, and the password hash is saved under
        // APP_PASSWORD_HASH.
        assertEquals(1, Pref.getInt("app_protection_type", -1))
        assertTrue(Pref.getString("APP_PASSWORD_HASH", "").isNotEmpty())
        // Once the repeat matches, the dialog closes itself.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // the service's watcher opens the lock screen for a locked app
        installChat()
        // INTENT_EXTRAS_NAMES names the locked package, and the lock screen shows that package's
        // label as its title.
        val lock = lockScreen(Intent(app, AppLockActivity::class.java).putExtra("INTENT_EXTRAS_NAMES", CHAT))
        assertEquals("Chat", lock.findViewById<TextView>(R.id.title_view11).text.toString())
        // The lock screen hides the tab bar, unlike the setup dialog, where the PIN page is chosen
        // from it.
        assertEquals(View.GONE, lock.findViewById<View>(R.id.dialog_tab_layout).visibility)
        typePin(lock.window.decorView, "1234")
        // A matching PIN finishes the lock screen; a wrong one leaves it open, as
        // wrongPinIsRefused checks.
        assertTrue(lock.isFinishing)
    }

    @Test
    fun appChosenInTheLockListIsSavedAndThePinUnlocksIt() {
        installChat()
        // Grants this app usage access, and then gives Chat a foreground move and usage stats from
        // a minute ago, which is the data a usage-based app scan reads.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        usage.addEvent(CHAT, now - 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(CHAT).setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).build()
        )
        // Overlay drawing is allowed as well.
        ShadowSettings.setCanDrawOverlays(true)
        setPinAsFrm1Does("1234")

        // Frm1 sends a first-time user through the permission check and the scan
        Robolectric.buildActivity(PermissionLock::class.java).setup()
        Robolectric.buildActivity(ScanApp::class.java, nextStarted(ScanApp::class.java)).setup()
        // Runs six seconds of main-looper time so that delayed work can finish; only after that
        // has ScanApp started LockAppHome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val home = Robolectric.buildActivity(LockAppHome::class.java, nextStarted(LockAppHome::class.java)).setup()
        val list = home.get().findViewById<RecyclerView>(R.id.rcUserApp)
        // The list fills from another thread, so the test waits in real time, up to 50 × 100 ms =
        // 5 s, idling the main looper after each pause so posted results reach the adapter.
        for (wait in 1..50) {
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val lockIcon = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivProtect) }
        // The first tap adds Chat to listapplock without asking for the PIN.
        lockIcon().performClick()
        assertEquals(listOf(CHAT), Pref.getList("listapplock"))
        // Unlocking asks for the PIN in a dialog, and Chat is removed only once the PIN is typed.
        lockIcon().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typePin(ShadowDialog.getLatestDialog().window!!.decorView, "1234")
        assertEquals(emptyList<String>(), Pref.getList("listapplock"))
        // closed, its pages no longer take the app's messages
        val pages = (home.get() as AppCompatActivity).supportFragmentManager.fragments.filter { it is FrmLock1 || it is FrmLock2 }
        home.pause().stop().destroy()
        // There are exactly two pages, and each must have unregistered from EventBus when the
        // activity was destroyed.
        assertEquals(2, pages.size)
        pages.forEach { assertFalse(EventBus.getDefault().isRegistered(it)) }
    }

    @Test
    fun wrongPinIsRefused() {
        // a repeat that differs does not set the PIN
        var calls = 0
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty hash and -1 open the dialog in setup mode. calls counts every callback,
        // successful or not, so 0 means no callback at all.
        SecurityDialog(host, "", -1) { _, _, _ -> calls++ }
        val dialog = pinPage()
        // A first PIN followed by a different repeat clears the setup and shows wrong_pin.
        typePin(dialog, "1234")
        typePin(dialog, "4321")
        assertEquals(0, calls)
        assertEquals(app.getString(R.string.wrong_pin), dialog.findViewById<TextView>(R.id.pin_lock_title).text)

        setPinAsFrm1Does("1234")
        // Lock screen without extras, checked against the PIN stored just before.
        val lock = lockScreen(Intent(app, AppLockActivity::class.java))
        typePin(lock.window.decorView, "9999")
        // A wrong PIN keeps the screen open and sets the title to wrong_pin.
        assertFalse(lock.isFinishing)
        assertEquals(app.getString(R.string.wrong_pin), lock.findViewById<TextView>(R.id.pin_lock_title).text)
    }

    @Test
    fun patternSetInDialogUnlocksThePatternLockScreen() {
        var stored: Pair<String, Int>? = null
        // Keeps the hash and the type that the dialog reports on success; they are then written to
        // the same Pref keys that setPinAsFrm1Does uses.
        SecurityDialog(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), "", -1) { hash, type, success ->
            if (success) stored = hash to type
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Dots 0, 4, 8, 5 are top-left, centre, bottom-right and then middle-right. The pattern is
        // drawn twice to set it.
        drawPattern(dialog, 0, 4, 8, 5)
        drawPattern(dialog, 0, 4, 8, 5)
        Pref.putString("APP_PASSWORD_HASH", stored!!.first)
        Pref.putInt("app_protection_type", stored!!.second)

        val lock = lockScreen(Intent(app, AppLockActivity::class.java))
        // With a pattern stored, the forgot link shows the forgotten-pattern text.
        assertEquals(app.getString(R.string.txt_fogotpattern), lock.findViewById<TextView>(R.id.tvForgotPin).text)
        // The same pattern one dot short is refused, and the lock screen stays open.
        drawPattern(lock.window.decorView, 0, 4, 8)
        assertFalse(lock.isFinishing)
        // PatternTab clears a refused pattern after a one-second delay, so the clock is moved past
        // that delay before the next try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawPattern(lock.window.decorView, 0, 4, 8, 5)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun recoveryAnswerClearsThePassword() {
        // recovery set up as the settings' row opens it
        val setup = Robolectric.buildActivity(
            RecoverPassWord::class.java, Intent(app, RecoverPassWord::class.java).putExtra("isForgotPass", "isForgotPass")
        ).setup().get()
        // The answer is saved with spaces and a capital letter. The later "rex" is accepted, so
        // the comparison ignores the padding and the case.
        setup.findViewById<EditText>(R.id.edtAnswer).setText(" Rex ")
        setup.findViewById<View>(R.id.btnSaveQuestion).performClick()

        setPinAsFrm1Does("1234")
        // The forgot link opens RecoverPassWord without isForgotPass, which is the checking mode.
        lockScreen(Intent(app, AppLockActivity::class.java)).findViewById<View>(R.id.tvForgotPin).performClick()
        val recover = Robolectric.buildActivity(RecoverPassWord::class.java, nextStarted(RecoverPassWord::class.java)).setup().get()
        val answer = recover.findViewById<EditText>(R.id.edtAnswer)
        // A wrong answer leaves the stored PIN type in place.
        answer.setText("max")
        recover.findViewById<View>(R.id.btnSaveQuestion).performClick()
        assertEquals(1, Pref.getInt("app_protection_type", -1))
        answer.setText("rex")
        recover.findViewById<View>(R.id.btnSaveQuestion).performClick()
        // The default "x" tells an empty stored value apart from a missing key.
        assertEquals("", Pref.getString("APP_PASSWORD_HASH", "x"))
        assertEquals(-1, Pref.getInt("app_protection_type", -1))
        // A correct answer then opens MainActivity, and nextStarted asserts this.
        nextStarted(MainActivity::class.java)
    }

    @Test
    fun emptyRecoveryAnswerDoesNotClearThePasswordWhenNoAnswerWasSaved() {
        // Setup is saved with the answer field left empty.
        Robolectric.buildActivity(RecoverPassWord::class.java, Intent(app, RecoverPassWord::class.java).putExtra("isForgotPass", "isForgotPass"))
            .setup().get().findViewById<View>(R.id.btnSaveQuestion).performClick()
        setPinAsFrm1Does("1234")
        // The check, also given an empty answer, must not clear anything, so the PIN type stays 1.
        Robolectric.buildActivity(RecoverPassWord::class.java).setup().get().findViewById<View>(R.id.btnSaveQuestion).performClick()
        assertEquals(1, Pref.getInt("app_protection_type", -1))
    }

    @Test
    fun motionAlarmSwitchedOnRaisesTheAlarmAndThePinStopsIt() {
        // The creation listener is registered before anything plays, so the alarm's player is
        // captured.
        val players = playersCreated()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Robolectric has no sensors until one is added, and the motion watch needs an
        // accelerometer.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val screen = Robolectric.buildActivity(TheftAlarmActivity::class.java).setup().get()
        // lnTheftAlarm switches the alarm on (SETTING_BAOTROM), and then lnMove starts the motion
        // watch service.
        screen.findViewById<View>(R.id.lnTheftAlarm).performClick()
        assertTrue(Pref.getBoolean("SETTING_BAOTROM", false))
        screen.findViewById<View>(R.id.lnMove).performClick()
        val watch = shadowOf(app).nextStartedService
        assertEquals(AntiTheftImplement::class.java.name, watch.component!!.className)
        // Robolectric does not run started services by itself, so the test creates the service and
        // sends its start command.
        val service = Robolectric.buildService(AntiTheftImplement::class.java, watch).create().startCommand(0, 1).get()
        // Each reading has gravity on z and changes only x.
        fun reading(x: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 9.8f)).setTimestamp(1).build()
        )
        // Readings of 0 and 0.3 on x start nothing; a reading of 4 opens the alarm's lock screen
        // and starts the sound.
        reading(0f)
        reading(0.3f)
        assertNull(shadowOf(app).nextStartedActivity)
        reading(4f)
        val alarm = nextStarted(AppLockActivity::class.java)
        // A single player was made, and it is playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        setPinAsFrm1Does("1234")
        // Lists the watch service as running. With it listed, the right PIN stops the service and
        // the player ends.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, AntiTheftImplement::class.java) })
        )
        typePin(lockScreen(alarm).window.decorView, "1234")
        // The stop request names the same service class that was started.
        assertEquals(service.javaClass.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun chosenSoundIsStoredAndPlayed() {
        val path = "/sdcard/Music/siren.mp3"
        // Registers AudioFiles under MediaStore's authority, so the screen lists one music file.
        Robolectric.setupContentProvider(AudioFiles::class.java, MediaStore.AUTHORITY)
        // The storage read permission is granted beforehand.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val players = playersCreated()
        val screen = Robolectric.buildActivity(SelectAudio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the first row stores its path as PATH_THEFT and plays the file at once.
        screen.findViewById<RecyclerView>(R.id.rcvRingtone).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(path, Pref.getString("PATH_THEFT", ""))
        // The player's source is the file's path read as a URI.
        assertEquals(DataSource.toDataSource(app, Uri.parse(path)), players.single().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }

    /** The device's audio files as MediaStore lists them. */
    class AudioFiles : ContentProvider() {
        // one music file; no ringtones (RingtoneManager's queries have a selection)
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            if (selection != null) MatrixCursor(projection)
            else MatrixCursor(arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA)).apply {
                // The only row. Its path is the one that chosenSoundIsStoredAndPlayed expects to
                // be stored and played.
                addRow(arrayOf(7, "Siren", "/sdcard/Music/siren.mp3"))
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * The provider holds nothing else: inserts return no URI, and deletes and updates report
         * no rows changed.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Media players made from now on, each playable. */
    private fun playersCreated(): List<ShadowMediaPlayer> {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every source reports a 60-second length and no preparation delay, so prepare and start
        // succeed for any path.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Players are added as they are created; the listener stays set for the rest of the test.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        return players
    }

    /**
     * Takes the next started activity off the queue and fails unless it is of class cls; callers
     * then build that activity from this intent.
     */
    private fun nextStarted(cls: Class<*>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    private fun installChat() {
        // Installs Chat with a label, an icon and a launcher activity, so app lists that query
        // launcher intents can find it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = CHAT
            applicationInfo = ApplicationInfo().apply { packageName = CHAT; nonLocalizedLabel = "Chat"; publicSourceDir = "/data/app/chat.apk" }
        })
        shadowOf(app.packageManager).setApplicationIcon(CHAT, ColorDrawable(Color.GREEN))
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(CHAT),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = CHAT; name = "$CHAT.Main" } }
        )
    }

    /** Frm1's first app-lock tap: an empty hash asks for a new password and stores what comes back. */
    private fun setPinAsFrm1Does(pin: String) {
        // A plain activity hosts the dialog.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty hash and -1 mean there is no password yet, so the dialog asks for a new one.
        // The hash and the type are stored only on success.
        SecurityDialog(host, "", -1) { hash, type, success ->
            if (success) {
                Pref.putString("APP_PASSWORD_HASH", hash)
                Pref.putInt("app_protection_type", type)
            }
        }
        val dialog = pinPage()
        // The first entry is kept, and the repeat confirms it.
        typePin(dialog, pin)
        typePin(dialog, pin)
    }

    private fun pinPage(): View {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The dialog's tabs are set up on the main looper, so the looper is idled before the tab
        // layout is used.
        shadowOf(Looper.getMainLooper()).idle()
        // Tab index 1 holds the PIN pad.
        dialog.findViewById<TabLayout>(R.id.dialog_tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.window!!.decorView
    }

    private fun lockScreen(intent: Intent): Activity {
        // the lock screen's own background: Robolectric 4.18's WallpaperManager shadow does not load on SDK 35
        Pref.putString("BACKGROUND_LOCK", "storage")
        return Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get()
    }

    /** Drags a finger over the dots (0..8, row by row) of the pattern view under root. */
    private fun drawPattern(root: View, vararg dots: Int) {
        val view = root.findViewById<PatternLockView>(R.id.pattern_lock_view)
        // Dot n sits at column n % 3 and row n / 3 and is touched at the centre of its cell. For
        // example, dot 5 on a 300 px view is touched at (250, 150).
        fun touch(action: Int, dot: Int) = view.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, (dot % 3 + 0.5f) * view.width / 3, (dot / 3 + 0.5f) * view.height / 3, 0)
        )
        // Down on the first dot, a move over each dot in order, then up on the last; the lock view
        // reports the pattern on up.
        touch(MotionEvent.ACTION_DOWN, dots[0])
        dots.forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, dots.last())
        // Idling runs the work posted by the pattern listener before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typePin(root: View, pin: String) {
        val keys = listOf(R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9)
        // A digit character is turned into a key index by subtracting '0', so '7' clicks pin_7; OK
        // then submits the PIN.
        pin.forEach { root.findViewById<View>(keys[it - '0']).performClick() }
        root.findViewById<View>(R.id.pin_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Package name of the app that installChat installs.
         */
        const val CHAT = "com.example.chat"
    }
}
