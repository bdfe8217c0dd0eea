package mrt.battery.health.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Inflates getLayoutId() into itself, hands the getStyleableId() attributes to
 * initDataFromStyleable, then calls updateUI(). This runs in the constructor, before a subclass's
 * property initialisers, which then reset what initDataFromStyleable set.
 */
abstract class BaseCustomLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    abstract fun getLayoutId(): Int
    abstract fun getStyleableId(): IntArray
    abstract fun updateUI()

    init {
        View.inflate(context, getLayoutId(), this)
        val a = context.obtainStyledAttributes(attrs, getStyleableId())
        initDataFromStyleable(a)
        a.recycle()
        updateUI()
    }

    /**
     * Index 0 of the styleable is the custom background (customBackground).
     */
    open fun initDataFromStyleable(a: TypedArray) {
        a.getDrawable(0)?.let { background = it }
    }
}
