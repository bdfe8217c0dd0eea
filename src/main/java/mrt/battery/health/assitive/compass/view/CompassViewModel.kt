package mrt.battery.health.assitive.compass.view

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mrt.battery.health.assitive.compass.model.Azimuth
import mrt.battery.health.assitive.compass.model.SensorAccuracy

/** State of the compass screen that fragment_compass and sensor_alert_dialog_view bind. */
class CompassViewModel : ViewModel() {
    val azimuth = MutableLiveData<Azimuth>()
    val sensorAccuracy = MutableLiveData(SensorAccuracy.NO_CONTACT)
    val trueNorth = MutableLiveData<Boolean>()
    val hapticFeedback = MutableLiveData<Boolean>()
    val accessCoarseLocationPermissionGranted = MutableLiveData<Boolean>()
    val location = MutableLiveData<Location>()
}
