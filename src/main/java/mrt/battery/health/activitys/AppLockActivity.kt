/*
 * Shows a full-screen lock over another app and unlocks it once a pattern, PIN or biometric check
 * succeeds. onCreate reads the target package from the launch intent and shows that app's label
 * and icon. It then builds a PasswordTypesAdapter from the stored password hash and protection
 * type, and links the pager to the tab strip. The adapter receives this activity as its
 * HashListener, so a successful check arrives in receivedHash, which stops the alarm service, the
 * ringtone and two notifications, then closes the screen. onPause and onBackPressed decide whether
 * the lock stays in front or hands control to the home screen.
 */
package mrt.battery.health.activitys

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.auth.AuthPromptHost
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.PasswordTypesAdapter
import mrt.battery.health.dialogs.MyDialogViewPager
import mrt.battery.health.extentions.applyCustomBackground
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.getAppLabel
import mrt.battery.health.extentions.isBiometricIdAvailable
import mrt.battery.health.extentions.isFingerPrintSensorAvailable
import mrt.battery.health.extentions.onGlobalLayout
import mrt.battery.health.extentions.onPageChangeListener
import mrt.battery.health.extentions.onTabSelectionChanged
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.models.NOTIFICATION_BAOPINDAY
import mrt.battery.health.models.NOTIFICATION_BAOTROM
import mrt.battery.health.models.isRPlus
import mrt.battery.health.theftalarm.move.AntiTheftImplement
import mrt.battery.health.views.MyScrollView

class AppLockActivity : AppCompatActivity(), HashListener {
    /**
     * Filled in only when receivedHash runs, just before the two notifications are cancelled.
     */
    var notificationManager: NotificationManager? = null
    lateinit var lnHomLock: LinearLayout
    lateinit var title_view11: TextView
    lateinit var imgIcon: ImageView
    lateinit var dialog_tab_view_pager: MyDialogViewPager
    lateinit var dialog_tab_layout: TabLayout
    lateinit var tvForgotPin: TextView

    private var dialogScrollview: MyScrollView? = null
    /**
     * Copied from the "app_protection_type" preference: 0, 1 or 2 picks a single pager page, and
     * -1 shows the tab strip.
     */
    private var showTabIndex: Int = 0
    /**
     * Package of the locked app. It is empty when the intent carries no name, and onBackPressed
     * uses it as the target of killBackgroundProcesses.
     */
    var packageApplock: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        Pref.putBoolean("IS_ACTIVITLOCK", true);
        setContentView(R.layout.activity_app_lock)
        lnHomLock = findViewById(R.id.lnHomLock)
        title_view11 = findViewById(R.id.title_view11)
        imgIcon = findViewById(R.id.imgIcon)

        dialog_tab_view_pager = findViewById<MyDialogViewPager>(R.id.dialog_tab_view_pager)
        dialog_tab_layout = findViewById<TabLayout>(R.id.dialog_tab_layout)
        tvForgotPin = findViewById<TextView>(R.id.tvForgotPin)
        applyCustomBackground(lnHomLock)

        // A missing extra makes getStringExtra return null, and the !! then throws. The catch
        // turns that case into "", which leaves the title blank and skips the icon lookup.
        var packagename = try {
            intent.getStringExtra("INTENT_EXTRAS_NAMES")!!
        } catch (e: Exception) {
            ""
        }
        packageApplock = packagename

        if (packagename != "") {

            title_view11.text = getAppLabel(
                packageApplock,
                packageApplock,
                this
            )


            try {
                val pManager = packageManager

                // If the package is not installed, getApplicationInfo throws
                // NameNotFoundException, and the catch falls back to the generic Android drawable.
                val appInfo = AppLications.getInstance().packageManager.getApplicationInfo(
                    packageApplock, 0
                )
                val d = pManager.getApplicationIcon(appInfo)
                imgIcon.setImageDrawable(d)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                imgIcon.setImageDrawable(getDrawable(R.drawable.ic_android))
            }
        } else {
            title_view11.text = ""
        }

        val baseConfig = this
        Pref.init(baseConfig)
        // -1 means no protection type chosen yet, so all tabs are offered
        showTabIndex = Pref.getInt("app_protection_type", -1)
        dialogScrollview = findViewById(R.id.dialog_scrollview)
        val currentHash = Pref.getString("APP_PASSWORD_HASH", "")

        // The last two arguments tell the adapter whether a biometric page is possible on this
        // device, and whether the stored type is biometrics on Android R or later.
        val tabsAdapter = PasswordTypesAdapter(
            baseConfig,
            currentHash,
            this,
            dialogScrollview!!,
            AuthPromptHost(this),
            shouldShowBiometricIdTab(),
            showTabIndex == 2 && isRPlus()
        )

        // A limit of 2 around any current page covers all three pages (0 to 2), so none of them is
        // destroyed while the user moves between them.
        dialog_tab_view_pager.offscreenPageLimit = 2
        dialog_tab_view_pager.adapter = tabsAdapter
        // Swiping the pager selects the matching tab, so the strip follows the pager as well as
        // the other way round.
        dialog_tab_view_pager.onPageChangeListener {
            dialog_tab_layout.getTabAt(it)?.select()
        }

        // Only type 0 uses the pattern wording for the recovery link. Types 1 and 2, and -1, all
        // use the PIN wording.
        if (showTabIndex == 0) {
            tvForgotPin.text = getString(R.string.txt_fogotpattern)
        } else {
            tvForgotPin.text = getString(R.string.txt_forgotpin)
        }

        // Runs once layout is complete, so visibility is first applied when the pager actually has
        // a current item.
        dialog_tab_view_pager.onGlobalLayout {
            updateTabVisibility(tabsAdapter)

        }

        if (showTabIndex == -1) {
            val textColor = ContextCompat.getColor(baseConfig, R.color.color_white)
            if (baseConfig.shouldShowBiometricIdTab()) {
                val titleResource = if (isRPlus()) {
                    R.string.biometrics
                } else {
                    R.string.fingerprint
                }
                // Inserted at index 2 so the tab's position matches pager page 2, the biometric or
                // fingerprint page.
                dialog_tab_layout.addTab(dialog_tab_layout.newTab().setText(titleResource), 2)
            }

            dialog_tab_layout.apply {
                setBackgroundColor(textColor)
                setTabTextColors(textColor, textColor)
                setSelectedTabIndicatorColor(textColor)
                onTabSelectionChanged(
                    tabSelectedAction = {
                        // pages: 0 pattern, 1 pin, 2 biometrics/fingerprint
                        val attempt = when {
                            // Tabs are matched by their title text rather than by position. For
                            // example, a tab titled "PIN" maps to page 1, and any title that is
                            // neither pattern nor PIN, such as fingerprint, maps to page 2.
                            it.text.toString().equals(
                                resources.getString(R.string.pattern),
                                ignoreCase = true
                            ) -> 0

                            it.text.toString().equals(
                                resources.getString(R.string.pin),
                                ignoreCase = true
                            ) -> 1

                            else -> 2
                        }
                        dialog_tab_view_pager.setCurrentItem(attempt)
                        updateTabVisibility(tabsAdapter)
                    },
                )
            }

        } else {
            // With a stored type, the user is locked to that single method. For example, type 1
            // hides the tabs, opens the PIN page and turns off swiping, so the pattern page cannot
            // be reached.
            dialog_tab_layout.beGone()
            dialog_tab_view_pager.currentItem = showTabIndex
            dialog_tab_view_pager.setAllowSwiping(false)
        }


        // Opens RecoverPassWord as a separate activity without finishing this one.
        tvForgotPin.setOnClickListener {
            startActivity(Intent(this, RecoverPassWord::class.java))
        }
    }

    private fun isFakeCrash(intent: Intent): Boolean {
        val mode = intent.getStringExtra("la_mode")
        return mode == "fake-crash" || (Pref.getBoolean(
            "fake_crash_all_apps", false
        ) && mode != "force-unlock")
    }

    override fun onPause() {

        super.onPause()
        // keep the lock screen in front while it is shown
        val am = applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The isFinishing check lets finish() in receivedHash or onBackPressed actually close the
        // lock. Without it, the task would be pulled back to the front as it closed.
        if (!isFinishing) am.moveTaskToFront(taskId, 0)
    }

    fun toggleFullScreen() {
        // The equality test is true only when no UI flags are set at all. After onCreate has set
        // its flags, the first call takes the else branch and shows the system bars, and a second
        // call restores immersive full screen.
        if (window.decorView.systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            window.apply {
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        } else {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    /**
     * Unlock path: the alarm service is stopped only if it is running, but the ringtone stop and
     * the notification cancels happen on every call.
     */
    override fun receivedHash(hash: String, type: Int) {
        if (FileUtilss.isMyServiceRunning(
                AntiTheftImplement::class.java,
                applicationContext
            )
        ) {
            stopService(Intent(applicationContext, AntiTheftImplement::class.java))
            Pref.putBoolean("startAlarm", false)
        }
        AppLications.getInstance().stopRingtone()

        // finish() only schedules the close, so the notification cancels below still run in this
        // call.
        finish()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        try {
            notificationManager!!.cancel(NOTIFICATION_BAOPINDAY)
            notificationManager!!.cancel(NOTIFICATION_BAOTROM)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks only the pager's current page as visible. For example, with currentItem 1 the adapter
     * gets (0,false), (1,true), (2,false).
     */
    private fun updateTabVisibility(tabsAdapter: PasswordTypesAdapter) {
        (0..2).forEach {
            tabsAdapter.isTabVisible(it, dialog_tab_view_pager.currentItem == it)
        }
    }

    /**
     * Android R and later check for biometric authentication in general, while older versions
     * check only for a fingerprint sensor.
     */
    private fun shouldShowBiometricIdTab() = if (isRPlus()) {
        isBiometricIdAvailable()
    } else {
        isFingerPrintSensorAvailable()
    }

    /**
     * Leaving the lock does not reveal the locked app. It asks the system to kill that package's
     * background processes, with any failure logged and ignored, then starts the home screen in a
     * new task.
     */
    override fun onBackPressed() {
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(packageApplock)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
        // Finishing before super.onBackPressed means onPause sees isFinishing as true and does not
        // bring the lock back to the front.
        finish()
        super.onBackPressed()
    }
}
