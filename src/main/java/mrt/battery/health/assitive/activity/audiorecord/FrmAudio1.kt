/*
 * Runs a recording screen that starts, pauses and stops audio capture by sending intents to
 * RecorderAudioService, and redraws itself from events posted on the default EventBus.
 * onCreateView binds the views, registers with the bus and sends the service a GET_RECORDER_INFO
 * intent; onDestroyView unregisters. Duration, status and amplitude events update the timer, the
 * toggle icon and the decibel readouts, and amplitude is converted to decibels and handed to
 * World. The status field is shared by the toggle logic, the icon choice and the amplitude
 * handler. A tap only toggles recording once the microphone permission is held and, when
 * isTiramisuPlus() is true, the notification permission too.
 */
package mrt.battery.health.assitive.activity.audiorecord

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.visualizer.amplitude.AudioRecordView

import java.text.DecimalFormat

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.assitive.event.EventRecorder
import mrt.battery.health.assitive.recoder.RecorderAudioService
import mrt.battery.health.extentions.applyColorFilter
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.getColoredDrawableWithColor
import mrt.battery.health.extentions.getFormattedDuration
import mrt.battery.health.extentions.getPermissionString
import mrt.battery.health.extentions.hasPermission
import mrt.battery.health.extentions.setTextColorz
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.World
import mrt.battery.health.models.isTiramisuPlus
import mrt.battery.health.views.MyAppCompatCheckbox

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FrmAudio1 : Fragment() {
    var imgSave: ImageView? = null
    var imgCancel: ImageView? = null
    var recorder_visualizer: AudioRecordView? = null
    var recording_duration: TextView? = null
    var toggle_recording_button: ImageView? = null
    var bus: EventBus? = null
    var maxVal: TextView? = null
    var minVal: TextView? = null
    var curVal: TextView? = null
    var isAskingPermissions: Boolean = false
    /**
     * Callback stored by handlePermission while a permission request is pending; it is reset to
     * null at the start of every handlePermission call.
     */
    var actionOnPermission: ((granted: Boolean) -> Unit)? = null
    // 0 = recording, 1 = stopped, 2 = paused
    private var status = 1
    /**
     * Always prints one decimal place, so 45.678 becomes "45.7" and 0.5 becomes ".5" because the
     * integer digits are optional.
     */
    val df1 = DecimalFormat("####.0")
    private val REQUEST_RECORD_AUDIO_PERMISSION = 2010
    var min = 40
    var max = 100
    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        Pref.init(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.frm1_audio, container, false)
        recorder_visualizer = rootView.findViewById<AudioRecordView>(R.id.recorder_visualizer)
        imgSave = rootView.findViewById<ImageView>(R.id.imgSave)
        imgCancel = rootView.findViewById<ImageView>(R.id.imgCancel)
        maxVal = rootView.findViewById<TextView>(R.id.maxVal)
        recording_duration = rootView.findViewById<TextView>(R.id.recording_duration)
        minVal = rootView.findViewById<TextView>(R.id.minVal)
        curVal = rootView.findViewById<TextView>(R.id.curVal)
        toggle_recording_button = rootView.findViewById<ImageView>(R.id.toggle_recording_button)
        recorder_visualizer!!.recreate()
        bus = EventBus.getDefault()
        // This registration is paired with the unregister in onDestroyView. EventBus throws if the
        // same subscriber is registered twice, so the pair must stay balanced across view
        // recreation.
        bus!!.register(this)
        refreshView()
        // Shows a zero timer before the service posts any duration event.
        updateRecordingDuration(0)

        toggle_recording_button!!.setOnClickListener(View.OnClickListener {
            // The tap goes through the permission checks first, and only they can reach
            // toggleRecording.
            checkAudioPermission()
        })
        imgSave?.setOnClickListener(View.OnClickListener { stopRecording() })
        val startRecording = Intent(context, RecorderAudioService::class.java)
        startRecording.action = "mrt.battery.health.action.GET_RECORDER_INFO"
        // Any exception from startService is swallowed, so the view is still returned if the
        // service cannot be started here.
        try {
            requireActivity().startService(startRecording)
        } catch (ignored: Exception) {
        }

        imgCancel?.setOnClickListener(View.OnClickListener { dialogAlertDelete() })
        return rootView
    }

    /**
     * Reuses the dialog_remind_password layout as a delete confirmation: its checkbox is hidden
     * and its text is replaced with the delete message.
     */
    private fun dialogAlertDelete() {
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.dialog_remind_password, LinearLayout(
                activity
            ))
        val builder = AlertDialog.Builder(activity)
        builder.setView(inflate)
        val cb_remind = inflate.findViewById<MyAppCompatCheckbox>(R.id.cb_remind)
        val btnOK = inflate.findViewById<View>(R.id.btnOK)
        val btnCancel = inflate.findViewById<View>(R.id.btnCancel)
        val tvPercent = inflate.findViewById<AppCompatTextView>(R.id.tvPercent)
        tvPercent.text = getString(R.string.txt_delete_recorder)
        cb_remind.beGone()
        val dialog = builder.show()
        val window = dialog.window

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (btnOK as AppCompatTextView?)?.setOnClickListener {
            // Delete sets SETTING_DELETE_RECORDING to true before stopping the service, while
            // stopRecording sets it to false. This flag is the only difference between the two
            // ways of stopping.
            Pref.putBoolean("SETTING_DELETE_RECORDING",
                true)
            val stopRecording = Intent(dialog.context, RecorderAudioService::class.java)
            requireActivity().stopService(stopRecording)
            dialog?.dismiss()
        }
        (btnCancel as AppCompatTextView?)?.setOnClickListener { dialog?.dismiss() }
    }

    private fun checkAudioPermission() {
        if (!(ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
        ) {
            // When the microphone permission is missing, this tap only requests it; recording is
            // not toggled until a later tap finds the permission granted.
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_RECORD_AUDIO_PERMISSION)
        } else {
            // The notification check runs only once the microphone permission is held. A refusal
            // shows a toast and leaves status unchanged.
            handleNotificationPermission { granted ->
                if (granted) {
                    toggleRecording()
                } else {
                    requireActivity().toast(AppLications.getInstance().getString(R.string.no_post_notifications_permissions))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The tint is reapplied on every resume: the toggle background, the timer text and the
        // visualizer chunks all use piechart_blue.
        val color = requireActivity().resources.getColor(R.color.piechart_blue)
        toggle_recording_button?.let {
            it.setImageDrawable(getToggleButtonIcon());it.background.applyColorFilter(
                color)
        }

        recording_duration!!.setTextColorz(R.color.piechart_blue)
        recorder_visualizer!!.setChunkColor(color)
    }

    private fun updateRecordingDuration(seconds: Int) {
        // Below 3600 seconds, "00:" is put in front of the formatted value.
        if (seconds >= 3600) {
            recording_duration!!.text = seconds.toLong().getFormattedDuration()
        } else recording_duration!!.text = "00:" + seconds.toLong().getFormattedDuration()
    }

    private fun getToggleButtonIcon(): Drawable {
        val drawableId: Int
        // Only status 0 (recording) shows the pause icon; stopped (1) and paused (2) both show the
        // audio icon, tinted white.
        drawableId = if (status == 0) {
            R.drawable.ic_pause_vector
        } else {
            R.drawable.ic_asstive_audio
        }

        val icon = resources.getColoredDrawableWithColor(drawableId, requireActivity().resources.getColor(R.color.white))
        return icon
    }

    private fun toggleRecording() {
        // This flips between recording and not recording. For example, status 0 or 2 becomes 1,
        // and 1 becomes 0. Status 2 is never set here; it can only arrive through gotStatusEvent.
        status = if (status == 0 || status == 2) {
            1
        } else {
            0
        }

        toggle_recording_button!!.setImageDrawable(getToggleButtonIcon())

        // Entering state 0 starts the service with no action. Leaving it sends TOGGLE_PAUSE
        // instead of stopping the service.
        if (status == 0) {
            startRecording()
        } else {
            val pause = Intent(context, RecorderAudioService::class.java)
            pause.action = "mrt.battery.health.action.TOGGLE_PAUSE"
            requireActivity().startService(pause)
        }
    }

    private fun startRecording() {
        val startRecording = Intent(context, RecorderAudioService::class.java)
        requireActivity().startService(startRecording)
        // The visualizer is reset, so the waveform of a new recording starts fresh.
        recorder_visualizer!!.recreate()
    }

    private fun stopRecording() {
        Pref.putBoolean("SETTING_DELETE_RECORDING",
            false)
        val stopRecording = Intent(context, RecorderAudioService::class.java)
        requireActivity().stopService(stopRecording)
        // The local status is reset to stopped at once, without waiting for a status event from
        // the service.
        status = 1
        toggle_recording_button!!.setImageDrawable(getToggleButtonIcon())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registration made in onCreateView, so events stop reaching views that no
        // longer exist.
        bus!!.unregister(this)
    }

    private fun cancelRecording() {
        requireActivity().stopService(Intent(requireActivity(), RecorderAudioService::class.java))
    }

    private fun refreshView() {
        toggle_recording_button!!.setImageDrawable(getToggleButtonIcon())
    }


    /**
     * Events are delivered on the main thread, so these handlers can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun gotDurationEvent(event: EventRecorder.RecordingDuration) {
        updateRecordingDuration(event.duration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun gotStatusEvent(event: EventRecorder.RecordingStatus) {
        // The service's status overrides any local value set by toggleRecording or stopRecording,
        // and the icon is redrawn to match.
        status = event.status
        refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun gotAmplitudeEvent(event: EventRecorder.RecordingAmplitude) {
        val amplitude = event.amplitude
        // Amplitude events are ignored unless the status is recording, so the waveform and
        // readouts freeze while stopped or paused.
        if (status == 0) {
            recorder_visualizer!!.update(event.amplitude)

            // Only amplitudes strictly between 0 and 1000000 are converted. Zero would give log10
            // of 0, which is negative infinity.
            if (amplitude > 0 && amplitude < 1000000) {
                // Decibels are 20·log10(amplitude). For example, 1000 gives 60 dB, 100 gives 40 dB
                // and 1 gives 0 dB.
                val f: Float = 20.0f * Math.log10((amplitude.toDouble())).toFloat()
                if (!f.isInfinite()) {
                    World.setDbCount(f)
                    // Min, max and current values are read back from World after setDbCount, so
                    // the readouts show whatever World keeps.
                    minVal?.text = "${df1.format(World.minDB)}dB"
                    maxVal?.text = "${df1.format(World.maxDB)}dB"
                    curVal?.text = "${df1.format(World.dbCount)}dB"
                }
            }
        }
    }

    private fun handleNotificationPermission(callback: (granted: Boolean) -> Unit) {
        // On older releases there is no runtime notification permission, so the callback gets true
        // at once.
        if (isTiramisuPlus()) {
            // 17: id of the post notifications permission
            handlePermission(17) {
                callback(it)
            }
        } else {
            callback(true)
        }
    }

    private fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        // Clearing first means a stale callback from an earlier request can't be left in place
        // when the permission is already held.
        actionOnPermission = null
        if (requireActivity().hasPermission(permissionId)) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            // This uses request code GENERIC_PERM_HANDLER (100), which is separate from the 2010
            // used for the microphone request.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(requireActivity().getPermissionString(permissionId)), GENERIC_PERM_HANDLER)
        }
    }
    /**
     * This is a property initialized at construction, so it already holds 100 when
     * handlePermission runs, even though it is declared below it.
     */
    private val GENERIC_PERM_HANDLER = 100
}
