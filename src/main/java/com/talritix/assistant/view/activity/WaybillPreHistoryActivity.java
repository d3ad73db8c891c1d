/*
 * Lists waybills in a table whose twelve headers are set in createTableAdapter, and getRowStrings
 * must return one cell per header in the same order. start opens the screen with a title, fetch
 * mode and tab, and a waybill click records an analytics event.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.widget.MTable;

import java.util.ArrayList;

public class WaybillPreHistoryActivity extends WaybillBaseActivity {

    /**
     * Puts the three values in a Bundle stored as the default_bundle_key extra.
     */
    public static void start(Activity activity, String title, String fetchMode, String tab) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("fetch_mode",fetchMode);
        bundle.putString("tab", tab);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, WaybillPreHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected MTable.TableBuilder createTableAdapter(MTable mTable) {

        // Twelve headers, with 1 passed to setFixedColumns; the waybill number heads the array.
        return mTable.builder
                .setChoiceMode(0)
                .setHeaderArray(new String[]{
                        "运单号",
                        "发站",
                        "到站",
                        "目的网点",
                        "合计运费",
                        "发货人",
                        "收货人",
                        "货物名称",
                        "件数",
                        "重量",
                        "体积",
                        "包装"
                }).setFixedColumns(1);
    }

    @Override
    protected ArrayList<String> getRowStrings(Object data) {

        // Each empty text cell becomes -, while piece count, weight and volume become 0; the
        // multi-value goods fields are first joined with listToString. For example, a record with
        // no arrival station and an empty volume shows - under 到站 and 0 under 体积.
        ArrayList<String> items = new ArrayList<>();
        WaybillInfo info = (WaybillInfo) data;

        String goodsName = info.listToString(info.gName);
        String goodsNumber = info.listToString(info.gN);
        String goodsWeight = info.listToString(info.gWeight);
        String volume = info.volume;
        String goodsPkg = info.listToString(info.gPkg);
        // The waybill number is the only cell added without a placeholder check.
        items.add(info.orderNum);
        items.add(TextUtils.isEmpty(info.start) ? "-" : info.start);
        items.add(TextUtils.isEmpty(info.arr) ? "-" : info.arr);
        items.add(TextUtils.isEmpty(info.arrPointName) ? "-" : info.arrPointName);
        items.add(TextUtils.isEmpty(info.totalPrice) ? "-" : info.totalPrice);
        items.add(TextUtils.isEmpty(info.corName) ? "-" : info.corName);
        items.add(TextUtils.isEmpty(info.ceeName) ? "-" : info.ceeName);
        items.add(TextUtils.isEmpty(goodsName) ? "-" : goodsName);
        items.add(TextUtils.isEmpty(goodsNumber) ? "0" : goodsNumber);
        items.add(TextUtils.isEmpty(goodsWeight) ? "0" : goodsWeight);
        items.add(TextUtils.isEmpty(volume) ? "0" : volume);
        items.add(TextUtils.isEmpty(goodsPkg) ? "-" : goodsPkg);
        return items;
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected void onWaybillClicked() {
        // Records the co_003 analytics event for each waybill click.
        Analytics.trackEvent(this,"co_003");
    }
}
