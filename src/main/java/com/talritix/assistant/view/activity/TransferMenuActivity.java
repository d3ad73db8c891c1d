/*
 * Shows the transfer management menu. Tapping either of two entries opens a transfer list filtered
 * by a key. The outer transfer-out row is shown only when the function item passed in under "data"
 * grants that node permission "2".
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.library.app.BaseActivity;

public class TransferMenuActivity extends BaseActivity {

    private FunctionItem currentFunction;

    @BindView(R2.id.ll_outer_trans_out) LinearLayout mLlOuterTransOut;

    /**
     * 用于刷新外转出菜单.
     */
    private void updateOuterTransOutVisibility() {

        // Null or empty nodes end the screen after a tip. A node list without the out_trans_out
        // key leaves the row's layout visibility unchanged, and if the key repeats, the last match
        // wins.
        if (currentFunction != null && currentFunction.nodes != null && !currentFunction.nodes.isEmpty()) {
            for (FunctionItem node : currentFunction.nodes) {
                if (TextUtils.equals(node.key, "out_trans_out")) {
                    mLlOuterTransOut.setVisibility(TextUtils.equals("2", node.permission) ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            showTips("无权限");
            finish();
        }
    }

    @OnClick(R2.id.ass_trans_to_trans) void clickTransToTrans() {
        Analytics.trackEvent(this, "trans_010");
        TransferListActivity.start(this, "trans_to_trans");
    }

    @OnClick(2131492947) void clickTransTransed() {
        Analytics.trackEvent(this, "trans_013");
        TransferListActivity.start(this, "trans_transed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_trans_menu);
        ButterKnife.bind(this);
        initAppBar(R.string.ass_trans_mgr, true);
        // Runs after ButterKnife.bind, so mLlOuterTransOut is already set when the visibility
        // update uses it.
        currentFunction = (FunctionItem) getBundle().getSerializable("data");
        updateOuterTransOutVisibility();
    }
}
