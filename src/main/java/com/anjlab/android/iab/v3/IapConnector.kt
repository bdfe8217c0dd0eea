package com.anjlab.android.iab.v3

import android.app.Activity
import android.content.Context

/**
 * Entry point of the billing wrapper: starts the billing service with the app's product lists and
 * licence key, and passes listeners and purchases on to it.
 */
class IapConnector(
    context : Context,
    nonConsumableIds : List<String>,
    consumableIds : List<String>,
    private val subscriptionIds : List<String>,
    key : String,
    enableLogging : Boolean
)
{
    private val mBillingService : IBillingService =
            BillingService(context, nonConsumableIds, consumableIds, subscriptionIds)

    init
    {
        mBillingService.enableDebugLogging(enableLogging)
        mBillingService.init(key)
    }



    fun addBillingInitListener(billingInitListener : BillingInitListener)
    {
        mBillingService.billingInitListener = billingInitListener
    }



    fun addPurchaseListener(purchaseServiceListener : PurchaseServiceListener)
    {
        mBillingService.addPurchaseListener(purchaseServiceListener)
    }



    fun purchase(activity : Activity, sku : String)
    {
        if (sku in subscriptionIds)
        {
            mBillingService.subscribe(activity, sku)
        }
        else
        {
            mBillingService.buy(activity, sku)
        }
    }
}
