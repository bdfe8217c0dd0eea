package mrt.battery.health.assitive.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import mrt.battery.health.AppLications
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.assitive.view.MutiTaskMainView
import mrt.battery.health.databinding.EasytouchViewLayoutBinding
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.isOreoPlus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Holds the floating button and the panel it opens, windows of the application added through the
 * WindowManager; both need the overlay permission.
 */
@SuppressLint("ClickableViewAccessibility", "DiscouragedApi")
object MyViewHolder {
    /** True while the accessibility service that performs back and recents is connected. */
    @JvmField
    var isServiceRunning = false

    private val context: Context get() = AppLications.getInstance()
    private val windowManager get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var easyTouchView: View? = null
    private var mutiTaskMainView: MutiTaskMainView? = null
    private var panelShown = false

    // Where the button was dragged to, relative to the middle of the left edge
    private var x = 0
    private var y = 0

    init {
        EventBus.getDefault().register(this)
    }

    @JvmStatic
    fun showEasyTouchView() {
        if (easyTouchView != null || !Settings.canDrawOverlays(context)) return
        val view = EasytouchViewLayoutBinding.inflate(LayoutInflater.from(context)).root
        view.setBackgroundResource(MutiTaskMainView.setBackgroundColors(Pref.getInt("BACKGROUND", 1)))
        view.addView(ImageView(context).apply {
            setImageResource(context.resources.getIdentifier("ic_easytouch_${Pref.getInt("ICON", 1)}", "drawable", context.packageName))
        })
        // ALPHA 0..100 gives an opacity of 20..100 %
        view.alpha = 0.2f + 0.8f * Pref.getInt("ALPHA", 100) / 100
        // SIZE 0..100 gives a button of 32..80 dp
        val side = ((32 + 48 * Pref.getInt("SIZE", 50) / 100) * context.resources.displayMetrics.density).toInt()
        val params = WindowManager.LayoutParams(side, side, if (isOreoPlus()) 2038 else 2002,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        params.x = x
        params.y = y
        val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            private var startX = 0
            private var startY = 0

            override fun onDown(e: MotionEvent): Boolean {
                startX = params.x
                startY = params.y
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                params.x = startX + (e2.rawX - e1!!.rawX).toInt()
                params.y = startY + (e2.rawY - e1.rawY).toInt()
                x = params.x
                y = params.y
                windowManager.updateViewLayout(view, params)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent) = runClickAction(Pref.getInt("ACTION_ONE_CLICK", 2))

            // Without a double-click action a double tap counts as a tap
            override fun onDoubleTap(e: MotionEvent) = runClickAction(
                if (Pref.getBoolean("SETTING_DOUBLE_CLICK", false)) Pref.getInt("UPDATE_ACTION_ICON", 1)
                else Pref.getInt("ACTION_ONE_CLICK", 2)
            )

            override fun onLongPress(e: MotionEvent) {
                runClickAction(Pref.getInt("ACTION_LONG_CLICK", 1))
            }
        })
        view.setOnTouchListener { _, event -> gestures.onTouchEvent(event) }
        windowManager.addView(view, params)
        easyTouchView = view
    }

    @JvmStatic
    fun hideEasyTouchView() {
        easyTouchView?.let { windowManager.removeView(it) }
        easyTouchView = null
    }

    @JvmStatic
    fun hideMutiTaskMainView() {
        if (!panelShown) return
        windowManager.removeView(mutiTaskMainView)
        panelShown = false
    }

    // One panel for the process: it stays registered for UPDATELAYOUTMAIN while hidden
    private fun panel() = mutiTaskMainView ?: MutiTaskMainView(context, null).also { mutiTaskMainView = it }

    private fun showMutiTaskMainView() {
        val panel = panel()
        hideEasyTouchView()
        windowManager.addView(panel, panel.getmLayoutParams())
        panelShown = true
    }

    /**
     * Codes of ChooseOneClick, ChooseItemDoubleClick and ChooseLongClick: 1 none, 2 open the panel,
     * 3 to 11 the panel's recents, back, home, lock, screen recording, screenshot, clean, flashlight
     * and camera.
     */
    private fun runClickAction(code: Int): Boolean {
        if (code == 2) showMutiTaskMainView()
        else if (code in 3..11) panel().actionClick(intArrayOf(2, 3, 1, 6, 4, 5, 14, 15, 27)[code - 3], 0)
        return true
    }

    // SettingIconAssitive and the alpha and size settings post UPDATEEasyVIEW after a change
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.msg == "UPDATEEasyVIEW" && easyTouchView != null) {
            hideEasyTouchView()
            showEasyTouchView()
        }
    }
}
