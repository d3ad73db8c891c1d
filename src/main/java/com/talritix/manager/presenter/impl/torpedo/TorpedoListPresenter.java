package com.talritix.manager.presenter.impl.torpedo;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.torpedo.MMTorpedoList;
import com.talritix.manager.model.impl.TorpedoDataImpl;
import com.talritix.manager.torpedo.TorpedoCallbacks;

/**
 * 我的鱼雷：按页读取列表交给界面。
 */
public class TorpedoListPresenter implements TorpedoCallbacks.TorpedoCountView, ValueCallback2 {

    private TorpedoCallbacks.TorpedoListView view;
    private TorpedoCallbacks.TorpedoLoader model;

    public TorpedoListPresenter(Context context, TorpedoCallbacks.TorpedoListView view) {
        this.view = view;
        model = new TorpedoDataImpl();
    }

    @Override
    public void showTorpedoCount(int page) {
        model.loadTorpedo(page, this);
    }

    @Override
    public void onValue(Object object) {
        view.showTorpedoList((MMTorpedoList) object);
    }

    @Override
    public void onMessage(String message) {
        view.showTorpedoError(message);
    }
}
