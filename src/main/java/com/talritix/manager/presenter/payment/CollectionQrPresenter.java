/*
 * Loads collection orders and QR data for a shop through the collection model and maps each result
 * to a view callback. onProgress asks for the shop's order list and passes it to view.onOrderList,
 * or passes a failure message to view.onCancel. onProgressWithId fetches the QR response for one
 * order and passes it to view.onLoaded, sending failures to view.onError.
 */
package com.talritix.manager.presenter.payment;

import com.talritix.manager.payment.QrPayCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.pay.MkCollectionQrResponse;
import com.talritix.manager.model.impl.MkCollectionModelImpl;

import java.util.ArrayList;

public class CollectionQrPresenter implements QrPayCallbacks.Progress {

    private final QrPayCallbacks.Result view;
    private final QrPayCallbacks.Action model;

    public CollectionQrPresenter(QrPayCallbacks.Result view) {
        this.view = view;
        this.model = new MkCollectionModelImpl();
    }

    @Override
    public void onProgress(String shop_code) {
        model.onAction(shop_code, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // The model must deliver an ArrayList here. The raw cast is unchecked, so a value
                // of any other non-null type throws ClassCastException.
                view.onOrderList((ArrayList)value);
            }

            @Override
            public void onMessage(String message) {
                view.onCancel(message);
            }
        });
    }

    @Override
    public void onProgressWithId(String shop_code, String order_code) {
        model.onActionWithId(shop_code, order_code, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // A value that is not an MkCollectionQrResponse, null included, is reported as a
                // fixed network data error rather than cast.
                if (value instanceof MkCollectionQrResponse) {
                    view.onLoaded((MkCollectionQrResponse)value);
                } else {
                    view.onError("网络数据错误，请稍后再试");
                }
            }

            @Override
            public void onMessage(String message) {
                view.onError(message);
            }
        });
    }
}
