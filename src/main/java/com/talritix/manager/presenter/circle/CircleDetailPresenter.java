package com.talritix.manager.presenter.circle;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.tradecircle.TradeCircleDetailContract;
import com.talritix.manager.model.entity.circle.MMTradeCircleDetail;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

/**
 * Serves as its own response callback, so each showDetailError call reuses this instance for the
 * request.
 */
public class CircleDetailPresenter implements ResponseFailureCallback,TradeCircleDetailContract.DetailErrorView{

    private  TradeCircleDetailContract.DetailRequests model;

    private TradeCircleDetailContract.DetailView view;

    public CircleDetailPresenter(TradeCircleDetailContract.DetailView view) {
        this.view = view;
        model = new TradeCircleDataImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse is the failure path here and forwards errno and errmsg.
        view.showDetailFailure(response.getErrno(), response.getErrmsg());
    }

    @Override
    public void showDetailError(String recordId) {
        // Despite its name, this method starts the detail request for recordId.
        model.requestDetail(recordId, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponseFailed is the success path; its data is turned into MMTradeCircleDetail.
        MMTradeCircleDetail detail = MMTradeCircleDetail.objectFromData(response.getData());
        view.showDetail(detail);
    }
}
