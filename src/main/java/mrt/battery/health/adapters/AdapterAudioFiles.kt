package mrt.battery.health.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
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
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.io.File
import mrt.battery.health.R
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.getFormattedDuration
import mrt.battery.health.extentions.sharePaths
import mrt.battery.health.helper.FileUtilss

/**
 * Lists audio files with their size, duration and a thumbnail. Tapping a row opens the file, or
 * drops it as stale. The menu button offers delete and share.
 */
class AdapterAudioFiles(val activity: AppCompatActivity): RecyclerView.Adapter<ViewHolder>() {
   var items: MutableList<ItemFiles> = ArrayList<ItemFiles>()
      /**
       * Assigning a new list refreshes all rows at once.
       */
      @SuppressLint("NotifyDataSetChanged") set(value) {
      field = value
      notifyDataSetChanged()
      }

   fun isEmpty(): Boolean = items.isNullOrEmpty()

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_files_audio, parent, false))
   }

   override fun getItemCount(): Int {
      return items.size
   }

   override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
      val item = items[pos]
      val itemViewHolder = holder as ItemViewHolder
      val v = itemViewHolder.itemView

      itemViewHolder.tvName.text = item.name
      itemViewHolder.ivApp.visibility = View.VISIBLE
      itemViewHolder.tvPath.text = item.size.formatSize()
      // A missing or unreadable file returns -1, and Long division truncates -1 / 1000 to 0, so it
      // shows a zero duration. 185000 ms becomes 185 seconds.
      itemViewHolder.tvDuration.text = getAudioFileDuration(item.path).div(1000).getFormattedDuration()

      // Sử dụng Glide để load thumbnail của file
      val requestOptions = RequestOptions()
         .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
         .error(AppCompatResources.getDrawable(v.context, R.drawable.ic_music))
         .transform(CenterCrop(), RoundedCorners(10))

      // Caching the transformed resource avoids re-running the crop and rounding on each bind.
      // Files without decodable artwork fall back to the music icon.
      Glide.with(v.context)
         .load(item.path)
         .transition(DrawableTransitionOptions.withCrossFade())
         .apply(requestOptions)
         .into(itemViewHolder.ivApp)

      // Xử lý sự kiện khi click vào để mở file
      itemViewHolder.lnAction.setOnClickListener {
         val file = File(item.path)
         // Files that are missing, or are 1000 bytes or smaller, are treated as stale and removed
         // instead of opened.
         if (file.exists() && file.length() > 1000) { // Kiểm tra kích thước file lớn hơn 1000 byte
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws.
            val newFile = FileProvider.getUriForFile(
               activity,
               "mrt.battery.health.provider", file)

            // The read grant lets the receiving app open the content URI. NEW_TASK allows starting
            // it from a non-Activity context.
            val intent = Intent(Intent.ACTION_VIEW).apply {
               addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
               setDataAndType(newFile, mimeType)
            }
            v.context.startActivity(intent)
         } else {
            // Vị trí hiện tại của item (có thể đã thay đổi sau khi xóa item khác)
            val position = itemViewHolder.adapterPosition
            // The position is NO_POSITION while the row is being removed. Returning early avoids
            // removeAt(-1).
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            try {
               // The file is deleted before the list entry is removed. If deletion throws, the row
               // stays and a toast is shown.
               val fileStale = File(item.path)
               FileUtilss.deleteFile(fileStale, v.context)
               items.removeAt(position) // Xóa phần tử tại vị trí position
               notifyItemRemoved(position) // Thông báo cho RecyclerView để cập nhật lại danh sách
            } catch (e: Exception) {
               Toast.makeText(v.context, "File not exists!", Toast.LENGTH_LONG).show()
            }
         }
      }

      itemViewHolder.imgDelete.setOnClickListener {
         val position = itemViewHolder.adapterPosition
         if (position != RecyclerView.NO_POSITION) {
            showPopupMenu(v.context, itemViewHolder.imgDelete, item.path, position)
         }
      }
   }

   @SuppressLint("NotifyDataSetChanged")
   private fun deleteFiles(context: Context, path: String, pos: Int) {
      val image = File(path)
      FileUtilss.deleteFile(image, context)
      items.removeAt(pos) // Xóa phần tử tại vị trí pos
      notifyItemRemoved(pos) // Thông báo cho RecyclerView để cập nhật lại danh sách
   }

   private fun getUriFromFilePath(filePath: String): Uri {
      val file = File(filePath)
      return Uri.fromFile(file)
   }

   private fun getAudioFileDuration(filePath: String): Long {
      val file = File(filePath)
      if (!file.exists()) { // Kiểm tra nếu file không tồn tại
         return -1
      }
      // release runs in finally, so the retriever is freed on every return path, including the
      // early -1.
      val retriever = MediaMetadataRetriever()
      try {
         // Set nguồn dữ liệu (MediaMetadataRetriever hỗ trợ cả URI và đường dẫn file)
         retriever.setDataSource(filePath)
         // Lấy thời lượng audio từ metadata
         if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) == null) {
            return -1
         }
         val durationStr = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
         )

         // A non-numeric duration string makes toLong throw, and the catch below turns that into
         // -1.
         return durationStr?.toLong() ?: 0
      } catch (e: Exception) {
         e.printStackTrace() // Nếu không đọc được file hoặc file lỗi hỏng
         return -1
      } finally {
         retriever.release() // Giải phóng tài nguyên
      }
   }

   private fun showPopupMenu(context: Context, anchorView: View, filePath: String, pos: Int) {
      val popupMenu = PopupMenu(context, anchorView)

      // Inflate popup menu từ XML
      popupMenu.inflate(R.menu.popup_menu)

      // Xử lý khi chọn mục trong popup menu
      popupMenu.setOnMenuItemClickListener { menuItem ->
         when (menuItem.itemId) {
            // Returning true marks the menu click as handled.
            R.id.cab_delete -> {
               deleteFiles(context, filePath, pos)
               true
            }

            R.id.cab_share -> {
               val list = ArrayList<String>()
               list.add(filePath)
               activity.sharePaths(list)
               true
            }

            else -> false
         }
      }

      popupMenu.show()
   }

   // ViewHolder cho file audio
   class ItemViewHolder(view: View) : ViewHolder(view){
      val imgDelete: ImageView = view.findViewById(R.id.imgDelete)
      val ivApp: ImageView = view.findViewById(R.id.ivApp)
      val tvDuration: TextView = view.findViewById(R.id.tvDuration)
      val tvPath: TextView = view.findViewById(R.id.tvPath)
      val tvName: TextView = view.findViewById(R.id.tvName)
      val lnAction: LinearLayout = view.findViewById(R.id.lnAction)
   }
}
