/*
 * Sends the add-partner form as a map of strings through TransferDataImpl.fetchCouponByParams,
 * with this presenter as the callback. It then passes the returned object, or the error text, to
 * the QueryResultView.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyMapCallback;
import com.talritix.manager.model.CouponApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.TransferDataImpl;
import com.talritix.manager.view.view.QueryResultView;

import java.util.Map;

/**
 * 新增合作公司：提交表单参数，成功时界面拿到新公司的 userId、sCname、role、contact_id。
 */
public class MapPresenter implements LegacyMapCallback, ValueCallback2 {
    private Context context;
    private QueryResultView view;
    private CouponApi model;

    public MapPresenter(Context context, QueryResultView view) {
        this.context = context;
        this.view = view;
        model = new TransferDataImpl();
    }

    @Override
    public void onResult(Map<String, String> map) {
        model.fetchCouponByParams(map, this);
    }

    @Override
    public void onValue(Object object) {
        // The object is passed on without a cast, so the view decides what type it holds.
        view.showData(object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }
}
