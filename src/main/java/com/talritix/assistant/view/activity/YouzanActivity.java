/*
 * Opens the mall web page and keeps its login session in sync. The presenter supplies the token.
 * Success passes the mall data to syncSession. An error is retried automatically until three
 * consecutive failures, at which point a dialog offers to retry or exit.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import assistant.common.view.activity.youzan.MallModel;
import assistant.common.view.activity.youzan.MallWebActivity;

import com.talritix.assistant.youzan.YouZanLogin;
import com.talritix.assistant.d.youzan.YouzanPresenter;
import com.talritix.library.widget.dialog.DialogHelper;

public class YouzanActivity extends MallWebActivity implements YouZanLogin.View {

    private YouZanLogin.SuccessCallback presenter;
    /**
     * Counts consecutive failures. Any success resets it to 0.
     */
    private int retryCount = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, YouzanActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Asking for a token is delegated to the presenter's onSuccess. presenter is assigned in
     * onCreate, after super.onCreate.
     */
    @Override
    public void requestToken() {
        presenter.onSuccess();
    }

    @Override
    public void onSuccess(MallModel mallModel) {
        retryCount = 0;
        syncSession(mallModel);
    }

    @Override
    public void onError(String s) {
        // The first and second errors retry at once. The third makes the count 3 and shows the
        // dialog instead.
        retryCount ++;
        if (retryCount >= 3) {
            new DialogHelper(this).setMessageContent(s).setPositiveButton("重试",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Resetting the count before retrying gives the user another two
                            // automatic retries before the dialog returns.
                            retryCount = 0;
                            presenter.onSuccess();
                        }
                    }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        } else {
            presenter.onSuccess();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new YouzanPresenter(this);
    }
}
