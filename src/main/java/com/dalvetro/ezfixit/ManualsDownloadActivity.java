/*
 * Lists the manuals for one key taken from the launching intent. onCreate binds the views, reads
 * INTENT_KEY and TITLE, and when the network is up fetches JSON through a lazily created Volley
 * queue. The success listener turns the "manuals" array into list items with parseManuals and
 * hands them to ManualDownloadRecyclerAdapter. An empty array or unparsable JSON switches to the
 * no-result text instead. Pull-to-refresh repeats the same request with the stored key, and
 * onDestroy stops the queue.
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
import com.dalvetro.ezfixit.Adapter.ManualDownloadRecyclerAdapter;
import com.dalvetro.ezfixit.AppUtils.Utils;
import com.dalvetro.ezfixit.Response.MannualList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManualsDownloadActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.no_result)
    TextView noResult;

    @InjectView(R.id.title)
    TextView title;

    /**
     * Set to this in initialize; the click handlers and the listeners all go through it, so
     * initialize must run before any of them can fire.
     */
    Activity activity;
    LinearLayoutManager layoutManager;
    String intentKey;
    RequestQueue requestQueue;

    @OnClick(R.id.home)
    protected void Clickhomeview() {
        Intent intent = new Intent(activity, HomeActivity.class);
        // Clearing the task leaves HomeActivity as the only screen, so Back from home does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    @OnClick(R.id.back)
    protected void Clickback() {
        activity.onBackPressed();
    }

    @OnClick(R.id.downloadTv)
    protected void ClickdownloadTv() {
        openActivity(DownloadActivity.class);
    }

    @OnClick(R.id.setting)
    protected void ClickSetting(){
        openActivity(SideMenuActivity.class);
    }

    @Override
    public void onRefresh() {

        // Reuses the key captured in initialize. Unlike onCreate there is no network check here; a
        // failed request only ends the spinner.
        loadManuals(intentKey);
    }

    public void openActivity(Class cls) {
        startActivity(new Intent(activity, cls));
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Volley delivers this on the main thread, so touching the views directly is allowed.
     */
    Response.Listener successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {

            try {

                // onBackPressed nulls the field, so a response arriving after the user has left
                // skips the spinner.
                if (swipeRefreshLayout != null) {

                    swipeRefreshLayout.setRefreshing(false);
                }

                JSONObject root;
                root = new JSONObject(response);

                // A missing "manuals" key, a non-array value or a body that is not JSON throws
                // JSONException, which ends in the empty view below.
                JSONArray manuals = root.getJSONArray("manuals");

                if (manuals.length() == 0) {

                    showEmpty();
                }
                else {

                    showList();
                    showManuals(manuals);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showEmpty();
            }
        }
    };

    /**
     * A failed request only stops the spinner and leaves whatever list or empty text was already
     * showing.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            if (swipeRefreshLayout != null) {

                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    public void loadManuals(String intentKey) {

        String url = "http://manuals.example/api/paths/" + intentKey + "/.json";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                successListener, errorListener);

        // One queue per activity is created on the first load and reused by every refresh.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    public void showManuals(JSONArray manuals) {

        // The same LinearLayoutManager instance from onCreate is set again before a fresh adapter
        // replaces the old one.
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<MannualList> manualsList = parseManuals(manuals);
        ManualDownloadRecyclerAdapter adapter = new ManualDownloadRecyclerAdapter(activity, manualsList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * For 13 manuals the nulls land at i = 0, 6 and 12, giving 16 entries. The raw ArrayList
     * return type is not checked against MannualList.
     */
    public ArrayList parseManuals(JSONArray result) {

        ArrayList<MannualList> manualsList = new ArrayList<>();
        int j = 0;

        if (result != null) {

            for (int i = 0; i < result.length(); i++) {

                try {

                    // A null placeholder goes before every sixth manual
                    if (i == j) {

                        manualsList.add(null);
                        j = j + 6;
                    }

                    // The null for a slot is added before this lookup, so a malformed entry at i =
                    // 6 leaves a null with no manual after it. j has already moved on by then.
                    JSONObject jsonobj = result.getJSONObject(i);
                    String name = jsonobj.getJSONObject("Manual").getString("name");
                    String description = jsonobj.getJSONObject("Manual").getString("description");
                    String webUrl = jsonobj.getJSONObject("Manual").getString("url");

                    // A manual missing any of name, description or url throws before this point,
                    // so it is skipped while the rest still load.
                    MannualList mannual = new MannualList(name, description, webUrl);
                    manualsList.add(mannual);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return manualsList;
    }

    public void initialize() {

        activity = this;
        // getStringExtra gives null when the extra was not passed, and that null is then stored in
        // intentKey.
        intentKey = getIntent().getStringExtra("INTENT_KEY");
        title.setText(Utils.toTitleCase(getIntent().getStringExtra("TITLE")));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * showList and showEmpty always make exactly one of the list and the no-result text visible.
     */
    public void showList() {

        noResult.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {

        noResult.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Nulling the field makes the listeners' null checks skip the spinner for responses that
        // arrive after leaving.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = null;
        }
        // The slide animation is set after super.onBackPressed so that it applies to this closing
        // transition.
        activity.finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_manuals_download);
        // Must follow setContentView because the injector finds the views in the content that was
        // just set.
        ButterKnife.inject(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // initialize sets activity, which the network check below passes, so it must come first.
        initialize();
        if (AppCommon.isNetworkConnected(activity)) {

            loadManuals(intentKey);
        }
        else {
            showEmpty();
            Utils.showMessage("Please check your network", activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue exists only after a load was attempted, which is why there is a null check.
        if (requestQueue != null) {
            requestQueue.stop();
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
        // isPaid is called for its effect; its result is not used here.
        AppCommon.getInstance(activity).isPaid();
    }
}
