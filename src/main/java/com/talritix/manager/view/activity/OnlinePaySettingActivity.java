/*
 * Lets the user switch the online-pay popup setting through a checkbox driven by SwitchPresenter.
 * The presenter reports back through the SwitchCallbacks.Result methods. onToggle sets the
 * checkbox and arms the listener, and from then on user changes go to presenter.onToggle. An error
 * closes the screen, and a retry runs the presenter again.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.manager.payment.SwitchCallbacks;
import com.talritix.manager.presenter.payment.SwitchPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

import assistant.common.util.Analytics;

public class OnlinePaySettingActivity extends RefreshActivity implements SwitchCallbacks.Result {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cb_online_pay_pop)
    CheckBox mCbOnlinePayPop;
    @BindView(R.id.ll_online_pay_pop)
    LinearLayout mLlOnlinePayPop;

    private SwitchPresenter presenter;
    private boolean ready = false;

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError(String errorMessage) {
        showToast(errorMessage);
        finish();
    }

    @Override
    public void onToggle(boolean shouldOn) {
        Analytics.trackEvent(OnlinePaySettingActivity.this, "settings_m_034");
        // setChecked runs before ready is set, so the first loaded state is not sent back to the
        // presenter. Later calls are sent back, because ready stays true.
        mCbOnlinePayPop.setChecked(shouldOn);
        ready = true;
    }

    @Override
    public void onCancel(String message) {
        showToast(message);
    }

    @Override
    public void onRetry() {
        // Runs the presenter's load again.
        presenter.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_pay_setting);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.bt_online_pay), true);

        mCbOnlinePayPop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // ignore changes until the current state has been loaded
                if (ready) {
                    presenter.onToggle(isChecked);
                }
            }
        });

        // Created after the listener is attached. This is harmless because the listener uses
        // presenter only once ready is true.
        presenter = new SwitchPresenter(this);
        // Hides the refresh indicator and disables pull-to-refresh on this screen.
        setRefreshing(false);

        setRefreshEnabled(false);
    }
}
