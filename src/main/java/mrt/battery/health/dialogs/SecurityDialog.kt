/*
 * Builds the lock dialog around a view pager whose pages come from PasswordTypesAdapter and a tab
 * layout kept in step with it both ways. The adapter gets this dialog as its HashListener, so a
 * page that accepts or sets a password calls receivedHash, which reports success and dismisses.
 * Cancel, by back or by the button, reports an empty hash with success false. After layout and on
 * tab changes, updateTabVisibility tells the adapter which of the three pages is current.
 */
package mrt.battery.health.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.biometric.auth.AuthPromptHost
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import mrt.battery.health.R
import mrt.battery.health.adapters.PasswordTypesAdapter
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.getAlertDialogBuilder
import mrt.battery.health.extentions.isBiometricIdAvailable
import mrt.battery.health.extentions.isFingerPrintSensorAvailable
import mrt.battery.health.extentions.onGlobalLayout
import mrt.battery.health.extentions.onPageChangeListener
import mrt.battery.health.extentions.onTabSelectionChanged
import mrt.battery.health.extentions.setupDialogStuff
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.models.PROTECTION_FINGERPRINT
import mrt.battery.health.models.PROTECTION_NONE
import mrt.battery.health.models.isRPlus
import mrt.battery.health.views.MyScrollView

/**
 * Password dialog, shown on creation. With an empty requiredHash a new password is set up,
 * otherwise the entered one must match it. showTabIndex -1 offers every lock type, else only that
 * one. The callback gets the hash, the lock type and whether it succeeded (false on cancel).
 */
class SecurityDialog(
    private val activity: Activity,
    requiredHash: String,
    showTabIndex: Int,
    private val callback: (hash: String, type: Int, success: Boolean) -> Unit
) : HashListener {
    /**
     * Set by setupDialogStuff once the dialog is shown; while it is still null, receivedHash skips
     * the dismiss.
     */
    private var dialog: AlertDialog? = null
    private val view = activity.layoutInflater.inflate(R.layout.dialog_security, null)
    private val viewPager: MyDialogViewPager = view.findViewById(R.id.dialog_tab_view_pager)
    /**
     * Android 11 and later ask BiometricManager for weak biometrics; older releases ask Reprint
     * for fingerprint hardware.
     */
    private val showBiometricIdTab = if (isRPlus()) activity.isBiometricIdAvailable() else activity.isFingerPrintSensorAvailable()
    private val tabsAdapter = PasswordTypesAdapter(
        activity,
        requiredHash,
        this,
        view.findViewById<MyScrollView>(R.id.dialog_scrollview),
        AuthPromptHost(activity as FragmentActivity),
        showBiometricIdTab,
        showTabIndex == PROTECTION_FINGERPRINT && isRPlus()
    )

    init {
        val tabLayout = view.findViewById<TabLayout>(R.id.dialog_tab_layout)
        // A limit of 2 keeps all three pages alive, whichever one is current.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = tabsAdapter
        viewPager.onPageChangeListener { tabLayout.getTabAt(it)?.select() }
        // Runs after layout, so the adapter learns the current page once the pages exist.
        viewPager.onGlobalLayout { updateTabVisibility() }
        if (showTabIndex == PROTECTION_NONE) {
            // tabs follow the pages: 0 pattern, 1 PIN, 2 biometrics/fingerprint
            if (showBiometricIdTab) {
                val title = if (isRPlus()) R.string.biometrics else R.string.fingerprint
                // Inserted at position PROTECTION_FINGERPRINT so the tab index matches the
                // biometric page; without biometrics the tab is never added.
                tabLayout.addTab(tabLayout.newTab().setText(title), PROTECTION_FINGERPRINT)
            }
            tabLayout.onTabSelectionChanged(tabSelectedAction = {
                viewPager.currentItem = it.position
                updateTabVisibility()
            })
        } else {
            tabLayout.beGone()
            // Here showTabIndex serves as a page index. With the tabs gone and swiping off, the
            // user cannot leave that page.
            viewPager.currentItem = showTabIndex
            viewPager.setAllowSwiping(false)
        }

        // Both cancel paths report failure with an empty hash and type 0.
        activity.getAlertDialogBuilder()
            .setOnCancelListener { callback("", 0, false) }
            .setNegativeButton(R.string.txt_cancel) { _, _ -> callback("", 0, false) }
            .apply { activity.setupDialogStuff(view, this) { dialog = it } }
    }

    override fun receivedHash(hash: String, type: Int) {
        // Reached from the adapter's pages, so success is always true here; failure comes only
        // from cancel.
        callback(hash, type, true)
        dialog?.dismiss()
    }

    /**
     * For current page 1 the calls are (0, false), (1, true) and (2, false).
     */
    private fun updateTabVisibility() {
        (0..2).forEach { tabsAdapter.isTabVisible(it, viewPager.currentItem == it) }
    }
}
