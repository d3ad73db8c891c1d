/*
 * Deletes an attached image or a signature image through ImageRequestModel. Both delete methods
 * wrap the image's name, path and type in a nested JSON object and pass the presenter itself as
 * the callback. For either request, onResponse hands the raw response to view.onFailure and
 * onResponseFailed hands it to view.onSuccess.
 */
package com.talritix.assistant.presenter.image;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.image.ImageDeleteApi;
import com.talritix.assistant.model.api.ImageRequestModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONObject;

public class AttachImagePresenter implements ResponseFailureCallback, ImageDeleteApi.ResultListener {

    private ImageDeleteApi.ResponseListener view;
    private ImageDeleteApi.CallbackHandler model;

    public AttachImagePresenter(ImageDeleteApi.ResponseListener view) {
        this.view = view;
        this.model = new ImageRequestModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        this.view.onFailure(response);
    }

    @Override
    public void onDeletePicture(String moduleId, String name, String path, String type) {

        // The body looks like {"id":moduleId,"images":{"name":...,"path":...,"type":...}}; images
        // holds one object, not an array.
        RequestParams imageparams = new RequestParams();
        imageparams.put("name", name).put("path", path).put("type", type);
        JSONObject image = imageparams.toJson();

        RequestParams requestParams = new RequestParams();
        requestParams.put("id", moduleId).put("images", image);
        String params = requestParams.toJsonString();

        model.handleDeletePicture(params, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Both delete calls share this method, so the callback alone does not tell the view which
        // delete finished.
        this.view.onSuccess(response);
    }

    @Override
    public void onDeleteSignImage(String odLinkId, String name, String path, String type) {

        RequestParams imageparams = new RequestParams();
        imageparams.put("name", name).put("path", path).put("type", type);
        JSONObject singImage = imageparams.toJson();

        RequestParams requestParams = new RequestParams();
        // The signature delete uses od_link_id and sign_img instead of id and images; otherwise
        // its body has the same shape.
        requestParams.put("od_link_id", odLinkId).put("sign_img", singImage);
        String params = requestParams.toJsonString();

        model.handleDeleteSignImage(params, this);
    }
}
