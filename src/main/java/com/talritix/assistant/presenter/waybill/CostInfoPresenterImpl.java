/*
 * One instance plays two roles. It is the entry point the view calls to send a price query, and it
 * is the callback the ConsignorModel answers. So each query and its reply pass through the same
 * object.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OrderPriceContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.MMCostInfo;

/**
 * 运单价格查询：请求原样交给模型，成功时把数据解析为 MMCostInfo 交给界面，失败时交出错误信息。
 */
public class CostInfoPresenterImpl implements ResponseFailureCallback, OrderPriceContract.View2 {

    private final OrderPriceContract.Callback2 view;
    private final OrderPriceContract.Presenter model;

    public CostInfoPresenterImpl(OrderPriceContract.Callback2 view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void showOrderPrice(String req) {
        // The request string goes to the model unchanged.
        model.getOrderPrice(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message text reaches the view.
        view.onOrderPriceError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // A fresh MMCostInfo is made for each reply, filled by fromJson and then handed to the
        // view. No state is kept between replies.
        MMCostInfo costInfo = new MMCostInfo();
        costInfo.fromJson(response.getData());
        view.onOrderPriceLoaded(costInfo);
    }
}
