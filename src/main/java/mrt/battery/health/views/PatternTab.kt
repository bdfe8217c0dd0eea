/*
 * Turns a drawn pattern into a SHA-1 hash with PatternLockUtils, then decides in receivedHash
 * whether the pattern sets up a new lock or opens the existing one. initTab supplies the stored
 * hash, the listener and the scroll view. The lock view's listener switches scrolling off from the
 * first dot until the pattern is completed or cleared. During setup, the first pattern is kept in
 * newHash until a matching repeat. A repeat that matches, or a pattern equal to requiredHash, is
 * passed on with PROTECTION_PATTERN.
 */
package mrt.battery.health.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.biometric.auth.AuthPromptHost
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import mrt.battery.health.R
import mrt.battery.health.databinding.TabPatternBinding
import mrt.battery.health.interfaces.HashListener
import mrt.battery.health.interfaces.SecurityTab
import mrt.battery.health.models.PROTECTION_PATTERN

/**
 * Pattern lock. With no required hash a new pattern is drawn twice; otherwise it must match the
 * stored hash. The dialog's scroll view stands still while a pattern is drawn.
 */
class PatternTab(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), SecurityTab {
    private lateinit var binding: TabPatternBinding
    private lateinit var hashListener: HashListener
    private var scrollView: MyScrollView? = null
    private var requiredHash = ""
    private var newHash = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabPatternBinding.bind(this)
        binding.patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {
                // Keeps the dialog's scroll view from treating a vertical stroke across the dots
                // as a scroll.
                scrollView?.isScrollable = false
            }

            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}

            override fun onComplete(pattern: List<PatternLockView.Dot>) {
                scrollView?.isScrollable = true
                // Scrolling is switched back on before the hash is checked, so it is restored
                // whatever the result.
                receivedHash(PatternLockUtils.patternToSha1(binding.patternLockView, pattern))
            }

            override fun onCleared() {
                scrollView?.isScrollable = true
            }
        })
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost?,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        this.scrollView = scrollView
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {}

    private fun receivedHash(hash: String) {
        val lockView = binding.patternLockView
        when {
            // First draw of a setup: the hash is kept and the title asks for the pattern again.
            // For example, dots 0-4-8-5 are stored, and only a second 0-4-8-5 completes the setup.
            requiredHash.isEmpty() && newHash.isEmpty() -> {
                newHash = hash
                lockView.clearPattern()
                binding.patternLockTitle.setText(R.string.repeat_pattern)
            }
            // && binds tighter than ||, so this accepts a match with the stored hash, or, during
            // setup, a match with the pattern kept from the first draw.
            hash == requiredHash || requiredHash.isEmpty() && hash == newHash -> {
                lockView.setViewMode(PatternLockView.PatternViewMode.CORRECT)
                hashListener.receivedHash(hash, PROTECTION_PATTERN)
            }
            else -> {
                // a mismatched repeat starts the setup over
                newHash = ""
                lockView.setViewMode(PatternLockView.PatternViewMode.WRONG)
                binding.patternLockTitle.setText(R.string.wrong_pattern)
                // The wrong pattern stays on screen, marked WRONG, for one second before it is
                // cleared.
                postDelayed({ lockView.clearPattern() }, 1000)
            }
        }
    }
}
