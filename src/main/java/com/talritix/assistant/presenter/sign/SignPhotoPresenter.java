/*
 * Uploads a sign photo's bytes for a sign master id through ConsignorModel and gives the view the
 * parsed SignPhotoModel. On onResponseFailed, the data string is read as a JSON object, its
 * img_info field is taken as a string, and that string is deserialized with the shared Gson. On
 * onResponse, only the error message reaches view.onFailure.
 */
package com.talritix.assistant.presenter.sign;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.sign.SignUploadContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.sign.SignPhotoModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a sign photo. It uses a per-call anonymous callback instead of implementing
 * ResponseFailureCallback itself.
 */
public class SignPhotoPresenter implements SignUploadContract.SignUploadCallback {

    private final SignUploadContract.SignUploadRequestCallback model;
    private final SignUploadContract.SignUploadListener view;

    public SignPhotoPresenter(SignUploadContract.SignUploadListener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void upload(String signMasterId, byte[] imageData) {

        model.upload(signMasterId, imageData, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject responseObj = new JSONObject(response.getData());
                    // optString returns "" when img_info is absent, and Gson turns an empty string
                    // into null, so view.onResponse can receive a null model.
                    SignPhotoModel photoModel = GsonProvider.getGson().fromJson(responseObj.optString("img_info"), SignPhotoModel.class);
                    view.onResponse(photoModel);
                } catch (JSONException e) {
                    // Reached when the data string does not parse as a JSON object. The view then
                    // gets a fixed user-facing message instead of a model.
                    e.printStackTrace();
                    view.onFailure("网络请求失败，请稍后重试");
                }
            }
        });
    }
}
