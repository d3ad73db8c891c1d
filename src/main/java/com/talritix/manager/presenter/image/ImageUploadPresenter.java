package com.talritix.manager.presenter.image;

import android.net.Uri;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.ImageCompressor;
import com.talritix.manager.upload.ImageListUploadContract;
import com.talritix.manager.model.entity.line.ImageBean;
import com.talritix.manager.model.impl.PhotoModelImpl;
import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Compresses and uploads a list of local images as one multipart request.
 */
public class ImageUploadPresenter implements ImageListUploadContract.UploadedImagesView {

    private final ImageListUploadContract.ImageListView view;
    private final ImageListUploadContract.ImageListRequests model;

    public ImageUploadPresenter(ImageListUploadContract.ImageListView view) {
        this.view = view;
        this.model = new PhotoModelImpl();
    }

    @Override
    public void showUploadedImages(String tag, ArrayList<String> urls) {

        Map<String, RequestBody> params = new HashMap<>();
        byte[] imageBytes;
        int index = 0;
        for (String imageUrl : urls) {
            try {
                // Each path is read as a file URI, resized to at most 1280 by 1280 and compressed
                // with a limit of 1024.
                imageBytes = ImageCompressor.compress(ImageCompressor.resize(AppConfig.getContext(), Uri.parse("file://" + imageUrl), 1280, 1280), 1024);
                // The key carries the multipart file name of each image
                params.put("fileFullPath[]\"; filename=\"" + CryptoUtil.md5(imageUrl) + index + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
                // index only grows for images that compressed, so names stay consecutive.
                index++;
            } catch (Exception e) {
                // An image that fails to load is skipped and the rest are still sent, even if none
                // remain.
                e.printStackTrace();
            }
        }

        model.requestUploadImages(tag, params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.showImageListError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {

                // The success data is a JSON array parsed into a list of ImageBean.
                ArrayList<ImageBean> list = GsonProvider.get().fromJson(response.getData(), new TypeToken<ArrayList<ImageBean>>() {
                }.getType());
                view.showImageBeans(list);
            }
        });
    }
}
