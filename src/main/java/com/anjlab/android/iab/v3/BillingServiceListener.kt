package com.anjlab.android.iab.v3

/**
 * Prices arrive as product id to formatted price.
 */
interface BillingServiceListener
{
    fun onPricesUpdated(iapKeyPrices : Map<String, String>)
}
