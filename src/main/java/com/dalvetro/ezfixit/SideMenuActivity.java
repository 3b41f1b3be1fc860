/*
 * Shows a menu screen whose three buttons share one click handler. Every click finishes the menu,
 * and Home or Downloads first start their own screen.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu that every screen's settings button opens: Back, Home and Downloads.
 */
public class SideMenuActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_menu);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.downloadTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the whole task, so Home starts as its only
            // activity and Back from it leaves the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (view.getId() == R.id.downloadTv) {
            startActivity(new Intent(this, DownloadActivity.class));
        }
        // Back has no branch of its own, because finishing the menu returns to whatever screen
        // opened it.
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
