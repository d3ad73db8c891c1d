/*
 * Submits a signing form with photo files through OrderModelImpl. onResult passes the JSON form
 * and the list of file paths to signReceiveWithImages. The reply comes back through onComplete or
 * onMessage and goes to the OrderSignView.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyJsonListCallback;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.OrderSignView;

import org.json.JSONObject;

import java.util.List;

/**
 * 提交签收表单和照片文件；成功时界面 showSaving。
 */
public class JsonListPresenter implements LegacyJsonListCallback, TextCallback {
    private Context context;
    private OrderSignView view;
    private BillingApi model;

    public JsonListPresenter(Context context, OrderSignView view) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showErrorMessage(message);
    }

    @Override
    public void onComplete() {
        // Success calls showSaving, whereas DialogPresenter hides the indicator at this point. A
        // failure only shows the message.
        view.showSaving();
    }

    @Override
    public void onResult(JSONObject form, List<String> filePaths) {
        model.signReceiveWithImages(form, filePaths, this);
    }
}
