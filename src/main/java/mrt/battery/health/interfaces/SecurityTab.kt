/*
 * Contract for a security tab that receives the required hash, a HashListener, a scroll view, an
 * optional biometric host, and visibility changes.
 */
package mrt.battery.health.interfaces

import androidx.biometric.auth.AuthPromptHost
import mrt.battery.health.views.MyScrollView

interface SecurityTab {
    fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost?,
        showBiometricAuthentication: Boolean
    )

    fun visibilityChanged(isVisible: Boolean)
}
