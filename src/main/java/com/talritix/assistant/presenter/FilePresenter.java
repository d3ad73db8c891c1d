/*
 * Runs six abnormal-record operations (single, templated, batch, list, dual-list and failed)
 * through one AbnormalModel and reports each to a dialog listener. Every method tags its outcome
 * with a small integer code so the listener can tell the operations apart. onResponse calls
 * showOpMessage with that code and getErrmsg(), and onResponseFailed calls dismissOpDialog with
 * the same code. The codes are 1 for list, dual-list and untemplated calls, 2 for templated calls,
 * 3 for batch, 4 for single and 5 for failed.
 */
package com.talritix.assistant.presenter;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.model.api.AbnormalModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FilePresenter implements AbnormalOpApi.AbnormalOpCallback {

    /**
     * Despite its name, this field holds the AbnormalOpDialog that receives every showOpMessage
     * and dismissOpDialog call.
     */
    private final AbnormalOpApi.AbnormalOpDialog listener;
    private final AbnormalOpApi.AbnormalOpHandler handler;

    public FilePresenter(AbnormalOpApi.AbnormalOpDialog listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    // 传给视图的数字用来区分是哪一种操作
    @Override
    public void onAbnormalOpResult(String abId, JsonObject des) {
        handler.notifyAbnormalOp(abId, des, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.showOpMessage(4, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.dismissOpDialog(4);
            }
        });
    }

    @Override
    public void onAbnormalOpResultWithTpl(String abId, String opType, JsonObject des) {
        handler.notifyAbnormalOpWithTpl(abId, opType, des, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // The code depends on opType. Empty or null gives 1, the same code the list calls
                // use, so the listener cannot tell those cases apart. Any non-empty type gives 2.
                listener.showOpMessage(TextUtils.isEmpty(opType) ? 1 : 2, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.dismissOpDialog(TextUtils.isEmpty(opType) ? 1 : 2);
            }
        });
    }

    @Override
    public void onAbnormalOpBatch(ArrayList<String> paramsList) {
        // paramsList is handed over as one batch, and the result is reported once with code 3, not
        // once per element.
        handler.notifyAbnormalOpBatch(paramsList, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.showOpMessage(3, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.dismissOpDialog(3);
            }
        });
    }

    @Override
    public void onAbnormalOpListResult(List<String> abnormalIdList, JsonObject params) {
        handler.notifyAbnormalOpList(abnormalIdList, params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.showOpMessage(1, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.dismissOpDialog(1);
            }
        });
    }

    @Override
    public void onAbnormalOpListResultDual(List<String> abnormalIdList, JsonObject detailParams, JsonObject recordParams) {
        // Detail and record params travel together in a single model call, and the result is
        // reported with code 1 like the plain list call.
        handler.notifyAbnormalOpListDual(abnormalIdList, detailParams, recordParams, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.showOpMessage(1, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.dismissOpDialog(1);
            }
        });
    }

    @Override
    public void onAbnormalOpFailed(String abId, JsonObject des) {
        // Uses code 5, distinct from the single operation's 4, even though both take the same id
        // and JsonObject arguments.
        handler.notifyAbnormalOpFailed(abId, des, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.showOpMessage(5, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.dismissOpDialog(5);
            }
        });
    }
}
