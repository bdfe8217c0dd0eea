package mrt.battery.health.interfaces

import mrt.battery.health.models.JunkInfo
import mrt.battery.health.models.JunkOption

/**
 * Only onBegin must be implemented; progress and finish callbacks default to doing nothing.
 */
interface IScanCallback {
    abstract fun onBegin()

    /* @param info        chi tiet info
     */
    fun onProgress(info: JunkInfo) {

    }

    /** @param children    junk data list
     */
    open fun onFinish(children: ArrayList<JunkInfo>) {

    }

    open fun onFinish(junkOption: JunkOption) {

    }

}
