/*
 * Exposes app settings as typed properties over one SharedPreferences object taken from the
 * context. Each getter reads its key on every access and supplies a default, and each setter
 * writes through edit().apply(), so the class keeps no values of its own. Some defaults are
 * computed when read: storage paths come from context helpers, the date format from the locale
 * pattern, and the 24-hour flag from the system setting. extensionText, extension_2, audioEncoder
 * and outputFormat all branch on the stored extension code, so they change together whenever it is
 * set.
 */
package mrt.battery.health.helper

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaRecorder
import java.text.SimpleDateFormat
import mrt.battery.health.R
import mrt.battery.health.extentions.getDefaultRecordingsFolder
import mrt.battery.health.extentions.getInternalStoragePaths
import mrt.battery.health.extentions.getSDCardPath
import mrt.battery.health.extentions.getSharedPrefs
import mrt.battery.health.models.DEFAULT_BITRATE
import mrt.battery.health.models.DEFAULT_BITRATE_VIDEO
import mrt.battery.health.models.DEFAULT_FRAMESECOND
import mrt.battery.health.models.DEFAULT_RESOLUTION
import mrt.battery.health.models.DEFAULT_SAMPLING
import mrt.battery.health.models.EXTENSION_M4A
import mrt.battery.health.models.EXTENSION_OGG

/**
 * The class is open and prefs is protected, so subclasses can add their own keys on the same
 * store.
 */
open class BaseConfig(val context: Context) {
    protected val prefs: SharedPreferences = context.getSharedPrefs()

    companion object {
        // Each call builds a new instance; every property read or write still goes straight to
        // prefs.
        fun newInstance(context: Context) = BaseConfig(context)
    }

    /**
     * The key strings are the storage contract: renaming one makes saved values unreachable, and
     * the getter falls back to its default. The !! relies on getString returning the non-null
     * default when the key is absent.
     */
    var appId: String
        get() = prefs.getString("app_id", "")!!
        set(appId) = prefs.edit().putString("app_id", appId).apply()

    /**
     * The default argument is evaluated before getString runs, so getDefaultSDCardPath is called
     * on every read. When the key is present it returns a placeholder that getString then
     * discards, which skips the card path lookup.
     */
    var sdCardPath: String
        get() = prefs.getString("sd_card_path_2", getDefaultSDCardPath())!!
        set(sdCardPath) = prefs.edit().putString("sd_card_path_2", sdCardPath).apply()

    /**
     * Falls back to getDefaultRecordingsFolder on each read until a folder is saved.
     */
    var saveAudioRecordingsFolder: String
        get() = prefs.getString("save_recordings", context.getDefaultRecordingsFolder())!!
        set(saveRecordingsFolder) = prefs.edit().putString("save_recordings", saveRecordingsFolder).apply()

    var sdTreeUri: String
        get() = prefs.getString("tree_uri_2", "")!!
        set(uri) = prefs.edit().putString("tree_uri_2", uri).apply()

    var OTGPath: String
        get() = prefs.getString("otg_real_path_2", "")!!
        set(OTGPath) = prefs.edit().putString("otg_real_path_2", OTGPath).apply()

    var internalStoragePath: String
        get() = prefs.getString("internal_storage_path", getDefaultInternalPath())!!
        set(internalStoragePath) = prefs.edit().putString("internal_storage_path", internalStoragePath).apply()

    /**
     * Works like getDefaultSDCardPath: getInternalStoragePaths runs only when no internal path is
     * stored.
     */
    private fun getDefaultInternalPath(): String {
        return if (prefs.contains("internal_storage_path")) {
            ""
        } else {
            context.getInternalStoragePaths()
        }
    }

    private fun getDefaultSDCardPath(): String {
        return if (prefs.contains("sd_card_path_2")) {
            ""
        } else {
            context.getSDCardPath()
        }
    }

    var OTGTreeUri: String
        get() = prefs.getString("otg_tree_uri_2", "")!!
        set(OTGTreeUri) = prefs.edit().putString("otg_tree_uri_2", OTGTreeUri).apply()

    var OTGPartition: String
        get() = prefs.getString("otg_partition_2", "")!!
        set(OTGPartition) = prefs.edit().putString("otg_partition_2", OTGPartition).apply()
    /**
     * The data and obb tree URIs for primary, OTG and SD storage each have their own key, so
     * saving one leaves the others unchanged.
     */
    var primaryAndroidDataTreeUri: String
        get() = prefs.getString("primary_android_data_tree_uri_2", "")!!
        set(uri) = prefs.edit().putString("primary_android_data_tree_uri_2", uri).apply()

    var primaryAndroidObbTreeUri: String
        get() = prefs.getString("primary_android_obb_tree_uri_2", "")!!
        set(uri) = prefs.edit().putString("primary_android_obb_tree_uri_2", uri).apply()

    /**
     * This key contains a double underscore, and it must stay exactly so to reach saved values.
     */
    var otgAndroidDataTreeUri: String
        get() = prefs.getString("otg_android_data_tree__uri_2", "")!!
        set(uri) = prefs.edit().putString("otg_android_data_tree__uri_2", uri).apply()

    var otgAndroidObbTreeUri: String
        get() = prefs.getString("otg_android_obb_tree_uri_2", "")!!
        set(uri) = prefs.edit().putString("otg_android_obb_tree_uri_2", uri).apply()

    var sdAndroidDataTreeUri: String
        get() = prefs.getString("sd_android_data_tree_uri_2", "")!!
        set(uri) = prefs.edit().putString("sd_android_data_tree_uri_2", uri).apply()

    var sdAndroidObbTreeUri: String
        get() = prefs.getString("sd_android_obb_tree_uri_2", "")!!
        set(uri) = prefs.edit().putString("sd_android_obb_tree_uri_2", uri).apply()

    var dateFormat: String
        get() = prefs.getString("date_format", getDefaultDateFormat())!!
        set(dateFormat) = prefs.edit().putString("date_format", dateFormat).apply()

    // Maps the system's localized date pattern to one of the supported formats
    private fun getDefaultDateFormat(): String {
        // For example, a locale pattern of y-MM-dd lowercases to y-mm-dd and maps to yyyy-MM-dd,
        // and d MMMM y loses its spaces to dmmmmy and maps to d MMMM yyyy. Any pattern that is not
        // listed falls back to dd.MM.yyyy. The cast assumes getDateFormat returns a
        // SimpleDateFormat.
        var pattern = android.text.format.DateFormat.getDateFormat(context) as SimpleDateFormat
        val baseFormat = pattern.toLocalizedPattern()!!
        // Lowercasing and removing spaces let patterns that differ only in case or spacing reach
        // the same branch. Because both M and m become m, the match depends on separators and
        // letter counts.
        return when (baseFormat.lowercase().replace(" ", "")) {
            "d.M.y" -> "dd.MM.yyyy"
            "dd/mm/y" -> "dd/MM/yyyy"
            "mm/dd/y" -> "MM/dd/yyyy"
            "dd-mm-y" -> "dd-MM-yyyy"
            "mm-dd-y" -> "MM-dd-yyyy"
            "y-mm-dd" -> "yyyy-MM-dd"
            "dmmmmy" -> "d MMMM yyyy"
            "mmmmdy" -> "MMMM d yyyy"
            else -> "dd.MM.yyyy"
        }
    }

    /**
     * Each file-name prefix keeps its fixed literal default until a value is saved.
     */
    var prefixAudios: String
        get() = prefs.getString("prefix_audio", "AR")!!
        set(value) = prefs.edit().putString("prefix_audio", value).apply()

    var prefixImages: String
        get() = prefs.getString("prefix_image", "CAP")!!
        set(value) = prefs.edit().putString("prefix_image", value).apply()

    var prefixVideos: String
        get() = prefs.getString("prefix_video", "REC")!!
        set(value) = prefs.edit().putString("prefix_video", value).apply()


    /**
     * Unlike saveAudioRecordingsFolder, this folder has no computed default.
     */
    var saveScreenRecordingsFolder: String
        get() = prefs.getString("location_sc_recording", "")!!
        set(value) = prefs.edit().putString("location_sc_recording", value).apply()



    /**
     * Until a value is saved, the default re-reads the system 24-hour setting on every access and
     * so follows system changes. After the first save it no longer does.
     */
    var use24HourFormat: Boolean
        get() = prefs.getBoolean("use_24_hour_format", android.text.format.DateFormat.is24HourFormat(context))
        set(use24HourFormat) = prefs.edit().putBoolean("use_24_hour_format", use24HourFormat).apply()



    /**
     * The CAMCORDER default is also the else branch of getAudioSourceText, so the default source
     * and any unlisted source show the same label.
     */
    var audioSource: Int
        get() = prefs.getInt("audio_source", MediaRecorder.AudioSource.CAMCORDER)
        set(audioSource) = prefs.edit().putInt("audio_source", audioSource).apply()

    /**
     * Codes other than EXTENSION_M4A and EXTENSION_OGG all fall into the mp3, AAC and MPEG_4
     * branches of the derived properties below.
     */
    var extension: Int
        get() = prefs.getInt("extension", EXTENSION_M4A)
        set(extension) = prefs.edit().putInt("extension", extension).apply()

    /**
     * EXTENSION_M4A gives m4a, EXTENSION_OGG gives ogg, and every other value, EXTENSION_MP3 included,
     * gives mp3.
     */
    val extensionText: String
        get() = context.getString(when(extension){
            EXTENSION_M4A -> R.string.m4a
            EXTENSION_OGG -> R.string.ogg
            else -> R.string.mp3
        })

    /**
     * Uses the same mapping as extensionText, so a new extension code needs a branch in both.
     */
    val extension_2: String
        get() = context.getString(when(extension){
            EXTENSION_M4A -> R.string.m4a
            EXTENSION_OGG -> R.string.ogg
            else -> R.string.mp3
        })

    /**
     * OPUS only for EXTENSION_OGG, AAC for every other value; keep this in step with outputFormat.
     */
    val audioEncoder: Int get() = if (extension == EXTENSION_OGG) MediaRecorder.AudioEncoder.OPUS else MediaRecorder.AudioEncoder.AAC

    /**
     * The bitrate and sampling defaults come from the shared model constants, not literals, so
     * changing those constants changes what unsaved settings return.
     */
    var bitrate: Int
        get() = prefs.getInt("bitrate", DEFAULT_BITRATE)
        set(bitrate) = prefs.edit().putInt("bitrate", bitrate).apply()

    var sampling: Int
        get() = prefs.getInt("sampling", DEFAULT_SAMPLING)
        set(value) = prefs.edit().putInt("sampling", value).apply()

    var qualityscale: Int
        get() = prefs.getInt("qualityscale", 9)
        set(value) = prefs.edit().putInt("qualityscale", value).apply()



    /**
     * From here on several property names differ from their keys, for example checksoundplayback,
     * checksoundmic, shake_recoder and fpsvalue. Properties can be renamed freely, but the key
     * strings must stay unchanged.
     */
    var checksoundplaybac: Boolean
        get() = prefs.getBoolean("checksoundplayback", false)
        set(value) = prefs.edit().putBoolean("checksoundplayback", value).apply()


    var isNorotate: Boolean
        get() = prefs.getBoolean("NOROTATE", false)
        set(isNorotate) = prefs.edit().putBoolean("NOROTATE", isNorotate).apply()

    var isCountDownTimerImage: Boolean
        get() = prefs.getBoolean("COUNTDOWNTIMERIMAGE", false)
        set(value) = prefs.edit().putBoolean("COUNTDOWNTIMERIMAGE", value).apply()

    var countDownTimer: Boolean
        get() = prefs.getBoolean("COUNTDOWNTIMER", true)
        set(value) = prefs.edit().putBoolean("COUNTDOWNTIMER", value).apply()

    var dontnotifyonrotate: Boolean
        get() = prefs.getBoolean("DONTNOTIFINOROTATE", false)
        set(dontnotifyonrotate) = prefs.edit().putBoolean("DONTNOTIFINOROTATE", dontnotifyonrotate).apply()



    var audiochannels: Int
        get() = prefs.getInt("audiochannels", 1)
        set(audiochannels) = prefs.edit().putInt("audiochannels", audiochannels).apply()

    var recordAudio: Boolean
        get() = prefs.getBoolean("checksoundmic", false)
        set(recordAudio) = prefs.edit().putBoolean("checksoundmic", recordAudio).apply()

    var recordAfterLaunch: Boolean
        get() = prefs.getBoolean("record_after_launch", false)
        set(recordAfterLaunch) = prefs.edit().putBoolean("record_after_launch", recordAfterLaunch).apply()

    var hideNotification: Boolean
        get() = prefs.getBoolean("hide_notification", false)
        set(hideNotification) = prefs.edit().putBoolean("hide_notification", hideNotification).apply()

    var isShakeCapture: Boolean
        get() = prefs.getBoolean("shake_capture", false)
        set(shakeCapture) = prefs.edit().putBoolean("shake_capture", shakeCapture).apply()

    var isShakeStopRecorder: Boolean
        get() = prefs.getBoolean("shake_recoder", false)
        set(isShakeRecorder) = prefs.edit().putBoolean("shake_recoder", isShakeRecorder).apply()

    var framessecond: Int
        get() = prefs.getInt("fpsvalue", DEFAULT_FRAMESECOND)
        set(value) = prefs.edit().putInt("fpsvalue", value).apply()

    /**
     * Stored as a bare integer with default 0; unlike extension, nothing in this class maps it to
     * an encoder constant.
     */
    var encoder: Int
        get() = prefs.getInt("encoder", 0)
        set(value) = prefs.edit().putInt("encoder", value).apply()

    var resolution: Int
        get() = prefs.getInt("resolution", DEFAULT_RESOLUTION)
        set(value) = prefs.edit().putInt("resolution", value).apply()

    var bitrateVideo: Int
        get() = prefs.getInt("bitratevideo", DEFAULT_BITRATE_VIDEO)
        set(value) = prefs.edit().putInt("bitratevideo", value).apply()

    /**
     * OGG only for EXTENSION_OGG, MPEG_4 otherwise, matching audioEncoder.
     */
    val outputFormat: Int get() = if (extension == EXTENSION_OGG) MediaRecorder.OutputFormat.OGG else MediaRecorder.OutputFormat.MPEG_4


    /**
     * Takes any source code rather than the stored audioSource, so callers can label list entries.
     * CAMCORDER and every value not listed return the camcorder string.
     */
    fun getAudioSourceText(audio_source: Int): String = context.getString(
        when (audio_source) {
            MediaRecorder.AudioSource.DEFAULT -> R.string.audio_source_default
            MediaRecorder.AudioSource.MIC -> R.string.audio_source_microphone
            MediaRecorder.AudioSource.UNPROCESSED -> R.string.audio_source_unprocessed
            MediaRecorder.AudioSource.VOICE_RECOGNITION -> R.string.audio_source_voice_recognition
            MediaRecorder.AudioSource.VOICE_COMMUNICATION -> R.string.audio_source_voice_communication
            MediaRecorder.AudioSource.VOICE_PERFORMANCE -> R.string.audio_source_voice_performance
            else -> R.string.audio_source_camcorder
        }
    )
}
