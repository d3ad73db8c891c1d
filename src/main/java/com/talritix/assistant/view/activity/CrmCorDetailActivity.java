/*
 * Shows one customer's profile and freight figures, a freight trend line chart over a chosen date
 * range, and a paged waybill list for the chart point that is picked. One presenter fills the
 * profile, while a second serves both the chart series and the waybill pages. The isSystemRefresh
 * flag decides which of the two gets each reply from the second presenter. A load with an empty
 * list asks for profile and chart; picking a chart point switches to list mode and loads that
 * period's waybills, and the date picker rewrites range and style before refreshing again.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.BiRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.crm.CorBiInfoContract;
import com.talritix.assistant.crm.PerCorBiAnalyseContract;
import com.talritix.assistant.model.entity.crm.CorConsignorInfo;
import com.talritix.assistant.model.entity.crm.CorInfo;
import com.talritix.assistant.presenter.crm.CorConsignorPresenter;
import com.talritix.assistant.presenter.crm.CorInfoPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * CRM - 查看客户
 */
public class CrmCorDetailActivity extends ListRefreshActivity implements CorBiInfoContract.ResultCallback, PerCorBiAnalyseContract.ResultCallback {

    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.person_name)
    TextView mTvPersonName;
    @BindView(R.id.person_type)
    TextView mTvPersonType;
    @BindView(R.id.telephone)
    TextView mTvTelephone;
    @BindView(R.id.point_name)
    TextView mTvPointName;
    @BindView(R.id.create_time)
    TextView mTvCreateTime;
    @BindView(R.id.month_mount)
    TextView mTvMonthMount;
    @BindView(R.id.month_mount_unit)
    TextView mTvMonthMountUnit;
    @BindView(R.id.month_freight)
    TextView mTvMonthFreight;
    @BindView(2131494299)
    TextView mTvMonthFreightUnit;
    @BindView(R.id.line)
    LineChartView mLineChart;
    @BindView(R.id.receipt_freight)
    AppCompatTextView mTvReceiptFreight;
    @BindView(R.id.un_recv_freight)
    AppCompatTextView mTvUnRecvFreight;
    @BindView(R.id.to_pay_debts)
    AppCompatTextView mTvToPayDebts;
    @BindView(R.id.consignor_cycle)
    AppCompatTextView mTvConsignorCycle;
    @BindView(R.id.last_consignor)
    AppCompatTextView mTvLastConsignor;
    @BindView(R.id.expected_delivery)
    AppCompatTextView mTvExpectedDelivery;
    @BindView(2131495767)
    RecyclerView mRvWaybillList;
    @BindView(R.id.total_num)
    AppCompatTextView mTvTotalNum;
    @BindView(R.id.show_style)
    AppCompatTextView mTvShowStyle;

    /**
     * Loads the customer profile; results come back through onSuccess(CorInfo) or
     * onCorInfoLoadFailed.
     */
    private CorBiInfoContract.InfoCallback corPresenter;
    /**
     * Serves both the chart series and the waybill pages; its replies reach
     * onSuccess(CorConsignorInfo, boolean) and onFailure.
     */
    private PerCorBiAnalyseContract.AnalyseCallback waybillPresenter;

    /**
     * Read from the start bundle in initData; stays empty when the key is absent.
     */
    private String corId = "";
    private String orgId = "";
    /**
     * Range as yyyy-MM-dd text. Requests append 00:00:00 to the start and 23:59:59 to the end, so
     * both end days are covered whole.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * The same range in milliseconds, used only to open the picker on the current range.
     */
    private long startTime;
    private long endTime;

    /**
     * One of day, week or month as handled by setShowStyle and showChart; sent with every
     * waybill-presenter request.
     */
    private String showStyle = "day";
    /**
     * Bounds of the period picked on the chart: the previous point's date and the selected point's
     * date. loadData reuses them to fetch further list pages.
     */
    private String prevDate = "";
    private String currentDate = "";
    /**
     * False routes the next waybill-presenter reply to the chart, true to the list. It is set
     * before each request so the reply lands in the right place.
     */
    private boolean isSystemRefresh = false;

    /**
     * Series entries taken from list-mode replies, appended on each one.
     */
    private List<CorConsignorInfo.PerCorAnalyse> perCorAnalyses = new ArrayList<>();

    // 图表上一个点的横轴文字
    private String lastLabel = "";

    /**
     * Opens the screen for one customer. The bundle is nested under default_bundle_key, and its
     * companyId and corId keys are read back in initData.
     */
    public static void start(Activity activity, String orgId, String corId) {
        Bundle bundle = new Bundle();
        bundle.putString("companyId", orgId);
        bundle.putString("corId", corId);
        activity.startActivity(new Intent(activity, CrmCorDetailActivity.class).putExtra("default_bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_crm_cor_detail);
        // Binding comes before initData, which writes to bound views. initData comes before
        // autoRefresh so that presenters and dates exist when loading starts.
        ButterKnife.bind(this);
        initData();
        autoRefresh();
    }

    private void initData() {
        initAppBar("查看客户", true);

        corId = getBundle().getString("corId", "");
        orgId = getBundle().getString("companyId", "");
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so +1 makes it 1..12. For example, on 5 March this gives
        // "2024-03-05". Start and end are both today.
        startDate = String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        endDate = String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Millisecond form of the same day, kept for the picker.
        startTime = DateUtil.parseMillis("yyyy-MM-dd", startDate);
        endTime = DateUtil.parseMillis("yyyy-MM-dd", endDate);

        // Both presenters report back to this activity through its callback interfaces.
        corPresenter = new CorInfoPresenter(this);
        waybillPresenter = new CorConsignorPresenter(this);

        setShowStyle(showStyle);
        mTvTotalNum.setText("");
        setRecyclerView(mRvWaybillList);
    }

    /**
     * Reply from the waybill presenter, routed by isSystemRefresh. In list mode even a null item
     * reaches onDataLoaded, with an empty list. The total then counts every item the adapter holds
     * after the load, not only this page.
     */
    @Override
    public void onSuccess(@Nullable CorConsignorInfo item, boolean isLoadMore) {
        if (isSystemRefresh) {
            ArrayList<CorConsignorInfo.CorOrder> mList = new ArrayList<>();
            if (item != null) {
                perCorAnalyses.addAll(item.perCorAnalyses);
                mList.addAll(item.orderList);
            }
            onDataLoaded(mList, isLoadMore, 1);
            mTvTotalNum.setText(String.format("共%d单", getItems().size()));
        } else {
            showChart(item);
        }
    }

    @Override
    public void onSuccess(@Nullable CorInfo corInfo) {
        if (corInfo != null) {

            mTvName.setText(NumberUtils.abbreviate(corInfo.name, 1));
            mTvPersonName.setText(corInfo.name);
            mTvPersonType.setText(corInfo.type);
            mTvTelephone.setText(corInfo.telephone);

            mTvPointName.setText(corInfo.orgName);
            mTvCreateTime.setText(corInfo.createTime);
            mTvMonthMount.setText(corInfo.mCount);
            mTvMonthMountUnit.setText("单");
            mTvMonthFreight.setText(corInfo.mFreight);
            mTvMonthFreightUnit.setText(corInfo.freightUnit);

            // Amount and unit are joined as text with no space between them.
            mTvReceiptFreight.setText(corInfo.inOutFreight + corInfo.inOutFreightUnit);
            mTvUnRecvFreight.setText(corInfo.unSettleFreight + corInfo.unSettleFreightUnit);
            mTvToPayDebts.setText(corInfo.settledFreight + corInfo.settledFreightUnit);
            mTvConsignorCycle.setText(corInfo.deliveryPeriod + "天");
            // Server times have the date and time run together with no separator; only the date
            // part is shown.
            mTvLastConsignor.setText(DateUtil.convertFormat(corInfo.lastDeliverTime, "yyyy-MM-ddHH:mm:ss", "yyyy-MM-dd"));
            mTvExpectedDelivery.setText(DateUtil.convertFormat(corInfo.forecastTime, "yyyy-MM-ddHH:mm:ss", "yyyy-MM-dd"));

            finishRefresh(true, false);
        } else {
            finishRefresh(false, true);
        }
    }

    @Override
    public void onFailure(MMResponse response) {
        showTips(response.getErrmsg());

        if (isSystemRefresh) {
            onDataLoaded(null, true, 1);
        }
    }

    @Override
    public void onCorInfoLoadFailed(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false, true);
    }

    /**
     * Builds one filled cubic line from the series; a null item or series leaves the chart as it
     * was. The list is reversed in place first. Because of that, the listener below, which indexes
     * item.perCorAnalyses, reads the same entry that produced point i.
     */
    private void showChart(CorConsignorInfo item) {
        if (item != null && item.perCorAnalyses != null) {
            List<Line> lines = new ArrayList<>();
            List<AxisValue> axisXs = new ArrayList<>();
            List<PointValue> values = new ArrayList<>();

            Collections.reverse(item.perCorAnalyses);
            lastLabel = "";
            for (int i = 0; i < item.perCorAnalyses.size(); ++i) {
                CorConsignorInfo.PerCorAnalyse line = item.perCorAnalyses.get(i);
                String label = "";

                // Day and week dates arrive as yyyy-MM-dd and month dates as yyyy-MM. Any other
                // style leaves the label empty and adds no axis value for that point.
                switch (showStyle) {
                    case "day":
                    case "week":
                        label = DateUtil.convertFormat(line.date, "yyyy-MM-dd", "MM月dd日");
                        axisXs.add(new AxisValue(i).setLabel(label));
                        break;

                    case "month":
                        label = DateUtil.convertFormat(line.date, "yyyy-MM", "yy年MM月");
                        axisXs.add(new AxisValue(i).setLabel(label));
                        break;
                }

                // The y value is the origin freight converted with intValue; the point label shows
                // the display amount and unit instead.
                PointValue value = new PointValue(i, NumberUtils.toNumber(line.originFreight).intValue());
                // Each label spans from the previous point's label. With axis labels A then B, the
                // second point reads A至B总运费 followed by amount and unit; the first point has no 至
                // part.
                value.setLabel(String.format("%s%s总运费%s%s", !TextUtils.isEmpty(lastLabel) ? lastLabel + "至" : "", label, line.showFreight, line.showFreightUnit));

                values.add(value);
                lastLabel = label;
            }

            Line line = new Line(values);
            line.setHasPoints(true);
            line.setHasLines(true);
            line.setCubic(true);
            line.setColor(ChartUtils.DEFAULT_COLOR);
            line.setPointColor(ChartUtils.DEFAULT_COLOR);
            line.setShape(ValueShape.CIRCLE);
            line.setFilled(true);
            lines.add(line);

            LineChartData lineChartData = new LineChartData(lines);
            lineChartData.setValueLabelTextSize(12);

            Axis axisX = new Axis();  // X轴
            axisX.setHasLines(true);
            axisX.setValues(axisXs);
            axisX.setHasTiltedLabels(true);

            Axis axisY = new Axis().setHasLines(true).setAutoGenerated(true);  // Y轴

            lineChartData.setAxisXBottom(axisX);
            lineChartData.setAxisYLeft(axisY);
            // A base value of negative infinity makes the fill under the line reach the bottom of
            // the chart rather than stop at a fixed value.
            lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

            mLineChart.setLineChartData(lineChartData);
            mLineChart.setZoomEnabled(true);
            mLineChart.setZoomType(ZoomType.HORIZONTAL);
            mLineChart.setValueSelectionEnabled(true);

            mLineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    // A point selects the period from the previous point's date to its own. For
                    // the first point, prevDate keeps whatever it held before.
                    if (item.perCorAnalyses != null) {
                        currentDate = String.valueOf(item.perCorAnalyses.get(pointIndex).date);
                        prevDate = pointIndex > 0 ? String.valueOf(item.perCorAnalyses.get(pointIndex - 1).date) : prevDate;

                        // Switching to list mode before the request makes the reply go to the
                        // waybill list.
                        isSystemRefresh = true;
                        setReplaceOnLoad(true);
                        // The first page is requested with a page size of 20. With
                        // setReplaceOnLoad(true), the list is meant to be replaced instead of
                        // appended to.
                        waybillPresenter.onLoaded(
                                orgId,
                                corId,
                                String.format("%s 00:00:00", prevDate),
                                String.format("%s 23:59:59", currentDate),
                                showStyle,
                                1,
                                20
                        );
                    }
                }

                @Override
                public void onValueDeselected() {
                    /* nothing to do */
                }
            });

            // The listener is set first, so this default selection of the last point goes through
            // onValueSelected and loads that period's waybills.
            if (values.size() > 0)
                mLineChart.selectValue(new SelectedValue(0, values.size() - 1, SelectedValue.SelectedValueType.LINE)); // 默认选中最后一个点
        }
    }

    @Override
    public void loadData(ArrayList<?> items, int type) {
        if (items.size() == 0) {
            isSystemRefresh = false;
            corPresenter.onLoaded(orgId, corId);
            waybillPresenter.onLoaded(
                    orgId,
                    corId,
                    String.format("%s 00:00:00", startDate),
                    String.format("%s 23:59:59", endDate),
                    showStyle,
                    getItems().size() / type + 1,
                    type
            );
        } else {
            isSystemRefresh = true;
            waybillPresenter.onLoaded(
                    orgId,
                    corId,
                    String.format("%s 00:00:00", prevDate),
                    String.format("%s 23:59:59", currentDate),
                    showStyle,
                    getItems().size() / type + 1,
                    type
            );
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Every row is a WaybillViewHolder, inflated without a parent.
                return new WaybillViewHolder(LayoutInflater.from(CrmCorDetailActivity.this).inflate(R.layout.ass_list_item_waybill, null));
            }
        };
    }

    /**
     * Row for one waybill; its fields are filled when ButterKnife binds it during construction.
     */
    public class WaybillViewHolder extends RefreshViewHolder {

        @BindView(R2.id.checkbox)
        CheckBox checkbox;
        @BindView(R2.id.choose_check_box)
        LinearLayout chooseCheckBox;
        @BindView(R2.id.waybill)
        TextView waybill;
        @BindView(R2.id.time)
        TextView time;
        @BindView(R2.id.from_city)
        TextView fromCity;
        @BindView(R2.id.to_city)
        TextView toCity;
        @BindView(R2.id.freight_info)
        TextView freightInfo;
        @BindView(R2.id.freight)
        TextView freight;
        @BindView(R2.id.freight_type)
        TextView freightType;
        @BindView(R2.id.consignor)
        TextView consignor;
        @BindView(R2.id.consignee)
        TextView consignee;
        @BindView(R2.id.info)
        TextView info;
        @BindView(R2.id.waybill_content)
        LinearLayout waybillContent;

        WaybillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object mItem, int position, int viewType) {
            // Items must be CorConsignorInfo.CorOrder, as onSuccess supplies; anything else fails
            // the cast.
            CorConsignorInfo.CorOrder item = (CorConsignorInfo.CorOrder) mItem;

            // The selection container is always hidden on this screen.
            chooseCheckBox.setVisibility(View.GONE);

            waybill.setText(item.orderNum);
            time.setText(item.billingDate);
            fromCity.setText(item.start);
            toCity.setText(item.arr);

            freightInfo.setText("合计运费:");
            freight.setText(item.totalPrice);
            freightType.setText(item.payMode);

            consignor.setText(item.corName);
            consignee.setText(item.ceeName);

            // Only non-empty goods fields are joined with commas. Name and weight alone give
            // name,weight; with none set, the line is empty.
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(item.gName)) list.add(item.gName);
            if (!TextUtils.isEmpty(item.gN)) list.add(item.gN);
            if (!TextUtils.isEmpty(item.gWeight)) list.add(item.gWeight);
            if (!TextUtils.isEmpty(item.gVolume)) list.add(item.gVolume);
            info.setText(TextUtils.join(",", list));

            waybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @OnClick(2131494659)
    void showType() {
        // 选择日期范围及展示方式
        DateTimePickerFragment.newInstance(2005, 1004, startTime, endTime)
                .showBiRangeDialog(getFragmentManager(), new BiRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay,
                                                long mInitStartTime, long mInitEndTime, String showStyle) {
                        startDate = String.format("%04d-%02d-%02d", startYear, startMonth, startDay);
                        endDate = String.format("%04d-%02d-%02d", endYear, endMonth, endDay);
                        startTime = DateUtil.parseMillis("yyyy-MM-dd", startDate);
                        endTime = DateUtil.parseMillis("yyyy-MM-dd", endDate);

                        setShowStyle(showStyle);
                        autoRefresh();
                    }
                });
    }

    /**
     * Null or empty becomes an empty style, which matches no case and leaves the label text
     * unchanged; unknown styles do the same.
     */
    private void setShowStyle(String style) {
        showStyle = TextUtils.isEmpty(style) ? "" : style;
        switch (showStyle) {
            case "day":
                mTvShowStyle.setText("按天展示");
                break;

            case "week":
                mTvShowStyle.setText("按周展示");
                break;

            case "month":
                mTvShowStyle.setText("按月展示");
                break;
        }
    }
}
