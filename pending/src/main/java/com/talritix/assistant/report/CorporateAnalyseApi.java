package com.talritix.assistant.report;

import android.support.annotation.Nullable;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.MMResponse;

import com.talritix.assistant.model.entity.report.BICrmInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface CorporateAnalyseApi {

    interface ResultCallback {

        void onAnalyseResult(String tag, ResponseFailureCallback callback);
    }

    interface Callback {


        void onAnalysed(String AnalyseTag, String AnalyseUrl, String aveSalary, String dept);
    }

    interface Listener {

        void onStart(MMResponse response);

        /**
         * The info may be null, so implementations must check for it before use.
         */
        void onCrmInfoLoaded(@Nullable BICrmInfo data);
    }

    interface Request {

        /**
         * Sends the analysis filter in "req" and the raw flag in "raw".
         */
        @f_2(a = "/api/Table/Search/corBiAnalyse")
        g_2<String> corBiAnalyse(@t(a = "req") String req, @t(a = "raw") String raw);
    }
}
