/*
 * Lists downloaded files read from the local database once in onCreate, showing either the list or
 * the no-result text. The home view restarts HomeActivity in a cleared task; back finishes this
 * screen with a slide to the right. The data is not reloaded while the screen stays open.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvetro.ezfixit.Adapter.ActivityDownloadRecyclerAdapter;
import com.dalvetro.ezfixit.Database.DataAdapter;

import java.util.ArrayList;

public class DownloadActivity extends Activity {

    ActivityDownloadRecyclerAdapter adapter;
    Activity activity;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectView(R.id.no_result)
    TextView noResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_download);
        ButterKnife.inject(this);
        activity = this;
        // The database read runs synchronously on the main thread before the first frame.
        ArrayList data = loadDownloads();

        if (data.size() == 0) {
            showNoResult();
        } else {
            showResults();
            showList(data);
        }

    }


    @OnClick(R.id.home)
    protected void ClickHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so HomeActivity becomes its only
        // screen.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Annotating the override lets the back view and the system back key share one path.
     */
    @OnClick(R.id.back)
    public void onBackPressed() {
       activity.finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }


    public ArrayList loadDownloads() {

        // The database is opened just for this read and closed before the list is returned.
        DataAdapter db = new DataAdapter(activity).open();
        ArrayList data = db.getAllFiles();
        db.close();
        return data;
    }

    public void showList(ArrayList data) {
        // The layout manager is set only here, so it exists only when there are rows to show.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ActivityDownloadRecyclerAdapter(activity, data);
        recyclerView.setAdapter(adapter);
    }

    public void showResults() {
        noResult.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showNoResult() {
        noResult.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


}
