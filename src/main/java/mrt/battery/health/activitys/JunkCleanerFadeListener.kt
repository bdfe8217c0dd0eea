/*
 * Animator listener that shows the effect view when the animation starts and removes it from the
 * cleaner's effect frame when the animation ends.
 */
package mrt.battery.health.activitys

import android.animation.Animator
import android.view.View

class JunkCleanerFadeListener(private val img: View,private val cleaner: JunkCleaner) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        img.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
        cleaner.frmEffect.removeView(img)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
