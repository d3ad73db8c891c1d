package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;

import f.c.o;

import g.g_2;

/**
 * 获取监控联想
 */

public interface MonitorSuggest {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String id, String name);
    }

    interface Result {
        /**
         * type tells the caller which kind of suggestion list the entity holds.
         */
        void onLoaded(int type, TransMonitorCarList carListBean);
        void onMessage(String message);
    }

    /**
     * POST form endpoint; req goes in the form body.
     */
    interface Api {
        /**
         * 获取联想列表
         *
         * @param req 参数
         */
        @o(a = "/api/Basic/TransMonitor/sug")
        @f.c.e_2
        g_2<String> suggest(@f.c.c_2(a = "req") String req);
    }
}
