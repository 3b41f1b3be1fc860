/*
 * Shows subcategories in a RecyclerView, one row per SubCateResponseModel, with an image and a
 * title. When a row is bound, its manual count decides which screen a title tap opens: the manuals
 * download list or the list of fixes. The chosen activity receives the subcategory id and title as
 * intent extras.
 */
package com.dalvetro.ezfixit.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dalvetro.ezfixit.ActivityListFixes;
import com.dalvetro.ezfixit.ManualsDownloadActivity;
import com.dalvetro.ezfixit.R;
import com.dalvetro.ezfixit.Response.SubCateResponseModel;

import java.util.ArrayList;

public class ActivityFixesRecyclerAdapter extends RecyclerView.Adapter<ActivityFixesRecyclerAdapter.Viewholder> {
    private Activity activity;
    ArrayList items;

    /**
     * Only the activity and the items are kept. Items are later cast to SubCateResponseModel, so
     * the list must hold only that type.
     */
    public ActivityFixesRecyclerAdapter(Activity activity, ArrayList items, RecyclerView recyclerView) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Passes the subcategory id under INTENT_KEY and its title under TITLE. The slide transition
     * is set right after startActivity so it applies to this launch.
     */
    private void openActivity(Class type, String id, String title) {
        Intent _intent = new Intent(this.activity, type);
        _intent.putExtra("INTENT_KEY", id);
        _intent.putExtra("TITLE", title);
        this.activity.startActivity(_intent);
        this.activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    private void loadImage(String url, ImageView _image) {

        // Image paths are relative and are prefixed with the server host.
        Glide.with(this.activity).load("http://admin.example"+url)
                .placeholder(R.drawable.noimage)
                .into(_image);
    }
    private void setTitle(String title, TextView textview ) {
        textview.setText(title);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewholder(parent, viewType);
    }

    /**
     * The result depends only on manualCount. For example, manualCount 3 gives true and 0 gives
     * false, whatever videoCount is.
     */
    public Boolean isPositive(int manualCount, int videoCount)
    {

        if (manualCount > 0)
        {
            return true;
        }else{
            return false;
        }

    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        bindRow(holder, position);
    }



    /**
     * Everything the click listener needs is captured while binding. A recycled holder gets a new
     * listener on each bind, which replaces the previous one.
     */
    public void bindRow(Viewholder viewholder, final int position) {
        if (viewholder != null) {

            SubCateResponseModel _item = (SubCateResponseModel) this.items.get(position);
            final String id = _item.getId();
            final String title = _item.getTitle();
            String manual_count = _item.getManualCount();
            String image = _item.getImage();
            String video_count= _item.getVideoCount();
            _item.getFlag().booleanValue();

            // Both counts come as strings and are parsed with Integer.parseInt. A null or
            // non-numeric value, such as an empty string, throws NumberFormatException and fails
            // the bind.
            final boolean isManual = isPositive(Integer.parseInt(manual_count),Integer.parseInt(video_count));
            loadImage(image, viewholder.imageview);
            setTitle(title, viewholder.titleTxt);
            // Only the title text is clickable, not the whole row.
            viewholder.titleTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.v("message","id is "+id+":::"+title);

                    // A row with at least one manual opens ManualsDownloadActivity. A row with
                    // none opens ActivityListFixes.
                    if (isManual) {
                        openActivity(ManualsDownloadActivity.class, id, title);
                    }else{
                        openActivity(ActivityListFixes.class, id, title);
                    }
                }
            });
        }
    }

    public Viewholder inflateViewholder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simplelist, parent, false);
        return new ActivityFixesRecyclerAdapter.Viewholder(itemView);
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        @InjectView(R.id.countTv)
        TextView countTv;

        @InjectView(R.id.image)
        ImageView imageview;

        @InjectView(R.id.fixestypeTV)
        TextView titleTxt;

        @InjectView(R.id.manual_layout)
        RelativeLayout manualLayout;



        public Viewholder(View itemview) {
            super(itemview);


            // Binds the annotated views from the row layout. The fields stay null until this call
            // has run.
            ButterKnife.inject(this, itemview);
        }


    }
}
