/*
 * Feeds a grid of up to five square image tiles for one abnormal record, optionally followed by an
 * add tile. The picture count is held apart from the record: setAbnormal seeds it from the
 * record's picture number, and setCount, addPicture and removePicture adjust it, each calling
 * notifyDataSetChanged so the grid re-queries getCount and rebinds. keyForPosition decides for
 * each position whether a tile is the add tile or a picture index, and getItem, getItemViewType
 * and getView all go through it. Picture tiles load their image through a loader built on the
 * shared request queue and report taps, with their index, to the listener.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.model.entity.abnormal.MMAbnormalNew;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.CustomImageLoader;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.image.BitmapMemoryCache;

import talritix.manager.R;

import java.util.HashMap;

/**
 * 功能：异常单图片ListView适配器
 */
public class AbnormalPictureAdapter extends BaseAdapter {
    /**
     * 异常单图片最多显示5张
     */
    private static final int MAX_VISIBLE = 5;

    /**
     * 添加图片回调
     */
    public interface PictureListener {

        /**
         * 添加图片回调
         */
        void onAddClick();

        /**
         * 图片点击回调
         *
         * @param abnormal 异常单实体
         * @param pos      图片下标
         */
        void onPictureClick(MMAbnormalNew abnormal, int pos);
    }

    /**
     * context
     */
    private final Context context;

    /**
     * 布局加载器
     */
    private final LayoutInflater inflater;

    /**
     * GridView每个图片大小
     */
    private final int imageSize;

    /**
     * 图片下载加载器
     */
    private final CustomImageLoader imageLoader;

    /**
     * 异常单实体
     */
    private MMAbnormalNew abnormal;

    /**
     * 是否添加入口
     */
    private boolean addEnabled = false;

    /**
     * 图片数量
     */
    private int count = 0;

    /**
     * addKey
     */
    private String addKey = "addItem";

    /**
     * pictureListener
     */
    private PictureListener listener;

    /**
     * 是否显示增加按钮
     *
     * @param context    context
     * @param imageSize  GridView每个图片大小
     * @param addEnabled 是否添加入口
     */
    public AbnormalPictureAdapter(Context context, int imageSize, boolean addEnabled) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageSize = imageSize;
        this.addEnabled = addEnabled;

        // Each adapter builds its own image loader on the app-wide request queue from ApiRequest,
        // with a new BitmapMemoryCache instance.
        RequestQueue queue = ApiRequest.getQueue();
        imageLoader = new CustomImageLoader(queue, new BitmapMemoryCache());
    }

    /**
     * 获取异常单号
     *
     * @return 异常单号
     */
    public String getAbnormalNum() {
        // Returns an empty string until setAbnormal has been called.
        return abnormal == null ? "" : abnormal.getAbnormalNum();
    }

    /**
     * 设置图片数量
     *
     * @param count 图片数量
     */
    public void setCount(int count) {
        // Sets the count apart from the record, so it can differ from the record's picture number;
        // the grid still shows at most five tiles.
        this.count = count;
        this.notifyDataSetChanged();
    }

    /**
     * 设置异常单实体
     *
     * @param abnormal 异常单实体
     */
    public void setAbnormal(MMAbnormalNew abnormal) {
        this.abnormal = abnormal;
        // Seeds the count from the record's registered picture number; abnormal must not be null
        // here.
        this.count = abnormal.getRegPicNum();
        this.notifyDataSetChanged();
    }

    /**
     * 设置图片回调
     *
     * @param listener pictureListener
     */
    public void setListener(PictureListener listener) {
        this.listener = listener;
    }

    /**
     * 返回PictureListener回调
     *
     * @return PictureListener
     */
    public PictureListener getListener() {
        return listener;
    }

    /**
     * 根据item位置返回key，为AbnormalPictureAdapter#addKey标记添加入口，为下标标记其他图片
     *
     * @param position item位置
     * @return key
     */
    public String keyForPosition(int position) {
        // The add tile exists only in add mode and only while fewer than five pictures are
        // counted, and it sits right after the last picture. Example: count 3 gives keys "0", "1",
        // "2", "addItem"; count 5 gives "0" to "4" with no add tile.
        if (this.addEnabled) {
            if (count < MAX_VISIBLE && position == count) {
                return addKey;
            } else {
                return String.valueOf(position);
            }
        } else {
            return String.valueOf(position);
        }
    }

    /**
     * 获取图片数量
     *
     * @return 图片数量
     */
    public int getPictureCount() {
        return count;
    }

    /**
     * 根据图片下标获取图片url
     *
     * @param index 图片下标
     * @return 图片url
     */
    public String buildPictureUrl(int index) {
        // Needs setAbnormal to have been called, since the record number is read from it. The
        // index is the tile position, which equals the picture index because the add tile always
        // comes after the pictures.
        HashMap<String, String> params = new HashMap<>();
        params.put("abnormal_num", abnormal.getAbnormalNum());
        params.put("index", String.valueOf(index));
        params.put("op_type", "0");
        // In add mode a millisecond timestamp is added, so successive calls for the same index
        // never produce the same URL string.
        if (this.addEnabled) {
            params.put("time", String.valueOf(System.currentTimeMillis()));
        }
        return UrlBuilder.buildRequestUrl("/Abnormal/pictureDownLoad", params);
    }

    /**
     * 图片数量加1
     */
    public void addPicture() {
        // No upper bound is applied here; getCount caps the tiles shown at five.
        count++;
        this.notifyDataSetChanged();
    }

    /**
     * 图片数量减1
     */
    public void removePicture() {
        count--;
        // Clamped so an extra removal leaves zero rather than a negative count.
        if (count < 0) {
            count = 0;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: count 2 in add mode gives 3 items, count 4 gives 5, and count 5 or more gives
        // exactly 5 picture tiles with no add tile.
        if (count < MAX_VISIBLE) {
            return this.addEnabled ? count + 1 : count;
        } else {
            return MAX_VISIBLE;
        }
    }

    @Override
    public Object getItem(int position) {
        return keyForPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for the add tile and 0 for pictures, matching the two view types, so the list
        // offers recycled views only to tiles of the same kind.
        return addKey.equals(keyForPosition(position)) ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String key = keyForPosition(position);
        ImageView imageView;
        // Builds a fresh square, center-cropped ImageView when nothing reusable is given; recycled
        // views keep the size and scale type set when they were created.
        if (convertView == null || !(convertView instanceof ImageView)) {
            imageView = new ImageView(this.context);
            convertView = imageView;

            imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setFocusableInTouchMode(false);
        imageView.setFocusable(false);
        if (addKey.equals(key)) {
            imageView.setImageResource(R.drawable.img_add);
            // Click listeners are reassigned on every bind because a recycled view can switch
            // between the add tile and a picture tile.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AbnormalPictureAdapter.this.listener != null) {
                        AbnormalPictureAdapter.this.listener.onAddClick();
                    }
                }
            });
        } else {
            // The camera drawable serves as both the default and the error image.
            ImageLoader.ImageListener imageListener = CustomImageLoader.getImageListener(imageView, R.drawable.camera, R.drawable.camera);
            String url = this.buildPictureUrl(position);
            imageLoader.get(url, imageListener);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AbnormalPictureAdapter.this.listener != null) {
                        // Position is captured as final, so the index reported is the one bound,
                        // which is also the index passed to buildPictureUrl.
                        AbnormalPictureAdapter.this.listener.onPictureClick(AbnormalPictureAdapter.this.abnormal, position);
                    }
                }
            });
        }
        return convertView;
    }
}
