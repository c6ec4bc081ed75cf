// Stand-in for Google Play Billing's Purchase (billing stand-in, see BillingClient): only a store makes
// one, so the stand-in never does.
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public abstract int getPurchaseState();

    public abstract List<String> getProducts();

    public abstract String getPurchaseToken();

    public abstract boolean isAcknowledged();

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
