/*
 * Runs the four-page home screen, with a view pager and a bottom tab strip kept in step, a title
 * that follows the selected tab, a settings popup, and a consent flow that gates ad SDK start-up.
 * onCreate reads the starting tab from Pref and runs the consent request. initActivity then builds
 * the tabs before it colours them and attaches the pages. When storage permission is held, a chain
 * of calls hops between background and main threads: a MediaStore scan of the 50 most recently
 * modified entries fills the large-file and unused-file lists and saves them to Pref, then the
 * paths are filtered and grouped so a capped duplicate list can be saved. EventBus subscriptions,
 * registered in onCreate and dropped in onDestroy, update the history title and open the privacy
 * form.
 */
package mrt.battery.health.activitys

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import me.grantland.widget.AutofitHelper
import mrt.battery.health.R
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
import mrt.battery.health.extentions.updateBottomTabItemColors
import mrt.battery.health.helper.DisplayHelper
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SimilarFileWithDetail
import mrt.battery.health.home.EventDate
import mrt.battery.health.home.adapters.ViewPagerAdapterHome
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.isOreoPlus
import mrt.battery.health.models.postNormal
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister
import mrt.battery.health.views.MyAppCompatCheckbox
import mrt.battery.health.views.MyViewPager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : AppCompatActivity() {

    lateinit var imgClose: ImageView
    private lateinit var viewPager: MyViewPager
    private lateinit var home_tabs_holder: TabLayout
    private lateinit var consentInformation: ConsentInformation
    lateinit var tvTitle: TextView
    lateinit var imgSettings: ImageView
    lateinit var popupMenu: PopupMenu
    lateinit var lnBannerShimmer: LinearLayout

    /**
     * Created with the activity; setupTab gives it titles before initFragments hands it to the
     * pager.
     */
    val adapter = ViewPagerAdapterHome(this@HomeActivity, 1)
    /**
     * Index of the tab shown first, 0 to 3; set in onCreate and read by setupTabColors and
     * initFragments.
     */
    var currentPoint: Int = 0
    /**
     * Its size sets how many tabs setupTab builds and which indexes getInactiveTabIndexes returns;
     * the entries themselves go only to the adapter.
     */
    val titleFrm = arrayListOf("A", "B", "C", "D")

    /**
     * Title for tab 3, replaced by each EventDate event; it stays empty until one arrives, so
     * selecting that tab before then shows an empty title.
     */
    var stringDate: String = ""
    private var isPrivacyOptionsRequired = false

    /**
     * Paths from the scan that are not directories; getRecentFile passes this list to its
     * callback, which hands it to setFile.
     */
    val listItems = ArrayList<String>()
    /**
     * These large-file and unused-file lists are filled only by getRecentFile and never cleared,
     * so each scan in this activity instance appends to them.
     */
    val listLargeImage = ArrayList<String>()
    val listLargeVideo = ArrayList<String>()
    val listLargeAudio = ArrayList<String>()
    val listLargeOther = ArrayList<String>()
    val listUnused = ArrayList<String>()
    val listUnusedImage = ArrayList<String>()
    val listUnusedAudio = ArrayList<String>()
    val listUnusedVideo = ArrayList<String>()
    /**
     * Scan paths that pass setFile's prefix filter; they are the input to getDuplicateFile.
     */
    internal var listAllFile: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        register(this)
        // Pref is initialised here, before any Pref read in this class.
        Pref.init(this)

        tvTitle = findViewById(R.id.tvTitle)
        imgClose = findViewById(R.id.imgClose)
        viewPager = findViewById(R.id.viewPager)
        home_tabs_holder = findViewById(R.id.home_tabs_holder)
        imgSettings = findViewById(R.id.imgSettings)

        // Stored values 5 to 8 select tabs 0 to 3, and a missing key reads as 5. Any other value
        // falls back to tab 0; for example, 7 gives currentPoint 2 and the health title.
        if (Pref.getInt("CHECK_START_ACTIVITY", 5) == 5) {
            currentPoint = 0
            tvTitle.text = getTabLabels(0)
        } else if (Pref.getInt("CHECK_START_ACTIVITY", 5) == 6) {
            currentPoint = 1
            tvTitle.text = getTabLabels(1)
        } else if (Pref.getInt("CHECK_START_ACTIVITY", 5) == 7) {
            currentPoint = 2
            tvTitle.text = getTabLabels(2)
        } else if (Pref.getInt("CHECK_START_ACTIVITY", 5) == 8) {
            currentPoint = 3
            tvTitle.text = getTabLabels(3)
        } else {
            currentPoint = 0
            tvTitle.text = getTabLabels(0)
        }

        // The consent request runs before the UI is built, so the ad SDK can start from cached
        // consent as early as possible.
        requestUMS()
        initActivity()
        imgClose.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The reminder opens on every resume while the listapplock list is non-empty, no
        // protection type is stored (reads as -1), and cb_remind is true, which is its default;
        // unticking the box in the dialog stops it.
        val whichProtection = Pref.getInt("app_protection_type", -1)
        val appsIgnore = Pref.getList("listapplock")
        if (appsIgnore.size != 0) {
            if (whichProtection == -1 && Pref.getBoolean("cb_remind", true)) {
                dialogAlertPassword()
            }
        }
    }

    private fun initActivity() {
        val dpi: Int = DisplayHelper.getDPIInt(this)
        // WITH_ICON is written only while it still reads 0, so the first run picks 110 for screens
        // of 320 dpi or less and 170 otherwise, and later runs keep that stored value.
        if (dpi <= 320) {
            if (Pref.getInt("WITH_ICON", 0) == 0) {
                Pref.putInt("WITH_ICON", 110)
            }
        } else {
            if (Pref.getInt("WITH_ICON", 0) == 0) {
                Pref.putInt("WITH_ICON", 170)
            }
        }

        // Without storage permission no scan runs, and lists saved under the Pref keys by an
        // earlier run are left as they are.
        if (hasStoragePermission()) {
            postListRecentFile()
        }

        // The tabs must exist before setupTabColors colours them and before initFragments selects
        // the tab at currentPoint.
        setupTab()
        setupTabColors()
        initFragments()
        imgSettings.setOnClickListener {
            showPopupMenu(it)
        }
    }

    /**
     * EventBus calls this on the main thread. The visible title does not change here; the new text
     * appears the next time tab 3 is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun initData(event: EventDate) {
        val msg = event.getMsg()
        stringDate = msg
    }

    private fun showAdsDialogHome() {
        val builder = AlertDialog.Builder(this@HomeActivity)
        // The title reads the txt_banco text, then the COIN_ADS count (70 if unset), then the word
        // stars.
        val str: String =
            getString(R.string.txt_banco).toString() + " " + Pref.getInt("COIN_ADS", 70) + " " +
                    "stars"
        val spanBalance: Spannable = SpannableString(str)
        // The colour span covers the whole title, from index 0 to its length.
        spanBalance.setSpan(
            ForegroundColorSpan(Color.parseColor("#2E77DE")),
            0,
            spanBalance.length,
            0
        )
        builder.setTitle(spanBalance)
            .setMessage(getString(R.string.txt_xemquangcaos))
            .setPositiveButton(
                "OK"
            ) { dialog, which ->
                dialog.dismiss()
                // OK closes the dialog and posts a COIN_HOME event for any subscriber; Cancel only
                // closes it.
                postNormal(MessageEvent("COIN_HOME"))
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog, which ->
                dialog.dismiss()
            }.create().show()
    }

    private fun initFragments() {
        viewPager.adapter = adapter
        // With four pages, a limit of 5 keeps every page alive while it is off screen.
        viewPager.setOffscreenPageLimit(5)
        // Opens on the start tab chosen in onCreate; for a currentPoint other than 0, selecting
        // that tab next drives the selection handler from setupTab.
        viewPager.currentItem = currentPoint
        // the tab strip starts on its first tab; without this, tapping it would do nothing
        home_tabs_holder.getTabAt(currentPoint)?.select()
        viewPager.setSwipeEnabled(true)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab strip in step with swipes. The tab handler sets the pager back to
                // the item it already shows, which ViewPager ignores, so the two listeners do not
                // loop.
                home_tabs_holder.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewPager.onGlobalLayout {
        }
    }

    private fun setupTab() {
        adapter.updateFragmentTitles(titleFrm)
        for (item in titleFrm.indices) {
            // One custom tab view is built per title index, holding a tinted icon and the short
            // label, and added in index order, so tab positions match page positions.
            home_tabs_holder.newTab().setCustomView(R.layout.bottom_tablayout_item).apply {
                customView?.findViewById<ImageView>(R.id.tab_item_icon)?.apply {
                    setImageDrawable(getTabIcon(item))
                }
                customView?.findViewById<TextView>(R.id.tab_item_label)?.text =
                    getTabLabel(item)
                // Autofit shrinks the label text so longer translations still fit the tab width.
                AutofitHelper.create(customView?.findViewById<TextView>(R.id.tab_item_label))
                home_tabs_holder.addTab(this)
            }
        }
        // Selecting a tab moves the pager, swaps the active colours and sets the title: tab 3 uses
        // stringDate and the others use the long label. It then posts the position plus one as a
        // string, so tab 2 posts "3".
        home_tabs_holder.onTabSelectionChanged(tabUnselectedAction = {
            updateBottomTabItemColors(this, it.customView, false)
        }, tabSelectedAction = {
            viewPager.currentItem = it.position
            updateBottomTabItemColors(this, it.customView, true)
            if (it.position == 3) {
                tvTitle.text = stringDate
            } else {
                tvTitle.text = getTabLabels(it.position)
            }
            // pages know themselves by their MainActivity tab index
            postNormal(MessageEvent("${it.position + 1}"))
        })
    }

    private fun setupTabColors() {
        // Colours are applied by hand for the start tab, because the selection handler only runs
        // on later selection changes.
        val activeView = home_tabs_holder.getTabAt(currentPoint)?.customView
        updateBottomTabItemColors(this, activeView, true)

        getInactiveTabIndexes(currentPoint).forEach {
            val inactiveView = home_tabs_holder.getTabAt(it)?.customView
            updateBottomTabItemColors(this, inactiveView, false)
        }

        home_tabs_holder.setBackgroundColor(getBackgroundColor(this))
    }

    /**
     * Every tab index except the active one; for example, active index 2 gives 0, 1 and 3.
     */
    private fun getInactiveTabIndexes(activeIndex: Int) = (0 until titleFrm.size).filter {
        it != activeIndex
    }

    private fun getTabLabel(position: Int): String {
        // Short captions shown under the tab icons; getTabLabels supplies the longer screen
        // titles. Positions outside 0 to 3 fall back to txt_charging1.
        val stringId = when (position) {
            0 -> R.string.usage
            1 -> R.string.charging
            2 -> R.string.health
            3 -> R.string.history
            else -> R.string.txt_charging1
        }
        return resources.getString(stringId)
    }

    private fun getTabLabels(position: Int): String {
        val stringId = when (position) {
            0 -> R.string.txt_batteryusage
            1 -> R.string.txt_batterycharging
            2 -> R.string.txt_battery_health
            3 -> R.string.txt_batteryhistory
            else -> R.string.txt_charging1
        }
        return resources.getString(stringId)
    }

    private fun getTabIcon(position: Int): Drawable {
        val drawableId = when (position) {
            0 -> R.drawable.ic_usages
            1 -> R.drawable.ic_chargings
            2 -> R.drawable.ic_healths
            3 -> R.drawable.ic_historys
            else -> R.drawable.ic_healths
        }

        // Each icon is tinted with the current text colour before it is placed in the tab.
        val activeTextColor = getProperTextColor(this)
        return resources.getColoredDrawableWithColor(drawableId, activeTextColor)
    }

    private fun postListRecentFile() {
        // The scan runs off the main thread, and getRecentFile posts this callback back to the
        // main thread. That callback saves the lists and starts setFile, which goes back to a
        // background thread.
        ensureBackgroundThread {
            getRecentFile {
                // An empty list is not written, so any value stored under that key earlier stays
                // in place.
                if (listLargeImage.size > 0) Pref.putListString(listLargeImage, "listimage")
                if (listLargeVideo.size > 0) Pref.putListString(listLargeVideo, "listvideo")
                if (listLargeAudio.size > 0) Pref.putListString(listLargeAudio, "listaudio")
                if (listLargeOther.size > 0) Pref.putListString(listLargeOther, "listother")

                if (listUnused.size > 0) Pref.putListString(listUnused, "lisunused")
                if (listUnusedImage.size > 0) Pref.putListString(listUnusedImage, "lisunusedimage")
                if (listUnusedVideo.size > 0) Pref.putListString(listUnusedVideo, "lisunusedvideo")
                if (listUnusedAudio.size > 0) Pref.putListString(listUnusedAudio, "lisunusedaudio")
                setFile(it)
            }
        }
    }

    private fun getRecentFile(callback: (it: ArrayList<String>) -> Unit) {
        // Queries the external files collection for path, name, modified time and size.
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE
        )
        try {
            // From Oreo on, limit and sort go in a query Bundle. Older versions append LIMIT to
            // the sort-order string; both ask for the 50 most recently modified rows.
            val cursor = if (isOreoPlus()) {
                val l = bundleOf(
                    ContentResolver.QUERY_ARG_LIMIT to 50,
                    ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                    ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                contentResolver?.query(uri, projection, l, null)
            } else {
                contentResolver?.query(
                    uri,
                    projection,
                    null,
                    null,
                    "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC LIMIT 50"
                )
            }

            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        val path = it.getStringValue(MediaStore.Files.FileColumns.DATA)
                        // Thresholds are bytes: image over 6 MiB, audio over 7 MiB, video over 50
                        // MiB, anything else over 12 MiB. Because the chain is checked in order, a
                        // 40 MiB video fails the video test and lands in listLargeOther.
                        val sizeFile = it.getLongValue(MediaStore.Files.FileColumns.SIZE)
                        // Each large file lands in at most one category
                        if (sizeFile > 6291456L && path.isImageFast()) {
                            listLargeImage.add(path)
                        } else if (sizeFile > 7340032L && path.isAudioFast()) {
                            listLargeAudio.add(path)
                        } else if (sizeFile > 52428800L && path.isVideoFast()) {
                            listLargeVideo.add(path)
                        } else if (sizeFile > 12582912L) {
                            listLargeOther.add(path)
                        }

                        // DATE_MODIFIED is in seconds, so it is multiplied by 1000 for subDate. A
                        // result over 60 files the path as unused by type, whatever its size.
                        val dateSub = FileUtilss.subDate(it.getLongValue(MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000)
                        if (dateSub > 60) {
                            if (path.isImageFast()) {
                                listUnusedImage.add(path)
                            } else if (path.isVideoFast()) {
                                listUnusedVideo.add(path)
                            } else if (path.isAudioFast()) {
                                listUnusedAudio.add(path)
                            } else {
                                listUnused.add(path)
                            }
                        }
                        // Directories returned by MediaStore are kept out of listItems, so only
                        // files reach the duplicate search.
                        if (!File(path).isDirectory) listItems.add(path)
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // A failing query is only logged; the callback below still runs with whatever had been
            // collected.
            Log.i("appdebug", "$e")
        }
        // The callback runs on the main thread whether or not the scan succeeded.
        runOnUiThread {
            callback(listItems)
        }
    }

    internal fun setFile(f: List<String>) {
        ensureBackgroundThread {
            try {
                for (sdfile in f) {
                    // Prefixes are matched ignoring case, so /storage/emulated/0/.cache/a.jpg is
                    // dropped while /storage/emulated/0/Download/a.pdf is kept.
                    if (!sdfile.startsWith("/storage/emulated/0/Android/data", true)
                        && !sdfile.startsWith("/storage/emulated/0/Android/media", true)
                        && !sdfile.startsWith("/storage/emulated/0/data/user", true)
                        && !sdfile.startsWith("/storage/emulated/0/.", true)
                        && !sdfile.startsWith("/storage/emulated/0/DCIM/.thumbnails", true)
                    )
                        listAllFile.add(sdfile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This hop to the main thread only starts getDuplicateFile, which moves the grouping
            // back to a background thread.
            Handler(Looper.getMainLooper()).post {
                getDuplicateFile(listAllFile)
            }
        }
    }

    internal fun getDuplicateFile(f: List<String>) {
        ensureBackgroundThread {
            // Only groups with more than one entry are flattened into dupList, so single files
            // never appear in it.
            val tempList = SimilarFileWithDetail.find(f)
            val dupList = ArrayList<String>()

            for (item in tempList) {
                if (item.getFileWithDetails().size > 1)
                    for (item2 in item.getFileWithDetails()) {
                        dupList.add(item2)
                    }
            }
            // Keeps the first 150 entries by removing from the end; 163 entries lose indexes 162
            // down to 150 and leave 150.
            if (dupList.size > 150) {
                for (i in dupList.size - 1 downTo 150) {
                    dupList.removeAt(i)
                }
            }
            val handler = Handler(Looper.getMainLooper())
            // The capped list is saved on the main thread under listdupfile, replacing it even
            // when the list is empty.
            handler.post {
                Log.i("appdebug", "size= ${dupList.size}")
                Pref.putListString(dupList, "listdupfile")
            }
        }
    }

    private fun dialogAlertPassword() {
        // With a non-null root, inflate attaches the layout to that LinearLayout and returns the
        // LinearLayout itself; findViewById still finds the inflated children.
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_remind_password, LinearLayout(this))
        val builder = AlertDialog.Builder(this).setView(view)
        val cbRemind = view.findViewById<MyAppCompatCheckbox>(R.id.cb_remind)

        val btnOk = view.findViewById<AppCompatTextView>(R.id.btnOK)
        val btnCancel = view.findViewById<AppCompatTextView>(R.id.btnCancel)
        val dialog = builder.show()

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnOk?.setOnClickListener {
            startActivity(Intent(this, Settings::class.java))
            dialog.dismiss()
        }

        btnCancel?.setOnClickListener {
            dialog.dismiss()
        }

        // Each click flips cb_remind in Pref and sets the box to match, so the stored flag, not
        // the click, decides the checked state.
        cbRemind.setOnClickListener {
            if (Pref.getBoolean("cb_remind", true)) {
                Pref.putBoolean("cb_remind", false)
                cbRemind.isChecked = false
            } else {
                Pref.putBoolean("cb_remind", true)
                cbRemind.isChecked = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister(this)
    }

    private fun showPopupMenu(view: View) {
        // A new popup is built on every tap, so popupMenu always holds the last one shown.
        popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_setting, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.cab_policy -> {
                    showPolicy()
                    true
                }

                R.id.cab_setting -> {
                    val intent = Intent(this, Settings::class.java)
                    startActivity(intent)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    private fun requestUMS() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The privacy-options status is read before the update request, so it reflects consent
        // stored from an earlier session.
        consentInformation = UserMessagingPlatform.getConsentInformation(this@HomeActivity)
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // On success, the form shows only if consent is still needed, and ads start once
        // canRequestAds allows. On failure nothing happens, so ads start only if the check below
        // already passed.
        consentInformation.requestConsentInfoUpdate(
            this@HomeActivity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@HomeActivity
                ) { loadAndShowError ->
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private fun initializeMobileAdsSdk() {
        // getAndSet makes only the first caller initialise, since both the consent callback and
        // the direct check below may call this.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        MobileAds.initialize(this@HomeActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun initData(event: MessageEvent) {
        // Messages other than SHOW_CONSENT are ignored here.
        if (event.getMsg() == "SHOW_CONSENT") {
            showPolicy()
        }
    }

    private fun showPolicy() {
        // If the privacy options form cannot be shown, PolicyActivity opens instead.
        UserMessagingPlatform.showPrivacyOptionsForm(this) { formError ->
            if (formError != null) {
                startActivity(Intent(this, PolicyActivity::class.java))
            }
        }
    }
}
