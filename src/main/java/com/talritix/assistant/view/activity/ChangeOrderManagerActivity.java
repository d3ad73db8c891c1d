/*
 * Shows a menu of up to three change-order entries: apply, examine and log. On creation it reads a
 * parent FunctionItem from the launch bundle under "data". It then walks that item's child nodes,
 * keeps the node for each entry by key, and sets each entry's visibility from the node's
 * permission. A click logs an analytics event and passes the matching node to FunctionManager.
 * Views must be bound before the menu is updated, because visibility is set on the bound layouts.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.library.app.BaseActivity;

/**
 * 改单管理：申请、审核、记录入口
 */


public class ChangeOrderManagerActivity extends BaseActivity{

    @BindView(R2.id.ll_change_order_examine)
    LinearLayout mLlChangeOrderExamine;
    @BindView(R2.id.ll_change_order_apply)
    LinearLayout mLlChangeOrderApply;
    @BindView(R2.id.ll_change_order_log)
    LinearLayout mLlChangeOrderLog;

    /**
     * functionItem is the parent read from the launch bundle. The other three are child nodes
     * picked by key in updateMenuVisibility() and are used later by the click handlers.
     */
    private FunctionItem functionItem;
    private FunctionItem viewItem;
    private FunctionItem commitItem;
    private FunctionItem auditItem;

    public static void start(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from,ChangeOrderManagerActivity.class);
        from.startActivity(intent);
    }

    private void loadFunctionItem() {
        // The value is cast to FunctionItem; a value of any other type under "data" makes this
        // throw a ClassCastException.
        functionItem = (FunctionItem) getBundle().getSerializable("data");
    }

    // An entry is shown only when its permission is "2"
    private void updateMenuVisibility() {
        // Without a parent or its node list, nothing changes, and each entry keeps the visibility
        // set in the layout.
        if(functionItem!=null && functionItem.nodes!=null) {
            for (FunctionItem item : functionItem.nodes) {
                // The three keys are checked on their own. If a key appears twice, the later node
                // replaces both the stored item and the visibility. For example, a node with
                // permission "1" sets its entry to GONE.
                if (TextUtils.equals(item.key, "view_order_modify")) {
                    viewItem = item;
                    mLlChangeOrderLog.setVisibility(TextUtils.equals("2", item.permission) ? View.VISIBLE : View.GONE);
                }
                if (TextUtils.equals(item.key, "commit_order_modify")) {
                    commitItem = item;
                    mLlChangeOrderApply.setVisibility(TextUtils.equals("2", item.permission) ? View.VISIBLE : View.GONE);
                }
                if (TextUtils.equals(item.key, "audit_order_modify")) {
                    auditItem = item;
                    mLlChangeOrderExamine.setVisibility(TextUtils.equals("2", item.permission) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @OnClick(R2.id.tv_change_order_apply)
    void apply(){
        Analytics.trackEvent(this, "modify_001");
        FunctionManager.getInstance().handleFunctionClick(this, FunctionManager.getInstance().buildFunctionEntry(commitItem));
    }
    @OnClick(R2.id.tv_change_order_examine)
    void examine(){
        Analytics.trackEvent(this, "modify_005");
        FunctionManager.getInstance().handleFunctionClick(this, FunctionManager.getInstance().buildFunctionEntry(auditItem));
    }
    @OnClick(R2.id.tv_change_order_log)
    void log(){
        Analytics.trackEvent(this, "modify_010");
        FunctionManager.getInstance().handleFunctionClick(this, FunctionManager.getInstance().buildFunctionEntry(viewItem));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_change_order_manager);
        // Binding must come after setContentView so the IDs exist, and before
        // updateMenuVisibility, which uses the bound layouts.
        ButterKnife.bind(this);
        initAppBar("改单管理", true);

        loadFunctionItem();
        updateMenuVisibility();
    }
}
