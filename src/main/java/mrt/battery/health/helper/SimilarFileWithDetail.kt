/*
 * Finds files with identical contents by grouping their paths under an MD5 checksum, then returns
 * one group holding every path that shares its checksum with another path. Paths under
 * .thumbnails, hidden top-level storage entries and zero-length files are never hashed. Any
 * exception abandons the scan and yields an empty list.
 */
package mrt.battery.health.helper

import java.io.File

object SimilarFileWithDetail {
    private const val TAG = "SimilarFileWithDetail"

    fun find(files: List<String>): List<GroupFileDup> {
        val candidate: MutableList<String> = ArrayList()
        val hashMapResult = HashMap<String, ArrayList<String>>()
        try {
            for (filePath in files) {
                // Skip thumbnails, hidden entries and empty files
                if (!filePath.contains(".thumbnails") && !filePath.contains("/storage/emulated/0/.") && File(
                        filePath
                    ).length() != 0L
                ) {
                    // Files with equal checksums are treated as having equal contents.
                    val checksum = MD5.calculateMD5(File(filePath))
                    if (!hashMapResult.containsKey(checksum)) {
                        val tempList = ArrayList<String>()
                        hashMapResult[checksum!!] = tempList
                    }
                    hashMapResult[checksum]!!.add(filePath)
                    hashMapResult[checksum]!!.sortWith { o1: String, o2: String -> o1.length - o2.length }
                }
            }
            for (checksum in hashMapResult.keys) {
                // Only checksums shared by two or more paths count; three files hashing alike add
                // all three.
                if (hashMapResult[checksum]!!.size > 1) {
                    candidate.addAll(hashMapResult[checksum]!!)
                }
            }
            // Filtering the input keeps the caller's original order, not the per-checksum
            // grouping.
            val finalResult = files.filter { filePath -> candidate.contains(filePath) }
            val mDuplicateFiles = GroupFileDup()
            mDuplicateFiles.fileWithDetails = finalResult
            // Files from different checksums are mixed into this single group.
            return listOf(mDuplicateFiles)
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
        }
        return emptyList()
    }
}
