/*
 * Tests whether a file is media by running the String isMediaFile check on its absolute path.
 */
package mrt.battery.health.extentions

import java.io.File

fun File.isMediaFile() = absolutePath.isMediaFile()
