/*
 * Gathers app-wide constants (preference keys, notification IDs, intent action strings, request
 * codes, media option lists, file-extension lists and size limits) and adds a few top-level
 * helpers for threading, API-level checks, view inflation and event posting. The constants are
 * plain values that other code reads. Only the event helpers touch shared state: all three use the
 * same process-wide default EventBus instance. A subscriber should be passed to register before it
 * can receive posted events and to unregister once it is done, because registering the same object
 * twice makes EventBus throw.
 */
package mrt.battery.health.models

import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.greenrobot.eventbus.EventBus

/**
 * Ordered levels from 0 to 2, so callers can compare them numerically as well as for equality.
 */
const val PRIORITY_SPEED = 0
const val PRIORITY_COMPROMISE = 1
const val PRIORITY_VALIDITY = 2

/**
 * Notification IDs must differ from each other, because posting with an ID already in use replaces
 * that notification instead of adding a second one.
 */
const val NOTIFICATION_THONGTINPIN = 688

const val NOTIFICATION_BAOPINDAY = 686

const val NOTIFICATION_BAOTROM = 9876

const val NOTIFICATION_HISTORY = 629808

const val NOTIFICATION_SACQUATAI = 6988

const val NOTIFICATION_TEMPER = 4332

const val NOTIFICATION_LIGHT_FILTER = 2828

/**
 * The string value, not the constant's name, is what gets stored as a preference key. Changing a
 * value strands any data already saved under the old key.
 */
const val START_TIME_CHARGE = "START_TIMARGE"

const val STOP_TIME_CHARGE = "STOP_TIME_CHGE"

const val START_TIME_SCREEN_OFF_CHARGING = "START_TI_SCREEN_OFF_CHARGING"

const val TIME_USAGE_CURRENT = "TIMECURRENT"

const val TIME_USAGE_MIN = "TIME_MIN"

const val TIME_USAGE_MAX = "TIME_MAX"

const val START_TIME_USAGE = "START_TME_USAGE"

const val STOP_TIME_USAGE = "STOP_TME_USAGE"

const val TOTAL_TIME_SCREEN_OFF_USAGE = "TO_GIAN_MAN_HIIEN_SU_DUNG"

const val TOTAL_TIME_SCREEN_OFF_CHARGING = "TOTAL_TIME_SCFF_CHARGING"

const val START_TIME_SCREEN_ON_DIS_CHARGING = "START_TE_SCREEN_OFF_DIS_CHARGING"

const val CHI_PUT_1_LAN_THOI_GIAN = "CHI_PUT_1_HOI_GIAN"

const val PINDAY_START = "PINDAY_START"

const val CHIBAOPINDAY1Lan = "CHIBAOPDAY1Lans"

const val STOP_POWER_CHARGE = "STOP_CHARGE"

const val START_POWER_CHARGE = "START_RGE"

const val START_POWER_USAGE = "BAT_AU_PHAN_TRAM_SU_DUNG_PIN"

const val MUCPINHIENTAI = "MUCPIIENTAIs"

const val TOTAL_JUNK_CLEAN = "TOTAL_JUNK_CLEAN"

const val RANDOMTOTALBOOST = "RANDOMTOTALBOOST"

const val HIDE_NOTIFICATION = "hide_notification"

const val GIOSACMOTPHANTRAM = "TONG_GIO_SACs"

const val PHANTRAMTOIDISCHARGING = "PHANTRAMTOIDISCHARGING"

const val PHANTRAMSANGDISCHARGING = "PHANTRANGDISCHARGING"

const val GIOSACMOTPHANTRAM_MAX = "TONG_GIO_SAC_MAX"

const val GIO_SU_DUNG_MOT_PHAN_TRAM = "GIO_SU_DUNG_MOT_PHAN_TRAM"

const val GIOSACMOTPHANTRAM_MIN = "TONG_GIO_SAC_MIN"

const val PLAY_SOUND = "PLAY_SOUND"

const val ID_NOTIFICATION_MOVE = 223

const val DATE_FORMAT = "date_format"

const val DATE_FORMAT_ONE = "dd.MM.yyyy"

const val DATE_FORMAT_TWO = "dd/MM/yyyy"

const val DATE_FORMAT_THREE = "MM/dd/yyyy"

const val DATE_FORMAT_FOUR = "yyyy-MM-dd"

const val DATE_FORMAT_FIVE = "d MMMM yyyy"

const val DATE_FORMAT_SIX = "MMMM d yyyy"

const val DATE_FORMAT_SEVEN = "MM-dd-yyyy"

const val DATE_FORMAT_EIGHT = "dd-MM-yyyy"

const val DATE_FORMAT_NINE = "yyyyMMdd"

const val DATE_FORMAT_TEN = "yyyy.MM.dd"

const val DATE_FORMAT_ELEVEN = "yy-MM-dd"

const val DATE_FORMAT_TWELVE = "yyMMdd"

const val DATE_FORMAT_THIRTEEN = "yy.MM.dd"

const val DATE_FORMAT_FOURTEEN = "yy/MM/dd"

const val ID_THONG_BAO_SAC_PIN = 232323

/**
 * Compares the calling thread's Looper with the main Looper. A worker thread without a Looper gets
 * null here, so the result is false.
 */
fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Starts a new plain Thread only when called on the main thread. On any other thread the callback
 * runs synchronously before this returns, so callers cannot assume it runs later or on a fresh
 * thread.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

/**
 * Each of these getters builds a new array on every access. A caller that edits its copy does not
 * change what the next caller sees. Every entry is lowercase and starts with a dot.
 */
val photoExtensions: Array<String>
    get() = arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".apng", ".avif")

val videoExtensions: Array<String>
    get() = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp")

val documentExtensions: Array<String>
    get() = arrayOf(
        ".doc", ".docx", ".html", ".pdf", ".pptx", ".pptm", ".ppt", ".ppsx", ".ppsm", ".pps",
        ".pot", ".potm", ".potx", ".ppa", ".ppam", ".ppm", ".txt", ".xls", ".xlsx", ".xlsm", ".csv", ".xml"
    )

val audioExtensions: Array<String>
    get() = arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac")

val rawExtensions: Array<String>
    get() = arrayOf(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3")

// shared preferences
const val PREFS_KEY = "Prefs"
const val SHOW_MESSAGE = "SHOW_MESSAGE"
const val COOLDOWN_SKIP_SENSOR_READINGS = 7

const val MODE_UNLOCK = "force-unlock"
/**
 * These action strings share the same prefix as PATH, below.
 */
const val GET_RECORDER_INFO = "mrt.battery.health.action.GET_RECORDER_INFO"
const val STOP_AMPLITUDE_UPDATE = "mrt.battery.health.action.STOP_AMPLITUDE_UPDATE"
const val TOGGLE_PAUSE = "mrt.battery.health.action.TOGGLE_PAUSE"

// shared preferences
const val KEY_NIGHT_MODE = "KEY_NIGHT_MODE"
const val KEY_MODE = "KEY_MODE"

const val COUNTDOWNTIMERIMAGE = "COUNTDOWNTIMERIMAGE"
const val COUNTDOWNTIMER = "COUNTDOWNTIMER"
const val SHORT_ANIMATION_DURATION = 150L

const val INTENT_EXTRAS_NAMES = "INTENT_EXTRAS_NAMES"

const val RECORD_AFTER_LAUNCH = "record_after_launch"
const val AUDIO_SOURCE = "audio_source"
/**
 * Holds the same string as checksoundmic further down, so both constants read and write one
 * preference entry.
 */
const val RECORDAUDIO = "checksoundmic"
const val SAVE_RECORDINGS = "save_recordings"
const val SAVE_LOCATION_SCREEN_RECORDING = "location_sc_recording"
const val SHAKE_CAPTURE = "shake_capture"
const val SHAKE_STOP_SCREEN_RECORDER = "shake_recoder"
const val IS_CAPTURE_SELFE = "IS_CAPTURE_SELFE"

const val SHOW_CONSENT = "SHOW_CONSENT"
const val CHECK_NGAT_KET_NOI = "CHECK_NGAT_NOI"
const val IS_CONNECT_CHARGE = "IS_CHARGED"
/**
 * Ends in a dot so it can be joined directly to an action name. For example, PATH + ACTION_TURN_ON
 * gives "mrt.battery.health.action.ACTION_TURN_ON".
 */
const val PATH = "mrt.battery.health.action."
const val ACTION_TURN_ON = "ACTION_TURN_ON"
const val ACTION_TURN_OFF = "ACTION_TURN_OFF"

const val BATTERY_MODE = "BATTERY_MODE"

const val CHARGE_STATUS = "CHARGE_STATUS"

const val RESOLUTION = "resolution"

const val RELOAD_SCREEN = "RELOAD_SCREEN"
/**
 * Same value as fpsvalue below, so both names refer to one preference entry.
 */
const val FRAMESECOND = "fpsvalue"
const val BITRATE = "bitrate"
const val BITRATEVIDEO = "bitratevideo"
const val SAMPLING = "sampling"
const val EXTENSION = "extension"
const val IS_PLAY_AUDIO = "IS_PLAY_AUDIO"

// my prefs file
const val IS_NIGHT_MODE = "IS_NIGHT_MODE"
const val WITH_ICON = "WITH_ICON"
const val BACKGROUND_LOCK = "BACKGROUND_LOCK"
const val DIALOG_ADS = "DIALOG_ADS"
const val COUNT_ADS = "COUNT_ADS"
const val TIME_ADS = "TIME_ADS"
const val DONTNOTIFINOROTATE = "DONTNOTIFINOROTATE"
const val COIN_ADS = "COIN_ADS"

const val IN_APP = "IN_APP"
const val SHOW_ALL_TABS = -1

/**
 * "hh" is the 12-hour clock with the "a" AM/PM marker, and "HH" is the 24-hour clock. Both pad to
 * two digits.
 */
const val TIME_FORMAT_12 = "hh:mm a"
const val TIME_FORMAT_24 = "HH:mm"
const val INTERNAL_STORAGE_PATH = "internal_storage_path"
const val SD_CARD_PATH = "sd_card_path_2"
const val SD_TREE_URI = "tree_uri_2"
const val SD_ANDROID_DATA_TREE_URI = "sd_android_data_tree_uri_2"
const val SD_ANDROID_OBB_TREE_URI = "sd_android_obb_tree_uri_2"
const val OTG_REAL_PATH = "otg_real_path_2"
const val OTG_TREE_URI = "otg_tree_uri_2"
const val OTG_ANDROID_DATA_TREE_URI = "otg_android_data_tree__uri_2"
const val OTG_ANDROID_OBB_TREE_URI = "otg_android_obb_tree_uri_2"
const val PRIMARY_ANDROID_DATA_TREE_URI = "primary_android_data_tree_uri_2"
const val PRIMARY_ANDROID_OBB_TREE_URI = "primary_android_obb_tree_uri_2"

const val OTG_PARTITION = "otg_partition_2"

const val IS_BLUETOOTH = "IS_BLUETOOTH"
const val IS_BAOTROM = "SETTING_BAOTROM"
const val IS_WIFI = "IS_WIFI"
const val IS_HAPTIC = "IS_HAPTIC"
const val IS_VOLUME = "IS_VOLUME"
const val IS_APPLOCK = "IS_APPLOCK"
const val IS_ACTIVITLOCK = "IS_ACTIVITLOCK"
const val IS_BRIGHTNESS = "IS_BRIGHTNESS"
const val EVENT_RESET_DATA = "EVENT_RESET_DATA"
const val IS_SCREENTIME = "IS_SCREENTIME"

const val EVENT_NIGHT_FILTER = "EVENT_NIGHT_FILTER"
const val EVENT_UPDATE_BATTERY = "EVENT_UPDATE_BATTERY"
const val IS_FULL_ALARM = "is_full_alarm"

const val ALPHA = "ALPHA"
const val MY_OPACITY = "MY_OPACITY"

const val LOCK_ACTIVITY_MODE = "la_mode"


const val IS_RECORDING = "is_recording"

// app lock
const val ACTIVATE_DEFAULT = false
/**
 * -1 means no protection. The kinds that are actually set use 0, 1 and 2.
 */
const val PROTECTION_NONE = -1
const val PROTECTION_PATTERN = 0
const val PROTECTION_PIN = 1
const val PROTECTION_FINGERPRINT = 2

const val CHECK_OPEN_SPLASH = "CHECK_OPEN_SPLASH"

const val CHECK_START_ACTIVITY = "CHECK_START_ACTIVITY"

const val TIME_BOOST = "TIME_BOOST"

const val TIME_COOLDOWN = "TIME_COOLDOWN"

// Recorder Service States
const val RECORDING_RUNNING = 0
const val RECORDING_STOPPED = 1
const val RECORDING_PAUSED = 2

// REC
const val RECORDER_RUNNING_NOTIF_ID = 10000

const val PATTERN_CODE_APP = 5

const val PERMISSION_RECORD_AUDIO = 4

const val OPEN_DOCUMENT_TREE_OTG = 1001
const val OPEN_DOCUMENT_TREE_SD = 1002
const val OPEN_DOCUMENT_TREE_FOR_SDK_30 = 1003

/**
 * Each check compares the runtime SDK_INT with a version code using >=, so it is also true on
 * every later release.
 */
fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun isNougatMR1Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isOreoMr1Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

fun isPiePlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isRPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun isMarshmallowPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun isSPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Audio bitrates from 32000 to 320000 in ascending order. DEFAULT_BITRATE (128000) is one of the
 * entries.
 */
val BITRATES = arrayListOf(32000, 64000, 96000, 128000, 160000, 192000, 256000, 320000)

val AUDIOCHANELS = arrayListOf(1, 2)

val RESOLUTIONS = arrayListOf(480, 720, 1080, 1440, 2160, 4320)

val ENCODEERS = arrayListOf(0, 1, 2)

val FRAMESECONDS = arrayListOf(25, 30, 50, 60)

/**
 * Each entry is a whole multiple of 1048576 (2, 4, 6, 8, 10, 12, 16 and 24 times).
 * DEFAULT_BITRATE_VIDEO, 8388608, is the 8 × 1048576 entry.
 */
val BITRATE_VIDEOS = arrayListOf(2097152, 4194304, 6291456, 8388608, 10485760, 12582912, 16777216, 25165824)

val SAMPLINGS = arrayListOf(44100, 48000)

/**
 * A val rather than a const, with the same value as SAMPLE_RATE. It is also the first entry of
 * SAMPLINGS.
 */
val DEFAULT_SAMPLING = 44100

/**
 * Passes the receiver as the parent so the layout params resolve correctly, but with attachToRoot
 * false. The caller still has to add the returned view itself.
 */
fun ViewGroup.inflateExt(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId,this,false)

/**
 * Posts to the default bus. Each subscriber registered for the event's type receives it, on the
 * thread its subscriber method declares.
 */
fun postNormal(event: Any) = EventBus.getDefault().post(event)

fun register(subscriber: Any) = EventBus.getDefault().register(subscriber)

fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)

const val LIST_DUPLICATE_FILE = "listdupfile"
const val LIST_UNUSED_FILE = "lisunused"
const val LIST_HIDDEN_FILE = "listhidie"
const val LIST_LARGE_IMAGE_FILE = "listimage"
const val LIST_LARGE_VIDEO_FILE = "listvideo"
const val LIST_LARGE_AUDIO_FILE = "listaudio"
const val LIST_LARGE_OTHER_FILE = "listother"
const val LIST_UNUSED_IMAGE = "lisunusedimage"
const val LIST_UNUSED_VIDEO = "lisunusedvideo"
const val LIST_UNUSED_AUDIO = "lisunusedaudio"
const val LIST_APPLOCK = "listapplock"

/**
 * Byte counts written as MiB multiples. For example, 12 * 1024 * 1024 = 12582912. The largest, 50
 * MiB = 52428800, still fits in an Int.
 */
const val SIZE_LARGR_FILE_ALL = 12 * 1024 * 1024
const val SIZE_LARGR_FILE_PHOTO = 6 * 1024 * 1024
const val SIZE_LARGR_FILE_VIDEO = 50 * 1024 * 1024
const val SIZE_LARGR_FILE_AUDIO = 7 * 1024 * 1024

/**
 * Fractions of full opacity between 0 and 1.
 */
const val HIGHER_ALPHA = 0.75f
const val MEDIUM_ALPHA = 0.50f
const val LOWER_ALPHA = 0.25f
/**
 * 0xFF333333 is a Long literal because it exceeds Int.MAX_VALUE. toInt() keeps the same 32 bits,
 * which gives a negative Int that reads as an opaque ARGB color.
 */
public val DARK_GREY = 0xFF333333.toInt()

//db
const val COLUMN_ID = "_id"

// security
const val PREF_SECURITY_QUESTION = "PREF_SECURITY_QUESTION"
const val PREF_SECURITY_EMAIL = "PREF_SECURITY_EMAIL"
const val APP_PASSWORD_HASH = "APP_PASSWORD_HASH"
const val APP_PROTECTION_TYPE = "app_protection_type"
/**
 * Request codes should not collide within the same request path, because each result is routed
 * back by its code.
 */
const val PATTERN_CODE = 48
const val PERMISSION_READ_STORAGE = 1
const val PERMISSION_WRITE_STORAGE = 2
const val PERMISSION_CAMERA = 3
const val PERMISSION_READ_CONTACTS = 5
const val PERMISSION_WRITE_CONTACTS = 6
const val PERMISSION_READ_CALENDAR = 7
const val PERMISSION_WRITE_CALENDAR = 8
const val PERMISSION_CALL_PHONE = 9
const val PERMISSION_READ_CALL_LOG = 10
const val PERMISSION_WRITE_CALL_LOG = 11
const val PERMISSION_GET_ACCOUNTS = 12
const val PERMISSION_READ_SMS = 13
const val PERMISSION_SEND_SMS = 14
const val PERMISSION_READ_PHONE_STATE = 15
const val PERMISSION_MEDIA_LOCATION = 16
const val PERMISSION_POST_NOTIFICATIONS = 17
const val PERMISSION_READ_MEDIA_IMAGES = 18
const val PERMISSION_READ_MEDIA_VIDEO = 19
const val PERMISSION_READ_MEDIA_AUDIO = 20
const val REQ_USAGE_ACCESS = 555
const val FC_ENABLE_FOR_ALL_APPS = "fake_crash_all_apps"
const val APP_ID = "app_id"
const val MODE_FAKE_CRASH = "fake-crash"
const val DEFAULT_BITRATE = 128000
const val SAMPLE_RATE = 44100
const val DEFAULT_FRAMESECOND = 30
const val DEFAULT_BITRATE_VIDEO = 8388608
const val DEFAULT_RESOLUTION = 720
/**
 * Index-style IDs from 0 to 2 for the output container/codec choice.
 */
const val EXTENSION_M4A = 0
const val EXTENSION_MP3 = 1
const val EXTENSION_OGG = 2
const val PREFIX_IMAGE = "prefix_image"
const val PREFIX_VIDEO = "prefix_video"
const val PREFIX_AUDIO = "prefix_audio"

// special locations
const val EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents"

// shared prefs
const val ENCODEER = "encoder"
/**
 * Preference keys follow from here. qualityscales and qualityscale hold the same string, so they
 * share one entry.
 */
const val PERIOD = 6
const val codecvalue = "codecvalue"
const val qualityscales = "qualityscale"
const val bitratevalue = "bitratevalue"
const val sampleratevalue = "sampleratevalue"
const val time1s = "tie1s"
const val time2s = "tim2s"
const val timesac1 = "tiesac11s"
const val timesac2 = "timsac2s"
const val timesac0 = "tiesa01s"
const val audiocodecvalue = "audiocodecvalue"
const val floatingcontrols = "floatingcontrols"
const val checksoundmic = "checksoundmic"
const val fpsvalue = "fpsvalue"
const val resolutionvalue = "resolutionvalue"
const val customfps = "customfps"
const val audsourcemedia = "audsourcemedia"
const val audsourcegame = "audsourcegame"
const val audsourceunknown = "audsourceunknown"
const val checksoundplayback = "checksoundplayback"
const val custombitrate = "custombitrate"
const val customsamplerate = "customsamplerate"
const val customquality = "customquality"
const val minimizeonstart = "minimizeonstart"
const val dontnotifyonfinish = "dontnotifyonfinish"
const val CHECK_FILE = "checkfiles"
const val qualityscale = "qualityscale"
const val AUDIOCHANEL = "audiochannels"
const val dontnotifyonrotate = "dontnotifyonrotate"
const val EVENT_RESTART_SERVICE = "EVENT_RESTART_SERVICE"
const val EVENT_PERMISSTION = "EVENT_PERMISSTION"

// constants
const val SETTINGS_PACKAGE_NAME = "com.android.settings"
/**
 * Anchored at both ends, so it matches only a whole path: "/storage/" followed by two groups of
 * four letters or digits joined by a hyphen, such as "/storage/1A2B-3C4D". SD_OTG_SHORT matches
 * the bare "1A2B-3C4D" form.
 */
const val SD_OTG_PATTERN = "^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$"
const val SD_OTG_SHORT = "^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$"
/**
 * Private to this file. Outside code reaches these values only through
 * DIRS_ACCESSIBLE_ONLY_WITH_SAF.
 */
private const val ANDROID_DATA_DIR = "/Android/data/"
private const val ANDROID_OBB_DIR = "/Android/obb/"
const val NOROTATE = "NOROTATE"
const val EXTRA_SHOW_ADVANCED = "android.content.extra.SHOW_ADVANCED"
const val USE_24_HOUR_FORMAT = "use_24_hour_format"
const val SENSITIVITY = 1
const val SENSITIVITY_STR = "sensitivity"
const val TIMEOUT_STR = "timeout"
/**
 * Timeout is bounded from 0 to 60 and sensitivity from 20 to 200. TIMEOUT_DEFAULT sits at the
 * lower bound of its range.
 */
const val TIMEOUT_LOWER_BOUND = 0
const val TIMEOUT_UPPER_BOUND = 60
const val SENSITIVITY_LOWER_BOUND = 20
const val SENSITIVITY_UPPER_BOUND = 200
const val SENSITIVITY_DEFAULT = 1
const val TIMEOUT_DEFAULT = 0
const val RECENTS_LIMIT = 50
const val HIDE_STATUS_BAR = "HIDE_STATUS_BAR"
const val CONTINUE_TIME_CHARGE_OVERLOAD = "CONTINME_CHARGE_OVERLOAD"
const val SETTING_VOLUM = "SETTING_VOLUM"
const val SETTING_BAT_LV = "SETTING_BAT_LV"
const val SETTING_TEMP_UNIT = "SETTING_TEMP_UNIT"
const val SETTING_SIM = "SETTING_SIM"
const val SETTING_SDCARD = "SETTING_SDCARD"
const val SETTING_ENABLE_BLUENIGHT = "SETTING_ENABLE_BLUENIGHT"
const val SETTING_BAOSACQUATAI = "SETTING_BAOUATAI"
const val SETTING_DELETE_RECORDING = "SETTING_DELETE_RECORDING"
const val SETTING_AUTO_SCREEN = "SETTING_AUTO_SCREEN"
/**
 * Counter keys for the three charge outcomes, stored separately.
 */
const val COUNT_CHARGEFULL = "COUNT_CHAFULL"
const val COUNT_CHARGENORMAL = "COUNT_CENORMAL"
const val COUNT_CHARGEOVERLOAD = "COUNT_CHARGEOVERLOAD"
/**
 * Both entries have a slash on each side, so they match whole directory names inside a longer path
 * rather than a name that merely begins the same way.
 */
val DIRS_ACCESSIBLE_ONLY_WITH_SAF = listOf(ANDROID_DATA_DIR, ANDROID_OBB_DIR)
