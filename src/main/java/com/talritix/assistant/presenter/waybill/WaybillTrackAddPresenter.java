/*
 * Turns a new tracking record from the view into a request for ConsignorModel. A text entry goes
 * out as one JSON req string. An image entry sends a small JSON req plus one multipart body per
 * image. Both paths use this presenter as the response callback, and the view gets either the
 * error message or the reply data parsed into a WaybillTrackItemInfo.
 */
package com.talritix.assistant.presenter.waybill;

import android.content.Context;
import android.net.Uri;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.SfStateFollowAdd;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.WaybillTrackItemInfo;
import com.talritix.assistant.util.RequestParams;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新增一条运单跟踪：文字记录拼成 req 提交；图片按文件逐个作为表单分块上传。成功时把新记录交给界面。
 */
public class WaybillTrackAddPresenter implements ResponseFailureCallback, SfStateFollowAdd.Callback {

    private final Context context;
    private final SfStateFollowAdd.Listener view;
    private final SfStateFollowAdd.Receiver model;

    public WaybillTrackAddPresenter(Context context, SfStateFollowAdd.Listener view) {
        this.context = context;
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(String orderId, String logTypeKey, String logType, String logTime, String description, String userVisible) {
        // RequestParams.put keeps null arguments as JSON null, so all six keys are always present
        // in req.
        String req = new RequestParams()
                .put("order_id", orderId)
                .put("order_log_type_key", logTypeKey)
                .put("order_log_type", logType)
                .put("log_time", logTime)
                .put("description", description)
                .put("user_visible", userVisible)
                .build();
        model.submitAddFollow(req, this);
    }

    @Override
    public void onImagesResult(String orderId, String userVisible, Map<String, Uri> imgs) {
        String req = new RequestParams()
                .put("order_id", orderId)
                .put("user_visible", userVisible)
                .build();
        // TreeMap orders parts by key text, not by index, so with eleven images "img10" sorts
        // before "img2".
        Map<String, RequestBody> parts = new TreeMap<>();
        int index = 0;
        for (Uri uri : imgs.values()) {
            // Only the path part of the Uri is used, and the file is read from that path on disk.
            File file = new File(uri.getPath());
            // The key closes the quoted part name and appends a filename, so a header written as
            // name="<key>" reads name="img0"; filename="a.jpg" for the first image.
            parts.put("img" + index + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("image/jpg"), file));
            index++;
        }
        model.submitUploadFollowImages(req, parts, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The data field of the reply is parsed into the record the view receives.
        view.onSuccess(WaybillTrackItemInfo.objectFromData(response.getData()));
    }
}
