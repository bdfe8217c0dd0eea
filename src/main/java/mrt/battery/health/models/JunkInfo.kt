package mrt.battery.health.models

/** A junk-scan group or one of its files; natural order is by size. */
class JunkInfo : Comparable<JunkInfo> {
    var name: String? = null
    var path: String? = null
    var size: Long = 0
    var child: Boolean = false
    var visible: Boolean = false
    @JvmField
    var selected: Boolean = false
    val children = ArrayList<JunkInfo>()

    /** The same flag as selected, as the list adapters name it. */
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun compareTo(other: JunkInfo): Int = size.compareTo(other.size)
}
