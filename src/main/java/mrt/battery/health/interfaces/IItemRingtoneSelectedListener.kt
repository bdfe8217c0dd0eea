package mrt.battery.health.interfaces

fun interface IItemRingtoneSelectedListener {
    fun onRingtoneSelected(position: Int)
}
