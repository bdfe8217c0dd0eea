// Stand-in for Reprint's AuthenticationFailureReason: the only failure a device without hardware gives.
package com.github.ajalt.reprint.core

enum class AuthenticationFailureReason { NO_HARDWARE }
