/*
 * Pager adapter for the lock-type tabs. Each page is inflated from the layout for its position,
 * must be a SecurityTab, and is given the hash, listener, scroll view, prompt host and biometric
 * flag. Created pages are kept in tabs until destroyItem removes them, so isTabVisible reaches
 * only pages that exist.
 */
package mrt.battery.health.adapters

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.auth.AuthPromptHost
import androidx.viewpager.widget.PagerAdapter
import mrt.battery.health.R
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.interfaces.SecurityTab
import mrt.battery.health.models.PROTECTION_FINGERPRINT
import mrt.battery.health.models.PROTECTION_PATTERN
import mrt.battery.health.models.PROTECTION_PIN
import mrt.battery.health.models.isRPlus
import mrt.battery.health.views.MyScrollView

/**
 * Pages by protection type: 0 pattern, 1 PIN, 2 biometrics (Android R and later) or fingerprint;
 * page 2 only when showBiometricIdTab.
 */
class PasswordTypesAdapter(
    private val context: Context,
    private val requiredHash: String,
    private val hashListener: HashListener,
    private val scrollView: MyScrollView,
    private val biometricPromptHost: AuthPromptHost,
    private val showBiometricIdTab: Boolean,
    private val showBiometricAuthentication: Boolean
) : PagerAdapter() {
    private val tabs = SparseArray<SecurityTab>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(layoutSelection(position), container, false)
        container.addView(view)
        // The cast throws ClassCastException if a layout root is not a SecurityTab.
        tabs.put(position, view as SecurityTab)
        // Initialised after being added to the container, with the same arguments for every page.
        view.initTab(requiredHash, hashListener, scrollView, biometricPromptHost, showBiometricAuthentication)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        tabs.remove(position)
        container.removeView(item as View)
    }

    /**
     * 2 leaves out the last page, so layoutSelection never sees position 2.
     */
    override fun getCount() = if (showBiometricIdTab) 3 else 2

    override fun isViewFromObject(view: View, item: Any) = view == item

    private fun layoutSelection(position: Int) = when (position) {
        PROTECTION_PATTERN -> R.layout.tab_pattern
        PROTECTION_PIN -> R.layout.tab_pin
        PROTECTION_FINGERPRINT -> if (isRPlus()) R.layout.tab_biometric_id else R.layout.tab_fingerprint
        else -> throw IllegalArgumentException("No lock tab at $position")
    }

    /**
     * Tells a created page whether it is the one on screen.
     */
    fun isTabVisible(position: Int, isVisible: Boolean) {
        // A position with no created page gives null, so nothing is called.
        tabs[position]?.visibilityChanged(isVisible)
    }
}
