/*
 * Photo-upload grid: an inner adapter shows each photo loaded from the server and, while fewer
 * than maxPhoto items exist, one trailing empty item drawn as an add button. Tapping the add
 * button calls onAddClicked, and tapping a photo calls onPhotosClicked with only the items that
 * have a path. The host then reports a finished upload through setUpLoadSuccess, which appends the
 * item and places the add slot again. setData, setMaxPhoto and getCurrentList pass straight
 * through to the adapter.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.CustomImageLoader;
import com.talritix.manager.network.UrlBuilder;

import talritix.manager.R;
import talritix.manager.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PictureUploadView extends LinearLayout {

    @BindView(R2.id.photo)
    AutoHeightGridView vPhoto;

    private Context context;
    private List<MMImgItem> items;
    private PhotoAdapter adapter;
    private PhotoCallback callback;

    public interface PhotoCallback {
        void onAddClicked();

        void onPhotosClicked(List<MMImgItem> items);
    }

    /**
     * Each inflated row keeps its holder as the view tag, so a reused row skips the view lookup.
     */
    static class ViewHolder {

        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public class PhotoAdapter extends BaseAdapter {

        private List<MMImgItem> photos = new ArrayList<>();
        /**
         * Read only when addPhoto or setPhotos replaces the list, so a change made after photos
         * are set shows on the next replacement.
         */
        private int maxPhoto = 5;
        private LayoutInflater inflater;
        private final CustomImageLoader httpRequester;
        private final Context context;

        // 只返回路径不为空的图片
        public List<MMImgItem> getValidPhotos() {
            // Builds a new list, so the empty add-slot item is left out and callers can change the
            // result without touching the adapter.
            List<MMImgItem> items = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                MMImgItem item = photos.get(i);
                if (!TextUtils.isEmpty(item.getPath()) && !TextUtils.isEmpty(item.getPath())) {
                    items.add(item);
                }
            }
            return items;
        }

        public PhotoAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            RequestQueue mQueue = ApiRequest.getQueue();
            httpRequester = new CustomImageLoader(mQueue, new BitmapMemoryCache());
        }

        public void setMaxPhoto(int max) {
            maxPhoto = max;
        }

        public MMImgItem getPhoto(int position) {
            return photos.get(position);
        }

        public void addPhoto(MMImgItem item) {
            //插入时就去掉不合法图片
            List<MMImgItem> newList = new ArrayList<MMImgItem>();
            for (int i = 0; i < photos.size(); i++) {
                MMImgItem photo = photos.get(i);
                if (!TextUtils.isEmpty(photo.getPath()) && !TextUtils.isEmpty(photo.getPath())) {
                    newList.add(photo);
                }
            }
            // With maxPhoto 5, [A, B, add] plus C gives [A, B, C, add], and [A, B, C, D, add] plus
            // E gives five photos and no add slot.
            newList.add(item);
            if (newList.size() < maxPhoto) {
                MMImgItem emptyItem = new MMImgItem();
                emptyItem.setPath("");
                emptyItem.setType("");
                newList.add(emptyItem);
            }
            photos = newList;
            notifyDataSetChanged();
        }

        public void setPhotos(List<MMImgItem> photos) {
            // The passed list itself is stored and the empty slot is appended to it, so the list
            // must be non-null and mutable, and the caller's list grows by one.
            this.photos = photos;
            if (this.photos.size() < maxPhoto) {
                MMImgItem emptyItem = new MMImgItem();
                emptyItem.setPath("");
                emptyItem.setType("");
                this.photos.add(emptyItem);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return getPhoto(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final MMImgItem item = getPhoto(position);
            // A new row is inflated and its holder is stored as the tag; a reused row gets its
            // holder back from that tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_item_upload_photo, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Because rows are reused, both visibilities and both click listeners are set on every
            // call, not only when a row is inflated.
            if (TextUtils.isEmpty(item.getPath()) || TextUtils.isEmpty(item.getPath())) {
                holder.ivPhoto.setVisibility(View.GONE);
                holder.rlAdd.setVisibility(View.VISIBLE);
            } else {
                holder.ivPhoto.setVisibility(View.VISIBLE);
                // The photo is fetched from the getImg endpoint with the item's path and type as
                // parameters, and the camera drawable is shown both while loading and on failure.
                ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.ivPhoto, R.drawable.camera, R.drawable.camera);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("path", item.getPath());
                params.put("type", item.getType());
                String urlNow = UrlBuilder.buildRequestUrl("/Interface/getImg", params);
                httpRequester.get(urlNow, listener);
                holder.rlAdd.setVisibility(View.GONE);
            }
            // callback is read at click time, so setOnClickCallBack may be called after the rows
            // are built.
            holder.rlAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) callback.onAddClicked();
                }
            });
            holder.ivPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) callback.onPhotosClicked(getValidPhotos());
                }
            });
            return convertView;
        }

    }


    public PictureUploadView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PictureUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.view_picture_upload, this);
        // The layout must be inflated into this view first, because binding searches it for the
        // grid, and vPhoto stays null until binding runs.
        ButterKnife.bind(this, this);
        adapter = new PhotoAdapter(context);
        vPhoto.setAdapter(adapter);
    }

    /**
     * 刷新
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public List<MMImgItem> getCurrentList() {
        return adapter.getValidPhotos();
    }

    /**
     * 填充数据
     *
     * @param photos
     */
    public void setData(List<MMImgItem> photos) {
        adapter.setPhotos(photos);
    }

    /**
     * 设置最大值
     *
     * @param maxPhoto
     */
    public void setMaxPhoto(int maxPhoto) {
        adapter.setMaxPhoto(maxPhoto);
    }

    public void setOnClickCallBack(PhotoCallback callback) {
        this.callback = callback;
    }

    public void setUpLoadSuccess(MMImgItem item) {
        // addPhoto swaps in a newly built list, so a list passed earlier to setData is no longer
        // the one shown.
        adapter.addPhoto(item);
    }
}
