/*
 * Uploads a photo's bytes together with its path and returns the server's description of the
 * stored image. handleUpload hands both to the model with a one-off callback. onResponse shows the
 * error message, and onResponseFailed parses the payload into an ImageBean for view.onImage.
 */
package com.talritix.assistant.presenter.image;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.model.api.ImageRequestModel;
import com.talritix.assistant.model.entity.common.ImageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInfoPresenter implements ImageUploadApi.Callback2 {

    /**
     * Both fields are final and are set once in the constructor.
     */
    private final ImageUploadApi.UploadCallbacks view;
    private final ImageUploadApi.Listener model;

    public ImageInfoPresenter(ImageUploadApi.UploadCallbacks cback) {
        this.view = cback;
        this.model = new ImageRequestModel();
    }

    @Override
    public void handleUpload(String photoPath, byte[] bitmapData) {
        model.onUploadResult(photoPath, bitmapData, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.showError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject dataJson = new JSONObject(response.getData());

                    // image_info is read as text and mapped by Gson onto ImageBean; optString
                    // gives an empty string when the key is missing.
                    ImageBean image = GsonProvider.getGson().fromJson(dataJson.optString("image_info"), ImageBean.class);

                    view.onImage(image);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A payload that is not a JSON object shows the user a fixed retry message
                    // instead of the server's text.
                    view.showError("网络请求失败，请稍后重试");
                }
            }
        });
    }
}
