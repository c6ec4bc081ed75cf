/*
 * Connects to Play Billing in onCreate and, once setup succeeds, fetches the lifetime product so
 * its price can be shown and its details kept for the buy button. The purchase flow's results
 * arrive in onPurchasesUpdated, which hands each purchase to handlePurchase. A completed lifetime
 * purchase is acknowledged when needed, and then savePremium stores the flag and the token and
 * closes the screen. The billing connection lasts from onCreate to onDestroy.
 */
package com.obdeVik.reach_it.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.button.MaterialButton;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.Constants;

import java.util.Collections;
import java.util.List;

/**
 * The premium offer: the layout lists what premium gives, the lifetime price comes from the store,
 * and the button buys the lifetime product through Play Billing. Only a purchase of
 * Constants.LIFETIME_SKUS that the store reports as completed sets premium_flag.
 */
public class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    private static final String TAG = "PurchaseActivity";
    /**
     * Built in onCreate with this activity as its purchases listener and ended in onDestroy; every
     * billing call here goes through this one connection.
     */
    private BillingClient billingClient;
    // Stays null until the store has answered with the lifetime product and its price.
    private ProductDetails lifetimeProductDetails;
    private TextView lifetimePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        lifetimePrice = findViewById(R.id.lifetime_price);
        MaterialButton lifetimeButton = findViewById(R.id.lifetime_button);
        // A tap before the product query has answered reaches buyLifetime with no details and only
        // shows a toast.
        lifetimeButton.setOnClickListener(v -> buyLifetime());

        // Pending purchases are enabled for one-time products, so a purchase that is not yet paid
        // can arrive in the PENDING state, which handlePurchase ignores.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // The product is queried only after setup succeeds; a failed setup is only logged,
                // which leaves lifetimeProductDetails null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryLifetimeProduct();
                } else {
                    Log.w(TAG, "Billing unavailable: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Dropping the details after a disconnect makes buyLifetime show its toast rather
                // than launch a flow on a lost connection.
                lifetimeProductDetails = null;
            }
        });
    }

    private void queryLifetimeProduct() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(Constants.LIFETIME_SKUS)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // A failed query or an empty answer leaves both the price text and the details as they
            // were.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || productDetailsList.isEmpty()) {
                return;
            }
            ProductDetails details = productDetailsList.get(0);
            // The callback may run off the main thread, so the field and the price text are set
            // together on the UI thread, and the button finds details only once the price is
            // shown.
            runOnUiThread(() -> {
                lifetimeProductDetails = details;
                lifetimePrice.setText(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
            });
        });
    }

    private void buyLifetime() {
        if (lifetimeProductDetails == null) {
            Toast.makeText(this, "The store is not available, try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flow buys exactly the one product whose details were fetched; its outcome comes back
        // through onPurchasesUpdated, not from launchBillingFlow.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(lifetimeProductDetails)
                                .build()))
                .build();
        billingClient.launchBillingFlow(this, flowParams);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Cancelled or failed flows, and an OK result without a list, change nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    private void handlePurchase(Purchase purchase) {
        // A pending purchase is not paid yet.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || !purchase.getProducts().contains(Constants.LIFETIME_SKUS)) {
            return;
        }
        // An already acknowledged lifetime purchase is saved straight away, with no second
        // acknowledgement.
        if (purchase.isAcknowledged()) {
            savePremium(purchase.getPurchaseToken());
            return;
        }
        // The store refunds a purchase that is not acknowledged, so premium waits for this answer.
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // Premium is saved only when the acknowledgement succeeds; on any other answer nothing is
        // stored.
        billingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                savePremium(purchase.getPurchaseToken());
            }
        });
    }

    private void savePremium(String purchaseToken) {
        // The flag and the token go to two separate preference files; apply updates them in memory
        // at once and writes them to disk in the background.
        SharedPreferences premium = getSharedPreferences(Constants.PREMIUM_FLAG, MODE_PRIVATE);
        premium.edit().putBoolean(Constants.PREMIUM_CODE, true).apply();
        SharedPreferences token = getSharedPreferences(Constants.PREMIUM_TOKEN, MODE_PRIVATE);
        token.edit().putString(Constants.TOKEN_CODE, purchaseToken).apply();
        // finish is posted to the UI thread because this method can be reached from the
        // acknowledgement callback.
        runOnUiThread(this::finish);
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
