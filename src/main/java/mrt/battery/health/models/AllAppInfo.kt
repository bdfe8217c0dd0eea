/*
 * Holds cache items split into user-app and system-app lists, both starting empty.
 */
package mrt.battery.health.models

data class AllAppInfo(var userApp: MutableList<CacheItem> = mutableListOf(), var systemApp: MutableList<CacheItem> = mutableListOf())
