package com.talritix.assistant.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTms;
import com.talritix.assistant.view.activity.SettingWaybillOfflineActivity;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class CreateOrderSetActivity extends BaseActivity {

    @BindView(R2.id.cott_set_person)
    CreateOrderTextText mCottSetPerson;
    @BindView(R2.id.cott_create_order_offline_pad)
    CreateOrderTextText mCottCreateOrderOfflinePad;
    @BindView(R2.id.ll_create_order_offline_pad)
    LinearLayout mLlCreateOrderOfflinePad;
    @BindView(R2.id.cott_device)
    CreateOrderTextText mCottDevice;

    private ArrayList<KeyValue> deviceOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_create_order_set);
        ButterKnife.bind(this);

        initAppBar("", true);
        initViews();
    }

    private void initViews() {
        deviceOptions.add(new KeyValue("0", ""));
        deviceOptions.add(new KeyValue("1", ""));
        deviceOptions.add(new KeyValue("3", ""));
        mCottDevice.setContent(deviceOptions.get(SettingsStore.getInt("", "", 0, new int[0])).value);

        mLlCreateOrderOfflinePad.setVisibility(View.GONE);
        if (FunctionManager.hasPermission("offlineCoOrder")) {
            mLlCreateOrderOfflinePad.setVisibility(View.VISIBLE);
        } else {
            mLlCreateOrderOfflinePad.setVisibility(View.GONE);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();

        intent.setClass(activity, CreateOrderSetActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R2.id.cott_set_person)
    void set() {
        Analytics.trackEvent(this, "settings_004");
        CreateOrderSetPersonalActivity.start(this);
    }

    @OnClick(R2.id.cott_create_order_offline_pad)
    void pad() {
        Analytics.trackEvent(this, "settings_002");

        Intent intent = new Intent(this, SettingWaybillOfflineActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.cott_device)
    void device() {
        CreateOrderUtil.showCancelableMenu(this, deviceOptions, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                SettingsStore.putInt("", "", index, new int[0]);

                RxBus.getDefault().post(new RxBusEvenBindTms());
                mCottDevice.setContent(deviceOptions.get(index).value);

                if (FunctionManager.hasPermission("offlineCoOrder")) {
                    mLlCreateOrderOfflinePad.setVisibility(View.VISIBLE);
                } else {
                    mLlCreateOrderOfflinePad.setVisibility(View.GONE);
                }
            }
        });
    }
}
