/*
 * String constants naming junk file categories, grouped under an annotation that is kept only in
 * source, not at runtime.
 */
package mrt.battery.health.models

@Retention(AnnotationRetention.SOURCE)
annotation class FileType {
    companion object {
        const val APK = "APK"
        const val DOWNLOAD = "DOWNLOAD"
        const val LOG = "LOG"
        const val TEMP = "TEMP"
        const val FOLDER_EMPTY = "FOLDER_EMPTY"
        const val LARGE = "LARGE"
        const val SCREENSHOT = "SCREENSHOT"
    }
}
