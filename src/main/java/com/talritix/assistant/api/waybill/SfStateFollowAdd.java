/*
 * Adds a follow event to an order and uploads its images as two separate requests. The event goes
 * as a GET with req. The images go as a multipart POST to a different path, with req as one part
 * and each map entry as a further part named by its key. Callback splits the same way.
 */
package com.talritix.assistant.api.waybill;

import android.net.Uri;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.WaybillTrackItemInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 添加跟进事件
 *
 * 接口地址：/api/Order/Order/addSfStateFollow
 */
public interface SfStateFollowAdd {

    /** 回调接口 */
    interface Callback {
        /**
         * Creates the follow event itself; userVisible is passed as a string alongside the other values.
         */
        void onResult(String orderId, String logTypeKey, String logType, String logTime, String description, String userVisible);
        /**
         * Images arrive here as Android Uris, but the Service wants RequestBody values, so each
         * one must be turned into a body before upload.
         */
        void onImagesResult(String orderId, String userVisible, Map<String, Uri> imgs);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(WaybillTrackItemInfo body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/Order/addSfStateFollow")
        Observable<String> queryAddFollow(@Query("req") String req);

        @Multipart
        @POST("/api/Order/Order/uploadSfStateFollowImgs")
        Observable<String> uploadFollowImages(@Part("req") String req, @PartMap Map<String, RequestBody> imgs);
    }

    /** 请求接口 */
    interface Receiver {
        void submitAddFollow(String req, ResponseFailureCallback handler);
        void submitUploadFollowImages(String req, Map<String, RequestBody> imgs, ResponseFailureCallback handler);
    }
}
