/*
 * Hosts the mall web page and supplies its login token through a presenter, retrying failed token
 * requests. requestToken and every retry call presenter.onStart; the presenter, built in onCreate
 * with this activity as its listener, reports back through onLogin or onError.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.youzan.callback.YouZanLoginCallbacks.Listener;
import com.talritix.manager.youzan.callback.YouZanLoginCallbacks.Loader;
import com.talritix.manager.presenter5.QueryPresenterImpl;

import assistant.common.view.activity.youzan.MallModel;
import assistant.common.view.activity.youzan.MallWebActivity;

public class YouzanActivity extends MallWebActivity implements Listener {
    private Loader presenter;
    /**
     * Counts consecutive failures: errors 1 and 2 retry at once, and the third shows the dialog. A
     * success or the dialog's retry button sets it back to 0.
     */
    private int retryCount = 0; //获取token接口失败的次数,达到3次时显示提示信息

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, YouzanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void requestToken() {
        presenter.onStart();
    }

    @Override
    public void onLogin(MallModel model) {
        // Reset so that a later failure gets the two silent retries again before the dialog
        // appears.
        retryCount = 0;
        syncSession(model);
    }

    @Override
    public void onError(String errorMsg) {
        retryCount++;

        // 如果 接口异常次数达到3次
        if (retryCount >= 3) {
            // 提示 并允许退出
            new DialogHelper(YouzanActivity.this).setMessageContent(errorMsg)
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            retryCount = 0;
                            presenter.onStart();
                        }
                    }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    YouzanActivity.this.finish();
                }
            }).show();

        } else {
            presenter.onStart();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new QueryPresenterImpl(this);
    }
}
