/*
 * Avatar save contract: Response takes an ImageBean while Api sends a single req string as a GET
 * query parameter, so the image must be turned into that string before the call; the raw body
 * String comes back unparsed.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.ImageBean;

import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.GET;

/**
 * 保存头像
 */
public interface AvatarSave {

    interface Response {
        void onResponse(ImageBean image, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(ImageBean img);
    }

    interface Result {
        void onEmpty();
        void onLoaded(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 保存头像
         *
         * @param req 参数
         */
        @GET("/api/Login/Account/saveAvatar")
        Observable<String> requestSaveAvatar(@Query("req") String req);
    }
}
