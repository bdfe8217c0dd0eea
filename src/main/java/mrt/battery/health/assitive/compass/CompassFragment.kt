package mrt.battery.health.assitive.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import mrt.battery.health.R
import mrt.battery.health.assitive.compass.model.Azimuth
import mrt.battery.health.assitive.compass.model.SensorAccuracy
import mrt.battery.health.assitive.compass.view.CompassViewModel
import mrt.battery.health.databinding.FragmentCompassBinding
import mrt.battery.health.databinding.SensorAlertDialogViewBinding

/**
 * Compass screen (an activity). The heading comes from the rotation-vector sensor, or from the
 * accelerometer and magnetometer where there is none; a low accuracy brings up the sensor alert.
 */
class CompassFragment : AppCompatActivity(), SensorEventListener {
    private lateinit var binding: FragmentCompassBinding
    private lateinit var model: CompassViewModel
    private lateinit var sensorManager: SensorManager
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var sensorAlert: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(CompassViewModel::class.java)
        binding = FragmentCompassBinding.inflate(layoutInflater)
        binding.model = model
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onResume() {
        super.onResume()
        val rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val sensors = if (rotation != null) listOf(rotation)
        else listOfNotNull(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
        sensors.forEach { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val matrix = FloatArray(9)
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(matrix, event.values)
        } else {
            event.values.copyInto(if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) gravity else geomagnetic, endIndex = 3)
            if (!SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) return
        }
        val orientation = SensorManager.getOrientation(matrix, FloatArray(3))
        model.azimuth.value = Azimuth(Math.toDegrees(orientation[0].toDouble()).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (sensor.type == Sensor.TYPE_ACCELEROMETER) return
        model.sensorAccuracy.value = SensorAccuracy.of(accuracy)
        if (accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM && sensorAlert?.isShowing != true) {
            val alertView = SensorAlertDialogViewBinding.inflate(layoutInflater)
            // The model goes first: the binding resolves the accuracy's icon as soon as it has an owner
            alertView.model = model
            alertView.lifecycleOwner = this
            sensorAlert = AlertDialog.Builder(this).setTitle(R.string.sensor_accuracy)
                .setView(alertView.root).setPositiveButton(R.string.txt_ok, null).show()
        }
    }
}
