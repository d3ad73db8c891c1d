package com.talritix.manager.presenter.impl.torpedo;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.TorpedoDataImpl;
import com.talritix.manager.torpedo.TorpedoQueryCallbacks;

/**
 * 回复鱼雷：提交回复，成功或失败交给界面。
 */
public class TorpedoReplyPresenter implements TorpedoQueryCallbacks.TorpedoQueryView, ValueCallback2 {

    private TorpedoQueryCallbacks.TorpedoQueryResultView view;
    private TorpedoQueryCallbacks.TorpedoQueryLoader model;

    public TorpedoReplyPresenter(Context context, TorpedoQueryCallbacks.TorpedoQueryResultView view) {
        this.view = view;
        model = new TorpedoDataImpl();
    }

    @Override
    public void showTorpedoQuery(String id, String status, String replyContent) {
        model.loadTorpedoQuery(id, status, replyContent, this);
    }

    @Override
    public void onValue(Object object) {
        view.showQueryLoading();
    }

    @Override
    public void onMessage(String message) {
        view.showQueryError(message);
    }
}
