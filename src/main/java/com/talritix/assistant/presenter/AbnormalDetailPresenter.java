/*
 * Builds a JSON request for one abnormal record's detail, hands it to an AbnormalModel and routes
 * the outcome back to a listener. The op_type field is either derived from whether an id is
 * present or taken straight from a template argument. abnormal_id is added only when it is
 * non-empty. In both methods the onResponse branch reports getErrmsg() as an error, and the
 * onResponseFailed branch parses getData() into AbnormalDetailInfo and reports it as loaded.
 */
package com.talritix.assistant.presenter;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.model.api.AbnormalModel;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.google.gson.JsonObject;

public class AbnormalDetailPresenter implements AbnormalDetailApi.AbnormalDetailCallback {

    private final AbnormalDetailApi.AbnormalDetailListener listener;
    private final AbnormalDetailApi.AbnormalDetailHandler handler;

    public AbnormalDetailPresenter(AbnormalDetailApi.AbnormalDetailListener listener) {
        this.listener = listener;
        // Each presenter creates its own AbnormalModel. The field is final, so the handler is
        // never replaced.
        handler = new AbnormalModel();
    }

    @Override
    public void onAbnormalInfoResult(String abnormalId) {
        JsonObject requestParam = new JsonObject();

        // An empty or null id selects add, and any other id selects view. For example, null gives
        // {"op_type":"add"} and "12" gives {"op_type":"view","abnormal_id":"12"}.
        if (TextUtils.isEmpty(abnormalId)) {
            requestParam.addProperty("op_type", "add");
        } else {
            requestParam.addProperty("op_type", "view");
        }

        if (!TextUtils.isEmpty(abnormalId)) {
            requestParam.addProperty("abnormal_id", abnormalId);
        }
        handler.notifyAbnormalDetail(requestParam.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onAbnormalDetailError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                AbnormalDetailInfo abnormalInfo = AbnormalDetailInfo.obtainFromJson(response.getData());
                listener.onAbnormalDetailLoaded(abnormalInfo);
            }
        });
    }

    @Override
    public void onAbnormalInfoWithTpl(String abnormalId, String tpl) {
        JsonObject requestParam = new JsonObject();

        // op_type is taken from tpl exactly as given, with no add/view choice made here.
        requestParam.addProperty("op_type", tpl);
        if (!TextUtils.isEmpty(abnormalId)) {
            requestParam.addProperty("abnormal_id", abnormalId);
        }

        handler.notifyAbnormalDetail(requestParam.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onAbnormalDetailError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                AbnormalDetailInfo abnormalInfo = AbnormalDetailInfo.obtainFromJson(response.getData());
                listener.onAbnormalDetailLoaded(abnormalInfo);
            }
        });
    }
}
