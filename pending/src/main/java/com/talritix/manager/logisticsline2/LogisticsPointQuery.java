package com.talritix.manager.logisticsline2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.point.NetPoint;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.ArrayList;

/**
 * Contract types for fetching the logistics points of a company.
 */
public interface LogisticsPointQuery {
    interface QueryCallback {
        void onFailure(String msg);
    }

    interface QueryResultCallback {
        /**
         * The points arrive as an ArrayList of NetPoint.
         */
        void onSuccess(ArrayList<NetPoint> points);

        void onError(String msg);
    }

    interface QueryListener {
        void onResult(String target, ResponseFailureCallback failureCallback);
    }

    /**
     * Returns the raw response text, and turning it into a NetPoint list is left to the caller.
     */
    interface QueryApi {
        @f_2(a = "/client.php/LogisticsLine/getLogisticsPoint")
        g_2<String> getPoints(@t(a = "companyId") String companyId);
    }
}
