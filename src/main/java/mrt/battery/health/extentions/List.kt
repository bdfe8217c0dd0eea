/*
 * Reduces a list of paths to one MIME type covering all of them, keeping only what they share.
 */
package mrt.battery.health.extentions

import java.util.HashSet

fun List<String>.getMimeType(): String {
    var wildcardMimeType = "*/*"
    val mimeTypes = HashSet<String>(size)
    val mimeTypesSubtype = HashSet<String>(size)

    // first get all mimetypes
    forEach { file ->
        val mimeType = file.getMimeType().split("/")
        if (mimeType.size != 2) {
            return wildcardMimeType
        }
        mimeTypes.add(if (mimeType.indices.contains(0)) mimeType[0] else "")
        mimeTypesSubtype.add(if (mimeType.indices.contains(1)) mimeType[1] else "")
    }

    if (mimeTypesSubtype.size == 1) {
        wildcardMimeType = "${mimeTypes.first()}/${mimeTypesSubtype.first()}"
    }
    else if (mimeTypes.size == 1) {
        wildcardMimeType = "${mimeTypes.first()}/*"
    }
    return wildcardMimeType
}
