/*
 * Shows a fixed start city taken from the launching extras and an editable end city. Tapping done
 * returns both texts to the caller as "start" and "end" extras with RESULT_OK and closes the
 * screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 红包 - 新增专线
 */
public class RedPacketsAddLineActivity extends BaseToolbarActivity {

    @BindView(R2.id.start) TextView etStartCity;
    @BindView(R2.id.end) EditCancelText etEndCity;

    /**
     * Reads both fields at tap time, so the end city is whatever the user has typed, which may be
     * empty.
     */
    @OnClick(R2.id.done)
    void clickDone() {
        Intent intent = new Intent();
        intent.putExtra("start", etStartCity.getText().toString());
        intent.putExtra("end", etEndCity.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        setupToolbar(getString(R.string.add_line), true);
        // Binding must follow setContentView in onCreate, or the views would not be found.
        ButterKnife.bind(this);
        // Falls back to "" if the caller passed no start city. The field is disabled so the
        // returned start stays what the caller sent.
        etStartCity.setText(getExtras().getString("startCity", ""));
        etStartCity.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the red theme is in place when the
        // views are inflated.
        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packets_add_line);
        initView();
    }
}
