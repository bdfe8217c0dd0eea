/*
 * Splash screen that seeds the stored icon width, gets notification permission on Android 13 and
 * newer, then starts the background service, shows the animated icon and after 3.7 seconds opens
 * MainActivity. Control flows from onCreate to askNotificationPermission and then to initHome,
 * either directly or through the permission launcher's callback; a refusal closes the splash
 * instead. initHome starts the countdown timer whose onFinish calls startMainActivity, and
 * onDestroy cancels that timer so no launch happens once the activity is gone.
 */
package mrt.battery.health.activitys

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import mrt.battery.health.R
import mrt.battery.health.helper.DisplayHelper
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.services.MyService
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {
    lateinit var imgSplash: ImageView
    /**
     * Seconds left, rounded up, updated on each tick and set to zero on finish.
     */
    internal var secondsRemaining: Long = 0
    /**
     * Kept so onDestroy can cancel it; null before initHome runs and after destroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started; a grant continues to initHome, a refusal finishes the splash.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                initHome()
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Pref must be initialized before any of the reads below.
        Pref.init(this)
        imgSplash = findViewById(R.id.imgSplash)

        // Seeds WITH_ICON only while it is still the default 0: 110 at 320 dpi or lower, 170
        // above, so a width already stored is never overwritten.
        if (DisplayHelper.getDPIInt(this) <= 320) {
            if (Pref.getInt("WITH_ICON", 0) == 0)
                Pref.putInt("WITH_ICON", 110)
        } else {
            if (Pref.getInt("WITH_ICON", 0) == 0)
                Pref.putInt("WITH_ICON", 170)
        }


        askNotificationPermission()
    }

    override fun onDestroy() {
        // Stops a pending onFinish from starting MainActivity after the splash is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun createTimer(time: Long) {
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so the +1 rounds up: 3700 ms left gives 3 + 1 = 4, and 650
                // ms gives 0 + 1 = 1.
                secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                startMainActivity()
            }
        }.start()
    }

    private fun animationShow() {
        try {
            // Starts the icon fully transparent at zero size, then fades and grows it in over 3800
            // ms, slightly longer than the 3700 ms timer; any exception is swallowed so initHome
            // still reaches createTimer.
            imgSplash.alpha = 0f
            imgSplash.scaleX = 0f
            imgSplash.scaleY = 0f
            imgSplash.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(3800).start()
        } catch (e: Exception) {
        }

    }

    internal fun startMainActivity() {
        val mainIntent =
            if (Pref.getBoolean("CHECKSTART", false))
                Intent(this@SplashActivity, MainActivity::class.java)
            else
                Intent(this@SplashActivity, MainActivity::class.java)

        this.startActivity(mainIntent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        this.finish()
    }

    private fun startServices() {
        // With checkdevice true, a service is started only below Android O; otherwise
        // startForegroundService is used on O and newer and startService before it. Each start is
        // skipped while MyService is already running.
        if (FileUtilss.checkdevice()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val msgIntent = Intent(this@SplashActivity, MyService::class.java)
                if (!FileUtilss.isMyServiceRunning(
                        MyService::class.java,
                        this@SplashActivity.applicationContext
                    )
                ) {
                    startService(msgIntent)
                }
            }
        } else {
            val msgIntent = Intent(this@SplashActivity, MyService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!FileUtilss.isMyServiceRunning(
                        MyService::class.java,
                        this@SplashActivity.applicationContext
                    )
                ) {
                    startForegroundService(msgIntent)
                }
            } else {
                if (!FileUtilss.isMyServiceRunning(
                        MyService::class.java,
                        this@SplashActivity.applicationContext
                    )
                ) {
                    startService(msgIntent)
                }
            }
        }
    }

    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    initHome()
                }

                // This branch and the else branch launch the same request; no rationale UI is
                // shown first.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                else -> {

                    requestPermissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        } else {
            // Below Android 13 notifications need no runtime permission, so the splash continues
            // at once.
            initHome()
        }
    }

    private fun initHome() {
        // Runs the service start before loading the icon, starting the animation and starting the
        // 3700 ms countdown.
        startServices()

        Glide.with(this).load(R.drawable.icon)
            .into(imgSplash)
        animationShow()
        createTimer(3700)
    }
}
