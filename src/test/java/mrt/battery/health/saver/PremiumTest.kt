/*
 * Covers the premium gate and the custom saver profile. Saver's custom-mode row opens Inapp while
 * the "IN_APP" flag in Pref is false, and opens SaverPremium once a purchase reported through the
 * billing service has set it. The last test applies SaverPremium's profile and reads back Wi-Fi,
 * ringer mode and system settings.
 */
package mrt.battery.health.saver

import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.anjlab.android.iab.v3.IBillingService
import com.anjlab.android.iab.v3.IapConnector
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.activitys.Saver
import mrt.battery.health.activitys.SaverPremium
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class PremiumTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the class of the activity the custom-mode row started, or null if the intent had no
     * component.
     */
    private fun openCustomSaver(): Class<*>? {
        val saver = Robolectric.buildActivity(Saver::class.java).setup().get()
        saver.findViewById<View>(R.id.lnCustomMode).performClick()
        return shadowOf(saver).nextStartedActivity.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun inappListsProductsAndUnpaidKeepsCustomSaverLocked() {
        val inapp = Robolectric.buildActivity(Inapp::class.java).setup().get()
        // Idling lets posted work fill in the product buttons' labels.
        shadowOf(Looper.getMainLooper()).idle()
        val products = listOf(R.id.btn_inapp_1_month, R.id.btn_inapp_3_month, R.id.btn_inapp_1_year, R.id.btn_inapp_forever)
            .map { inapp.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Premium: 1 month", "Premium: 3 months", "Premium: 1 year", "Premium: forever"), products)

        // Clicking a product with no store response only shows a toast; the flag stays false and
        // the row still leads to Inapp.
        inapp.findViewById<View>(R.id.btn_inapp_forever).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please waiting...", ShadowToast.getTextOfLatestToast())
        assertFalse(Pref.getBoolean("IN_APP", false))
        assertEquals(Inapp::class.java, openCustomSaver())
    }

    @Test
    fun reportedPurchaseSetsInAppAndUnlocksCustomSaver() {
        val inapp = Robolectric.buildActivity(Inapp::class.java).setup().get()
        // The store's callback, as the billing service delivers it.
        val service = IapConnector::class.java.getDeclaredField("mBillingService")
            .apply { isAccessible = true }.get(inapp.iapConnector) as IBillingService
        service.productOwned(Purchase("""{"productId":"forever","purchaseState":1}""", ""), false)
        // The owned-product result is handled through the main looper, so it is idled before
        // checking the flag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Pref.getBoolean("IN_APP", false))
        assertEquals(SaverPremium::class.java, openCustomSaver())
    }

    @Test
    fun customProfileIsApplied() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Wi-Fi is turned off first, so the default profile's "On" must turn it back on.
        wifi.isWifiEnabled = false
        // Untouched, the profile shows and applies Wi-Fi on, 30 s and brightness 100.
        var premium = Robolectric.buildActivity(SaverPremium::class.java).setup().get()
        assertEquals("On", premium.findViewById<TextView>(R.id.tvWifi).text)
        premium.findViewById<View>(R.id.tvApply).performClick()
        assertTrue(wifi.isWifiEnabled)
        // The default profile gives a 30000 ms screen timeout and brightness 100.
        assertEquals(30000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(100, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // Applying the profile also closes the screen.
        assertTrue(premium.isFinishing)

        premium = Robolectric.buildActivity(SaverPremium::class.java).setup().get()
        // Each row changes one value: the Wi-Fi row turns Wi-Fi off, the volume row moves to
        // vibrate, and the brightness row opens the level dialog.
        premium.findViewById<View>(R.id.lnWifi).performClick()
        premium.findViewById<View>(R.id.lnVolume).performClick()
        premium.findViewById<View>(R.id.lnBright).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The bar's progress of 200 is expected to be stored as brightness 200 once OK is pressed.
        dialog.findViewById<SeekBar>(R.id.seekBarLevel).progress = 200
        dialog.findViewById<View>(R.id.btnOK).performClick()
        premium.findViewById<View>(R.id.tvApply).performClick()
        assertFalse(wifi.isWifiEnabled)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        assertEquals(200, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }
}
