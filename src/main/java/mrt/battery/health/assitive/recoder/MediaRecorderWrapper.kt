/*
 * Wraps one platform MediaRecorder behind the Recorder interface. The constructor sets its source,
 * format, encoder and bitrate from the stored base config, and every other method forwards to that
 * same recorder. Callers keep MediaRecorder's order: set an output file, then prepare, then start,
 * with pause or resume between start and stop, and release last.
 */
package mrt.battery.health.assitive.recoder

import android.content.Context
import android.media.MediaRecorder
import mrt.battery.health.extentions.getBaseConfig
import mrt.battery.health.interfaces.Recorder
import java.io.FileDescriptor
import java.io.IOException

class MediaRecorderWrapper(val context: Context) : Recorder {
    private var recorder: MediaRecorder

    /**
     * MediaRecorder needs the source before the output format, and the format before the encoder
     * and bitrate; any other order throws IllegalStateException.
     */
    init {
        var recorder = MediaRecorder()
        recorder.setAudioSource(context.getBaseConfig().audioSource)
        recorder.setOutputFormat(context.getBaseConfig().outputFormat)
        recorder.setAudioEncoder(context.getBaseConfig().audioEncoder)
        recorder.setAudioEncodingBitRate(context.getBaseConfig().bitrate)
        // The sampling rate is fixed here and is not read from the base config.
        recorder.setAudioSamplingRate(44100)
        this.recorder = recorder
    }


    override fun setOutputFile(path: String?) {
        recorder.setOutputFile(path)
    }

    override fun setOutputFile(fileDescriptor: FileDescriptor?) {
        recorder.setOutputFile(fileDescriptor)
    }


    @Throws(IOException::class)
    override fun prepare() {
        recorder.prepare()
    }

    override fun start() {
        recorder.start()
    }

    override fun stop() {
        recorder.stop()
    }

    override fun pause() {
        recorder.pause()
    }

    override fun resume() {
        recorder.resume()
    }

    override fun release() {
        recorder.release()
    }

    /**
     * This is the peak amplitude since the previous call, so polling it regularly gives a level
     * meter.
     */
    override fun getMaxAmplitude(): Int {
        return recorder.maxAmplitude
    }
}
