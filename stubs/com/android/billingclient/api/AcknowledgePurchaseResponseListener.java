// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (billing stand-in, see
// BillingClient).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
