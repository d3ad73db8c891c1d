/*
 * Shows the sign management menu and opens the matching waybill list screen when an entry is
 * tapped. Each entry appears only when the permission list in the launch bundle grants it.
 * onCreate sets the layout and binds the views before applyMenuPermissions runs, because that
 * method changes the visibility of the bound layouts. Without a usable permission list, the screen
 * shows a tip and closes.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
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

public class SignManagerActivity extends BaseActivity {

    @BindView(R2.id.ll_print_menu)
    LinearLayout mLlPrintMenu;

    @BindView(R2.id.ll_sign_menu)
    LinearLayout mLlSignMenu;

    @BindView(R2.id.ll_receipt_menu)
    LinearLayout mLlReceiptMenu;

    @BindView(R2.id.ll_signed_menu)
    LinearLayout mLlSignedMenu;

    @BindView(R2.id.ll_all_menu)
    LinearLayout mLlAllMenu;
    /**
     * Read from the "data" entry of the launch bundle; its nodes hold a key and a permission value
     * for each menu entry.
     */
    private FunctionItem functionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_sign_manager);

        ButterKnife.bind(this);

        initAppBar("签收管理", true);
        functionItem = (FunctionItem) getBundle().getSerializable("data");

        applyMenuPermissions();
    }

    /**
     * 应用权限到UI上
     */
    private void applyMenuPermissions() {

        // A missing item, or a missing or empty node list, counts as no permission: a tip is shown
        // and the activity finishes.
        if ((functionItem == null) || (functionItem.nodes == null) || (functionItem.nodes.isEmpty())) {
            showTips("无权限");
            finish();
        } else {
            // Counts granted entries among print, sign and gather only; signed_order is not
            // counted.
            int nodesCount = 0;

            // A key that never appears in the nodes leaves its menu at the visibility set in the
            // layout. A matching node with permission "2" shows the menu, and any other value
            // hides it.
            for (FunctionItem node : functionItem.nodes) {
                if (TextUtils.equals(node.key, "sign_print_bill")) {
                    if (TextUtils.equals("2", node.permission)) {
                        nodesCount++;
                        mLlPrintMenu.setVisibility(View.VISIBLE);
                    } else {
                        mLlPrintMenu.setVisibility(View.GONE);
                    }
                }

                if (TextUtils.equals(node.key, "sign")) {
                    if (TextUtils.equals("2", node.permission)) {
                        nodesCount++;
                        mLlSignMenu.setVisibility(View.VISIBLE);
                    } else {
                        mLlSignMenu.setVisibility(View.GONE);
                    }
                }

                if (TextUtils.equals(node.key, "gather")) {
                    if (TextUtils.equals("2", node.permission)) {
                        nodesCount++;
                        mLlReceiptMenu.setVisibility(View.VISIBLE);
                    } else {
                        mLlReceiptMenu.setVisibility(View.GONE);
                    }
                }


                if (TextUtils.equals(node.key, "signed_order")) {
                    if (TextUtils.equals("2", node.permission)) {
                        mLlSignedMenu.setVisibility(View.VISIBLE);
                    } else {
                        mLlSignedMenu.setVisibility(View.GONE);
                    }
                }
            }

            // The "all" entry needs all three counted permissions. For example, print and sign at
            // "2" with gather at "1" gives a count of 2, so the entry is hidden.
            if (nodesCount == 3) {
                mLlAllMenu.setVisibility(View.VISIBLE);
            } else {
                mLlAllMenu.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R2.id.ll_print_menu)
    void clickPrint() {
        // 埋点
        Analytics.trackEvent(SignManagerActivity.this, "sign_001");

        startActivity(new Intent(SignManagerActivity.this, SignListUnprintActivity.class));
    }

    @OnClick(R2.id.ll_sign_menu)
    void clickSign() {
        // 埋点
        Analytics.trackEvent(SignManagerActivity.this, "sign_005");

        startActivity(new Intent(SignManagerActivity.this, SignListUnsignActivity.class));
    }

    @OnClick(R2.id.ll_receipt_menu)
    void clickCollect() {
        // 埋点
        Analytics.trackEvent(SignManagerActivity.this, "sign_009");

        startActivity(new Intent(SignManagerActivity.this, SignListUncollectActivity.class));
    }

    @OnClick(R2.id.ll_signed_menu)
    void clickSigned() {
        // Unlike the other entries, this one tracks no analytics event.
        startActivity(new Intent(SignManagerActivity.this, SignListSignedActivity.class));
    }

    @OnClick(R2.id.ll_all_menu)
    void clickAll() {
        // 埋点
        Analytics.trackEvent(SignManagerActivity.this, "sign_012");

        startActivity(new Intent(SignManagerActivity.this, SignListAllActivity.class));
    }

}
