package com.talritix.manager.presenter.circle;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.tradecircle.TradeCircleUserCountContract;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

import org.json.JSONObject;

/**
 * Requests a user count for a type and reports it with that type so the view can tell several
 * requests apart.
 */
public class CommentCountPresenter implements TradeCircleUserCountContract.UserNumView {

    private final TradeCircleUserCountContract.UserNumCountView view;
    private final TradeCircleUserCountContract.UserNumRequests model;

    public CommentCountPresenter(TradeCircleUserCountContract.UserNumCountView view) {
        this.view = view;
        model = new TradeCircleDataImpl();
    }

    @Override
    public void showUserNum(final int type, String uid, String targetUid, String circleId) {
        model.requestUserNum(type, uid, targetUid, circleId, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // onResponse is the error path and shows errmsg.
                view.showUserNumError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getData());
                    // A missing "count" key yields 0 through optInt.
                    view.showUserNumCount(type,json.optInt("count"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails, a fixed message is set and the error path runs, so the
                    // view always gets one callback.
                    response.setErrmsg("网络请求失败，请稍后重试");
                    onResponse(response);
                }
            }
        });
    }
}
