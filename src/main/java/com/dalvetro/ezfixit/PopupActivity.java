/*
 * Popup for a media item that places three actions behind an in-app purchase: saving for later,
 * sharing with a friend and downloading. onCreate reads the item extras and, only if Google Play
 * services are available, starts billing setup, which then queries inventory. Each option click
 * records its choice in purchaseAction and launches the purchase flow. The result returns through
 * onActivityResult to purchaseFinishedListener, and handlePendingAction then downloads, saves or
 * shares according to the recorded choice. onDestroy disposes the billing helper and nulls it, so
 * callbacks arriving later are ignored.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvetro.ezfixit.AppUtils.FileDownloader;
import com.dalvetro.ezfixit.AppUtils.Utils;
import com.dalvetro.ezfixit.Database.DataAdapter;
import com.dalvetro.ezfixit.util.IabHelper;
import com.dalvetro.ezfixit.util.IabResult;
import com.dalvetro.ezfixit.util.Inventory;
import com.dalvetro.ezfixit.util.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PopupActivity extends Activity {

    @InjectView(R.id.later_use)
    TextView laterUseTV;
    @InjectView(R.id.share_Friend)
    TextView shareFriendTV;
    @InjectView(R.id.download)
    TextView downloadTV;
    String name;
    String type;
    Activity activity;
    String webUrl;
    IabHelper iabHelper;
    private boolean billingReady;
    // 1 = save for later, 2 = share with friend, 3 = download
    private int purchaseAction = 0;

    private boolean checkPlayServices() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(this);
        // Only an error the user can resolve gets the error dialog; in every failing case the
        // method returns false and billing is never set up.
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        } else if (api.isUserResolvableError(isAvailable)) {
            api.getErrorDialog(this, isAvailable, 9000).show();
        } else {
            Log.i("message", "This device is not supported.");
        }
        return false;
    }

    public void setupBilling() {
        String base64EncodedPublicKey = getResources().getString(
                R.string.in_app_product_ID);
        iabHelper = new IabHelper(this, base64EncodedPublicKey);
        iabHelper.enableDebugLogging(true);
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.v("message", "Setup finished.");
                if (result.isSuccess()) {
                    // onDestroy may have nulled the helper before setup finished; this check skips
                    // the inventory query in that case.
                    if (iabHelper == null) {
                        return;
                    }
                    Log.v("message", "Setup successful. Querying inventory.");
                    // The inventory result is only logged; owned items are not read from it.
                    iabHelper.queryInventoryAsync(queryInventoryListener);
                } else {
                    Log.v("message", "Problem setting up in-app billing: " + result);
                    return;
                }
            }
        });
    }

    IabHelper.QueryInventoryFinishedListener queryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.v("message", "Query inventory finished.");
            if (iabHelper != null) {
                if (result.isFailure()) {
                    Log.v("message", "Failed to query inventory: " + result);
                    return;
                }
                Log.v("message", "Query inventory was successful.");
            }

        }

    };
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("message", "Purchase finished: " + result + ", purchase: " + purchase);
            if (iabHelper != null) {
                if (result.isFailure()) {
                    Log.v("message", "Error purchasing" + result.getMessage());
                    // A failure whose response code is 7 is still handled as paid: the paid flag
                    // is set through AppCommon and the recorded action runs. Every other failure
                    // is only logged.
                    if (result.getResponse() == 7) {
                        AppCommon.getInstance(activity);
                        AppCommon.setPaid(true);
                        handlePendingAction();
                    }
                    return;
                } else {
                    Log.v("message", "Purchase successful.");
                    // A successful purchase of this product is consumed, so the product can be
                    // bought again; handlePendingAction is not called from this branch.
                    if (purchase.getSku().equals("ezfixdramafreezone")) {
                        Log.v("message", "Purchase is ok");
                        iabHelper.consumeAsync(purchase, consumeFinishedListener);
                    }
                }
            }
        }
    };
    IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // The outcome of consumption is only shown as a short toast; purchaseAction is left as it
        // was.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
                Toast.makeText(activity, "mConsumeFinishedListener", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "mConsumeFinishedListener fail", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void shareLink() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");

        // Example: webUrl "/docs/a b.pdf" becomes "/docs/a%20b.pdf" and is prefixed with the admin
        // host. For any TYPE other than "MEDIA", that address is also wrapped as the url parameter
        // of a Google Docs viewer link. type must be non-null here.
        String url = webUrl.replace(" ", "%20").replace(",", "%2C");
        String shareUrl = type.equals("MEDIA") ? "http://videoadmin.example" + url :
                "http://docs.google.com/gview?embedded=true&url=" + "http://videoadmin.example" + url;
        String shareSub = "Subject Here";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void saveItem() {
        DataAdapter adapter = new DataAdapter(activity);
        adapter.open();
        // YouTube links are stored with "youtube" in place of a file extension; every other URL
        // uses Utils.getExtension.
        if (!webUrl.contains("youtube")) {
            adapter.insertOrUpdate(Utils.getBaseName(webUrl), webUrl, Utils.getExtension(webUrl), name);
        } else {
            adapter.insertOrUpdate(Utils.getBaseName(webUrl), webUrl, "youtube", name);
        }

        // The adapter is closed before the toast and finish, so the database is released even
        // though the activity is ending.
        adapter.close();
        Toast.makeText(activity, "Item Saved ", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @OnClick(R.id.background)
    protected void clickbackground() {
        activity.finish();
    }

    @OnClick(R.id.cancel)
    protected void clickcancel() {
        activity.finish();

    }

    @OnClick(R.id.download)
    protected void clickdownload() {
        // The choice is recorded before the purchase starts, because the result arrives later in a
        // listener that only sees purchaseAction.
        purchaseAction = 3;
        if (billingReady) {
            // 1001 is the request code that returns to onActivityResult when this purchase flow
            // finishes.
            iabHelper.launchPurchaseFlow(activity, "ezfixdramafreezone", 1001, purchaseFinishedListener);
        } else
            Toast.makeText(activity, "Please Update Google Service", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.later_use)
    protected void clicklater_use() {
        purchaseAction = 1;
        if (billingReady) {
            iabHelper.launchPurchaseFlow(activity, "ezfixdramafreezone", 1001, purchaseFinishedListener);
        } else
            Toast.makeText(activity, "Please Update Google Service", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.share_Friend)
    protected void clickshare_Friend() {
        purchaseAction = 2;
        if (billingReady) {
            iabHelper.launchPurchaseFlow(activity, "ezfixdramafreezone", 1001, purchaseFinishedListener);
        } else
            Toast.makeText(activity, "Please Update Google Service", Toast.LENGTH_SHORT).show();
    }

    public void handlePendingAction() {
        // With purchaseAction still 0, when no option was clicked, the default branch does
        // nothing.
        switch (purchaseAction) {
            case 3:

                try {
                    // The download starts only with a network connection, and otherwise a message
                    // is shown; this branch leaves the popup open.
                    if (AppCommon.isNetworkConnected(activity)) {
                        FileDownloader downloader = new FileDownloader(activity, webUrl, Utils.getExtension(webUrl), name);
                        downloader.execute();
                    } else
                        Utils.showMessage(getResources().getString(R.string.network_title), activity);
                } catch (Exception e) {
                    Log.v("message", "inside download error" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            case 1:

                try {
                    // saveItem finishes the popup itself when it succeeds; if it throws, the error
                    // is logged and the popup stays open.
                    saveItem();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("message", "inside insertDataDatabase error" + e.getMessage());
                }
                break;
            case 2:

                try {
                    shareLink();
                    // The chooser is its own activity, so finishing the popup after starting it
                    // leaves the chooser on screen.
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("message", "inside SHARE WITH FRIEND error" + e.getMessage());
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper handles the result of its own purchase request; any other result goes to the
        // superclass.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_share);
        ButterKnife.inject(this);
        activity = this;
        webUrl = getIntent().getStringExtra("WEB_URL");
        name = getIntent().getStringExtra("NAME");
        type = getIntent().getStringExtra("TYPE");
        // Without Play services billingReady stays false, so every option shows the update message
        // instead of launching a purchase.
        if (checkPlayServices()) {
            billingReady = true;
            setupBilling();
        } else
            billingReady = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iabHelper != null)
            iabHelper.dispose();
        // Nulling the helper after disposal makes the listeners' null checks ignore any callback
        // that arrives after destruction.
        iabHelper = null;
    }
}
