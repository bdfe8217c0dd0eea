/*
 * Offers one-time products for purchase and records a flag when a purchase or restore comes back.
 * initBilling builds the IapConnector with the product id lists and then registers its listeners.
 * The init callback sets readyToPurchase, and the purchase and restore callbacks both call
 * buySuccess. onClick and purchase ignore taps until that flag is set, and each button id maps to
 * one product id.
 */
package mrt.battery.health.activitys

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.anjlab.android.iab.v3.BillingInitListener
import com.anjlab.android.iab.v3.IapConnector
import com.anjlab.android.iab.v3.PurchaseServiceListener

import java.util.Date

import mrt.battery.health.R
import mrt.battery.health.helper.Pref

class Inapp : AppCompatActivity() {

    var iapConnector: IapConnector? = null
    private val LICENSE_KEY =
        "YOUR_LICENSE_KEY"
    companion object {
        const val PRODUCT_ID_TEST = "android.test.purchased"
        const val PRODUCT_ID_1_MONTH = "one_month"
        const val PRODUCT_ID_3_MONTH = "three_month"
        const val PRODUCT_ID_FOREVER = "forever"
        const val PRODUCT_ID_12_MONTH = "one_year"
        private const val SUBSCRIPTION_ID = "delaroy_monthly"
        private const val ACTIVITY_NUMBER = "activity_num"
        private val MERCHANT_ID: String? = null
        private const val LOG_TAG = "iabv3"

        /**
         * Whole days between old_Date and now, truncated by integer division. For example, a time
         * 90,000,000 ms ago gives 90,000 s, then 25 h, then 1 day; a time in the future gives 0 or
         * a negative count.
         */
        fun calculate(old_Date: Long): Int {
            var result = 0
            try {
                val re1:Long = (Date().time - old_Date)
                val diffInMillis: Long = re1 /1000
                result = ((diffInMillis / 60 / 60) / 24).toInt()
            } catch (e: Exception) {
            }
            return result
        }
    }

    private var readyToPurchase = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inapp)
        initBilling()
        val gmtTime= Date();
        calculate(gmtTime.time)

    }

    private fun initBilling() {

        val nonConsumableIds = emptyList<String>()
        // All four plan ids and the test id are registered as consumables, with no
        // non-consumables; the subscription list holds only SUBSCRIPTION_ID.
        val consumableIds = listOf(
            PRODUCT_ID_1_MONTH, PRODUCT_ID_3_MONTH,
            PRODUCT_ID_FOREVER,PRODUCT_ID_12_MONTH,
            PRODUCT_ID_TEST
        )
        val subscriptionIds = listOf(SUBSCRIPTION_ID)

        iapConnector =  IapConnector(this@Inapp,nonConsumableIds, consumableIds, subscriptionIds, LICENSE_KEY, true);

        // readyToPurchase becomes true only here, once billing init reports its product details.
        this.iapConnector!!.addBillingInitListener(object : BillingInitListener {
            override fun onBillingInit(billingResult: MutableMap<String, SkuDetails>) {
                readyToPurchase = true
            }
        })

        this.iapConnector!!.addPurchaseListener(object : PurchaseServiceListener {
            override fun onProductPurchased(purchase: Purchase) {
                if (purchase != null) {
                    buySuccess(purchase)
                }
            }

            // A restored purchase takes the same path as a new one, so a restore also sets the
            // flag.
            override fun onProductRestored(purchase: Purchase) {
                if (purchase == null) return
                buySuccess(purchase)
            }

            override fun onPricesUpdated(iapKeyPrices: Map<String, String>) {
            }

        })


    }




    fun onClick(v: View) {
        // Taps made before billing init are dropped without feedback, and view ids other than the
        // four buttons do nothing.
        if (!readyToPurchase) return
        when (v.id) {
            R.id.btn_inapp_1_month -> {
                purchase(PRODUCT_ID_1_MONTH)
            }
            R.id.btn_inapp_3_month -> {
                purchase(PRODUCT_ID_3_MONTH)
            }
            R.id.btn_inapp_forever -> {
                purchase(PRODUCT_ID_FOREVER)
            }
            R.id.btn_inapp_1_year -> {
                purchase(PRODUCT_ID_12_MONTH)
            }
        }
    }
    private fun purchase(inapp:String){
        // The toast appears on every call, even when the readiness check below returns early.
        Toast.makeText(applicationContext,"Please waiting...",Toast.LENGTH_LONG).show()
        if (!readyToPurchase) return
        if (iapConnector != null) {
            iapConnector!!.purchase(this, inapp)
        }
    }

    fun buySuccess(purchase: Purchase) {

        // Stores the IN_APP flag as true; nothing in this class ever sets it back to false.
        Pref.putBoolean("IN_APP", true)
    }

}
