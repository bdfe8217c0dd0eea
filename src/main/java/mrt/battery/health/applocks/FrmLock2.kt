/*
 * Lists the stored app entries whose checkSystem flag is 1 in a RecyclerView backed by
 * AdapterAppLock, using the frm_system layout. onCreateView fills the list once from
 * UtilsHandler.allAppManager. Each MessageEvent from the default EventBus logs a line and calls
 * showList, which reloads the entries and keeps only packages that PackageManager still finds.
 * Registration with the bus spans onCreate to onDestroy.
 */
package mrt.battery.health.applocks

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterAppLock
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.PackageUsage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FrmLock2 : Fragment() {
   /**
    * Replaced with a new UtilsHandler on every load.
    */
   var db: UtilsHandler? = null
   private var lnLoading: LinearLayout? = null
   private var rcUserApp: RecyclerView? = null
   /**
    * Lazy, so the adapter is created on first use, when the fragment is attached and its activity
    * can be cast to AppCompatActivity.
    */
   private val adapterAppManager: AdapterAppLock by lazy { AdapterAppLock(activity as AppCompatActivity) }

   /**
    * Recreated on each load and assigned to the adapter in full once filtering ends.
    */
   private var arrayListPackageUsage: MutableList<PackageUsage>? = arrayListOf()

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val view = inflater.inflate(R.layout.frm_system, container, false)
      rcUserApp = view.findViewById(R.id.rcUserApp)
      lnLoading = view.findViewById(R.id.lnLoading)
      setUpRcv(rcUserApp!!, adapterAppManager)

      db = UtilsHandler(activity)
      arrayListPackageUsage = arrayListOf()


      arrayListPackageUsage?.clear()
      // The emptiness check uses the unfiltered stored list. For example, if the store holds only
      // entries flagged 0, the list stays visible with no rows.
      val lstPackageUsage = db!!.allAppManager
      if (lstPackageUsage.size == 0) {
         lnLoading?.beVisible()
         rcUserApp?.beGone()
      } else {
         lnLoading?.beGone()
         rcUserApp?.beVisible()
      }

      // This first pass skips the installed-package check that showList applies.
      for (packageUsage in lstPackageUsage) {
         if (packageUsage.checkSystem == 1) {
            arrayListPackageUsage?.add(packageUsage)
         }
      }
      adapterAppManager.items = arrayListPackageUsage!!
      return view
   }

   /**
    * Called again on every reload, which reattaches the same adapter with a new vertical
    * LinearLayoutManager.
    */
   fun <VH : RecyclerView.ViewHolder?> setUpRcv(rcv: RecyclerView, adapter: RecyclerView.Adapter<VH>) {
      rcv.setHasFixedSize(true)
      val layoutManager = LinearLayoutManager(activity)
      rcv.layoutManager = layoutManager
      rcv.setAdapter(adapter)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Stays registered until onDestroy, so events arriving while the view is torn down still
      // reach this fragment.
      EventBus.getDefault().register(this);
   }

   override fun onDestroy() {
      EventBus.getDefault().unregister(this)
      super.onDestroy()
   }

   /**
    * Any MessageEvent causes a full reload, since the event's fields are ignored. EventBus
    * delivers it on the posting thread because no threadMode is set.
    */
   @Subscribe
   fun onEventMainThread(event: MessageEvent) {
      Log.i("applock123","Reload app")
      showList()
   }

   private fun showList() {
      setUpRcv(rcUserApp!!, adapterAppManager)
      // Every reload rereads the whole store instead of updating the current list.
      db = UtilsHandler(activity)
      arrayListPackageUsage = arrayListOf()


      arrayListPackageUsage?.clear()
      val lstPackageUsage = db!!.allAppManager
      if (lstPackageUsage.size == 0) {
         lnLoading?.beVisible()
         rcUserApp?.beGone()
      } else {
         lnLoading?.beGone()
         rcUserApp?.beVisible()
      }

      // Only system apps that are still installed are listed
      for (packageUsage in lstPackageUsage) {
         if (packageUsage.checkSystem == 1) {
            val packageName = packageUsage.getmPackageName()
            val pm = requireActivity().packageManager
            val isInstalled = isPackageInstalled(packageName, pm)

            if (isInstalled) {
               arrayListPackageUsage?.apply {
                  add(packageUsage)
               }
            }
         }
      }

      // Replaces the adapter's items with the filtered list, which is empty rather than null when
      // nothing matches.
      adapterAppManager.items = arrayListPackageUsage!!
   }

   /**
    * A package name PackageManager cannot resolve throws NameNotFoundException, which becomes
    * false. Flag 0 asks for no extra package details.
    */
   private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
      return try {
         packageManager.getPackageInfo(packagename, 0)
         true
      } catch (e: PackageManager.NameNotFoundException) {
         false
      }
   }
}
