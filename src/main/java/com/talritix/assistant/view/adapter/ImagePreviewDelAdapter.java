/*
 * Adapts ImageBean entries to the inherited UploadPhotoAdapter, which holds their URLs in photos,
 * and keeps the beans in images. setImages switches on delete mode each time it is called.
 * setDeleteEnabled can switch it off again. When the base class removes a photo,
 * ImagePreviewDelActivity is started with the bean list and the removed position.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;

import assistant.common.view.adapter.UploadPhotoAdapter;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.view.activity.ImagePreviewDelActivity;

import java.util.ArrayList;

/**
 * 含删除功能的图片预览
 */
public class ImagePreviewDelAdapter extends UploadPhotoAdapter {
    private Activity activity;

    /**
     * Beans behind the URLs in photos, passed whole to the preview activity.
     */
    private ArrayList<ImageBean> images = new ArrayList<>();


    public ImagePreviewDelAdapter(Activity activity) {
        super(activity);

        this.activity = activity;
    }

    /**
     * list must not be null because its size is read. An empty list clears photos but leaves
     * images holding the previous beans.
     */
    public void setImages(ArrayList<ImageBean> list) {
        photos.clear();
        if (list.size() > 0) {
            for (ImageBean item : list) {
                photos.add(item.getImageUrl());
            }
            images = list;
        }

        deleteMode = true; // 强行设置！

        notifyDataSetChanged();
    }

    /**
     * Refreshes so the change is reflected immediately.
     */
    public void setDeleteEnabled(boolean enabled) {
        deleteMode = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected void onPhotoRemoved(int pos) {
        // The base removal runs before the preview activity is launched.
        super.onPhotoRemoved(pos);

        // The removed position is passed on to the preview activity together with the whole images
        // list, with preview type 10000002.
        ImagePreviewDelActivity.start(activity, images, pos, true, 10000002);
    }
}
