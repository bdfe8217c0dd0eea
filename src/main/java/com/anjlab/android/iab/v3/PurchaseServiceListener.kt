/*
 * Callbacks a billing service uses to report product purchases, restores and updated prices.
 */
package com.anjlab.android.iab.v3

import com.android.billingclient.api.Purchase

interface PurchaseServiceListener : BillingServiceListener
{
    override fun onPricesUpdated(iapKeyPrices : Map<String, String>)

    fun onProductPurchased(purchase : Purchase)

    fun onProductRestored(purchase : Purchase)
}
