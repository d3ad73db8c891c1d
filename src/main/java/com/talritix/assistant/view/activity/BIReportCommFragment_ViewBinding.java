/*
 * Connects the views of a BI report layout to fields of a BIReportCommFragment, wires a click
 * handler on the show-type view to the fragment's showType method, and later undoes both. The
 * constructor stores 33 view references on the fragment and keeps the clickable view in its own
 * field. unbind nulls those 33 fields, then detaches the listener and forgets that view. Both
 * pieces of state, the fragment and showTypeView, are set in the constructor and cleared in
 * unbind, which throws if the fragment was already cleared, so each binding is unbound at most
 * once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class BIReportCommFragment_ViewBinding implements Unbinder {
    private BIReportCommFragment fragment;

    /**
     * Kept only so unbind can remove the click listener. unbind nulls the fragment's mShowType
     * field first, so this separate reference is the one still available at that point.
     */
    private View showTypeView;

    @UiThread
    public BIReportCommFragment_ViewBinding(final BIReportCommFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mLvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'mLvCompany'", AutoHeightListView.class);
        // The view is found once as a plain View and cast separately because it serves both the
        // field and the click handler. The message names both uses, so an error points at either
        // one.
        View viewShowType = Utils.findRequiredView(source, R.id.show_type, "field 'mShowType' and method 'showType'");
        fragment.mShowType = Utils.castView(viewShowType, R.id.show_type, "field 'mShowType'", TextView.class);
        this.showTypeView = viewShowType;
        // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so
        // a double tap on the show-type view calls showType once.
        viewShowType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured fragment rather than this.fragment, so the listener
                // keeps the fragment reachable until unbind removes it.
                fragment.showType();
            }
        });
        fragment.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        fragment.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChartView.class);
        fragment.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
        fragment.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        fragment.mTvMainProfit = Utils.findRequiredViewAsType(source, R.id.tv_main_profit, "field 'mTvMainProfit'", TextView.class);
        fragment.mTvDailyProfit = Utils.findRequiredViewAsType(source, R.id.tv_daily_profit, "field 'mTvDailyProfit'", TextView.class);
        fragment.mTvMainOut = Utils.findRequiredViewAsType(source, R.id.tv_main_out, "field 'mTvMainOut'", TextView.class);
        fragment.mTvDailyOut = Utils.findRequiredViewAsType(source, R.id.tv_daily_out, "field 'mTvDailyOut'", TextView.class);
        fragment.mIvMainProfit = Utils.findRequiredViewAsType(source, R.id.iv_main_profit, "field 'mIvMainProfit'", ImageView.class);
        fragment.mIvDailyProfit = Utils.findRequiredViewAsType(source, R.id.iv_daily_profit, "field 'mIvDailyProfit'", ImageView.class);
        fragment.mIvMainOut = Utils.findRequiredViewAsType(source, R.id.iv_main_out, "field 'mIvMainOut'", ImageView.class);
        fragment.mIvDailyout = Utils.findRequiredViewAsType(source, R.id.iv_daily_out, "field 'mIvDailyout'", ImageView.class);
        fragment.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
        fragment.mFreightValue = Utils.findRequiredViewAsType(source, R.id.freight_value, "field 'mFreightValue'", TextView.class);
        fragment.mCarValue = Utils.findRequiredViewAsType(source, R.id.car_value, "field 'mCarValue'", TextView.class);
        fragment.mWeightValue = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'mWeightValue'", TextView.class);
        fragment.mVolumeValue = Utils.findRequiredViewAsType(source, R.id.volume_value, "field 'mVolumeValue'", TextView.class);
        fragment.mProfitValue = Utils.findRequiredViewAsType(source, R.id.profit_value, "field 'mProfitValue'", TextView.class);
        // The five card containers, from radar_view through company_list_card_view, are all bound
        // as CardView. Changing any of them to another view class in the layout makes this cast
        // throw.
        fragment.mRadarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mRadarView'", CardView.class);
        fragment.mCardLineView = Utils.findRequiredViewAsType(source, R.id.card_line_view, "field 'mCardLineView'", CardView.class);
        fragment.mCardCircleView = Utils.findRequiredViewAsType(source, R.id.card_circle_view, "field 'mCardCircleView'", CardView.class);
        fragment.mProfitCardView = Utils.findRequiredViewAsType(source, R.id.profit_card_view, "field 'mProfitCardView'", CardView.class);
        fragment.mCompanyListCardView = Utils.findRequiredViewAsType(source, R.id.company_list_card_view, "field 'mCompanyListCardView'", CardView.class);
        fragment.mPayArrival = Utils.findRequiredViewAsType(source, R.id.pay_arrival, "field 'mPayArrival'", TextView.class);
        fragment.mPayBilling = Utils.findRequiredViewAsType(source, R.id.pay_billing, "field 'mPayBilling'", TextView.class);
        fragment.mPayReceipt = Utils.findRequiredViewAsType(source, R.id.pay_receipt, "field 'mPayReceipt'", TextView.class);
        fragment.mPayOwed = Utils.findRequiredViewAsType(source, R.id.pay_owed, "field 'mPayOwed'", TextView.class);
        fragment.mPayMonthly = Utils.findRequiredViewAsType(source, R.id.pay_monthly, "field 'mPayMonthly'", TextView.class);
        fragment.mPayCredit = Utils.findRequiredViewAsType(source, R.id.pay_credit, "field 'mPayCredit'", TextView.class);
        fragment.mPayCoDelivery = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery, "field 'mPayCoDelivery'", TextView.class);
        // The field name is spelled mFlConetnt; this string and the matching null assignment in
        // unbind must use that exact name.
        fragment.mFlConetnt = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlConetnt'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BIReportCommFragment fragment = this.fragment;
        // A second unbind finds the field already null and throws here, before reaching the
        // listener removal. By then showTypeView is also null and would otherwise cause a
        // NullPointerException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulling the view fields lets the detached layout, including both chart views, be
        // collected while the fragment instance survives. Code that reads these fields after
        // unbind gets null.
        fragment.mLvCompany = null;
        fragment.mShowType = null;
        fragment.mCompanyName = null;
        fragment.mLineChart = null;
        fragment.mPieChart = null;
        fragment.mTvCompany = null;
        fragment.mTvMainProfit = null;
        fragment.mTvDailyProfit = null;
        fragment.mTvMainOut = null;
        fragment.mTvDailyOut = null;
        fragment.mIvMainProfit = null;
        fragment.mIvDailyProfit = null;
        fragment.mIvMainOut = null;
        fragment.mIvDailyout = null;
        fragment.mTvProfit = null;
        fragment.mFreightValue = null;
        fragment.mCarValue = null;
        fragment.mWeightValue = null;
        fragment.mVolumeValue = null;
        fragment.mProfitValue = null;
        fragment.mRadarView = null;
        fragment.mCardLineView = null;
        fragment.mCardCircleView = null;
        fragment.mProfitCardView = null;
        fragment.mCompanyListCardView = null;
        fragment.mPayArrival = null;
        fragment.mPayBilling = null;
        fragment.mPayReceipt = null;
        fragment.mPayOwed = null;
        fragment.mPayMonthly = null;
        fragment.mPayCredit = null;
        fragment.mPayCoDelivery = null;
        fragment.mFlConetnt = null;

        // Removing the listener breaks the view's reference to the anonymous class and, through
        // it, to the fragment. It can run after mShowType is cleared because it uses this class's
        // own showTypeView copy.
        this.showTypeView.setOnClickListener(null);
        this.showTypeView = null;
    }
}
