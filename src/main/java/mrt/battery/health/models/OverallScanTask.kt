/*
 * Walks shared external storage on an AsyncTask worker thread and sorts files into junk groups:
 * .apk, .log, .tmp or .temp, files over 12 MiB and, when asked, empty folders. Each group is a
 * JunkInfo whose children hold one JunkInfo per item and whose size sums the file sizes.
 * travelPath fills the five group fields recursively, and doInBackground then packages them for
 * the callback. The callback receives onBegin, then onProgress for each classified file, then a
 * single onFinish, all on the worker thread.
 */
package mrt.battery.health.models

import android.os.AsyncTask
import android.os.Environment
import java.io.File
import mrt.battery.health.interfaces.IScanCallback

/**
 * scanFolderEmpty picks the mode: when true, empty folders are collected and onFinish gets a
 * JunkOption of capped lists; when false, onFinish gets a list of the groups whose size is
 * positive.
 */
class OverallScanTask(
    callback: IScanCallback,
    val scanFolderEmpty: Boolean = false
) : AsyncTask<Void, Void, Void?>() {

    private val mCallback: IScanCallback = callback

    /**
     * Group fields filled only by travelPath; each child is also reported through onProgress,
     * except empty-folder entries.
     */
    private val mApkInfo = JunkInfo()
    private val mLogInfo = JunkInfo()
    private val mTmpInfo = JunkInfo()
    private val mLargeInfo = JunkInfo()
    private val folderEmpty = JunkInfo()

    /**
     * Depth-first walk. Files are classified at the current level, and directories recurse with
     * level + 1 only while level is below SCAN_LEVEL, so the root (level 0) and subfolders down to
     * level 4 are listed. A null, missing or unlistable directory is skipped silently.
     */
    private fun travelPath(root: File?, level: Int) {
        if (root == null || !root.exists()) {
            return
        }

        if (level > SCAN_LEVEL) {
            return
        }

        val files = root.listFiles() ?: return

        for (file in files) {
            if (file.isFile) {
                val filename = file.name
                var info: JunkInfo? = null

                file.lastModified()

                val size = file.length()
                // Checks run in order and the first match wins, so a 20 MB .apk lands in the APK
                // group, not the large group; suffix matching is case-sensitive, so .APK is not
                // caught.
                if (filename.endsWith(".apk")) {
                    info = JunkInfo().apply {
                        this.size = file.length()
                        this.name = file.name
                        this.path = file.absolutePath
                        this.child = false
                        this.visible = true
                    }

                    mApkInfo.children.add(info)
                    info.selected = true
                    mApkInfo.size += info.size

                } else if (file.name.endsWith(".log")) {
                    info = JunkInfo().apply {
                        this.size = file.length()
                        this.name = file.name
                        this.path = file.absolutePath
                        this.child = false
                        this.visible = true
                        this.selected = true
                    }
                    mLogInfo.children.add(info)
                    mLogInfo.size += info.size

                } else if (file.name.endsWith(".tmp") || file.name.endsWith(".temp")) {
                    info = JunkInfo().apply {
                        this.size = file.length()
                        this.name = file.name
                        this.path = file.absolutePath
                        this.child = false
                        this.visible = true
                        this.selected = true
                    }
                    mTmpInfo.children.add(info)
                    mTmpInfo.size += info.size

                } else if (size > (1024 * 12 * 1024)) {
                    info = JunkInfo().apply {
                        this.size = file.length()
                        this.name = file.name
                        this.path = file.absolutePath
                        this.child = false
                        this.visible = true
                        this.selected = false
                    }

                    mLargeInfo.children.add(info)
                    mLargeInfo.size += info.size
                }

                // Only classified files are reported, so any other file produces no progress call.
                info?.let {
                    mCallback.onProgress(it)
                }

            } else {
                // A folder counts as empty when list() returns null or an empty array; such
                // entries get size 0 and are not sent to onProgress.
                if (file != null && scanFolderEmpty && file.isDirectory) {
                    val fl = file.list()
                    val name = file.name

                    if (fl == null || fl.isEmpty()) {
                        val jf = JunkInfo().apply {
                            this.size = 0
                            this.name = name
                            this.path = file.absolutePath
                            this.child = false
                            this.visible = true
                        }

                        folderEmpty.children.add(jf)
                    }
                }

                if (level < SCAN_LEVEL) {
                    travelPath(file, level + 1)
                }
            }
        }
    }

    /**
     * Runs on the worker thread, so onBegin and onFinish run there too, not on the main thread.
     */
    override fun doInBackground(vararg params: Void?): Void? {
        mCallback.onBegin()

        // The null check guards only the walk; onFinish is still called, with empty groups.
        val root = Environment.getExternalStorageDirectory()
        root?.let {
            travelPath(root, 0)
        }

        // Default mode: each group with positive size is sorted by JunkInfo's own ordering,
        // reversed, and added in the fixed order APK, log, temp, large, empty folders.
        if (!scanFolderEmpty) {
            val result = ArrayList<JunkInfo>()
            if (mApkInfo.size > 0) {
                mApkInfo.children.sort()
                mApkInfo.children.reverse()
                result.add(mApkInfo)
            }

            if (mLogInfo.size > 0) {
                mLogInfo.children.sort()
                mLogInfo.children.reverse()
                result.add(mLogInfo)
            }

            if (mTmpInfo.size > 0) {
                mTmpInfo.children.sort()
                mTmpInfo.children.reverse()
                result.add(mTmpInfo)
            }

            if (mLargeInfo.size > 0) {
                mLargeInfo.children.sort()
                mLargeInfo.children.reverse()
                result.add(mLargeInfo)
            }

            if (folderEmpty.size > 0) {
                folderEmpty.children.sort()
                folderEmpty.children.reverse()
                result.add(folderEmpty)
            }

            mCallback.onFinish(result)
        } else {
            var fe1 = 0
            var ae = 0
            var te = 0
            var be = 0
            var fee = 0

            // Each count is min(children.size, 50): a group of 73 items yields 50, and one of 12
            // yields 12.
            if (folderEmpty.children.size <= 50) {
                fe1 = folderEmpty.children.size
            } else {
                fe1 = 50
            }

            if (mApkInfo.children.size <= 50) {
                ae = mApkInfo.children.size
            } else {
                ae = 50
            }

            if (mTmpInfo.children.size <= 50) {
                te = mTmpInfo.children.size
            } else {
                te = 50
            }

            if (mLargeInfo.children.size <= 50) {
                be = mLargeInfo.children.size
            } else {
                be = 50
            }

            if (mLogInfo.children.size <= 50) {
                fee = mLogInfo.children.size
            } else {
                fee = 50
            }

            var list1: MutableList<JunkInfo> = mutableListOf()
            // Empty folders are shuffled before the cut, so when there are more than 50, a random
            // 50 are kept; the other groups keep their first entries in traversal order, unsorted.
            folderEmpty.children.shuffle()
            if (folderEmpty.children.size > 50)
                list1 = folderEmpty.children.take(fe1).toMutableList()
            else {
                list1.addAll(folderEmpty.children)
            }

            val list2 = mApkInfo.children.take(ae).toMutableList()
            val list3 = mTmpInfo.children.take(te).toMutableList()
            val list4 = mLargeInfo.children.take(be).toMutableList()
            val list5 = mLogInfo.children.take(fee).toMutableList()

            // JunkOption takes the lists in the order APK, log, temp, large, empty folders.
            val docuTrash = JunkOption(list2, list5, list3, list4, list1)
            mCallback.onFinish(docuTrash)
        }

        return null
    }


    companion object {
        /**
         * Deepest level that gets listed; raising it widens the walk and lengthens the scan.
         */
        private const val SCAN_LEVEL = 4
    }
}
