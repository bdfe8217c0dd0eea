/*
 * Builds a PIN from the digit keys, shows it as stars, and on OK hashes it and applies the same
 * setup-and-match rules as PatternTab. pin is cleared after every OK, and newHash holds the first
 * entry of a setup until the repeat. A result goes to the listener with PROTECTION_PIN.
 */
package mrt.battery.health.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.biometric.auth.AuthPromptHost
import java.math.BigInteger
import java.security.MessageDigest
import mrt.battery.health.R
import mrt.battery.health.databinding.TabPinBinding
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.interfaces.SecurityTab
import mrt.battery.health.models.PROTECTION_PIN

/**
 * PIN pad. With no required hash a new PIN is entered twice; otherwise it must match the stored
 * hash (SHA-1 of the digits).
 */
class PinTab(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), SecurityTab {
    private lateinit var binding: TabPinBinding
    private lateinit var hashListener: HashListener
    private var requiredHash = ""
    private var newHash = ""
    private var pin = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabPinBinding.bind(this)
        binding.apply {
            // A key's index in the list is its digit, so pin7 appends '7'. C drops the last digit
            // and leaves an empty PIN empty.
            listOf(pin0, pin1, pin2, pin3, pin4, pin5, pin6, pin7, pin8, pin9).forEachIndexed { digit, key ->
                key.setOnClickListener { setPin(pin + digit) }
            }
            pinC.setOnClickListener { setPin(pin.dropLast(1)) }
            pinOk.setOnClickListener { confirmPin() }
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

    override fun visibilityChanged(isVisible: Boolean) {}

    private fun setPin(value: String) {
        pin = value
        binding.pinLockCurrentPin.text = "*".repeat(pin.length)
    }

    private fun confirmPin() {
        // OK with no digits does nothing, so an empty PIN never reaches the hash or the setup
        // state.
        if (pin.isEmpty()) return
        // SHA-1 gives 20 bytes. They are read as a positive BigInteger and padded to 40 hex
        // digits, so leading zero bytes are kept and the hash is always 40 characters long.
        val hash = "%040x".format(BigInteger(1, MessageDigest.getInstance("SHA-1").digest(pin.toByteArray())))
        setPin("")
        when {
            requiredHash.isEmpty() && newHash.isEmpty() -> {
                newHash = hash
                binding.pinLockTitle.setText(R.string.repeat_pin)
            }
            // && binds before ||, so either the stored hash or the setup's first entry is
            // accepted.
            hash == requiredHash || requiredHash.isEmpty() && hash == newHash -> hashListener.receivedHash(hash, PROTECTION_PIN)
            else -> {
                // a mismatched repeat starts the setup over
                newHash = ""
                binding.pinLockTitle.setText(R.string.wrong_pin)
            }
        }
    }
}
