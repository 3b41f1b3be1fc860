// Stand-in for the in-app billing helper (a billing service, not served here). It answers unpaid:
// setup and the inventory query succeed with nothing owned, and every purchase fails with a
// response that is not 7 (item already owned). Only a test's own call to setPurchaseResponse
// makes it answer otherwise; no start, setting or main code calls it.
package com.dalvetro.ezfixit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
    public static final int UNPAID = 1;

    private static int purchaseResponse = UNPAID;

    private boolean debugLogging;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests: the response that the next purchases give (0 buys the SKU, 7 is already owned). */
    public static void setPurchaseResponse(int response) {
        purchaseResponse = response;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    /**
     * Calls back at once on the caller's thread. The real helper binds to the billing service and
     * reports setup later, and its other calls throw IllegalStateException until setup is done;
     * this class makes no such check.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        if (debugLogging) {
            Log.d("IabHelper", "purchase of " + sku + " answers " + purchaseResponse);
        }
        if (purchaseResponse == IabResult.OK) {
            listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Success"), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(purchaseResponse, "Not purchased"), null);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(IabResult.OK, "Successful consume of sku " + purchase.getSku()));
    }

    /** The purchase flow answers at once, so no activity result is ever its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
