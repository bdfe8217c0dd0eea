package com.anjlab.android.iab.v3

import com.android.billingclient.api.SkuDetails

/**
 * Called once the billing service is connected, with the store details of the known products.
 */
interface BillingInitListener
{
    fun onBillingInit(billingResult : MutableMap<String, SkuDetails>)
}
