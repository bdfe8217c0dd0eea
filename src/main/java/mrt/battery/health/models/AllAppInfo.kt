package mrt.battery.health.models

/**
 * Both lists default to empty, so a fresh instance holds no apps.
 */
data class AllAppInfo(var userApp: List<CacheItem> = mutableListOf(), var systemApp: List<CacheItem> = mutableListOf())
