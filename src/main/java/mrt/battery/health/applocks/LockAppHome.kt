/*
 * Runs the app-lock screen: a toolbar over a two-tab ViewPager whose pages come from
 * PagerAdapterLocks. On creation it starts Pref and clears the app-manager table through
 * UtilsHandler. If usage-stats permission is held, it also loads this year's app usage on a
 * background AsyncTask. When that task ends it posts a "loadAPP" MessageEvent on the default
 * EventBus so subscribers can reload. Each resume shows a toast if apps are in the lock list but
 * no protection type has been stored.
 */
package mrt.battery.health.applocks

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.onTabSelectionChanged
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.AppCategory
import mrt.battery.health.models.SortEnum
import org.greenrobot.eventbus.EventBus
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

class LockAppHome : AppCompatActivity() {
    /**
     * Created in onCreate before getUnusedApp dereferences it with !!, so getUnusedApp must not
     * run earlier.
     */
    var db: UtilsHandler? = null
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var pagerAdapterMain: PagerAdapterLocks
    lateinit var toolbar: MaterialToolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps)
        toolbar = findViewById(R.id.toolbar)

        Pref.init(this)
        db = UtilsHandler(this)
        // Called before the pager adapter is set, so the table is cleared before the tabs are
        // built. The refill ends later and is announced only through EventBus.
        getUnusedApp()
        toolbar.title = getString(R.string.txt_applock)
        viewPager = findViewById(R.id.viewPager)
        // A limit of 2 covers both pages, so switching tabs keeps the other page's fragment view
        // instead of destroying it.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.tabLayout)

        toolbar.setNavigationOnClickListener { finish() }

        pagerAdapterMain = PagerAdapterLocks(supportFragmentManager)
        viewPager.adapter = pagerAdapterMain
        // Builds one tab per adapter page, using the adapter's page titles as tab labels.
        tabLayout.setupWithViewPager(viewPager)

        // first callback: tab unselected, second: tab selected
        tabLayout.onTabSelectionChanged(
            { },
            { tab ->
                viewPager.currentItem = tab.position
                Log.i("thanh123", "position=  " + tab.position)
            }
        )

        setOnClickMenu()

    }

    private fun setOnClickMenu() {
        // The listener returns true for every item, so clicks are consumed even for ids that match
        // no branch.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_settings -> {
                    startActivity(Intent(this, Inapp::class.java))
                }
                android.R.id.home -> finish()
            }
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 is the fallback when no protection type has been saved, and it is read as "no pin set
        // up yet".
        val typePrefs = Pref.getInt("app_protection_type", -1)
        val listLocked = Pref.getList("listapplock") as ArrayList<String>
        // Warns only when both hold: at least one package is in the lock list and no protection
        // type is stored.
        if (listLocked.size != 0 && typePrefs==-1){
            toast("You have not set up a pin code for the app lock function. Go to Settings to set up a pin code")
        }
    }
    private fun getUnusedApp() {
        // The table is wiped on every creation, even when permission is missing and no task runs
        // to refill it.
        db!!.deleteTableAppManager()
        if (AppStatsManager.hasPermission(this)) {
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            GetAppUnusedAsyncTask().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                SortEnum.THIS_YEAR.sort
            )
        }
    }

    inner class GetAppUnusedAsyncTask : AsyncTask<Int, Void, AppCategory>() {
        override fun doInBackground(vararg integers: Int?): AppCategory {
            // Uses the application instance rather than this activity. The first vararg is the
            // sort value passed in from getUnusedApp.
            return AppStatsManager.getApps(AppLications.getInstance(), integers[0]!!, true)
        }

        override fun onPostExecute(appItems: AppCategory) {
            // The returned AppCategory is not read here. Only the event is posted, on the main
            // thread where onPostExecute runs.
            EventBus.getDefault().post(MessageEvent("loadAPP"))
        }
    }
}
