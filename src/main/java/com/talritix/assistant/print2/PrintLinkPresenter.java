/*
 * Records a print in the operation log: onPrinted packs the printed link ids and template details
 * into one JSON request and hands it to a ProfileRemoteModel built in the constructor. Both
 * response callbacks are empty, so the result of the log request never reaches any caller.
 */
package com.talritix.assistant.print2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.print.PrintLogApi;
import com.talritix.assistant.model.api.ProfileRemoteModel;
import com.talritix.assistant.util.RequestParams;

import java.util.List;

import org.json.JSONArray;

/**
 * 操作日志：打印时记录
 */
public class PrintLinkPresenter implements PrintLogApi.PrintResultCallback {

    /**
     * Typed as the ResultCallback interface, and set only in the constructor.
     */
    private PrintLogApi.ResultCallback model;

    public PrintLinkPresenter() {
        this.model = new ProfileRemoteModel();
    }

    @Override
    public void onPrinted(List<String> odLinkIds, String tplId, String tplName, String printNum, String tplType) {
        RequestParams builder = new RequestParams();

        // Ids are copied in list order; an empty list yields an empty array, and a null list
        // throws NullPointerException at the loop.
        JSONArray orderNoList = new JSONArray();
        for (String linkId : odLinkIds) {
            orderNoList.put(linkId);
        }
        builder.put("od_link_ids", orderNoList);
        builder.put("tpl_id", tplId);
        builder.put("tpl_name", tplName);
        builder.put("tpl_type", tplType);
        builder.put("print_num", printNum);
        // refer is a fixed value, not taken from any parameter.
        builder.put("refer", "安卓");

        model.onPrintLogResult(builder.toJsonString(), new ResponseFailureCallback() {

            @Override
            public void onResponse(MMResponse mmResponse) {
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
            }
        });
    }
}
