/*
 * Lists the .png and .jpg files found under a fixed "Battery Doctor" folder at the root of
 * external storage in a RecyclerView, sorted descending by date. The scan starts once, when the
 * view is created. It runs on a background thread and returns to the main thread to fill the
 * adapter and hide the progress bar. No folder setting or event bus is involved, so the list
 * changes only when the view is created again.
 */
package mrt.battery.health.assitive.activity.screenshot

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterImageFiles
import mrt.battery.health.adapters.ItemFiles
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread

class Frm1 : Fragment() {


    private var rcvLargeFile: RecyclerView? = null

    internal val largeAdapter: AdapterImageFiles by lazy { AdapterImageFiles(activity as AppCompatActivity) }

    lateinit var tvChooseLocation: TextView
    lateinit var imgEmpty: ImageView
    lateinit var progressBar2: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Pref.init(activity as Context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frm1_screen_recoder, container, false)
        tvChooseLocation = view.findViewById(R.id.tvChooseLocation)
        rcvLargeFile = view.findViewById(R.id.rcvLargeFile)
        imgEmpty = view.findViewById(R.id.imgEmpty)
        progressBar2 = view.findViewById(R.id.progressBar2)
        // The choose-location prompt in the shared layout is not used here, because the folder is
        // fixed.
        tvChooseLocation.beGone()
        rcvLargeFile!!.adapter = largeAdapter
        postListRecentFile()
        return view

    }

    private fun postListRecentFile() {
        ensureBackgroundThread {
            getRecentFile {
                val handler = Handler(Looper.getMainLooper())
                // Runs on the main thread after both runOnUiThread and this Handler post, so views
                // are updated there.
                handler.post {
                    largeAdapter.items = it
                    progressBar2.beGone()
                    // Shown when the scan found no image.
                    if (it.size == 0) {
                        imgEmpty.beVisible()
                    }
                }
            }
        }
    }

    private fun getRecentFile(callback: (ArrayList<ItemFiles>) -> Unit) {

        // If this folder does not exist, listFiles returns null and the list is empty.
        val filePath =
            Environment.getExternalStorageDirectory().toString() + File.separator + "Battery Doctor"
        val imageDir = File(filePath)
        val hostActivity = requireActivity()
        val files = getFile(imageDir)
        hostActivity.runOnUiThread {
            callback(files)
        }
    }

    private fun getFile(file: File): ArrayList<ItemFiles> {
        val arrayList: ArrayList<ItemFiles> = ArrayList()

        file.listFiles()?.let {
            for (t1 in it) {
                // The nested checks add .png and .jpg files and recurse into everything else. For
                // example, x.png and y.jpg are added, sub/ is scanned, and z.txt recurses as a
                // plain file, gets null from listFiles and adds nothing.
                if (t1.isDirectory || !t1.path.endsWith(".png")) {
                    if (t1.isDirectory) {
                        arrayList.addAll(getFile(t1))
                    } else if (!t1.path.endsWith(".jpg")) {
                        arrayList.addAll(getFile(t1))
                    } else {
                        arrayList.add(
                            ItemFiles(
                                false, t1.name, t1.length(), t1.path, t1.lastModified()
                            )
                        )
                    }

                } else {

                    arrayList.add(
                        ItemFiles(
                            false, t1.name, t1.length(), t1.path, t1.lastModified()
                        )
                    )
                }
            }
        }

        // Each recursion level sorts its own result, and the caller sorts the merged list again,
        // so the order holds across subfolders.
        return arrayList.sortedByDescending { it.date }.toCollection(ArrayList())
    }

}
