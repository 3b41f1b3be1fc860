/*
 * Loads a list of locations from the backend when the screen is created and shows it as a vertical
 * pager of pages holding up to four locations each. A successful response goes through
 * parseLocations, then buildPages, then showPager, which gives the pages, the pager and the
 * previous/next buttons to ViewPagerAdapter. A connection failure shows a dialog whose Retry
 * button repeats the same fetch. The request queue is created on the first fetch and stopped in
 * onDestroy. Each resume loads ads, or hides the ad view when AppCommon reports a paid user.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalvetro.ezfixit.Adapter.ViewPagerAdapter;
import com.dalvetro.ezfixit.AppUtils.IconTextView;
import com.dalvetro.ezfixit.AppUtils.ModelResponse;
import com.dalvetro.ezfixit.AppUtils.VerticalViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Activity {
    Activity activity;
    final String apiUrl = "http://backend.example/api/paths//.json";
    @InjectView(R.id.btnNext)
    IconTextView btnNext;
    @InjectView(R.id.btnPre)
    IconTextView btnPre;
    /**
     * Only a NoConnectionError leads to the retry dialog; any other Volley error ends the request
     * with nothing shown.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            if (volleyError instanceof NoConnectionError) {
                HomeActivity.this.showRetryDialog("Please check your network", HomeActivity.this.activity);
            }
        }
    };
    PagerAdapter pagerAdapter;
    Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // A non-null body goes on to parsing; a body without a "locations" array fails inside
            // parseLocations, which logs the error and builds no pages.
            if (response != null) {
                HomeActivity.this.parseLocations(response);
            }
        }
    };
    VerticalViewPager viewPager;
    RequestQueue requestQueue;

    @OnClick(R.id.setting)
    protected void ClickSetting() {
        openActivity(SideMenuActivity.class);
    }

    @OnClick(R.id.downloadTv)
    protected void ClickdownloadTv() {
        openActivity(DownloadActivity.class);
    }

    /**
     * The result arrives on responseListener or errorListener, and every call shares one request
     * queue, which is stopped when the screen is destroyed.
     */
    public void fetchLocations() {
        try {
            // The queue is created only once, so later fetches started from the retry dialog reuse
            // it.
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(this);
            }
            this.requestQueue.add(new StringRequest(Request.Method.GET, this.apiUrl, this.responseListener, this.errorListener));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void openActivity(Class cls) {
        startActivity(new Intent(this.activity, cls));
        // The transition is overridden after startActivity so the new screen slides in from the
        // right.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    public void parseLocations(String response) {
        try {
            buildPages(new JSONObject(response).getJSONArray("locations"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showRetryDialog(String message, Activity parent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent);
        // The Retry action is on the negative button and Cancel on the positive one. Because the
        // dialog is not cancelable, only these two buttons close it. Cancel just dismisses it and
        // leaves the pager empty.
        builder.setTitle("").setMessage(message).setCancelable(false).setNegativeButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeActivity.this.fetchLocations();
            }
        }).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    public void showPager(ArrayList pages) {
        // The pager is looked up here rather than in onCreate, so it is only assigned once data
        // has arrived.
        this.viewPager = (VerticalViewPager) findViewById(R.id.pager);
        this.pagerAdapter = new ViewPagerAdapter(this.activity, pages, this.btnPre, this.btnNext, this.viewPager);
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    // Splits the locations into pages of at most four entries each.
    public void buildPages(JSONArray locations) {
        int length = locations.length();
        // Example: 10 locations gives 2 full pages, and the remainder of 2 adds a third page, so
        // pageSizes is [4, 4, 2]. An empty array gives no pages, and an empty pager is shown.
        int fullPages = length / 4;
        ArrayList<Integer> pageSizes = new ArrayList<>();
        for (int k = 0; k < fullPages; k++) {
            pageSizes.add(k, 4);
        }
        if (length % 4 > 0) {
            pageSizes.add(pageSizes.size(), length % 4);
        }
        ArrayList pages = new ArrayList();
        // index runs on across pages, so the first page takes entries 0 to 3, the second 4 to 7
        // and the third 8 to 9.
        int index = 0;
        for (int page = 0; page < pageSizes.size(); page++) {
            ModelResponse modelResponse = new ModelResponse();
            ArrayList items = new ArrayList();
            // The code field carries the number of entries on this page.
            modelResponse.setCode(pageSizes.get(page));
            for (int j = 0; j < pageSizes.get(page); j++) {
                try {
                    items.add(locations.getJSONObject(index));
                    // Each call stores the same list again, so once the inner loop ends the page
                    // holds all of its entries.
                    modelResponse.setFileList(items);
                    index++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            pages.add(modelResponse);
        }
        showPager(pages);
    }

    public void loadAds(boolean paid) {
        AdView adView = (AdView) findViewById(R.id.adView);
        // For paid users the ad view is hidden and no ad request is made.
        if (!paid) {
            // The emulator and the listed device IDs are registered as test devices, so those
            // devices receive test ads instead of live ones.
            adView.loadAd(new AdRequest.Builder().addTestDevice("D798EE50A78E84E5D6E3C5B1AF869D37").addTestDevice("BCA2D009FB49E481C2BFE2B687665FE8").addTestDevice("0254688472968DFB77487F63F7384220").addTestDevice("D368BA5079F661AF97A9004711A70D40").addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        // activity must be assigned before fetchLocations, because the error dialog and
        // openActivity both use it.
        this.activity = this;
        ButterKnife.inject(this);
        fetchLocations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is null if no fetch ever created it. Stopping it keeps queued requests from
        // being sent after the screen is gone.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v("message", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("message", "onResume ");
        AppCommon.getInstance(this.activity);
        // This runs on every resume, so the paid check and the ad request are repeated each time
        // the screen returns to the foreground.
        loadAds(AppCommon.isPaid());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
