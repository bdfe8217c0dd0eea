/*
 * Lists the apps stored by UtilsHandler whose checkSystem is 0 in a RecyclerView, showing a
 * loading layout instead when the store returns no records. The list is first built in
 * onCreateView and rebuilt by showList whenever a MessageEvent reaches this fragment through the
 * default EventBus. Only the rebuild also drops packages that PackageManager no longer finds. The
 * fragment stays registered from onCreate to onDestroy, so events can arrive while it has no view.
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

@Suppress("DEPRECATION")
class FrmAppsUser : Fragment() {
    var db: UtilsHandler? = null
    /**
     * Created on first use, which happens in onCreateView once the activity is attached; the cast
     * requires the host to be an AppCompatActivity.
     */
    private val adapterAppManager by lazy {
        AdapterAppManagers(activity as AppCompatActivity)
    }
    /**
     * Replaced by a fresh list on each load and then handed to adapter.items, so the adapter
     * always receives the latest filtered list.
     */
    private var arrayListPackageUsage: MutableList<PackageUsage> = ArrayList()
    private var lnLoading: LinearLayout? = null

    private var rcUserApp: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = inflater.inflate(R.layout.frm_user, container, false)

        rcUserApp = views.findViewById(R.id.rcUserApp)
        setUpRcv(rcUserApp!!, adapterAppManager)

        lnLoading = views.findViewById(R.id.lnLoading)


        db = UtilsHandler(activity)
        arrayListPackageUsage = ArrayList()
        arrayListPackageUsage!!.clear()
        val mAppsStartap = db!!.getAllAppManager()
        // Visibility depends on the unfiltered record count, so if every record is a system app
        // the empty list is shown rather than the loading layout.
        if (mAppsStartap.size == 0) {
            lnLoading?.beVisible()
            rcUserApp?.beGone()
        } else {
            lnLoading?.beGone()
            rcUserApp?.beVisible()
        }


        for (bean in mAppsStartap) {
            // A checkSystem of 0 marks a user app; unlike showList, this first load does not check
            // whether the package is still installed.
            if (bean.checkSystem == 0) {
                arrayListPackageUsage?.add(bean)
            }
        }
        adapterAppManager.items = arrayListPackageUsage
        return views
    }

    /**
     * Generic over the view holder type, so the same setup serves both the first load and each
     * refresh.
     */
    fun <VH : RecyclerView.ViewHolder?> setUpRcv(
        rcv: RecyclerView,
        adapter: RecyclerView.Adapter<VH>
    ) {
        rcv.setHasFixedSize(true)
        rcv.layoutManager = LinearLayoutManager(activity)
        rcv.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration outlives the view; showList depends on rcUserApp having been set by an
        // earlier onCreateView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onEventMainThread(event: MessageEvent) {
        showList()
    }

    private fun showList() {
        setUpRcv(rcUserApp!!, adapterAppManager)

        db = UtilsHandler(activity)
        arrayListPackageUsage = ArrayList()
        arrayListPackageUsage!!.clear()
        val mAppAllUsage = db!!.getAllAppManager()

        if (mAppAllUsage.size == 0) {
            lnLoading?.beVisible()
            rcUserApp?.beGone()
        } else {
            lnLoading?.beGone()
            rcUserApp?.beVisible()
        }

        // Keep only user apps that are still installed
        for (bean in mAppAllUsage) {
            if (bean.checkSystem == 0 && isPackageInstalled(
                    bean.getmPackageName(),
                    requireActivity().packageManager
                )
            ) {
                arrayListPackageUsage?.add(bean)
            }
        }
        adapterAppManager.items = arrayListPackageUsage
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for an absent package, which is
     * turned into false here; any other exception still propagates.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
