/*
 * load and create each call the OrderCreateCfgModel made in the constructor. load goes through
 * cancelCreate, with a callback that casts the value to MMOrderCreateCfg. create goes through
 * createOrder, with a callback whose two methods do nothing.
 */
package com.talritix.manager.presenter.impl;

import com.talritix.manager.model.OrderCreateApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.impl.OrderCreateCfgModel;
import com.talritix.manager.presenter.OrderCreateCfgPresenter;
import com.talritix.manager.view.view.OrderCreateView;

/**
 * 开单字段配置：load 读取配置交给界面，create 上传配置；上传的结果不回报界面。
 */
public class OrderCreateCfgPresenterImpl implements OrderCreateCfgPresenter {

    private OrderCreateView view;
    private OrderCreateApi model;

    public OrderCreateCfgPresenterImpl(OrderCreateView view) {
        this.view = view;
        model = new OrderCreateCfgModel();
    }

    @Override
    public void load() {
        // Loading is shown before the request. This presenter calls nothing to hide it; only
        // showOrderCreateCfg or showErrorMessage follows.
        view.showLoading();
        model.cancelCreate(new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // A value of any other type throws ClassCastException at this cast.
                view.showOrderCreateCfg((MMOrderCreateCfg) object);
            }

            @Override
            public void onMessage(String message) {
                view.showErrorMessage(message);
            }
        });
    }

    @Override
    public void create(MMOrderCreateCfg cfg) {
        // Neither a message nor completion reaches the view, so nothing here tells the caller
        // whether the upload succeeded.
        model.createOrder(cfg, new TextCallback() {
            @Override
            public void onMessage(String msg) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
