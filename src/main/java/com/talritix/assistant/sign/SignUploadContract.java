package com.talritix.assistant.sign;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.sign.SignPhotoModel;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Description: SignUploadContract
 *
 */
public interface SignUploadContract {

    // 1.1 定义请求的接口
    interface SignUploadApi {
        /**
         * 上传签收图片
         */
        @Multipart
        @POST("/api/Order/Sign/uploadImg")
        Observable<String> uploadImg(@Part("req") String reqStr, @Part("file\"; filename=\"sign_img.jpg") RequestBody requestFile);
    }

    // 1.2 定义请求回来后的监听者
    interface SignUploadListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onResponse(SignPhotoModel responseJsonObject);
        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onFailure(String result);
    }

    // 1.3 定义请求的回调
    interface SignUploadRequestCallback {
        /**
         * 请求
         */
        void upload(String odLinkId, byte[] img, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface SignUploadCallback {
        /**
         * 上传
         */
        void upload(String req, byte[] img);

    }
}
