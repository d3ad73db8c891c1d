/*
 * Loads, uploads and deletes images on the server for five listener and handler interfaces. The
 * two load methods stream the response body into a Bitmap and hand it to a BitmapCallback,
 * reporting any failure as an MMResponse with a fixed error code and message. The upload and
 * delete methods instead follow the shared pattern of ApiClient's JSON mapper and callback
 * subscriber. Upload bodies are built here from raw bytes with an image/jpg media type, alongside
 * a JSON string of metadata. No fields are kept, and every result is delivered on the Android main
 * thread.
 */
package com.talritix.assistant.model.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import assistant.common.internet.ApiClient;
import assistant.common.internet.BitmapCallback;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.image.ImageDeleteApi;
import com.talritix.assistant.image.ImageLoadApi;
import com.google.gson.JsonObject;

import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Two different ImageUploadApi types are involved: the imported one from the common package backs
 * onUploadResult, while the fully qualified one from the image package backs handleUploadImage.
 */
public class ImageRequestModel implements ImageUploadApi.Listener,
        ImagesUploadApi.Listener,
        ImageDeleteApi.CallbackHandler,
        ImageLoadApi.CallbackHandler,
        com.talritix.assistant.image.ImageUploadApi.CallbackHandler{
    /**
     * Same as handleImage, except that type is passed to the image service along with the URL.
     */
    @Override
    public void handleImageByType(String url, int type, final BitmapCallback bitmapCallback) {
        // subscribeOn(newThread) starts the request on a fresh thread. The map that decodes the
        // body sits before observeOn, so decoding is not moved to the main thread; only the
        // subscriber's methods run there.
        ApiClient.getInstance().createService(ImageLoadApi.RequestApi.class)
                .requestImageByType(url, type)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // that null is emitted through onNext like a bitmap, so onBitmap can
                        // receive null while onError is not called.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Nothing to do on completion: the one bitmap has already been delivered
                    // through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether of the request or an exception thrown inside map,
                        // ends here and becomes an MMResponse with a fixed errno and message
                        // instead of being passed on as the Throwable.
                        Log.d("GetImage", "[Fail]" + e.toString());
                        // report a generic network failure to the caller
                        MMResponse response = new MMResponse();
                        response.setErrno(-1000001);
                        response.setErrmsg("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        bitmapCallback.onResponse(response);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber types the value as Object; the cast holds because the
                        // map above only emits Bitmap, or null, which the cast lets through.
                        deliverBitmap((Bitmap) o);
                    }

                    public void deliverBitmap(Bitmap bitmap) {
                        bitmapCallback.onBitmap(bitmap);
                    }
                });
    }

    @Override
    public void handleImage(String url, final BitmapCallback bitmapCallback) {
        ApiClient.getInstance().createService(ImageLoadApi.RequestApi.class)
                .requestImage(url)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as handleImageByType: the caller sees the same
                        // errno and message whatever went wrong.
                        Log.d("GetImage", "[Fail]" + e.toString());
                        // report a generic network failure to the caller
                        MMResponse response = new MMResponse();
                        response.setErrno(-1000001);
                        response.setErrmsg("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        bitmapCallback.onResponse(response);
                    }

                    @Override
                    public void onNext(Object o) {
                        deliverBitmap((Bitmap) o);
                    }

                    public void deliverBitmap(Bitmap bitmap) {
                        bitmapCallback.onBitmap(bitmap);
                    }
                });
    }

    @Override
    public void handleDeletePicture(String params, ResponseFailureCallback callback) {
        // Deletion follows the JSON-mapper pattern rather than the bitmap one, so its result goes
        // to a ResponseFailureCallback.
        ApiClient.getInstance().createService(ImageDeleteApi.RequestApi.class)
                .requestDeletePicture(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Uploads several files in one request. Unlike the single-image uploads, this one uses
     * Schedulers.newThread(), as the image loaders do.
     */
    @Override
    public void onUploadImagesResult(String params, Map<String, RequestBody> files, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(ImagesUploadApi.Service2.class)
                .uploadImages(params, files)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * The upload metadata is built as JSON: the type goes in as "type", and the current time in
     * milliseconds goes in as "time".
     */
    @Override
    public void onUploadResult(String type, byte[] data, ResponseFailureCallback callback) {
        JsonObject mJsonObject  = new JsonObject();
        mJsonObject.addProperty("type", type);
        // The time is read when this method builds the request, before the subscription starts on
        // the io thread.
        mJsonObject.addProperty("time", System.currentTimeMillis());
        // The body is always labelled image/jpg whatever the actual bytes are. Null data is passed
        // to RequestBody.create as is.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), data);
        ApiClient.getInstance().createService(ImageUploadApi.Service2.class)
                .uploadImage(mJsonObject.toString(), body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleUploadImage(byte[] bytes, String type, ResponseFailureCallback callback) {
        com.talritix.assistant.image.ImageUploadApi.RequestApi mService = ApiClient.getInstance().createService(com.talritix.assistant.image.ImageUploadApi.RequestApi.class);
        // Unlike onUploadResult, only "type" goes into the metadata here and no time is added; for
        // type "x" the string sent is {"type":"x"}.
        JsonObject mJsonObject  = new JsonObject();
        mJsonObject.addProperty("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), bytes);
        // The service proxy was created first and kept in mService, but the chain is the same as
        // in the other upload: the request starts on io and the callback runs on the main thread.
        mService.requestUploadImage(mJsonObject.toString(), body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleDeleteSignImage(String params, ResponseFailureCallback callback) {
        // Uses the same ImageDeleteApi interface as handleDeletePicture, calling its separate
        // requestDeleteSignImage endpoint.
        ApiClient.getInstance().createService(ImageDeleteApi.RequestApi.class)
                .requestDeleteSignImage(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
