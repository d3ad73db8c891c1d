package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;

import com.talritix.assistant.R;

public class BIReportReceiptFragment_ViewBinding implements Unbinder {
    private BIReportReceiptFragment target;

    private View llCorClickView;
    private View llCeeClickView;
    private View llCarrierClickView;
    private View companyNameView;
    private View showTypeView;

    @UiThread
    public BIReportReceiptFragment_ViewBinding(final BIReportReceiptFragment target, View source) {
        this.target = target;

        target.receiverAccount = Utils.findRequiredViewAsType(source, R.id.receiver_account, "field 'receiverAccount'", TextView.class);
        target.receiverAccountTitle = Utils.findRequiredViewAsType(source, R.id.receiver_account_title, "field 'receiverAccountTitle'", TextView.class);
        target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", TextView.class);
        target.paymentAccountTitle = Utils.findRequiredViewAsType(source, R.id.payment_account_title, "field 'paymentAccountTitle'", TextView.class);
        target.corAcount = Utils.findRequiredViewAsType(source, R.id.cor_acount, "field 'corAcount'", TextView.class);

        View ll_cor = Utils.findRequiredView(source, R.id.ll_cor, "field 'llCor' and method 'toCorAccount'");
        target.llCor = Utils.castView(ll_cor, R.id.ll_cor, "", LinearLayout.class);
        llCorClickView = ll_cor;
        ll_cor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCorAccount();
            }
        });

        target.ceeAccount = Utils.findRequiredViewAsType(source, R.id.cee_account, "field 'ceeAccount'", TextView.class);

        View ll_cee = Utils.findRequiredView(source, R.id.ll_cee, "field 'llCee' and method 'toCeeAccount'");
        target.llCee = Utils.castView(ll_cee, R.id.ll_cee, "", LinearLayout.class);
        llCeeClickView = ll_cee;
        ll_cee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCeeAccount();
            }
        });

        target.carrierAccount = Utils.findRequiredViewAsType(source, R.id.carrier_account, "field 'carrierAccount'", TextView.class);

        View ll_carrier = Utils.findRequiredView(source, R.id.ll_carrier, "field 'llCarrier' and method 'toCarrierAccount'");
        target.llCarrier = Utils.castView(ll_carrier, R.id.ll_carrier, "field 'llCarrier'", LinearLayout.class);
        llCarrierClickView = ll_carrier;
        ll_carrier.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCarrierAccount();
            }
        });

        target.paymentCardView = Utils.findRequiredViewAsType(source, R.id.payment_card_view, "field 'paymentCardView'", CardView.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChartView.class);

        View company_name = Utils.findRequiredView(source, R.id.company_name, "field 'mTvCompanyName' and method 'showCompanyName'");
        target.mTvCompanyName = Utils.castView(company_name, R.id.company_name, "field 'mTvCompanyName'", TextView.class);
        companyNameView = company_name;
        company_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCompanyName();
            }
        });

        View show_type = Utils.findRequiredView(source, R.id.show_type, "field 'mTvShowType' and method 'showType'");
        target.mTvShowType = Utils.castView(show_type, R.id.show_type, "field 'mTvShowType'", TextView.class);
        showTypeView = show_type;
        show_type.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showType();
            }
        });

        target.mCardLineView = Utils.findRequiredViewAsType(source, R.id.card_line_view, "field 'mCardLineView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BIReportReceiptFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiverAccount = null;
        target.receiverAccountTitle = null;
        target.paymentAccount = null;
        target.paymentAccountTitle = null;
        target.corAcount = null;
        target.llCor = null;
        target.ceeAccount = null;
        target.llCee = null;
        target.carrierAccount = null;
        target.llCarrier = null;
        target.paymentCardView = null;
        target.mLineChart = null;
        target.mTvCompanyName = null;
        target.mTvShowType = null;
        target.mCardLineView = null;

        llCorClickView.setOnClickListener(null);
        llCorClickView = null;
        llCeeClickView.setOnClickListener(null);
        llCeeClickView = null;
        llCarrierClickView.setOnClickListener(null);
        llCarrierClickView = null;
        companyNameView.setOnClickListener(null);
        companyNameView = null;
        showTypeView.setOnClickListener(null);
        showTypeView = null;
    }
}
