package com.talritix.manager.presenter.circle;

import com.talritix.manager.tradecircle.TradeCircleLikeContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

/**
 * Sends a cancel-like request and ignores the result; the view argument is not kept.
 */
public class CircleDeletePresenter implements TradeCircleLikeContract.LikeActions,ValueCallback2{

    private TradeCircleLikeContract.LikeRequests model = new TradeCircleDataImpl();

    public CircleDeletePresenter() {
    }

    public CircleDeletePresenter(TradeCircleLikeContract.LikeView view) {
    }

    @Override
    public void onValue(Object o) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void cancelLike(String circleId) {
        // The reply reaches the empty onValue and onMessage, so the caller gets no feedback.
        model.requestCancelLike(circleId, this);
    }
}
