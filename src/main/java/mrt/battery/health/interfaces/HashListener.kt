/*
 * Callback interface that delivers a hash string along with an integer type.
 */
package mrt.battery.health.interfaces

interface HashListener {
    fun receivedHash(hash: String, type: Int)
}
