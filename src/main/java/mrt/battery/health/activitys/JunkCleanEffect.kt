/*
 * Runs a timed cleaning animation: a ripple background plays while folder icons, scattered at
 * random over the screen, spiral one after another into a spinning fan image. onCreate calls
 * initScan, which builds the icons (initData, then initialize, then startSpiralAnimation) and
 * starts a countdown. After the last icon lands, the fan is scaled and background processes of
 * installed non-system apps are killed. Near the end of the countdown the effect frame is hidden
 * and the finish panel shown, and when the countdown ends the activity opens FinishClean and
 * closes itself.
 */
package mrt.battery.health.activitys

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.skyfishjy.library.RippleBackground

import java.lang.Math.random
import java.util.ArrayList

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import mrt.battery.health.R
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.views.Coordinate
import mrt.battery.health.views.ImageViewLeaf

class JunkCleanEffect : AppCompatActivity() {
    /**
     * Caps the icon loop in initialize and is the target count that startSpiralAnimation measures
     * against.
     */
    var maxCountImageList = 20
    /**
     * Filled by initialize and then startSpiralAnimation; the position of each icon in this list
     * sets its start delay.
     */
    private var imgList: ArrayList<ImageView>? = null
    /**
     * Reassigned for every icon in animation, so it only ever holds the most recently created
     * animator.
     */
    private var sprialAnimation: ValueAnimator? = null
    private var cleanTimer: CountDownTimer? = null
    private var height: Int = 0
    private var width: Int = 0
    /**
     * Both values are in pixels, set by initData before initialize and startSpiralAnimation read
     * them; widthIcon is the side of each square icon.
     */
    var marginIcon: Int = 0
    var widthIcon: Int = 0

    lateinit var imgFanClean: ImageView
    lateinit var ripBatEffect: RippleBackground
    lateinit var rlFinish: RelativeLayout
    lateinit var frmEffect: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_clean_effect)
        imgFanClean=findViewById(R.id.imgFanClean)
        ripBatEffect=findViewById(R.id.ripBatEffect)
        rlFinish=findViewById(R.id.rlFinish)
        frmEffect=findViewById(R.id.frmEffect)
        Pref.init(this)
        Glide.with(this).load(R.drawable.ic_fan).into(imgFanClean)
        initScan()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks and onFinish, so FinishClean is not started after this
        // activity is destroyed.
        cleanTimer?.cancel()
        super.onDestroy()
    }


    private fun initScan() {
        initData()


        if(ripBatEffect!=null)
        ripBatEffect.startRippleAnimation()
        // Runs 9500 ms with a tick every 20 ms; onFinish leaves the screen through
        // showInterstitial.
        cleanTimer = object : CountDownTimer(9500, 20) {
            override fun onFinish() {
                showInterstitial()

            }

            override fun onTick(l: Long) {
                // l is the time remaining, so this fires from about 6900 ms onward. The last icon
                // lands at about 500 + 21 × 200 + 1000 = 5700 ms, so the finish panel appears
                // after the spiral has played.
                if (l < 2600) {
                    if(rlFinish!=null)  rlFinish.visibility=View.VISIBLE
                    if(frmEffect!=null) frmEffect.visibility=View.GONE
                }

            }
        }.start()


    }


    fun initialize() {
        val displayMetrics = DisplayMetrics()
        (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
            .getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels
        imgList = ArrayList()

        // The break comes after the add, so i runs 1 to 21 with the default cap of 20, giving 21
        // icons rather than 65.
        for (i in 1..65) {
            val imgLeaf = ImageView(this)
            imgLeaf.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_folder))
            val layoutParams = FrameLayout.LayoutParams(widthIcon, widthIcon)
            // Margins fall in [marginIcon, width + marginIcon) and [marginIcon, height +
            // marginIcon).
            layoutParams.leftMargin = (random() * width.toDouble() + marginIcon.toDouble()).toInt()
            layoutParams.topMargin = (random() * height.toDouble() + marginIcon.toDouble()).toInt()
            if(frmEffect!=null) frmEffect!!.addView(imgLeaf, layoutParams)
            // Icons stay hidden until their own animator starts and makes them visible.
            imgLeaf.visibility = View.GONE
            imgList!!.add(imgLeaf)
            if (i > maxCountImageList) {
                break
            }
        }

    }


    private fun initData() {
        // Sizes must be set before initialize, which uses them for layout params and margins.
        this.widthIcon = FileUtilss.dp2px(this, 38.0f)
        this.marginIcon = FileUtilss.dp2px(this, 75.0f)
        initialize()
        startSpiralAnimation()
    }

    private fun startSpiralAnimation() {
        try {
            var size = imgList!!.size
            var i = 0
            val j = maxCountImageList
            // With 21 icons from initialize and a cap of 20, size becomes |20 − 21| = 1, so one
            // extra leaf icon is added.
            size = Math.abs(j - size)
            while (i < size) {
                val imgLeaf = ImageView(this)
                val addImageViewLeaf = ImageViewLeaf.getImageLeaf(
                    this,
                    imgLeaf,
                    widthIcon,
                    widthIcon,
                    (random() * width.toDouble() + marginIcon.toDouble()).toInt()
                )
                imgLeaf.visibility = View.GONE
                if(frmEffect!=null) frmEffect.addView(imgLeaf, addImageViewLeaf)
                // Inserted at the front, so the extra icon gets index 0 and starts with no delay.
                imgList!!.add(0, imgLeaf)

                i++

            }

        }catch (ex:Exception)
        {
            ex.printStackTrace()
        }


        // Spins the fan a full turn every 100 ms about its centre, repeating without end for as
        // long as the screen is up.
        val createAlphaAnimation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        createAlphaAnimation.setRepeatCount(-1)
        createAlphaAnimation.setDuration(100)
        createAlphaAnimation.setInterpolator(LinearInterpolator())
        if(imgFanClean!=null) imgFanClean.startAnimation(createAlphaAnimation)
        // After 500 ms every icon is animated; passing the list size as lastIdx lets only the
        // final icon trigger the fan and process-kill step.
        Handler().postDelayed({
            val iterator = imgList!!.iterator()
            var i2 = 0
            while (iterator.hasNext()) {
                animation(iterator.next() as View, i2, imgList!!.size)
                i2++
            }
        }, 500)
    }

    fun animation(img: View, idx: Int, lastIdx: Int) {
        // The cast holds only for icons added with FrameLayout params, which is the case for those
        // added in initialize.
        val layoutParams = img.layoutParams as FrameLayout.LayoutParams
        val coordinateStart = Coordinate()
        coordinateStart.x = layoutParams.leftMargin.toDouble()
        coordinateStart.y = layoutParams.topMargin.toDouble()
        // Distance from the icon's margin point offset by 50 px to the screen centre, e.g. width
        // 1080, height 1920, left 300, top 400: dx = 190, dy = 510, distance = √296200 ≈ 544.2.
        coordinateStart.distance = sqrt(
            ((width / 2 - layoutParams.leftMargin - 50) * (width / 2 - layoutParams.leftMargin - 50) + (height / 2 - layoutParams.topMargin - 50) * (height / 2 - layoutParams.topMargin - 50))
                .toDouble()
        )
        val coordinateEnd = Coordinate()
        // This is a translation offset from the icon's layout position, not an absolute x.
        coordinateEnd.x = (width / 2 - layoutParams.leftMargin - 50).toDouble()

        if(imgFanClean!=null)
        // Targets the vertical middle of the fan, using its y and layout height.
        coordinateEnd.y =
       (imgFanClean.y + imgFanClean.layoutParams!!.height
                    / 2 - layoutParams.topMargin - 50.0f).toDouble()
        coordinateEnd.distance = coordinateStart.distance
        val coordinateControl = Coordinate()
        // The control point sits one distance to the right of the end point and serves only as the
        // third vertex for the angle below.
        coordinateControl.x = coordinateEnd.x + coordinateEnd.distance
        coordinateControl.y = coordinateEnd.y
        // Spiral path: rotates around the end point while the radius shrinks to zero
        sprialAnimation = ValueAnimator.ofObject(TypeEvaluator<Coordinate> { f, coordinate, coordinate2 ->
            val coordinate3 = Coordinate()
            coordinate.info()
            coordinate2.info()
            val distanceXY = Coordinate.distanceXY(coordinate2, coordinate)
            val distanceXY2 = Coordinate.distanceXY(coordinate2, coordinateControl)
            val distanceXY3 = Coordinate.distanceXY(coordinate, coordinateControl)
            // Law-of-cosines form over the three distanceXY values, giving the angle at the end
            // point, subtracted from π.
            val radian = Math.PI - acos(
                (((distanceXY * distanceXY) + (distanceXY2 * distanceXY2)) - (distanceXY3) * distanceXY3) / (distanceXY * 2.0 * distanceXY2)
            )
            // Adds one full turn over the animation plus a 120° offset; e.g. f = 0.5 with a 30°
            // base angle gives (180 + 120 + 30) % 360 = 330°.
            val atan2 = (((360.0f * f) + 120.0f + Math.toDegrees(radian).toFloat()) % 360.0f).toDouble()
            val radians = Math.toRadians(atan2).toFloat()
            val f3 = f - 1.0f
            // The radius shrinks linearly from the start distance to zero, e.g. 544.2 at f = 0,
            // 272.1 at f = 0.5 and 0 at f = 1, so the icon finishes exactly on the end point.
            val f4 = ((-f3) * coordinate.distance).toFloat()
            coordinate3.x = (coordinate2.x + f4.toDouble() * cos(
                radians.toDouble()
            )).toFloat().toDouble()
            coordinate3.y = (coordinate2.y + f4.toDouble() * sin(
                radians.toDouble()
            )).toFloat().toDouble()
            coordinate3.degree = atan2
            // Scale runs from the end coordinate's scale + 0.3 at f = 0 down to 0.3 at f = 1.
            coordinate3.scale = (-f3) * coordinate2.scale + 0.3f
            coordinate3
        }, coordinateStart, coordinateEnd)
        sprialAnimation!!.addUpdateListener { valueAnimator ->
            val coordinate = valueAnimator.animatedValue as Coordinate
            // Translation is relative to the layout margins, and alpha reuses the scale so icons
            // fade as they shrink.
            img.translationX = coordinate.x.toFloat()
            img.translationY = coordinate.y.toFloat()
            img.rotation = coordinate.degree.toFloat()
            img.scaleX = coordinate.scale
            img.scaleY = coordinate.scale
            img.alpha = coordinate.scale

        }

        // Icons start 200 ms apart by list position, e.g. index 21 waits 4200 ms; each takes 1000
        // ms and speeds up toward the centre.
        sprialAnimation!!.setStartDelay((idx * 200).toLong())
        sprialAnimation!!.setDuration(1000)
        sprialAnimation!!.setInterpolator(AccelerateInterpolator())


        if (idx == (lastIdx - 1)) {
            // Last icon: shrink the fan and stop background processes of non-system apps
            sprialAnimation!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // Showing the icon here keeps it hidden during its start delay.
                    img.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {

                    if(frmEffect!=null) frmEffect.removeView(img)
                    // The fan scale starts only after the last icon is removed, and the process
                    // loop runs when that scale animation starts.
                    FileUtilss.scaleView(imgFanClean, 1.08f, 0f, 400, object : Animation.AnimationListener{
                        override fun onAnimationStart(animation: Animation?) {

                            try {

                                val packageManager = packageManager
                                val installedApplications =
                                    packageManager.getInstalledApplications(0)
                                val activityManager: ActivityManager? =
                                    if (this@JunkCleanEffect != null) this@JunkCleanEffect.getSystemService(
                                        Context.ACTIVITY_SERVICE
                                    ) as ActivityManager? else null
                                for (applicationInfo in installedApplications) {
                                    // Skips system apps and this app itself. FLAG_SYSTEM is
                                    // bit 0, so the masked value is 1 exactly when it is set.
                                    if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1 || applicationInfo.packageName == this@JunkCleanEffect.packageName) {
                                    } else {
                                       // killBackgroundProcesses needs the
                                       // KILL_BACKGROUND_PROCESSES permission; any exception here
                                       // leaves the loop, so the remaining packages are skipped
                                       // and the trace is printed.
                                       activityManager!!.killBackgroundProcesses(applicationInfo.packageName)
                                    }
                                }

                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }


                        }

                        override fun onAnimationEnd(animation: Animation?) {

                        }

                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                    })
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        } else {
            sprialAnimation!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    img.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Icons other than the last are only removed when they arrive.
                    if(frmEffect!=null)frmEffect.removeView(img)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })

        }



        sprialAnimation!!.start()
    }


    private fun showInterstitial() {
        if(ripBatEffect!=null) ripBatEffect.stopRippleAnimation()
        // finish() removes this screen, so Back from FinishClean does not return to the animation.
        startActivity(Intent(this, FinishClean::class.java))
        finish()
    }


}
