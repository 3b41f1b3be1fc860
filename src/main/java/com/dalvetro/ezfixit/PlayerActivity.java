/*
 * Full-screen screen that plays the item named by the WEB_URL and NAME intent extras. onCreate
 * prepares the window and layout, and then initialize binds the views, reads the extras, shows the
 * name as the title and hands the URL to loadVideo. loadVideo routes the URL through the app's
 * caching proxy into the VideoView. The click handlers leave for the side menu or the download
 * screen, or open the share and save popup with the same extras. The MediaPlayerControl methods
 * return fixed values; the attached MediaController drives the VideoView itself.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dalvetro.ezfixit.AppUtils.IconTextView;
import com.dalvetro.ezfixit.AppUtils.Utils;

public class PlayerActivity extends Activity implements MediaController.MediaPlayerControl {

    @InjectView(R.id.mVideoView)
    VideoView mVideoView;
    @InjectView(R.id.spiner)
    RelativeLayout spiner;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.setting)
    IconTextView setting;
    String webUrl, name;
    Activity activity;

    private void loadVideo(String url) {
        // Only spaces and commas are escaped, so "/v/my clip,1.mp4" becomes
        // "/v/my%20clip%2C1.mp4"; other reserved characters pass through unchanged.
        String encodedUrl = url.replace(" ", "%20").replace(",", "%2C");
        Log.v("message", " url is " + url);
        Log.v("message", " url is " + encodedUrl);

        HttpProxyCacheServer proxy = FixitApp.getProxyCacheServer(PlayerActivity.this);
        // Any URL containing "http" anywhere is proxied unchanged; anything else is treated as a
        // path and prefixed with the admin host before proxying.
        if (encodedUrl.contains("http")) {
            String proxyUrl = proxy.getProxyUrl(encodedUrl);
            Uri videoUri = Uri.parse(proxyUrl);
            mVideoView.setVideoURI(videoUri);
        } else {
            String proxyUrl = encodedUrl;
            if (encodedUrl.contains("http")) {
                proxyUrl = proxy.getProxyUrl(encodedUrl);

            } else {
                // relative paths are served from the admin host
                proxyUrl = proxy.getProxyUrl("http://videoadmin.example" + encodedUrl);
            }

            Uri videoUri = Uri.parse(proxyUrl);
            mVideoView.setVideoURI(videoUri);
        }
    }

    public void initialize() {
        ButterKnife.inject(this);
        activity = this;
        // WEB_URL must be present, because loadVideo calls replace on it directly.
        webUrl = getIntent().getStringExtra("WEB_URL");
        name = getIntent().getStringExtra("NAME");
        mVideoView.setMediaController(new MediaController(activity));
        title.setText(Utils.toTitleCase(name));
        loadVideo(webUrl);
    }

    public void openActivity(Class c) {
        startActivity(new Intent(activity, c));
        // Only the download screen replaces this one; the side menu opens on top of it, so going
        // back from the menu returns to the video.
        if (c == DownloadActivity.class) {
            activity.finish();
        }
        // The transition override comes right after startActivity so that it applies to that
        // launch.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @OnClick(R.id.back)
    void backClick() {
        // Closes the screen with the reverse slide animation, the same sequence that onBackPressed
        // runs for the hardware back key.
        activity.finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * This method and the other MediaPlayerControl methods below report fixed values or do
     * nothing; the VideoView answers its controller on its own behalf.
     */
    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @OnClick(R.id.downloadTv)
    void downloadClick() {
        openActivity(DownloadActivity.class);

    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @OnClick(R.id.home)
    void homeClick() {
        Intent intent = new Intent(activity, PopupActivity.class);
        intent.putExtra("WEB_URL", webUrl);
        intent.putExtra("NAME", name);
        // TYPE "MEDIA" makes the popup share the direct file address instead of a document-viewer
        // link.
        intent.putExtra("TYPE", "MEDIA");
        startActivity(intent);
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and the full-screen flag are set before setContentView, because window
        // features cannot be requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);
        ButterKnife.inject(this);
        // initialize reads the intent and starts loading, so it runs only once the layout is in
        // place.
        initialize();

    }

    @Override
    public void pause() {

    }

    @Override
    public void seekTo(int pos) {

    }

    @Override
    public void start() {

    }

    @OnClick(R.id.setting)
    void settingClick() {
        openActivity(SideMenuActivity.class);

    }

}
