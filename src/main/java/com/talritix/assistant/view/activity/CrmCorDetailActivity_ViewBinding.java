package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;

import com.talritix.assistant.R;

public class CrmCorDetailActivity_ViewBinding implements Unbinder {
    private CrmCorDetailActivity target;

    private View showStyleView;

    @UiThread
    public CrmCorDetailActivity_ViewBinding(CrmCorDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CrmCorDetailActivity_ViewBinding(final CrmCorDetailActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mTvPersonName'", TextView.class);
        target.mTvPersonType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'mTvPersonType'", TextView.class);
        target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTvTelephone'", TextView.class);
        target.mTvPointName = Utils.findRequiredViewAsType(source, R.id.point_name, "field 'mTvPointName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvMonthMount = Utils.findRequiredViewAsType(source, R.id.month_mount, "field 'mTvMonthMount'", TextView.class);
        target.mTvMonthMountUnit = Utils.findRequiredViewAsType(source, R.id.month_mount_unit, "field 'mTvMonthMountUnit'", TextView.class);
        target.mTvMonthFreight = Utils.findRequiredViewAsType(source, R.id.month_freight, "field 'mTvMonthFreight'", TextView.class);
        target.mTvMonthFreightUnit = Utils.findRequiredViewAsType(source, R.id.month_freight_unit, "field 'mTvMonthFreightUnit'", TextView.class);
        target.mTvReceiptFreight = Utils.findRequiredViewAsType(source, R.id.receipt_freight, "field 'mTvReceiptFreight'", AppCompatTextView.class);
        target.mTvConsignorCycle = Utils.findRequiredViewAsType(source, R.id.consignor_cycle, "field 'mTvConsignorCycle'", AppCompatTextView.class);
        target.mTvUnRecvFreight = Utils.findRequiredViewAsType(source, R.id.un_recv_freight, "field 'mTvUnRecvFreight'", AppCompatTextView.class);
        target.mTvLastConsignor = Utils.findRequiredViewAsType(source, R.id.last_consignor, "field 'mTvLastConsignor'", AppCompatTextView.class);
        target.mTvToPayDebts = Utils.findRequiredViewAsType(source, R.id.to_pay_debts, "field 'mTvToPayDebts'", AppCompatTextView.class);
        target.mTvExpectedDelivery = Utils.findRequiredViewAsType(source, R.id.expected_delivery, "field 'mTvExpectedDelivery'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.show_style, "field 'mTvShowStyle' and method 'showType'");
        target.mTvShowStyle = Utils.castView(view, R.id.show_style, "field 'mTvShowStyle'", AppCompatTextView.class);
        showStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showType();
            }
        });
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLineChart'", LineChartView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTvTotalNum'", AppCompatTextView.class);
        target.mRvWaybillList = Utils.findRequiredViewAsType(source, R.id.waybill_list, "field 'mRvWaybillList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmCorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvPersonName = null;
        target.mTvPersonType = null;
        target.mTvTelephone = null;
        target.mTvPointName = null;
        target.mTvCreateTime = null;
        target.mTvMonthMount = null;
        target.mTvMonthMountUnit = null;
        target.mTvMonthFreight = null;
        target.mTvMonthFreightUnit = null;
        target.mTvReceiptFreight = null;
        target.mTvConsignorCycle = null;
        target.mTvUnRecvFreight = null;
        target.mTvLastConsignor = null;
        target.mTvToPayDebts = null;
        target.mTvExpectedDelivery = null;
        target.mTvShowStyle = null;
        target.mLineChart = null;
        target.mTvTotalNum = null;
        target.mRvWaybillList = null;

        showStyleView.setOnClickListener(null);
        showStyleView = null;
    }
}
