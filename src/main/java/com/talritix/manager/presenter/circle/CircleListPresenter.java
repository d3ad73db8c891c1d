package com.talritix.manager.presenter.circle;

import android.content.Context;

import com.talritix.manager.tradecircle.TradeCircleListContract;
import com.talritix.manager.model.callback.FlagCallback;
import com.talritix.manager.model.entity.circle.MMTradeCircleListInfo;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

/**
 * Loads a circle list and acts as its own FlagCallback, so every request made by this instance
 * reports to the same view.
 */
public class CircleListPresenter implements TradeCircleListContract.CircleListLoader, FlagCallback{
    private TradeCircleListContract.CircleListView view;
    private TradeCircleListContract.CircleListRequests model;
    private Context context;

    public CircleListPresenter(Context context,TradeCircleListContract.CircleListView view) {
        this.view = view;
        this.context = context;
        model = new TradeCircleDataImpl();
    }


    @Override
    public void onFlag(Object bean, boolean isMember) {
        // The bean is cast to MMTradeCircleListInfo, so the model must deliver that type or the
        // cast throws.
        MMTradeCircleListInfo listInfo = (MMTradeCircleListInfo) bean;
        view.showCircleItem(listInfo, isMember);
    }

    @Override
    public void onNotice(String message) {
        view.showListError(message);
    }

    @Override
    public void loadCircleList(String circleId, String keywords, String uid, int inType, int limit) {
        // Arguments are passed in the same order to the model; limit sets the page size.
        model.requestCircleList(circleId,keywords,uid,inType,limit,this);
    }
}
