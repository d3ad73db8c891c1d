package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.view.time.BiRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.talritix.assistant.report.PayReceiptApi;
import com.talritix.assistant.model.entity.report.BICrmInfo;
import com.talritix.assistant.model.entity.report.BIReceiptPaymentBean;
import com.talritix.assistant.presenter.report.ReceiptPaymentPresenterImpl;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BIReportReceiptFragment extends BaseRefreshFragment implements PayReceiptApi.Listener {
    @BindView(R2.id.receiver_account)
    TextView receiverAccount;
    @BindView(R2.id.receiver_account_title)
    TextView receiverAccountTitle;
    @BindView(R2.id.payment_account)
    TextView paymentAccount;
    @BindView(R2.id.payment_account_title)
    TextView paymentAccountTitle;
    @BindView(R2.id.cor_acount)
    TextView corAcount;
    @BindView(R2.id.ll_cor)
    LinearLayout llCor;
    @BindView(R2.id.cee_account)
    TextView ceeAccount;
    @BindView(R2.id.ll_cee)
    LinearLayout llCee;
    @BindView(R2.id.carrier_account)
    TextView carrierAccount;
    @BindView(R2.id.ll_carrier)
    LinearLayout llCarrier;
    @BindView(R2.id.payment_card_view)
    CardView paymentCardView;
    @BindView(R2.id.line_chart)
    LineChartView mLineChart;
    @BindView(R2.id.company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.show_type)
    TextView mTvShowType;
    @BindView(R2.id.card_line_view)
    CardView mCardLineView;
    private PayReceiptApi.Callback presenter;

    private String timeUnit = "day";
    private String startDate = "";
    private String endDate = "";
    private long startTime = 0;
    private long endTime = 0;
    private String rangeStart = "";   // 折线图选中点的时间范围
    private String rangeEnd = "";
    private String orgId = "";
    private String selectedDate = "";
    private BIReceiptPaymentBean receiptData = null;   // 保存趋势数据及公司列表

    // 超过一万时以万为单位显示，负数显示绝对值
    private void setAmountText(boolean equals, float amount, TextView textView) {
        if (equals) {
            textView.setText("-");
        } else {
            if (Math.abs(amount) > 10000) {
                if (amount >= 0) {
                    textView.setText(NumberFormatUtil.roundFloat(amount / (float) 10000, 2) + "");
                } else {
                    textView.setText(Math.abs(NumberFormatUtil.roundFloat(amount / (float) 10000, 2)) + "");
                }
            } else {
                if (amount >= 0) textView.setText(amount + "");
                else textView.setText(Math.abs(amount) + "");
            }
        }
    }

    private void initData() {
        presenter = new ReceiptPaymentPresenterImpl(this);

        orgId = SettingsStore.get("", "");
        mTvCompanyName.setText(SettingsStore.get("", ""));

        startDate = String.format("", DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L));
        endDate = String.format("", DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L));
        startTime = DateUtil.toMillis("yyyy-MM-dd", startDate);
        endTime = DateUtil.toMillis("yyyy-MM-dd", endDate);

        autoRefresh();
    }

    private void setShowType(String type) {
        timeUnit = TextUtils.isEmpty(type) ? "" : type;
        switch (timeUnit) {
            case "day":
                mTvShowType.setText("");
                break;
            case "week":
                mTvShowType.setText("");
                break;
            case "month":
                mTvShowType.setText("");
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.company_name)
    public void showCompanyName() {
        if (receiptData != null && receiptData.orgList != null) {
            final List<String> names = new ArrayList<>();
            for (int i = 0; i < receiptData.orgList.size(); i++) {
                names.add(receiptData.orgList.get(i).display);
            }

            ActionSheet.createBuilder(getActivity(), getFragmentManager()).setCancelText(getString(R.string.ass_cancel)).setItems(names.toArray(new String[]{}))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            mTvCompanyName.setText(names.get(index));
                            orgId = receiptData.orgList.get(index).id;
                            selectedDate = "";
                            rangeStart = "";
                            rangeEnd = "";
                            autoRefresh();
                        }

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancelled) {
                        }
                    }).showDialog();
        }
    }

    @OnClick(R2.id.show_type)
    public void showType() {   // 选择时间范围及展示方式
        DateTimePickerFragment.newInstance(2005, 1004, startTime, endTime).showBiRangeDialog(getFragmentManager(), new BiRangeListener() {
            @Override
            public void onDateTimeSelected(int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd, long startTimeMills, long endTimeMills, String type) {
                startDate = String.format("", yearStart, monthStart, dayStart);
                endDate = String.format("", yearEnd, monthEnd, dayEnd);
                startTime = DateUtil.toMillis("yyyy-MM-dd", startDate);
                endTime = DateUtil.toMillis("yyyy-MM-dd", endDate);
                selectedDate = "";
                rangeStart = "";
                rangeEnd = "";
                setShowType(type);
                autoRefresh();
            }
        });
    }

    private boolean checkDateRange() {   // 点击明细项目时判断是否已选择数据时间段
        boolean result = false;

        if (!TextUtils.isEmpty(rangeStart) && !TextUtils.isEmpty(rangeEnd)) {   // 时间范围已确定
            result = true;
        } else if (receiptData != null && receiptData.orgDataList != null && receiptData.orgDataList.size() > 0) {   // 选中折线图最后一个点
            SelectedValue selected = new SelectedValue(0, receiptData.orgDataList.size() - 1, SelectedValue.SelectedValueType.LINE);
            mLineChart.selectValue(selected);
        } else {
            showTips("请选择数据查看的时间范围，刷新后重试");
        }
        return result;
    }

    @OnClick(R2.id.ll_carrier)
    public void toCarrierAccount() {  // 跳转明细
        if (checkDateRange()) {
            BIAccountListActivity.start(getActivity(), orgId, "Order", "partner_detail", "all", "", "partner", "", rangeStart, rangeEnd);
        }
    }

    @OnClick(R2.id.ll_cee)
    public void toCeeAccount() {  // 跳转明细
        if (checkDateRange()) {
            BIAccountListActivity.start(getActivity(), orgId, "Order", "consignee_detail", "all", "", "consignee", "", rangeStart, rangeEnd);
        }
    }

    @OnClick(R2.id.ll_cor)
    public void toCorAccount() {  // 跳转明细
        if (checkDateRange()) {
            BIAccountListActivity.start(getActivity(), orgId, "Order", "consignor_detail", "all", "", "consignor", "", rangeStart, rangeEnd);
        }
    }

    private void drawLineChart() {
        if (receiptData != null && receiptData.orgDataList != null) {
            List<Line> lines = new ArrayList<>();

            List<AxisValue> axisValues = new ArrayList<>();
            List<PointValue> values = new ArrayList<>();
            Collections.reverse(receiptData.orgDataList);
            for (int i = 0; i < receiptData.orgDataList.size(); i++) {
                BICrmInfo.SimpleDateTable item = receiptData.orgDataList.get(i);
                PointValue point = new PointValue(i, NumberUtils.toFloat(item.count).floatValue());
                point.setLabel(String.format("", DateUtil.convertFormat(item.start.split(" ")[0], "yyyy-MM-dd", ""), DateUtil.convertFormat(item.end.split(" ")[0], "yyyy-MM-dd", ""), item.count));
                values.add(point);

                switch (timeUnit) {
                    case "day":
                    case "week":
                        axisValues.add(new AxisValue(i).setLabel(DateUtil.convertFormat(item.date, "yyyy-MM-dd", "")));
                        break;
                    case "month":
                        axisValues.add(new AxisValue(i).setLabel(DateUtil.convertFormat(item.date, "yyyy-MM", "")));
                        break;
                    default:
                        break;
                }
            }

            Line line = new Line(values);
            line.setCubic(true);
            line.setHasPoints(true);
            line.setHasLines(true);
            line.setColor(ChartUtils.DEFAULT_COLOR);
            line.setPointColor(ChartUtils.DEFAULT_COLOR);
            line.setShape(ValueShape.CIRCLE);
            line.setHasLabelsOnlyForSelected(true);
            lines.add(line);

            LineChartData lineData = new LineChartData(lines);
            lineData.setValueLabelTextSize(12);
            Axis axisX = new Axis().setHasLines(true);  // 横轴为时间轴
            axisX.setValues(axisValues);
            axisX.setHasTiltedLabels(true);
            Axis axisY = new Axis().setHasLines(true).setInside(true);
            lineData.setAxisXBottom(axisX);
            lineData.setAxisYLeft(axisY);
            lineData.setBaseValue(Float.NEGATIVE_INFINITY);

            mLineChart.setZoomEnabled(true);
            mLineChart.setZoomType(ZoomType.HORIZONTAL);
            mLineChart.setValueSelectionEnabled(true);
            mLineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    BICrmInfo.SimpleDateTable item = receiptData.orgDataList.get(pointIndex);

                    selectedDate = item.date;
                    rangeStart = item.start;
                    rangeEnd = item.end;

                    autoRefresh();
                }

                @Override
                public void onValueDeselected() {
                }
            });
            mLineChart.setLineChartData(lineData);

            // 默认选中最后一个点
            if (values.size() > 0) {
                SelectedValue selected = new SelectedValue(0, receiptData.orgDataList.size() - 1, SelectedValue.SelectedValueType.LINE);
                mLineChart.selectValue(selected);
            }
        }
    }

    @Override
    public void onPayReceiptLoaded(BIReceiptPaymentBean res) {
        finishRefresh(true, false);
        if (res != null) {
            receiverAccountTitle.setText("");
            paymentAccountTitle.setText("");
            receiverAccount.setText("-");
            paymentAccount.setText("-");
            setAmountText(true, 0, corAcount);
            setAmountText(true, 0, ceeAccount);
            setAmountText(true, 0, carrierAccount);

            if (!TextUtils.isEmpty(selectedDate)) {
                float payAmount;
                float recAmount;
                if (res.total != null) {

                    recAmount = res.total.receipt;
                    payAmount = res.total.payment;

                    if (Math.abs(recAmount) > 10000) {
                        receiverAccountTitle.setText("");
                        receiverAccount.setText("" + NumberFormatUtil.roundFloat(recAmount / (float) 10000, 2));
                    } else {
                        receiverAccountTitle.setText("");
                        receiverAccount.setText("" + NumberFormatUtil.roundFloat(recAmount, 0));
                    }
                    if (Math.abs(payAmount) > 10000) {
                        paymentAccountTitle.setText("");
                        paymentAccount.setText("" + Math.abs(NumberFormatUtil.roundFloat(payAmount / (float) 10000, 2)));
                    } else {
                        paymentAccountTitle.setText("");
                        paymentAccount.setText("" + Math.abs(NumberFormatUtil.roundFloat(payAmount, 0)));
                    }
                }

                if (res.mData != null) {
                    setAmountText(false, res.mData.consignor, corAcount);
                    setAmountText(false, res.mData.consignee, ceeAccount);
                    setAmountText(false, res.mData.partner, carrierAccount);
                }
            }

            if (TextUtils.isEmpty(selectedDate)) {   // 请求趋势
                // 保存数据并画折线图
                receiptData = res;
                drawLineChart();
            }
        }
    }

    @Override
    public void onError(String err) {
        finishRefresh(false, true);
        showTips(err);
    }

    // 未选中折线图的点时按整个时间段请求，否则按选中点的时间范围请求
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(selectedDate)) {
            presenter.onPaid(startDate, endDate, timeUnit, orgId, selectedDate);
        } else {
            presenter.onPaid(rangeStart, rangeEnd, timeUnit, orgId, selectedDate);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setContentLayout(R.layout.ass_fragment_bi_report_receipt);

        ButterKnife.bind(this, view);

        initData();
        return view;
    }
}
