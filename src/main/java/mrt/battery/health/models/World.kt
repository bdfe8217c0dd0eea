package mrt.battery.health.models

/** Sound level of the current recording: latest, lowest and highest dB. */
object World {
    var dbCount = 0f
        private set
    var minDB = Float.MAX_VALUE
        private set
    var maxDB = 0f
        private set

    fun setDbCount(db: Float) {
        dbCount = db
        if (db < minDB) minDB = db
        if (db > maxDB) maxDB = db
    }
}
