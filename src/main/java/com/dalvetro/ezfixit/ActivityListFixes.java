/*
 * Shows the list of locations for one id passed in the launching intent, fetched with a Volley GET
 * request and parsed from the JSON "locations" array into SubCateResponseModel rows for a
 * RecyclerView. onCreate reads the "INTENT_KEY" and "TITLE" extras and loads only when a network
 * is connected; pull-to-refresh repeats the same load. Volley callbacks stop the refresh spinner
 * and switch between the list and the no-result text. onResume points AppCommon at this screen,
 * then shows or hides the banner ad by the paid flag; onDestroy stops the shared request queue.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalvetro.ezfixit.Adapter.ActivityFixesRecyclerAdapter;
import com.dalvetro.ezfixit.AppUtils.Utils;
import com.dalvetro.ezfixit.Response.SubCateResponseModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityListFixes extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The injected views are null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.no_result)
    TextView noResult;

    LinearLayoutManager layoutManager;
    Activity activity;
    RequestQueue requestQueue;

    /**
     * Read once in onCreate and reused by every refresh.
     */
    String fixId;


    /**
     * Both the home and back views just leave this screen.
     */
    @OnClick(R.id.home)
    public void ClickhomeViewback() {
        onBackPressed();
    }


    @OnClick(R.id.back)
    public void Clickback() {
        onBackPressed();
    }

    @OnClick(R.id.setting)
    protected void ClickSetting() {
        launchActivity(SideMenuActivity.class);
    }

    @OnClick(R.id.downloadTv)
    protected void ClickdownloadTv() {
        launchActivity(DownloadActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_activity_list_fixes);
        // Injection has to follow setContentView because the views are looked up in that layout,
        // and it must precede the next lines that use recyclerView and title.
        ButterKnife.inject(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        activity = this;
        // If the extra is absent this is null, and the request path then contains the text "null".
        fixId = getIntent().getStringExtra("INTENT_KEY");
        title.setText(Utils.toTitleCase(getIntent().getStringExtra("TITLE")));

        swipeRefreshLayout.setOnRefreshListener(this);

        if (AppCommon.isNetworkConnected(activity)) {
            loadFixes(fixId);
        } else {
            // Offline, no request is made and the empty view is shown.
            showNoResult();
            Utils.showMessage("Please check your network", activity);
        }
    }

    @Override
    public void onRefresh() {
        // Offline, only a message appears; the list keeps whatever it last showed.
        if (AppCommon.isNetworkConnected(activity)) {
            loadFixes(fixId);
        } else {
            Utils.showMessage("Please check your network", activity);
        }
    }


    /**
     * The parameter shadows the field, so this.activity is the context and activity is the class
     * to open; the transition slides the new screen in from the right.
     */
    public void launchActivity(Class activity) {
        startActivity(new Intent(this.activity, activity));
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }


    /**
     * Results come back later through listener or errorListener on the main thread. Every call
     * shares one request queue, which is stopped when the screen is destroyed.
     */
    public void loadFixes(String manual_id) {
        // The id is joined into the path as given, without encoding.
        String api_name = "http://content.service-host.example/api/paths/" + manual_id + "/.json";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, api_name, listener, errorListener);
        // The queue is created on the first load and reused by later refreshes.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);


    }

    Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                // The field is null after onBackPressed, so a response arriving after leaving does
                // not touch the spinner.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                JSONObject jsonObject = new JSONObject(response);
                // A missing "locations" array throws, which is logged and shows the no-result view.
                JSONArray locations = jsonObject.getJSONArray("locations");
                // An empty array, such as {"locations":[]}, shows the no-result text rather than
                // an empty list.
                if (locations.length() == 0) {
                    showNoResult();
                } else {
                    showResults();
                    showFixes(locations);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showNoResult();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
    };


    /**
     * A failed request only stops the spinner; the views and any earlier list stay unchanged and
     * no message is shown.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * A new adapter is built on each successful load and replaces the previous one.
     */
    public void showFixes(JSONArray jsonArray) {
        ArrayList<SubCateResponseModel> data = parseLocations(jsonArray);

        ActivityFixesRecyclerAdapter adapter = new ActivityFixesRecyclerAdapter(activity, data, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * hideAd is the paid flag from onResume: paying users get the ad view hidden, others get an ad
     * request.
     */
    public void loadAd(boolean hideAd) {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        if (!hideAd) {

            // Registered test devices and the emulator receive test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("D798EE50A78E84E5D6E3C5B1AF869D37")
                    .addTestDevice("BCA2D009FB49E481C2BFE2B687665FE8")
                    .addTestDevice("0254688472968DFB77487F63F7384220")
                    .addTestDevice("D368BA5079F661AF97A9004711A70D40")
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();

            mAdView.loadAd(adRequest);

        } else {
            mAdView.setVisibility(View.GONE);
        }

    }


    /**
     * Returns null for an empty array; the listener calls this only with a non-empty one. Each
     * element's values come from its nested "Location" object as strings, with the name
     * upper-cased. An element missing any field is skipped, so three entries where the second
     * lacks "icon" give two rows.
     */
    public ArrayList<SubCateResponseModel> parseLocations(JSONArray jsonArray) {
        ArrayList<SubCateResponseModel> data = null;
        if (jsonArray.length() > 0) {
            data = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getJSONObject("Location").getString("id");
                    String name = jsonObject.getJSONObject("Location").getString("name").toUpperCase();
                    String manualCount = jsonObject.getJSONObject("Location").getString("manual_count");
                    String icon = jsonObject.getJSONObject("Location").getString("icon");
                    String sub_cat_count = jsonObject.getJSONObject("Location").getString("sub_cat_count");

                    // The last two constructor arguments are always false and an empty string for
                    // these rows.
                    data.add(new SubCateResponseModel(id, name, manualCount, icon, sub_cat_count, false, ""));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public void showResults() {
        noResult.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showNoResult() {
        noResult.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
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
        // getInstance stores this screen as AppCommon's context, which isPaid reads, so it must
        // come first.
        AppCommon.getInstance(activity);
        loadAd(AppCommon.isPaid());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatch threads so queued requests are not sent after the
        // screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the field is what makes late Volley callbacks skip the spinner.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout = null;

        // The reverse transition slides this screen out to the right.
        activity.finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }
}
