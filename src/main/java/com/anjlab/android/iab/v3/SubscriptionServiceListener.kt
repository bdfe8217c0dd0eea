/*
 * Callbacks reporting a subscription's purchase or restore by its sku.
 */
package com.anjlab.android.iab.v3

interface SubscriptionServiceListener : BillingServiceListener
{
    fun onSubscriptionPurchased(sku : String)

    fun onSubscriptionRestored(sku : String)
}
