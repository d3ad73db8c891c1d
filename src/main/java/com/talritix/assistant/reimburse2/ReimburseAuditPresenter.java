/*
 * Sends an approval decision for one application through a SettleBillModel with this presenter as
 * the callback. Both entry points wrap operation, apply id and number as the single element of a
 * data array, next to audit and opinion. onAuditedWithImages also adds an image list and repeats
 * operation and apply_id at the top level. onResponse goes to onFinish and onResponseFailed to
 * onStart.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.ApprovalAuditApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimburseAuditPresenter implements ResponseFailureCallback, ApprovalAuditApi.Callback {

    private ApprovalAuditApi.Listener view;
    ApprovalAuditApi.ResultCallback model;

    public ReimburseAuditPresenter(ApprovalAuditApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onAudited(String operation, String id, String auth, String remark, String msgId) {
        RequestParams params = new RequestParams();

        JSONArray array = new JSONArray();
        RequestParams builder = new RequestParams();
        // msgId is sent under the key number.
        builder.put("operation", operation).put("apply_id", id).put("number", msgId);
        array.put(builder.toJson());
        // For auth "pass", id "A1" and remark "ok" the body holds audit "pass", opinion "ok", and
        // data as a one-item array whose element has apply_id "A1".
        params.put("audit", auth).put("data", array).put("opinion", remark);
        model.onAuditResult(params.toJson().toString(), this);
    }

    @Override
    public void onAuditedWithImages(String operation, String id, String auth, String remark, String msgId, ArrayList<ImageBean> imgList) {
        RequestParams params = new RequestParams();

        JSONArray array = new JSONArray();
        RequestParams builder = new RequestParams();
        builder.put("operation", operation).put("apply_id", id).put("number", msgId);
        array.put(builder.toJson());

        // A null or empty list leaves out image_names, and the body then differs from onAudited
        // only by the top-level operation and apply_id.
        if (imgList != null && imgList.size() != 0) {
            JSONObject remarkImage = new JSONObject();
            JSONArray addImgs = new JSONArray();
            try {
                for (ImageBean image : imgList) {
                    // Each image becomes an object with type, name and path, added in list order
                    // under add_imgs.
                    JSONObject item = new JSONObject();
                    item.put("type", image.type);
                    item.put("name", image.name);
                    item.put("path", image.path);
                    addImgs.put(item);
                }
                remarkImage.put("add_imgs", addImgs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("image_names", remarkImage);
        }
        params.put("audit", auth).put("data", array).put("opinion", remark).put("operation", operation).put("apply_id", id);

        model.onAuditResult(params.toJson().toString(), this);
    }
}
