/*
 * Shows one image full screen. The title is the title-cased "NAME" extra, and the image is
 * "WEB_URL" joined onto the host, loaded by Glide with a placeholder.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvetro.ezfixit.AppUtils.Utils;

/**
 * Shows the saved image at the "WEB_URL" path, titled from the "NAME" extra.
 */
public class ShowImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ((TextView) findViewById(R.id.title)).setText(Utils.toTitleCase(getIntent().getStringExtra("NAME")));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the back button and the system back key both play
                // the reverse slide.
                onBackPressed();
            }
        });
        Glide.with(this).load("http://admin.example" + getIntent().getStringExtra("WEB_URL"))
                .placeholder(R.drawable.noimage)
                .into((ImageView) findViewById(R.id.image));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A left-to-right slide, the reverse of the one viewers are opened with.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
