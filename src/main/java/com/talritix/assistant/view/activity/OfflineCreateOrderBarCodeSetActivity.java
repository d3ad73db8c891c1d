package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.EventOfflineCreateOrderSetPoint;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;
import assistant.common.storage.SettingsStore;

public class OfflineCreateOrderBarCodeSetActivity extends BaseActivity {

    @BindView(R2.id.cb_checkbox)
    CheckBox mCbCheckbox;

    public static void launch(Activity activity) {

        Bundle bundle = new Bundle ();
        Intent intent = new Intent (activity, OfflineCreateOrderBarCodeSetActivity.class);
        intent.putExtra ("", bundle);
        activity.startActivity (intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        setContentView (R.layout.ass_activity_offline_create_order_bar_code_set);

        ButterKnife.bind (this);
        initAppBar("", true);

        mCbCheckbox.setChecked(false);
        final String key = SettingsStore.getString("", "");
        if (!TextUtils.isEmpty(key)) {
            mCbCheckbox.setChecked(SettingsStore.getBoolean("", key, false));
        }
        mCbCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!TextUtils.isEmpty(key)) {
                    SettingsStore.setBoolean("", key, isChecked);

                    EventOfflineCreateOrderSetPoint event = new EventOfflineCreateOrderSetPoint();
                    event.show = isChecked;
                    RxBus.getDefault().post(event);
                }
            }
        });
    }

}
