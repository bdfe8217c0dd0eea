/*
 * Shared thresholds: milliseconds a foreground span must exceed to be counted, and the large-APK
 * size in bytes.
 */
@file:JvmName("AppStatsManagerKt")

package mrt.battery.health.helper

const val USAGE_TIME_MIN = 2000L

const val SIZE_LARGE_APP = 70 * 1024 * 1024 //70MB limit
