/*
 * Base screen for an order list shown either as a card list or as a table; subclasses pick the
 * order kind through getOrderType(). onViewCreated builds the table, the mode switch, the filter
 * menu and the totals bar, then creates the presenter and starts a refresh. Each load goes through
 * loadData, which writes the current time range into the shared queryParams bundle and asks the
 * presenter for the next page of 20. The presenter reports back through showStockList or
 * showError. The time filter tab and the result of OrderFilterActivity both change queryParams or
 * the time range and then refresh again.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.contract.stock.StockContract;
import com.talritix.assistant.model.entity.stock.StockListResponse;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.stock.ApplyPresenterImpl;
import com.talritix.assistant.util.PayModeFormatter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshFragment;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.MTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class OrderListBaseFragment extends TableRefreshFragment implements StockContract.StockListView{

    /**
     * Request code used to match the OrderFilterActivity result in onActivityResult.
     */
    private static final int REQUEST_ORDER_FILTER = 1001;

    protected abstract String getOrderType();

    private StockContract.ResultCallback presenter;
    /**
     * These totals-bar fields are bound from bottomView in initSwitchModeView, not from the
     * fragment's own root, so showTotalInfo must not run before that method.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_transport_price)
    TextView mTvTransPrice;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_co_delivery)
    TextView mTvCoDelivery;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    private TextView switchModeText;
    private LinearLayout switchModeLayout;
    private View bottomView;
    private FilterMenu filterMenu;
    /**
     * Query sent with every page request. It holds orderType, the time range and the filter fields
     * copied back from OrderFilterActivity, and it is also passed to that activity so it can show
     * the current filter.
     */
    private Bundle queryParams = new Bundle();
    /**
     * Both bounds default to today: 00:00:00 for the start and 23:59:59 for the end. The time
     * filter overwrites them, and loadData copies them into queryParams before each request.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 00:00:00", 0L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 23:59:59", 0L);
    /**
     * Filled once from the first response that carries orderState and then handed to
     * OrderFilterActivity for its choices.
     */
    private ArrayList<StockListResponse.PointSug> pointSuggestions = new ArrayList<>();

    /**
     * Fills the totals bar from the response totals. Numeric strings are parsed with
     * parseFloatSafe, and weight, cash-on-delivery and volume are passed through roundTwo before
     * display.
     */
    private void showTotalInfo(StockListResponse.StockTotalInfo totalInfo) {
        mTvNum.setText("总计" + totalInfo.count + "票");
        mTvCount.setText("件数" + totalInfo.num + "件");

        // For the "co" and "od_all" order types the freight line shows the fee together with the
        // actual price; every other type shows only the pay-on-arrival sum.
        if (TextUtils.equals(getOrderType(), "co") || TextUtils.equals(getOrderType(), "od_all")) {
            mTvTransPrice.setText("运费" + NumberFormatUtil.formatGrouping(NumberFormatUtil.parseFloatSafe(totalInfo.fee)) + "元(实际" + NumberFormatUtil.formatGrouping(NumberFormatUtil.parseFloatSafe(totalInfo.actualPrice)) + "元)");
        } else {
            mTvTransPrice.setText("到付" + NumberFormatUtil.formatGrouping(NumberFormatUtil.parseFloatSafe(totalInfo.payArrival)) + "元");
        }

        float weight = NumberFormatUtil.roundTwo(NumberFormatUtil.parseFloatSafe(totalInfo.weight));
        mTvWeight.setText("重量" + WeightUnitFormatter.formatWeightWithUnit(String.valueOf(weight)));
        float coDelivery = NumberFormatUtil.roundTwo(NumberFormatUtil.parseFloatSafe(totalInfo.coDelivery));
        mTvCoDelivery.setText("代收货款" + coDelivery + "元");
        float volume = NumberFormatUtil.roundTwo(NumberFormatUtil.parseFloatSafe(totalInfo.volume));
        mTvVolume.setText("体积" + volume + "方");
    }

    /**
     * Adds three things to the screen: the list/table mode switch, the filter menu and the hidden
     * totals bar. It also seeds queryParams with the order type, so it has to run before the first
     * load.
     */
    private void initSwitchModeView() {
        View stockSwitchMode = LayoutInflater.from(getActivity()).inflate(R.layout.ass_view_sign_switch_mode, null);
        addView(stockSwitchMode, 3, 3);
        switchModeText = (TextView) stockSwitchMode.findViewById(R.id.tv_switch_mode);
        switchModeLayout = (LinearLayout) stockSwitchMode.findViewById(R.id.ll_switch_mode);
        switchModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch is disabled for the duration of the toggle so that a repeated tap
                // cannot start a second mode change before this one finishes.
                switchModeLayout.setEnabled(false);
                if (getTableMode() == 1) {
                    setTableMode(2);
                    switchModeText.setText("标准");
                } else {
                    setTableMode(1);
                    switchModeText.setText("列表");
                    // When leaving mode 2 for mode 1, the table's checked rows are copied into
                    // each item's isSelected flag by position. For example, if table rows 0 and 2
                    // are checked, items 0 and 2 become selected in the list view. The adapter is
                    // then told the data changed.
                    SparseBooleanArray checkedItemPositions = getTable().getCheckedItemPositions();
                    ArrayList<WaybillInfo> items = (ArrayList<WaybillInfo>) (ArrayList<?>) getItems();
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).isSelected = checkedItemPositions.get(i);
                        }
                        notifyDataChanged();
                    }
                }
                switchModeLayout.setEnabled(true);
            }
        });
        initFilterMenu();

        // The totals bar starts hidden; showStockList shows it after the first data arrives, and
        // showError hides it again while the list is empty.
        bottomView  = View.inflate(getActivity(), R.layout.ass_view_stock_bottom, null);
        bottomView.setVisibility(View.GONE);
        addView(bottomView, 3);
        // Binds the @BindView fields of this fragment against bottomView, which is where the
        // totals TextViews live.
        ButterKnife.bind(this, bottomView);

        queryParams.putString("orderType", getOrderType());

    }

    /**
     * Builds a two-tab filter menu. Tab 0 is the time range, with fixed day options plus a custom
     * range; tab 1 opens the full filter screen. The listener keeps startTime and endTime in step
     * with the chosen option and refreshes the list.
     */
    private void initFilterMenu() {
        View filter = LayoutInflater.from(getActivity()).inflate(R.layout.ass_layout_common_filter_menu, null);
        filterMenu = (FilterMenu) filter.findViewById(R.id.filter);
        addView(filter, 1, 4);

        ArrayList<FilterMenu.FilterItem2> withTimeItem = new ArrayList<>();

        // Option values are day offsets read back in onFilterChanged: "0" for today, "1" for
        // yesterday, "7" and "30" for ranges reaching back that many days.
        FilterMenu.FilterItem2 timeItem = new FilterMenu.FilterItem2().setTitle("今天").setType(2);
        timeItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_today), "0"));
        timeItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_yesterday), "1"));
        timeItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_seven_day), "7"));
        timeItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_one_month), "30"));
        // The custom option has two date fields. Field index 0 sets the start date at 00:00:00,
        // and any other index sets the end date at 23:59:59. A picked date is shown in the tapped
        // field, but the list is not refreshed here; that happens when the filter change is
        // delivered with option type 2.
        timeItem.addOption(new FilterMenu.FilterOption(2, "自定义", new FilterMenu.FilterOption.TextClickListener() {
            @Override
            public <T extends TextView> void onTextClick(final int index, final T view) {
                DateTimePickerFragment.newDateInstance(DateTimeUtils.now())
                        .showDateDialog(getFragmentManager(), new DateListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day, long timestamp) {
                                // Year, month and day are formatted zero-padded as yyyy-MM-dd; for
                                // example 2024, 3, 5 becomes "2024-03-05", which then gets a time
                                // suffix appended.
                                String date = String.format("%04d-%02d-%02d", year, month, day);
                                if (index == 0) {
                                    startTime = date + " 00:00:00";
                                } else {
                                    endTime = date + " 23:59:59";
                                }
                                view.setText(date);
                            }
                        });
            }
        }));
        withTimeItem.add(timeItem);

        FilterMenu.FilterItem2 filterItem = new FilterMenu.FilterItem2().setTitle("筛选").setType(0);
        withTimeItem.add(filterItem);

        filterMenu.setItems(withTimeItem);

        filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int position, ArrayList<FilterMenu.FilterOption> selected) {
                switch (position) {
                    case 0:
                        // An empty or null selection on the time tab changes nothing and starts no
                        // reload.
                        if (selected != null && selected.size() > 0) {
                            if (selected.get(0).getType() == 0) {
                                // For a type 0 option the end is first reset to the end of today,
                                // so every preset except "yesterday" ends today. For example, "7"
                                // gives an offset of -7 days at 00:00:00 up to today 23:59:59.
                                endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 23:59:59", 0L);
                                switch (selected.get(0).getValue()) {
                                    case "0":
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 00:00:00", 0L);
                                        autoRefresh();
                                        break;
                                    case "1":
                                        // "Yesterday" is the only preset that moves both bounds,
                                        // using offset -1 for the start and for the end.
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 00:00:00", -1L);
                                        endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 23:59:59", -1L);
                                        autoRefresh();
                                        break;
                                    case "7":
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 00:00:00", -7L);
                                        autoRefresh();
                                        break;
                                    case "30":
                                        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd" + " 00:00:00", -30L);
                                        autoRefresh();
                                        break;
                                }
                            } else if (selected.get(0).getType() == 2) {
                                // For a custom range, the option's hint and sub-hint are taken as
                                // the start and end dates, and the fixed time suffixes are added
                                // to them.
                                startTime = selected.get(0).getHint() + " 00:00:00";
                                endTime = selected.get(0).getSubHint() + " 23:59:59";
                                autoRefresh();
                            }
                        }
                        break;
                    case 1:
                        // Opens the full filter screen with the current query and the point
                        // suggestions; its result comes back through onActivityResult with
                        // REQUEST_ORDER_FILTER.
                        OrderFilterActivity.start(OrderListBaseFragment.this, queryParams, pointSuggestions, REQUEST_ORDER_FILTER);
                        break;
                }
            }
        });
    }

    /**
     * The sixteen header titles must stay in the same order as the sixteen values that
     * getRowStrings adds. The first column, the waybill number, stays fixed while the table
     * scrolls, and the weight header carries the current unit label.
     */
    @Override
    protected MTable.TableBuilder createTableAdapter(final MTable table) {
        return table.builder.setChoiceMode(0)
                .setHeaderArray(new String[]{"运单号", "发站", "到站", "开单网点","目的网点", "合计运费", "发货人", "收货人", "货物名称", "件数", "重量(" + WeightUnitFormatter.currentUnitLabel() + ")","体积", "包装", "到付", "货款扣", "代收货款"}).setFixedColumns(1)
                .setRowClickListener(new MTable.RowClickListener() {
                    @Override
                    public void onRowClick(int rowPos) {
                        //这里给行点击加头尾行判断逻辑
                        if (rowPos < getItems().size()) {
                            // Reached only when rowPos is below the item count, so rows past the
                            // data rows do not open a detail screen. A data row opens the waybill
                            // detail screen by its link id and basic id.
                            WaybillInfo waybillInfo = (WaybillInfo) getItems().get(rowPos);
                            WaybillDetailActivity.startWithOrderIdDefaultFrom(getActivity(), waybillInfo.orderLinkId, "", waybillInfo.orderBasicId);
                        }
                    }
                });
    }

    /**
     * Builds one table row from a WaybillInfo, in header order. Empty text columns show "-", while
     * empty count, weight, volume and money columns show "0".
     */
    @Override
    protected ArrayList<String> getRowStrings(Object object) {
        ArrayList<String> rowString = new ArrayList<>();
        WaybillInfo waybillInfo = (WaybillInfo) object;
        String gNames = waybillInfo.listToString(waybillInfo.gName);

        String gNs = waybillInfo.listToString(waybillInfo.gN);

        // Each goods weight is formatted with formatWeightDefault before joining, so table weights
        // match the unit named in the header. A null weight list simply yields an empty join.
        List<String> gWeightFormatted = new ArrayList<>();
        if (waybillInfo.gWeight != null) {
            for (String w : waybillInfo.gWeight) {
                gWeightFormatted.add(WeightUnitFormatter.formatWeightDefault(w));
            }
        }
        String gWeights = waybillInfo.listToString(gWeightFormatted);

        String volume = waybillInfo.volume;

        String gPkgs = waybillInfo.listToString(waybillInfo.gPkg);

        Collections.addAll(rowString, waybillInfo.orderNum,
                TextUtils.isEmpty(waybillInfo.start) ? "-" : waybillInfo.start,
                TextUtils.isEmpty(waybillInfo.arr) ? "-" : waybillInfo.arr,
                TextUtils.isEmpty(waybillInfo.coPointName) ? "-" : waybillInfo.coPointName,
                TextUtils.isEmpty(waybillInfo.arrPointName) ? "-" : waybillInfo.arrPointName,
                TextUtils.isEmpty(waybillInfo.totalPrice) ? "-" : waybillInfo.totalPrice,
                TextUtils.isEmpty(waybillInfo.corName) ? "-" : waybillInfo.corName,
                TextUtils.isEmpty(waybillInfo.ceeName) ? "-" : waybillInfo.ceeName,
                TextUtils.isEmpty(gNames) ? "-" : gNames,
                TextUtils.isEmpty(gNs) ? "0" : gNs,
                TextUtils.isEmpty(gWeights) ? "0" : gWeights,
                TextUtils.isEmpty(volume) ? "0" : volume,
                TextUtils.isEmpty(gPkgs) ? "-" : gPkgs,
                TextUtils.isEmpty(waybillInfo.payArrival) ? "0" : waybillInfo.payArrival,
                TextUtils.isEmpty(waybillInfo.payCoDelivery) ? "0" : waybillInfo.payCoDelivery,
                TextUtils.isEmpty(waybillInfo.coDelivery) ? "0" : waybillInfo.coDelivery);

        return rowString;
    }

    /**
     * Presenter callback for a successful page.
     */
    @Override
    public void showStockList(StockListResponse response) {
        // Totals are updated only while a refresh is in progress, so loading later pages does not
        // overwrite the totals of the first response.
        if (isRefreshing()) {
            showTotalInfo(response.totalInfo);
        }
        bottomView.setVisibility(View.VISIBLE);

        // Suggestions are taken only while the list is still empty, so later pages or refreshes do
        // not append duplicates.
        if (pointSuggestions.isEmpty() && response.enumData.orderState != null) {
            pointSuggestions.addAll(response.enumData.orderState);
        }

        // hasMore tells the refresh base class whether another page may be requested.
        setData(response.wayBillInfos, response.hasMore);
    }

    /**
     * The page number comes from how many items are already loaded, with a fixed page size of 20.
     * For example, 0 items requests page 1 and 40 items requests page 3. The time range is written
     * into the query first, so each request uses the latest filter.
     */
    @Override
    public void loadData(ArrayList<?> newData, int start) {
        queryParams.putString("start_time", startTime);
        queryParams.putString("end_time", endTime);
        presenter.onResult(newData.size() / 20 + 1, 20, queryParams);
    }

    /**
     * Applies the fields returned by OrderFilterActivity to queryParams and reloads. A non-OK
     * result or a missing "search_bundle" leaves the query unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ORDER_FILTER:
                    Bundle bundle = data.getBundleExtra("search_bundle");
                    if (bundle != null) {
                        queryParams.putString("order_num", bundle.getString("order_num"));
                        queryParams.putString("co_point_id", bundle.getString("co_point_id"));

                        // arr_point_id is sent as a one-element list; a missing value becomes a
                        // list holding "".
                        ArrayList<String> arr_point_ids = new ArrayList<>();
                        arr_point_ids.add(bundle.getString("arr_point_id", ""));
                        queryParams.putStringArrayList("arr_point_id", arr_point_ids);

                        queryParams.putString("order_state", bundle.getString("order_state"));
                        queryParams.putString("local_co_point_name", bundle.getString("local_co_point_name"));
                        queryParams.putString("local_arr_point_name", bundle.getString("local_arr_point_name"));
                        queryParams.putString("local_order_state", bundle.getString("local_order_state"));
                        queryParams.putString("mgr_id", bundle.getString("mgr_id"));
                        queryParams.putString("mgr_name", bundle.getString("mgr_name"));
                        autoRefresh();
                    }
                    break;
            }
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Every list row uses the waybill item layout, whatever the view type.
                return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_waybill, null));
            }
        };
    }

    /**
     * Card view of one waybill in list mode. bindItem fills the text fields and tags, and setTags
     * rebuilds the tag strip from scratch.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.option_label)
        FrameLayout optionLable;
        @BindView(R.id.waybill)
        TextView waybill;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.from_city)
        TextView fromCity;
        @BindView(R.id.to_city)
        TextView toCity;
        @BindView(R.id.freight_info)
        TextView freightInfo;
        @BindView(R.id.freight)
        TextView freight;
        @BindView(R.id.freight_type)
        TextView freightType;
        @BindView(R.id.consignor)
        TextView consignor;
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.tag)
        LinearLayout tag;
        @BindView(R.id.tag_fragment)
        HorizontalScrollView tagFragment;
        @BindView(R.id.waybill_content)
        LinearLayout waybillContent;
        @BindView(R.id.split)
        View split;

        ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

        /**
         * Every optional view has its visibility set on each call, so a row reused for another
         * item keeps nothing from the previous one.
         */
        @Override
        public void bindItem(final RefreshViewHolder holder, Object item, int position, int viewType) {

            final WaybillInfo waybillInfo = (WaybillInfo) item;
            this.waybill.setText(waybillInfo.orderNum);
            // If the billing date cannot be reduced to a date-only form, the raw string is shown
            // instead.
            try {
                this.time.setText(DateUtil.toDateOnly(waybillInfo.billingDate));
            } catch (Exception e) {
                this.time.setText(waybillInfo.billingDate);
            }

            fromCity.setText(waybillInfo.start);
            toCity.setText(waybillInfo.arr);

            // The freight line always shows a total, using 0 when totalPrice is empty. The pay
            // mode label is added in parentheses only when the formatter returns text; for
            // example, a total of "120" with label P reads as the total 120 followed by (P).
            String stringMode = new PayModeFormatter().format(waybillInfo.payMode);
            if (TextUtils.isEmpty(stringMode)) {
                if (TextUtils.isEmpty(waybillInfo.totalPrice)) {
                    freightInfo.setText("合计运费：0元");
                } else {
                    freightInfo.setText("合计运费：" + waybillInfo.totalPrice + "元");
                }
            } else {
                if (TextUtils.isEmpty(waybillInfo.totalPrice)) {
                    freightInfo.setText("合计运费：0元（" + stringMode + ")");
                } else {
                    freightInfo.setText("合计运费：" + waybillInfo.totalPrice + "元（" + stringMode + ")");
                }
            }

            consignor.setText(waybillInfo.corName);
            consignee.setText(waybillInfo.ceeName);

            // The tag strip is hidden first and shown again only by setTags when the tag list is
            // non-empty.
            tagFragment.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder();

            // The info line joins the goods name, count, weights with the unit label, volume and
            // package. For example, name A, count 3, weight 12, volume 0.8 and package B give
            // "A：3件,12" + unit + ",0.8方,B". An empty count is written as 0 件, and empty volume or
            // package parts are left out along with their commas.
            String gName = waybillInfo.listToString(waybillInfo.gName);
            if (!TextUtils.isEmpty(gName)) {
                sb.append(gName);
                sb.append("：");
            }

            String gN = waybillInfo.listToString(waybillInfo.gN);
            if (TextUtils.isEmpty(gN)) {
                sb.append("0件,");
            } else {
                sb.append(gN);
                sb.append("件,");
            }

            List<String> gWeightStr = new ArrayList<>();
            if (waybillInfo.gWeight != null) {
                for (String w : waybillInfo.gWeight) {
                    gWeightStr.add(WeightUnitFormatter.formatWeightDefault(w));
                }
            }
            sb.append(waybillInfo.listToString(gWeightStr)).append(WeightUnitFormatter.currentUnitLabel());

            String gVolume = waybillInfo.listToString(waybillInfo.gVolume);
            if (!TextUtils.isEmpty(gVolume)) {
                sb.append(",");
                sb.append(gVolume);
                sb.append("方");
            }

            String gPkg = waybillInfo.listToString(waybillInfo.gPkg);
            if (!TextUtils.isEmpty(gPkg)) {
                sb.append(",");
                sb.append(gPkg);
            }

            info.setText(sb.toString());

            // Tapping the card body opens the same detail screen that a table row click opens.
            waybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.startWithOrderIdDefaultFrom(getActivity(), waybillInfo.orderLinkId, "", waybillInfo.orderBasicId);
                }
            });

            optionLable.setVisibility(View.GONE);

            // Without tags, both the tag row and the split line are hidden; with tags, setTags
            // decides their visibility.
            if (waybillInfo.appTags != null && !waybillInfo.appTags.isEmpty()) {
                llTag.setVisibility(View.VISIBLE);
                setTags(waybillInfo.appTags);
            } else {
                llTag.setVisibility(View.GONE);
                split.setVisibility(View.GONE);
            }
        }

        /**
         * Clears old tag views before anything else, so a row never shows tags from an earlier
         * bind. A null or empty list hides the split line and the strip and returns.
         */
        public void setTags(ArrayList<String> tags) {
            tag.removeAllViews();
            if (tags == null || tags.isEmpty()) {
                split.setVisibility(View.GONE);
                tagFragment.setVisibility(View.GONE);
                return;
            }

            for (String label : tags) {
                TextView textView = new TextView(getActivity());
                textView.setText(label);

                textView.setTextColor(getActivity().getResources().getColor(R.color.ass_color_728cb4));
                textView.setBackgroundResource(R.drawable.ass_label_tag_default);
                // Padding and margins are given in pixels and the text size in scaled pixels
                // (12sp), following the Android TextView and LayoutParams conventions.
                textView.setPadding(14, 6, 14, 6);
                textView.setTextSize(12);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 20, 20, 20);
                tag.addView(textView, layoutParams);
            }
            split.setVisibility(View.VISIBLE);
            tagFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the message and ends the refresh as failed. The totals bar is hidden only when no
     * items are loaded; if items are already loaded, the earlier totals stay visible.
     */
    @Override
    public void showError(String message) {
        showTips(message);
        if (getItems().isEmpty()) {
            bottomView.setVisibility(View.GONE);
        }
        finishRefresh(false);
    }

    /**
     * Setup order matters: the table is built first, then the switch, filter and totals views are
     * added. The presenter is created before autoRefresh because loadData calls it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTable();
        initSwitchModeView();
        presenter = new ApplyPresenterImpl(this);
        autoRefresh();
    }
}
