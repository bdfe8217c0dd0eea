package mrt.battery.health.helper

import java.io.File
import java.security.MessageDigest

object MD5 {
    /** Hex MD5 of the file's content, or null when it cannot be read. */
    fun calculateMD5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var n = input.read(buffer)
            while (n > 0) {
                digest.update(buffer, 0, n)
                n = input.read(buffer)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}
