/*
 * Feeds an upload grid that shows up to MAX_IMAGES square picture cells plus a trailing "add" cell
 * while showAddButton is set. images holds the pictures. getCount and getItemAt place the sentinel
 * addItem after them when fewer than five exist. getView loads picture URLs through ImageLoader2
 * and sends taps to ImageActionListener. The add cell passes through two gates: a one-second tap
 * gap and the clickable flag. The flag closes after one accepted tap until setClickable reopens
 * it.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import assistant.common.internet.ImageLoader2;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.ImageBean;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 图片网格显示adapter
 *
 */
public class UploadImageGridAdapter extends BaseAdapter {

    /**
     * Largest number of cells getCount reports; images past this limit stay stored but are not
     * shown.
     */
    public static final int MAX_IMAGES = 5;

    private final Activity activity;
    private final LayoutInflater inflater;
    private ArrayList<ImageBean> images = new ArrayList<>();
    /**
     * Sentinel returned for the add position and recognised by equals; it must not be stored in
     * images.
     */
    ImageBean addItem = new ImageBean("addIcon", "addIcon", "addIcon");
    private final int itemSize;
    private ImageActionListener listener;
    public boolean showAddButton = true;
    private long lastClickTime = 0;
    /**
     * Gate for the add cell. It is cleared after one accepted tap and set again only through
     * setClickable.
     */
    private boolean clickable = true;


    public UploadImageGridAdapter(Activity activity, int itemSize) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.itemSize = itemSize;
    }

    /**
     * Example: with three images, position 3 gives addItem. With five images, every position maps
     * into images.
     */
    public ImageBean getItemAt(int position) {
        int count = images.size();
        if (showAddButton) {
            if (count < MAX_IMAGES && position == count) {
                return addItem;
            }
        }
        return images.get(position);
    }

    /**
     * Returns the adapter's own list, so outside changes are not notified.
     */
    public ArrayList<ImageBean> getImages() {
        return images;
    }

    /**
     * A null bean is ignored without a refresh.
     */
    public void addImage(ImageBean imageBean){
        if (imageBean != null) {
            this.images.add(imageBean);
            notifyDataSetChanged();
        }
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared and refilled so references from getImages stay current. A null
     * collection empties the grid.
     */
    public void setImages(Collection<ImageBean> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    /**
     * Reopens or closes the add cell; a caller re-enables it with true after handling onAddClick.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Includes every stored image, even those past the five cells shown.
     */
    public ArrayList<String> getImageUrls() {

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getImageUrl());
        }

        return  list;
    }

    /**
     * A null collection adds nothing but still refreshes.
     */
    public void addImages(Collection<ImageBean> images) {
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With showAddButton on, four images give 5 cells and six images also give 5. With it off,
        // four give 4 and six give 5.
        int imgSize = images.size();
        if (showAddButton) {
            if (imgSize < MAX_IMAGES) {
                imgSize += 1;
            } else {
                imgSize = MAX_IMAGES;
            }
        } else {
            if (imgSize >= MAX_IMAGES) {
                imgSize = MAX_IMAGES;
            }
        }
        return imgSize;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Matches getItemViewType, which returns 1 for the add cell and 0 for pictures.
        return 2;
    }

    @Override
    public int getItemViewType(int pos) {
        ImageBean item = getItemAt(pos);
        return addItem.equals(item) ? 1 : 0;
    }

    // 1秒内的重复点击不响应
    private boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // The timestamp is replaced even on a rejected tap, so steady tapping faster than once a
        // second never gets through.
        long diffTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        return diffTime > 1000;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ImageBean item = getItemAt(position);

        // Non-ImageView recycled views are replaced, because the code below casts to ImageView.
        if (convertView == null || !(convertView instanceof ImageView)) {
            convertView = new ImageView(activity);
            ImageView imgView = (ImageView) convertView;
            // Cells are square, itemSize on each side.
            imgView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        ((ImageView) convertView).setFocusableInTouchMode(false);
        ((ImageView) convertView).setFocusable(false);

        if (addItem.equals(item)) {
            ((ImageView) convertView).setImageResource(R.drawable.ass_img_add);
            ((ImageView) convertView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 添加按钮只响应一次，需通过setClickable重新开启
                    if (isClickAllowed() && clickable) {
                        // The gate closes before the listener is called and stays closed even when
                        // no listener is set.
                        clickable = false;
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                }
            });
        } else {
            ImageView p = (ImageView)convertView;
            // Both the loading placeholder and the error image use the same default drawable.
            ImageLoader2.getInstance(activity)
                    .load(item.getImageUrl())
                    .placeholder(activity.getResources().getDrawable(com.talritix.assistant.R.drawable.ass_image_load_default))
                    .fitCenter()
                    .error(activity.getResources().getDrawable(com.talritix.assistant.R.drawable.ass_image_load_default))
                    .into(p);

            // The listener is read when the cell is bound, so setting it later affects only cells
            // bound afterwards.
            if (listener != null) {
                ((ImageView) convertView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position and bean captured when the cell was bound.
                        listener.onImageClick(position, item);
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Callbacks for picture taps (onImageClick) and accepted add-cell taps (onAddClick).
     */
    public interface ImageActionListener {

        void onImageClick(int position, ImageBean item);

        void onAddClick();
    }

}
