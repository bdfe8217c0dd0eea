/*
 * Shows the policy layout with a toolbar. Its navigation icon closes the screen, and its menu
 * either closes the screen or opens the Inapp screen.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.os.Bundle
import com.google.android.material.appbar.MaterialToolbar
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R

class PolicyActivity : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_policy)
        toolbar = findViewById<MaterialToolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener { finish() }
        setOnClickMenu()
    }

    private fun setOnClickMenu() {
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                android.R.id.home -> {
                    finish()
                }

                R.id.action_settings -> {
                    startActivity(Intent(this@PolicyActivity, Inapp::class.java))
                }
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }
    }


}
