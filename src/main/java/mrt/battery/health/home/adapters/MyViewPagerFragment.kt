package mrt.battery.health.home.adapters

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

@Suppress("unused")
abstract class MyViewPagerFragment(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    abstract fun onResume(textColor: Int)
    abstract fun setupFragment(activity: AppCompatActivity)
    abstract fun refreshFragment()
    var activity: AppCompatActivity? = null
        protected set

}
