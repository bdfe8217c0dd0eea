/*
 * Recording controls plus amplitude polling; output can be set by file descriptor or path, and
 * prepare and release may throw IOException.
 */
package mrt.battery.health.interfaces

import java.io.FileDescriptor
import java.io.IOException

interface Recorder {
    fun stop()
    fun pause()
    fun resume()
    fun getMaxAmplitude(): Int
    @Throws(IOException::class)
    fun prepare()
    fun start()
    fun setOutputFile(fileDescriptor: FileDescriptor?)
    fun setOutputFile(path: String?)
    @Throws(IOException::class)
    fun release()
}
