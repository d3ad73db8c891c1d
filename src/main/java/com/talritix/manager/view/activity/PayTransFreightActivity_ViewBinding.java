/*
 * Connects the views of the transfer-freight payment screen to fields of PayTransFreightActivity,
 * sends taps on four of them to its methods, and undoes all of this on unbind. The constructor
 * finds each view by id in a source view, casts it to the field's type and stores it in the
 * activity. For the four clickable views it also keeps the view in a private field, so unbind can
 * later detach its listener. Each click goes through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat taps. The binding can be undone only once.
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
import com.talritix.manager.view.widget.component.PersonVerifyView;

public class PayTransFreightActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value marks the bindings as
     * already cleared.
     */
    private PayTransFreightActivity target;

    /**
     * Kept only so unbind can remove the click listener. The activity's own field is nulled
     * separately.
     */
    private View viewMorePayment;

    private View viewTvAgree;

    private View viewIvAgree;

    private View viewPay;

    /**
     * Uses the window's decor view as the source, so every id is searched across the whole
     * activity layout. The content view must already be set, because a missing required view makes
     * the lookup throw.
     */
    @UiThread
    public PayTransFreightActivity_ViewBinding(PayTransFreightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayTransFreightActivity_ViewBinding(final PayTransFreightActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent or the view is not of the given class. The quoted
        // field name only labels that error message.
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'tvAccountName'", TextView.class);
        target.vVerify = Utils.findRequiredViewAsType(source, R.id.account_verify, "field 'vVerify'", PersonVerifyView.class);
        target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'tvAccountPhone'", TextView.class);
        target.lvFreightList = Utils.findRequiredViewAsType(source, R.id.freight_list, "field 'lvFreightList'", AutoHeightListView.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.total_need_pay, "field 'tvNeedPay'", TextView.class);
        target.lvPayType = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'lvPayType'", AutoHeightListView.class);
        // A view that fills a field and also takes a click is found once as a plain View and then
        // cast. That way the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.more_payment, "field 'llMorePayment' and method 'clickMore'");
        target.llMorePayment = Utils.castView(view, R.id.more_payment, "field 'llMorePayment'", LinearLayout.class);
        viewMorePayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'agree'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        viewTvAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agree();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'agreeSelect'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        viewIvAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeSelect();
            }
        });
        target.tvPayFreight = Utils.findRequiredViewAsType(source, R.id.pay_freight, "field 'tvPayFreight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'btnPay' and method 'clickPay'");
        target.btnPay = Utils.castView(view, R.id.pay, "field 'btnPay'", Button.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPay();
            }
        });
    }

    /**
     * Reads and nulls target before anything else, so a second call fails with the exception
     * rather than clearing the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayTransFreightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountName = null;
        target.vVerify = null;
        target.tvAccountPhone = null;
        target.lvFreightList = null;
        target.tvNeedPay = null;
        target.lvPayType = null;
        target.llMorePayment = null;
        target.llAgree = null;
        target.tvAgree = null;
        target.ivAgree = null;
        target.tvPayFreight = null;
        target.btnPay = null;

        // Removing the listeners stops these views from keeping references to the activity through
        // the click callbacks.
        viewMorePayment.setOnClickListener(null);
        viewMorePayment = null;
        viewTvAgree.setOnClickListener(null);
        viewTvAgree = null;
        viewIvAgree.setOnClickListener(null);
        viewIvAgree = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
