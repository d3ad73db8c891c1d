/*
 * Builds a developer debug settings screen: a custom-server entry that opens CustomHostActivity,
 * and a checkbox tied to a saved on/off setting. onCreate must set the content view, then bind the
 * views, then run initLogSetting, because initLogSetting uses the bound fields and they stay null
 * until binding.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.library.app.BaseActivity;
import com.talritix.manager.hebeikuaiyun.R;

import assistant.common.storage.SettingsStore;

/**
 * 开发者模式调试选项, 暂时有自定义服务器, 日志记录, 分支展示
 */
public class DeveloperDebugSettingActivity extends BaseActivity {

    @BindView(R.id.tv_branch_time)
    TextView mTvBranchTime;
    @BindView(R.id.tv_custom_server)
    TextView mTvCustomServer;
    /**
     * 打开自定义服务器设置
     */
    @OnClick(R.id.tv_custom_server)
    void clickCustomServer() {
        // Starts CustomHostActivity as a plain launch, so no result comes back here.
        Intent intent = new Intent(this, CustomHostActivity.class);
        startActivity(intent);
    }
    @BindView(R.id.cb_log_save)
    CheckBox mCbLogSave;
    @BindView(R.id.ll_log_save)
    LinearLayout mLlLogSave;

    /**
     * 初始化日志相关的状态
     */
    private void initLogSetting() {
        initAppBar("", true);
        // The checkbox shows the stored value, or false when nothing has been saved yet. It is set
        // before the listener is attached, so this first setChecked does not write the value back.
        mCbLogSave.setChecked(SettingsStore.getBoolean("",
                "", false));
        mCbLogSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle is saved at once, so no separate save step is needed when leaving
                // the screen.
                SettingsStore.put("",
                        "", isChecked);
            }
        });
        mTvBranchTime.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_debug_settings);
        ButterKnife.bind(this);

        initLogSetting();
    }
}
