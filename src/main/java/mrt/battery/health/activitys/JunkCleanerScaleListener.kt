/*
 * Animator listener for the clean effect. It shows the effect view when the animation starts. When
 * it ends, it removes that view from the effect frame and starts a scale animation on the fan
 * image, whose start callback kills background processes of installed apps. Cancel and repeat do
 * nothing.
 */
package mrt.battery.health.activitys

import android.animation.Animator
import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.animation.Animation
import mrt.battery.health.helper.FileUtilss

class JunkCleanerScaleListener(private val img: View,private val cleaner: JunkCleaner) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        img.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
                cleaner.frmEffect?.removeView(img)
                // The process killing sits in this listener's start callback, so it begins as the
                // fan animation starts rather than after it ends.
                FileUtilss.scaleView(cleaner.imgFanClean as View, 1.08f, 0f, 400L, object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {
                        try {
                            val pm = cleaner.packageManager
                            val packages = pm.getInstalledApplications(0);
                            val mActivityManager = cleaner.getSystemService(ACTIVITY_SERVICE) as ActivityManager
                            // Kill background processes of every non-system app except this one
                            for (packageInfo in packages) {
                                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM == 1)
                                    continue
                                    if (packageInfo.packageName.equals(cleaner.packageName))
                                        continue
                                mActivityManager.killBackgroundProcesses(packageInfo.packageName)
                            }
                        } catch (e: Exception) {
                            // Any exception thrown in the loop is only printed, for example a
                            // SecurityException from killBackgroundProcesses. One failure stops
                            // the remaining kills, but it does not reach the animation.
                            e.printStackTrace()
                        }
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                })
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
