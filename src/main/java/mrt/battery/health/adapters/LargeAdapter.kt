/*
 * Shows a list of files as selectable rows, each with name, formatted size, last-modified date, a
 * thumbnail and a checkbox. The selection state lives in each ItemFiles.isSelected flag, not in
 * the views, so the selection and size helpers read it straight from items. Binding loads the
 * thumbnail with Glide, using the app icon for APK files and a per-extension icon when the image
 * cannot load. Ticking a checkbox writes the new state back to the item, then reports the view and
 * position through onItemClick.
 */
package mrt.battery.health.adapters

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.util.Locale

import mrt.battery.health.R
import mrt.battery.health.extentions.formatDate1
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.interfaces.OnItemClick

class LargeAdapter(val activity: AppCompatActivity, var fileType: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list refreshes the rows; changing the contents of the current list in
     * place does not call notifyDataSetChanged.
     */
    var items: List<ItemFiles> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: OnItemClick? = null

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Returns a new list holding the selected items in list order; it is empty when nothing is
     * selected or items is empty.
     */
    fun getItemSelected(): List<ItemFiles> {
        val list = arrayListOf<ItemFiles>()
        items.forEach { f ->
            if (f.isSelected) {
                list.add(f)
            }
        }
        return list
    }

    fun isNotSelected(): Boolean {
        return getItemSelected().isEmpty()
    }

    /**
     * Adds up the sizes of the selected items only, so it returns 0 when nothing is selected.
     */
    fun getAllSizeSelected(): Long {
        val list = getItemSelected()
        return getAllSize(list)
    }


    /**
     * Each row is notified on its own so that binding runs again and the checkbox shows the new
     * flag.
     */
    fun checkedAll(selected: Boolean) {
        items.forEachIndexed { i, files ->
            files.isSelected = selected
            notifyItemChanged(i)
        }
    }

    /**
     * There is only one row layout, so every view type gets an ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            else -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cache, parent, false)
            )
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val files = items[pos]
        holder as ItemViewHolder
        with(holder.itemView) {

            // The error drawable is picked from the file extension, so a file Glide cannot decode
            // still shows a type icon; the non-null assertion throws if path is null.
            val myOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(getDrawable(files.path!!))
                .transform(CenterCrop(), RoundedCorners(10))

            holder.tvName.text = files.name
            holder.ivApp.visibility = View.VISIBLE
            holder.tvSize.text = files.size.formatSize()

            // File.lastModified returns 0 for a missing file, so such a row shows the date for
            // time 0.
            val date = File(files.path).lastModified().formatDate1()
            holder.tvDate.text = date
            // APKs give a Drawable icon, and any other file gives its path string, which Glide
            // loads as a file.
            val pathImage = files.path!!.getImagePathToLoad()
            // Glide refuses to start a load for a destroyed activity, so a bind that happens after
            // destruction skips the image.
            if (!activity.isDestroyed)
                Glide.with(activity)
                    .load(pathImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(myOptions)
                    .into(holder.ivApp)

            // Removing the old listener first stops a recycled view from firing it when isChecked
            // is set, which would write this row's state into the item the view showed before.
            holder.checkedApp.setOnCheckedChangeListener(null)
            holder.checkedApp.isChecked = files.isSelected
                holder.checkedApp.setOnCheckedChangeListener { _, check ->
                    val p = holder.adapterPosition
                    if (p == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                    items[p].isSelected = check
                    onItemClick?.onItemClickListener(
                        holder.checkedApp, p
                    )
                }

        }

    }

    /**
     * Sums the sizes of every item as a Long; an empty list gives 0.
     */
    fun getAllSize(): Long {
        var size = 0L
        items.forEach {
            size += it.size
        }
        return size
    }

    /**
     * Same sum, but over the list passed in, which getAllSizeSelected uses for the selection.
     */
    fun getAllSize(items: List<ItemFiles>): Long {
        var size = 0L
        items.forEach {
            size += it.size
        }
        return size
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivApp: ImageView = view.findViewById(R.id.ivApp)
        val tvSize: TextView = view.findViewById(R.id.tvSize)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val checkedApp: AppCompatCheckBox = view.findViewById(R.id.checkedApp)
    }

    /**
     * The extension is the text after the last dot, lowercased, so "Report.DOCX" becomes "docx"
     * and maps to ic_file_doc; a path with no dot is used whole and falls through to the generic
     * icon.
     */
    private fun getDrawable(path: String): Drawable{
        return when(path.substringAfterLast(".").lowercase(Locale.getDefault())){
            "plproj" -> activity.resources.getDrawable(R.drawable.ic_file_plproj)
            "prproj" -> activity.resources.getDrawable(R.drawable.ic_file_prproj)
            "ai" -> activity.resources.getDrawable(R.drawable.ic_file_ai)
            "js" -> activity.resources.getDrawable(R.drawable.ic_file_js)
            "aep" -> activity.resources.getDrawable(R.drawable.ic_file_aep)
            "avi" -> activity.resources.getDrawable(R.drawable.ic_file_avi)
            "css" -> activity.resources.getDrawable(R.drawable.ic_file_css)
            "csv" -> activity.resources.getDrawable(R.drawable.ic_file_csv)
            "dbf" -> activity.resources.getDrawable(R.drawable.ic_file_dbf)
            "doc" -> activity.resources.getDrawable(R.drawable.ic_file_doc)
            "dwg" -> activity.resources.getDrawable(R.drawable.ic_file_dwg)
            "exe" -> activity.resources.getDrawable(R.drawable.ic_file_exe)
            "fla" -> activity.resources.getDrawable(R.drawable.ic_file_fla)
            "flv" -> activity.resources.getDrawable(R.drawable.ic_file_flv)
            "htm" -> activity.resources.getDrawable(R.drawable.ic_file_html)
            "ics" -> activity.resources.getDrawable(R.drawable.ic_file_ics)
            "iso" -> activity.resources.getDrawable(R.drawable.ic_file_iso)
            "m4a" -> activity.resources.getDrawable(R.drawable.ic_file_m4a)
            "mp3" -> activity.resources.getDrawable(R.drawable.ic_file_mp3)
            "mp4" -> activity.resources.getDrawable(R.drawable.ic_file_mp4)
            "ogg" -> activity.resources.getDrawable(R.drawable.ic_file_ogg)
            "pdf" -> activity.resources.getDrawable(R.drawable.ic_file_pdf)
            "psd" -> activity.resources.getDrawable(R.drawable.ic_file_psd)
            "rtf" -> activity.resources.getDrawable(R.drawable.ic_file_rtf)
            "sql" -> activity.resources.getDrawable(R.drawable.ic_file_sql)
            "svg" -> activity.resources.getDrawable(R.drawable.ic_file_svg)
            "txt" -> activity.resources.getDrawable(R.drawable.ic_file_txt)
            "vcf" -> activity.resources.getDrawable(R.drawable.ic_file_vcf)
            "wav" -> activity.resources.getDrawable(R.drawable.ic_file_wav)
            "wmv" -> activity.resources.getDrawable(R.drawable.ic_file_wmv)
            "xls" -> activity.resources.getDrawable(R.drawable.ic_file_xls)
            "xml" -> activity.resources.getDrawable(R.drawable.ic_file_xml)
            "zip" -> activity.resources.getDrawable(R.drawable.ic_file_zip)
            "docx" -> activity.resources.getDrawable(R.drawable.ic_file_doc)
            "html" -> activity.resources.getDrawable(R.drawable.ic_file_html)
            "indd" -> activity.resources.getDrawable(R.drawable.ic_file_indd)
            "jpeg" -> activity.resources.getDrawable(R.drawable.ic_file_jpg)
            "json" -> activity.resources.getDrawable(R.drawable.ic_file_json)
            "pptx" -> activity.resources.getDrawable(R.drawable.ic_file_ppt)
            "sesx" -> activity.resources.getDrawable(R.drawable.ic_file_sesx)
            "xlsx" -> activity.resources.getDrawable(R.drawable.ic_file_xls)
            else -> activity.resources.getDrawable(R.drawable.ic_file_generic)
        }
    }

    // APK files are shown with the icon of the app they contain
    private fun String.getImagePathToLoad(): Any {
        // Starts as the path itself, which is what is returned for non-APK files and for APKs
        // whose archive info cannot be read.
        var bitmap: Any = this
        if (this.endsWith(".apk", true)) {
            val packageInfo = activity.packageManager.getPackageArchiveInfo(this, PackageManager.GET_ACTIVITIES)
            if (packageInfo != null) {
                val appInfo = packageInfo.applicationInfo
                // Pointing both source dirs at the archive lets loadIcon read the icon from the
                // uninstalled APK.
                appInfo.sourceDir = this
                appInfo.publicSourceDir = this
                bitmap = appInfo.loadIcon(activity.packageManager)
            }
        }
        return bitmap
    }
}
