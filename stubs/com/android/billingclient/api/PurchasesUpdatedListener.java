// Stand-in for Google Play Billing's PurchasesUpdatedListener (billing stand-in, see BillingClient):
// the stand-in never calls it, as no purchase can complete here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
