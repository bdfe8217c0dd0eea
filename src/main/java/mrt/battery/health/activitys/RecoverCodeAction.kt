/*
 * Opens the RecoverPassWord screen from Settings, marking the launch with an isForgotPass string
 * extra.
 */
package mrt.battery.health.activitys

import android.content.Intent

internal class RecoverCodeAction(private val settings: Settings) : () -> Unit {
    override fun invoke() {
        val intent = Intent(settings, RecoverPassWord::class.java)

        intent.putExtra("isForgotPass", "isForgotPass")

        // Settings is not finished here, so it stays on the back stack.
        settings.startActivity(intent)
    }
}
