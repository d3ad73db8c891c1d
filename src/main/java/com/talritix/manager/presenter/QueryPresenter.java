/*
 * Loads a page of signing orders through OrderModelImpl.loadSignOrders and returns the result, or
 * an error message, to the SignAdvancedView. query merges the list filters passed in with the
 * advanced-search values carried as string extras on an Intent.
 */
package com.talritix.manager.presenter;

import android.content.Intent;

import com.talritix.manager.contract.sign.SignAdvancedCallbacks;
import com.talritix.manager.contract.sign.SignStatusCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;

/**
 * 签收列表分页查询；searchIntent 是高级搜索页返回的条件，为 null 时不带这些条件。
 */
public class QueryPresenter implements ValueCallback2 {
    private SignAdvancedCallbacks.SignAdvancedView view;
    private SignStatusCallbacks.Request model;

    public QueryPresenter(SignAdvancedCallbacks.SignAdvancedView view) {
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object object) {
        view.onDataLoaded(object);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    public void query(String signType, String signStatus, String printFlag, String receiptFlag,
                      String pageIndex, String pageSize, String sortType, Intent searchIntent) {
        // The arguments are all strings and are matched by position, so their order must follow
        // loadSignOrders exactly; swapping two still compiles but sends the wrong filters. With a
        // null searchIntent, all nine search fields are sent as empty strings.
        model.loadSignOrders(signType, pageIndex, pageSize, sortType,
                extra(searchIntent, "start_date"),
                extra(searchIntent, "end_date"),
                extra(searchIntent, "order_num"),
                extra(searchIntent, "consignee_name"),
                extra(searchIntent, "consignee_phone"),
                extra(searchIntent, "consignor_name"),
                extra(searchIntent, "consignor_phone"),
                signStatus, printFlag, receiptFlag,
                extra(searchIntent, "goods_name"),
                extra(searchIntent, "goods_num"),
                this);
    }

    /**
     * Maps both a null intent and a missing key to an empty string, so the model never receives
     * null for a search field.
     */
    private static String extra(Intent intent, String key) {
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
