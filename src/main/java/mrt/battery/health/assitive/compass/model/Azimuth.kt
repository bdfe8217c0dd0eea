package mrt.battery.health.assitive.compass.model

/** A compass heading, kept within 0 until 360 degrees. */
class Azimuth(rawDegrees: Float) {
    val degrees = (rawDegrees % 360 + 360) % 360
}
