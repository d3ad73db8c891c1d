/*
 * Copies the views of a ShuntingDetailActivity layout into that activity's fields and sends clicks
 * on the shunting_detail view to its shuntingDetail() method, then undoes both in unbind. The
 * two-argument constructor does every lookup against a given root view; the one-argument form
 * passes the window's decor view as that root. Each lookup goes through Butterknife's Utils, which
 * throws when a required id is absent or its view has another class. A layout edit that drops or
 * retypes one of these ids therefore fails here at bind time rather than later. unbind() may run
 * only once per instance.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class ShuntingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; it is set to null in unbind, which is how a repeated unbind is
     * detected.
     */
    private ShuntingDetailActivity target;

    /**
     * Holds the clickable view on its own because unbind clears the target's field before the
     * listener has been removed.
     */
    private View shuntingDetailView;

    @UiThread
    public ShuntingDetailActivity_ViewBinding(ShuntingDetailActivity target) {
        // The decor view holds the bound ids only after the activity's content has been set, so
        // this form must run after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShuntingDetailActivity_ViewBinding(final ShuntingDetailActivity target, View source) {
        this.target = target;

        // The quoted description goes into the exception message and names the field that failed.
        target.tvFromAToZ = Utils.findRequiredViewAsType(source, R.id.from_a_to_z, "field 'tvFromAToZ'", TextView.class);
        target.llPriceInfo = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'llPriceInfo'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'ivStatus'", ImageView.class);
        target.llDriverSubscribed = Utils.findRequiredViewAsType(source, R.id.drivers_subscribed, "field 'llDriverSubscribed'", LinearLayout.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'tvDriverName'", TextView.class);
        target.ivVerifyFlag = Utils.findRequiredViewAsType(source, R.id.verify_flag, "field 'ivVerifyFlag'", ImageView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'tvCarNum'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'tvCarType'", TextView.class);
        target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'tvCarLength'", TextView.class);
        target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.subscribe_time, "field 'tvSubscribeTime'", TextView.class);
        target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.confirm_time, "field 'tvConfirmTime'", TextView.class);
        target.btnCallTel = Utils.findRequiredViewAsType(source, R.id.call_tel, "field 'btnCallTel'", Button.class);
        target.llDriversSubscribing = Utils.findRequiredViewAsType(source, R.id.drivers_subscribing, "field 'llDriversSubscribing'", LinearLayout.class);
        target.tvDriversSubscribing = Utils.findRequiredViewAsType(source, R.id.drivers_subscribing_title, "field 'tvDriversSubscribing'", TextView.class);
        target.lvSubscribeList = Utils.findRequiredViewAsType(source, R.id.subscribe_list, "field 'lvSubscribeList'", AutoHeightListView.class);
        target.llDriversNotify = Utils.findRequiredViewAsType(source, R.id.drivers_notify, "field 'llDriversNotify'", LinearLayout.class);
        target.tvDriversNotify = Utils.findRequiredViewAsType(source, R.id.drivers_notify_title, "field 'tvDriversNotify'", TextView.class);
        target.lvNotifyList = Utils.findRequiredViewAsType(source, R.id.notify_list, "field 'lvNotifyList'", AutoHeightListView.class);
        View view;
        // One lookup serves both the field and the click handler: the found view is kept in the
        // local for the listener, then cast to TextView for the field.
        target.shuntingDetail = Utils.castView(view = Utils.findRequiredView(source, R.id.shunting_detail, "field 'shuntingDetail' and method 'shuntingDetail'"), R.id.shunting_detail, "field 'shuntingDetail'", TextView.class);
        shuntingDetailView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a burst of clicks calls
        // shuntingDetail() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shuntingDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShuntingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call trips the check above.
        this.target = null;

        // Nulls every bound field so the activity holds no views after unbinding.
        target.tvFromAToZ = null;
        target.llPriceInfo = null;
        target.tvPrice = null;
        target.tvPriceUnit = null;
        target.tvInfo = null;
        target.ivStatus = null;
        target.llDriverSubscribed = null;
        target.tvDriverName = null;
        target.ivVerifyFlag = null;
        target.tvCarNum = null;
        target.tvCarType = null;
        target.tvCarLength = null;
        target.tvSubscribeTime = null;
        target.tvConfirmTime = null;
        target.btnCallTel = null;
        target.llDriversSubscribing = null;
        target.tvDriversSubscribing = null;
        target.lvSubscribeList = null;
        target.llDriversNotify = null;
        target.tvDriversNotify = null;
        target.lvNotifyList = null;
        target.shuntingDetail = null;

        // The anonymous listener captured the target, so it is detached from the view before the
        // view reference is dropped.
        shuntingDetailView.setOnClickListener(null);
        shuntingDetailView = null;
    }
}
