/*
 * User lookup contract: Api is a Retrofit GET sending req as a query parameter and returning the
 * raw body String; results arrive as a map of ManagerInformation, or as the MMResponse when empty.
 */
package com.talritix.assistant.c.aa;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.sug.ManagerInformation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.Map;

/**
 * 用户联想
 */

public interface UserSuggest {

    interface Api {
        /**
         * 查询用户信息
         *
         * @param modifyReq 参数
         */
        @GET("/api/Basic/Org/userSug")

        Observable<String> fetchUsers(@Query("req") String modifyReq);
    }


    interface Response {
        void onResponse(String modifyReq, ResponseFailureCallback callback);
    }

    interface Result {

        void onLoaded(Map<String, ManagerInformation> userInfoMap);

        void onEmpty(MMResponse mmResponse);
    }

    /**
     * Selection reports a short pick, a full pick with company, type and search text, or a cleared
     * choice.
     */
    interface Selection {
        void onSelected(String tab,String name);

        void onSelectedFull(String companyId, String type,String search);

        void onCleared();
    }
}
