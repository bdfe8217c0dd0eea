/*
 * Hosts a tabbed screen whose TabLayout and ViewPager share pages from PagerAdapterApps. On
 * creation it initialises Pref, clears the app-manager table through UtilsHandler and, when
 * usage-stats permission is held, gathers app data for the THIS_YEAR range on a background thread.
 * When that task finishes it posts a "loadAPP" MessageEvent on EventBus. Each resume shows a toast
 * warning if apps are listed for locking but no protection type is stored. A consent flow through
 * the User Messaging Platform leads to a single Mobile Ads initialisation.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.PagerAdapterApps
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.onTabSelectionChanged
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.AppCategory
import mrt.battery.health.models.SortEnum
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

class Apps : AppCompatActivity() {
    /**
     * Assigned in requestUMS before either consent callback or the immediate canRequestAds check
     * reads it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Lets MobileAds.initialize run at most once, even when both the consent callback and the
     * immediate check in requestUMS succeed.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var isPrivacyOptionsRequired = false

    lateinit var toolbar: MaterialToolbar
    private var viewPager: ViewPager? = null
    var db: UtilsHandler? = null
    private var tabLayout: TabLayout? = null
    private lateinit var pagerAdapterMain: PagerAdapterApps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps)
        toolbar = findViewById(R.id.toolbar)

        // Pref is initialised here because onResume reads from it, and onCreate always runs before
        // onResume.
        Pref.init(this)
        // Must be set before getUnusedApp, which dereferences db with !!.
        db = UtilsHandler(this)
        getUnusedApp()

        viewPager = findViewById(R.id.viewPager)
        // Keeps two pages on each side of the current one alive, so nearby pages keep their state
        // while swiping.
        viewPager!!.offscreenPageLimit = 2
        tabLayout = findViewById(R.id.tabLayout)

        toolbar.setNavigationOnClickListener { finish() }
        pagerAdapterMain = PagerAdapterApps(supportFragmentManager)
        viewPager!!.adapter = pagerAdapterMain
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.onTabSelectionChanged(
            tabUnselectedAction = {

            },
            tabSelectedAction = { p0 ->
                viewPager!!.setCurrentItem(p0!!.position)
                Log.i("thanh123", "position=  ${p0.position}")
            })
        setOnClickMenu()
    }

    private fun setOnClickMenu() {
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == android.R.id.home) {
                finish()
            } else if (item.itemId == R.id.action_settings) {
                startActivity(Intent(this, Inapp::class.java))
            }
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 is the default when no protection type has been saved, and it is treated as "no pin
        // set".
        var typeLock = Pref.getInt("app_protection_type", -1)
        var listapplock = Pref.getList("listapplock") as ArrayList<String>
        // The toast shows only when both conditions hold. For example, a list of one package with
        // type -1 warns, while an empty list or any saved type stays silent.
        if (listapplock.isNotEmpty() && typeLock == -1) {
            this.toast("You have not set up a pin code for the app lock function. Go to Settings to set up a pin code")
        }
    }

    private fun getUnusedApp() {
        // The table is cleared on every creation, even without permission, and in that case
        // nothing here refills it.
        db!!.deleteTableAppManager()
        if (AppStatsManager.hasPermission(this)) {
            // Uses the thread pool executor rather than the serial default, so this task need not
            // wait behind other AsyncTasks. The sort value arrives as params[0].
            GetAppUnusedAsyncTask().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                SortEnum.THIS_YEAR.sort
            )
        }
    }

    inner class GetAppUnusedAsyncTask :
        AsyncTask<Int, Void, AppCategory>() {
        override fun doInBackground(vararg params: Int?): AppCategory {
            // A null first parameter would throw at !!, so callers must always pass a sort value.
            return AppStatsManager.getApps(AppLications.getInstance(), params[0]!!, true)
        }

        override fun onPostExecute(appItems: AppCategory) {
            // The AppCategory result is not forwarded, so subscribers receive only the "loadAPP"
            // signal.
            EventBus.getDefault().post(MessageEvent("loadAPP"))
        }
    }

    /** gdpr **/
    private fun requestUMS() {
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Read before the update request completes, so it reflects the status known at that
        // moment.
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The listener runs after the form step whether or not a form was actually shown,
                // so ads start only if consent now allows requests.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) {
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
                // Consent gathering failed.
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first call sees false and continues, and every
        // later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        MobileAds.initialize(this)
    }
}
