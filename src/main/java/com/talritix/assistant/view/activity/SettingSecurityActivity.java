package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.menu.ActionSheet;

/**
 * 保密设置activity
 */

public class SettingSecurityActivity extends BaseActivity {

    @BindView(R2.id.tv_auto_lock_interval)
    TextView mTvAutoLockInterval;
    @BindView(R2.id.ll_search)
    LinearLayout mLlSearch;

    int selectedIndex = 0;
    String[] intervalOptions = new String[]{"", "", ""};

    private void initViews() {
        initAppBar("", true);

        setAutoLockInterval(SettingsStore.getInt("", "", 0).intValue());

        // 选择自动上锁时长
        mTvAutoLockInterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheet.ActionSheetBuilder(SettingSecurityActivity.this, getFragmentManager())
                        .setCancelText("")
                        .setItems(intervalOptions)
                        .setListener(new com.talritix.library.widget.menu.ActionSheet.ActionSheetListener() {

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                setAutoLockInterval(index);
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                            }
                        }).showDialog();
            }
        });

        showMenu(R.menu.ass_menu_save);
    }

    private void setAutoLockInterval(int index) {
        selectedIndex = index;

        if (selectedIndex < 0 || selectedIndex >= intervalOptions.length) {
            selectedIndex = 0;
        }

        mTvAutoLockInterval.setText(intervalOptions[selectedIndex]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_setting_security);

        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            SettingsStore.setInt("", "", selectedIndex, 1);

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R2.id.ll_search)
    public void onViewClicked() {

        if (PermissionManager.getInstance().hasPermission("")) {
            // 跳转搜索页面
            SettingHeadSearchActivity.start(this);
        } else {
            showTips("");
        }
    }
}
