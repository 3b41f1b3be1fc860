/*
 * Lists manuals in a RecyclerView where a null entry in the list stands for a banner ad row.
 * getItemViewType picks the row kind from that null check, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then either loads or hides the ad, or fills in name and
 * description and wires a click. A click picks a viewer activity from the manual's URL and starts
 * it with the URL and name as extras.
 */
package com.dalvetro.ezfixit.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvetro.ezfixit.AppCommon;
import com.dalvetro.ezfixit.AppUtils.FileType;
import com.dalvetro.ezfixit.AppUtils.Utils;
import com.dalvetro.ezfixit.LoadDocumentActivity;
import com.dalvetro.ezfixit.PDFViewerActivity;
import com.dalvetro.ezfixit.PlayerActivity;
import com.dalvetro.ezfixit.R;
import com.dalvetro.ezfixit.Response.MannualList;
import com.dalvetro.ezfixit.ShowImageActivity;
import com.dalvetro.ezfixit.YTPlayerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * A row for each manual with its name and description. A null item is an ad row.
 */
public class ManualDownloadRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_AD is used only for null items, so a list such as [m1, null, m2] shows manual, ad,
     * manual.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_MANUAL = 1;

    Activity activity;
    ArrayList<MannualList> items;

    public ManualDownloadRecyclerAdapter(Activity activity, ArrayList<MannualList> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_AD : TYPE_MANUAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.list_ad : R.layout.list_manual;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row, and its views are looked up by id at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MannualList item = items.get(position);
        if (item == null) {
            // The ad layout's root view must be an AdView, or this cast fails.
            AdView adView = (AdView) holder.itemView;
            // getInstance is called ahead of the static isPaid check, and its result is not kept.
            AppCommon.getInstance(activity);
            if (!AppCommon.isPaid()) {
                // If unpaid, an ad is requested with the emulator marked as a test device; if
                // paid, the row is hidden.
                adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
            } else {
                adView.setVisibility(View.GONE);
            }
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.fixestypeTV)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.description)).setText(item.getDescription());
        // item is final so the listener keeps the manual bound to this row; a later bind replaces
        // the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openManual(item);
            }
        });
    }

    /**
     * Opens the viewer for the manual's type, worked out as PopupActivity.saveItem does, by the
     * same checks as the Downloads list.
     */
    private void openManual(MannualList item) {
        String url = item.getUrl();
        // YouTube links are told apart by the "youtube" substring before any extension is taken.
        // Other URLs compare their extension, with its leading dot, against ".doc", ".docx" and
        // ".pdf".
        String type = url.contains("youtube") ? "youtube" : Utils.getExtension(url);
        // The checks are independent of one another, and a URL that matches none of them opens
        // nothing.
        if (FileType.isVideo(url)) {
            openFile(PlayerActivity.class, item);
        }
        if (FileType.isImage(url)) {
            openFile(ShowImageActivity.class, item);
        }
        if (type.compareTo(".docx") == 0 || type.compareTo(".doc") == 0) {
            openFile(LoadDocumentActivity.class, item);
        }
        if (type.compareTo("youtube") == 0) {
            openFile(YTPlayerActivity.class, item);
        }
        if (type.compareTo(".pdf") == 0) {
            openFile(PDFViewerActivity.class, item);
        }
    }

    /**
     * Viewers read the URL and title from the "WEB_URL" and "NAME" extras, and this slide-in is
     * the reverse of the slide they play on back.
     */
    private void openFile(Class viewer, MannualList item) {
        Intent intent = new Intent(activity, viewer);
        intent.putExtra("WEB_URL", item.getUrl());
        intent.putExtra("NAME", item.getName());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
