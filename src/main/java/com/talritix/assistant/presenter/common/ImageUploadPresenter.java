/*
 * Uploads local images: each path is decoded, compressed to JPEG bytes and added to a map of
 * multipart bodies, and the model then sends the map with a JSON body holding the type. The
 * anonymous callback shows onResponse on the view as an error. It parses the data of
 * onResponseFailed into ImageBean objects for view.onImages, and a parse failure there is rerouted
 * to onResponse with a fixed message.
 */
package com.talritix.assistant.presenter.common;

import android.graphics.Bitmap;
import android.net.Uri;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.model.api.ImageRequestModel;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.ImageCompressor;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ImageUploadPresenter implements ImagesUploadApi.Callback2 {

    private final ImagesUploadApi.ImagesUploadCallbacks view;
    private final ImagesUploadApi.Listener model;

    public ImageUploadPresenter(ImagesUploadApi.ImagesUploadCallbacks view) {
        this.view = view;
        model = new ImageRequestModel();
    }

    @Override
    public void onUploadImages(String typeStr, ArrayList<String> uploadList) {

        Map<String, RequestBody> params = new HashMap<>();

        // Counts only the images that were added, so a file that fails to decode leaves no gap in
        // the names. It also keeps the keys distinct when the same path appears twice, since the
        // md5 part is then equal.
        int index = 0;

        for (String path : uploadList) {

            try {

                Uri uri = Uri.parse("file://" + path);

                Bitmap bitmap = ImageCompressor.decodeBitmap(AppConfig.getContext(), uri, 1024, 1024);

                byte[] imgData = ImageCompressor.compress(bitmap, 840);

                // The key puts a filename attribute after the images[] field name. The name is the
                // md5 of the path followed by the index, so the second image added becomes
                // <md5>1.jpg.
                params.put("images[]\"; filename=\"" + CryptoUtil.md5(path) + index + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), imgData));

                index++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", typeStr);


        model.onUploadImagesResult(jsonObject.toString(), params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.showError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {

                try {

                    JSONObject json = new JSONObject(mmResponse.getData());

                    // When image_info is missing, the view gets an empty list rather than an
                    // error.
                    if (json.optJSONObject("image_info") != null) {
                        ArrayList<ImageBean> pictureList = GsonProvider.getGson().fromJson(json.optJSONObject("image_info").optString("images"), new TypeToken<ArrayList<ImageBean>>() {
                        }.getType());
                        view.onImages(pictureList);
                    } else {
                        view.onImages(new ArrayList<ImageBean>());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing replaces the message and reuses onResponse, so
                    // the view sees a single error path.
                    mmResponse.setErrmsg("网络请求失败，请稍后重试");
                    onResponse(mmResponse);
                }
            }
        });
    }
}
