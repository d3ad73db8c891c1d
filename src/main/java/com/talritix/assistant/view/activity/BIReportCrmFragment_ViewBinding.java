package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import com.talritix.assistant.R;

public class BIReportCrmFragment_ViewBinding implements Unbinder {
  private BIReportCrmFragment target;

  private View companyNameClick;
  private View showTypeClick;
  private View moreCorClick;

  @UiThread
  public BIReportCrmFragment_ViewBinding(final BIReportCrmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.company_name, "field 'mTvCompanyName' and method 'showCompanyName'");
    target.mTvCompanyName = Utils.castView(view, R.id.company_name, "field 'mTvCompanyName'", TextView.class);
    companyNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCompanyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_type, "field 'mTvShowType' and method 'showType'");
    target.mTvShowType = Utils.castView(view, R.id.show_type, "field 'mTvShowType'", TextView.class);
    showTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showType();
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChartView.class);
    target.mCardLineView = Utils.findRequiredViewAsType(source, R.id.card_line_view, "field 'mCardLineView'", CardView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
    target.mPieChartItem = Utils.findRequiredViewAsType(source, R.id.pie_chart_item, "field 'mPieChartItem'", RecyclerView.class);
    target.mCardCircleView = Utils.findRequiredViewAsType(source, R.id.card_circle_view, "field 'mCardCircleView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cor_more, "field 'mTvCorMore' and method 'clickMoreCor'");
    target.mTvCorMore = Utils.castView(view, R.id.cor_more, "field 'mTvCorMore'", TextView.class);
    moreCorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreCor();
      }
    });
    target.mCorList = Utils.findRequiredViewAsType(source, R.id.cor_list, "field 'mCorList'", RecyclerView.class);
    target.mCorListNoData = Utils.findRequiredViewAsType(source, R.id.cor_list_no_date, "field 'mCorListNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIReportCrmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvShowType = null;
    target.mLineChart = null;
    target.mCardLineView = null;
    target.mPieChart = null;
    target.mPieChartItem = null;
    target.mCardCircleView = null;
    target.mTvCorMore = null;
    target.mCorList = null;
    target.mCorListNoData = null;

    companyNameClick.setOnClickListener(null);
    companyNameClick = null;
    showTypeClick.setOnClickListener(null);
    showTypeClick = null;
    moreCorClick.setOnClickListener(null);
    moreCorClick = null;
  }
}
