/*
 * Shows a list of files, held as ItemFiles entries, in a RecyclerView with a thumbnail, name, size
 * or duration, and modified date on each row. Assigning items replaces the whole list and redraws
 * every row. Tapping a row opens the file in another app through a FileProvider content URI if the
 * file exists and is over 1000 bytes. Otherwise the tap deletes the file and drops its row. The
 * row's icon opens a popup to delete or share the file. Removal edits items in place, so whatever
 * list is assigned there must be mutable.
 */
package mrt.battery.health.adapters

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.io.File

import kotlin.io.extension

import mrt.battery.health.R
import mrt.battery.health.extentions.formatDate1
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.getFormattedDuration
import mrt.battery.health.extentions.sharePaths
import mrt.battery.health.helper.FileUtilss

class AdapterImageFiles(val activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every assignment redraws all rows through notifyDataSetChanged; the default ArrayList keeps
     * the in-place removals below working.
     */
    var items: List<ItemFiles> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * True when the list has no entries.
     */
    fun isEmpty(): Boolean = items.isNullOrEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_files_image, parent, false))
    }

    override fun getItemCount() = items.size
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int)
    {
        val item = items[pos]
        val itemHolder = holder as ItemViewHolder
        val view = holder.itemView

        itemHolder.tvName.text = item.name

        // Cached decoded results, a fallback drawable when loading fails, and a center crop with
        // 10-pixel rounded corners, applied to every thumbnail.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(view.context.getDrawable(R.drawable.ic_music))
            .transform(CenterCrop(), RoundedCorners(10))


        // For .mp4 files the metadata duration in milliseconds is divided by 1000 before
        // formatting, so 125000 ms becomes 125 seconds; a failed lookup's -1 becomes 0 through
        // Long division.
        if (item.path.endsWith(".mp4")) {
            itemHolder.tvDuration.text = getAudioFileDuration(item.path).div(1000).getFormattedDuration()
            itemHolder.tvPath.text = File(item.path).length().formatSize() + ", " + File(item.path).lastModified().formatDate1()
        } else {
            // For other files tvPath shows only the date, and tvDuration shows the stored
            // item.size rather than a fresh file length.
            itemHolder.tvPath.text = File(item.path).lastModified().formatDate1()
            itemHolder.tvDuration.text = item.size.formatSize()
        }

        // Glide loads straight from the file path, and the error drawable from options replaces
        // the thumbnail if decoding fails.
        Glide.with(view.context)
            .load(item.path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(itemHolder.ivApp)


        // The image and non-image branches run the same open-or-delete steps; only the extension
        // test separates them.
        itemHolder.lnAction.setOnClickListener {
            if (item.path.endsWith(".png")||item.path.endsWith(".jpg")){
                val photoFile = File(item.path)
                // A file that is missing or at most 1000 bytes is treated as unusable and removed,
                // not opened.
                if (photoFile.exists() && photoFile.length() > 1000) {
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(photoFile.extension)
                    // The authority string must match a FileProvider declared with that authority,
                    // or getUriForFile throws; the read-permission flag lets the receiving app
                    // open the content URI.
                    val uri = FileProvider.getUriForFile(this.activity, "mrt.battery.health.provider", photoFile)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, type)
                    view.context.startActivity(intent)
                }else{
                    // Deletes the file, removes its entry at the bound position, and redraws; any
                    // exception here ends in the toast instead.
                    try {
                        FileUtilss.deleteFile(File(item.path), view.context)
                        (items as MutableList<ItemFiles>).removeAt(pos)
                        // A full redraw rebinds every row, so the positions captured by click
                        // listeners match the shortened list.
                        notifyDataSetChanged()
                    }catch (e: Exception){
                        Toast.makeText(view.context, "File not exists!", Toast.LENGTH_LONG).show()
                    }
                }
            }else{
                // Non-image files such as videos go through the same open-or-delete steps as
                // images.
                val photoFile = File(item.path)
                if (photoFile.exists() && photoFile.length() > 1000) {
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(photoFile.extension)
                    val uri = FileProvider.getUriForFile(this.activity, "mrt.battery.health.provider", photoFile)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, type)
                    view.context.startActivity(intent)
                }else{
                    try {
                        FileUtilss.deleteFile(File(item.path), view.context)
                        (items as MutableList<ItemFiles>).removeAt(pos)
                        notifyDataSetChanged()

                    }catch (e: Exception){
                        Toast.makeText(view.context, "File not exists!", Toast.LENGTH_LONG).show()
                    }
                }
            }

        }


        // The bound position is passed along so that a delete from the popup removes the right
        // entry.
        itemHolder.imgDelete.setOnClickListener {
            showPopupMenu(view.context, itemHolder.imgDelete, item.path, pos)
        }
    }
    /**
     * Returns the duration in milliseconds from the file's metadata, or -1 when the file is
     * missing, no duration is stored, or reading throws.
     */
    private fun getAudioFileDuration(filePath: String): Long {
        val audioFile = File(filePath)
        if (!audioFile.exists()) {
            return -1
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            // A missing duration key yields null, which is reported as -1 rather than 0.
            if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) == null) {
                return -1
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        } finally {
            // The retriever is released on every path, including the early return and the
            // exception.
            retriever.release()
        }
    }

    /**
     * Shows the delete and share menu anchored to the tapped icon; handled choices return true,
     * and any other menu id returns false.
     */
    private fun showPopupMenu(context: Context, view: View, filePath: String, pos: Int) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.popup_menu)

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.cab_delete -> {
                    deleteFiles(context, filePath, pos)
                    true
                }
                R.id.cab_share -> {
                    val file = ArrayList<String>()
                    file.add(filePath)
                    // Sharing takes a list of paths, so the single path is wrapped in one.
                    activity.sharePaths(file)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Deletes the file on disk, then removes the entry at pos and redraws all rows.
     */
    private fun deleteFiles(context: Context, filePath: String, pos: Int) {
        FileUtilss.deleteFile(File(filePath), context)
        (items as MutableList<ItemFiles>).removeAt(pos)
        notifyDataSetChanged()
    }

    /**
     * Holds one file row's views, looked up once when the row is inflated.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val ivApp: ImageView = itemView.findViewById(R.id.ivApp)
        val tvPath: TextView = itemView.findViewById(R.id.tvPath)
        val lnAction: LinearLayout = itemView.findViewById(R.id.lnAction)
        val tvDuration: TextView = itemView.findViewById(R.id.tvDuration)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
    }
}
