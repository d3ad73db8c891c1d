package com.talritix.assistant.c.aa;

import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 成员联想
 */

public interface MemberSuggest {


    /**
     * Only the req query parameter is sent; the value is passed through as given.
     */
    interface Api {
        /**
         * 查询成员信息
         *
         * @param modifyReq 参数
         */
        @f_2(a = "/api/Table/Suggest/memberSug/")
        g_2<String> fetchMembers(@t(a = "req") String modifyReq);
    }


    interface Response {
        void onResponse(String modifyReq, ResponseFailureCallback callback);
    }


    interface Result {

        /**
         * Gets an untyped Object, so callers must know the concrete type the parser hands over.
         */
        void onLoaded(Object object);

        void onMessage(String message);
    }

    interface Selection {
        void onSelected(String id, String name);
    }
}
