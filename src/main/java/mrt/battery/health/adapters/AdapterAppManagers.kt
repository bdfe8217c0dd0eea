/*
 * Lists PackageUsage entries in a RecyclerView, each row showing the app label, icon, lock state,
 * size and a last-used label, and opens a detail dialog when the row or its more icon is tapped.
 * Lock state comes from the string list stored in Pref under "listapplock". Rows read that list
 * when they bind, the dialog reads it when it opens, and the lock button reads it again on each
 * click. When the dialog changes the list it saves it back and calls notifyItemChanged, so the row
 * rebinds with the saved state. Removing a lock needs a protection type to be set and goes through
 * handlePasswordProtection.
 */
package mrt.battery.health.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.dialogs.BackupDialogs
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.getAppLabel
import mrt.battery.health.extentions.getSizeApp
import mrt.battery.health.extentions.handlePasswordProtection
import mrt.battery.health.extentions.isAppInstalled
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.PackageUsage

@SuppressLint("CheckResult")
class AdapterAppManagers(val activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var onClickListener: OnClickListeners? = null
	/**
	 * Assigning a new list calls notifyDataSetChanged, so every visible row rebinds. Changing the
	 * current list in place does not refresh anything until a new list is assigned.
	 */
	var items: List<PackageUsage> = ArrayList()
		@SuppressLint("NotifyDataSetChanged")
		set(value) {
			field = value
			notifyDataSetChanged()
		}
	
	/**
	 * The row is inflated with attachToRoot false because RecyclerView attaches the view itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_info, parent, false)
		return ItemViewHolder(view)
	}
	
	/**
	 * Looks up each row's views once, so rebinding does not repeat findViewById.
	 */
	class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val ivApp: ImageView = itemView.findViewById(R.id.ivApp)
		val ivProtect: ImageView = itemView.findViewById(R.id.ivProtect)
		val tvDateUsed: TextView = itemView.findViewById(R.id.tvDateUsed)
		val tvSize: TextView = itemView.findViewById(R.id.tvSize)
		val tvName: TextView = itemView.findViewById(R.id.tvName)
		val imgMore: ImageView = itemView.findViewById(R.id.imgMore)
		val rlItem: RelativeLayout = itemView.findViewById(R.id.rlItem)
	}
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	/**
	 * Binds one PackageUsage to a row. Every call reads the lock list and queries the package
	 * manager again, so the row shows the current installed and locked state rather than a cached
	 * one.
	 */
	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as ItemViewHolder).apply {
			val item = items[position]
			tvName.text = item.getmPackageName().getAppLabel(item.getmPackageName(), activity)
			Pref.init(activity)
			// The row counts as locked if any entry equals the package name. Duplicate entries
			// change nothing, and an empty list leaves the open-lock icon.
			val listpgkl = Pref.getList("listapplock") as ArrayList<String>
			var isLocked = false
			for (itenm in listpgkl) {
				if (itenm == item.getmPackageName()) {
					isLocked = true
				}
			}
			if (isLocked) {
				ivProtect.setImageDrawable(
					activity.getDrawable(R.drawable.ic_lock_vector)
				)
			} else {
				ivProtect.setImageDrawable(activity.getDrawable(R.drawable.ic_lock_open_48dp))
			}
			// The icon is requested only for installed packages. Glide scales it to 180x180 with a
			// centre crop and falls back to ic_android if loading fails.
			if (activity.isAppInstalled(item.getmPackageName())) {
				val iconpkg: Drawable? =
					activity.packageManager.getApplicationIcon(item.getmPackageName())
				Glide.with(activity).load(iconpkg).apply(RequestOptions().override(180, 180).centerCrop().error(R.drawable.ic_android)).into(ivApp)
			} else {
				ivApp.setImageDrawable(activity.getDrawable(R.drawable.ic_android))
			}
			// On API 26 and later the size comes from getSizeApp. Below that it is the byte length
			// of the APK at publicSourceDir. The trailing ", " joins the size to the date text
			// beside it, and an unknown package leaves the size blank.
			var packages: ApplicationInfo? = null
			try {
				packages =
					AppLications.getInstance().packageManager.getApplicationInfo(item.getmPackageName(), 0)
				val file = File(packages.publicSourceDir)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					tvSize.text = item.getmPackageName().getSizeApp(item.getmPackageName()).formatSize() + ", "
				} else {
					tvSize.text = file.length().formatSize() + ", "
				}
			} catch (e: PackageManager.NameNotFoundException) {
				tvSize.text = ""
				e.printStackTrace()
			}
			// subDate's result picks the label. Above 60 shows "Never used", 2 to 60 shows the
			// date, 1 shows yesterday plus the time, and anything else shows today plus the time.
			// For example, a result of 5 gives a "dd-MMM-yyyy" date.
			val mLastUsed = item.lastTimeUsage
			val countDate = FileUtilss.subDate(mLastUsed.toLong())
			if (countDate > 60) {
				tvDateUsed.text = "Never used"
			} else if (countDate in 2..60) {
				tvDateUsed.text = convertLongToStringWithFormat(item.lastTimeUsage.toLong(), "dd-MMM-yyyy")
			} else if (countDate == 1L) {
				tvDateUsed.text =
					AppLications.getInstance().getString(R.string.txt_yesterday) + ", " + convertLongToStringWithFormat(item.lastTimeUsage.toLong(), "hh:mm:ss a")
			} else {
				tvDateUsed.text =
					AppLications.getInstance().getString(R.string.txt_today) + ", " + convertLongToStringWithFormat(item.lastTimeUsage.toLong(), "hh:mm:ss a")
			}
			// Both views open the same dialog. The position captured at bind time is passed along
			// so the dialog can refresh this row later.
			imgMore?.setOnClickListener {
				dialogDetailApp(item, activity, position)
			}
			rlItem?.setOnClickListener {
				dialogDetailApp(item, activity, position)
			}
		}
	}
	
	/**
	 * Formats epoch milliseconds using the default locale and time zone. An input of 0 formats as
	 * the epoch date.
	 */
	private fun convertLongToStringWithFormat(time: Long, format: String): String {
		val date = Date(time)
		val formatter = SimpleDateFormat(format)
		return formatter.format(date)
	}
	
	/**
	 * Builds the detail dialog for one package with name, icon, version, last update and size,
	 * plus actions to uninstall, share, open the system details, back up and lock or unlock the
	 * app.
	 */
	private fun dialogDetailApp(item: PackageUsage, context: Context, posit: Int) {
		val view = LayoutInflater.from(context).inflate(R.layout.dialog_app_info, LinearLayout(context))
		val builder = AlertDialog.Builder(context)
			.setView(view)
		val tvNamepackage: TextView? = view.findViewById(R.id.tvPackage)
		val lnUninstall = view.findViewById<LinearLayout>(R.id.lnUninstall)
		val tvLockApp = view.findViewById<TextView>(R.id.tvLockapp)
		val imgLock = view.findViewById<ImageView>(R.id.imgLock)
		val imglogo: ImageView? = view.findViewById(R.id.imgLogo)
		val tvAppname = view.findViewById<TextView>(R.id.tvAppName)
		val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
		val tvNegative = view.findViewById<TextView>(R.id.tvNegative)
		val lnShareApp = view.findViewById<LinearLayout>(R.id.lnShareApp)
		val lnBackupApp = view.findViewById<LinearLayout>(R.id.lnBackupApp)
		val lnLockApp = view.findViewById<LinearLayout>(R.id.lnLockapp)
		val lnDetail = view.findViewById<LinearLayout>(R.id.lnDetailApp)
		tvNamepackage?.text = "Package: ${item.getmPackageName()}"
		Pref.init(context)
		var checkcontansspkg = false
		val listpgkl: ArrayList<String> = Pref.getList("listapplock") as ArrayList<String>
		for (itenm in listpgkl) {
			if (itenm == item.getmPackageName()) {
				checkcontansspkg = true
			}
		}
		if (checkcontansspkg) {
			tvLockApp.text = AppLications.getInstance().getString(R.string.feature_locked)
			imgLock.setImageDrawable(
				context.getDrawable(R.drawable.ic_lock_vector)
			)
		} else {
			tvLockApp.text = AppLications.getInstance().getString(R.string.txt_lockapp)
			imgLock.setImageDrawable(context.getDrawable(R.drawable.ic_lock_open_48dp))
		}
		// Any lookup failure gives an empty label. That empty label is also what BackupDialogs
		// receives.
		val appNamepkg: String = try {
			AppLications.getInstance().getPackageManager().getApplicationLabel(
				AppLications.getInstance().getPackageManager().getApplicationInfo(item.getmPackageName(), PackageManager.GET_META_DATA)
			).toString()
		} catch (e: Exception) {
			""
		}
		// Icon errors are swallowed so the dialog still opens without a logo.
		try {
			val iconpkg: Drawable? = context.packageManager.getApplicationIcon(item.getmPackageName())
			Glide.with(context).load(iconpkg).apply(RequestOptions().override(180, 180).centerCrop().error(R.drawable.ic_android)).into(imglogo!!)
		} catch (e: Exception) {
		
		}
		
		// A missing package or a null versionName throws, and either case ends up as an empty
		// version string.
		var versionApp: String = try {
			val pInfo: PackageInfo = AppLications.getInstance().getPackageManager().getPackageInfo(item.getmPackageName(), 0)
			pInfo.versionName!!
		} catch (e: Exception) {
			""
		}
		// Falls back to 0 when the lookup fails, so the description then shows the epoch date.
		val lastUpdateTime: Long = try {
			val applicationInfo: PackageInfo = AppLications.getInstance().getPackageManager().getPackageInfo(item.getmPackageName(), 0)
			applicationInfo.lastUpdateTime
		} catch (e: Exception) {
			0L
		}
		
		tvAppname.text = appNamepkg
		tvDescription?.text =
			AppLications.getInstance().getString(R.string.txt_version) + ": " + versionApp + "\n" + AppLications.getInstance().getString(R.string.txt_lastupdate) + ": " + convertLongToStringWithFormat(lastUpdateTime, "dd - MM- yyyy") + "\n" + AppLications.getInstance().getString(
				R.string.txt_size
			) + ": " + item.getmPackageName().getSizeApp(item.getmPackageName()).formatSize()
		// The dialog is shown before the listeners are attached so each handler can dismiss it.
		// The transparent window background lets the inflated layout's own background show.
		val dialog = builder.show()
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// ACTION_DELETE with a package: URI hands the uninstall to the system, and this dialog
		// closes right after launching it.
		lnUninstall.setOnClickListener {
			val intent = Intent()
			intent.apply {
				action = Intent.ACTION_VIEW
				action = Intent.ACTION_DELETE
				addCategory(Intent.CATEGORY_DEFAULT)
				data = Uri.parse("package:" + item.getmPackageName())
			}
			context.startActivity(intent)
			dialog.dismiss()
		}
		tvNegative.setOnClickListener {
			dialog.dismiss()
		}
		// Shares a plain-text store link for the package through a chooser. This dialog stays
		// open.
		lnShareApp.setOnClickListener {
			val sendIntent: Intent = Intent("android.intent.action.SEND")
			sendIntent.setType("text/plain")
			sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${item.getmPackageName()}")
			context.startActivity(Intent.createChooser(sendIntent, "share_choose_app"))
		}
		
		lnDetail.setOnClickListener {
			context.startActivity(FileUtilss.newAppDetailsIntent(context, item.getmPackageName()))
		}
		
		// Passes the label, package name and version to BackupDialogs and closes this dialog.
		lnBackupApp.setOnClickListener {
			val dialogbk: BackupDialogs = BackupDialogs(context, appNamepkg, item.getmPackageName(), versionApp)
			dialogbk.show()
			dialog.dismiss()
		}
		// The list is read again on each click, so any change saved since the dialog opened is
		// taken into account.
		lnLockApp.setOnClickListener {
			var checkpgk = false
			val list = Pref.getList("listapplock") as ArrayList<String>
			for (itenm in list) {
				if (itenm == item.getmPackageName()) {
					checkpgk = true
				}
			}
			if (checkpgk) {
				// Unlocking needs app_protection_type to be something other than -1.
				// IS_ACTIVITLOCK is set to false first, and the list is only changed and saved
				// inside the handlePasswordProtection callback.
				val checkisPasword = Pref.getInt("app_protection_type", -1)
				
				if (checkisPasword != -1) {
					Pref.putBoolean("IS_ACTIVITLOCK", false)
					activity.handlePasswordProtection {
						list.remove(item.getmPackageName())
						imgLock.setImageDrawable(
							context.getDrawable(R.drawable.ic_lock_open_48dp)
						)
						tvLockApp.text = AppLications.getInstance().getString(R.string.txt_lockapp)
						Pref.putListString(list, "listapplock")
						notifyItemChanged(posit)
						context.toast(AppLications.getInstance().getString(R.string.txt_mokhoa))
					}
				} else {
					context.toast(AppLications.getInstance().getString(R.string.txt_vuilongcaidatmatkhau))
				}
			} else {
				// Locking needs no password. The package is appended and the list is saved
				// straight away.
				list.add(item.getmPackageName())
				imgLock.setImageDrawable(
					context.getDrawable(R.drawable.ic_lock_vector)
				)
				tvLockApp.text = AppLications.getInstance().getString(R.string.feature_locked)
				Pref.putListString(list, "listapplock")
				context.toast(AppLications.getInstance().getString(R.string.txt_themdanhsachkhoa))
			}
			// This runs on every click, including while an unlock is still waiting for the
			// password or was refused. The row rebinds from the saved list, so its icon matches
			// what is stored.
			item.setCheckLock(1)
			notifyItemChanged(posit)
		}
	}
}
