/*
 * Shows a list of JunkInfo entries in a RecyclerView, one row each with a name, a size or path, an
 * icon and a checkbox. The fileType given at construction decides how every row is drawn.
 * "FOLDER_EMPTY" shows the path and a folder icon. "APK" shows the icon read from the archive. Any
 * other value shows a fixed icon for directories and uses Glide for files. Selection lives on each
 * JunkInfo.isSelected: the row checkbox and checkedAll write it, and the selection and size
 * helpers read it back.
 */
package mrt.battery.health.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.io.File
import mrt.battery.health.R
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.interfaces.OnItemClick
import mrt.battery.health.models.JunkInfo

class FileTempAdapter (val activity: AppCompatActivity, var fileType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Assigning a new list rebinds every row. Changing isSelected on the existing entries does not
     * go through this setter and does not notify.
     */
    var items : List<JunkInfo> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Receives the checkbox and the row's current adapter position after the user toggles a row.
     */
    var onItemClick : OnItemClick? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cache, parent, false)
        return ItemViewHolder(view)
    }


    override fun getItemCount()= items.size

    fun isEmpty() = items.isEmpty()

    /**
     * Rows are recycled, so every field a row shows is set again here, including the checkbox
     * listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {

        val info = items[pos]
        with(holder as ItemViewHolder) {
            with(holder.itemView) {
                tvName.text = info.name

                // Compared as an exact string, so any value other than the two literals takes the
                // else branch.
                when(fileType){
                    "FOLDER_EMPTY" -> {
                        tvSize.text = info.path
                        ivApp?.setBackgroundResource(R.drawable.ic_folder)
                    }
                    "APK" -> {
                        ivApp.visibility = View.VISIBLE
                        // Parses the archive on every bind and falls back to a fixed icon if that
                        // fails.
                        ivApp.setImageBitmap(getAppDrawable( info.path,context))
                        tvSize.text = info.size.formatSize()
                    }
                    else -> {
                        ivApp.visibility = View.VISIBLE
                        tvSize.text = info.size.formatSize()
                        val file = File(info.path)
                        // A directory gets a fixed icon without a Glide request.
                        if (file.isDirectory){
                            ivApp?.setBackgroundResource(R.drawable.ic_android)
                        }else{
                            // The extension-based icon is only used as Glide's error drawable, so
                            // it appears when the file cannot be decoded as an image.
                            val drawable = getDrawable(info.path!!)
                            // RESOURCE caches the decoded, transformed result. RoundedCorners(10)
                            // is a radius in pixels, applied after the center crop.
                            val options = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(drawable)
                                .transform(CenterCrop(), RoundedCorners(10))
                            // Returns either a Drawable (an APK icon) or the path string, and
                            // Glide's load accepts both.
                            val mediaToLoad = getImagePathToLoad(info.path!!)
                            // Glide.with throws for a destroyed activity, so the load is skipped
                            // when a bind happens during teardown.
                            if (!activity.isDestroyed) {
                                Glide
                                    .with(activity)
                                    .load(mediaToLoad)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .apply(options)
                                    .into(ivApp)
                            }
                        }
                    }
                }

                // The listener is cleared first so that setting isChecked for this row does not
                // fire the previous row's listener and write stale state.
                checkedApp.setOnCheckedChangeListener(null)
                checkedApp.isChecked = info.isSelected
                checkedApp.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                    // The list type is read-only, but its JunkInfo objects are mutable, so
                    // selection is stored on them directly.
                    items[adapterPosition].isSelected = isChecked
                    onItemClick?.onItemClickListener(checkedApp , adapterPosition)
                }
            }
        }
    }

    /**
     * Filters the whole list on every call, so isNotSelected and getAllSizeSelected each rescan
     * the items.
     */
    fun getItemSelected(): List<JunkInfo> {
        return items.filter { it.isSelected }
    }

    fun isNotSelected(): Boolean {
        return getItemSelected().isEmpty()
    }

    fun getAllSizeSelected(): Long {
        return getAllSize(getItemSelected())
    }

    /**
     * Sums the size field of the given list. For example, sizes 1024 and 2048 give 3072, and an
     * empty list gives 0.
     */
    fun getAllSize(items: List<JunkInfo>): Long{
        var sizeAll = 0L
        items.forEach {
            sizeAll += it.size
        }
        return sizeAll
    }

    /**
     * Same sum as the overload above, taken over all current items whether or not they are
     * selected.
     */
    fun getAllSize(): Long{
        var sizeAll = 0L
        items.forEach {
            sizeAll += it.size
        }
        return sizeAll
    }

    /**
     * Rebinding each row sets the checkbox while its listener is cleared, so onItemClick is not
     * called for these changes.
     */
    fun checkedAll(selected: Boolean) {
        items.forEachIndexed { index, junkInfo ->
            junkInfo.isSelected = selected
            notifyItemChanged(index)
        }
    }

    /**
     * Reads the package info from the archive file. It sets sourceDir and publicSourceDir to that
     * file so loadIcon can resolve the icon from the archive. Any exception falls back to the
     * ic_android bitmap, including a null path, an archive that cannot be parsed, or an icon that
     * is not a BitmapDrawable.
     */
    fun getAppDrawable(path: String?,context: Context): Bitmap {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageArchiveInfo(path!!, 0)
            val appInfo = packageInfo!!.applicationInfo
            appInfo.sourceDir = path
            appInfo.publicSourceDir = path
            val drawable = appInfo.loadIcon(packageManager)
            (drawable as BitmapDrawable).bitmap
        } catch (e: Exception) {
            val bitmapDrawable = ContextCompat.getDrawable(context, R.drawable.ic_android) as BitmapDrawable
            bitmapDrawable.bitmap
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getDrawable(path: String): Drawable {
        // Takes the text after the last dot and lowercases it, so "Report.PDF" becomes "pdf". A
        // name without a dot is used whole and usually falls through to the generic icon.
        return when(path.substringAfterLast(".").lowercase()) {
            "doc", "docx" -> activity.resources.getDrawable(R.drawable.ic_file_doc)
            "pdf" -> activity.resources.getDrawable(R.drawable.ic_file_pdf)
            "aep" -> activity.resources.getDrawable(R.drawable.ic_file_aep)
            "ai" -> activity.resources.getDrawable(R.drawable.ic_file_ai)
            "avi" -> activity.resources.getDrawable(R.drawable.ic_file_avi)
            "css" -> activity.resources.getDrawable(R.drawable.ic_file_css)
            "csv" -> activity.resources.getDrawable(R.drawable.ic_file_csv)
            "dbf" -> activity.resources.getDrawable(R.drawable.ic_file_dbf)
            "dwg" -> activity.resources.getDrawable(R.drawable.ic_file_dwg)
            "exe" -> activity.resources.getDrawable(R.drawable.ic_file_exe)
            "fla" -> activity.resources.getDrawable(R.drawable.ic_file_fla)
            "flv" -> activity.resources.getDrawable(R.drawable.ic_file_flv)
            "htm", "html" -> activity.resources.getDrawable(R.drawable.ic_file_html)
            "ics" -> activity.resources.getDrawable(R.drawable.ic_file_ics)
            "indd" -> activity.resources.getDrawable(R.drawable.ic_file_indd)
            "iso" -> activity.resources.getDrawable(R.drawable.ic_file_iso)
            "js" -> activity.resources.getDrawable(R.drawable.ic_file_js)
            "m4a" -> activity.resources.getDrawable(R.drawable.ic_file_m4a)
            "mp3" -> activity.resources.getDrawable(R.drawable.ic_file_mp3)
            "mp4" -> activity.resources.getDrawable(R.drawable.ic_file_mp4)
            "ogg" -> activity.resources.getDrawable(R.drawable.ic_file_ogg)
            "plproj" -> activity.resources.getDrawable(R.drawable.ic_file_plproj)
            "prproj" -> activity.resources.getDrawable(R.drawable.ic_file_prproj)
            "pptx" -> activity.resources.getDrawable(R.drawable.ic_file_ppt)
            "psd" -> activity.resources.getDrawable(R.drawable.ic_file_psd)
            "rtf" -> activity.resources.getDrawable(R.drawable.ic_file_rtf)
            "sesx" -> activity.resources.getDrawable(R.drawable.ic_file_sesx)
            "sql" -> activity.resources.getDrawable(R.drawable.ic_file_sql)
            "svg" -> activity.resources.getDrawable(R.drawable.ic_file_svg)
            "txt" -> activity.resources.getDrawable(R.drawable.ic_file_txt)
            "vcf" -> activity.resources.getDrawable(R.drawable.ic_file_vcf)
            "wav" -> activity.resources.getDrawable(R.drawable.ic_file_wav)
            "wmv" -> activity.resources.getDrawable(R.drawable.ic_file_wmv)
            "xls", "xlsx" -> activity.resources.getDrawable(R.drawable.ic_file_xls)
            "xml" -> activity.resources.getDrawable(R.drawable.ic_file_xml)
            "zip" -> activity.resources.getDrawable(R.drawable.ic_file_zip)
            "jpeg" -> activity.resources.getDrawable(R.drawable.ic_file_jpg)
            "json" -> activity.resources.getDrawable(R.drawable.ic_file_json)
            else -> activity.resources.getDrawable(R.drawable.ic_file_generic)
        }

    }

    /**
     * Decides what Glide should load for a file: an extracted app icon for files ending in ".apk"
     * in any case, otherwise the path itself.
     */
    private fun getImagePathToLoad(path: String): Any {
        if (path.endsWith(".apk", true)) {
            // For APKs, extract the app icon
            val packageInfo = activity.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            packageInfo?.applicationInfo?.apply {
                // Point the archive's application info at the file so its icon can be loaded
                sourceDir = path
                publicSourceDir = path
                // This return leaves getImagePathToLoad itself, so the path fallback below runs
                // only when packageInfo or applicationInfo is null.
                return loadIcon(activity.packageManager)
            }
        }
        // For non-APKs, or if the archive can't be parsed, return the original path.
        return path
    }



    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvName: TextView = this.itemView.findViewById(R.id.tvName)
        val ivApp: ImageView = this.itemView.findViewById(R.id.ivApp)
        val tvSize: TextView = this.itemView.findViewById(R.id.tvSize)
        val checkedApp: AppCompatCheckBox = this.itemView.findViewById(R.id.checkedApp)

    }
}
