package com.talritix.assistant.view.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.view.time.BiRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.report.CorporateAnalyseApi;
import com.talritix.assistant.model.entity.report.BICrmInfo;
import com.talritix.assistant.presenter.report.CorporateAnalysePresenter;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.app.refresh.DividerItemDecoration;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BIReportCrmFragment extends BaseRefreshFragment implements CorporateAnalyseApi.Listener {

    private static final String DATE_TYPE_DAY = "day";
    private static final String DATE_TYPE_WEEK = "week";
    private static final String DATE_TYPE_MONTH = "month";

    private CorporateAnalyseApi.Callback presenter;
    private String dateType = DATE_TYPE_DAY;

    @BindView(R2.id.company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.show_type)
    TextView mTvShowType;
    @BindView(R2.id.line_chart)
    LineChartView mLineChart;
    @BindView(R2.id.card_line_view)
    CardView mCardLineView;
    @BindView(R2.id.pie_chart)
    PieChartView mPieChart;
    @BindView(R2.id.pie_chart_item)
    RecyclerView mPieChartItem;
    @BindView(R2.id.card_circle_view)
    CardView mCardCircleView;
    @BindView(R2.id.cor_more)
    TextView mTvCorMore;
    @BindView(R2.id.cor_list)
    RecyclerView mCorList;
    @BindView(R2.id.cor_list_no_date)
    TextView mCorListNoData;

    Calendar calendar = Calendar.getInstance();

    private long startTime;
    private long endTime;

    private String startDateText = String.format("",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE));
    private String endDateText = String.format("",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE));

    private class CorTypeItem {
        int color;
        String name;

        CorTypeItem(int color, String name) {
            this.color = color;
            this.name = name;
        }
    }

    private PieItemAdapter pieItemAdapter;
    private ArrayList<CorTypeItem> corTypes = new ArrayList<>();

    private class CorTypeViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView colorView;
        AppCompatTextView nameView;

        CorTypeViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    public class PieItemAdapter extends RecyclerView.Adapter {

        private CorTypeItem getItem(int position) {
            return corTypes.get(position);
        }

        public CorTypeViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_cor_type_item, parent, false);
            return new CorTypeViewHolder(itemView);
        }

        public void bindItem(CorTypeViewHolder holder, int position) {
            CorTypeItem item = getItem(position);
            if (item != null){
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DisplayUtil.dpToPx(getActivity(), 10.0F));
                gradientDrawable.setColor(item.color);
                holder.colorView.setBackgroundDrawable(gradientDrawable);
                holder.nameView.setText(item.name);
            }
        }

        @Override
        public int getItemCount() {
            return corTypes.size();
        }

        @Override
        public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
            bindItem((CorTypeViewHolder) holder, position);
        }

        @Override
        public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    private String companyId = "";
    private String companyName = "";
    private BICrmInfo crmInfo = null;

    private void setDateType(String _type) {
        dateType = TextUtils.isEmpty(_type) ? "" : _type;
        switch (dateType) {
            case DATE_TYPE_DAY:
                mTvShowType.setText("");
                break;
            case DATE_TYPE_WEEK:
                mTvShowType.setText("");
                break;
            case DATE_TYPE_MONTH:
                mTvShowType.setText("");
                break;
        }
    }

    private void initViews() {
        presenter = new CorporateAnalysePresenter(this);

        companyId = SettingsStore.getSetting("", "");
        companyName = SettingsStore.getSetting("", "");
        mTvCompanyName.setText(companyName);

        startTime = DateUtil.toMillis("yyyy-MM-dd", startDateText);
        endTime = DateUtil.toMillis("yyyy-MM-dd", endDateText);
        setDateType(DATE_TYPE_DAY);

        corListAdapter = new CorListAdapter();
        mCorList.setAdapter(corListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        decoration.setStyle(1);
        mCorList.addItemDecoration(decoration);
        mCorList.setLayoutManager(layoutManager);

        pieItemAdapter = new PieItemAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mPieChartItem.setLayoutManager(gridLayoutManager);
        mPieChartItem.setAdapter(pieItemAdapter);

        showCorTypeChart(null);
    }

    private void showCorTypeChart(@Nullable BICrmInfo info) {

        List<SliceValue> arcValues = new ArrayList<>();
        corTypes.clear();
        // colours start over at COLORS[0] for each chart
        if (null != info && null != info.corType) {
            for (int i = 0; i < info.corType.size(); i++) {
                BICrmInfo.SimpleTypeTable tTypeInfo = info.corType.get(i);
                int color = ChartUtils.COLORS[i % ChartUtils.COLORS.length];
                SliceValue arcValue = new SliceValue(NumberUtils.parseNumber(tTypeInfo.count).intValue(), color);
                arcValue.setLabel(tTypeInfo.type);
                arcValue.setLabel(String.format("", tTypeInfo.count));
                arcValues.add(arcValue);

                corTypes.add(new CorTypeItem(color, tTypeInfo.type));
            }

        }
        pieItemAdapter.notifyDataSetChanged();

        if (arcValues.size() == 0) {
            arcValues.add(new SliceValue(0, ChartUtils.DEFAULT_COLOR));
        }

        PieChartData pieChartDataMain = new PieChartData(arcValues);
        pieChartDataMain.setHasLabels(true);
        pieChartDataMain.setHasLabelsOutside(true);
        pieChartDataMain.setHasCenterCircle(true);
        pieChartDataMain.setHasLabelsOnlyForSelected(true);
        pieChartDataMain.setValueLabelsTextColor(getResources().getColor(R.color.ass_color_828282));
        pieChartDataMain.setValueLabelBackgroundEnabled(false);
        pieChartDataMain.setValueLabelTextSize(12);

        mPieChart.setPieChartData(pieChartDataMain);
        mPieChart.setCircleFillRatio(0.6f);
        mPieChart.setValueSelectionEnabled(true);

        // each slice's target is its own count, so the animation ends on the real proportions
        if (corTypes.size() > 0) {
            for (SliceValue arcValue : pieChartDataMain.getValues()) {
                arcValue.setTarget(arcValue.getValue());
            }
        }
        mPieChart.startDataAnimation();
    }

    private void showOrgLineChart() {

        if (null != crmInfo && null != crmInfo.orgInfo) {
            List<Line> pointLines = new ArrayList<>();

            List<AxisValue> bottom = new ArrayList<>();
            List<PointValue> data = new ArrayList<>();

            Collections.reverse(crmInfo.orgInfo);
            for (int i = 0; i < crmInfo.orgInfo.size(); i++) {
                BICrmInfo.SimpleDateTable dateInfo = crmInfo.orgInfo.get(i);
                PointValue pointValue = new PointValue(i, NumberUtils.parseNumber(dateInfo.count).intValue());
                pointValue.setLabel(String.format("", dateInfo.date, dateInfo.count));
                data.add(pointValue);

                switch (dateType) {
                    case DATE_TYPE_DAY:
                    case DATE_TYPE_WEEK:
                        bottom.add(new AxisValue(i).setLabel(DateUtil.convertFormat(dateInfo.date, "yyyy-MM-dd", "")));
                        break;
                    case DATE_TYPE_MONTH:
                        bottom.add(new AxisValue(i).setLabel(DateUtil.convertFormat(dateInfo.date, "yyyy-MM", "")));
                        break;
                }
            }

            Line dataLine = new Line(data);

            dataLine.setCubic(true);
            dataLine.setHasLabels(true);
            dataLine.setHasLabelsOnlyForSelected(true);
            dataLine.setColor(ChartUtils.COLOR_BLUE);
            dataLine.setPointColor(ChartUtils.COLOR_BLUE);
            dataLine.setShape(ValueShape.CIRCLE);
            dataLine.setHasPoints(true);

            pointLines.add(dataLine);

            LineChartData lineChart = new LineChartData(pointLines);
            lineChart.setValueLabelTextSize(12);

            Axis axisXlabel = new Axis().setHasLines(true);
            axisXlabel.setValues(bottom);
            axisXlabel.setHasTiltedLabels(true);

            Axis axisYlabel = new Axis().setHasLines(true).setInside(true);

            lineChart.setAxisXBottom(axisXlabel);
            lineChart.setAxisYLeft(axisYlabel);

            lineChart.setBaseValue(Float.NEGATIVE_INFINITY);

            mLineChart.setZoomEnabled(true);
            mLineChart.setZoomType(ZoomType.HORIZONTAL);
            mLineChart.setValueSelectionEnabled(true);

            mLineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueDeselected() {

                }

                // reload the type breakdown for the period ending at the selected point
                @Override
                public void onValueSelected(int lineIndex, int valueIndex, PointValue value) {
                    String day = "";
                    String preDay = "";
                    if (null != crmInfo.orgInfo) {
                        day = String.valueOf(crmInfo.orgInfo.get(valueIndex).date);
                        if (valueIndex > 0) {
                            preDay = String.valueOf(crmInfo.orgInfo.get(valueIndex - 1).date);
                        } else {
                            preDay = day;
                        }
                        CorporateAnalysePresenter clickPresenter = new CorporateAnalysePresenter(new CorporateAnalyseApi.Listener() {
                            @Override
                            public void onStart(MMResponse response) {
                                showTips(response.getErrmsg());
                            }

                            @Override
                            public void onCrmInfoLoaded(@Nullable BICrmInfo info) {
                                showCorTypeChart(info);
                            }
                        });
                        clickPresenter.onAnalysed(companyId, preDay, day, dateType);
                    }
                }
            });

            mLineChart.setLineChartData(lineChart);

            if (data.size() > 0) {
                Viewport viewportMax = new Viewport(0, mLineChart.getMaximumViewport().top, data.size() - 1, mLineChart.getMaximumViewport().bottom);
                mLineChart.setCurrentViewport(viewportMax);
            }
        }
    }

    @Override
    public void onStart(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void onCrmInfoLoaded(@Nullable BICrmInfo info) {
        crmInfo = info;
        showOrgLineChart();
        if (null != info && null != info.corList && info.corList.size() != 0) {
            mCorListNoData.setVisibility(View.GONE);
            corListAdapter.setData(info.corList);
        } else {
            mCorListNoData.setVisibility(View.VISIBLE);
            corListAdapter.setData(null);
        }
        finishRefresh(true);
    }

    @Override
    public void onRefresh() {
        presenter.onAnalysed(companyId, startDateText, endDateText, dateType);
    }

    @OnClick(R2.id.cor_more)
    void clickMoreCor() {
        CrmCorListActivity.start(getActivity(), "");
    }

    private class CorInfoViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView indexIcon;
        AppCompatTextView indexText;
        TextView nameView;
        TextView typeView;
        TextView monthCountView;
        TextView telephoneView;
        TextView monthFreightView;
        LinearLayout frame;

        CorInfoViewHolder(View itemView) {
            super(itemView);
            indexIcon = itemView.findViewById(R.id.index_icon);
            indexText = itemView.findViewById(R.id.index_text);
            nameView = itemView.findViewById(R.id.name);
            typeView = itemView.findViewById(R.id.type);
            monthCountView = itemView.findViewById(R.id.month_count);
            telephoneView = itemView.findViewById(R.id.telephone);
            monthFreightView = itemView.findViewById(R.id.month_freight);
            frame = itemView.findViewById(R.id.frame);
        }
    }

    private class CorListAdapter extends RecyclerView.Adapter {

        private List<BICrmInfo.SimpleCorInfo> corList = new ArrayList<>();

        public CorInfoViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_bi_crm_info, parent, false);
            return new CorInfoViewHolder(itemView);
        }

        public void bindViewHolder(CorInfoViewHolder holder, int position) {
            final BICrmInfo.SimpleCorInfo corInfo = corList.get(position);
            switch (position) {
                case 0:
                    holder.indexText.setVisibility(View.INVISIBLE);
                    holder.indexIcon.setVisibility(View.VISIBLE);
                    holder.indexIcon.setBackgroundResource(R.mipmap.ass_crm_no1);
                    break;
                case 1:
                    holder.indexText.setVisibility(View.INVISIBLE);
                    holder.indexIcon.setVisibility(View.VISIBLE);
                    holder.indexIcon.setBackgroundResource(R.mipmap.ass_crm_no2);
                    break;
                case 2:
                    holder.indexText.setVisibility(View.INVISIBLE);
                    holder.indexIcon.setVisibility(View.VISIBLE);
                    holder.indexIcon.setBackgroundResource(R.mipmap.ass_crm_no3);
                    break;
                default:
                    holder.indexText.setVisibility(View.VISIBLE);
                    holder.indexIcon.setVisibility(View.INVISIBLE);
                    holder.indexText.setText(String.valueOf(position + 1));
                    break;
            }

            holder.nameView.setText(corInfo.name);
            holder.typeView.setText(corInfo.type);
            holder.telephoneView.setText(corInfo.telephone);
            holder.monthCountView.setText(corInfo.mCount + "");
            holder.monthFreightView.setText(corInfo.mFreight + corInfo.mFreightUnit);
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrmCorDetailActivity.start(getActivity(), companyId, corInfo.corId);
                }
            });
        }

        void setData(List<BICrmInfo.SimpleCorInfo> _data) {
            corList.clear();
            if (null != _data) {
                corList.addAll(_data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return corList.size();
        }

        @Override
        public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((CorInfoViewHolder) holder, position);
        }

        @Override
        public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    private CorListAdapter corListAdapter;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.ass_fragment_bi_report_crm);

        unbinder = ButterKnife.bind(this, view);
        initViews();
        autoRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R2.id.company_name)
    public void showCompanyName() {

        if (null != crmInfo && null != crmInfo.orgList) {
            final ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < crmInfo.orgList.size(); i++) {
                names.add(crmInfo.orgList.get(i).display);
            }
            ActionSheet.createBuilder(getActivity(), getFragmentManager())
                    .setCancelText(getString(R.string.ass_cancel))
                    .setItems(names.toArray(new String[0]))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            mTvCompanyName.setText(names.get(index));
                            companyId = crmInfo.orgList.get(index).id;
                            autoRefresh();
                        }
                    })
                    .showDialog();
        }

    }

    @OnClick(R2.id.show_type)
    public void showType() {
        DateTimePickerFragment
                .newInstance(2005, 1004, startTime, endTime)
                .showBiRangeDialog(getFragmentManager(), new BiRangeListener() {

                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startMillis, long endMillis, String from) {
                        startDateText = String.format("", startYear, startMonth, startDay);
                        endDateText = String.format("", endYear, endMonth, endDay);
                        startTime = DateUtil.toMillis("yyyy-MM-dd", startDateText);
                        endTime = DateUtil.toMillis("yyyy-MM-dd", endDateText);
                        setDateType(from);
                        autoRefresh();
                    }
                });
    }
}
