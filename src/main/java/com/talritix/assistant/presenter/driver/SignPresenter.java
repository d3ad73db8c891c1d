/*
 * Submits a signature record for one order in a batch through DriverRemoteModel. onLoaded always
 * sends the ids, type, signer name and SMS choice. It adds the remark only when it is non-empty
 * and adds the receipt and signature images only when their lists are non-empty, converting each
 * list to a JSONArray through Gson. The reply's error message goes to onFailure or onSuccess, and
 * no data is parsed.
 */
package com.talritix.assistant.presenter.driver;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.SignOrderContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SignPresenter  implements SignOrderContract.Callback2{

    SignOrderContract.ResultCallback view;
    SignOrderContract.Request2 model;

    public SignPresenter(SignOrderContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, String od_link_id, String type, String sign_name, String sign_remark, String send_sms, ArrayList<ImageBean> sign_img, ArrayList<ImageBean> receipt_img) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        params.put("od_link_id", od_link_id);
        params.put("type", type);
        params.put("sign_name", sign_name);
        // send_sms is forwarded as the caller's string without interpretation.
        params.put("send_sms", send_sms);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves sign_remark out of the
        // body.
        if (!TextUtils.isEmpty(sign_remark)) {
            params.put("sign_remark", sign_remark);
        }

        try {
            // A null or empty list leaves the key out entirely instead of sending an empty array.
            if (receipt_img != null && !receipt_img.isEmpty()) {
                // Gson serialises the ImageBean list to JSON text, which is parsed back into a
                // JSONArray so the body holds it as structured JSON, not as a quoted string.
                JSONArray receipts = new JSONArray(GsonProvider.getGson().toJson(receipt_img));
                params.put("receipt_img", receipts);
            }
            if (sign_img != null && !sign_img.isEmpty()) {
                JSONArray signs = new JSONArray(GsonProvider.getGson().toJson(sign_img));
                params.put("sign_img", signs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 异步请求数据
        model.submitSignOrder(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onSuccess(mmResponse.getErrmsg());
            }
        });
    }
}
