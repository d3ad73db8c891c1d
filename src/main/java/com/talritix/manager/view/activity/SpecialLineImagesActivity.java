/*
 * Shows a caller-supplied list of image addresses, one image per row, and opens a full preview at
 * the tapped position. launch packs the list in a bundle under "imgs", which onCreate reads back
 * through getBundle before refreshing. loadData hands that same list to the base class and turns
 * refresh off, so no further loading happens. Each row holder loads its image by position from the
 * shared images field.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import assistant.common.internet.ImageLoader2;
import assistant.common.widget.gallery.ImagePreviewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.resources.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

public class SpecialLineImagesActivity extends ListRefreshActivity {

    private LayoutInflater inflater;
    private ArrayList<String> images;
    private Context context;


    /**
     * The list goes into an inner Bundle under "imgs", and that bundle is attached under
     * "default_bundle_key"; onCreate reads the same "imgs" key.
     */
    public static void launch(Activity context, ArrayList<String> images) {
        Intent intent = new Intent(context, SpecialLineImagesActivity.class);
        Bundle bd = new Bundle();
        bd.putStringArrayList("imgs", images);
        intent.putExtra("default_bundle_key", bd);

        context.startActivity(intent);
    }

    private void initViews() {
        initAppBar("照片展示", true);
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void loadData(ArrayList<?> arrayList, int i) {
        onDataLoaded(images, false);
        setRefreshEnable(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {


            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
                return new ViewHolder(inflater.inflate(R.layout.list_item_sl_images, null));
            }


        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // images is set before onRefresh so the list is in place when data is requested.
        images = getBundle().getStringArrayList("imgs");
        initViews();
        onRefresh();
        context = this;
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object o, final int position, int where) {
            // position indexes the images list directly, so rows match list entries one to one,
            // and a null placeholder leaves the view blank while loading.
            ImageLoader2.getInstance(context).load(images.get(position)).placeholder((Drawable) null).fitCenter().into(ivImg);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the whole list with the tapped index lets the preview open on that
                    // image and still page through the rest.
                    ImagePreviewActivity.start(SpecialLineImagesActivity.this, images, position);
                }
            });
        }

    }
}
