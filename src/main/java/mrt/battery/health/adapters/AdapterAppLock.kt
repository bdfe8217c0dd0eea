/*
 * Fills a RecyclerView with one row per PackageUsage entry, showing the app's label, icon, size
 * and a last-used label, plus a lock icon that toggles. Lock state lives in a preference string
 * list stored under "listapplock". Each bind reads that list to choose the icon. A tap on the icon
 * either adds the package to the list, or, after a password check, removes it, and then the row is
 * redrawn. Pref.init runs on every bind, before any Pref read in this adapter.
 */
package mrt.battery.health.adapters

import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.getAppLabel
import mrt.battery.health.extentions.getSizeApp
import mrt.battery.health.extentions.handlePasswordProtection
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.PackageUsage

/**
 * The activity is kept for drawables, toasts, launcher icons and the password prompt.
 */
class AdapterAppLock(val activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivProtect = itemView.findViewById<ImageView>(R.id.ivProtect)
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val ivApp = itemView.findViewById<ImageView>(R.id.ivApp)
        val tvSize = itemView.findViewById<TextView>(R.id.tvSize)
        val tvDateUsed = itemView.findViewById<TextView>(R.id.tvDateUsed)
    }

    /**
     * Assigning a new list redraws every row; changing the current list in place sends no
     * notification.
     */
    var items: MutableList<PackageUsage> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_lock, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ItemViewHolder

        holder.tvName.text = item.getmPackageName().getAppLabel(item.getmPackageName(), activity)
        Pref.init(activity)
        // A package counts as locked only when its exact name is in this list, found by a linear
        // scan on each bind.
        val list = Pref.getList("listapplock") as ArrayList<String>
        val isExisted = list.any {
            it == item.getmPackageName()
        }
        if (isExisted) {
            holder.ivProtect.setImageDrawable(activity.getDrawable(R.drawable.ic_lock_vector))
        } else {
            holder.ivProtect.setImageDrawable(activity.getDrawable(R.drawable.ic_lock_open_48dp))
        }


        // getPackageInfo throws NameNotFoundException for a package that is not installed, so the
        // flag stays false and the row falls back to the generic Android icon.
        var isAppInstalled = false
        try {
            AppLications.instance.getPackageManager().getPackageInfo(item.getmPackageName(), PackageManager.GET_ACTIVITIES)
            isAppInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        if (isAppInstalled) {
            // Glide scales the icon to 180x180 with a centre crop and shows ic_android if the load
            // fails.
            Glide.with(activity).load(activity.packageManager.getApplicationIcon(item.getmPackageName()))
                    .apply(RequestOptions().override(180, 180).centerCrop().error(R.drawable.ic_android))

                    .into(holder.ivApp)
        } else {
            holder.ivApp.setImageDrawable(activity.getDrawable(R.drawable.ic_android))
        }
        try {
            val packageInformation = AppLications.instance.getPackageManager().getApplicationInfo(item.getmPackageName(), 0)
            val file = File(packageInformation.publicSourceDir)
            // From API 26 the size comes from getSizeApp; on older versions it is the byte length
            // of the file at publicSourceDir. Both forms end in ", " so the size and date read as
            // one line. If the package is missing, the size text is blank.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.tvSize.text = item.getmPackageName().getSizeApp(item.getmPackageName()).formatSize() + ", "
            } else {
                holder.tvSize.text = file.length().formatSize() + ", "
            }
        } catch (e: PackageManager.NameNotFoundException) {
            holder.tvSize.text = ""
            e.printStackTrace()
        }
        val date = item.lastTimeUsage
        // label depends on how many days ago the app was last used
        val days = FileUtilss.subDate(date.toLong())
        // For example, days = 61 gives "Never used", 30 gives a date such as 05-Mar-2024, 1 gives
        // yesterday plus HH:mm:ss, and 0 or a negative value falls through to today plus the time.
        when {
            days > 60 -> holder.tvDateUsed.text = "Never used"
            days in 2..60 -> holder.tvDateUsed.text = convertLongToStringWithFormat(item.lastTimeUsage.toLong(), "dd-MMM-yyyy")
            days == 1L -> {
                holder.tvDateUsed.text = AppLications.instance.getString(R.string.txt_yesterday) + ", " + convertLongToStringWithFormat(item.lastTimeUsage.toLong(), "HH:mm:ss")
            }
            else -> {
                holder.tvDateUsed.text = AppLications.instance.getString(R.string.txt_today) + ", " + convertLongToStringWithFormat(item.lastTimeUsage.toLong(), "HH:mm:ss")
            }
        }

        holder.ivProtect?.setOnClickListener {
            // The list is read again at click time because it may have changed since this row was
            // bound.
            val tmpList = Pref.getList("listapplock") as ArrayList<String>
            val isExisted = tmpList.any {
                it == item.getmPackageName()
            }
            if (isExisted) {
                // Unlocking needs a stored protection type, where -1 means none. The package is
                // removed only inside the callback that handlePasswordProtection runs.
                // IS_ACTIVITLOCK is set to false before that prompt.
                val protectionType = Pref.getInt("app_protection_type", -1)
                if (protectionType != -1) {
                    Pref.putBoolean("IS_ACTIVITLOCK", false)
                    activity.handlePasswordProtection {
                        tmpList.remove(item.getmPackageName())
                        Pref.putListString(tmpList, "listapplock")
                        notifyItemChanged(position)
                        activity.toast(AppLications.instance.getString(R.string.txt_mokhoa))
                    }
                } else {
                    activity.toast(AppLications.instance.getString(R.string.txt_vuilongcaidatmatkhau))
                }

            } else {
                // Locking asks for no password: the name is added and saved at once.
                tmpList.add(item.getmPackageName())
                Pref.putListString(tmpList, "listapplock")
                activity.toast(AppLications.instance.getString(R.string.txt_themdanhsachkhoa))
            }
            // checkLock is set to 1 in every branch, including before an unlock callback has run.
            item.checkLock = 1
            notifyItemChanged(position)

        }
    }

    /**
     * A new SimpleDateFormat is made on each call, using the default locale and time zone.
     */
    private fun convertLongToStringWithFormat(time: Long, format: String): String {
        val date = Date(time)
        val formatSimpleDate = SimpleDateFormat(format)
        return formatSimpleDate.format(date)
    }

}
