// Stand-in for the Play Billing service behind IBillingService: no store is reachable, so the
// connection reports no product details and no purchase is ever made.
package com.anjlab.android.iab.v3

import android.app.Activity
import android.content.Context
import android.util.Log

class BillingService(
    context : Context,
    nonConsumableKeys : List<String>,
    consumableKeys : List<String>,
    subscriptionSkuKeys : List<String>
) : IBillingService()
{
    private var enableDebug = false

    override fun enableDebugLogging(enable : Boolean)
    {
        enableDebug = enable
    }

    override fun init(key : String)
    {
        // The connection comes up as a real one would, later on the main thread.
        findUiHandler().post { billingInitListener?.onBillingInit(HashMap()) }
    }

    override fun buy(activity : Activity, sku : String) = unavailable(sku)

    override fun consume(activity : Activity, sku : String) = unavailable(sku)

    override fun subscribe(activity : Activity, sku : String) = unavailable(sku)

    override fun unsubscribe(activity : Activity, sku : String) = unavailable(sku)

    private fun unavailable(sku : String)
    {
        if (enableDebug) Log.d("BillingService", "$sku: no store")
    }
}
