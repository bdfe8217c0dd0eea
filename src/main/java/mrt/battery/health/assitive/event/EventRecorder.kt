package mrt.battery.health.assitive.event

/** Events from the audio recording service to the recorder screens. */
class EventRecorder {
    /** Seconds recorded so far. */
    class RecordingDuration(val duration: Int)

    /** 0 recording, 1 stopped, 2 paused. */
    class RecordingStatus(val status: Int)

    class RecordingAmplitude(val amplitude: Int)

    class RecordingCompleted
}
