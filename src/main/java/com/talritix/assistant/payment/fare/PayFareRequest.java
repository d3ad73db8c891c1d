/*
 * Submits a vehicle fare payment. showPayVehicleFare gathers the mode, amount, payee bank details,
 * optional extras and linked ids into RequestParams, picks the endpoint from the mode and calls
 * PayFareModel.queryPayFare. On error the view gets both errno and message; otherwise it gets the
 * data parsed into PayVehicleFareInfo.
 */
package com.talritix.assistant.payment.fare;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.payment.PayVehicleFareContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.vehicle.BranchInfo;
import com.talritix.assistant.model.entity.vehicle.PayVehicleFareInfo;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付运费 请求
 *
 */
public class PayFareRequest implements PayVehicleFareContract.View2 {

    PayVehicleFareContract.Callback2 view;
    PayVehicleFareContract.Presenter model;

    public PayFareRequest(PayVehicleFareContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showPayVehicleFare(String mode,
                                   String money,
                                   String operation,
                                   ArrayList<String> idName,
                                   String skmc,
                                   String skzh,
                                   String skyh,
                                   String dhhm,
                                   String type,
                                   String re_docu,
                                   String personal,
                                   BranchInfo bank_info,
                                   String shfzh,
                                   String zhhh,
                                   JSONArray idCard) {

        RequestParams mParams = new RequestParams();

        mParams.put("pay_mode", mode);
        mParams.put("amount", money);
        mParams.put("op_type", operation);

        JSONArray jsonArray = new JSONArray();

        // idName is iterated without a null check, so callers must pass a list, which may be
        // empty.
        for (String s : idName) {

            jsonArray.put(s);
        }

        mParams.put("b_link_id", jsonArray);

        mParams.put("receiver", skmc);
        mParams.put("card_num", skzh);
        mParams.put("open_bank", skyh);
        mParams.put("telephone", dhhm);

        // personal must be a JSON object string. If it fails to parse, the stack trace is printed,
        // extra is left out and the payment is still sent.
        if (!TextUtils.isEmpty(personal)) {
            try {
                JSONObject personalObj = new JSONObject(personal);
                mParams.put("extra", personalObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mParams.put("pay_type", type);
        mParams.put("need_doc", re_docu);


        // Bank id and branch are sent only when a branch was picked; when bank_info is null, both
        // keys are absent.
        if (bank_info != null) {
            mParams.put("bank_id", bank_info.id);
            mParams.put("bank_branch", bank_info.branch);
        }

        // A blank id number, a blank remark or a null contract array is left out rather than sent
        // empty.
        if (!TextUtils.isEmpty(shfzh)) {
            mParams.put("id_num", shfzh);
        }

        if (!TextUtils.isEmpty(zhhh)) {
            mParams.put("remark", zhhh);
        }

        if (idCard != null) {
            mParams.put("contract_data", idCard);
        }

        // 支付方式 1、2 走 payFare，其余走第三方支付接口
        String path = "/api//Trade/Trade/payFareBy3Party";

        // A null or other mode fails both equals checks and keeps the third-party path; for
        // example, mode "3" goes to payFareBy3Party.
        if ("1".equals(mode) || "2".equals(mode)) {
            path = "/api/Trade/Trade/payFare";
        }

        model.queryPayFare(path, mParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                // Both errno and errmsg are passed, so the view can react to specific codes rather
                // than only show text.
                view.onPayVehicleFareCode(mmResponse.getErrno(), mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onPayVehicleFareLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(), PayVehicleFareInfo.class));
            }
        });
    }

}
