package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.CheckOfflineCoContract;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.api.waybill.PrintTemplateQuery;
import com.talritix.assistant.truck.dispatch.HisArrivalInfoApi;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.presenter.waybill.OfflinePresenterImpl;
import com.talritix.assistant.presenter.waybill.TemplatePresenter;
import com.talritix.assistant.presenter.waybill.WaybillPresenter;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.presenter2.RefreshPresenter;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.util.OfflineOrderManager;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.BaseActivity;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 运单设置
* */

public class SettingWaybillOfflineActivity extends BaseActivity implements CheckOfflineCoContract.Callback2, CoOrderQuery.Listener {

    //离线运单
    @BindView(R2.id.cb_offline_co)
    CheckBox cbOfflineCo;
    @BindView(R2.id.offline_co)
    LinearLayout offlineCo;
    @BindView(R2.id.download)
    TextView download;


    private CheckOfflineCoContract.View2 presenter;

    private CoOrderQuery.Callback offlinePresenter;
    private PrintTemplateQuery.Helper templatePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_offline_setting);
        ButterKnife.bind(this);
        initAppBar("", true);
        initPresenters();

    }

    @OnClick(R2.id.download)
    public void update() {
        offlinePresenter.onResult("");
        PermissionManager.getInstance().setForceUpdate(true);
        RefreshPresenter refreshPresenter = new RefreshPresenter(new HisArrivalInfoApi.Listener() {
            @Override
            public void onHisArrInfoLoaded(MMResponse response) {
                SettingsStore.setValue("", "", response.getData(),new int[0]);
            }

            @Override
            public void onHisArrInfoFailed(MMResponse response) {

            }
        });
        refreshPresenter.onDone();

        OrderSearchPresenter orderSearchPresenter = new OrderSearchPresenter(new OrgSugApi.View2() {
            @Override
            public void onOrgSugLoaded(MMResponse response) {
                SettingsStore.setValue("", "", response.getData(),new int[0]);
            }

            @Override
            public void onOrgSugFailed(MMResponse response) {

            }
        });
        orderSearchPresenter.loadDefaultOrgs();

    }

    private void initPresenters() {

        presenter = new OfflinePresenterImpl(this);

        offlinePresenter = new WaybillPresenter(this);
        templatePresenter = new TemplatePresenter();



        String ret = SettingsStore.getValue("", "", "", new int[0]);
        if(ret.equals("")) {
            cbOfflineCo.setChecked(true);
            offlineCo.setVisibility(View.VISIBLE);
        } else {
            cbOfflineCo.setChecked(false);
            offlineCo.setVisibility(View.GONE);
        }

        cbOfflineCo.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            presenter.showCheckOfflineCo();
                        } else {
                            if (OfflineOrderManager.getInstance().hasPendingOrders()) {
                                showTips("");
                            } else {
                                offlineCo.setVisibility(View.GONE);
                                SettingsStore.setValue("", "", "", new int[0]);
                            }
                        }
                    }
                });
    }


    @Override
    public void onCheckOfflineCoSuccess(MMResponse response) {
        showTips("");
        List<String> fields = new ArrayList<>();

        PrintSettings printSettings = PermissionManager.getInstance().getPrintSettings();
        if (TextUtils.equals(printSettings.labelTemplate.isCustom, "")) {
            fields.add(printSettings.labelTemplate.value);
        }
        if (TextUtils.equals(printSettings.orderTemplate.isCustom, "")) {
            fields.add(printSettings.orderTemplate.value);
        }
        if (TextUtils.equals(printSettings.deliveryTemplate.isCustom, "")) {
            fields.add(printSettings.deliveryTemplate.value);
        }
        templatePresenter.applyFields(fields);
    }

    @Override
    public void onCheckOfflineCoError(String msg) {

        if (msg.equals("")) {
            showTips(msg);
        } else {
            showTips("");
        }
        cbOfflineCo.setChecked(false);
    }


    @Override
    public void onOrderSetResponse(MMResponse response) {
        String ret = "";
        try {
            ret = new JSONObject(response.getData()).optString("");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(TextUtils.equals(ret, "")) {
            cbOfflineCo.setChecked(true);
            SettingsStore.setValue("", "", "", new int[0]);
            offlinePresenter.onResult("");
            offlineCo.setVisibility(View.VISIBLE);
        }
    }





    @Override
    public void onOrderSetError(String error) {
        showTips(error);
    }


}
