package mrt.battery.health.models

/** An alarm sound offered in SelectAudio: a media file or a system ringtone. */
class RingtoneModel {
    var id: String = ""
    var name: String = ""
    var path: String = ""
    var isSelect: Boolean = false
}
