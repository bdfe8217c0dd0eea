package mrt.battery.health.models

/** Period of the usage statistics; sort is the value passed to the loading tasks. */
enum class SortEnum(val sort: Int) {
    TODAY(0), YESTERDAY(1), THIS_WEEK(2), THIS_YEAR(3);

    companion object {
        fun getSortEnum(sort: Int): SortEnum = entries.first { it.sort == sort }
    }
}
