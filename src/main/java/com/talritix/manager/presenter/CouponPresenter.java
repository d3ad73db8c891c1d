/*
 * Drives the recharge screen through MMPayModelImpl with two onResult overloads. The no-argument
 * one asks initReceipt for the recharge offer and hands the result to onCouponSelected. The
 * three-argument one sends the amount, pay mode and use type to printReceipt and hands the result
 * to onDataReceived. Failures from either call go to onFailure.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyEmptyAndTripleCallback;
import com.talritix.manager.model.ReceiptApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoupon;
import com.talritix.manager.model.impl.MMPayModelImpl;
import com.talritix.manager.view.view.CouponListener;

/**
 * 充值：无参时取充值优惠，三个参数（金额、支付方式、用途）时提交充值单。
 */
public class CouponPresenter implements LegacyEmptyAndTripleCallback {
    private Context context;
    private CouponListener view;
    private ReceiptApi model;

    public CouponPresenter(Context context, CouponListener view) {
        this.context = context;
        this.view = view;
        model = new MMPayModelImpl();
    }

    @Override
    public void onResult() {
        model.initReceipt(context, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // The cast expects initReceipt to deliver an MMCoupon; any other object throws
                // ClassCastException here.
                view.onCouponSelected((MMCoupon) object);
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }

    @Override
    public void onResult(String totalFee, String payMode, String useType) {
        // Each call builds its own anonymous callback, so the two requests send their results to
        // different view methods.
        model.printReceipt(totalFee, payMode, useType, context, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                view.onDataReceived(object);
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }
}
