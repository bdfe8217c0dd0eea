// Stand-in for Reprint's AuthenticationListener.
package com.github.ajalt.reprint.core

interface AuthenticationListener {
    fun onSuccess(moduleTag: Int)

    fun onFailure(
        failureReason: AuthenticationFailureReason,
        fatal: Boolean,
        errorMessage: CharSequence?,
        moduleTag: Int,
        errorCode: Int
    )
}
