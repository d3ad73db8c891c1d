/*
 * Shows one of three BI report tabs (profit, turnover, transport) as a line chart of totals over a
 * date range, with a summary card for the selected point and a collapsible company tree of
 * per-company values. Data comes from ReportPresenter, which answers through onReportLoaded. A
 * "total" response rebuilds the chart, summary and company picker, and a "detail" response
 * rebuilds the tree. Picking a date range or company sets needReload, so the next refresh asks for
 * both totals and details. Tapping a chart point clears it and moves selectedDate, so only the
 * details for that point are fetched again.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.view.time.BiRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.report.ReportApi;
import com.talritix.assistant.model.entity.report.BIDetailBean;
import com.talritix.assistant.model.entity.report.BIReportBean;
import com.talritix.assistant.model.entity.report.CompanyBean;
import com.talritix.assistant.model.entity.report.ProfitBITotalBean;
import com.talritix.assistant.model.entity.report.TrBITotalBean;
import com.talritix.assistant.model.entity.report.TurnOverBITotalBean;
import com.talritix.assistant.presenter.report.ReportPresenter;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the presenter's listener. Fields bound by ButterKnife are usable only after onCreateView
 * has run ButterKnife.bind.
 */
public class BIReportCommFragment extends BaseRefreshFragment implements ReportApi.Listener {

    @BindView(R2.id.radarLineChart)
    LineChartView mLineChart;

    @BindView(R2.id.radarPieChart)
    PieChartView mPieChart;

    @BindView(R2.id.tv_showType)
    TextView mShowType;

    @BindView(R2.id.card_circle)
    CardView mCardCircleView;

    @BindView(R2.id.card_line)
    CardView mCardLineView;

    @BindView(R2.id.ll_content)
    FrameLayout mFlConetnt;

    @BindView(R2.id.tv_profit)
    TextView mTvProfit;

    @BindView(R2.id.tv_company)
    TextView mTvCompany;

    @BindView(R2.id.lv_company)
    AutoHeightListView mLvCompany;

    @BindView(R2.id.iv_main_profit)
    ImageView mIvMainProfit;
    @BindView(R2.id.tv_main_profit)
    TextView mTvMainProfit;

    @BindView(R2.id.iv_daily_profit)
    ImageView mIvDailyProfit;
    @BindView(R2.id.tv_daily_profit)
    TextView mTvDailyProfit;

    @BindView(R2.id.iv_main_out)
    ImageView mIvMainOut;
    @BindView(R2.id.tv_main_out)
    TextView mTvMainOut;

    @BindView(R2.id.iv_daily_out)
    ImageView mIvDailyout;
    @BindView(R2.id.tv_daily_out)
    TextView mTvDailyOut;

    @BindView(R2.id.card_multi_company)
    CardView mCompanyListCardView;

    @BindView(R2.id.card_profit)
    CardView mProfitCardView;

    @BindView(R2.id.card_radar)
    CardView mRadarView;

    @BindView(R2.id.tv_wayBillMoney)
    TextView mPayBilling;

    @BindView(R2.id.tv_paymentMoney)
    TextView mPayReceipt;

    @BindView(R2.id.tv_arrivePaymentMoney)
    TextView mPayArrival;

    @BindView(R2.id.tv_oweMoney)
    TextView mPayOwed;

    @BindView(R2.id.tv_monthAccountsMoney)
    TextView mPayMonthly;

    @BindView(R2.id.tv_cardCashierMoney)
    TextView mPayCredit;

    @BindView(R2.id.tv_deliverPaymentMoney)
    TextView mPayCoDelivery;

    @BindView(R2.id.tv_company1)
    TextView mCompanyName;

    @BindView(R2.id.tv_profit_car)
    TextView mCarValue;

    @BindView(R2.id.tv_profit_vol)
    TextView mVolumeValue;

    @BindView(R2.id.tv_profit_weg)
    TextView mWeightValue;

    @BindView(R2.id.tv_profit_frag)
    TextView mFreightValue;

    @BindView(R2.id.tv_profit_pr)
    TextView mProfitValue;


    /**
     * Created in initViewData; onReportLoaded and the tree rows depend on it, so it must exist
     * before any "detail" response arrives.
     */
    private CompanyTreeAdapter companyAdapter;
    /**
     * Every request goes through this presenter, created in initViewData with this fragment as its
     * listener.
     */
    private ReportApi.Callback presenter;

    /**
     * Flat rows of the latest "detail" response; emptied and refilled on each one before going to
     * the adapter.
     */
    private ArrayList<CompanyBean> detailList = new ArrayList<>();
    /**
     * Companies from the latest "total" response. companyNames is built from it in the same order,
     * so a picker index points at the matching entry here.
     */
    private ArrayList<CompanyBean> orgList = new ArrayList<>();

    /**
     * Names shown by the company ActionSheet; rebuilt only when a "total" response brings a
     * non-null orgList.
     */
    private ArrayList<String> companyNames = new ArrayList<>();

    /**
     * Range start and end in milliseconds, parsed from startDate and endDate with "yyyy-MM-dd" and
     * passed to the date picker as its initial range.
     */
    private long startTime;
    private long endTime;

    /**
     * Short range labels from DateUtil.formatChineseMonthDay, later rebuilt in the picker
     * callback.
     */
    private String showStartDate;
    private String showEndDate;

    /**
     * Range bounds and the currently selected period, read elsewhere as "yyyy-MM-dd" text.
     * requestBiData cuts the first 7 characters (yyyy-MM) for month queries.
     */
    private String startDate, endDate, selectedDate;

    /**
     * Tab key matched against "profit_bi_r", "turnover_bi_r" and "tr_bi_r" in every switch here;
     * with any other value, charts and rows stay unfilled.
     */
    private String reportType;
    private String companyId;
    /**
     * One of "day", "week" or "month" after a picker choice. It chooses the axis label format, how
     * selectedDate is cut and how dates are sent.
     */
    private String periodType;

    /**
     * True when totals and details must both be fetched; false after a chart tap, when only
     * details for the tapped point are needed.
     */
    private boolean needReload;

    {
        // Defaults apply before the arguments are read: the range and selected date start from
        // today's calendar, and Calendar.MONTH is zero-based, hence the +1.
        reportType = "";
        companyId = "";
        Calendar calendar = Calendar.getInstance();
        startDate = String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        endDate = String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        selectedDate = String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        // needReload starts true, so the first refresh asks for both totals and details.
        periodType = "day";
        needReload = true;
    }


    /**
     * Turns a flat, level-tagged list of companies into a tree and shows only the rows whose
     * ancestors are expanded. rootNodes keeps every node in input order, and visibleNodes is the
     * slice the ListView shows.
     */
    private class CompanyTreeAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int indentPx;                           // 每个缩进等级的缩进像素数

        private ArrayList<CompanyBean> rootNodes = new ArrayList<>();        // 树节点
        private ArrayList<CompanyBean> visibleNodes = new ArrayList<>();     // 可见节点

        CompanyTreeAdapter(Context context) {
            inflater = LayoutInflater.from(context);

            indentPx = 40;
        }

        /**
         * 构建可见节点列表
         */
        private ArrayList<CompanyBean> buildVisibleNodes() {
            // Walks all nodes in input order and keeps those for which isRoot or isParentExpand
            // holds. The tree order is thereby kept, and icons are refreshed only for kept rows.
            ArrayList<CompanyBean> tempNodes = new ArrayList<>();
            for (CompanyBean node : rootNodes) {
                if (node.isRoot() || node.isParentExpand()) {
                    tempNodes.add(node);
                    updateTreeIcon(node);
                }
            }

            return tempNodes;
        }

        /**
         * 更新树的图标图片id：收缩、展开和叶节点
         */
        private void updateTreeIcon(CompanyBean node) {
            // Three icon cases: a node with children is open or closed according to isExpand, and
            // a node without children gets the leaf icon.
            if (!node.childrens.isEmpty() && node.isExpand) {
                node.icon = R.mipmap.ass_icon_tree_open;
            } else if (!node.childrens.isEmpty() && !node.isExpand) {
                node.icon = R.mipmap.ass_icon_tree_close;
            } else {
                node.icon = R.mipmap.ass_icon_tree_leaf;
            }
        }

        /**
         * 为树添加一个节点，节点挂到正确的位置
         */
        private void attachToTree(CompanyBean node) {
            // Scans backwards for the nearest earlier node exactly one level up, so the input must
            // be in depth-first order. Example: with levels 0,1,2,1, the last node skips the level
            // 2 and level 1 nodes and attaches to the level 0 node. A node with no such
            // predecessor, such as a level 0 node, gets no parent but is still added.
            for (int i = rootNodes.size() - 1; i >= 0; i--) {
                CompanyBean e = rootNodes.get(i);
                if ((e.level + 1) == node.level) {
                    node.treeParent = e;
                    e.childrens.add(node);
                    break;
                }
            }
            rootNodes.add(node);
        }

        /**
         * 构建树结构
         */
        private void buildTree(List<CompanyBean> nodes) {
            // Clears the previous tree first, so each call replaces the structure and never merges
            // into it.
            rootNodes.clear();

            for (int i = 0; i < nodes.size(); i++) {
                attachToTree(nodes.get(i));
            }
        }

        /**
         * 添加一个数据源
         */
        public void setData(List<CompanyBean> nodes) {
            // 初始化树结构
            buildTree(nodes);

            // 默认展开第一个非叶节点
            visibleNodes.clear();

            // Expands only the first node that is not a leaf, so the rest of the tree starts
            // collapsed.
            for (int i = 0; i < rootNodes.size(); i++) {
                CompanyBean e = rootNodes.get(i);
                if (!e.isLeaf()) {
                    e.setExpand(true);
                    break;
                }
            }

            // The visible list must be rebuilt after the expansion above, or the first branch's
            // children would not appear.
            visibleNodes = buildVisibleNodes();
            notifyDataSetChanged();
        }

        /**
         * 添加节点列表
         */
        public void appendData(List<CompanyBean> nodes) {
            // Adds the given nodes straight to the visible rows, with no tree linking and no icon
            // update.
            visibleNodes.addAll(nodes);
            notifyDataSetChanged();
        }

        /**
         * 获取可见节点列表长度
         */
        @Override public int getCount() {
            return visibleNodes.size();
        }

        @Override public Object getItem(int position) {
            return visibleNodes.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            final CompanyViewHolder holder;
            // Standard holder reuse: the layout is inflated and its views looked up once per
            // recycled row, then read back from the tag.
            if (convertView == null) {
                holder = new CompanyViewHolder();
                convertView = inflater.inflate(R.layout.ass_list_item_msg_report_library_multi_company, null);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_disclosure);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_company);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_money);
                holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_left);
                convertView.setTag(holder);
            } else {
                holder = (CompanyViewHolder) convertView.getTag();
            }

            // 设置节点内容
            final CompanyBean node = visibleNodes.get(position);

            int level = node.level;

            // Only the left padding changes, by 40 px per level: a level 2 node is shifted 80 px
            // and its other paddings are kept.
            holder.arrowIcon.setPadding(indentPx * level, holder.arrowIcon.getPaddingTop(), holder.arrowIcon.getPaddingRight(), holder.arrowIcon.getPaddingBottom());
            holder.arrowIcon.setImageResource(node.icon);

            // Listeners are set again on every bind because rows are recycled; the click must act
            // on the node now at this position. Toggling a non-leaf rebuilds the visible list,
            // which shows or hides its descendants.
            holder.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!node.isLeaf()) {
                        node.setExpand(!node.isExpand);
                        visibleNodes = buildVisibleNodes();
                        notifyDataSetChanged();
                    }
                }
            });


            // Top-level companies get a bold 15sp primary-colour name through ColorText; deeper
            // levels get plain text.
            if (level == 0) {
                SpannableStringBuilder stringBuilder = new ColorText.Builder()
                        .append(new ColorText(getActivity(), node.name, R.color.ass_text_primary, DisplayUtil.sp2px(getActivity(), 15.0f)).setBold(true))
                        .build();
                holder.nameView.setText(stringBuilder);
            } else {
                holder.nameView.setText(node.name );
            }

            // The amount column shows the field that fits the tab: profit, main business income or
            // transport count.
            switch (reportType) {
                case "profit_bi_r":
                    holder.amountView.setText(node.profit + "");
                    break;
                case "turnover_bi_r":
                    holder.amountView.setText(node.main_bus_income + "");
                    break;
                case "tr_bi_r":
                    holder.amountView.setText(node.tr_num + "");
                    break;
            }

            // Tapping an amount opens the drill-down for that company, using the current
            // periodType and selectedDate. The profit and turnover tabs open a waybill search with
            // their own filter keys, and the transport tab opens car management.
            holder.amountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (reportType){
                        case "profit_bi_r":
                            WaybillSearchActivity.startWithFilter(
                                    getActivity(), node.name, false, "all", "profit_bi_co", node.id,periodType,selectedDate);
                            break;
                        case "turnover_bi_r":
                            WaybillSearchActivity.startWithFilter(
                                    getActivity(), node.name, false, "all", "turnover_bi_co", node.id,periodType,selectedDate);
                            break;
                        case "tr_bi_r":
                            CarManagementActivity.startWithInfo(
                                    getActivity(), periodType,selectedDate,node.id,node.name);
                            break;
                    }
                }
            });

            return convertView;
        }

        class CompanyViewHolder {
            public ImageView arrowIcon;     // 展开和收缩的图标
            public TextView nameView;
            public TextView amountView;
            public LinearLayout leftLayout;
        }
    }

    /**
     * Nothing is done when a request starts.
     */
    @Override
    public void onStart(MMResponse response) {

    }

    /**
     * Handles both kinds of response. data_content "total" fills the chart, summary card and
     * company picker. "detail" rebuilds the company tree. A null report skips finishRefresh, but
     * the picker listener is still set.
     */
    @Override
    public void onReportLoaded(BIReportBean report) {
        if (null != report) {
            // data_content must be non-null here, since equals is called on it.
            if (report.data_content.equals("total")) {
                mCardLineView.setVisibility(View.VISIBLE);
                mFlConetnt.setVisibility(View.VISIBLE);
                mCompanyListCardView.setVisibility(View.VISIBLE);

                // Each tab shows its own summary card and hides the other two. The cast of
                // org_list to ArrayList throws ClassCastException if the bean holds another List
                // type.
                switch (report.tab) {
                    case "profit_bi_r":
                        if (report.mBIReport instanceof ProfitBITotalBean) {
                            ProfitBITotalBean bean = (ProfitBITotalBean) report.mBIReport;
                            // Summary is shown for list element 0 before bindLineChart reverses
                            // the list; after the reversal that element is the last chart point,
                            // which the chart selects by default.
                            orgList = (ArrayList<CompanyBean>) bean.org_list;
                            mProfitCardView.setVisibility(View.VISIBLE);
                            mCardCircleView.setVisibility(View.GONE);
                            mRadarView.setVisibility(View.GONE);
                            updateProfitSummary(bean, -1);
                        }
                        break;

                    case "turnover_bi_r":
                        if (report.mBIReport instanceof TurnOverBITotalBean) {
                            TurnOverBITotalBean bean = (TurnOverBITotalBean) report.mBIReport;
                            orgList = (ArrayList<CompanyBean>) bean.org_list;
                            mProfitCardView.setVisibility(View.GONE);
                            mCardCircleView.setVisibility(View.VISIBLE);
                            mRadarView.setVisibility(View.GONE);
                            if (bean.list != null && bean.list.size() > 0) {
                                updateTurnOverPie(bean.list.get(0));
                            }
                        }
                        break;

                    case "tr_bi_r":
                        if (report.mBIReport instanceof TrBITotalBean) {
                            TrBITotalBean bean = (TrBITotalBean) report.mBIReport;
                            orgList = (ArrayList<CompanyBean>) bean.org_list;
                            mProfitCardView.setVisibility(View.GONE);
                            mCardCircleView.setVisibility(View.GONE);
                            mRadarView.setVisibility(View.VISIBLE);
                            if (bean.list != null && bean.list.size() > 0) {
                                TrBITotalBean.ListBean list = bean.list.get(0);
                                mCarValue.setText(list.tr_num + "");
                                mVolumeValue.setText(list.g_volume + "");
                                mWeightValue.setText(list.g_weight + "");
                                mFreightValue.setText(list.b_tr_trans_f + "");
                                mProfitValue.setText(list.b_profit + "");
                            }

                        }
                        break;
                }
                // Runs after the summary card is filled, because it reverses report.mBIReport's
                // list in place.
                bindLineChart(report);

                // A null orgList leaves the old names in the picker.
                if (null != orgList) {
                    companyNames.clear();
                    for (int i = 0; i < orgList.size(); i++) {
                        companyNames.add(orgList.get(i).name);
                    }
                }
            } else if (report.data_content.equals("detail")) {

                // Replaces the tree with the new rows; setData rebuilds the structure and expands
                // the first branch again.
                if (report.mBIReport instanceof BIDetailBean) {
                    mCompanyListCardView.setVisibility(View.VISIBLE);
                    BIDetailBean bean = (BIDetailBean) report.mBIReport;

                    detailList.clear();
                    detailList.addAll(bean.list);
                    companyAdapter.setData(detailList);
                }
            }
            // Called only for a non-null report.
            finishRefresh(true, false);
        }
        // Set again on every response so the click handler shows the current companyNames.
        setCompanyPickerListener();
    }

    @Override
    public void onError(String errorInfo) {
        // The two finishRefresh calls differ by whether a full reload was requested; a chart-tap
        // refresh takes the single-argument form. The error text is shown either way.
        if (needReload) {
            finishRefresh(false, true);
        } else {
            finishRefresh(true);
        }
        showTips(errorInfo);
    }

    /**
     * Must run after ButterKnife.bind, since it configures the bound list and name view, and
     * before the first refresh, since it creates the presenter and reads reportType.
     */
    private void initViewData() {

        // The tab key comes from the "biReportType" argument; if it is missing the key is empty
        // and matches no tab.
        reportType = getBundle().getString("biReportType", "");
        mLvCompany.setDividerHeight(1);

        companyAdapter = new CompanyTreeAdapter(getActivity());
        mLvCompany.setAdapter(companyAdapter);

        // Dates are parsed with "yyyy-MM-dd", the format the picker callback and requestBiData
        // expect for startDate and endDate.
        startTime = DateUtil.toMillis("yyyy-MM-dd", startDate);
        endTime = DateUtil.toMillis("yyyy-MM-dd", endDate);
        showStartDate = DateUtil.formatChineseMonthDay("yyyy-MM-dd", startDate);
        showEndDate = DateUtil.formatChineseMonthDay("yyyy-MM-dd", endDate);
        presenter = new ReportPresenter(this);
        // The starting company id and the label above the picker are both read from SettingsStore.
        companyId = SettingsStore.getString("", "");
        mCompanyName.setText(SettingsStore.getString("",""));
    }

    /**
     * Shows the company names in an ActionSheet. A choice updates the label and companyId and
     * forces a full reload.
     */
    public void setCompanyPickerListener() {
        mCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet.createBuilder(getActivity(), getFragmentManager())
                        .setCancelText(getString(R.string.ass_cancel))
                        .setItems(companyNames.toArray(new String[0]))
                        .setCancelable(true)
                        .setListener( new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onItemSelected(ActionSheet actionSheet, final int index) {
                                // The index is valid for both lists because companyNames was
                                // filled from orgList in the same order.
                                mCompanyName.setText(companyNames.get(index));
                                // needReload is set before autoRefresh so onRefresh fetches totals
                                // for the new company as well as details.
                                companyId = orgList.get(index).id;
                                needReload = true;
                                autoRefresh();
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                        }).showDialog();
            }
        });
    }


    /**
     * 折线图数据绑定
     */
    private void bindLineChart(final BIReportBean report) {
        // Builds one orange, filled line with a labelled point per list entry; x is the entry
        // index and the label comes from billing_time. The three tabs differ only in the bean type
        // and the value field plotted.
        List<Float> valueList = new ArrayList<>();
        List<Line> lines = new ArrayList<Line>(); //折线段的集合（每一条折线段为一个 Line）
        List<AxisValue> xChart = new ArrayList<>();  //记录x轴上的点坐标，以及字符信息，如  "11-10"

        List<PointValue> pointValues = new ArrayList<PointValue>();  //记录折线上的点信息

        // An unknown tab or mismatched bean type leaves pointValues empty, so an empty line is set
        // and nothing is selected.
        switch (report.tab) {
            case "profit_bi_r":
                if (report.mBIReport instanceof ProfitBITotalBean) {
                    ProfitBITotalBean data = (ProfitBITotalBean) report.mBIReport;
                    if (null != data.list) {

                        // Reverses the response list in place, so chart index i and the later
                        // data.list.get(pointIndex) in the touch listener refer to the same entry.
                        // With entries A,B,C the chart plots C,B,A and the last point, index 2, is
                        // A.
                        Collections.reverse(data.list);

                        for (int i = 0; i < data.list.size(); i++) {
                            valueList.add(NumberUtils.toFloat(data.list.get(i).profit));

                            // For daily or unset periods only characters 5 to 10 of billing_time
                            // are shown, which is the MM-dd part of a yyyy-MM-dd value. Other
                            // periods show billing_time whole.
                            if (periodType.equals("day") || periodType.equals("")) {
                                Log.d("BIReport", "date = " + TextUtils.substring(data.list.get(i).billing_time, 5, 10));
                                xChart.add(new AxisValue(i).setLabel(TextUtils.substring(data.list.get(i).billing_time, 5, 10)));
                            } else {
                                xChart.add(new AxisValue(i).setLabel(data.list.get(i).billing_time));
                            }
                            Log.d("BIReport", valueList.get(i) + "");
                            // Each point keeps its own label, shown because the line has
                            // setHasLabels(true).
                            PointValue jValue = new PointValue(i, valueList.get(i));
                            jValue.setLabel(String.format("", valueList.get(i)));
                            pointValues.add(jValue);
                        }
                    }
                }
                break;
            case "turnover_bi_r":
                if (report.mBIReport instanceof TurnOverBITotalBean) {
                    TurnOverBITotalBean data = (TurnOverBITotalBean) report.mBIReport;
                    if (null != data.list) {

                        Collections.reverse(data.list);

                        for (int i = 0; i < data.list.size(); i++) {
                            valueList.add(Float.valueOf(data.list.get(i).main_bus_income));

                            if (periodType.equals("day") || periodType.equals("")) {
                                Log.d("", "date = " + TextUtils.substring(data.list.get(i).billing_time, 5, 10));
                                xChart.add(new AxisValue(i).setLabel(TextUtils.substring(data.list.get(i).billing_time, 5, 10)));
                            } else {
                                xChart.add(new AxisValue(i).setLabel(data.list.get(i).billing_time));
                            }
                            Log.d("BIReport", valueList.get(i) + "");
                            PointValue jValue = new PointValue(i, valueList.get(i));
                            jValue.setLabel(String.format("", valueList.get(i)));
                            pointValues.add(jValue);
                        }
                    }
                }
                break;
            case "tr_bi_r":
                if (report.mBIReport instanceof TrBITotalBean) {
                    TrBITotalBean data = (TrBITotalBean) report.mBIReport;
                    if (null != data.list) {

                        Collections.reverse(data.list);

                        for (int i = 0; i < data.list.size(); i++) {
                            valueList.add(Float.valueOf(data.list.get(i).tr_num));

                            if (periodType.equals("day") || periodType.equals("")) {
                                Log.d("", "date = " + TextUtils.substring(data.list.get(i).billing_time, 5, 10));
                                xChart.add(new AxisValue(i).setLabel(TextUtils.substring(data.list.get(i).billing_time, 5, 10)));
                            } else {
                                xChart.add(new AxisValue(i).setLabel(data.list.get(i).billing_time));
                            }
                            Log.d("BIReport", valueList.get(i) + "");
                            PointValue jValue = new PointValue(i, valueList.get(i));
                            jValue.setLabel(String.format("", valueList.get(i)));
                            pointValues.add(jValue);
                        }
                    }
                }
                break;
        }
        // A single Line is built even when no points were added.
        Line line = new Line(pointValues);

        // 折线图的一些颜色、形状
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setColor(ChartUtils.COLOR_ORANGE);
        line.setPointColor(ChartUtils.COLOR_ORANGE);
        line.setShape(ValueShape.CIRCLE);

        line.setFilled(true);

        lines.add(line);//将设置好的折线加入集合中

        LineChartData data = new LineChartData(lines);

        data.setValueLabelTextSize(12);

        Axis axisX = new Axis(); //X轴
        axisX.setHasLines(true);
        axisX.setValues(xChart); // 填充X轴的坐标名对象
        axisX.setHasTiltedLabels(true);

        // The Y axis draws grid lines and puts its labels inside the chart area.
        Axis axisY = new Axis().setHasLines(true).setInside(true); //Y轴

        data.setAxisXBottom(axisX); //为折线数据设置X轴
        data.setAxisYLeft(axisY); //为折线数据设置Y轴

        data.setBaseValue(Float.NEGATIVE_INFINITY);


        mLineChart.setLineChartData(data);

        // Zoom works only along the X axis, so long ranges can be stretched horizontally while the
        // value scale stays fixed.
        mLineChart.setZoomEnabled(true);
        mLineChart.setZoomType(ZoomType.HORIZONTAL);

        // Taps a point to show that period's summary and move selectedDate to it. The report
        // captured here is the one this chart was built from, so pointIndex indexes its already
        // reversed list.
        mLineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

            }

            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue pointValue) {

                switch (report.tab) {
                    case "profit_bi_r":
                        if (report.mBIReport instanceof ProfitBITotalBean) {
                            ProfitBITotalBean data = (ProfitBITotalBean) report.mBIReport;
                            if (data.list != null) {
                                updateProfitSummary(data, pointIndex);
                                // Month periods keep only the first 7 characters (yyyy-MM) of
                                // billing_time; other periods keep it whole. requestBiData relies
                                // on this form.
                                if (periodType.equals("month")) {
                                    selectedDate = TextUtils.substring(data.list.get(pointIndex).billing_time, 0, 7);
                                } else {
                                    selectedDate = data.list.get(pointIndex).billing_time;
                                }
                            }
                        }
                        break;
                    case "turnover_bi_r":
                        if (report.mBIReport instanceof TurnOverBITotalBean) {
                            TurnOverBITotalBean data = (TurnOverBITotalBean) report.mBIReport;
                            if (data.list != null) {
                                updateTurnOverPie(data.list.get(pointIndex));
                                if (periodType.equals("month")) {
                                    selectedDate = TextUtils.substring(data.list.get(pointIndex).billing_time, 0, 7);
                                } else {
                                    selectedDate = data.list.get(pointIndex).billing_time;
                                }
                            }
                        }
                        break;
                    case "tr_bi_r":
                        if (report.mBIReport instanceof TrBITotalBean) {
                            TrBITotalBean data = (TrBITotalBean) report.mBIReport;
                            if (data.list != null) {
                                TrBITotalBean.ListBean list = data.list.get(pointIndex);
                                mCarValue.setText("" + list.tr_num + "");
                                mVolumeValue.setText("" + list.g_volume + "");
                                mWeightValue.setText("" + list.g_weight + "");
                                mFreightValue.setText("" + list.b_tr_trans_f + "");
                                mProfitValue.setText("" + list.b_profit + "");
                                if (periodType.equals("month")) {
                                    selectedDate = TextUtils.substring(data.list.get(pointIndex).billing_time, 0, 7);
                                } else {
                                    selectedDate = data.list.get(pointIndex).billing_time;
                                }
                            }
                        }
                        break;
                }

                // needReload is cleared first so the refresh fetches only details for the new
                // selectedDate and leaves the chart and totals unchanged.
                needReload = false;
                autoRefresh();
            }
        });

        mLineChart.setValueSelectionEnabled(true);


        // After the reversal the last point is the first entry of the server list, the same entry
        // the summary card was filled from in onReportLoaded.
        if (pointValues.size() > 0) {
            // 默认选中最后一个点
            SelectedValue selectedValue = new SelectedValue(0, pointValues.size() - 1, SelectedValue.SelectedValueType.LINE);
            mLineChart.selectValue(selectedValue);
        }
    }

    /**
     * Draws a pie with seven slices in fixed order and colour: billing, arrival, receipt, credit,
     * monthly, cash-on-delivery and owed amounts. Each slice's size is the raw amount, so the pie
     * shows each method's share of totalMoney.
     */
    private void updateTurnOverPie(TurnOverBITotalBean.ListBean list) {

        List<SliceValue> bigChartPieList = new ArrayList<>();
        // Sum of all seven amounts, used as the denominator for the share computed for each slice.
        float totalMoney= list.pay_billing+list.pay_arrival+list.pay_receipt+list.pay_credit+list.pay_monthly+list.pay_co_delivery+list.pay_owed;

        SliceValue paySite = new SliceValue(list.pay_billing, ChartUtils.COLOR_BLUE);

        // The share is amount / totalMoney passed through NumberFormatUtil.roundFloat with 4 and
        // then roundTwo after ×100; for example 25 of 200 gives 0.125 before those helpers. A
        // total of zero skips the division and uses 0. The next line then replaces the label with
        // the raw amount.
        paySite.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_billing / totalMoney), 4).floatValue() * 100)).floatValue())));

        // The slice label shown is the raw amount as text.
        paySite.setLabel(list.pay_billing + "");
        if (list.pay_billing == (float) 0.0) {
            mPayBilling.setText("");
        } else {
            mPayBilling.setText("");
        }

        SliceValue payArriveSite = new SliceValue(list.pay_arrival, ChartUtils.COLOR_GREEN);
        payArriveSite.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_arrival / totalMoney), 4).floatValue() * 100)).floatValue())));
        payArriveSite.setLabel(list.pay_arrival + "");
        if (list.pay_arrival == (float) 0.0) {
            mPayArrival.setText("");
        } else {
            mPayArrival.setText("");
        }

        SliceValue paySign = new SliceValue(list.pay_receipt, ChartUtils.COLOR_ORANGE);
        paySign.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_receipt / totalMoney), 4).floatValue() * 100)).floatValue())));
        paySign.setLabel(list.pay_receipt + "");
        if (list.pay_receipt == (float) 0.0) {
            mPayReceipt.setText("");
        } else {
            mPayReceipt.setText("");
        }

        SliceValue payCredit = new SliceValue(list.pay_credit, ChartUtils.COLOR_VIOLET);
        payCredit.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_credit / totalMoney), 4).floatValue() * 100)).floatValue())));
        payCredit.setLabel(list.pay_credit + "");
        if (list.pay_credit == (float) 0.0) {
            mPayCredit.setText("");
        } else {
            mPayCredit.setText("");
        }

        SliceValue payMonth = new SliceValue(list.pay_monthly, ChartUtils.COLOR_RED);
        payMonth.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_monthly / totalMoney), 4).floatValue() * 100)).floatValue())));
        payMonth.setLabel(list.pay_monthly + "");
        if (list.pay_monthly == (float) 0.0) {
            mPayMonthly.setText("");
        } else {
            mPayMonthly.setText("");
        }

        SliceValue payDelivery = new SliceValue(list.pay_co_delivery, ChartUtils.DEFAULT_DARKEN_COLOR);
        payDelivery.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_co_delivery / totalMoney), 4).floatValue() * 100)).floatValue())));
        payDelivery.setLabel(list.pay_co_delivery + "");
        if (list.pay_co_delivery == (float) 0.0) {
            mPayCoDelivery.setText("");
        } else {
            mPayCoDelivery.setText("");
        }

        SliceValue payQian = new SliceValue(list.pay_owed, ChartUtils.darkenColor(ChartUtils.COLOR_RED));
        payQian.setLabel(String.format("", String.valueOf((totalMoney == (float)0.0) ? (float)0.0 : NumberFormatUtil.roundTwo(Float.valueOf(NumberFormatUtil.roundFloat(Float.valueOf(list.pay_owed / totalMoney), 4).floatValue() * 100)).floatValue())));
        payQian.setLabel(list.pay_owed + "");
        if (list.pay_owed == (float) 0.0) {
            mPayOwed.setText("");
        } else {
            mPayOwed.setText("");
        }

        // The order of slices here decides the drawing order and the colour sequence around the
        // pie.
        bigChartPieList.add(paySite);
        bigChartPieList.add(payArriveSite);
        bigChartPieList.add(paySign);
        bigChartPieList.add(payCredit);
        bigChartPieList.add(payMonth);
        bigChartPieList.add(payDelivery);
        bigChartPieList.add(payQian);



        // Labels are drawn outside the slices without backgrounds, and the centre circle turns the
        // pie into a ring.
        PieChartData bigChartData = new PieChartData(bigChartPieList);

        // hellocharts draws the outside labels without label lines
        bigChartData.setHasLabelsOutside(true);
        bigChartData.setHasLabels(true);
        bigChartData.setHasCenterCircle(true);

        bigChartData.setValueLabelsTextColor(getResources().getColor(R.color.ass_color_828282));
        bigChartData.setValueLabelBackgroundEnabled(false);
        bigChartData.setValueLabelTextSize(12);

        mPieChart.setPieChartData(bigChartData);
        // The pie takes 0.6 of the view so the outside labels have room.
        mPieChart.setCircleFillRatio(0.6f);

        mPieChart.setValueSelectionEnabled(true);

        mPieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

            }

            @Override
            public void onValueSelected(int arcIndex, SliceValue pieChartValue) {

            }
        });
    }

    /**
     * Opens the range picker with the current range in milliseconds. A choice replaces the range,
     * period type and selected date, then forces a full reload.
     */
    @OnClick(R2.id.tv_showType)
    public void showType() {
        // The first two numbers are passed to the picker as given.
        DateTimePickerFragment.newInstance(2005, 1004, startTime, endTime)
                .showBiRangeDialog(getFragmentManager(), new BiRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startMillis, long endMillis, String periodType) {
                        showStartDate = String.format("", startMonth, startDay);
                        startDate = String.format("", startYear, startMonth, startDay);
                        showEndDate = String.format("", endMonth, endDay);
                        endDate = String.format("", endYear, endMonth, endDay);
                        mShowType.setText(showStartDate + " - " + showEndDate);
                        BIReportCommFragment.this.periodType = periodType;
                        startTime = DateUtil.toMillis("yyyy-MM-dd", startDate);
                        endTime = DateUtil.toMillis("yyyy-MM-dd", endDate);
                        // The selected date moves to the first 10 characters of the new endDate,
                        // so details start at the end of the range.
                        selectedDate = TextUtils.substring(endDate, 0, 10);
                        needReload = true;
                        autoRefresh();
                        // For "day", "week" and "month" this text replaces the range label set
                        // just above; other period types keep the range label.
                        switch (periodType) {
                            case "day":
                                mShowType.setText("");
                                break;
                            case "week":
                                mShowType.setText("");
                                break;
                            case "month":
                                mShowType.setText("");
                                break;
                        }
                    }
                });
    }

    /**
     * needReload chooses between a full fetch and a detail-only fetch.
     */
    @Override
    public void onRefresh() {
        // Details are always requested; totals only when needReload is set.
        if (needReload) requestBiData(true, true);
        else requestBiData(false, true);
    }

    /**
     * 查询汇总数据和详情数据
     */
    private void requestBiData(boolean data_total, boolean data_detail) {
        // Chooses the date form sent for each period type. The total query covers startDate to
        // endDate, and the detail query uses selectedDate for both ends, so it covers one period.
        // Both answers come back through onReportLoaded, told apart by data_content.
        switch (periodType) {
            // Weeks send the full dates.
            case "week":
                if (data_total)
                    presenter.onReportDone(reportType, companyId,
                            startDate, endDate, periodType,
                            "total");
                if (data_detail)
                    presenter.onReportDone(reportType, companyId,
                            selectedDate, selectedDate, periodType,
                            "detail");
                break;
            // Months send yyyy-MM by keeping the first 7 characters of each date.
            case "month":
                if (data_total)
                    presenter.onReportDone(reportType, companyId,
                            TextUtils.substring(startDate, 0, 7), TextUtils.substring(endDate, 0, 7), periodType,
                            "total");
                if (data_detail)
                    presenter.onReportDone(reportType, companyId,
                            TextUtils.substring(selectedDate, 0, 7), TextUtils.substring(selectedDate, 0, 7), periodType,
                            "detail");
                break;
            // Day and any other period type send the stored strings as they are.
            default:
                if (data_total)
                    presenter.onReportDone(reportType, companyId,
                            startDate, endDate, periodType,
                            "total");
                if (data_detail)
                    presenter.onReportDone(reportType, companyId,
                            new StringBuffer().append(selectedDate).append("").toString(), new StringBuffer().append(selectedDate).append("").toString(), periodType,
                            "detail");
                break;
        }

    }

    /**
     * Order matters: the content layout is set before binding so the bound views can be found;
     * initViewData then needs those views; and the first autoRefresh needs the presenter that
     * initViewData creates.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.ass_fragment_bi_report_comm);
        ButterKnife.bind(this, view);
        initViewData();
        autoRefresh();
        return view;
    }

    /**
     * 更新收支概况uI
     */
    private void updateProfitSummary(ProfitBITotalBean data, int pointIndex) {
        // Does nothing for a null or empty list. pointIndex -1 means the first entry; any other
        // value must be a valid index into the list.
        if (data.list != null && data.list.size() > 0) {
            ProfitBITotalBean.ListBean list;
            if (pointIndex == -1) {
                list = data.list.get(0);
            } else {
                list = data.list.get(pointIndex);
            }
            // data.formula must be non-null here. Each formula entry's first item key picks one of
            // four rows, and its operator chooses the sign icon.
            if (data.formula.formulaDt != null) {
                for (int i = 0; i < data.formula.formulaDt.size(); i++) {
                    if (data.formula.formulaDt.get(i).itemList.size() > 0) {
                        // Rows whose key is not found in the formula keep their previous icon and
                        // text, and entries with an empty itemList are skipped.
                        switch (data.formula.formulaDt.get(i).itemList.get(0)) {
                            case "main_bus_income":
                                // "add" shows the plus icon; any other operator shows the minus
                                // icon.
                                if (data.formula.formulaDt.get(i).operator.equals("add")) {
                                    mIvMainProfit.setImageResource(R.mipmap.ass_add_icon);
                                } else {
                                    mIvMainProfit.setImageResource(R.mipmap.ass_minus_icon);
                                }
                                mTvMainProfit.setText(String.format("", list.main_bus_income));
                                break;
                            case "daily_income":
                                if (data.formula.formulaDt.get(i).operator.equals("add")) {
                                    mIvDailyProfit.setImageResource(R.mipmap.ass_add_icon);
                                } else {
                                    mIvDailyProfit.setImageResource(R.mipmap.ass_minus_icon);
                                }
                                mTvDailyProfit.setText(String.format("", list.daily_income));

                                break;
                            case "main_bus_expend":
                                if (data.formula.formulaDt.get(i).operator.equals("add")) {
                                    mIvMainOut.setImageResource(R.mipmap.ass_add_icon);
                                } else {
                                    mIvMainOut.setImageResource(R.mipmap.ass_minus_icon);
                                }
                                Log.d("zhangsan", "main_bus_expend : " + list.main_bus_expend);
                                mTvMainOut.setText(String.format("", list.main_bus_expend));
                                break;
                            case "daily_expend":
                                if (data.formula.formulaDt.get(i).operator.equals("add")) {
                                    mIvDailyout.setImageResource(R.mipmap.ass_add_icon);
                                } else {
                                    mIvDailyout.setImageResource(R.mipmap.ass_minus_icon);
                                }
                                mTvDailyOut.setText(String.format("", list.daily_expend));
                                break;
                        }

                    }
                }
            }
            Log.d("zhangsan", "profit : " + list.profit);
            // The profit total is set whenever the list is non-empty, whatever the formula holds.
            mTvProfit.setText(String.format("", list.profit));
        }
    }
}
