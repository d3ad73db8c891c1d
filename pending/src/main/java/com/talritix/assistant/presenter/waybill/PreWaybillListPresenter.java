package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.api.waybill.PacketSubmitContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.PreWaybillInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreWaybillListPresenter implements ResponseFailureCallback, PacketSubmitContract.View2 {

    private PacketSubmitContract.Callback2 view;
    private PacketSubmitContract.Presenter model;

    public PreWaybillListPresenter(PacketSubmitContract.Callback2 callback2) {
        this.view = callback2;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onPacketSubmitError(mm.getErrmsg());
    }

    @Override
    public void showPacketSubmit(String label, String pn, String pz) {
        model.submitPacket(label, pn, pz, this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        try {
            boolean have_next = true;
            JSONObject jsonObject = new JSONObject(mm.getData());
            Gson gson = GsonProvider.getGson();
            ArrayList<PreWaybillInfo> list = new ArrayList<>();
            if (jsonObject != null) {
                have_next = jsonObject.optInt("has_next") == 0 ? false : true;
                list = gson.fromJson(jsonObject.optString("info"), new TypeToken<ArrayList<PreWaybillInfo>>() {
                }.getType());
            }
            this.view.onPacketSubmitResult(list, have_next);
        } catch (Exception e) {
            this.view.onPacketSubmitError("");
        }
    }
}
