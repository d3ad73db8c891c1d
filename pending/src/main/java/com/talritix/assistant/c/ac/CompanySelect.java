package com.talritix.assistant.c.ac;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.user.CompanyModel;

import f.c.o;

import g.g_2;

/**
 * 选择公司
 */
public interface CompanySelect {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    /**
     * onEmpty and onMessage are the non-success outcomes; success goes through Result.onLoaded.
     */
    interface Callback {
        void onEmpty();
        void onMessage(String message);
    }

    interface Result {
        void onLoaded(CompanyModel selectedCompany);
    }

    /**
     * Chooses the company named in req; POST form-encoded.
     */
    interface Api {
        /**
         * 选定公司
         *
         * @param req 参数
         */
        @o(a = "/api/Login/Account/selectCom")
        @f.c.e_2
        g_2<String> requestSelectCompany(@f.c.c_2(a = "req") String req);
    }
}
