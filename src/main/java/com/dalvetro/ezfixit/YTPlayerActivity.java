/*
 * Plays a YouTube link in a full-screen web view by turning the link into a video id and loading
 * the embed page for that id. onCreate stores the extras that onClick needs later. One handler
 * serves the back, home, settings and downloads views.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvetro.ezfixit.AppUtils.Utils;

/**
 * Plays the YouTube link in "WEB_URL" through YouTube's embed page, titled from the "NAME" extra.
 */
public class YTPlayerActivity extends Activity implements View.OnClickListener {
    String webUrl, name;

    /**
     * The v= parameter of a watch link, or the last path segment of a youtu.be or /embed/ link.
     */
    public static String extractVideoId(String url) {
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ytplayer);
        webUrl = getIntent().getStringExtra("WEB_URL");
        name = getIntent().getStringExtra("NAME");
        ((TextView) findViewById(R.id.title)).setText(Utils.toTitleCase(name));
        for (int id : new int[]{R.id.back, R.id.home, R.id.setting, R.id.downloadTv}) {
            findViewById(id).setOnClickListener(this);
        }
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://www.youtube.com/embed/" + extractVideoId(webUrl));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        } else if (id == R.id.home) {
            // Home here opens PopupActivity with the link, the name and the "MEDIA" type, not the
            // home screen.
            Intent intent = new Intent(this, PopupActivity.class);
            intent.putExtra("WEB_URL", webUrl);
            intent.putExtra("NAME", name);
            intent.putExtra("TYPE", "MEDIA");
            startActivity(intent);
        } else {
            // Settings and Downloads both slide in, but only Downloads also finishes this player,
            // so Back from the menu returns here.
            startActivity(new Intent(this, id == R.id.setting ? SideMenuActivity.class : DownloadActivity.class));
            if (id == R.id.downloadTv) {
                finish();
            }
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }
}
