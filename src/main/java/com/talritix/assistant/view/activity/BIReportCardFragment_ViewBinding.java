/*
 * Connects the views of a report-card layout to fields of a BIReportCardFragment and later
 * releases them. The constructor looks up each required view by its resource id inside the given
 * root view and stores it on the fragment. unbind sets the same 26 fields back to null. The only
 * state is the stored fragment reference: the constructor sets it and unbind clears it, so each
 * binding can be unbound once, and a second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class BIReportCardFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this object fills; it is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private BIReportCardFragment fragment;

    /**
     * Must run on the UI thread, with source being the inflated root that contains every id below.
     * ButterKnife's required lookups throw IllegalStateException naming the quoted field if an id
     * is absent or the view is not of the requested class. So a layout change that drops or
     * retypes one of these views fails here rather than later as a NullPointerException.
     */
    @UiThread
    public BIReportCardFragment_ViewBinding(BIReportCardFragment fragment, View source) {
        this.fragment = fragment;

        fragment.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_bi_card_switch, "field 'tvSwitch'", TextView.class);
        fragment.mLvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'mLvCompany'", AutoHeightListView.class);
        // This separator is the only view fetched with findRequiredView instead of
        // findRequiredViewAsType, so it stays a plain View with no class check.
        fragment.spaceCardLine = Utils.findRequiredView(source, R.id.space_card_line, "field 'spaceCardLine'");
        fragment.llCardRight = Utils.findRequiredViewAsType(source, R.id.ll_report_card_right, "field 'llCardRight'", LinearLayout.class);
        fragment.tvBCount = Utils.findRequiredViewAsType(source, R.id.tv_report_card_b_count, "field 'tvBCount'", TextView.class);
        fragment.tvBN = Utils.findRequiredViewAsType(source, R.id.tv_report_card_b_n, "field 'tvBN'", TextView.class);
        fragment.tvBWeight = Utils.findRequiredViewAsType(source, R.id.tv_report_card_b_weight, "field 'tvBWeight'", TextView.class);
        fragment.tvBVolume = Utils.findRequiredViewAsType(source, R.id.tv_report_card_b_volume, "field 'tvBVolume'", TextView.class);
        fragment.tvBTrTransFTotal = Utils.findRequiredViewAsType(source, R.id.tv_report_card_b_tr_trans_f_total, "field 'tvBTrTransFTotal'", TextView.class);
        fragment.tvMBCount = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_b_count, "field 'tvMBCount'", TextView.class);
        fragment.tvMBN = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_b_n, "field 'tvMBN'", TextView.class);
        fragment.tvMBWeight = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_b_weight, "field 'tvMBWeight'", TextView.class);
        fragment.tvMBVolume = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_b_volume, "field 'tvMBVolume'", TextView.class);
        fragment.tvMBTrTransFTotal = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_b_tr_trans_f_total, "field 'tvMBTrTransFTotal'", TextView.class);
        fragment.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_report_card_order_num, "field 'tvOrderNum'", TextView.class);
        fragment.tvON = Utils.findRequiredViewAsType(source, R.id.tv_report_card_o_n, "field 'tvON'", TextView.class);
        fragment.tvOWeight = Utils.findRequiredViewAsType(source, R.id.tv_report_card_o_weight, "field 'tvOWeight'", TextView.class);
        fragment.tvOVolume = Utils.findRequiredViewAsType(source, R.id.tv_report_card_o_volume, "field 'tvOVolume'", TextView.class);
        fragment.tvOActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_report_card_o_actual_price, "field 'tvOActualPrice'", TextView.class);
        fragment.tvOTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_report_card_o_total_price, "field 'tvOTotalPrice'", TextView.class);
        fragment.tvMOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_order_num, "field 'tvMOrderNum'", TextView.class);
        fragment.tvMON = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_o_n, "field 'tvMON'", TextView.class);
        fragment.tvMOWeight = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_o_weight, "field 'tvMOWeight'", TextView.class);
        fragment.tvMOVolume = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_o_volume, "field 'tvMOVolume'", TextView.class);
        fragment.tvMOActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_o_actual_price, "field 'tvMOActualPrice'", TextView.class);
        fragment.tvMOTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_report_card_m_o_total_price, "field 'tvMOTotalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and cleared before the views are nulled. If unbind is
        // called twice, for example from two teardown paths, the second call throws instead of
        // silently repeating the work.
        BIReportCardFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Dropping every view reference lets the detached view tree be collected while the
        // fragment object itself lives on. Code that reads these fields after unbind sees null, so
        // it must either check for null or run only while the fragment is bound.
        fragment.tvSwitch = null;
        fragment.mLvCompany = null;
        fragment.spaceCardLine = null;
        fragment.llCardRight = null;
        fragment.tvBCount = null;
        fragment.tvBN = null;
        fragment.tvBWeight = null;
        fragment.tvBVolume = null;
        fragment.tvBTrTransFTotal = null;
        fragment.tvMBCount = null;
        fragment.tvMBN = null;
        fragment.tvMBWeight = null;
        fragment.tvMBVolume = null;
        fragment.tvMBTrTransFTotal = null;
        fragment.tvOrderNum = null;
        fragment.tvON = null;
        fragment.tvOWeight = null;
        fragment.tvOVolume = null;
        fragment.tvOActualPrice = null;
        fragment.tvOTotalPrice = null;
        fragment.tvMOrderNum = null;
        fragment.tvMON = null;
        fragment.tvMOWeight = null;
        fragment.tvMOVolume = null;
        fragment.tvMOActualPrice = null;
        fragment.tvMOTotalPrice = null;
    }
}
