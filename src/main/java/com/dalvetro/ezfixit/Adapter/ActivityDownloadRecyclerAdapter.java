/*
 * Lists downloaded files in a RecyclerView, one row per ModelFileList, backed by the activity's
 * list and the local database. Each row shows the name and a thumbnail picked from the file's URL
 * or its stored type string. Tapping a row opens a viewer activity chosen by those same checks.
 * Tapping the delete area removes the entry from the database and from the list. The adapter and
 * its click handlers share the items list, so removals change what getItemCount and later binds
 * see.
 */
package com.dalvetro.ezfixit.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dalvetro.ezfixit.AppUtils.FileType;
import com.dalvetro.ezfixit.AppUtils.IconTextView;
import com.dalvetro.ezfixit.Database.DataAdapter;
import com.dalvetro.ezfixit.Database.ModelFileList;
import com.dalvetro.ezfixit.LoadDocumentActivity;
import com.dalvetro.ezfixit.PDFViewerActivity;
import com.dalvetro.ezfixit.PlayerActivity;
import com.dalvetro.ezfixit.R;
import com.dalvetro.ezfixit.ShowImageActivity;
import com.dalvetro.ezfixit.YTPlayerActivity;

import java.util.ArrayList;

/**
 * Items are read back as ModelFileList by casting, so the list must hold only that type.
 */
public class ActivityDownloadRecyclerAdapter extends RecyclerView.Adapter<ActivityDownloadRecyclerAdapter.Viewholder> {
    ArrayList items;
    Activity activity;


    public ActivityDownloadRecyclerAdapter(Activity _activity, ArrayList items) {
        this.items = items;
        this.activity = _activity;

    }

    /**
     * Video and image are detected from the URL, while YouTube, PDF and Word files are detected
     * from ext. The checks are separate ifs rather than else-ifs, so when several match, each
     * starts a Glide load into the same view and the last one made is what shows.
     */
    private void loadThumbnail(Activity activity, String ext, ImageView image,String url) {

        if (FileType.isVideo(url)) {
            loadImageResource(image, R.drawable.video);
        }
        if (ext.equals("youtube")){
            // The thumbnail URL is built from the video id that YTPlayerActivity.extractVideoId
            // pulls out of the stored URL.
            String thumb_urlpath = "http://img.youtube.com/vi/"+ YTPlayerActivity.extractVideoId(url)+"/default.jpg";
            Glide.with(activity).load(thumb_urlpath)
                    .placeholder(R.drawable.loading)
                    .into(image);
        }
        if (ext.compareTo(".pdf")==0){
            loadImageResource(image, R.drawable.icon_pdf);

        }
        if (FileType.isImage(url)) {


            // Image URLs are stored relative and are prefixed with the server host here.
            Glide.with(activity).load("http://admin.example"+url)
                    .placeholder(R.drawable.noimage)
                    .into(image);

        }
        if (ext.compareTo(".docx")==0 || ext.compareTo(".doc")==0 ){
            loadImageResource(image, R.drawable.icon_doc);

        }
    }

    /**
     * The database row is deleted by URL, so any entries that share that URL go with it.
     */
    private void deleteItem(ModelFileList item) {
        DataAdapter db = new DataAdapter(this.activity).open();
        db.deleteByUrl(item.getUrl());
        db.close();

        // The index is taken before remove, because after removal indexOf no longer finds the item
        // and notifyItemRemoved would get the wrong position.
        int position = items.indexOf(item);
        items.remove(item);

        notifyItemRemoved(position);
    }

    /**
     * The chosen viewer gets the file's URL under WEB_URL and its display name under NAME. The
     * slide transition is applied right after startActivity so it plays for this launch.
     */
    private void openFile(Class activity, ModelFileList model) {
        Intent _intent = new Intent(this.activity, activity);
        _intent.putExtra("WEB_URL", model.getUrl());
        _intent.putExtra("NAME", model.getName());
        this.activity.startActivity(_intent);
        this.activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewholder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

        bindRow(holder, position);
    }

    // Shows a drawable resource through Glide by loading an empty URL
    public void loadImageResource(ImageView imageview,int resource)
    {
        Glide.with(this.activity).load("")
                .placeholder(resource)
                .into(imageview);
    }

    public void bindRow(Viewholder holder, int position) {

        // item and type are final so the click listeners created below can capture the row's
        // model.
        final ModelFileList item = (ModelFileList) this.items.get(position);


        holder.fixestypeTV.setText(item.getName());

        loadThumbnail(this.activity, item.getType(), holder.image,item.getUrl());




        final String type = item.getType();


        holder.rowClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                    // These checks mirror the ones in loadThumbnail and are also separate ifs, so
                    // every check that matches starts its own activity.
                    if (FileType.isVideo(item.getUrl())) {
                        openFile(PlayerActivity.class, item);

                    }
                    if (FileType.isImage(item.getUrl())) {
                        openFile(ShowImageActivity.class, item);
                    }

                    if (type.compareTo(".docx")==0 || type.compareTo(".doc")==0 ){
                        openFile(LoadDocumentActivity.class, item);
                    }
                    if (type.compareTo("youtube")==0) {
                        openFile(YTPlayerActivity.class, item);
                    }
                    if (type.compareTo(".pdf")==0) {
                        openFile(PDFViewerActivity.class, item);

                }
            }
        });


        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteItem(item);

            }
        });



    }

    public Viewholder inflateViewholder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_download, viewGroup, false);
        return new Viewholder(itemView);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @InjectView(R.id.fixestypeTV)
        TextView fixestypeTV;
        @InjectView(R.id.countTv)
        IconTextView countTv;
        @InjectView(R.id.rowClick)
        LinearLayout rowClick;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.click_delete)
        RelativeLayout delete;




        public Viewholder(View itemview) {
            super(itemview);
            // ButterKnife.inject fills the annotated fields from the row view, so they are null
            // until this call has run.
            ButterKnife.inject(this, itemview);
        }
    }
}
