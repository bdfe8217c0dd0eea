/*
 * Shows the .m4a and mp3 recordings found under a folder named after the app on external storage,
 * newest first, and refreshes or deletes them when a recording finishes. The directory scan runs
 * on a background thread, and the result reaches the adapter on the main thread. The fragment
 * registers for EventBus events when its view is created and unregisters in onDestroy. A
 * completed-recording event either deletes the saved file, when the delete setting is on, or
 * rescans the folder.
 */
package mrt.battery.health.assitive.activity.audiorecord

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterAudioFiles
import mrt.battery.health.adapters.ItemFiles
import mrt.battery.health.assitive.event.EventRecorder
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.isPathOnRoot
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.RootHelpers
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FrmAudio2 : Fragment() {
    var rcvLargeFile: RecyclerView?=null

    /**
     * Built on first use in onCreateView, which requires the host activity to be an
     * AppCompatActivity.
     */
    private val largeAdapter: AdapterAudioFiles by lazy {
        AdapterAudioFiles(this.activity as AppCompatActivity)
    }

    lateinit var progressBar2:ProgressBar
    lateinit var tvChooseLocation:TextView
    lateinit var imgEmpty:ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pref is set up here, before the event handler reads settings from it.
        Pref.init(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val v = inflater.inflate(R.layout.frm1_screen_recoder, container, false)
        // Registration comes before the first scan, so a completion event is handled once the view
        // exists.
        register(this)
        // recent file
        rcvLargeFile   = v.findViewById(R.id.rcvLargeFile)
        tvChooseLocation = v.findViewById(R.id.tvChooseLocation)
        progressBar2 = v.findViewById(R.id.progressBar2)
        imgEmpty = v.findViewById(R.id.imgEmpty)
        tvChooseLocation.beGone()
        rcvLargeFile!!.adapter = largeAdapter
        // The progress bar stays visible until the posted result arrives.
        postListRecentFile()
        return v
    }


    private fun postListRecentFile(){
        // The scan leaves the main thread; getRecentFile posts back through runOnUiThread, and
        // this Handler post adds a second main-thread hop before the views change.
        ensureBackgroundThread {
            getRecentFile {
                val recents:ArrayList<ItemFiles> = it
                Handler(Looper.getMainLooper()).post {
                    largeAdapter.items = recents
                    progressBar2.beGone()
                    // An empty result shows the placeholder image; onCreateView does not reset it,
                    // but gotDurationEvent hides it again.
                    if(recents.size==0){
                        imgEmpty.beVisible()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotDurationEvent(event: EventRecorder.RecordingCompleted) {
        // The empty image is hidden before either branch. The delete branch does not rescan the
        // list.
        imgEmpty.beGone()
        if(Pref.getBoolean("SETTING_DELETE_RECORDING", false)){
            val file: File = File(Pref.getString("savedUri", ""))
            if (file.exists()) {
                Log.i("thanh123", "Delete file 1 "+File(Pref.getString("savedUri", "")))
                deleteFile(Pref.getString("savedUri", ""))
            }else{
                Log.i("thanh123", "Delete file 2 "+File(Pref.getString("savedUri", "")))
            }
        }else {
            postListRecentFile()
        }
    }

    /**
     * The single path is wrapped in a list because RootHelpers.deleteFiles takes a list. Root
     * paths go to RootHelpers, and other paths go to FileUtilss.
     */
    private fun deleteFile(files:String) {
        val pathsList:ArrayList<String> = arrayListOf()
        pathsList.add(files)
        // Returns without deleting if the path is empty or the fragment is detached, since
        // requireContext would throw.
        if (files.isNotEmpty() && context != null) {
            if (requireContext().isPathOnRoot(files)) {
                RootHelpers(requireActivity()).apply {
                    deleteFiles(
                        pathsList,
                    )
                }
            } else {
                FileUtilss.deleteFile(File(files), requireContext())
            }
        }
    }


    private fun getRecentFile(callback: (ArrayList<ItemFiles>) -> Unit) {
        // The external storage root, a separator and the app_name string form the scanned folder
        // path.
        val path:String = Environment.getExternalStorageDirectory().toString() + File.separator + AppLications.getInstance().getString(R.string.app_name)

        val dirDf: File = File(path)
        val hostActivity = requireActivity()
        val files = getFile(dirDf)
        hostActivity.runOnUiThread{
            callback(files)
        }
    }
    private fun getFile(dir: File): ArrayList<ItemFiles> {
        val listFile: ArrayList<ItemFiles> = arrayListOf()

        // listFiles returns null for a missing folder or a non-directory, so those cases add
        // nothing.
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                listFile.addAll(getFile(it))
            } else {
                when {

                    it.path.endsWith(".m4a") || it.path.endsWith("mp3") -> {
                        listFile.add(ItemFiles(path = it.path, date = it.lastModified(), folderName = it.name, isFolder = false, folderSize = it.length()))

                    }
                    else -> {
                        // Any file that is not audio is passed back into getFile. listFiles
                        // returns null for it, so it adds nothing.
                        listFile.addAll(getFile(it))
                    }
                }
            }
        }
        // Each level of the recursion sorts its own list, and the top-level sort orders everything
        // by lastModified, newest first. For example, dates 100, 300 and 200 give 300, 200, 100.
        return listFile.sortedWith(compareByDescending { it.date } ).toCollection(ArrayList())
    }
}
