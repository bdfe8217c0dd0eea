/*
 * Lists the system-app rows of the app-manager table, read through UtilsHandler, and keeps a row
 * only while its package is still installed. It uses the same EventBus lifecycle as the background
 * page, so each MessageEvent reloads it. The adapter is built lazily because it needs the host
 * activity, which is first read in onCreateView.
 */
package mrt.battery.health.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterAppManagers
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.PackageUsage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * System apps of the app-manager table, with the same row actions as the user page.
 */
class FrmAppsSystem : Fragment() {
    var db: UtilsHandler? = null
    private val adapterAppManager by lazy {
        AdapterAppManagers(activity as AppCompatActivity)
    }
    private var arrayListPackageUsage: MutableList<PackageUsage> = ArrayList()
    private var lnLoading: LinearLayout? = null
    private var rcUserApp: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = inflater.inflate(R.layout.frm_system, container, false)
        rcUserApp = views.findViewById(R.id.rcUserApp)
        rcUserApp!!.setHasFixedSize(true)
        rcUserApp!!.layoutManager = LinearLayoutManager(activity)
        rcUserApp!!.adapter = adapterAppManager
        lnLoading = views.findViewById(R.id.lnLoading)
        showList()
        return views
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEventMainThread(event: MessageEvent) {
        showList()
    }

    private fun showList() {
        db = UtilsHandler(activity)
        arrayListPackageUsage = ArrayList()
        val mAppAllUsage = db!!.getAllAppManager()
        // Emptiness is judged before filtering: a table that holds only user apps shows an empty
        // list, not the loading view.
        if (mAppAllUsage.size == 0) {
            // Safe calls, because an event can arrive after onCreate but before onCreateView has
            // found the views.
            lnLoading?.beVisible()
            rcUserApp?.beGone()
        } else {
            lnLoading?.beGone()
            rcUserApp?.beVisible()
        }
        // Keep only system apps that are still installed
        for (bean in mAppAllUsage) {
            // Only rows with checkSystem 1 whose package still resolves are shown; other rows stay
            // in the table.
            if (bean.checkSystem == 1 && isPackageInstalled(bean.getmPackageName(), requireActivity().packageManager)) {
                arrayListPackageUsage.add(bean)
            }
        }
        adapterAppManager.items = arrayListPackageUsage
    }

    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
