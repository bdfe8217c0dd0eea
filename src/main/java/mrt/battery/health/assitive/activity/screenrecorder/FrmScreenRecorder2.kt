/*
 * Shows the screen-recorder settings and saves each change straight into the config object
 * returned by getBaseConfig. onCreate initializes Pref and calls register with the fragment.
 * onCreateView binds every view field through initViews and then runs reloadLayout, whose setup
 * steps fill the labels from config and attach click listeners. Choice rows open a
 * RadioGroupDialog built from a model value list, and its callback stores the picked Int and
 * rewrites the label. Checkbox rows toggle and copy the checked state into config. The save folder
 * is picked in the Permission activity, and an EventChooseFile event refreshes its label.
 */
package mrt.battery.health.assitive.activity.screenrecorder

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.assitive.event.EventChooseFile
import mrt.battery.health.assitive.recoder.Permission
import mrt.battery.health.dialogs.ChangeDateTimeFormatDialog
import mrt.battery.health.dialogs.RadioGroupDialog
import mrt.battery.health.extentions.getBaseConfig
import mrt.battery.health.extentions.getPathFromUri
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.AUDIOCHANELS
import mrt.battery.health.models.BITRATES
import mrt.battery.health.models.BITRATE_VIDEOS
import mrt.battery.health.models.ENCODEERS
import mrt.battery.health.models.FRAMESECONDS
import mrt.battery.health.models.RESOLUTIONS
import mrt.battery.health.models.RadioItem
import mrt.battery.health.models.SAMPLINGS
import mrt.battery.health.models.register

import org.greenrobot.eventbus.Subscribe

/**
 * The view fields stay null until initViews runs, and every use goes through ?., so a row whose id
 * is missing from the layout is silently skipped rather than crashing.
 */
class FrmScreenRecorder2 : Fragment() {

    var settings_countdown: CheckBox? = null
    var rlCountdown: RelativeLayout? = null
    var rlOnoffAudio: RelativeLayout? = null
    var cb_shake_recorder: CheckBox? = null
    var rlShake_recorder: RelativeLayout? = null
    var settings_audiochannels: RelativeLayout? = null
    var audiochannelsdes: TextView? = null
    var settingsRecordAudio: CheckBox? = null
    var settings_sampling: RelativeLayout? = null
    var tvSamplingDes: TextView? = null
    var tv_pref_filename_prefix_title_des: TextView? = null
    private var settings_save_recordings: TextView? = null
    var pref_filename_prefix_title: RelativeLayout? = null
    var tv_resulotion_des: TextView? = null
    var settings_resolution: RelativeLayout? = null
    var tvBitrateVideoDes: TextView? = null
    var settings_BitrateVideo: RelativeLayout? = null
    var tvEncodeDes: TextView? = null
    var settings_Encode: RelativeLayout? = null
    var tv_frame_des: TextView? = null
    var settings_frame: RelativeLayout? = null
    var settings_change_date_time_format_holder: RelativeLayout? = null
    var settings_hide_notification: CheckBox? = null
    var settings_hide_notification_holder: RelativeLayout? = null
    var settings_save_recordings_label: TextView? = null
    var settings_save_recordings_holder: RelativeLayout? = null
    var settings_bitrate: TextView? = null
    var settings_bitrate_holder: RelativeLayout? = null
    var destTime: TextView? = null
    /**
     * Request code sent with the RECORD_AUDIO permission request in checkAudioPermission.
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so Pref is initialized with the host activity before any setup
        // step reads settings.
        Pref.init(activity)
        // Runs once per fragment instance in onCreate, not per view creation, so a recreated view
        // does not register again.
        register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.frm2_screen_recoder, container, false)
        // initViews must come first because every setup step in reloadLayout reads these fields;
        // in the opposite order they would all be null and each ?. call would do nothing.
        initViews(view)
        reloadLayout()
        return view
    }

    /**
     * Also reruns after the prefix dialog closes; setOnClickListener replaces the earlier
     * listener, so rerunning only rereads config into the labels and does not stack click
     * handlers.
     */
    private fun reloadLayout() {
        setupFrames()
        setupBitrateVideo()
        setupEncode()
        setupResolution()
        setupChangeDateTimeFormat()
        setupChangeDateTimeFormat()
        setupHideNotification()
        setupSaveRecordingsFolder()
        setupBitrate()
        setupPrefix()
        setupSimpling()
        setupAudio()
        setupAudioChanel()
        setupCountdownTimer()
        setupShake()
    }

    /**
     * Each lookup uses an id from frm2_screen_recoder; findViewById returns null for an id absent
     * from that layout.
     */
    private fun initViews(view: View) {
        rlCountdown = view.findViewById(R.id.rlCountdown)
        settings_countdown = view.findViewById(R.id.settings_countdown)
        settings_audiochannels = view.findViewById(R.id.settings_audiochannels)
        audiochannelsdes = view.findViewById(R.id.audiochannelsdes)
        settingsRecordAudio = view.findViewById(R.id.settingsRecordAudio)
        settings_sampling = view.findViewById(R.id.settings_sampling)
        tvSamplingDes = view.findViewById(R.id.tvSamplingDes)
        tv_pref_filename_prefix_title_des = view.findViewById(R.id.tv_pref_filename_prefix_title_des)
        settings_save_recordings = view.findViewById(R.id.settings_save_recordings)
        pref_filename_prefix_title = view.findViewById(R.id.pref_filename_prefix_title)
        tv_resulotion_des = view.findViewById(R.id.tv_resulotion_des)
        settings_resolution = view.findViewById(R.id.settings_resolution)
        tvBitrateVideoDes = view.findViewById(R.id.tvBitrateVideoDes)
        settings_BitrateVideo = view.findViewById(R.id.settings_BitrateVideo)
        tvEncodeDes = view.findViewById(R.id.tvEncodeDes)
        settings_Encode = view.findViewById(R.id.settings_Encode)
        tv_frame_des = view.findViewById(R.id.tv_frame_des)
        settings_frame = view.findViewById(R.id.settings_frame)
        settings_change_date_time_format_holder =
            view.findViewById(R.id.settings_change_date_time_format_holder)
        settings_hide_notification = view.findViewById(R.id.settings_hide_notification)
        settings_hide_notification_holder = view.findViewById(R.id.settings_hide_notification_holder)
        settings_save_recordings_label = view.findViewById(R.id.settings_save_recordings_label)
        settings_save_recordings_holder = view.findViewById(R.id.settings_save_recordings_holder)
        settings_bitrate = view.findViewById(R.id.settings_bitrate)
        settings_bitrate_holder = view.findViewById(R.id.settings_bitrate_holder)
        destTime = view.findViewById(R.id.destTime)
        rlOnoffAudio = view.findViewById(R.id.rlOnoffAudio)
        cb_shake_recorder = view.findViewById(R.id.cb_shake_recorder)
        rlShake_recorder = view.findViewById(R.id.rlShake_recorder)
    }

    /**
     * Rebuilds the save-folder label from config when an EventChooseFile arrives: an empty folder
     * string shows the "location not set" text, otherwise getPathFromUri turns the stored value
     * into a path. Any exception is swallowed, for example requireActivity throwing
     * IllegalStateException when the fragment is detached.
     */
    @Subscribe
    fun onEventDeleteFile(eventDeleteFile: EventChooseFile) {
        try {
            // The event can arrive before onCreateView has bound the label, so a null field skips
            // the update.
            if (settings_save_recordings != null) {
                settings_save_recordings!!.text =
                    if (getBaseConfig(requireActivity())?.saveScreenRecordingsFolder == "") {
                        AppLications.getInstance().getString(R.string.pref_save_location_summary_location_not_set)
                    } else {
                        getPathFromUri(getBaseConfig(requireActivity())?.saveScreenRecordingsFolder!!)
                    }
            }
        } catch (e: Exception) {
        }
    }

    private fun setupShake() {
        // Whatever toggle does here is overwritten on the next line, so the box always ends up
        // showing the stored isShakeStopRecorder value.
        cb_shake_recorder?.toggle()
        cb_shake_recorder?.isChecked = getBaseConfig(activity!!)?.isShakeStopRecorder!!
        // A tap toggles the box and then stores its new state; with no attached activity the box
        // still flips but nothing is written.
        rlShake_recorder?.setOnClickListener {
            cb_shake_recorder?.toggle()
            activity?.let { host -> getBaseConfig(host) }?.isShakeStopRecorder = cb_shake_recorder?.isChecked!!
        }
    }

    private fun setupPrefix() {
        pref_filename_prefix_title?.setOnClickListener {
            showDialog()
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touches, so only the Ok and Cancel views
     * close it.
     */
    private fun showDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rename_rec)
        val text: TextInputEditText = dialog.findViewById(R.id.rename_item_prefix)
        // The current prefix is prefilled in the field, so an untouched field keeps it.
        text.setText(getBaseConfig(activity!!)?.prefixVideos)
        val view: TextView = dialog.findViewById(R.id.tvOk)
        val view2: TextView = dialog.findViewById(R.id.tvCancel)
        view.setOnClickListener {
            // The entered text is uppercased with Locale.ROOT and all spaces are removed, so "my
            // clip 1" is stored as "MYCLIP1".
            getBaseConfig(activity!!)?.prefixVideos =
                text.text.toString().uppercase(Locale.ROOT).replace(" ", "")
            dialog.dismiss()
            // reloadLayout refreshes the prefix label, which setupBitrate writes from
            // prefixVideos.
            reloadLayout()
        }
        view2.setOnClickListener {
            dialog.dismiss()
            // Cancel stores nothing but still reruns reloadLayout, so the labels are reread from
            // config.
            reloadLayout()

        }
        dialog.show()

    }

    /**
     * getRealMetrics reports the full display size including system bars. From API 30 on, the
     * activity's display is used; older versions fall back to the deprecated
     * WindowManager.defaultDisplay. A fresh DisplayMetrics is filled on every read.
     */
    private val realDisplayMetrics: DisplayMetrics
        get() {
            val outSize = DisplayMetrics()
            val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().display!!
            } else {
                windowManager.defaultDisplay
            }
            display.getRealMetrics(outSize)
            return outSize
        }

    private fun setupResolution() {
        val resolutions =
            RESOLUTIONS.filter { it <= realDisplayMetrics.widthPixels }
        // The label shows the stored resolution even if the filter removed it, so it can name a
        // value the dialog does not offer.
        tv_resulotion_des?.text = "" + convertResolution(getBaseConfig(activity!!)?.resolution!!)
        settings_resolution?.setOnClickListener {
            // Each RadioItem pairs a stored Int with its display text, and the stored value is
            // passed as the current choice. The callback casts the picked value to Int, saves it,
            // then rereads config to rebuild the label.
            RadioGroupDialog(requireActivity(),
                resolutions.map { RadioItem(it, convertResolution(it)) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.resolution!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.resolution = it as Int
                    tv_resulotion_des?.text = "" + convertResolution(getBaseConfig(requireActivity())?.resolution!!)
                })
        }
    }

    private fun setupBitrateVideo() {
        // The label text comes from getBitrateVideoText, which shows the stored bits per second in
        // mebibit units.
        tvBitrateVideoDes?.text = getBitrateVideoText(getBaseConfig(activity!!)?.bitrateVideo!!)
        settings_BitrateVideo?.setOnClickListener {

            RadioGroupDialog(requireActivity(),
                BITRATE_VIDEOS.map { RadioItem(it, getBitrateVideoText(it)) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.bitrateVideo!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.bitrateVideo = it as Int
                    tvBitrateVideoDes?.text =
                        getBitrateVideoText(getBaseConfig(requireActivity())?.bitrateVideo!!)
                })
        }
    }

    private fun setupEncode() {
        tvEncodeDes?.text = getEncodeText(getBaseConfig(activity!!)?.encoder!!)
        settings_Encode?.setOnClickListener {
            // Lists every ENCODEERS value labelled by getEncodeText; any value other than 1 or 2
            // appears as "Default".
            RadioGroupDialog(requireActivity(),
                ENCODEERS.map { RadioItem(it, getEncodeText(it)) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.encoder!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.encoder = it as Int
                    tvEncodeDes?.text =
                        "" + getEncodeText(getBaseConfig(requireActivity())?.encoder!!)
                })
        }
    }

    private fun setupFrames() {
        // The frame rate is shown as the raw stored number, with no formatting.
        tv_frame_des?.text = "" + getBaseConfig(activity!!)?.framessecond!!
        settings_frame?.setOnClickListener {
            RadioGroupDialog(requireActivity(),
                FRAMESECONDS.map { RadioItem(it, it.toString()) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.framessecond!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.framessecond = it as Int
                    tv_frame_des?.text =
                        "" + getBaseConfig(requireActivity())?.framessecond
                })
        }
    }

    /**
     * Integer division by 1024 twice: 8388608 gives 8, while 5000000 gives 4 because the remainder
     * is dropped. The result fills the bitratevideo_value format string.
     */
    internal fun getBitrateVideoText(value: Int) =
        String.format(activity?.getString(R.string.bitratevideo_value)!!, value / 1024 / 1024)

    private fun setupChangeDateTimeFormat() {
        settings_change_date_time_format_holder?.setOnClickListener {
            // When the dialog's callback runs, the destTime label is reread from dateFormat in
            // config.
            ChangeDateTimeFormatDialog(requireActivity()) {
                destTime?.text = activity?.let { host -> getBaseConfig(host) }?.dateFormat
            }
        }
    }

    private fun setupHideNotification() {
        // Unlike the other rows, this one reads config through requireActivity() with !!, so a
        // detached fragment or a null config throws here.
        settings_hide_notification?.isChecked = getBaseConfig(requireActivity())!!.hideNotification
        settings_hide_notification_holder?.setOnClickListener {
            settings_hide_notification?.toggle()
            activity?.let { host -> getBaseConfig(host) }?.hideNotification = settings_hide_notification?.isChecked!!
        }
    }

    private fun setupSaveRecordingsFolder() {
        settings_save_recordings_label?.text = activity?.getString(R.string.save_recordings_in)
        // Same empty-string test as onEventDeleteFile: an empty folder shows the "not set" text
        // and anything else goes through getPathFromUri.
        settings_save_recordings?.text =
            if (getBaseConfig(requireActivity()).saveScreenRecordingsFolder == "") {
                AppLications.getInstance().getString(R.string.pref_save_location_summary_location_not_set)
            } else {
                getPathFromUri(
                    getBaseConfig(requireActivity()).saveScreenRecordingsFolder!!
                )
            }
        // The folder is chosen in the Permission activity. The label here updates later, either
        // through onEventDeleteFile when an EventChooseFile arrives or on the next reloadLayout.
        settings_save_recordings_holder?.setOnClickListener {
            requireActivity().startActivity(
                Intent(activity, Permission::class.java)
            )
        }
    }

    private fun setupBitrate() {
        // The label is filled through getBitrateText, which shows the stored audio bitrate divided
        // by 1000.
        settings_bitrate?.text = getBitrateText(getBaseConfig(activity!!)?.bitrate!!)
        settings_bitrate_holder?.setOnClickListener {

            RadioGroupDialog(requireActivity(),
                BITRATES.map { RadioItem(it, getBitrateText(it)) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.bitrate!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.bitrate = it as Int
                    settings_bitrate?.text =
                        getBitrateText(getBaseConfig(requireActivity())?.bitrate!!)
                })
        }
        // The date-format and prefix labels are filled here, so every reloadLayout, including the
        // one after the prefix dialog, refreshes them.
        destTime?.text = getBaseConfig(activity!!)?.dateFormat
        tv_pref_filename_prefix_title_des?.text = getBaseConfig(activity!!)?.prefixVideos
    }

    /**
     * Integer division by 1000: 128000 gives 128 and 96500 gives 96. The result fills the
     * bitrate_value format string.
     */
    internal fun getBitrateText(value: Int) =
        java.lang.String.format(activity?.getString(R.string.bitrate_value)!!, value / 1000)

    /**
     * Only 44100 reads "44.1 kHz"; every other value, including 48000 or an unexpected one, shows
     * "48 kHz".
     */
    internal fun getSampling(value: Int) = if (value == 44100) "44.1 kHz" else "48 kHz"
    private fun setupSimpling() {
        tvSamplingDes?.text = getSampling(getBaseConfig(activity!!)?.sampling!!)
        settings_sampling?.setOnClickListener {

            RadioGroupDialog(requireActivity(),
                SAMPLINGS.map { RadioItem(it, getSampling(it)) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.sampling!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.sampling = it as Int
                    tvSamplingDes?.text =
                        getSampling(getBaseConfig(requireActivity())?.sampling!!)
                })
        }
    }

    /** Audio */

    private fun setupAudio() {
        // As in setupShake, the toggle is overwritten by the next line, leaving the box equal to
        // the stored recordAudio flag.
        settingsRecordAudio?.toggle()
        settingsRecordAudio?.isChecked = getBaseConfig(activity!!)?.recordAudio!!
        // A tap goes through the permission check instead of toggling directly, so the box only
        // flips once RECORD_AUDIO is granted.
        rlOnoffAudio?.setOnClickListener {
            checkAudioPermission()
        }
    }

    private fun checkAudioPermission() {
        // Without the permission the system request is shown and neither the box nor config
        // changes, so the user has to tap again after granting.
        if ((ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED)
        ) {

            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_RECORD_AUDIO_PERMISSION
            )
        } else {
            // With the permission held, the box flips and its new state is saved as recordAudio.
            settingsRecordAudio?.toggle()
            activity?.let { host -> getBaseConfig(host) }?.recordAudio = settingsRecordAudio?.isChecked!!
        }
    }

    /** Audio chanel */
    internal fun getTextAudioChanel(value: Int) = if (value == 1) "Stereo" else "Mono"

    /**
     * The label maps 1 to "Stereo"; 0 and any other stored value read "Mono".
     */
    private fun setupAudioChanel() {
        audiochannelsdes?.text = getTextAudioChanel(getBaseConfig(activity!!)?.audiochannels!!)
        settings_audiochannels?.setOnClickListener {

            // Every AUDIOCHANELS value is offered with the same text mapping, and the picked Int
            // replaces audiochannels.
            RadioGroupDialog(requireActivity(),
                AUDIOCHANELS.map { RadioItem(it, getTextAudioChanel(it)) } as ArrayList<RadioItem>,
                getBaseConfig(requireActivity())?.audiochannels!!,
                callback = {
                    activity?.let { host -> getBaseConfig(host) }?.audiochannels = it as Int
                    audiochannelsdes?.text =
                        getTextAudioChanel(getBaseConfig(requireActivity())?.audiochannels!!)
                })
        }
    }

    /**
     * Countdown timer
     */

    private fun setupCountdownTimer() {
        // Again the toggle is overwritten, so the box shows the stored countDownTimer value.
        settings_countdown?.toggle()
        settings_countdown?.isChecked = getBaseConfig(activity!!)?.countDownTimer!!
        rlCountdown?.setOnClickListener {
            // A tap flips the box and saves the new state; with no attached activity the write is
            // skipped.
            settings_countdown?.toggle()
            activity?.let { host -> getBaseConfig(host) }?.countDownTimer = settings_countdown?.isChecked!!
        }
    }

    /**
     * The key is the stored resolution value. Unknown values fall back to "720P".
     */
    internal fun convertResolution(value: Int) = when (value) {
        // Exact matches only: 1440 reads "2K", but an unlisted value such as 1000 falls through to
        // the "720P" default.
        480 -> "480P"
        720 -> "720P"
        1080 -> "1080P"
        1440 -> "2K"
        2160 -> "4K"
        4320 -> "8K"
        else -> "720P"
    }

    /**
     * Only 1 and 2 have names; 0, negative numbers or any other value read "Default".
     */
    internal fun getEncodeText(value: Int) = when (value) {
        1 -> "H264"
        2 -> "HEVC"
        else -> "Default"
    }
}
