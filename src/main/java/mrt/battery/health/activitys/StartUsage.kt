/*
 * Sets up a two-tab pager with bottom tabs, gathers ad consent and starts the ads SDK, and handles
 * storage-access requests that arrive as bus events. When storage access is already granted, it
 * scans the 50 most recently modified MediaStore files. The scan sorts paths into large-file,
 * unused-file and duplicate lists that are saved to Pref. Work alternates threads:
 * postListRecentFile scans in the background, its callback saves lists on the main thread and
 * calls setFile, which filters in the background and posts to the main thread, whose
 * getDuplicateFile searches in the background and posts the save back. A granted permission leads
 * to either the ads dialog or AssistiveHome, depending on the checkPer value.
 */
package mrt.battery.health.activitys

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.ViewpagerAdapterMain
import mrt.battery.health.assitive.activity.AssistiveHome
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.getBackgroundColor
import mrt.battery.health.extentions.getColoredDrawableWithColor
import mrt.battery.health.extentions.getLongValue
import mrt.battery.health.extentions.getProperTextColor
import mrt.battery.health.extentions.getStringValue
import mrt.battery.health.extentions.hasStoragePermission
import mrt.battery.health.extentions.isAudioFast
import mrt.battery.health.extentions.isImageFast
import mrt.battery.health.extentions.isVideoFast
import mrt.battery.health.extentions.onGlobalLayout
import mrt.battery.health.extentions.onTabSelectionChanged
import mrt.battery.health.extentions.showErrorToast
import mrt.battery.health.extentions.updateBottomTabItemColorsMain
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SimilarFileWithDetail
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.isOreoPlus
import mrt.battery.health.models.isRPlus
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister
import mrt.battery.health.views.MyAppCompatCheckbox
import mrt.battery.health.views.MyViewPager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartUsage : AppCompatActivity() {
    /**
     * Created with the activity itself; it gets its titles in setupTab and is bound to the pager
     * afterwards in initFragments.
     */
    val adapter = ViewpagerAdapterMain(this)
    private lateinit var viewPager: MyViewPager
    private lateinit var home_tabs_holder: TabLayout

    lateinit var popupMenu: PopupMenu

    /**
     * The size of this list sets the tab count (two) and the range used by getInactiveTabIndexes;
     * the same list is passed to the adapter as titles.
     */
    val titleFrm = arrayListOf("A", "B")
    /**
     * These lists are filled on a background thread in getRecentFile and read on the main thread
     * in the callback; this class only ever appends to them.
     */
    val listItems = ArrayList<String>()
    val listLargeImage = ArrayList<String>()
    val listLargeVideo = ArrayList<String>()
    val listLargeAudio = ArrayList<String>()
    val listLargeOther = ArrayList<String>()

    /**
     * Paths whose modified date passed the 60 test in getRecentFile, split by media type, with the
     * rest in listUnused.
     */
    val listUnused = ArrayList<String>()
    val listUnusedImage = ArrayList<String>()
    val listUnusedAudio = ArrayList<String>()
    val listUnusedVideo = ArrayList<String>()
    /**
     * listItems minus the excluded storage prefixes; this is the input to the duplicate search.
     */
    val listAllFile = ArrayList<String>()

    private lateinit var consentInformation: ConsentInformation
    private var isPrivacyOptionsRequired = false
    /**
     * Both the synchronous check and the consent callback in requestUMS can call
     * initializeMobileAdsSdk, so this flag lets MobileAds.initialize run at most once.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Shared by the runtime permission request and the all-files access screen, so both result
     * handlers test for it.
     */
    private val REQUEST_PERMISSION = 3333
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_usage)
        // Paired with unregister(this) in onDestroy.
        register(this)
        // Must come before any Pref call in this class, including CHECKSTART below and the reads
        // in onResume.
        Pref.init(this)

        viewPager = findViewById(R.id.viewPager)
        home_tabs_holder = findViewById(R.id.tabLayout)
        // The views are looked up first because initActivity, which follows, uses both of them.
        requestUMS()

        initActivity()
        Pref.putBoolean("CHECKSTART", true)
    }


    override fun onResume() {
        super.onResume()
        // -1 is the default for an unset protection type. The dialog appears only when listapplock
        // has entries, no type is stored, and cb_remind is true or unset. This check runs on every
        // resume, so the dialog returns each time these conditions hold.
        val Typed = Pref.getInt("app_protection_type", -1)
        val list = Pref.getList("listapplock")
        if (list.size != 0) {
            if (Typed == -1) {
                if (Pref.getBoolean("cb_remind", true)) {
                    dialogAlertPassword()
                }
            }
        }
    }

    private fun initActivity() {

        // Without storage access no scan runs, and no Pref list is written on this start.
        if (hasStoragePermission()) {
            postListRecentFile()
        }
        // Tabs must exist before setupTabColors reads them, and the adapter needs its titles
        // before initFragments binds it to the pager.
        setupTab()
        setupTabColors()
        initFragments()

    }

    private fun initFragments() {
        viewPager.apply {
            adapter = this@StartUsage.adapter
            offscreenPageLimit = 5
            currentItem = 0
            setSwipeEnabled(true)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Swiping selects the matching tab, whose tabSelectedAction sets the pager to the
                // same position and recolours the tab, so pager and tabs stay in step.
                override fun onPageSelected(position: Int) {
                    home_tabs_holder.getTabAt(position)?.select()
                }
            })
        }
        viewPager.onGlobalLayout {
        }

    }

    private fun setupTab() {
        adapter.updateFragmentTitles(titleFrm)
        // Adds one tab per title, in order, each with the bottom_tab_item view and an icon from
        // getTabIcon.
        titleFrm.forEachIndexed { index, s ->
            val tab = home_tabs_holder.newTab().setCustomView(R.layout.bottom_tab_item)
            tab.customView?.findViewById<ImageView>(R.id.tab_item_icon)
                ?.setImageDrawable(getTabIcon(index))
            home_tabs_holder.addTab(tab)
        }
        // Only tab changes fire these actions, so setupTabColors colours the first state itself.
        home_tabs_holder.onTabSelectionChanged(

            tabUnselectedAction = {
                updateBottomTabItemColorsMain(it.customView, false)
            },
            tabSelectedAction = {
                viewPager.currentItem = it.position
                updateBottomTabItemColorsMain(it.customView, true)
            }
        )
    }

    private fun setupTabColors() {
        // The selection listener does not colour the starting state, so this does it directly.
        // With two tabs and item 0 active, tab 0 is coloured active and tab 1 inactive.
        val activeView = home_tabs_holder.getTabAt(viewPager.currentItem)?.customView
        updateBottomTabItemColorsMain(activeView, true)

        getInactiveTabIndexes(viewPager.currentItem).forEach {
            val inactiveView = home_tabs_holder.getTabAt(it)?.customView
            updateBottomTabItemColorsMain(inactiveView, false)
        }

        home_tabs_holder.setBackgroundColor(getBackgroundColor())
    }


    /**
     * Returns every tab index except activeIndex; for two titles and activeIndex 0 the result is
     * [1].
     */
    private fun getInactiveTabIndexes(activeIndex: Int): ArrayList<Int> {
        val indexes = ArrayList<Int>()
        for (i in 0 until titleFrm.size) {
            if (i != activeIndex) {
                indexes.add(i)
            }
        }
        return indexes
    }


    /**
     * Each tab gets the same white circle tinted with the text colour; position does not change
     * the result.
     */
    private fun getTabIcon(position: Int): Drawable {
        val drawable = resources.getColoredDrawableWithColor(R.drawable.circle_white, getProperTextColor())
        return drawable
    }

    /**
     * Each non-empty list is saved under its own key in the main-thread callback. An empty list
     * causes no write for its key on this pass. The scanned paths then go on to setFile for the
     * duplicate search.
     */
    private fun postListRecentFile() {
        ensureBackgroundThread {
            getRecentFile() {
                if (listLargeImage.size > 0) {
                    Pref.putListString(listLargeImage, "listimage")

                }

                if (listLargeVideo.size > 0) {
                    Pref.putListString(listLargeVideo, "listvideo")

                }

                if (listLargeAudio.size > 0) {
                    Pref.putListString(listLargeAudio, "listaudio")

                }

                if (listLargeOther.size > 0) {
                    Pref.putListString(listLargeOther, "listother")

                }

                if (listUnused.size > 0) {
                    Pref.putListString(listUnused, "lisunused")

                }
                if (listUnusedImage.size > 0) {
                    Pref.putListString(listUnusedImage, "lisunusedimage")

                }
                if (listUnusedVideo.size > 0) {
                    Pref.putListString(listUnusedVideo, "lisunusedvideo")

                }
                if (listUnusedAudio.size > 0) {
                    Pref.putListString(listUnusedAudio, "lisunusedaudio")

                }
                setFile(it)
            }
        }

    }

    /**
     * Queries the MediaStore files table newest first, limited to 50 rows. On Oreo and later this
     * is done with bundle query arguments; before that, the limit is appended to the sort-order
     * string. Each row is classified, and any exception is logged. The callback still runs on the
     * UI thread with whatever was gathered before the failure.
     */
    private fun getRecentFile(callback: (ArrayList<String>) -> Unit) {
        val uri = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA, // Path for the file
            MediaStore.Files.FileColumns.DISPLAY_NAME,  // Display Name
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE
        )

        try {
            val cursor = if (isOreoPlus()) {
                // 50 most recently modified files
                val queryArgs = bundleOf(
                    ContentResolver.QUERY_ARG_LIMIT to 50,
                    ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                    ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                contentResolver.query(uri, projection, queryArgs, null)
            } else {
                contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC" + " LIMIT 50"
                )
            }


            cursor?.use {
                if (it.moveToFirst()) {

                    do {
                        val path = it.getStringValue(MediaStore.Files.FileColumns.DATA)
                        val size = it.getLongValue(MediaStore.Files.FileColumns.SIZE);
                        // The first matching branch wins, and each limit is exclusive. An 8 MB
                        // image goes to listLargeImage. A 20 MB video fails the 50 MB test but
                        // passes the 12 MB one, so it lands in listLargeOther. A file of exactly 6
                        // * 1024 * 1024 bytes is not a large image.
                        when {
                            size > (6 * 1024 * 1024) && path.isImageFast() -> listLargeImage.add(
                                path
                            )
                            size > (7 * 1024 * 1024) && path.isAudioFast() -> listLargeAudio.add(
                                path
                            )
                            size > (50 * 1024 * 1024) && path.isVideoFast() -> listLargeVideo.add(
                                path
                            )
                            size > (12 * 1024 * 1024) -> listLargeOther.add(path)
                        }

                        // MediaStore stores DATE_MODIFIED in seconds, so it is multiplied by 1000
                        // to get milliseconds before it is passed to FileUtilss.subDate.
                        val modifiedDate =
                            it.getLongValue(MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000
                        val sinceDays = FileUtilss.subDate(modifiedDate)

                        // Results above 60 are sorted by the first type check that matches; the
                        // image check comes first.
                        if (sinceDays > 60) {
                            when {
                                path.isImageFast() -> listUnusedImage.add(path)
                                path.isVideoFast() -> listUnusedVideo.add(path)
                                path.isAudioFast() -> listUnusedAudio.add(path)
                                else -> listUnused.add(path)
                            }
                        }

                        // Directories are left out only here; the size and date checks above have
                        // already run for them.
                        if (!File(path).isDirectory) {
                            listItems.add(path)
                        }
                    } while (it.moveToNext())

                }
            }
        } catch (e: Exception) {
            Log.i("thanh123", "" + e)
        }

        // Runs even after an exception, so the Pref saves and the duplicate chain always continue.
        runOnUiThread {
            callback(listItems)
        }
    }


    /**
     * Prefixes are compared ignoring case. Any path that starts with one of the five listed is
     * dropped, and the rest are appended to listAllFile. The post to the main thread only calls
     * getDuplicateFile, which moves the work back to a background thread.
     */
    private fun setFile(f: List<String>) {
        ensureBackgroundThread {

            try {
                for (i in f) {
                    if (!i.startsWith("/storage/emulated/0/Android/data", true)
                        && !i.startsWith("/storage/emulated/0/Android/media", true)
                        && !i.startsWith("/storage/emulated/0/data/user", true)
                        && !i.startsWith("/storage/emulated/0/.", true)
                        && !i.startsWith("/storage/emulated/0/DCIM/.thumbnails", true)
                    ) {
                        listAllFile.add(i)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Handler(Looper.getMainLooper()).post {
                getDuplicateFile(listAllFile)

            }

        }


    }


    /**
     * Only groups from SimilarFileWithDetail.find with more than one entry contribute, and all
     * their members are added. The list is cut from the end down to 151 entries. For example, with
     * 200 entries, indexes 199 down to 151 are removed (49 removals), which keeps indexes 0 to
     * 150. Removing from the end keeps the lower indexes stable during the loop.
     */
    private fun getDuplicateFile(f: List<String>) {
        ensureBackgroundThread {

            var sthari3 = ArrayList<String>()
            val s = SimilarFileWithDetail.find(f)
            for (i in s) {
                if (i.fileWithDetails.size > 1) {
                    for (j in i.fileWithDetails) {
                        sthari3.add(j)
                    }
                }
            }

            if (sthari3.size > 150) {
                (sthari3.size - 1 downTo 151).forEach { position ->
                    sthari3.removeAt(position)
                }
            }

            // Unlike the scan lists, this list is saved even when it is empty.
            Handler(Looper.getMainLooper()).post {
                Log.i("thanh123","size= "+sthari3.size)
                Pref.putListString(sthari3, "listdupfile")

            }

        }
    }


    private fun dialogAlertPassword() {
        // With a non-null root, inflate attaches the layout to the new LinearLayout and returns
        // that LinearLayout; it becomes the dialog view, and the findViewById calls search inside
        // it.
        val view = LayoutInflater.from(this).inflate(
            R.layout.dialog_remind_password,
            LinearLayout(this)
        )
        val builder = AlertDialog.Builder(this)
            .setView(view)
        val cb_remind = view.findViewById<MyAppCompatCheckbox>(R.id.cb_remind)
        val btnOK = view.findViewById<View>(R.id.btnOK)
        val btnCancel = view.findViewById<View>(R.id.btnCancel)
        val alertDialog = builder.show()
        // Colour 0 is fully transparent, so only the layout's own background shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))

        (btnOK as AppCompatTextView?)?.setOnClickListener {
            // Opens the Settings activity in this package and closes the dialog.
            startActivity(Intent(this, Settings::class.java))

            alertDialog.dismiss()
        }

        (btnCancel as AppCompatTextView?)?.setOnClickListener { alertDialog.dismiss() }
        // The toggle flips the stored value rather than reading the checkbox, then forces the
        // checkbox to match. When the value is false, onResume stops showing this dialog.
        cb_remind.setOnClickListener {
            if (Pref.getBoolean("cb_remind", true)) {
                Pref.putBoolean("cb_remind", false)
                cb_remind.setChecked(false)

            } else {
                Pref.putBoolean("cb_remind", true)
                cb_remind.setChecked(true)

            }

        }

    }



    override fun onDestroy() {
        super.onDestroy()
        unregister(this)
    }

    /**
     * The consent update runs asynchronously. On success, the form is shown if it is required, and
     * ads start once consent allows requests. Errors from the update and from the form are
     * ignored. The check after the request uses consent stored from an earlier session, so ads can
     * start without waiting for the update.
     */
    private fun requestUMS() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }

            },
            { requestConsentError ->
                // Consent gathering failed.
            }
        )
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on to
        // initialize.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }


    private fun showPolicy() {
        UserMessagingPlatform.showPrivacyOptionsForm(this)
        { formError ->
        }
    }

    /**
     * Runs on the main thread. On R and later, EVENT_PERMISSTION opens this app's all-files access
     * screen. If starting that screen throws, the error is shown as a toast and the general
     * all-files access list opens instead. Earlier versions use the runtime permission request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: MessageEvent) {
        if (event.msg == "SHOW_CONSENT") {
            showPolicy()
        }
        if (event.msg == "EVENT_PERMISSTION") {

            if (isRPlus()) {
                try {
                    val intent =
                        Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("package:$packageName")
                    // A result from this settings screen does not come through
                    // onRequestPermissionsResult but through onActivityResult.
                    startActivityForResult(intent, REQUEST_PERMISSION)
                } catch (e: Exception) {
                    showErrorToast(e.toString())
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, REQUEST_PERMISSION)
                }
            } else {
                requestStoragePermission()
            }

        }
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION)
    }

    /**
     * A denial or an empty result does nothing. A grant shows the ads dialog when checkPer is 1 or
     * unset; otherwise AssistiveHome opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {

            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (Pref.getInt("checkPer", 1) == 1) {
                    showDialogAds()
                } else {
                    startActivity(Intent(this, AssistiveHome::class.java))

                }

            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The all-files access screen gives no result code of its own, so access is checked again.
        if (requestCode == REQUEST_PERMISSION && hasStoragePermission()) {
            // Same branching as after a runtime grant: checkPer 1 or unset shows the ads dialog,
            // any other value opens AssistiveHome.
            if (Pref.getInt("checkPer", 1) == 1) {
                showDialogAds()
            } else {
                startActivity(Intent(this, AssistiveHome::class.java))
            }
        }
    }

    private fun showDialogAds() {
        val view = LayoutInflater.from(this).inflate(
            R.layout.dialog_ads,
            LinearLayout(this)
        )
        val builder = AlertDialog.Builder(this)
            .setView(view)
        val cbNotShow = view.findViewById<MyAppCompatCheckbox>(R.id.cbNotShow)
        val tvOK = view.findViewById<TextView>(R.id.tvOK)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        // The text is taken from the application instance rather than from this activity.
        view.findViewById<TextView>(R.id.tvStars).setText(AppLications.instance.getString(R.string.notification))
        val alertDialog = builder.show()


        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        cbNotShow.setOnClickListener {
            // Each click stores the box's checked state in DIALOG_ADS.
            Pref.putBoolean("DIALOG_ADS", cbNotShow.isChecked)

        }


        // OK closes the dialog and opens JunkCleaner; Cancel only closes it. This method does not
        // read DIALOG_ADS.
        tvOK.setOnClickListener {
            alertDialog.dismiss()
            startActivity(Intent(this, JunkCleaner::class.java))
        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()

        }


    }

}
