package mrt.battery.health.adapters

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.getAppLabel
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.PackageUsage

/**
 * Lists installed packages, each row showing the app label, icon, base APK size and last-use time.
 * Tapping a row opens that app's details screen.
 */
class AdapterAppProcess: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Danh sách chứa dữ liệu cho từng item trong RecyclerView
    var items: List<PackageUsage> = ArrayList()
        set(value) {
            // Replacing the list redraws every row, so a new list takes effect without any extra
            // notify call.
            field = value
            notifyDataSetChanged()  // Cập nhật dữ liệu và thông báo cho RecyclerView
        }

    // Listener cho sự kiện kiểm tra và click vào item
    var onCheckListener: OnCheckListener? = null
    var onClickListener: OnClickListeners? = null

    // Tạo ViewHolder cho từng item trong RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate view cho item app, thiết lập View Holder cho item
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_info, parent, false)
        return ItemViewHolder(view)
    }

    // Trả về số lượng phần tử trong danh sách
    override fun getItemCount(): Int {
        return items.size
    }

    // Bind dữ liệu vào các View trong item
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]  // Lấy item tại vị trí hiện tại
        // The cast always holds because onCreateViewHolder only ever creates ItemViewHolder.
        val viewHolder = holder as AdapterAppProcess.ItemViewHolder  // Ép kiểu holder về ItemViewHolder
        val v = viewHolder.itemView  // Lấy view của item

        // Set tên ứng dụng vào TextView
        viewHolder.tvName.text = item.mPackageName.getAppLabel(item.mPackageName, v.context)

        // Kiểm tra xem ứng dụng có trong danh sách bảo vệ không
        Pref.init(v.context)
        // A package counts as protected if it matches any entry in the "listapplock" list.
        // Duplicate entries change nothing.
        var isProtectedApp = false
        val listProtected = Pref.getList("listapplock") as ArrayList<String>
        if (listProtected != null) {
            for (p in listProtected) {
                if (p == item.mPackageName) {
                    isProtectedApp = true
                }
            }
            if (isProtectedApp) {
                // Nếu ứng dụng bảo vệ, hiển thị ảnh bảo vệ
                viewHolder.ivProtect.visibility = View.VISIBLE
                viewHolder.ivProtect.setImageDrawable(v.context.getDrawable(R.drawable.ic_lock_vector))
            } else {
                // Nếu không bảo vệ, ẩn ảnh bảo vệ
                viewHolder.ivProtect.visibility = View.GONE
            }
        }

        // Cài đặt ảnh ứng dụng vào ImageView
        try {
            // getApplicationIcon throws for an unknown package before Glide runs, so the catch
            // below covers that case. Glide's error drawable only covers failures during loading.
            // Icons are decoded at 180x180 and center-cropped.
            Glide.with(v.context).load(v.context.packageManager.getApplicationIcon(item.mPackageName))
                .apply(RequestOptions().override(180, 180).centerCrop().error(R.drawable.ic_android)).into(viewHolder.ivApp)
        } catch (e: Exception) {
            viewHolder.ivApp.setImageDrawable(v.context.getDrawable(R.drawable.ic_android))
        }

        // Kiểm tra và hiển thị kích thước của ứng dụng
        try {
            // The size shown is only the file at publicSourceDir. If the package is not found, the
            // size text is cleared.
            val applicationInfo = AppLications.instance.packageManager.getApplicationInfo(item.mPackageName, 0)
            val file = File(applicationInfo.publicSourceDir)
            viewHolder.tvSize.text = file.length().formatSize() + ", "
        } catch (e: PackageManager.NameNotFoundException) {
            viewHolder.tvSize.text = ""
            e.printStackTrace()
        }

        // Kiểm tra và hiển thị ngày sử dụng cuối cùng của ứng dụng
        val timeUsage = item.lastTimeUsage.toLong()
        // subDate's result is treated as whole days since the last use. Over 60 shows "Never
        // used", 2..60 shows the date, 1 shows yesterday, and anything else, including 0 and
        // negative values, shows today.
        val date = FileUtilss.subDate(timeUsage)
        if (date > 60) {
            viewHolder.tvDateUsed.text = "Never used"  // Nếu lâu hơn 60 ngày, hiển thị "Never used"
        } else if (date in 2..60) {
            viewHolder.tvDateUsed.text = convertLongToStringWithFormat(timeUsage, "dd-MMM-yyyy")  // Hiển thị ngày cụ thể
        } else if (date == 1L) {
            // "HH" is SimpleDateFormat's 24-hour clock field.
            viewHolder.tvDateUsed.text = "${AppLications.instance.getString(R.string.txt_yesterday)}, ${convertLongToStringWithFormat(timeUsage, "HH:mm:ss")}"
        } else {
            viewHolder.tvDateUsed.text = "${AppLications.instance.getString(R.string.txt_today)}, ${convertLongToStringWithFormat(timeUsage, "HH:mm:ss")}"
        }

        // The "More" button is hidden on every row in this adapter.
        viewHolder.imgMore.visibility = View.GONE  // Ẩn nút "More" mặc định

        // Thêm sự kiện click vào item (mở chi tiết ứng dụng)
        viewHolder.rlItem.setOnClickListener {
            try {
                // Any failure to start the details screen, such as no activity handling the
                // intent, is silently ignored.
                v.context?.startActivity(FileUtilss.newAppDetailsIntent(v.context, item.mPackageName))
            } catch (ignored: Exception) {

            }
        }
    }

    // Chuyển đổi thời gian (ms) thành chuỗi theo định dạng mong muốn
    private fun convertLongToStringWithFormat(time: Long, format: String): String {
        val date = Date(time)
        return SimpleDateFormat(format).format(date)
    }

    // Trả về kích thước của ứng dụng theo packageName
    private fun getPackageSize25(packageName: String?): Long {
        val pm: PackageManager = AppLications.instance.packageManager
        return try {
            // Lấy kích thước của ứng dụng theo packageName
            val applicationInfo = pm.getApplicationInfo(packageName!!, PackageManager.GET_SHARED_LIBRARY_FILES)
            // Returns 0 when the package is not installed.
            File(applicationInfo.publicSourceDir).length()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    // ViewHolder cho từng item trong RecyclerView
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivApp: ImageView = view.findViewById(R.id.ivApp)  // ImageView cho icon ứng dụng
        val ivProtect: ImageView = view.findViewById(R.id.ivProtect)  // ImageView cho ứng dụng bảo vệ
        val tvDateUsed: TextView = view.findViewById(R.id.tvDateUsed)  // TextView cho ngày sử dụng
        val tvSize: TextView = view.findViewById(R.id.tvSize)  // TextView cho kích thước ứng dụng
        val tvName: TextView = view.findViewById(R.id.tvName)  // TextView cho tên ứng dụng
        val imgMore: ImageView = view.findViewById(R.id.imgMore)  // Nút "More"
        val rlItem: RelativeLayout = view.findViewById(R.id.rlItem)  // Layout cho item
    }
}
