package com.talritix.manager.logisticsline2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.point.NetPoint;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * Contract types for editing one logistics point: a callback, a result callback, a listener and
 * the remote call.
 */
public interface LogisticsPointEdit {
    interface EditedCallback {
        void onEdited(String pointId, NetPoint point);
    }

    interface EditResultCallback {
        void onSuccess();

        void onError(String msg);
    }

    interface EditListener {
        /**
         * Gets both the id and the edited point so the receiver can update its copy without
         * another query.
         */
        void onResult(String pointId, NetPoint point, ResponseFailureCallback failureCallback);
    }

    /**
     * Every field is sent as a query parameter, so callers pass the full set of point fields on
     * each edit, not only the changed ones.
     */
    interface EditApi {
        @f_2(a = "/client.php/LogisticsLine/editLogisticsPoint")
        g_2<String> editPoint(
                @t(a = "pointId") String pointId,
                @t(a = "companyId") String companyId,
                @t(a = "address") String address,
                @t(a = "province") String province,
                @t(a = "city") String city,
                @t(a = "district") String district,
                @t(a = "contacts") String contacts,
                @t(a = "telephone") String telephone,
                @t(a = "remark") String remark);
    }
}
