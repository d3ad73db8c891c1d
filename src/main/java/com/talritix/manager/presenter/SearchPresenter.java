/*
 * Serves two account queries through AccountModelImpl and a DataLoadView. loadDetail fetches a
 * single detail object, delivered through onValue to showDetail; submit sends a filtered, paged
 * search whose items arrive through onItems to showData. Both requests share onMessage for errors.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacySevenParamCallback;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.view.DataLoadView;

import java.util.ArrayList;

public class SearchPresenter implements LegacySevenParamCallback, ValueCallback2, ListFlagCallback {
    private Context context;
    private DataLoadView view;
    private OrderListener model;

    public SearchPresenter(Context context, DataLoadView view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void loadDetail() {
        model.requestDetail(this);
    }

    @Override
    public void onValue(Object object) {
        view.showDetail(object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void submit(String opType, String tradeTimeFrom, String tradeTimeTo, String tradeMoneyFrom, String tradeMoneyTo, int page, int count) {
        // page and count are ints, while the time and money bounds are strings sent as given.
        model.submitFullForm(opType, tradeTimeFrom, tradeTimeTo, tradeMoneyFrom, tradeMoneyTo, page, count, this);
    }

    /**
     * The isLast flag is not passed on; the view only receives the items.
     */
    @Override
    public void onItems(ArrayList items, boolean isLast) {
        view.showData(items);
    }

}
