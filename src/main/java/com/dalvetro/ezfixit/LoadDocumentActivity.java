/*
 * Shows one remote document in a WebView through the Google Docs embedded viewer. The document
 * path comes from the "WEB_URL" extra of the launching intent, and the title comes from its "NAME"
 * extra. onCreate reads both extras, sets the title and calls loadDocument. loadDocument loads the
 * page only when AppCommon reports a connection; otherwise it shows a dialog that closes the
 * screen. The header buttons go back, open the download or side menu screens, or pass the same
 * path and name on to PopupActivity with a ".doc" type.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvetro.ezfixit.AppUtils.Utils;

public class LoadDocumentActivity extends Activity {
    Activity activity;
    String documentName;
    private int count = 0;
    @InjectView(R.id.title)
    TextView title;
    String url;
    @InjectView(R.id.webview)
    WebView webview;

    public void showNetworkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("").setMessage("Please check your network").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // There is no retry on this screen; confirming the dialog closes it.
                LoadDocumentActivity.this.activity.finish();
            }
        });
        builder.create().show();
    }

    public void openActivity(Class cls) {
        startActivity(new Intent(this.activity, cls));
        // Opening the download screen also finishes this one, so going back from there skips this
        // document. The side menu leaves this screen on the stack.
        if (cls == DownloadActivity.class) {
            this.activity.finish();
        }
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    public void loadDocument(String path) {
        AppCommon.getInstance(this.activity);
        if (AppCommon.isNetworkConnected(this.activity)) {
            this.webview.setWebViewClient(new AppWebViewClients());
            this.webview.getSettings().setJavaScriptEnabled(true);
            this.webview.getSettings().setBuiltInZoomControls(true);
            this.webview.getSettings().setSupportZoom(true);
            // The path is appended to the backend host and passed unencoded as the viewer's url
            // parameter, so it needs to start with a slash.
            this.webview.loadUrl("https://docs.google.com/gview?embedded=true&url=http://backend.example" + path);
        } else {
            showNetworkError();
        }
    }

    public class AppWebViewClients extends WebViewClient {
        public AppWebViewClients() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true after loading the link here keeps every followed link inside this
            // WebView instead of handing it to another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    @OnClick(R.id.back)
    void backClick() {
        this.activity.finish();
        super.onBackPressed();
        // The slide-back transition replaces the default exit animation.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @OnClick(R.id.downloadTv)
    void downloadClick() {
        openActivity(DownloadActivity.class);
    }

    @OnClick(R.id.home)
    void homeClick() {
        Intent intent = new Intent(this.activity, PopupActivity.class);
        intent.putExtra("WEB_URL", this.url);
        intent.putExtra("NAME", this.documentName);
        intent.putExtra("TYPE", ".doc");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        this.activity.finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_load_document);
        ButterKnife.inject(this);
        // activity is assigned before loadDocument runs, because loadDocument uses it for the
        // connectivity check and the error dialog.
        this.activity = this;
        this.url = getIntent().getStringExtra("WEB_URL");
        this.documentName = getIntent().getStringExtra("NAME");
        Log.v("message", " url is http://backend.example" + this.url);
        this.title.setText(Utils.toTitleCase(this.documentName));
        loadDocument(this.url);
    }

    @OnClick(R.id.setting)
    void settingClick() {
        openActivity(SideMenuActivity.class);
    }
}
