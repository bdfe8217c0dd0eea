// Stand-in for Reprint: a device without fingerprint hardware, so every authentication fails.
package com.github.ajalt.reprint.core

import android.content.Context

object Reprint {
    fun initialize(context: Context) {
        // No fingerprint module to register.
    }

    fun isHardwarePresent() = false

    fun hasFingerprintRegistered() = false

    fun authenticate(listener: AuthenticationListener) =
        listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, null, 0, 0)

    /** Nothing is listening: [authenticate] answers at once. */
    fun cancelAuthentication() {}
}
