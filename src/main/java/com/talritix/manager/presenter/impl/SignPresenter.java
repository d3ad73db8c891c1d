/*
 * Drives the sign list screen by forwarding waybill id lists to the order model and routing every
 * reply into one onValue. Each model call passes this presenter as the callback, so replies from
 * all six requests share onValue and onMessage, and onValue tells them apart only by value type.
 * Both view callbacks are skipped when the view is null.
 */
package com.talritix.manager.presenter.impl;

import com.talritix.manager.sign.SignListCallbacks;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.SignCheckItem;
import com.talritix.manager.model.impl.OrderModelImpl;

import java.util.ArrayList;

public class SignPresenter implements SignListCallbacks.SignListView, ValueCallback2 {

    private final BillingApi model;
    private final SignListCallbacks.SignDetailView view;

    public SignPresenter(SignListCallbacks.SignDetailView signDetailView) {
        this.view = signDetailView;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object object) {

        // The view field is final, so this guard matters only when the constructor received null.
        if (view != null) {

            // The order of these branches matters: null shows loading, a String equal to "-10001"
            // hides it, and the two response types go to their own view methods; any other value
            // is dropped without a view call.
            if (object == null) {
                view.showLoading();
            } else if (object instanceof String && "-10001".equals(object)) {
                view.hideLoading();
            } else if (object instanceof SignCheckItem.SignCheckResponse) {
                view.showSignCheck((SignCheckItem.SignCheckResponse) object);
            } else if(object instanceof MultiSignInfoResponse){
                view.showMultiSignInfo((MultiSignInfoResponse) object);
            }

        }
    }

    @Override
    public void onMessage(String message) {

        if (view != null) view.showError(message);

    }

    @Override
    public void showRemovedSigns(ArrayList<String> waybillIds) {
        // Forwards the id list to checkBatchSignable as is; the presenter makes no copy here.
        model.checkBatchSignable(waybillIds, this);
    }

    @Override
    public void showSignSubmitResult(ArrayList<String> waybillIds, String waybillId, String signTime, String remark, String signer, String way, String lastWayContent) {
        // All seven arguments go to signReceiveBatch unchanged, and none of them, sign time or
        // signer included, is checked here.
        model.signReceiveBatch(waybillIds, waybillId, signTime, remark, signer, way, lastWayContent, this);
    }

    @Override
    public void showFailure(String waybillId) {

        // single id goes through the list variant
        ArrayList<String> list = new ArrayList<>();
        list.add(waybillId);
        // Wraps the single id in a one-element list so single and batch updates share the
        // showSavedSigns path.
        showSavedSigns(list);

    }

    @Override
    public void showSigns(ArrayList<String> waybillIds) {
        model.loadMultiSignInfo(waybillIds, this);
    }

    @Override
    public void showMessage(String waybillId) {

        // single id goes through the list variant
        ArrayList<String> list = new ArrayList<>();
        list.add(waybillId);
        // Same one-element list wrapping, so single archives use showDeletedSigns.
        showDeletedSigns(list);

    }

    @Override
    public void showSavedSigns(ArrayList<String> waybillIds) {
        model.setMobilePrintFlag(waybillIds, this);
    }

    @Override
    public void showDeletedSigns(ArrayList<String> waybillIds) {
        model.setReceivedMoneyFlag(waybillIds, this);
    }
}
