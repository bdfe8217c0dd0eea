/*
 * Runs the fingerprint tab of the lock with Reprint: it starts an authentication each time the tab
 * is shown and cancels it when the tab is hidden. initTab must run before the tab is first shown,
 * because the success callback uses the listener and the hash that initTab sets. On success it
 * reports requiredHash with PROTECTION_FINGERPRINT, or BIOMETRIC_HASH when the required hash is
 * empty. When no finger is enrolled, the label says so and a link to the system's security
 * settings appears.
 */
package mrt.battery.health.views

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.biometric.auth.AuthPromptHost
import com.github.ajalt.reprint.core.AuthenticationFailureReason
import com.github.ajalt.reprint.core.AuthenticationListener
import com.github.ajalt.reprint.core.Reprint
import mrt.battery.health.R
import mrt.battery.health.databinding.TabFingerprintBinding
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.toast
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.interfaces.SecurityTab
import mrt.battery.health.models.PROTECTION_FINGERPRINT

/**
 * Fingerprint lock before Android R (Reprint); listens for a finger while the tab is on screen.
 */
class FingerprintTab(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), SecurityTab {
    private lateinit var binding: TabFingerprintBinding
    private lateinit var hashListener: HashListener
    private var requiredHash = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabFingerprintBinding.bind(this)
        // The new-task flag lets the settings screen start even when the view's context is not an
        // activity.
        binding.fingerprintSettings.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost?,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {
        // Stops listening while hidden, so a finger read while another tab is up is not reported
        // as a success.
        if (!isVisible) {
            Reprint.cancelAuthentication()
            return
        }
        if (Reprint.hasFingerprintRegistered()) {
            binding.fingerprintSettings.beGone()
            binding.fingerprintLabel.setText(R.string.place_finger)
        } else {
            binding.fingerprintSettings.beVisible()
            binding.fingerprintLabel.setText(R.string.no_fingerprints_registered)
        }
        // A new authentication starts on every show. hashListener is lateinit, so initTab must
        // have run first.
        Reprint.authenticate(object : AuthenticationListener {
            override fun onSuccess(moduleTag: Int) {
                hashListener.receivedHash(requiredHash.ifEmpty { BIOMETRIC_HASH }, PROTECTION_FINGERPRINT)
            }

            override fun onFailure(
                failureReason: AuthenticationFailureReason,
                fatal: Boolean,
                errorMessage: CharSequence?,
                moduleTag: Int,
                errorCode: Int
            ) {
                // A failure only shows Reprint's message, if it has one. Nothing is sent to the
                // listener and the label stays as it is.
                errorMessage?.let { context.toast(it.toString()) }
            }
        })
    }
}
