/*
 * Sorts cache items by descending pkgSize by passing the second item's size before the first's.
 */
package mrt.battery.health.activitys

import mrt.battery.health.models.CacheItem

class JunkCleanerSizeComparator : Comparator<CacheItem> {
    // Larger packages first
    override fun compare(first: CacheItem, second: CacheItem): Int {
        return compareValues(second.pkgSize, first.pkgSize)
    }
}
