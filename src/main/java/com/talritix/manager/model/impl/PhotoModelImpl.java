/*
 * Sends image and photo requests to the server. requestUploadImages goes through an ApiClient
 * service with RxJava, while the other methods build an ApiRequest. The two byte uploads post
 * multipart FormData and, on errno 0, parse data with Gson into MMImgItem or SignPhotoModel,
 * passing errmsg otherwise. loadPhotoByPath and uploadFile send GET query maps to
 * /Interface/deletePhoto and /User/saveAvatar. Transport errors in the ApiRequest methods give a
 * fixed connection message, and no state is kept between calls.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.upload.ImageBytesUploadContract;
import com.talritix.manager.upload.ImageListUploadContract;
import com.talritix.manager.sign.SignPhotoModelCallbacks;
import com.talritix.manager.upload.UploadContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.model.entity.sign.SignPhotoModel;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.FormData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.ApiClient;
import assistant.common.util.gson.GsonProvider;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoModelImpl implements ImageListUploadContract.ImageListRequests, ImageBytesUploadContract.ImageBytesRequests, SignPhotoModelCallbacks.SignPhotoLoader, UploadContract.UploadRequests {

    @Override
    public void requestUploadImages(String url, Map<String, RequestBody> params, ResponseFailureCallback callback) {
        // The upload URL comes from the caller, not a fixed path, and the multipart parts arrive
        // ready-made as RequestBody values keyed by part name.
        ApiClient.getInstance().createService(ImageListUploadContract.ImageListApi.class)
                .uploadImages(url, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }


    @Override
    public void uploadImageBytes(byte[] bytes, int type, final ValueCallback2 callback) {
        FormData formData = new FormData();
        formData.add("type", String.valueOf(type));
        // The bytes become a file part named fileFullPath with the fixed file name no_name.jpg;
        // the type int is sent as decimal text.
        formData.add("fileFullPath", bytes, "no_name.jpg");

        // Both map arguments are null and the FormData goes in an extra argument, so the fields
        // travel only in the form data.
        new ApiRequest(Request.Method.POST, "/Interface/uploadImg", new ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        callback.onValue(GsonProvider.getGson().fromJson(json.optString("data"), MMImgItem.class));
                    } else {
                        callback.onMessage(json.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null, formData).reload();
    }

    @Override
    public void loadPhotoBytes(String order_id, String order_num, byte[] bytes, final ValueCallback2 callback) {
        FormData formData = new FormData();
        formData.add("order_id", order_id);
        formData.add("order_num", order_num);
        // upload_type is always 2 and from is always mobile here, whatever the order.
        formData.add("upload_type", String.valueOf(2));
        formData.add("from", "mobile");
        // Unlike uploadImageBytes, the file part is named file, and the parsed reply is a
        // SignPhotoModel rather than an MMImgItem.
        formData.add("file", bytes, "no_name.jpg");

        new ApiRequest(Request.Method.POST, "/Interface/uploadPhoto", new ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        callback.onValue(GsonProvider.getGson().fromJson(json.optString("data"), SignPhotoModel.class));
                    } else {
                        callback.onMessage(json.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null, formData).reload();
    }

    @Override
    public void loadPhotoByPath(String order_id, String order_num, String path, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();

        params.put("order_id", order_id);
        params.put("upload_type", "2");
        params.put("order_num", order_num);
        // The single path goes under the bracketed key path[0], a one-element list in form-style
        // encoding.
        params.put("path[0]", path);

        new ApiRequest(Request.Method.GET, "/Interface/deletePhoto", new ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String data) {

                // The reply is not parsed: any body, whatever its errno, yields onValue(null);
                // only a transport error reaches onMessage.
                callback.onValue(null);

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void uploadFile(String path, String typeAvatar, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        // path and type are sent unchanged as query values; as in loadPhotoByPath, any reply
        // counts as success.
        params.put("path", path);
        params.put("type", typeAvatar);

        new ApiRequest(Request.Method.GET, "/User/saveAvatar", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {
                callback.onValue(null);
            }

        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }
}
