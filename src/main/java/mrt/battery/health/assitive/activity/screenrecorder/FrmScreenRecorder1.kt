/*
 * Shows the .mp4 files found under the user-chosen recordings folder in a RecyclerView, sorted
 * descending by date, or a prompt to choose a folder when none is saved. onResume decides between
 * the prompt, the empty image and a reload. A reload scans the folder on a background thread and
 * hands the list back to the main thread to fill the adapter. The fragment is registered on the
 * event bus when its view is created and unregistered in onDestroy, so an EventFinishRec triggers
 * the same reload.
 */
package mrt.battery.health.assitive.activity.screenrecorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import mrt.battery.health.assitive.event.EventFinishRec
import mrt.battery.health.assitive.recoder.Permission
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.getPathFromUri
import mrt.battery.health.helper.BaseConfig
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FrmScreenRecorder1 : Fragment() {


    lateinit var tvChooseLocation: TextView
    lateinit var progressBar2: ProgressBar
    private var rcvLargeFile: RecyclerView? = null

    /**
     * Built on first access, which is in onCreateView; the cast throws a ClassCastException unless
     * the host is an AppCompatActivity.
     */
    internal val largeAdapter: AdapterImageFiles by lazy { AdapterImageFiles(activity as AppCompatActivity) }

    lateinit var imgEmpty: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Pref.init(activity as Context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frm1_screen_recoder, container, false)
        // Paired with unregister in onDestroy; while registered, each EventFinishRec reaches
        // gotDurationEvent and reloads the list.
        register(this)
        rcvLargeFile = view.findViewById(R.id.rcvLargeFile)
        rcvLargeFile!!.adapter = largeAdapter
        imgEmpty = view.findViewById(R.id.imgEmpty)
        progressBar2 = view.findViewById(R.id.progressBar2)
        tvChooseLocation = view.findViewById(R.id.tvChooseLocation)

        return view
    }


    override fun onResume() {
        super.onResume()
        // An empty setting means no folder has been saved, so the prompt replaces the list; a
        // saved value that getPathFromUri turns into an empty path shows the empty image without
        // scanning.
        if (BaseConfig.newInstance(requireActivity()).saveScreenRecordingsFolder != "") {
            tvChooseLocation.beGone()
            if (BaseConfig.newInstance(requireActivity()).saveScreenRecordingsFolder.getPathFromUri() != "") {
                postListRecentFile()
            } else {
                progressBar2.beGone()
                imgEmpty.beVisible()
            }

        } else {
            progressBar2.beGone()
            tvChooseLocation.beVisible()
        }

        // Set again on every resume. The tap opens the Permission activity, and the next onResume
        // re-reads the folder setting.
        tvChooseLocation.setOnClickListener {
            requireActivity().startActivity(
                Intent(activity as Context,Permission::class.java))
        }
    }


    /**
     * Delivered on the main thread, but the reload itself still scans on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotDurationEvent(event: EventFinishRec) {
        postListRecentFile()
    }



    private fun postListRecentFile() {
        // The scan runs off the main thread. getRecentFile passes the result through
        // runOnUiThread, and the callback posts once more through a main-looper Handler, so the
        // adapter and views are touched only on the main thread.
        ensureBackgroundThread {
            getRecentFile {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    largeAdapter.items = it
                    progressBar2.beGone()
                    // The empty image is shown only while the list has no items.
                    if (it.size == 0) {
                        imgEmpty.beVisible()
                    } else {
                        imgEmpty.beGone()
                    }
                }
            }
        }
    }

    private fun getRecentFile(callback: (ArrayList<ItemFiles>) -> Unit) {
        // The setting is re-read on every load, so a folder changed since the last load is used.
        val filePath =  BaseConfig.newInstance(requireActivity()).saveScreenRecordingsFolder.getPathFromUri()
        val imageDir = File(filePath)
        val hostActivity = requireActivity()
        val files = getFile(imageDir)
        hostActivity.runOnUiThread {
            callback(files)
        }
    }

    private fun getFile(file: File): ArrayList<ItemFiles> {
        val arrayList: ArrayList<ItemFiles> = ArrayList()
        // listFiles returns null for a regular file or an unreadable or missing directory, so such
        // entries add nothing.
        file.listFiles()?.let {
            for (t1 in it) {
                // Every entry that is not a .mp4 file takes the recursive branch; a plain non-.mp4
                // file then yields an empty list through the null check above. For example, a.mp4,
                // notes.txt and sub/b.mp4 give a.mp4 and b.mp4.
                if (t1.isDirectory || !t1.path.endsWith(".mp4")) {
                    arrayList.addAll(getFile(t1))

                } else {
                    arrayList.add(
                        ItemFiles(
                            false,
                            t1.name,
                            t1.length(),
                            t1.path,
                            t1.lastModified()
                        )
                    )
                }
            }
        }
        // Each level sorts its own result and the caller sorts the merged list again, so the final
        // order is descending by date across all subfolders.
        return arrayList.sortedByDescending { it.date }.toCollection(ArrayList())
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister(this)
    }
}
