package com.talritix.assistant.print;

import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.List;

/**
 * 打印日志 API 协议
 */
public interface PrintLogApi {

    interface ResultCallback {
        void onPrintLogResult(String result, ResponseFailureCallback callback);
    }

    interface PrintResultCallback {
        /**
         * Receives the printed lines together with the template and department prefix used to
         * build them.
         */
        void onPrinted(List<String> data, String url, String mark_template, String type, String dept_prefix);
    }

    interface PrintLogRequest {
        /**
         * The request is sent as a GET to this path, with the payload passed as the "req" query
         * value.
         */
        @f_2(a = "/api/Basic/Print/addPrintLog")
        g_2<String> addPrintLog(@t(a = "req") String req);
    }
}
