/*
 * Menu screen offering four ways to add a friend, opening ContactLocalListActivity,
 * ContactTMSListActivity, ContactScanAddFriendActivity or ContactSearchFriendActivity. Each tap
 * first logs its own analytics event and then starts the matching screen. The click handlers are
 * wired when ButterKnife binds in onCreate.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;

import talritix.app.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class ContactAddFriendActivity extends BaseToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_cmm_title)
    TextView mTvCmmTitle;
    @BindView(R.id.iv_cmm)
    ImageView mIvCmm;
    @BindView(R.id.tv_phone_title)
    TextView mTvPhoneTitle;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_scan_title)
    TextView mTvScanTitle;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        // Binding must follow setContentView, since ButterKnife searches the window's views for
        // the seven fields and the four click targets.
        ButterKnife.bind(this);
        setupToolbar("添加好友", true);
        Analytics.trackEvent(this, "cont_m_002");
    }

    /**
     * Each handler logs its event before starting its screen; the event codes differ per entry,
     * and the screen itself logs a separate code on creation.
     */
    @OnClick(R.id.rl_local)
    void clickLocal() {
        Analytics.trackEvent(this, "cont_m_004");
        startActivity(new Intent(this, ContactLocalListActivity.class));
    }

    @OnClick(R.id.rl_tms)
    void clickTMS() {
        Analytics.trackEvent(this, "cont_m_005");
        startActivity(new Intent(this, ContactTMSListActivity.class));
    }

    @OnClick(R.id.rl_scan)
    void clickScan() {
        Analytics.trackEvent(this, "cont_m_006");
        startActivity(new Intent(this, ContactScanAddFriendActivity.class));
    }

    @OnClick(R.id.tv_search)
    void clickSearch() {
        Analytics.trackEvent(this, "cont_m_003");
        startActivity(new Intent(this, ContactSearchFriendActivity.class));
    }
}
