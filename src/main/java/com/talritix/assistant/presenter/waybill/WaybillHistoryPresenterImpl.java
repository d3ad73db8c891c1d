/*
 * Queries the waybill list through a ConsignorModel. Both entry points end in one model call, and
 * the whole reply goes to the view's loaded or error method.
 */
package com.talritix.assistant.presenter.waybill;

import android.os.Bundle;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.model.api.ConsignorModel;

/**
 * 运单列表查询：参数原样交给模型（不指定字段），响应整个交给界面。
 */
public class WaybillHistoryPresenterImpl implements ResponseFailureCallback, OrderListContract.View2 {

    private final OrderListContract.Callback2 view;
    private final OrderListContract.Presenter model;

    public WaybillHistoryPresenterImpl(OrderListContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showOrderList(int waybillType, String etcardStatus, String orderViewType, String basicInfo, int page, int rand, String businessType, String fuzzyQuery) {
        // The short form passes a null Bundle. Its arguments match by position, not by name: rand
        // becomes pageNum, businessType becomes fetchMode and fuzzyQuery becomes tab.
        showOrderListWithBundle(waybillType, etcardStatus, orderViewType, basicInfo, page, rand, businessType, fuzzyQuery, null);
    }

    @Override
    public void showOrderListWithBundle(int waybillType, String etcardStatus, String orderViewType, String basicInfo, int page, int pageNum, String fetchMode, String tab, Bundle bundle) {
        // A null is passed after basicInfo for a model parameter this class never fills. page
        // through bundle follow it in their original order.
        model.getOrderList(waybillType, etcardStatus, orderViewType, basicInfo, null, page, pageNum, fetchMode, tab, bundle, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, not just its message.
        view.onOrderListError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The view gets the raw response and parses the list itself.
        view.onOrderListLoaded(response);
    }
}
