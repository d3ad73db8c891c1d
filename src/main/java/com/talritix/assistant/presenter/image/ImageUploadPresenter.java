/*
 * Fetches images for a view. onResult requests an image by URL, and onResultWithParts requests one
 * with a type, path and name JSON body. Both pass the presenter itself as the callback, so a
 * loaded Bitmap goes to view.onBitmap and an error response goes to view.onFailure.
 */
package com.talritix.assistant.presenter.image;

import android.graphics.Bitmap;

import assistant.common.internet.BitmapCallback;
import assistant.common.internet.MMResponse;

import com.talritix.assistant.image.ImageLoadApi;
import com.talritix.assistant.model.api.ImageRequestModel;
import com.talritix.assistant.util.RequestParams;

public class ImageUploadPresenter implements BitmapCallback, ImageLoadApi.ResultListener {

    private ImageLoadApi.ResponseListener view;
    private ImageLoadApi.CallbackHandler model;

    public ImageUploadPresenter(ImageLoadApi.ResponseListener view) {
        this.view = view;
        this.model = new ImageRequestModel();
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        this.view.onBitmap(bitmap);
    }

    @Override
    public void onResponse(MMResponse response) {
        this.view.onFailure(response);
    }

    @Override
    public void onResult(String url) {
        // The URL and the constant 1 are passed straight to handleImageByType.
        model.handleImageByType(url, 1, this);
    }

    @Override
    public void onResultWithParts(String type, String path, String name) {
        RequestParams requestParams = new RequestParams();
        // The body is {"type":type,"path":path,"name":name}, the same three fields that
        // AttachImagePresenter sends when deleting.
        requestParams.put("type", type).put("path", path).put("name", name);
        String params = requestParams.toJsonString();
        model.handleImage(params, this);
    }
}
