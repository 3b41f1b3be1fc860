/*
 * Builds pager pages from a list of ModelResponse objects. Each page is a vertical column of
 * location cells, one for the "Location" object of every entry in that page's file list.
 * instantiateItem makes the page, adds it to the container and returns the page itself as the key,
 * which isViewFromObject and destroyItem rely on. The constructor also wires the prev and next
 * buttons to step the given pager by one page.
 */
package com.dalvetro.ezfixit.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvetro.ezfixit.ActivityListFixes;
import com.dalvetro.ezfixit.AppUtils.IconTextView;
import com.dalvetro.ezfixit.AppUtils.ModelResponse;
import com.dalvetro.ezfixit.AppUtils.VerticalViewPager;
import com.dalvetro.ezfixit.ManualsDownloadActivity;
import com.dalvetro.ezfixit.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page for each ModelResponse, showing its locations as cells with name and icon. The prev
 * and next buttons move the pager one page back and forward.
 */
public class ViewPagerAdapter extends PagerAdapter {
    Activity activity;
    /**
     * This is a raw list: every element must be a ModelResponse whose file list holds JSONObjects,
     * or the casts in instantiateItem fail.
     */
    ArrayList pages;

    public ViewPagerAdapter(Activity activity, ArrayList pages, IconTextView btnPre, IconTextView btnNext, final VerticalViewPager pager) {
        this.activity = activity;
        this.pages = pages;
        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no range check here, so stepping before the first page or past the last
                // is left to the pager's setCurrentItem.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        for (Object item : ((ModelResponse) pages.get(position)).getFileList()) {
            try {
                // Height 0 with weight 1 gives every cell an equal share of the page height, so
                // three locations take a third each.
                page.addView(buildCell(page, ((JSONObject) item).getJSONObject("Location")),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            } catch (JSONException e) {
                // An entry that is missing a needed field drops only its own cell, and the rest of
                // the page is still built.
                e.printStackTrace();
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View buildCell(ViewGroup page, JSONObject location) throws JSONException {
        View cell = LayoutInflater.from(activity).inflate(R.layout.simplelist, page, false);
        final String id = location.getString("id");
        final String name = location.getString("name");
        // getInt also accepts a numeric string such as "2". Any count above zero sends the click
        // to the manuals screen, and zero opens a further location list.
        final boolean isManual = location.getInt("manual_count") > 0;
        ((TextView) cell.findViewById(R.id.fixestypeTV)).setText(name);
        // The icon field is a path joined onto the host, and the placeholder shows while the image
        // loads.
        Glide.with(activity).load("http://admin.example" + location.getString("icon"))
                .placeholder(R.drawable.noimage)
                .into((ImageView) cell.findViewById(R.id.image));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, isManual ? ManualsDownloadActivity.class : ActivityListFixes.class);
                // Both target screens get the location id as "INTENT_KEY" and its name as "TITLE".
                intent.putExtra("INTENT_KEY", id);
                intent.putExtra("TITLE", name);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });
        return cell;
    }
}
