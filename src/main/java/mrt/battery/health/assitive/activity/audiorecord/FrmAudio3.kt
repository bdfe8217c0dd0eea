/*
 * Builds a recorder settings screen. onCreateView inflates the layout, fills each row with the
 * current value from getBaseConfig, and wires each row to a toggle or a picker dialog. A picker's
 * result is written back to that config and shown again in the row. The handleSAFDialog methods
 * decide whether a storage path needs a document-tree grant first. If it does, they keep the
 * caller's callback in a companion field and, from a write-permission dialog, launch
 * ACTION_OPEN_DOCUMENT_TREE with a request code. Otherwise the callback runs at once with true.
 */
package mrt.battery.health.assitive.activity.audiorecord

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.dialogs.ChangeDateTimeFormatDialog
import mrt.battery.health.dialogs.RadioGroupDialog
import mrt.battery.health.dialogs.WritePermissionDialog
import mrt.battery.health.extentions.createFirstParentTreeUriUsingRootTree
import mrt.battery.health.extentions.getBaseConfig
import mrt.battery.health.extentions.getFirstParentLevel
import mrt.battery.health.extentions.getFirstParentPath
import mrt.battery.health.extentions.hasProperStoredFirstParentUri
import mrt.battery.health.extentions.hasProperStoredTreeUri
import mrt.battery.health.extentions.isAccessibleWithSAFSdk30
import mrt.battery.health.extentions.isPathOnOTG
import mrt.battery.health.extentions.isPathOnSD
import mrt.battery.health.extentions.isSDCardSetAsDefaultStorage
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.BITRATES
import mrt.battery.health.models.EXTRA_SHOW_ADVANCED
import mrt.battery.health.models.OPEN_DOCUMENT_TREE_FOR_SDK_30
import mrt.battery.health.models.OPEN_DOCUMENT_TREE_OTG
import mrt.battery.health.models.OPEN_DOCUMENT_TREE_SD
import mrt.battery.health.models.RadioItem
import mrt.battery.health.models.isNougatPlus
import mrt.battery.health.models.isQPlus
import mrt.battery.health.models.isRPlus

/**
 * Every row view is looked up in onCreateView or its setup helpers and stays null until then, so
 * the !! uses in the click handlers depend on the view having been created first.
 */
class FrmAudio3 : Fragment() {
    var settings_save_recordings_holder: RelativeLayout? =
        null
    var pref_filename_prefix_title: RelativeLayout? =
        null
    var tv_pref_filename_prefix_title_des: TextView? = null
    var settings_change_date_time_format_holder: RelativeLayout? =
        null
    var destTime: TextView? = null
    var settings_hide_notification_holder: RelativeLayout? =
        null
    var settings_hide_notification: CheckBox? = null
    var settings_extension_holder: RelativeLayout? =
        null
    var settings_extension: TextView? = null
    var settings_bitrate_holder: RelativeLayout? =
        null
    var settings_bitrate: TextView? = null
    var settings_record_after_launch_holder: RelativeLayout? =
        null
    var settings_record_after_launch: CheckBox? = null
    var settings_audio_source_holder: RelativeLayout? =
        null
    var settings_audio_source: TextView? = null

    /**
     * Being in the companion, a stored callback is shared by all instances and outlives this
     * fragment. Only funAfterSAFPermission and funAfterSdk30Action are assigned in this class, by
     * handleSAFDialog and handleSAFDialogSdk30.
     */
    companion object {
        var funAfterManageMediaPermission: (() -> Unit)? = null

        var funRecoverableSecurity: ((Boolean) -> Unit)? = null
        var funAfterSdk30Action: ((success: Boolean) -> Unit)? = null
        var funAfterUpdate30File: ((success: Boolean) -> Unit)? = null

        var funAfterSAFPermission: ((success: Boolean) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pref receives the host activity at creation, before onCreateView reads any setting.
        Pref.init(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.frm3_audio, container, false)
        destTime = view.findViewById(R.id.destTime)
        tv_pref_filename_prefix_title_des = view.findViewById(R.id.tv_pref_filename_prefix_title_des)


        // Each !! after getBaseConfig throws if the fragment is not attached to an activity.
        destTime!!.text = activity?.getBaseConfig()!!.dateFormat
        tv_pref_filename_prefix_title_des!!.text =
            activity?.getBaseConfig()!!.prefixAudios
        settings_save_recordings_holder = view.findViewById(R.id.settings_save_recordings_holder)
        // This row opens no chooser; a tap only shows a string resource as a toast.
        settings_save_recordings_holder?.setOnClickListener {
            toast(requireActivity(), getString(R.string.phienbancaocap))
        }

        pref_filename_prefix_title = view.findViewById(R.id.pref_filename_prefix_title)

        pref_filename_prefix_title?.setOnClickListener {
            showDialog()
        }

        // setupBitrate also rewrites destTime and the prefix text, so both must already be looked
        // up above, or its !! would throw.
        setupChangeDateTimeFormat(view)
        setupHideNotification(view)
        setupExtension(view)
        setupBitrate(view)
        setupAudioSource(view)
        setupRecordAfterLaunch(view)
        return view
    }

    /**
     * Because setCancelable(false) turns off back presses and outside taps, only OK or Cancel can
     * close this prefix editor.
     */
    private fun showDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rename_rec)
        val text = dialog.findViewById<View>(R.id.rename_item_prefix) as TextInputEditText
        // The field starts with the current prefix. Pressing OK without typing therefore keeps it.
        text.hint = activity?.getBaseConfig()!!.prefixAudios
        text.setText(activity?.getBaseConfig()!!.prefixAudios)
        val tvOk = dialog.findViewById<View>(R.id.tvOk) as TextView
        val tvCancel = dialog.findViewById<View>(R.id.tvCancel) as TextView

        tvOk.setOnClickListener { v: View? ->
            activity?.getBaseConfig()!!.prefixAudios = text.text.toString().uppercase().replace(" ", "");
            // The label is read back from the config rather than from the field, so the row shows
            // exactly what was stored.
            tv_pref_filename_prefix_title_des!!.text = activity?.getBaseConfig()!!.prefixAudios
            dialog.dismiss()
        }
        tvCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
        }

        dialog.show()
    }


    private fun setupChangeDateTimeFormat(view: View) {
        settings_change_date_time_format_holder = view.findViewById(R.id.settings_change_date_time_format_holder)
        settings_change_date_time_format_holder!!.setOnClickListener {
            // The lambda only copies dateFormat from the config into destTime whenever the dialog
            // invokes it.
            ChangeDateTimeFormatDialog(requireActivity()) {
                destTime!!.text = activity?.getBaseConfig()!!.dateFormat
            }
        }
    }

    private fun setupHideNotification(view: View) {
        settings_hide_notification_holder = view.findViewById(R.id.settings_hide_notification_holder)
        settings_hide_notification = view.findViewById(R.id.settings_hide_notification)
        // The checkbox starts from the stored flag, and each row tap keeps the view and the
        // setting matched.
        settings_hide_notification!!.isChecked = activity?.getBaseConfig()!!.hideNotification
        settings_hide_notification_holder!!.setOnClickListener {
            // The toggle must come first, so that isChecked already holds the new value when it is
            // saved.
            settings_hide_notification!!.toggle()
            activity?.getBaseConfig()?.apply {
                hideNotification = settings_hide_notification!!.isChecked
            }
        }
    }

    private fun setupBitrate(view: View) {
        settings_bitrate_holder = view.findViewById(R.id.settings_bitrate_holder)
        settings_bitrate = view.findViewById(R.id.settings_bitrate)
        settings_bitrate!!.text = getBitrateText(activity?.getBaseConfig()!!.bitrate)
        settings_bitrate_holder!!.setOnClickListener {
            val items = ArrayList<RadioItem>()
            // The options are rebuilt from BITRATES on every tap. Each RadioItem pairs the raw
            // bitrate with its label.
            for (bitrate in BITRATES) {
                val bitrateText = getBitrateText(bitrate)
                items.add(RadioItem(bitrate, bitrateText))
            }

            // The stored bitrate is passed in as the preselected value. The chosen id comes back
            // untyped and is cast to Int, then the label is rebuilt from the saved config value.
            RadioGroupDialog(requireActivity(), items, activity?.getBaseConfig()?.bitrate!!) {
                activity?.getBaseConfig()?.bitrate = it as Int

                settings_bitrate!!.text = getBitrateText(activity?.getBaseConfig()?.bitrate!!)
            }
        }
        // These lines repeat the date-format and prefix refresh from onCreateView. They run once
        // during setup, not on click.
        destTime!!.text = activity?.getBaseConfig()!!.dateFormat
        tv_pref_filename_prefix_title_des!!.text =
            activity?.getBaseConfig()!!.prefixAudios
    }

    private fun getBitrateText(value: Int): String {
        // Integer division runs before formatting, so 128000 gives 128 and 96500 gives 96.
        return String.format(activity?.getString(R.string.bitrate_value)!!, value / 1000)
    }

    private fun setupRecordAfterLaunch(view: View) {
        settings_record_after_launch_holder = view.findViewById(R.id.settings_record_after_launch_holder)
        settings_record_after_launch = view.findViewById(R.id.settings_record_after_launch)
        // Same toggle-then-save pattern as the hide-notification row, applied to
        // recordAfterLaunch.
        settings_record_after_launch!!.isChecked = activity?.getBaseConfig()!!.recordAfterLaunch
        settings_record_after_launch_holder!!.setOnClickListener {
            settings_record_after_launch!!.toggle()
            activity?.getBaseConfig()?.apply {
                recordAfterLaunch = settings_record_after_launch!!.isChecked
            }
        }
    }

    private fun setupAudioSource(view: View) {
        settings_audio_source_holder = view.findViewById(R.id.settings_audio_source_holder)
        settings_audio_source = view.findViewById(R.id.settings_audio_source)
        // The label comes from the config's getAudioSourceText for the stored audioSource id.
        settings_audio_source!!.text = activity?.getBaseConfig()?.getAudioSourceText(activity?.getBaseConfig()!!.audioSource)


        settings_audio_source_holder!!.setOnClickListener {
            val items = ArrayList<RadioItem>()
            // The choices come from getAudioSources, so how many appear depends on the OS version.
            for (source in getAudioSources()) {
                val audioSourceText = activity?.getBaseConfig()!!.getAudioSourceText(source)
                items.add(RadioItem(source, audioSourceText))
            }

            RadioGroupDialog(requireActivity(), items, activity?.getBaseConfig()!!.audioSource) {
                activity?.getBaseConfig()?.audioSource = it as Int

                settings_audio_source!!.text = activity?.getBaseConfig()?.getAudioSourceText(activity?.getBaseConfig()!!.audioSource)
            }
        }

    }

    private fun getAudioSources(): ArrayList<Int> {
        // Five sources are always listed. UNPROCESSED is appended when isNougatPlus and
        // VOICE_PERFORMANCE when isQPlus, so the list ends with up to seven entries in that order.
        val sources = arrayListOf(MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.DEFAULT, MediaRecorder.AudioSource.MIC, MediaRecorder.AudioSource.VOICE_RECOGNITION, MediaRecorder.AudioSource.VOICE_COMMUNICATION)

        if (isNougatPlus()) {
            sources.add(MediaRecorder.AudioSource.UNPROCESSED)
        }

        if (isQPlus()) {
            sources.add(MediaRecorder.AudioSource.VOICE_PERFORMANCE)
        }

        return sources
    }

    private fun setupExtension(view: View) {
        settings_extension = view.findViewById(R.id.settings_extension)
        settings_extension_holder = view.findViewById(R.id.settings_extension_holder)
        settings_extension!!.text = activity?.getBaseConfig()?.extensionText
        settings_extension_holder!!.setOnClickListener {
            // Ids 0 and 1 stand for the m4a and mp3 labels, and id 2 (ogg) is offered only when
            // isQPlus. The chosen id is stored in extension, and the row text is refreshed from
            // extensionText.
            val items = arrayListOf(
                RadioItem(0, requireActivity().getString(R.string.m4a)),
                RadioItem(1, requireActivity().getString(R.string.mp3))

            )
            if (isQPlus()) {
                items.add(RadioItem(2, requireActivity().getString(R.string.ogg)))
            }
            RadioGroupDialog(requireActivity(), items, activity?.getBaseConfig()?.extension!!) {
                activity?.getBaseConfig()?.extension = it as Int
                settings_extension!!.text = activity?.getBaseConfig()?.extensionText
            }
        }
    }

    /**
     * Returns true only when a permission dialog was scheduled and the callback was kept for
     * later. Otherwise the callback runs at once with true and false is returned. When the package
     * name lacks the fixed prefix, no storage check is made.
     */
    fun handleSAFDialog(path: String, callback: (success: Boolean) -> Unit): Boolean {
        return if (!requireActivity().packageName.startsWith("mrt.battery.health")) {
            callback(true)
            false
        } else if (isShowingSAFDialog(path) || isShowingOTGDialog(path)) {
            funAfterSAFPermission = callback
            true
        } else {
            callback(true)
            false
        }
    }

    /**
     * Holds the path whose tree grant was last requested. It is set only after
     * startActivityForResult returns without throwing, so a failed launch leaves the earlier path
     * in place.
     */
    var checkedDocumentPath = ""
    /**
     * Same contract as handleSAFDialog, but it uses the SDK 30 check and keeps the callback in
     * funAfterSdk30Action.
     */
    fun handleSAFDialogSdk30(path: String, callback: (success: Boolean) -> Unit): Boolean {
        return if (!requireActivity().packageName.startsWith("mrt.battery.health")) {
            callback(true)
            false
        } else if (isShowingSAFDialogSdk30(path)) {
            funAfterSdk30Action = callback
            true
        } else {
            callback(true)
            false
        }
    }

    fun isShowingSAFDialogSdk30(path: String): Boolean {
        // A dialog is needed only when the path is reachable through SAF on SDK 30 and no matching
        // first-parent URI is stored. True is returned at once while the dialog is posted to the
        // UI thread, so true means a dialog was scheduled, not that access was granted.
        return if (isAccessibleWithSAFSdk30(requireActivity(), path) && !hasProperStoredFirstParentUri(requireActivity(), path)) {
            requireActivity().runOnUiThread {
                // The posted block shows nothing if the activity is finishing or destroyed by the
                // time it runs.
                if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    val firstParentLevel = requireActivity().getFirstParentLevel(path)
                    val firstParentPath = path.getFirstParentPath(requireActivity(), firstParentLevel)
                    WritePermissionDialog(requireActivity(), WritePermissionDialog.Mode.OpenDocumentTreeSDK30(firstParentPath)) {
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                            val currentDocumentPath = path
                            // The picker opens at the tree URI of the path's first parent, built
                            // from the root tree, with EXTRA_SHOW_ADVANCED set to true.
                            val rootDocumentUri = createFirstParentTreeUriUsingRootTree(requireActivity(), currentDocumentPath)
                            putExtra(EXTRA_SHOW_ADVANCED, true)
                            putExtra(DocumentsContract.EXTRA_INITIAL_URI, rootDocumentUri)
                            try {
                                startActivityForResult(this, OPEN_DOCUMENT_TREE_FOR_SDK_30)
                                checkedDocumentPath = currentDocumentPath
                            } catch (e: Exception) {
                                // retry with an explicit MIME type
                                type = "*/*"
                                try {
                                    startActivityForResult(this, OPEN_DOCUMENT_TREE_FOR_SDK_30)
                                    checkedDocumentPath = currentDocumentPath
                                } catch (e: ActivityNotFoundException) {
                                    // On the retry, ActivityNotFoundException means no picker
                                    // could handle the intent, and any other failure gets a
                                    // generic message. Neither case invokes the stored callback
                                    // here.
                                    toast(requireActivity(), AppLications.instance.getString(R.string.system_service_disabled), Toast.LENGTH_LONG)
                                } catch (e: Exception) {
                                    toast(requireActivity(), AppLications.instance.getString(R.string.unknown_error_occurred))
                                }
                            }
                        }
                    }
                }
            }
            true
        } else {
            false
        }
    }

    fun isShowingSAFDialog(path: String): Boolean {
        // On R and later this SD check never asks; SDK 30 paths go through isShowingSAFDialogSdk30
        // instead.
        return if (isRPlus()) {
            false
        } else {
            // Asks only for a path on the SD card when the SD card is not the default storage, and
            // either no sdTreeUri is stored or hasProperStoredTreeUri(false) fails.
            if (isPathOnSD(requireActivity(), path) && !requireActivity().isSDCardSetAsDefaultStorage() && (requireActivity().getBaseConfig().sdTreeUri.isEmpty() || !requireActivity().hasProperStoredTreeUri(false))) {
                requireActivity().runOnUiThread {
                    if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                        WritePermissionDialog(requireActivity(), WritePermissionDialog.Mode.SdCard) {
                            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                                val currentDocumentPath = path
                                // Unlike the SDK 30 flow, no EXTRA_INITIAL_URI is set, so the
                                // picker opens wherever it starts by default.
                                putExtra(EXTRA_SHOW_ADVANCED, true)

                                try {
                                    startActivityForResult(this, OPEN_DOCUMENT_TREE_SD)
                                    checkedDocumentPath = currentDocumentPath
                                } catch (e: Exception) {
                                    type = "*/*"
                                    try {
                                        startActivityForResult(this, OPEN_DOCUMENT_TREE_SD)
                                        checkedDocumentPath = currentDocumentPath
                                    } catch (e: ActivityNotFoundException) {
                                        toast(requireActivity(), AppLications.instance.getString(R.string.system_service_disabled), Toast.LENGTH_LONG)
                                    } catch (e: Exception) {
                                        toast(requireActivity(), AppLications.instance.getString(R.string.unknown_error_occurred))
                                    }
                                }
                            }
                        }
                    }
                }
                true
            } else {
                false
            }
        }
    }

    fun isShowingOTGDialog(path: String): Boolean {
        return if (isRPlus()) {
            false
        } else {
            // OTG asks when the path is on an OTG device and either OTGTreeUri is empty or
            // hasProperStoredTreeUri(true) fails.
            if (isPathOnOTG(requireActivity(), path) && (requireActivity().getBaseConfig()
                    .OTGTreeUri.isEmpty() || !requireActivity().hasProperStoredTreeUri(true))
            ) {
                showOTGPermissionDialog(path)
                true
            } else {
                false
            }
        }
    }

    /**
     * Uses the same launch-and-retry pattern as the SD flow, but with the OTG request code and
     * without EXTRA_SHOW_ADVANCED.
     */
    fun showOTGPermissionDialog(path: String) {
        requireActivity().runOnUiThread {
            if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                WritePermissionDialog(requireActivity(), WritePermissionDialog.Mode.Otg) {
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                        val currentDocumentPath = path
                        try {
                            startActivityForResult(this, OPEN_DOCUMENT_TREE_OTG)
                            checkedDocumentPath = currentDocumentPath
                        } catch (e: Exception) {
                            type = "*/*"
                            try {
                                startActivityForResult(this, OPEN_DOCUMENT_TREE_OTG)
                                checkedDocumentPath = currentDocumentPath
                            } catch (e: ActivityNotFoundException) {
                                toast(requireActivity(), AppLications.instance.getString(R.string.system_service_disabled), Toast.LENGTH_LONG)
                            } catch (e: Exception) {
                                toast(requireActivity(), AppLications.instance.getString(R.string.unknown_error_occurred))
                            }
                        }
                    }
                }
            }
        }
    }
}
