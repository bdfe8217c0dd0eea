/*
 * Lists rows from the local UtilsHandler table after checking each one against the package
 * manager. The fragment is registered on the default EventBus from onCreate to onDestroy, so any
 * MessageEvent posted in that span reloads the list. The adapter is created once as a field, and
 * each reload only hands it a fresh list.
 */
package mrt.battery.health.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterAppProcess
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.PackageUsage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Background packages: those the usage scan stores in the process table (no launcher entry of
 * their own). A row opens the app's details screen.
 */
class FrmAppsProgress : Fragment() {
    var db: UtilsHandler? = null
    private val adapterAppProcess = AdapterAppProcess()
    private var arrayListPackageUsage: MutableList<PackageUsage> = ArrayList()
    private var rcUserApp: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = inflater.inflate(R.layout.frm_progress, container, false)
        rcUserApp = views.findViewById(R.id.rcUserApp)
        rcUserApp!!.setHasFixedSize(true)
        rcUserApp!!.layoutManager = LinearLayoutManager(activity)
        rcUserApp!!.adapter = adapterAppProcess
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

    /**
     * No thread mode is given, so EventBus runs this on the posting thread; because showList
     * updates the adapter, the event has to be posted from the main thread.
     */
    @Subscribe
    fun onEventMainThread(event: MessageEvent) {
        showList()
    }

    private fun showList() {
        db = UtilsHandler(activity)
        arrayListPackageUsage = ArrayList()
        // Keep only packages that are still installed
        for (bean in db!!.getAllPackageProcress()) {
            // A package uninstalled since the scan is hidden here, but its row stays in the table.
            if (isPackageInstalled(bean.getmPackageName(), requireActivity().packageManager)) {
                arrayListPackageUsage.add(bean)
            }
        }
        // Each reload builds a new list, and the earlier one is never changed after it is handed
        // over.
        adapterAppProcess.items = arrayListPackageUsage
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
