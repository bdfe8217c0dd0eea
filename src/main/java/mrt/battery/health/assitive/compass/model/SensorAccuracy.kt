package mrt.battery.health.assitive.compass.model

import android.hardware.SensorManager
import mrt.battery.health.R

/** Accuracy of the heading sensor, in the order of SensorManager's SENSOR_STATUS_* values. */
enum class SensorAccuracy(val iconResourceId: Int, val textResourceId: Int) {
    NO_CONTACT(android.R.drawable.presence_offline, R.string.sensor_accuracy_no_contact),
    UNRELIABLE(android.R.drawable.presence_busy, R.string.sensor_accuracy_unreliable),
    LOW(android.R.drawable.presence_busy, R.string.sensor_accuracy_low),
    MEDIUM(android.R.drawable.presence_away, R.string.sensor_accuracy_medium),
    HIGH(android.R.drawable.presence_online, R.string.sensor_accuracy_high);

    companion object {
        fun of(status: Int) = values()[status.coerceIn(SensorManager.SENSOR_STATUS_NO_CONTACT, SensorManager.SENSOR_STATUS_ACCURACY_HIGH) + 1]
    }
}
