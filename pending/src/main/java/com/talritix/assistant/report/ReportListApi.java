package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.MMResponse;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.ArrayList;

public interface ReportListApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * This path is shared with ReportApi, and only the "req" and "raw" values set what is
         * returned.
         */
        @f_2(a = "/api/Table/Search/report")
        g_2<String> report(@t(a = "req") String req, @t(a = "raw") String raw);
    }

    interface ResultCallback {

        /**
         * The label list names the columns of the returned rows in arr.
         */
        void onReportListResult(String tag, String arr, ArrayList<String> label, String time, String type, ResponseFailureCallback callback);
    }

    interface Callback {

        void onReportListed(String arr, String time, ArrayList<String> label, String signCompany, String ownerId);
    }
}
