/*
 * Saves a company chosen on a CompanySelect screen. onLoaded builds a JSON body from the
 * CompanyModel and sends its string form through the model's updateItem. The callback's onResponse
 * shows the response's error message on the view. onResponseFailed calls view.onEmpty, records the
 * same JSON string through SettingsStore and posts an RxBusEvenBindTelephone on the default RxBus
 * so that subscribers elsewhere can react.
 */
package com.talritix.assistant.account.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;

import com.talritix.assistant.c.ac.CompanySelect;
import com.talritix.assistant.model.api.AccountRemoteModel;
import com.talritix.assistant.model.entity.user.CompanyModel;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTelephone;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonObject;

public class CompanyBindPresenter implements CompanySelect.Result {

    private final CompanySelect.Response model;
    private final CompanySelect.Callback view;


    public CompanyBindPresenter(CompanySelect.Callback view){
        this.view = view;
        this.model = new AccountRemoteModel();
    }

    @Override
    public void onLoaded(CompanyModel entity) {

        // 获取存储对象信息
        final JsonObject requestBody = new JsonObject();
        // requestBody is final so the anonymous callback can read it later. The same serialized
        // string is sent to the server and, in onResponseFailed, recorded locally.
        requestBody.addProperty("company_id", entity.companyId);
        requestBody.addProperty("company_name", entity.companyName);
        requestBody.addProperty("group_id", entity.groupId);
        requestBody.addProperty("group_name", entity.groupName);

        // 存储用户选择的对象
        this.model.updateItem(requestBody.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onMessage(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onEmpty();
                // 保存使用过的公司
                SettingsStore.recordEvent("152e071200d0435c", "ass_phone_account_used_company", requestBody.toString());
                // The bus event is posted only after view.onEmpty and the recordEvent call, so
                // subscribers react after both have run.
                RxBus.getDefault().post(new RxBusEvenBindTelephone());
            }
        });
    }
}
