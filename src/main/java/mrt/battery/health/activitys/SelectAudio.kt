/*
 * Lets the user pick the alarm sound for either the theft alarm or the full alarm, depending on
 * the "AUDIOSETTING" preference. onCreate reads the saved path for the active mode and asks for
 * storage read permission. Once permission is granted, it fills the list with device audio files
 * followed by system ringtones, marking rows whose path matches the saved one. Tapping a row
 * clears every mark, saves that row's path under the active mode's key and previews it. The
 * default-sound checkbox saves an empty path instead and closes the screen. Ad consent is gathered
 * and the ads SDK is initialized at most once.
 */
package mrt.battery.health.activitys

import android.database.Cursor
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.RingtoneAdapter
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.Pref
import mrt.battery.health.interfaces.IItemRingtoneSelectedListener
import mrt.battery.health.models.RingtoneModel
import mrt.battery.health.views.MyAppCompatCheckbox

class SelectAudio : AppCompatActivity() {
    private val adapter: RingtoneAdapter by lazy {
        RingtoneAdapter()
    }
    /**
     * Current sound path for the active mode; each row's isSelect is set by comparing its path to
     * this string for exact equality.
     */
    private var path: String? = ""
    private var adRequest: AdRequest? = null
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Lets initializeMobileAdsSdk run its body once, even though initAds can reach it both
     * directly and from the consent callback.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)


    lateinit var rcvRingtone: RecyclerView
    lateinit var cbDefaultSound: MyAppCompatCheckbox
    lateinit var toolbar:MaterialToolbar
    lateinit var adView: AdView
    lateinit var lnBannerShimmer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_audio)
        rcvRingtone=findViewById(R.id.rcvRingtone)
        cbDefaultSound=findViewById(R.id.cbDefaultSound)
        toolbar=findViewById(R.id.toolbar)
        setUpRcv(rcvRingtone, adapter)
        // Pref is initialized here, before the reads below and before any listener can write.
        Pref.init(this)
        // "theftalarm" is also the fallback, so an unset AUDIOSETTING reads PATH_THEFT; any other
        // value reads PATH_FULL_ALARM, and an unsaved path reads as an empty string.
        path =
            if (Pref.getString("AUDIOSETTING", "theftalarm") == "theftalarm") Pref.getString(
                "PATH_THEFT",
                ""
            ) else Pref.getString("PATH_FULL_ALARM", "")
        // The list is filled only from the permission callback, so the adapter gets no rows if
        // permission is denied.
        checkPermissionStorage()
        // Every row's flag is cleared first; the tapped row's path is then written to the same
        // preference key chosen in the read above.
        adapter.listener = IItemRingtoneSelectedListener { pos ->
            resetAllList()
            val ringtoneModel = adapter.getRingtone(pos)
            path = ringtoneModel.path
            Log.i("devtag123", "" + path)
            if (Pref.getString("AUDIOSETTING", "theftalarm") == "theftalarm") {
                Pref.putString("PATH_THEFT", path)
            } else {
                Pref.putString("PATH_FULL_ALARM", path)
            }
            // Previews the chosen sound; onStop stops it when the screen leaves view.
            AppLications.getInstance().playRingtone(path!!, false)
            // A full refresh is needed because any row's isSelect may have changed, not only the
            // tapped one.
            adapter.notifyDataSetChanged()
        }
        // Storing an empty path matches the read fallback above, so the alarm falls back to no
        // custom sound.
        cbDefaultSound.setOnClickListener {
            if (Pref.getString("AUDIOSETTING", "theftalarm") == "theftalarm") {
                Pref.putString("PATH_THEFT", "")
            } else {
                Pref.putString("PATH_FULL_ALARM", "")
            }
            finish()
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        initAds()
    }

    fun <VH : RecyclerView.ViewHolder> setUpRcv(rcv: RecyclerView, adapter: RecyclerView.Adapter<VH>) {
        // Tells RecyclerView that adapter content changes do not alter its own size.
        rcv.setHasFixedSize(true)
        rcv.layoutManager = LinearLayoutManager(this)
        rcv.adapter = adapter
    }

    private fun checkPermissionStorage() {
        Dexter.withActivity(this)
            .withPermissions("android.permission.READ_EXTERNAL_STORAGE")
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        getAllMediaMp3Files()
                    } else {
                        toast("Permission denied")

                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Proceeds straight to the system permission dialog without showing an
                    // explanation.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * A null cursor or an empty result only shows a toast; getRingtone still runs either way, so
     * system ringtones appear even with no media files.
     */
    private fun getAllMediaMp3Files() {
        val listMedia: MutableList<RingtoneModel> = ArrayList()
        val cursor = contentResolver?.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null
        )
        if (cursor == null) toast("Something Went Wrong.") else if (!cursor.moveToFirst()) toast("No Music Found on SD Card.") else {
            val title = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
            // The DATA column holds the file path, which is what gets saved and later compared for
            // selection.
            val path = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
            val id = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
            do {
                val currentTitle = cursor.getString(title)
                val model = RingtoneModel()
                model.name = (currentTitle)
                model.path = (cursor.getString(path))
                model.id = (cursor.getString(id))
                // For example, a saved path equal to this row's DATA marks the row as selected.
                model.isSelect = (this.path.equals(model.path))
                listMedia.add(model)
            } while (cursor.moveToNext())
        }
        // The safe call covers the null-cursor branch; the cursor is closed before ringtones are
        // read.
        cursor?.close()
        getRingtone(listMedia)
    }

    /**
     * Appends ringtones to the list passed in, so the adapter shows media files first and then
     * ringtones.
     */
    private fun getRingtone(listRingtone:MutableList<RingtoneModel>) {
        val ringtoneManager = RingtoneManager(this)
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE)
        val cursor: Cursor = ringtoneManager.getCursor()
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val model = RingtoneModel()
                    model.name = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                    // System ringtones are identified by their content URI plus the row id
                    model.path = cursor.getString(
                        RingtoneManager.URI_COLUMN_INDEX
                    ) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
                    model.id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
                    // Here path is the activity field, compared with the URI-plus-id string built
                    // just above.
                    model.isSelect = (path.equals(model.path))
                    listRingtone.add(model)
                } while (cursor.moveToNext())
            }
        }
        adapter.listRingtone = listRingtone
    }

    private fun resetAllList() {
        for (item in adapter.listRingtone) {
            item.isSelect = (false)
        }
    }

    override fun onStop() {
        super.onStop()
        AppLications.getInstance().stopRingtone()
    }

    // Gathers ad consent and initializes the ads SDK once requests are allowed
    private fun initAds() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        // The callback handles consent gathered now, while the check below handles consent that
        // already allows requests; the AtomicBoolean removes any duplicate call.
        googleMobileAdsConsentManager!!.gatherConsent(this) { consentError ->
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
        adRequest = AdRequest.Builder().build()
    }

}
