/*
 * Keeps the purchase and subscription listeners of a billing backend and fans billing events out
 * to them. Subclasses implement init, buy, consume, subscribe and unsubscribe, and report results
 * through productOwned, subscriptionOwned and updatePrices. Those three post to the main looper,
 * while their Internal twins dispatch synchronously on the calling thread. close empties both
 * lists and drops the init listener.
 */
package com.anjlab.android.iab.v3

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.Purchase

abstract class IBillingService
{
    var billingInitListener: BillingInitListener? = null

    // Plain list with no duplicate check: a listener added twice is notified twice, and remove
    // drops only the first copy. The Internal methods iterate it directly, so changing it from
    // inside a callback during dispatch throws ConcurrentModificationException.
    private val purchaseServiceListeners : MutableList<PurchaseServiceListener> =
            ArrayList<PurchaseServiceListener>()

    private val subscriptionServiceListeners : MutableList<SubscriptionServiceListener> =
            ArrayList<SubscriptionServiceListener>()


    abstract fun enableDebugLogging(enable : Boolean);

    abstract fun init(key : String);



    fun addPurchaseListener(purchaseServiceListener : PurchaseServiceListener)
    {
        purchaseServiceListeners.add(purchaseServiceListener)
    }



    fun removePurchaseListener(purchaseServiceListener : PurchaseServiceListener)
    {
        purchaseServiceListeners.remove(purchaseServiceListener)
    }



    fun addSubscriptionListener(subscriptionServiceListener : SubscriptionServiceListener)
    {
        subscriptionServiceListeners.add(subscriptionServiceListener)
    }



    fun removeSubscriptionListener(subscriptionServiceListener : SubscriptionServiceListener)
    {
        subscriptionServiceListeners.remove(subscriptionServiceListener)
    }



    abstract fun buy(activity : Activity, sku : String)



    abstract fun consume(activity : Activity, sku : String)



    abstract fun subscribe(activity : Activity, sku : String)



    abstract fun unsubscribe(activity : Activity, sku : String)



    // Returns at once; dispatch happens later on the main thread, so a caller on another thread
    // never runs listener code itself.
    fun productOwned(purchase: Purchase, isRestore : Boolean)
    {
        findUiHandler().post(Runnable {
            productOwnedInternal(purchase, isRestore)
        })
    }



    // isRestore chooses the callback for each listener, in registration order: true calls
    // onProductRestored, false calls onProductPurchased.
    fun productOwnedInternal(purchase: Purchase, isRestore : Boolean)
    {
        for (purchaseServiceListener in purchaseServiceListeners)
        {
            if (isRestore)
            {
                purchaseServiceListener.onProductRestored(purchase)
            }
            else
            {
                purchaseServiceListener.onProductPurchased(purchase)
            }
        }
    }



    fun subscriptionOwned(sku: String, isRestore : Boolean)
    {
        findUiHandler().post(Runnable {
            subscriptionOwnedInternal(sku, isRestore)
        })
    }



    fun subscriptionOwnedInternal(sku: String, isRestore : Boolean)
    {
        for (subscriptionServiceListener in subscriptionServiceListeners)
        {
            if (isRestore)
            {
                subscriptionServiceListener.onSubscriptionRestored(sku)
            }
            else
            {
                subscriptionServiceListener.onSubscriptionPurchased(sku)
            }
        }
    }



    fun updatePrices(iapkeyPrices: Map<String, String>)
    {
        findUiHandler().post(Runnable {
            updatePricesInternal(iapkeyPrices)
        })
    }



    // Purchase listeners are notified before subscription listeners; an object registered in both
    // lists receives onPricesUpdated twice.
    fun updatePricesInternal(iapkeyPrices: Map<String, String>)
    {
        for (purchaseServiceListener in purchaseServiceListeners)
        {
            purchaseServiceListener.onPricesUpdated(iapkeyPrices)
        }

        for (subscriptionServiceListener in subscriptionServiceListeners)
        {
            subscriptionServiceListener.onPricesUpdated(iapkeyPrices)
        }
    }



    // Runnables already posted by productOwned and the like still run after this, but they find
    // empty lists and notify nobody.
    open fun close()
    {
        subscriptionServiceListeners.clear()
        purchaseServiceListeners.clear()
        billingInitListener = null
    }
}

/**
 * Listener callbacks are delivered on the main thread.
 */
fun findUiHandler(): Handler
{
    return Handler(Looper.getMainLooper())
}
