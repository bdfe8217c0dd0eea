/*
 * Runs the app's main screen: a five-page pager kept in step with a bottom tab bar, a title that
 * follows the selected tab, a star counter and a settings popup. On creation it registers with the
 * event bus, runs the consent flow that gates a one-time ads SDK start and, when storage
 * permission is held, scans the 50 most recently modified media-store entries. That scan fills the
 * size and age lists, which are saved to Pref once control returns to the UI thread; the collected
 * paths are then filtered and passed to SimilarFileWithDetail, and matched duplicates are saved
 * under "listdupfile". Event-bus subscribers set the history title text and can open the privacy
 * form, so the register in onCreate stays paired with the unregister in onDestroy.
 */
package mrt.battery.health.activitys

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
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
import mrt.battery.health.extentions.beGone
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

class MainActivity : AppCompatActivity() {
    lateinit var tvTitle: TextView
    lateinit var imgClose: ImageView
    private lateinit var viewPager: MyViewPager
    lateinit var rlStar: RelativeLayout
    lateinit var tvStar: TextView
    lateinit var imgSettings: ImageView
    lateinit var imgInapp: ImageView
    private lateinit var home_tabs_holder: TabLayout
    /**
     * Built with this activity; setupTab gives it titles and initFragments attaches it to the
     * pager.
     */
    val adapter = ViewPagerAdapterHome(this)
    /**
     * The size of this list sets how many tabs setupTab builds and which indexes
     * getInactiveTabIndexes walks; the letters go only to the adapter, while visible labels come
     * from getTabLabel.
     */
    val titleFrm = arrayListOf("A", "B", "C", "D", "E")
    /**
     * Index of the page and tab shown first; initFragments and setupTabColors both read it, so it
     * has to stay within 0..4.
     */
    var currentPoint = 0
    /**
     * Title used while tab 4 is selected; set by the EventDate subscriber and read only when a tab
     * is selected.
     */
    var stringDate = ""
    /**
     * Every non-directory path seen by getRecentFile; handed to setFile as the candidates for
     * duplicate detection.
     */
    val listItems = ArrayList<String>()
    /**
     * Size buckets from getRecentFile; each is written to its own Pref key only when non-empty, so
     * an empty scan leaves the earlier saved list in place.
     */
    val listLargeImage = ArrayList<String>()
    val listLargeVideo = ArrayList<String>()
    val listLargeAudio = ArrayList<String>()
    val listLargeOther = ArrayList<String>()
    /**
     * Age buckets: entries whose modified date gives FileUtilss.subDate above 60, split into
     * image, video, audio or the rest.
     */
    val listUnused = ArrayList<String>()
    val listUnusedImage = ArrayList<String>()
    val listUnusedAudio = ArrayList<String>()
    val listUnusedVideo = ArrayList<String>()
    /**
     * Paths from the scan that pass setFile's prefix filter; passed whole to getDuplicateFile.
     */
    internal val listAllFile: MutableList<String> = ArrayList()
    /**
     * Guards MobileAds.initialize so it runs once, even though requestUMS can reach
     * initializeMobileAdsSdk twice.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var consentInformation: ConsentInformation

    private var isPrivacyOptionsRequired = false
    lateinit var popupMenu: PopupMenu
    lateinit var lnBannerShimmer: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Registers the @Subscribe methods below; matched by unregister in onDestroy.
        register(this)
        // Pref is initialized before initActivity and onResume read from it.
        Pref.init(this)
        tvTitle = findViewById(R.id.tvTitle)
        imgClose = findViewById(R.id.imgClose)
        viewPager = findViewById(R.id.viewPager)
        home_tabs_holder = findViewById(R.id.home_tabs_holder)
        rlStar = findViewById(R.id.rlStar)
        tvStar = findViewById(R.id.tvStar)
        imgSettings = findViewById(R.id.imgSettings)
        imgInapp = findViewById(R.id.imgInapp)

        requestUMS()
        initActivity()
        imgClose.setOnClickListener {
            finish()
        }
        rlStar.setOnClickListener {
            showAdsDialogHome()
        }
        imgInapp.setOnClickListener {
            startActivity(Intent(this, Inapp::class.java))
        }
    }


    override fun onResume() {
        super.onResume()
        val protectionType: Int = Pref.getInt("app_protection_type", -1)
        val listApplock = Pref.getList("listapplock")
        // The reminder opens only when app-lock entries exist, no protection type is stored (-1 is
        // the default for a missing key), and the reminder flag is still on, which it is by
        // default.
        if (listApplock.size != 0 && (protectionType == -1) && Pref.getBoolean("cb_remind", true)
        ) {
            dialogAlertPassword()
        }

        // Refreshed on every resume so changes made while away show on return; 80 is the default
        // before any value is saved.
        tvStar.text = Pref.getInt("COIN_ADS", 80).toString()
        // Once IN_APP is true the star counter is hidden and nothing here shows it again.
        if (Pref.getBoolean("IN_APP", false)) {
            rlStar.beGone()
        }
    }

    private fun initActivity() {
        // WITH_ICON is seeded only while unset (0): 110 when getDPIInt returns 320 or less, 170
        // otherwise, e.g. 480 gives 170; a value already stored is kept.
        if (DisplayHelper.getDPIInt(this) <= 320) {
            if (Pref.getInt("WITH_ICON", 0) == 0) {
                Pref.putInt("WITH_ICON", 110)
            }
        } else {
            if (Pref.getInt("WITH_ICON", 0) == 0) {
                Pref.putInt("WITH_ICON", 170)
            }
        }
        // Without storage permission the scan is skipped, leaving earlier Pref lists as they were.
        if (hasStoragePermission()) {
            postListRecentFile()
        }
        // Tabs are created here before setupTabColors looks them up by index.
        setupTab()
        setupTabColors()
        initFragments()
        imgSettings.setOnClickListener { view -> showPopupMenu(view) }
    }

    /**
     * Receives the history title text on the main thread and only stores it, so the visible title
     * changes the next time tab 4 is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: EventDate) {
        val msg: String = event.msg

        stringDate = msg

    }

    private fun showAdsDialogHome() {
        val builder = AlertDialog.Builder(this)
        // The star count is read from Pref with the same default of 80 as onResume.
        val myString = SpannableString(getString(R.string.txt_banco) + " " + Pref.getInt("COIN_ADS", 80) + " stars")
        val colorPrimary = Color.parseColor("#2E77DE")
        val colorSpan = ForegroundColorSpan(colorPrimary)
        myString.setSpan(colorSpan, 0, myString.length, 0)
        builder.setTitle(myString)
            .setMessage(getString(R.string.txt_xemquangcaos))
            .setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
                // Confirmation is broadcast as a COIN_HOME MessageEvent; the MessageEvent handler
                // in this class reacts only to SHOW_CONSENT.
                postNormal(MessageEvent("COIN_HOME"))
            }
            .setNegativeButton("Cancel") { dialog, i ->
                dialog.dismiss()
            }.create().show()
    }

    private fun initFragments() {
        viewPager.adapter = adapter
        // A limit of 5 keeps all five pages alive while switching.
        viewPager.offscreenPageLimit = 5
        viewPager.currentItem = currentPoint
        viewPager.setSwipeEnabled(true)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping selects the matching tab, whose listener sets the title and posts the
                // event; that listener sets currentItem to the page already shown, so it does not
                // move the pager again.
                home_tabs_holder.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewPager.onGlobalLayout {}
    }

    private fun setupTab() {
        adapter.updateFragmentTitles(titleFrm)


        for (i in titleFrm.indices) {
            // Each tab uses the custom bottom item layout; icon and label are picked by the same
            // index as the page.
            val tabItem = home_tabs_holder.newTab().setCustomView(R.layout.bottom_tablayout_item)
            tabItem.customView?.findViewById<ImageView>(R.id.tab_item_icon)
                ?.apply { setImageDrawable(getTabIcon(i)) }
            tabItem.customView?.findViewById<TextView>(R.id.tab_item_label)?.text = getTabLabel(i)

            // Autofit shrinks a long label to fit its tab.
            AutofitHelper.create(tabItem.customView?.findViewById<TextView>(R.id.tab_item_label))

            home_tabs_holder.addTab(tabItem)
        }


        // Selection drives the pager, colors and title: tab 4 shows stringDate, others use
        // getTitleLabel; the position is then posted as a string, e.g. selecting the third tab
        // posts "2".
        home_tabs_holder.onTabSelectionChanged(tabUnselectedAction = {
            updateBottomTabItemColors(it.customView, false)
        }, tabSelectedAction = {
            viewPager.currentItem = it.position
            updateBottomTabItemColors(it.customView, true)
            if (it.position == 4) {
                tvTitle.text = stringDate
            } else {
                tvTitle.text = getTitleLabel(it.position)
            }

            postNormal(MessageEvent(it.position.toString()))
        })
    }

    private fun setupTabColors() {
        // Applies the starting colors directly: the current tab active, every other tab inactive.
        updateBottomTabItemColors(home_tabs_holder.getTabAt(currentPoint)?.customView, true)

        getInactiveTabIndexes(currentPoint).forEach { index ->
            updateBottomTabItemColors(home_tabs_holder.getTabAt(index)?.customView, false)
        }
    }

    /**
     * Example: with five titles and activeIndex 0 it returns [1, 2, 3, 4].
     */
    private fun getInactiveTabIndexes(activeIndex: Int): List<Int> {
        val tabs = ArrayList<Int>()
        for (i in 0 until titleFrm.size) {
            if (i != activeIndex) {
                tabs.add(i)
            }
        }

        return tabs
    }

    private fun getTabLabel(position: Int): String {
        // Positions outside 0..4 fall back to txt_charging1; getTitleLabel below uses the same
        // fallback.
        val textId = when (position) {
            0 -> R.string.home
            1 -> R.string.usage
            2 -> R.string.charging
            3 -> R.string.health
            4 -> R.string.history
            else -> R.string.txt_charging1
        }
        return resources.getString(textId)
    }

    private fun getTitleLabel(position: Int): String {
        val textId = when (position) {
            0 -> R.string.app_name
            1 -> R.string.txt_batteryusage
            2 -> R.string.txt_batterycharging
            3 -> R.string.txt_battery_health
            4 -> R.string.txt_batteryhistory
            else -> R.string.txt_charging1
        }
        return resources.getString(textId)
    }

    private fun getTabIcon(position: Int): Drawable {
        // Icons are tinted with getProperTextColor; positions outside 0..4 reuse the health icon.
        val drawableId = when (position) {
            0 -> R.drawable.ic_home_vector
            1 -> R.drawable.ic_usages
            2 -> R.drawable.ic_chargings
            3 -> R.drawable.ic_healths
            4 -> R.drawable.ic_historys
            else -> R.drawable.ic_healths
        }
        return resources.getColoredDrawableWithColor(
            drawableId,
            this.getProperTextColor()
        )
    }



    private fun postListRecentFile() {
        // The scan runs inside ensureBackgroundThread; its callback comes back through
        // runOnUiThread, so the Pref writes below run on the UI thread.
        ensureBackgroundThread {
            getRecentFile { newItems ->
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
                // Duplicate detection starts after the buckets are saved, using the non-directory
                // paths gathered by the scan.
                setFile(newItems)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun getRecentFile(callback: (newItems: ArrayList<String>) -> Unit) {
        // Queries the whole external files table, newest modified first, capped at 50 rows.
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE
        )
        try {
            var cursor: Cursor? = null
            // With isOreoPlus the limit and sort go through the query-args Bundle; otherwise LIMIT
            // is appended to the sort clause.
            if (isOreoPlus()) {
                val queryArgs = bundleOf(
                    ContentResolver.QUERY_ARG_LIMIT to 50,
                    ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                    ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                cursor = contentResolver?.query(uri, projection, queryArgs, null)
            } else {
                val sortOrder =
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC LIMIT " + 50
                cursor = contentResolver?.query(uri, projection, null, null, sortOrder)

            }


            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        val pathIndex = it.getStringValue(MediaStore.Files.FileColumns.DATA)
                        val fileSize = it.getLongValue(MediaStore.Files.FileColumns.SIZE)
                        // Branches are tried in order and the first match wins: images above 6
                        // MiB, audio above 7 MiB, video above 50 MiB, anything else above 12 MiB.
                        // A 20 MiB video misses the video branch and lands in listLargeOther,
                        // while a 5 MiB image goes into no size list.
                        if (fileSize > 6L * 1024 * 1024 && isImageFast(pathIndex)) {
                            listLargeImage.add(pathIndex)
                        } else if (fileSize > 7L * 1024 * 1024 && isAudioFast(pathIndex)) {
                            listLargeAudio.add(pathIndex)
                        } else if (fileSize > 50L * 1024 * 1024 && isVideoFast(pathIndex)) {
                            listLargeVideo.add(pathIndex)
                        } else if (fileSize > 12L * 1024 * 1024) {
                            listLargeOther.add(pathIndex)
                        }
                        // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds for
                        // FileUtilss.subDate.
                        val modifiedDate =
                            it.getLongValue(MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000
                        // A path can land in both a size list and an age list; the age split tests
                        // image, then video, then audio.
                        if (FileUtilss.subDate(modifiedDate) > 60) {
                            if (isImageFast(pathIndex)) {
                                listUnusedImage.add(pathIndex)
                            } else if (isVideoFast(pathIndex)) {
                                listUnusedVideo.add(pathIndex)
                            } else if (isAudioFast(pathIndex)) {
                                listUnusedAudio.add(pathIndex)
                            } else {
                                listUnused.add(pathIndex)
                            }
                        }


                        // Directories are left out of the duplicate candidates but can still enter
                        // the size and age lists above.
                        if (!File(pathIndex).isDirectory) {
                            listItems.add(pathIndex)
                        }

                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged; the rows read before it stay in the lists.
            Log.i("dev123", "" + e)
        }


        // Reached even after an exception, so saving and duplicate search still run with whatever
        // was collected.
        runOnUiThread {
            callback(listItems)
        }
    }

    internal fun setFile(f: List<String>) {
        ensureBackgroundThread {
            try {
                for (s in f) {

                    // Skips paths under Android/data, Android/media, data/user, DCIM/.thumbnails
                    // or any dot-prefixed top-level folder; the match ignores case, so
                    // /Storage/Emulated/0/.cache is skipped too.
                    if (!s.startsWith(
                            "/storage/emulated/0/Android/data",
                            true
                        ) &&
                        !s.startsWith("/storage/emulated/0/Android/media", true) &&
                        !s.startsWith("/storage/emulated/0/data/user", true) &&
                        !s.startsWith("/storage/emulated/0/.", true) &&
                        !s.startsWith("/storage/emulated/0/DCIM/.thumbnails", true)
                    ) {
                        listAllFile.add(s)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The filtered list goes back to the main looper, and getDuplicateFile then starts its
            // own background work from there.
            Handler(Looper.getMainLooper()).post {
                this.getDuplicateFile(listAllFile)
            }
        }

    }

    internal fun getDuplicateFile(f: List<String>) {
        ensureBackgroundThread {
            // Groups with a single path are not duplicates and are dropped; every member of a
            // larger group is kept.
            val file = SimilarFileWithDetail.find(f)

            val listPathDup = ArrayList<String>()
            for (duplicate in file) {
                if (duplicate.fileWithDetails.size > 1) {
                    for (fileWithPath in duplicate.fileWithDetails) {
                        listPathDup.add(fileWithPath)
                    }
                }
            }
            // Removes from the end down to index 151, so 151 paths remain (indices 0 to 150); for
            // example 200 paths become 151.
            if (listPathDup.size > 150) {
                for (i in listPathDup.size - 1 downTo 151) {
                    listPathDup.removeAt(i)
                }
            }
            // Saved on the main looper; unlike the scan lists, this key is written even when the
            // list is empty.
            Handler(Looper.getMainLooper()).post {
                Pref.putListString(listPathDup, "listdupfile")
            }
        }
    }

    private fun dialogAlertPassword() {
        val inflater = LayoutInflater.from(this)
        val viewDialog = inflater.inflate(R.layout.dialog_remind_password, LinearLayout(this))
        val builder = AlertDialog.Builder(this).setView(viewDialog)
        val cb_remind: MyAppCompatCheckbox = viewDialog.findViewById(R.id.cb_remind)


        val btnOK: AppCompatTextView? = viewDialog.findViewById(R.id.btnOK)
        val btnCancel: AppCompatTextView? = viewDialog.findViewById(R.id.btnCancel)
        val dialog: AlertDialog = builder.show()
        // A transparent window background lets the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        btnOK?.setOnClickListener {
            startActivity(Intent(this, Settings::class.java))
            dialog.dismiss()
        }
        btnCancel?.setOnClickListener {
            dialog.dismiss()
        }
        // Flips the stored reminder flag and mirrors it on the checkbox; turning it off stops
        // onResume from opening this dialog again.
        cb_remind.setOnClickListener {
            if (Pref.getBoolean("cb_remind", true)) {
                Pref.putBoolean("cb_remind", false)
                cb_remind.isChecked = false

            } else {
                Pref.putBoolean("cb_remind", true)
                cb_remind.isChecked = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister(this)
    }

    private fun showPopupMenu(view: View) {
        // A fresh menu is built on each tap.
        popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_setting, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.cab_policy -> {
                    showPolicy()
                    true
                }

                R.id.cab_setting -> {
                    // Handle Settings action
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
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // isPrivacyOptionsRequired is read from the cached status before the update request
        // completes.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // On success the consent form is shown if needed and ads start once consent allows; a form
        // error is ignored.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { formError -> }
        )
        // Checks consent already stored from an earlier session, so ads can start without waiting
        // for the update; the AtomicBoolean stops this path and the callback from initializing
        // twice.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller goes on to initialize.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }


    private fun showPolicy() {
        UserMessagingPlatform.showPrivacyOptionsForm(
            this
        ) { formError ->
            if (formError != null) {
                val intent = Intent(this, PolicyActivity::class.java)
                startActivity(intent)

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: MessageEvent) {
        // Other components can open the privacy options by posting SHOW_CONSENT; other messages
        // are ignored here.
        if (event.msg == "SHOW_CONSENT") {

            showPolicy()
        }
    }
}
