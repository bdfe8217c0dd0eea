package mrt.battery.health.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.biometric.auth.AuthPromptHost
import mrt.battery.health.databinding.TabBiometricIdBinding
import mrt.battery.health.extentions.showBiometricPrompt
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.interfaces.SecurityTab
import mrt.battery.health.models.PROTECTION_FINGERPRINT

/**
 * Stored as the password hash of a biometric lock, where there is nothing to hash; only a
 * non-empty hash tells the app that a lock is set.
 */
internal const val BIOMETRIC_HASH = "biometric"

/**
 * Biometric lock from Android R on. The prompt opens from the button, or at once when biometrics
 * is the stored lock type.
 */
class BiometricIdTab(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), SecurityTab {
    private lateinit var binding: TabBiometricIdBinding
    private lateinit var hashListener: HashListener
    private var requiredHash = ""
    private var biometricPromptHost: AuthPromptHost? = null
    private var showBiometricAuthentication = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabBiometricIdBinding.bind(this)
        binding.openBiometricDialog.setOnClickListener { showPrompt() }
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost?,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        this.biometricPromptHost = biometricPromptHost
        this.showBiometricAuthentication = showBiometricAuthentication
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {
        if (isVisible && showBiometricAuthentication) showPrompt()
    }

    private fun showPrompt() {
        biometricPromptHost?.activity?.showBiometricPrompt(successCallback = { _, _ ->
            hashListener.receivedHash(requiredHash.ifEmpty { BIOMETRIC_HASH }, PROTECTION_FINGERPRINT)
        })
    }
}
