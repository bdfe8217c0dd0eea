/*
 * Shows a list of files in a RecyclerView, one checkbox row per file, and tracks which files the
 * user has ticked. Each row's tick is stored in the `isSelected` flag of its `ItemFiles` entry, so
 * `getItemSelected`, `isNotSelected` and `getAllSizeSelected` all read the current choice straight
 * from `items`. Binding a row loads a thumbnail with Glide. For APK files the thumbnail is the
 * package icon read from the archive. For any other file it is the file path, and if that load
 * fails Glide shows an icon picked by the file extension.
 */
package mrt.battery.health.adapters

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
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
import mrt.battery.health.R
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.getParentPath
import mrt.battery.health.interfaces.OnItemClick

class AdapterDuplicateFiles(
    val activity: AppCompatActivity,
    var fileType: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called after a checkbox change has been written to the model, so the receiver sees the new
     * selection when it reads it.
     */
    var onItemClick: OnItemClick? = null

    /**
     * Assigning a new list redraws every row, but the list is kept by reference. Changes to
     * `isSelected` therefore write into the caller's `ItemFiles` objects.
     */
    var items: List<ItemFiles> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun isEmpty() = items.isEmpty()
    /**
     * Builds a new list on each call, in the same order as `items`.
     */
    fun getItemSelected() = items.filter { it.isSelected }

    /**
     * True when nothing is ticked, and also when `items` is empty.
     */
    fun isNotSelected() = getItemSelected().isEmpty()

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val ivApp: ImageView = itemView.findViewById(R.id.ivApp)
        val tvSize: TextView = itemView.findViewById(R.id.tvSize)
        val tvPath: TextView = itemView.findViewById(R.id.tvPath)
        val checkedApp: AppCompatCheckBox = itemView.findViewById(R.id.checkedApp)
    }

    /**
     * Sum of the sizes of the ticked files only. For example, with sizes 100, 250 and 50 and only
     * the first two ticked, this returns 350.
     */
    fun getAllSizeSelected(): Long {
        return getAllSize(getItemSelected())
    }

    /**
     * Writes the flag to every entry, then refreshes each row one at a time so its checkbox shows
     * the new state. This does not call `onItemClick`.
     */
    fun checkedAll(selected: Boolean) {
        items.forEachIndexed { index, item ->
            item.isSelected = selected
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // There is a single row layout, and `viewType` is ignored. Every holder is therefore an
        // `ItemViewHolder`, which is what makes the cast in `onBindViewHolder` hold.
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_duplicate_files, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        holder as ItemViewHolder

        holder.run {
            itemView.run {
                tvName.text = data.name
                ivApp.visibility = View.VISIBLE
                tvSize.text = data.size.formatSize()
                // Shows the containing folder rather than the full path. The name is already shown
                // in `tvName`.
                tvPath?.text = data.path.getParentPath()
                // The extension icon becomes Glide's error image, so a file that cannot be decoded
                // as an image still gets a type icon.
                val errorDrawable = getDrawable(data.path)
                // `RESOURCE` caches the decoded and transformed image, and the same 10-pixel
                // corner radius is applied to thumbnails and APK icons alike.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(errorDrawable)
                    .transform(CenterCrop(), RoundedCorners(10))
                val imagePathToLoad = getImagePathToLoad(data.path)
                // Glide rejects a request started for a destroyed activity, so binding during
                // teardown skips the image load.
                if (!activity.isDestroyed) {
                    Glide
                        .with(activity)
                        .load(imagePathToLoad)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(ivApp)
                }

                // A recycled holder still carries the listener from its previous item. Clearing it
                // first stops the `isChecked` assignment below from writing that item's state into
                // the old position.
                checkedApp.setOnCheckedChangeListener(null)
                checkedApp.isChecked = data.isSelected
                // The position is read when the box is tapped, not captured at bind time, so it
                // stays correct after items move. `NO_POSITION` means the row is no longer tied to
                // an item, and the change is dropped.
                checkedApp.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                    items[holder.adapterPosition].isSelected = isChecked
                    // Passes the checkbox view and the current adapter position.
                    onItemClick?.onItemClickListener(holder.checkedApp, holder.adapterPosition)
                }
            }
        }

    }

    /**
     * Total size of all files, ticked or not. Returns 0 for an empty list.
     */
    fun getAllSize(): Long {
        var size: Long = 0
        items.forEach {
            size += it.size
        }
        return size
    }

    /**
     * Same sum as above, over a caller-supplied list. `getAllSizeSelected` uses it to total only
     * the ticked entries.
     */
    fun getAllSize(items: List<ItemFiles>): Long {
        var size: Long = 0
        items.forEach {
            size += it.size
        }
        return size
    }


    private fun getDrawable(path: String): Drawable {
        // The key is the text after the last dot, lowercased, so "Report.DOCX" maps to "docx". If
        // the name has no dot the whole path becomes the key, so "/sdcard/README" falls to the
        // generic icon. Some icons are shared: doc/docx, xls/xlsx and htm/html each map to one
        // icon.
        when (path.substringAfterLast(".").lowercase()) {
            "zip" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_zip)
            }

            "sesx" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_sesx)
            }

            "plproj" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_plproj)
            }

            "js" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_js)
            }

            "txt" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_txt)
            }

            "avi" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_avi)
            }

            "m4a" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_m4a)
            }

            "aep" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_aep)
            }

            "mp4" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_mp4)
            }

            "ics" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_ics)
            }

            "flv" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_flv)
            }

            "rtf" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_rtf)

            }

            "dwg" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_dwg)

            }

            "pdf" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_pdf)

            }

            "docx" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_doc)

            }

            "ai" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_ai)
            }

            "doc" -> {

                return activity.resources.getDrawable(R.drawable.ic_file_doc)

            }

            "xls" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_xls)

            }

            "xlsx" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_xls)

            }

            "csv" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_csv)

            }

            "prproj" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_prproj)
            }

            "exe" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_exe)
            }

            "fla" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_fla)
            }

            "iso" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_iso)
            }

            "json" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_json)
            }

            "mp3" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_mp3)
            }

            "ogg" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_ogg)
            }

            "psd" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_psd)
            }

            "sql" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_sql)
            }

            "svg" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_svg)
            }

            "vcf" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_vcf)
            }

            "wav" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_wav)
            }

            "wmv" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_wmv)
            }

            "xml" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_xml)
            }

            "pptx" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_ppt)
            }

            "dbf" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_dbf)
            }

            "htm" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_html)
            }

            "html" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_html)
            }

            "indd" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_indd)
            }
            "jpeg" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_jpg)
            }

            "css" -> {
                return activity.resources.getDrawable(R.drawable.ic_file_css)
            }
            else -> {
                // Any extension not listed above, including "apk", "jpg" and "png", gets the
                // generic icon.
                return activity.resources.getDrawable(R.drawable.ic_file_generic)
            }
        }
    }


    // For APK files the package icon is loaded instead of the file itself
    private fun getImagePathToLoad(filePath: String): Any {
        // The result is either the path String or a Drawable, and Glide's `load` accepts both. For
        // example, "photo.jpg" is returned as the path unchanged.
        var imagePathToLoad: Any = filePath
        // The extension test ignores case, so "App.APK" is also treated as a package.
        if (filePath.endsWith(".apk", ignoreCase = true)) {
            val packageInfo: PackageInfo? = activity.packageManager.getPackageArchiveInfo(
                filePath, PackageManager.GET_ACTIVITIES
            )
            // Null means the archive could not be parsed. The path is then returned as-is, and
            // Glide's failure falls back to the error icon.
            if (packageInfo != null) {
                val appInfo: ApplicationInfo = packageInfo.applicationInfo
                // The archive is not installed, so both source paths are pointed at the file
                // itself. This lets `loadIcon` read the icon resource out of the archive.
                appInfo.sourceDir = filePath
                appInfo.publicSourceDir = filePath
                // The loaded icon Drawable replaces the path, so Glide displays the app icon
                // instead of trying to decode the APK as an image.
                imagePathToLoad = appInfo.loadIcon(activity.packageManager)
            }
        }
        return imagePathToLoad
    }

}
