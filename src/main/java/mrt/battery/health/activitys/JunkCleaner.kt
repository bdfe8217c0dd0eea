/*
 * Scans the device for removable junk, lists it by category, deletes the items the user ticks, and
 * then plays a cleaning animation before opening the finish screen. onCreate starts three scans at
 * once: installed apps are sized on an AsyncTask, junk files come back through a main-thread
 * Handler, and a stored file list is loaded on a background thread. Stored duplicate paths are
 * regrouped by a separate task. Each scan fills its adapter on the main thread, hides that
 * section's progress bar and refreshes the totals. The clean button deletes the selected items in
 * the background, then runs the spiral and ripple animation and a countdown that opens
 * FinishClean.
 */
package mrt.battery.health.activitys

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.FormError
import com.skyfishjy.library.RippleBackground

import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterDuplicateFiles
import mrt.battery.health.adapters.FileTempAdapter
import mrt.battery.health.adapters.ItemFiles
import mrt.battery.health.adapters.LargeAdapter
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.interfaces.IScanCallback
import mrt.battery.health.interfaces.OnItemClick
import mrt.battery.health.models.AllAppInfo
import mrt.battery.health.models.CacheItem
import mrt.battery.health.models.JunkInfo
import mrt.battery.health.models.JunkOption
import mrt.battery.health.models.OverallScanTask
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.Coordinate
import mrt.battery.health.views.ImageViewLeaf

/**
 * The activity owns a section for each junk category, and every section follows the same pattern.
 * A RecyclerView is fed by its adapter. A header row expands or collapses the list. A checkbox
 * selects the whole category. A progress bar stays up until that category's scan reports back.
 */
@Suppress("DEPRECATION")
class JunkCleaner : AppCompatActivity() {
    /**
     * Screen height in pixels, read in initialize and used by animation to place icons and find
     * the centre.
     */
    private var height: Int = 0
    /**
     * Screen width in pixels, set with height in initialize. It is 0 until the cleaning animation
     * starts.
     */
    private var width: Int = 0
    /**
     * Icon side length in pixels. initData sets it from 38dp, and it must be set before initialize
     * builds the icon layout params.
     */
    var widthIcon = 0
    /**
     * Pixel offset added to every random icon position. initData sets it from 75dp.
     */
    var marginIcon: Int = 0

    /**
     * Holds only the animator most recently created by animation. Each icon gets its own animator,
     * and this field is overwritten on each call.
     */
    private var sprialAnimation: ValueAnimator? = null
    lateinit var imgFanClean: ImageView
    /**
     * Target number of animated icons. initialize stops once its counter passes this value, and
     * startSpiralAnimation tops up or adds to the list by the difference.
     */
    var maxCountImageList = 20
    /**
     * Icons to animate, in start order. initialize replaces it, startSpiralAnimation inserts extra
     * leaf icons at index 0, and their list positions decide the animation delays.
     */
    private var imgList: ArrayList<ImageView> = ArrayList()
    lateinit var ivLargeFile: ImageView
    lateinit var ivUnused: ImageView
    lateinit var ivTemp: ImageView
    lateinit var ivLog: ImageView
    lateinit var ivApk: ImageView
    lateinit var ivFolder: ImageView
    lateinit var ivDup: ImageView
    /**
     * Assigned in getJunkFile before the scan starts, so the scan callbacks always find it set.
     */
    private lateinit var handler: Handler
    /**
     * Lazily built on first access. onCreate touches it when attaching it to rcvDupfile, so it
     * exists before any scan result arrives.
     */
    internal val dupAdapter by lazy { AdapterDuplicateFiles(this, "APK") }
    /**
     * Replaced by the junk scan's onFinish callback. The Handler reads it on the main thread after
     * MSG_OVERALL_FINISH.
     */
    private var junkOption: JunkOption = JunkOption()
    /**
     * References the installed-app scan so onDestroy can cancel it.
     */
    var task: AsyncTask<Void, String, AllAppInfo>? = null
    /**
     * The post-clean countdown. It is kept so onDestroy can cancel it and stop startAc from
     * launching FinishClean after the activity is gone.
     */
    private var cleanTimer: CountDownTimer? = null


    private val unUsedAdapter by lazy { LargeAdapter(this, "APK") }
    private val largeAdapter by lazy { FileTempAdapter(this, "LARGE") }
    private val apkAdapter by lazy { FileTempAdapter(this, "APK") }
    private val logsAdapter by lazy { FileTempAdapter(this, "LOG") }
    private val tempAdapter by lazy { FileTempAdapter(this, "TEMP") }
    private val folderEmptyAdapter by lazy { FileTempAdapter(this, "FOLDER_EMPTY") }
    lateinit var toolbar: MaterialToolbar
    lateinit var rcvDupfile: RecyclerView
    lateinit var rcvLargeFile: RecyclerView
    lateinit var rcvApk: RecyclerView
    lateinit var rcvLog: RecyclerView
    lateinit var rcvTempFile: RecyclerView
    lateinit var rcvFolderEmpty: RecyclerView
    lateinit var rcvFileUnused: RecyclerView
    lateinit var chkEmpty: AppCompatCheckBox
    lateinit var chkDup: AppCompatCheckBox
    lateinit var chkUnused: AppCompatCheckBox
    lateinit var chkLargeFile: AppCompatCheckBox
    lateinit var chkApk: AppCompatCheckBox
    lateinit var chkTempFile: AppCompatCheckBox
    lateinit var chkLog: AppCompatCheckBox
    lateinit var btnClean: AppCompatButton
    lateinit var lnHome: LinearLayout
    lateinit var lnFolder: LinearLayout
    lateinit var lnApk: LinearLayout
    lateinit var lnLog: LinearLayout
    lateinit var lnUnused: LinearLayout
    lateinit var lnTemp: LinearLayout
    lateinit var lnLargeFile: LinearLayout
    lateinit var lnDup: LinearLayout
    lateinit var progressDup: ProgressBar
    lateinit var rlResultDupFile: RelativeLayout
    lateinit var tvStatusDup: TextView
    lateinit var progressFolderEmpty: ProgressBar
    lateinit var rlResultEmpty: RelativeLayout
    lateinit var tvStatusEmpty: TextView
    lateinit var progressApk: ProgressBar
    lateinit var rlResultApk: RelativeLayout
    lateinit var tvStatusApk: TextView
    lateinit var progressLog: ProgressBar
    lateinit var rlLog: RelativeLayout
    lateinit var tvStatusLog: TextView
    lateinit var progressTemp: ProgressBar
    lateinit var rlResultTempFile: RelativeLayout
    lateinit var tvStatusTempFile: TextView
    lateinit var progressLargeFile: ProgressBar
    lateinit var rlResultLargefile: RelativeLayout
    lateinit var tvStatusLargeFile: TextView
    lateinit var progressUnused: ProgressBar
    lateinit var rlResultUnused: RelativeLayout
    lateinit var tvStatusUnused: TextView
    lateinit var tv11: TextView
    lateinit var tv12: TextView
    lateinit var tvAllSize: TextView
    lateinit var tvScanning: TextView
    lateinit var tvfinish: TextView
    lateinit var rlFinish: RelativeLayout
    lateinit var ripBatEffect: RippleBackground
    lateinit var frmEffect: FrameLayout


    /**
     * Filled by getDuplicateFile on a background thread. The whole list is then handed to
     * dupAdapter on the main thread.
     */
    internal var listDup: MutableList<ItemFiles> = ArrayList()
    /**
     * Accumulated on a background thread in postListRecentFile, then given to unUsedAdapter on the
     * main thread.
     */
    private var listUnusedFile: MutableList<ItemFiles> = ArrayList()
    /**
     * Flips to true on the first call to initializeMobileAdsSdk, so the SDK is initialised at most
     * once per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps below run in a fixed order. initViews needs the content view set, every
        // lateinit view must be bound before an adapter is attached, and Pref must be initialised
        // before getCacheAll and the duplicate-list read query it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_cleaner)
        initViews()
        Pref.init(applicationContext)
        rcvDupfile.adapter = dupAdapter
        rcvLargeFile.adapter = largeAdapter
        rcvApk.adapter = apkAdapter
        rcvLog.adapter = logsAdapter
        rcvTempFile.run {
            adapter = tempAdapter

        }
        rcvFolderEmpty.adapter = folderEmptyAdapter
        rcvFileUnused.adapter = unUsedAdapter
        // Starts the app, junk-file and stored-list scans. Each scan finishes its own section
        // later and in no fixed order.
        getCacheAll()

        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The listener returns true for every item, so every menu click counts as handled,
        // including ids not listed here.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                android.R.id.home -> {
                    finish()
                }

                R.id.action_settings -> {
                    startActivity(Intent(this, Inapp::class.java))
                }
            }

            true
        }
        // Ticking a category box selects or clears every item in that adapter. The button label is
        // then recomputed from the new selection.
        chkEmpty.setOnCheckedChangeListener { _, b ->
            folderEmptyAdapter.checkedAll(b)
            setButtonToClean()
        }
        // Setting isGone to the current isVisible flips the list's state. The arrow then reads the
        // new state: 180 degrees when the list is open, 0 when it is collapsed.
        lnFolder.setOnClickListener {
            rcvFolderEmpty.isGone = rcvFolderEmpty.isVisible
            ivFolder.rotation = if (rcvFolderEmpty.isVisible) 180f else 0f
        }

        chkDup.setOnCheckedChangeListener { _, b ->
            dupAdapter.checkedAll(b)
            setButtonToClean()
        }
        chkUnused.setOnCheckedChangeListener { _, b ->
            unUsedAdapter.checkedAll(b)
            setButtonToClean()
        }
        chkLargeFile.setOnCheckedChangeListener { _, b ->
            largeAdapter.checkedAll(b)
            setButtonToClean()
        }
        chkApk.setOnCheckedChangeListener { _, b ->
            apkAdapter.checkedAll(b)
            setButtonToClean()
        }
        lnApk.setOnClickListener {
            rcvApk.isGone = rcvApk.isVisible
            ivApk.rotation = if (rcvApk.isVisible) 180f else 0f
        }
        chkLog.setOnCheckedChangeListener { _, b ->
            logsAdapter.checkedAll(b)
            setButtonToClean()
        }
        lnLog.setOnClickListener {
            rcvLog.isGone = rcvLog.isVisible
            ivLog.rotation = if (rcvLog.isVisible) 180f else 0f
        }
        chkTempFile.setOnCheckedChangeListener { _, b ->
            tempAdapter.checkedAll(b)
            setButtonToClean()
        }
        lnTemp.setOnClickListener {
            rcvTempFile.isGone = rcvTempFile.isVisible
            ivTemp.rotation = if (rcvTempFile.isVisible) 180f else 0f
        }
        lnLargeFile.setOnClickListener {
            rcvLargeFile.isGone = rcvLargeFile.isVisible
            ivLargeFile.rotation = if (rcvLargeFile.isVisible) 180f else 0f
        }
        lnDup.setOnClickListener {
            rcvDupfile.isGone = rcvDupfile.isVisible
            ivDup.rotation = if (rcvDupfile.isVisible) 180f else 0f
        }

        lnUnused.setOnClickListener {
            rcvFileUnused.isGone = rcvFileUnused.isVisible
            ivUnused.rotation = if (rcvFileUnused.isVisible) 180f else 0f
        }

        // Single-item taps in any adapter only refresh the clean button's label and stored total.
        // The per-item selection state lives in the adapter.
        logsAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                setButtonToClean()
            }

        }

        unUsedAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                setButtonToClean()
            }
        }
        tempAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                setButtonToClean()
            }

        }
        apkAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                setButtonToClean()
            }

        }

        largeAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                setButtonToClean()
            }

        }
        dupAdapter.onItemClick = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                setButtonToClean()
            }

        }

        // The button is disabled before the background delete starts, so a second tap cannot queue
        // another cleanAll. Nothing here enables it again, because the flow ends by finishing the
        // activity.
        btnClean.setOnClickListener {
            btnClean.isEnabled = false
            cleanAll()
        }
        // The stored value is cast with `as`, so anything that is not an ArrayList would throw
        // ClassCastException.
        val list = Pref.getList("listdupfile") as ArrayList<String>
        // A non-empty stored duplicate list is regrouped in the background, so that only files that
        // still have a copy are offered. Otherwise the duplicate section shows its empty state.
        if (list.size > 0) {
            ensureBackgroundThread(JunkCleanerDuplicateTask(list, this)::run)
        } else {
            // With no stored paths, the duplicate section is closed here at once. An empty adapter
            // hides the checkbox and shows the no-trash text.
            progressDup.visibility = View.GONE
            rlResultDupFile.visibility = View.VISIBLE
            if (dupAdapter.isEmpty()) {
                chkDup.visibility = View.GONE
                tvStatusDup.text = getString(R.string.txt_no_trash)
            } else {
                tvStatusDup.text = dupAdapter.items.size.toString() + " file"
                chkDup.visibility = View.VISIBLE
            }
        }

        // Ads are set up only when the stored IN_APP flag is false, and the flag defaults to
        // false.
        if (!Pref.getBoolean("IN_APP", false)) {
            initAds()
        }


    }

    /**
     * Starts the three scans and returns at once. Each scan reports back through its own
     * main-thread path.
     */
    private fun getCacheAll() {
        getCacheApp()
        getJunkFile()
        postListRecentFile()

    }

    private fun getJunkFile() {
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread because this runs from onCreate. handleMessage therefore runs on the UI thread,
        // where adapters may be changed.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // The scan's result lists are copied into the five file adapters before
                    // scanJunkFinish reads their sizes. This step depends on onFinish having
                    // stored junkOption before it sent this message.
                    MSG_OVERALL_FINISH -> {
                        apkAdapter.items = junkOption.apks
                        logsAdapter.items = junkOption.logs
                        tempAdapter.items = junkOption.temps
                        largeAdapter.items = junkOption.larges
                        folderEmptyAdapter.items = junkOption.folderEmpty
                        scanJunkFinish()
                    }
                    MSG_OVERALL_CLEAN_FINISH -> {

                    }
                }
            }
        }
        // Scan callbacks may arrive off the main thread, so each one only posts a message to the
        // handler and never touches views directly.
        OverallScanTask(object : IScanCallback {
            override fun onBegin() {
                handler.obtainMessage(MSG_OVERALL_BEGIN).sendToTarget();
            }

            override fun onProgress(info: JunkInfo) {
                val message = handler.obtainMessage(MSG_OVERALL_POS)
                message.obj = info
                message.sendToTarget()
            }

            // junkOption is assigned before the message is sent. If the order were reversed, the
            // handler could read the previous, empty option.
            override fun onFinish(junk: JunkOption) {
                super.onFinish(junk)
                junkOption = junk
                handler.obtainMessage(MSG_OVERALL_FINISH).sendToTarget()
            }
        }, true).execute()
    }

    /**
     * Deletion runs off the main thread, and the UI only changes in onPostExecute once every
     * selected item has been processed.
     */
    private fun cleanAll() {
        object : AsyncTask<Void, Void, Void>() {
            override fun onPreExecute() {
                super.onPreExecute()

            }

            /**
             * Items are deleted category by category: temp, apk, log and large first, then empty
             * folders, then duplicates and unused files. The non-null assertion on junk.path
             * throws if a selected item has no path.
             */
            override fun doInBackground(vararg p0: Void?): Void? {
                val list: MutableList<JunkInfo> = ArrayList()
                list.addAll(tempAdapter.getItemSelected())
                list.addAll(apkAdapter.getItemSelected())
                list.addAll(logsAdapter.getItemSelected())
                list.addAll(largeAdapter.getItemSelected())
                for (junk in list) {
                    FileUtilss.deleteFile(File(junk.path!!), this@JunkCleaner)
                }
                // Empty folders are removed with plain File.delete. For a directory this succeeds
                // only when it is empty, and any failure is ignored.
                for (junk in folderEmptyAdapter.getItemSelected()) {
                    File(junk.path!!).delete()
                }
                val dup = dupAdapter.getItemSelected()
                dup.forEach {
                    FileUtilss.deleteFile(File(it.path), this@JunkCleaner)
                }
                val unused = unUsedAdapter.getItemSelected()
                unused.forEach {
                    FileUtilss.deleteFile(File(it.path), this@JunkCleaner)
                }
                return null
            }

            /**
             * After deletion, the results page is hidden and the effect layer is shown before
             * initScan starts the animation and countdown.
             */
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                lnHome.beGone()
                frmEffect.beVisible()
                initScan()
            }
        }.execute()


    }

    /**
     * Sums the selected bytes across six adapters and shows that total on the button. When nothing
     * with size is selected, the label falls back to the count of empty folders found, whether or
     * not they are ticked. For example, zero selected bytes and 4 empty folders give a label with
     * the clean text, 4 and the empty-folder text, and 4 is stored.
     */
    internal fun setButtonToClean() {
        val selectedSize =
            unUsedAdapter.getAllSizeSelected() + dupAdapter.getAllSizeSelected() + largeAdapter.getAllSizeSelected() + tempAdapter
                .getAllSizeSelected() + logsAdapter.getAllSizeSelected() + apkAdapter.getAllSizeSelected()
        var content: String = if (selectedSize != 0L) {
            "${getString(R.string.txt_clean)}: ${
                selectedSize.formatSize()
            }"
        } else {
            "${getString(R.string.txt_clean)}: ${folderEmptyAdapter.items.size} ${getString(R.string.txt_empty_folder)}"
        }
        btnClean.setText(content)
        // The same value shown on the button is saved under TOTAL_JUNK_CLEAN. It is a byte count
        // when sizes are selected and a folder count otherwise.
        if (selectedSize != 0L) {
            Pref.putLong("TOTAL_JUNK_CLEAN", selectedSize)
        } else {
            Pref.putLong("TOTAL_JUNK_CLEAN", folderEmptyAdapter.items.size.toLong())
        }
    }

    /**
     * Runs on the main thread after MSG_OVERALL_FINISH. Each of the five file sections swaps its
     * progress bar for its result panel, and shows the item count with a checkbox, or hides the
     * checkbox and shows a no-items string.
     */
    private fun scanJunkFinish() {
        progressFolderEmpty.visibility = View.GONE
        rlResultEmpty.visibility = View.VISIBLE
        if (folderEmptyAdapter.isEmpty()) {
            chkEmpty.visibility = View.GONE
            tvStatusEmpty.text = getString(R.string.kocothumuc)
        } else {
            tvStatusEmpty.text = "${folderEmptyAdapter.items.size} ${getString(R.string.txt_folder)}"
            chkEmpty.visibility = View.VISIBLE
        }




        progressApk.visibility = View.GONE
        rlResultApk.visibility = View.VISIBLE
        if (apkAdapter.isEmpty()) {
            chkApk.visibility = View.GONE
            tvStatusApk.text = getString(R.string.kocoapk)
        } else {
            tvStatusApk.text = "${apkAdapter.items.size} apks"
            chkApk.visibility = View.VISIBLE
        }

        progressLog.visibility = View.GONE
        rlLog.visibility = View.VISIBLE
        if (logsAdapter.isEmpty()) {
            chkLog.visibility = View.GONE
            tvStatusLog.text = getString(R.string.txt_no_trash)
        } else {
            tvStatusLog.text = "${logsAdapter.items.size} file"
            chkLog.visibility = View.VISIBLE
        }

        // The log section's visibility is set again here with the same values as above, before the
        // temp section is handled.
        progressLog.visibility = View.GONE
        rlLog.visibility = View.VISIBLE
        progressTemp.visibility = View.GONE
        rlResultTempFile.visibility = View.VISIBLE
        if (tempAdapter.isEmpty()) {
            chkTempFile.visibility = View.GONE
            tvStatusTempFile.text = getString(R.string.txt_no_trash)
        } else {
            tvStatusTempFile.text = "${tempAdapter.items.size} file"
            chkTempFile.visibility = View.VISIBLE
        }

        progressLargeFile.visibility = View.GONE
        rlResultLargefile.visibility = View.VISIBLE
        if (largeAdapter.isEmpty()) {
            chkLargeFile.visibility = View.GONE
            tvStatusLargeFile.text = getString(R.string.txt_no_trash)
        } else {
            tvStatusLargeFile.text = "${largeAdapter.items.size} file"
            chkLargeFile.visibility = View.VISIBLE
        }
        // Totals and the button label are recomputed, because this section's results may arrive
        // before or after the app and unused scans.
        finishAll()
        setButtonToClean()

    }

    /**
     * Closes the unused-files section from unUsedAdapter's contents. postListRecentFile calls it
     * either at once, when nothing is stored, or after loading the stored paths.
     */
    private fun scanFinishLargeFile() {
        progressUnused.visibility = View.GONE
        rlResultUnused.visibility = View.VISIBLE
        if (unUsedAdapter.isEmpty()) {
            chkUnused.visibility = View.GONE
            tvStatusUnused.text = getString(R.string.txt_no_trash)
        } else {
            tvStatusUnused.text = "${unUsedAdapter.items.size} file"
            chkUnused.visibility = View.VISIBLE
        }
        finishAll()
        setButtonToClean()
    }

    /**
     * Closes the duplicate section from dupAdapter's current items. Visibility mirrors the other
     * sections: the checkbox is hidden when the list is empty.
     */
    internal fun scanFinishDuplicate() {
        progressDup.visibility = View.GONE
        rlResultDupFile.visibility = View.VISIBLE
        if (dupAdapter.isEmpty()) {
            chkDup.visibility = View.GONE
            tvStatusDup.text = getString(R.string.txt_no_trash)
        } else {
            tvStatusDup.text = "${dupAdapter.items.size} file"
            chkDup.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike setButtonToClean, this sums every item found, selected or not. It is called from each
     * scan completion, so the figure grows as sections report back.
     */
    private fun finishAll() {

        val selectedSize =
            unUsedAdapter.getAllSize() + dupAdapter.getAllSize() + largeAdapter.getAllSize() + logsAdapter.getAllSize() + tempAdapter.getAllSize() + apkAdapter.getAllSize()
        // Operator precedence puts the string concatenation inside the else branch. A non-zero
        // total shows the formatted size with a leading space. A zero total shows the empty-folder
        // count alone, for example 3 folders give "3".
        val allRac =
            if (selectedSize != 0L) " ${selectedSize.formatSize()}" else "" + folderEmptyAdapter.items.size

        // A zero total shows tv11 and sets both tv11 and tv12 to the empty-folder text. Any other
        // total clears both texts.
        if (selectedSize == 0L) {
            tv11.beVisible()
            tv11.text = getString(R.string.txt_empty_folder)
            tv12.text = getString(R.string.txt_empty_folder)
        } else {
            tv11.text = ""
            tv12.text = ""
        }
        tvAllSize.text = allRac
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the app-size scan is cancelled. The junk scan and the background threads keep
        // running, and they post to the handler or the main looper.
        if (task != null) {
            task!!.cancel(true)
        }
        cleanTimer?.cancel()
    }


    /**
     * Sizes every installed package in the background. Progress reports each package as it is
     * visited, and the result keeps a shuffled sample of user and system apps.
     */
    private fun getCacheApp() {
        object : AsyncTask<Void, String, AllAppInfo>() {
            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Void?): AllAppInfo {
                // Flags 0 asks for basic package info only. The loop below then fetches each app's
                // size itself, so the running total is built up one package at a time.
                val packagesInfoList = packageManager.getInstalledPackages(0)
                publishProgress(getString(R.string.txt_waiting), "...", "0")
                val appinfos = AllAppInfo()
                var mTotalSize: Long = 0
                for (packInfo in packagesInfoList) {
                    // Each update carries three strings: the status label, the package name, and
                    // the running byte total as a decimal string that onProgressUpdate parses back
                    // with toLong.
                    publishProgress(
                        getString(R.string.txt_scanning),
                        packInfo.packageName,
                        mTotalSize.toString()
                    )

                    // The running total grows by the size addPackageSize returns. That size is 0
                    // for system apps it skips and for packages that raise NameNotFoundException.
                    mTotalSize += addPackageSize(appinfos, packInfo)
                }

                // System apps are sorted by size here, and the shuffle below then reorders them.
                appinfos.systemApp.sortByDescending { it.pkgSize }

                // The counts are taken before shuffling. Each list keeps its own count /
                // RANDOMTOTALBOOST entries, using integer division. For example, 40 system apps
                // with the default 5 keeps 8 system apps, and fewer than 5 keeps none. The stored
                // divisor must be non-zero.
                val systemCount = appinfos.systemApp.size
                val userCount = appinfos.userApp.size

                Collections.shuffle(appinfos.systemApp)
                Collections.shuffle(appinfos.userApp)

                // Each list keeps a random share sized by its own count
                return AllAppInfo(
                    appinfos.userApp.take(userCount / Pref.getInt("RANDOMTOTALBOOST", 5)).toMutableList(),
                    appinfos.systemApp.take(systemCount / Pref.getInt("RANDOMTOTALBOOST", 5)).toMutableList()
                )
            }

            /**
             * Builds a CacheItem for one package and files it as a user or system app. inRom is
             * true when the external-storage flag bit is clear. The returned size is the package
             * size only when the item was added to a list.
             */
            private fun addPackageSize(appinfos: AllAppInfo, packInfo: PackageInfo): Long {
                var size: Long = 0
                try {
                    var infos: CacheItem
                    infos = CacheItem()
                    infos.appIcon = getDrawable(R.drawable.ic_android)
                    infos.firstInstall = packInfo.firstInstallTime
                    infos.lastupdate = packInfo.lastUpdateTime
                    val appflag = packInfo.applicationInfo.flags
                    infos.uid = packInfo.applicationInfo.uid
                    infos.inRom = appflag and ApplicationInfo.FLAG_EXTERNAL_STORAGE == 0
                    infos.pkgSize = FileUtilss.getAppSize(this@JunkCleaner, packInfo.packageName)
                    infos.appName =
                        packInfo.applicationInfo.loadLabel(packageManager).toString()
                    infos.packname = packInfo.packageName
                    infos.version = packInfo.versionName
                    // System apps are kept and counted only when larger than 3072000 bytes. For
                    // example, a 1,000,000-byte system app is dropped and contributes 0. User apps
                    // are always kept, whatever their size.
                    if (appflag and ApplicationInfo.FLAG_SYSTEM != 0) {
                        infos.setUserApp(false)
                        if (infos.pkgSize > 3072000L) {
                            size = infos.pkgSize
                            appinfos.systemApp.add(infos)
                        }
                    } else {
                        infos.setUserApp(true)
                        size = infos.pkgSize
                        appinfos.userApp.add(infos)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                return size
            }

            @SuppressLint("RestrictedApi")
            @Deprecated("Deprecated in Java")
            override fun onProgressUpdate(vararg values: String) {
                // Shows the label followed directly by the package name, and the running total
                // formatted as a size.
                tvScanning?.text = values[0] + values[1]
                tvAllSize?.text = (values[2].toLong()).formatSize()
            }

            @SuppressLint("SetTextI18n")
            @Deprecated("Deprecated in Java")
            override fun onPostExecute(result: AllAppInfo) {
                super.onPostExecute(result)

                val listpref = Pref.getList("listdupfile") as ArrayList<String>
                if (listpref.size > 0) {
                    tvScanning?.text = "Scanning duplicate file..."
                } else {
                    tvScanning?.text = "Scanning duplicate file..."
                }
                tvfinish?.isVisible = true
                tvScanning?.isGone = true
                finishAll()
            }
        }.also { task = it }
            .execute()
    }

    /**
     * Fills the unused-files section from a stored path list. The list is chosen by the stored
     * checkfiles code, where 0 means no list is stored.
     */
    private fun postListRecentFile() {
        when (Pref.getInt("checkfiles", 0)) {
            0 -> {
                scanFinishLargeFile()
            }

            else -> ensureBackgroundThread {
                val biglist: ArrayList<String> =
                    getArray(Pref.getInt("checkfiles", 0))
                // At most the first 10 stored paths are used. For example, 25 stored paths yield
                // 10 items, and 4 yield all 4.
                val listLess = when (biglist.size >= 10) {
                    true -> biglist.take(10)
                    false -> biglist
                }
                listLess.forEach {
                    // Each path becomes an unchecked item with the file's current name, length and
                    // modification time. File.length returns 0 for a path that no longer exists.
                    val item = ItemFiles(false, File(it).name, File(it).length(), it, File(it).lastModified())
                    listUnusedFile.add(item)
                }
                // Adapter updates and view changes are posted to the main looper, because this
                // block runs on a background thread.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    unUsedAdapter.items = listUnusedFile
                    scanFinishLargeFile()

                }
            }
        }
    }

    /**
     * Maps a checkfiles code to its stored-list key. Codes 2 to 10 each have their own key, and
     * any other value, including 1, reads the same list as code 4.
     */
    private fun getArray(check: Int): ArrayList<String> {
        return when (check) {
            2 -> Pref.getList("listimage")
            3 -> Pref.getList("listvideo")
            4 -> Pref.getList("listaudio")
            5 -> Pref.getList("listother")
            6 -> Pref.getList("lisunused")
            7 -> Pref.getList("lisunusedimage")
            8 -> Pref.getList("lisunusedvideo")
            9 -> Pref.getList("lisunusedaudio")
            10 -> Pref.getList("listhidie")
            else -> Pref.getList("listaudio")
        } as ArrayList<String>
    }

    /**
     * Turns every given path into an unchecked item with no limit on count, then sets the
     * duplicate adapter and closes that section on the main thread.
     */
    private fun getDuplicateFile(f: List<String>) {
        ensureBackgroundThread {
            f.forEach {
                val file = File(it)
                listDup.add(ItemFiles(false, file.name, file.length(), it, file.lastModified()))
            }
            Handler(Looper.getMainLooper()).post {
                dupAdapter.items = listDup
                scanFinishDuplicate()
            }
        }
    }

    /**
     * Binds every lateinit view from the layout set in onCreate. Any field used before this runs
     * throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        imgFanClean = findViewById(R.id.imgFanClean)
        ripBatEffect = findViewById(R.id.ripBatEffect)
        rlFinish = findViewById(R.id.rlFinish)
        frmEffect = findViewById(R.id.frmEffect)
        rcvDupfile = findViewById(R.id.rcvDupfile)
        rcvLargeFile = findViewById(R.id.rcvLargeFile)
        rcvApk = findViewById(R.id.rcvApk)
        rcvLog = findViewById(R.id.rcvLog)
        rcvTempFile = findViewById(R.id.rcvTempFile)
        rcvFolderEmpty = findViewById(R.id.rcvFolderEmpty)
        rcvFileUnused = findViewById(R.id.rcvFileUnused)
        toolbar = findViewById(R.id.toolbar)
        chkEmpty = findViewById(R.id.chkEmpty)
        chkDup = findViewById(R.id.chkDup)
        chkUnused = findViewById(R.id.chkUnused)
        chkLargeFile = findViewById(R.id.chkLargeFile)
        chkApk = findViewById(R.id.chkApk)
        chkTempFile = findViewById(R.id.chkTempFile)
        chkLog = findViewById(R.id.chkLog)
        lnHome = findViewById(R.id.lnHome)
        ivDup = findViewById(R.id.ivDup)
        lnFolder = findViewById(R.id.lnFolder)
        ivFolder = findViewById(R.id.ivFolder)
        lnApk = findViewById(R.id.lnApk)
        ivApk = findViewById(R.id.ivApk)
        lnLog = findViewById(R.id.lnLog)
        ivLog = findViewById(R.id.ivLog)
        lnUnused = findViewById(R.id.lnUnused)
        ivUnused = findViewById(R.id.ivUnused)
        lnTemp = findViewById(R.id.lnTemp)
        ivTemp = findViewById(R.id.ivTemp)
        lnLargeFile = findViewById(R.id.lnLargeFile)
        ivLargeFile = findViewById(R.id.ivLargeFile)
        lnDup = findViewById(R.id.lnDup)
        btnClean = findViewById(R.id.btnClean)
        progressDup = findViewById(R.id.progressDup)
        rlResultDupFile = findViewById(R.id.rlResultDupFile)
        tvStatusDup = findViewById(R.id.tvStatusDup)
        progressFolderEmpty = findViewById(R.id.progressFolderEmpty)
        rlResultEmpty = findViewById(R.id.rlResultEmpty)
        tvStatusEmpty = findViewById(R.id.tvStatusEmpty)
        progressApk = findViewById(R.id.progressApk)
        rlResultApk = findViewById(R.id.rlResultApk)
        tvStatusApk = findViewById(R.id.tvStatusApk)
        progressLog = findViewById(R.id.progressLog)
        rlLog = findViewById(R.id.rlLog)
        tvStatusLog = findViewById(R.id.tvStatusLog)
        progressTemp = findViewById(R.id.progressTemp)
        rlResultTempFile = findViewById(R.id.rlResultTempFile)
        tvStatusTempFile = findViewById(R.id.tvStatusTempFile)
        progressLargeFile = findViewById(R.id.progressLargeFile)
        rlResultLargefile = findViewById(R.id.rlResultLargefile)
        tvStatusLargeFile = findViewById(R.id.tvStatusLargeFile)
        progressUnused = findViewById(R.id.progressUnused)
        rlResultUnused = findViewById(R.id.rlResultUnused)
        tvStatusUnused = findViewById(R.id.tvStatusUnused)
        tv11 = findViewById(R.id.tv11)
        tv12 = findViewById(R.id.tv12)
        tvAllSize = findViewById(R.id.tvAllSize)
        tvScanning = findViewById(R.id.tvScanning)
        tvfinish = findViewById(R.id.tvfinish)

        // Glide loads the fan drawable into imgFanClean, the view that startSpiralAnimation later
        // rotates.
        Glide.with(this).load(R.drawable.ic_fan)
            .into(imgFanClean)
    }


    /**
     * Starts the post-clean effect. Icons spiral into the fan while the ripple plays, and a 5600
     * ms countdown swaps in the finish panel and then opens the next screen.
     */
    private fun initScan() {
        initData()
        ripBatEffect.startRippleAnimation()


        cleanTimer = object : CountDownTimer(5600, 20) {
            override fun onTick(l: Long) {
                // The finish panel replaces the effect layer once less than 1600 ms remain. With
                // 5600 ms in total, that happens about 4000 ms after the timer starts.
                if (l < 10 * 160) {
                    rlFinish.visibility = View.VISIBLE
                    frmEffect.visibility = View.GONE
                }
            }

            override fun onFinish() {
                startAc()
            }
        }.start()


    }

    /**
     * Reads the screen size and scatters folder icons at random positions inside frmEffect, hidden
     * until their animation starts.
     */
    fun initialize() {
        val displayMetrics = DisplayMetrics()
        val windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels

        imgList = ArrayList()

        // The break runs after the icon is added. With maxCountImageList at 20, icons are added
        // for i = 1 through 21, so 21 icons are created before the break.
        for (i in 1 until 66) {
            val imageView = ImageView(this)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_folder
                )
            )
            val lLayout = FrameLayout.LayoutParams(widthIcon, widthIcon)
            // Positions are the margin plus a random fraction of the screen width or height. Icons
            // near the far edges can therefore sit partly or fully off screen.
            lLayout.leftMargin = (marginIcon + Math.random() * width).toInt()
            lLayout.topMargin = (marginIcon + Math.random() * height).toInt()
            frmEffect.addView(imageView, lLayout)
            imageView.visibility = View.GONE
            imgList.add(imageView)
            if (i > maxCountImageList) break
        }
    }

    /**
     * Icon sizes are set in pixels first, because initialize uses widthIcon and marginIcon in its
     * layout params.
     */
    private fun initData() {
        widthIcon = FileUtilss.dp2px(this, 38f)
        marginIcon = FileUtilss.dp2px(this, 75f)
        initialize()
        startSpiralAnimation()
    }


    /**
     * Adds leaf icons to match maxCountImageList, spins the fan, then starts every icon's spiral
     * after a short delay.
     */
    private fun startSpiralAnimation() {
        try {
            // With the 21 icons from initialize, loop is 20 - 21 = -1, and abs makes it 1. One
            // leaf icon is therefore inserted at the front, giving 22 icons.
            val loop = maxCountImageList - imgList.size
            for (i in 0 until abs(loop)) {
                val imageView = ImageView(this)
                val layout = ImageViewLeaf.getImageLeaf(
                    this, imageView, widthIcon, widthIcon,
                    (marginIcon + Math.random() * width).toInt()
                )
                imageView.visibility = View.GONE
                frmEffect.addView(imageView, layout)
                imgList.add(0, imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mRotateAnim: RotateAnimation =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        // A repeat count of -1 repeats forever, so the fan makes a full turn every 100 ms around
        // its own centre until the activity leaves.
        mRotateAnim.repeatCount = -1
        mRotateAnim.duration = 100
        mRotateAnim.interpolator = LinearInterpolator()
        imgFanClean.startAnimation(mRotateAnim)
        // After 500 ms, each icon is animated with its list index, which sets a staggered start
        // delay. The list size is passed so the last icon can be told apart.
        Handler().postDelayed({
            var idx = 0
            for (img in imgList) {
                animation(img, idx++, imgList.size)
            }
        }, 500)
    }

    /**
     * Animates one icon from A to B with a ValueAnimator over Coordinate values. A holds the
     * icon's margins as the starting translation and its distance to the screen centre. B is the
     * translation that moves the icon's offset point to the fan's centre line. D lies B.distance
     * to the right of B and is used as the angle reference.
     */
    fun animation(img: View, idx: Int, lastIdx: Int) {
        val layoutParams = img.layoutParams as FrameLayout.LayoutParams
        val A = Coordinate()
        A.x = layoutParams.leftMargin.toDouble()
        A.y = layoutParams.topMargin.toDouble()
        // The distance uses integer pixel arithmetic with a fixed offset of 50. For example, a
        // 1080-pixel-wide screen and a left margin of 300 give an x term of 540 - 300 - 50 = 190.
        A.distance =
            sqrt(((width / 2 - layoutParams.leftMargin - 50) * (width / 2 - layoutParams.leftMargin - 50) + (height / 2 - layoutParams.topMargin - 50) * (height / 2 - layoutParams.topMargin - 50)).toDouble())
        val B = Coordinate()
        B.x = (width / 2 - layoutParams.leftMargin - 50).toDouble()
        B.y = (imgFanClean.y + imgFanClean.layoutParams.height / 2 - layoutParams.topMargin - 50).toDouble()
        B.distance = A.distance
        val D = Coordinate()
        D.x = B.x + B.distance
        D.y = B.y
        // Spirals each icon from its start point towards the fan, shrinking as it goes
        val evaluator = TypeEvaluator<Coordinate> { fraction, startValue, endValue ->
            val result = Coordinate()
            val startValue: Coordinate = startValue
            val endValue: Coordinate = endValue
            startValue.info()
            endValue.info()
            // The three side lengths form a triangle of start, end and D. The law of cosines gives
            // the angle at the end point, and that angle sets the starting direction of the
            // spiral.
            val c = Coordinate.distanceXY(endValue, startValue)
            val b = Coordinate.distanceXY(endValue, D)
            val a = Coordinate.distanceXY(startValue, D)
            // The direction advances one full turn over the animation, offset by 120 degrees and
            // the triangle angle, then wraps into 0 to 360. Because the radius shrinks to 0, the
            // icon lands exactly on the end point when fraction reaches 1.
            val degree = (fraction * 360 + 120 + Math.toDegrees(
                Math.PI - acos(
                    (c * c + b * b - a * a) / (c * 2.0 * b)
                )
            ).toFloat()) % 360
            val rad = Math.toRadians(degree.toDouble()).toFloat()
            // The radius falls linearly from the start distance to 0. For example, a start
            // distance of 400 gives a radius of 200 at fraction 0.5.
            val radius = ((1 - fraction) * startValue.distance).toFloat().toDouble()
            result.x = (endValue.x + cos(rad.toDouble()) * radius).toFloat().toDouble()
            result.y = (endValue.y + radius * sin(rad.toDouble())).toFloat().toDouble()
            result.degree = degree.toDouble()
            // Scale shrinks towards 0.3 as fraction reaches 1. The update listener also uses this
            // value as alpha, so icons fade as they shrink.
            result.scale = (0.3f + endValue.scale * (1 - fraction))
            result
        }
        sprialAnimation = ValueAnimator.ofObject(evaluator, A, B)
        (sprialAnimation as ValueAnimator).addUpdateListener { animation ->
            val coo = animation.animatedValue as Coordinate
            img.translationX = coo.x.toFloat()
            img.translationY = coo.y.toFloat()
            img.rotation = coo.degree.toFloat()
            img.scaleX = coo.scale.toFloat()
            img.scaleY = coo.scale.toFloat()
            img.alpha = coo.scale.toFloat()
        }
        // Each icon starts 200 ms after the one before it. With 22 icons, the last one starts 4200
        // ms after the posted block runs and ends 1000 ms later.
        sprialAnimation?.startDelay = (idx * 200).toLong()
        sprialAnimation?.duration = 1000
        sprialAnimation?.interpolator = AccelerateInterpolator()
        // Both listener branches make the icon visible when its animation starts and hide it at
        // the end. Before that, an icon is only laid out, never shown.
        if (idx == lastIdx - 1) sprialAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                img.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                img.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }) else sprialAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                img.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                img.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The last icon gets JunkCleanerScaleListener, and every other icon gets
        // JunkCleanerFadeListener.
        sprialAnimation?.addListener(if (idx == lastIdx - 1) JunkCleanerScaleListener(img, this) else JunkCleanerFadeListener(img, this))
        sprialAnimation?.start()
    }

    /**
     * Ads can be initialised by two paths: the consent callback, or the direct check below that
     * uses consent stored earlier. The guard in initializeMobileAdsSdk makes sure only the first
     * path to reach it initialises the SDK.
     */
    private fun initAds() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        googleMobileAdsConsentManager.gatherConsent(
            this
        ) { consentError: FormError? ->
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }

        // This sample attempts to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {

            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value and stores true atomically. Every call after the
        // first returns here without initialising again.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        MobileAds.initialize(this)
    }

    /**
     * Message codes shared by the junk scan callbacks and the Handler. Of these, only
     * MSG_OVERALL_FINISH triggers work in handleMessage.
     */
    companion object {
        val MSG_OVERALL_BEGIN = 0x1021
        val MSG_OVERALL_POS = 0x1022
        val MSG_OVERALL_FINISH = 0x1023
        val MSG_OVERALL_CLEAN_FINISH = 0x1102

    }

    /**
     * Called when the clean countdown ends. The ripple is stopped before FinishClean opens, and
     * this activity is finished so Back does not return to it.
     */
    private fun startAc() {
        ripBatEffect.stopRippleAnimation()

        startActivity(Intent(this, FinishClean::class.java))
        finish()
    }
}
