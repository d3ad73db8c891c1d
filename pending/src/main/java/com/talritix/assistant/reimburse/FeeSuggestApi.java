package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.FeeTypeInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.ArrayList;

/**
 * 费用类型 API 协议
 */
public interface FeeSuggestApi {

    interface Listener {

        void onFinish(MMResponse response);

        /**
         * Delivers the fee types parsed from the reply.
         */
        void onFeeTypesLoaded(ArrayList<FeeTypeInfo> typeList);
    }

    interface Request {

        /**
         * The trailing slash is part of the path the request is built from.
         */
        @f_2(a = "/api/Basic/Fee/feeSug/")
        g_2<String> feeSug(@t(a = "req") String req);
    }

    interface ResultCallback {

        void onFeeSuggestResult(String str, ResponseFailureCallback callback);
    }

    interface Callback {

        void onSuggested(String name, String data);
    }
}
