package com.talritix.manager.presenter.circle;

import android.content.Context;

import com.talritix.manager.tradecircle.TradeCirclePublishContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

/**
 * Publishes a post and receives its own result; context is never assigned by this constructor.
 */
public class CirclePublishPresenter implements TradeCirclePublishContract.PublishActions , ValueCallback2{

    private TradeCirclePublishContract.PublishView view;
    private TradeCirclePublishContract.PublishRequests model;
    private Context context;


    public CirclePublishPresenter(TradeCirclePublishContract.PublishView view) {
        this.view = view;
        model = new TradeCircleDataImpl();
    }

    @Override
    public void onValue(Object o) {
        // The publish result is handed to the view without conversion.
        view.showPublishResult(o);
    }

    @Override
    public void onMessage(String message) {
        view.showPublishError(message);
    }


    @Override
    public void publishCircle(String content, String category, String imageList, String city, String startCity, String endCity) {
        // All fields go to the model as strings in this order.
        model.requestPublish(content,category,imageList,city,startCity,endCity,this);
    }

}
