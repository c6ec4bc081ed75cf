// Stand-in for Google Play Billing's ProductDetails (billing stand-in, see BillingClient): only a store
// makes one, so the stand-in never does.
package com.android.billingclient.api;

public abstract class ProductDetails {
    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String getFormattedPrice();
    }
}
