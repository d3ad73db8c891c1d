/*
 * Fetches station suggestions for typed address text through OrderModelImpl.loadSugContents. It
 * passes the resulting list, or an error message, to the OrderDataCallback view.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMSugContent;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.OrderDataCallback;

import java.util.ArrayList;

/**
 * 到站联想：按输入的地址取网点建议。
 */
public class OriginSuggestPresenter implements ValueCallback2 {
    private Context context;
    private OrderDataCallback view;
    private OrderModelImpl model;

    public OriginSuggestPresenter(Context context, OrderDataCallback view) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    public void fetchOriginSuggest(String sliceNum, String keyword, String consignorId) {
        // The context goes to the model together with the slice number, keyword and consignor id.
        model.loadSugContents(context, sliceNum, keyword, consignorId, this);
    }

    @Override
    public void onValue(Object object) {
        // Unchecked cast: the model must deliver an ArrayList of MMSugContent. Element types are
        // not checked until the view reads them.
        view.onSugContentLoaded((ArrayList<MMSugContent>) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
