/*
 * Base screen for a paged stock waybill list, shown either as a table or as a card list, with a
 * search-filter entry, a sort menu and a totals bar. Subclasses supply the stock type and the sort
 * options. onCreateView builds the table, registers for waybill delete and cancel events, builds
 * the extra views and the presenter, then starts a refresh. Each page load goes through loadData,
 * which writes the type and sort choice into the shared searchParams bundle and asks the presenter
 * for the next page. The presenter answers through showStockList or showError. Sort choices,
 * filter results and bus events all end in autoRefresh, so they reach the server only through this
 * same path.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.contract.stock.StockContract;
import com.talritix.assistant.presenter.stock.ApplyPresenterImpl;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.employee.EventWaybillCancelObsolete;
import com.talritix.assistant.model.entity.employee.EventWaybillDelete;
import com.talritix.assistant.model.entity.stock.StockListResponse;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.util.PayModeFormatter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.view.view.SortPopupView;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshFragment;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.BottomDialog;
import com.talritix.library.widget.MTable;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import assistant.common.util.Analytics;

/**
 * Mode 1 is the card list, whose rows are ViewHolder, and mode 2 is the table, whose rows come
 * from getRowStrings; the switch button toggles between them.
 */
public abstract class StockBaseFragment extends TableRefreshFragment implements StockContract.StockListView {

    public static final String TYPE_ALL = "stock_all";
    public static final String TYPE_DELIVERY = "stock_delivery";
    public static final String TYPE_INCOMING = "stock_incoming";

    /**
     * Sort labels that applySortParams matches against the key of the chosen sort option; a key
     * outside this set leaves the sort parameters unchanged.
     */
    public static final String SORT_BILLING_DATE_ASC = "开单时间升序";
    public static final String SORT_BILLING_DATE_DESC = "开单时间降序";
    public static final String SORT_ROUTE_ASC = "路由升序";
    public static final String SORT_ORDER_NUM_ASC = "运单号升序";
    public static final String SORT_ORDER_NUM_DESC = "运单号降序";
    public static final String SORT_START_CITY_ASC = "发站升序";
    public static final String SORT_END_CITY_ASC = "到站升序";
    public static final String SORT_CONSIGNOR_ASC = "发货人升序";
    public static final String SORT_CONSIGNEE_ASC = "收货人升序";
    public static final String SORT_IN_WH_TIME_ASC = "入库时间升序";
    public static final String SORT_IN_WH_TIME_DESC = "入库时间降序";

    /**
     * Ties the filter activity launched from the search bar to the result branch in
     * onActivityResult.
     */
    private static final int REQUEST_SEARCH_FILTER = 1000;

    /**
     * These totals-bar views live in bottomView and are bound by ButterKnife.bind in initViews,
     * not by the fragment's own layout.
     */
    @BindView(R2.id.tv_transport_num)
    TextView mTvNum;
    @BindView(R2.id.tv_transport_count)
    TextView mTvCount;
    @BindView(R2.id.tv_transport_weight)
    TextView mTvWeight;
    @BindView(R2.id.tv_transport_volume)
    TextView mTvVolume;
    @BindView(R2.id.tv_total_trans_price)
    TextView mTvTransPrice;
    @BindView(R2.id.tv_co_delivery)
    TextView mTvCoDelivery;

    /**
     * Set in initViews from views inflated there, so these are null until onCreateView has run.
     */
    TextView switchModeText;
    LinearLayout switchModeLayout;
    TextView sortButton;

    /**
     * Created in onCreateView before the first autoRefresh, because loadData calls it on every
     * page request.
     */
    private StockContract.ResultCallback presenter;
    private View bottomView;
    private View topView;
    /**
     * Query sent with every page request and handed to the filter screen; onActivityResult may
     * replace the whole bundle, so the type and sort keys are written again on each load.
     */
    Bundle searchParams = new Bundle();
    /**
     * Arrival-point choices from the last response, passed to the filter screen; null until the
     * first list has arrived.
     */
    private ArrayList<StockListResponse.PointSug> pointSuggestions = null;

    //排序按钮
    private KeyValue selectedSort;
    /**
     * Built lazily on the first sort-button click and reused afterwards, so the option list is
     * read from getSortOptions only once.
     */
    private BottomDialog sortPopup;


    protected abstract String getStockType();
    protected abstract ArrayList<KeyValue> getSortOptions();

    private RefreshAdapter adapter;

    /**
     * Opens StockActivity from the given activity; no extras are added.
     */
    public static void launch(Activity host) {
        Intent intent = new Intent();
        intent.setClass(host, StockActivity.class);
        host.startActivity(intent);
    }

    /**
     * Both delete and cancel-obsolete events reload the list. onCreateView registers both
     * EventWaybillDelete and EventWaybillCancelObsolete for this listener.
     */
    RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o instanceof EventWaybillDelete) {
                setLoading(true);
                autoRefresh();
            }

            if (o instanceof EventWaybillCancelObsolete) {
                setLoading(true);
                autoRefresh();
            }
        }
    };

    /**
     * Builds the bottom sheet anchored under the search bar. Picking an item stores it in
     * selectedSort, closes the sheet and refreshes from the first page; loadData then turns the
     * choice into sort parameters.
     */
    private void showSortMenu(View anchorView) {
        SortPopupView contentView = new SortPopupView(getActivity());
        contentView.setData(getSortOptions());

        sortPopup = new BottomDialog()
                .setAnchor(anchorView, new int[] {})
                .setContentView(contentView, true)
                .setStyle(R.style.AssTheme_DefaultDialog)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The dismiss listener restores the expand arrow whether the sheet closes by a pick or by
        // a tap outside.
        sortPopup.setOnDismissListener(dismissListener);

        contentView.setOnSortMenuItemClick(new SortPopupView.OnSortMenuItemClickListener() {
            @Override
            public void onItemClick(KeyValue value) {
                selectedSort = value;

                sortPopup.dismiss();
                autoRefresh();
            }
        });
    }

    /**
     * Puts the expand arrow back on the sort button. The click handler swaps it for the retract
     * arrow when the sheet opens.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            Drawable indicator = getResources().getDrawable(R.drawable.ass_expand);
            // setCompoundDrawables draws with the drawable's current bounds, so they must be set
            // from its intrinsic size first.
            indicator.setBounds(0, 0, indicator.getMinimumWidth(),indicator.getMinimumHeight());//这一步必须写  否则不显示
            sortButton.setCompoundDrawables(null, null, indicator, null);
        }
    };


    /**
     * Fills the totals bar from the server summary. Weight, cash-on-delivery and volume are first
     * parsed with parseFloatSafe, so they print as float text (for example "12.5" stays "12.5" and
     * "3" becomes "3.0"). Freight and actual price go through formatTwoDecimals instead.
     */
    private void showTotalInfo(StockListResponse.StockTotalInfo totalInfo) {
        mTvNum.setText("总计" + totalInfo.count + "票");
        mTvCount.setText("件数" + totalInfo.num + "件");
        mTvTransPrice.setText("运费" + NumberFormatUtil.formatTwoDecimals(totalInfo.fee) + "元(实际" + NumberFormatUtil.formatTwoDecimals(totalInfo.actualPrice) + "元)");
        float weight = NumberFormatUtil.parseFloatSafe(totalInfo.weight);
        mTvWeight.setText("重量" + WeightUnitFormatter.formatWeightWithUnit(String.valueOf(weight)));
        float coDelivery = NumberFormatUtil.parseFloatSafe(totalInfo.coDelivery);
        mTvCoDelivery.setText("代收货款" + coDelivery + "元");
        float volume = NumberFormatUtil.parseFloatSafe(totalInfo.volume);
        mTvVolume.setText("体积" + volume + "方");

    }

    /**
     * Seeds the query with empty time, station and route filters plus the subclass stock type. It
     * then adds three views to the base layout: the mode switch, the search and sort bar, and the
     * totals bar. The totals bar stays hidden until a list arrives.
     */
    private void initViews() {

        searchParams.putString("start_time", "");
        searchParams.putString("end_time", "");
        searchParams.putString("start_station", "");
        searchParams.putString("end_station", "");
        searchParams.putString("route", "");
        searchParams.putString("type", getStockType());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_view_sign_switch_mode, null);
        addView(view, 3, 3);
        switchModeText = (TextView) view.findViewById(R.id.tv_switch_mode);
        switchModeLayout = (LinearLayout) view.findViewById(R.id.ll_switch_mode);
        switchModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while the mode changes and enabled again once the switch
                // is done.
                StockBaseFragment.this.switchModeLayout.setEnabled(false);

                int mode = getTableMode();

                // Switching from list to table only changes the mode. Switching back copies the
                // table's checked positions into each item's isSelected, so checkboxes in the list
                // match what was ticked in the table. For example, if rows 0 and 2 were checked,
                // items 0 and 2 become selected and every other item is cleared.
                if (mode == 1) {
                    setTableMode(2);
                    switchModeText.setText("标准");

                    Analytics.trackEvent(getActivity(), "olist_008");

                } else {
                    setTableMode(1);
                    switchModeText.setText("列表");

                    // 标准模式 转 列表模式 设置 checkBox 状态
                    SparseBooleanArray checkedItems = getTable().getCheckedItemPositions();
                    ArrayList data = getItems();
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            ((WaybillInfo) data.get(i)).isSelected = checkedItems.get(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                StockBaseFragment.this.switchModeLayout.setEnabled(true);

            }
        });

        // 搜索栏
        topView = LayoutInflater.from(getActivity()).inflate(R.layout.ass_view_stock_top, null);
        View searchView = topView.findViewById(R.id.fl_search_bar);
        sortButton = (TextView) topView.findViewById(R.id.tv_sort_btn_un_click);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StockSearchFilterActivity.start(StockBaseFragment.this, searchParams, pointSuggestions, REQUEST_SEARCH_FILTER);
            }
        });

        // The first click builds the sheet; every click then shows it and turns the arrow to the
        // retract form until dismissListener turns it back.
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortPopup == null) {
                    showSortMenu(topView);
                }
                sortPopup.show(getFragmentManager(), "");
                Drawable indicator = getResources().getDrawable(R.drawable.library_menu_indicator_retract);
                indicator.setBounds(0, 0, indicator.getMinimumWidth(),indicator.getMinimumHeight());//这一步必须写  否则不显示
                sortButton.setCompoundDrawables(null, null, indicator, null);
            }
        });

        addView(topView, 1, 4);

        // 底部布局
        bottomView = View.inflate(getActivity(), R.layout.ass_view_stock_bottom, null);
        bottomView.setVisibility(View.GONE);
        addView(bottomView, 3);
        // Binds the totals fields to the bottom layout, so showTotalInfo works only after this
        // call.
        ButterKnife.bind(this, bottomView);
    }

    /**
     * Turns selectedSort into a sort_key and sort_value pair in searchParams, for example
     * SORT_ORDER_NUM_DESC gives order_num and desc. With no selection, or with an unlisted key,
     * the keys already in the bundle are left as they are.
     */
    private void applySortParams() {

        if (selectedSort != null) {
            switch (selectedSort.key) {
                case SORT_BILLING_DATE_ASC:
                    searchParams.putString("sort_key", "billing_date");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_BILLING_DATE_DESC:
                    searchParams.putString("sort_key", "billing_date");
                    searchParams.putString("sort_value", "desc");
                    break;
                case SORT_ROUTE_ASC:
                    searchParams.putString("sort_key", "route_name");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_ORDER_NUM_ASC:
                    searchParams.putString("sort_key", "order_num");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_ORDER_NUM_DESC:
                    searchParams.putString("sort_key", "order_num");
                    searchParams.putString("sort_value", "desc");
                    break;
                case SORT_START_CITY_ASC:
                    searchParams.putString("sort_key", "start_city");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_END_CITY_ASC:
                    searchParams.putString("sort_key", "end_city");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_CONSIGNOR_ASC:
                    searchParams.putString("sort_key", "consignor_name");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_CONSIGNEE_ASC:
                    searchParams.putString("sort_key", "consignee_name");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_IN_WH_TIME_ASC:
                    searchParams.putString("sort_key", "in_wh_t");
                    searchParams.putString("sort_value", "asc");
                    break;
                case SORT_IN_WH_TIME_DESC:
                    searchParams.putString("sort_key", "in_wh_t");
                    searchParams.putString("sort_value", "desc");
                    break;

            }
        }
    }

    @Override
    protected MTable.TableBuilder createTableAdapter(MTable table) {
        // Single-choice mode with the waybill number kept as a fixed column. The header order must
        // match the column order built in getRowStrings, and the weight header takes its unit
        // label from the same formatter used for the cell values.
        return table.builder
                .setChoiceMode(0)
                .setHeaderArray(new String[]{"运单号", "发站", "到站", "目的网点", "合计运费",
                        "入库时间", "发货人", "收货人", "货物名称", "件数", "重量(" + WeightUnitFormatter.currentUnitLabel() + ")", "体积", "包装"})
                .setFixedColumns(1)
                .setRowClickListener(new MTable.RowClickListener() {
                    @Override
                    public void onRowClick(int row) {
                        // Clicks on rows beyond the loaded items, such as footer rows, are
                        // ignored.
                        if (row < getItems().size()) {
                            WaybillInfo wayBillInfo = (WaybillInfo) getItems().get(row);
                            WaybillDetailActivity.startWithOrderIdDefaultFrom(getActivity(), wayBillInfo.orderLinkId, "", wayBillInfo.orderBasicId);
                        }
                    }
                });
    }

    @Override
    protected ArrayList<String> getRowStrings(Object o) {
        ArrayList<String> rec = new ArrayList<>();
        WaybillInfo info = (WaybillInfo) o;
        String goodsNames = info.listToString(info.gName);
        String goodsCounts = info.listToString(info.gN);

        List<String> gWeightsList = new ArrayList<>();
        if (info.gWeight != null) {
            for (String w : info.gWeight) {
                gWeightsList.add(WeightUnitFormatter.formatWeightDefault(w));
            }
        }
        String goodsWeights = info.listToString(gWeightsList);

        String volume = info.volume;
        String packages = info.listToString(info.gPkg);


        String[] cols = new String[]{
                info.orderNum, TextUtils.isEmpty(info.start) ? "-" : info.start, TextUtils.isEmpty(info.arr) ? "-" : info.arr,
                TextUtils.isEmpty(info.arrPointName) ? "-" : info.arrPointName, TextUtils.isEmpty(info.totalPrice) ? "-" : info.totalPrice,
                info.inWhTime, TextUtils.isEmpty(info.corName) ? "-" : info.corName, TextUtils.isEmpty(info.ceeName) ? "-" : info.ceeName,
                TextUtils.isEmpty(goodsNames) ? "-" : goodsNames, TextUtils.isEmpty(goodsCounts) ? "0" : goodsCounts,
                TextUtils.isEmpty(goodsWeights) ? "0" : goodsWeights, TextUtils.isEmpty(volume) ? "0" : volume,
                TextUtils.isEmpty(packages) ? "-" : packages
        };

        Collections.addAll(rec, cols);

        return rec;
    }

    @Override
    public void showStockList(StockListResponse body) {

        // The summary is shown only on a refresh, which is the first page, so loading more pages
        // keeps the totals already shown.
        if (isRefreshing()) {
            showTotalInfo(body.totalInfo);
        }

        bottomView.setVisibility(View.VISIBLE);
        // hasMore tells the base list whether to offer loading another page.
        setData(body.wayBillInfos, body.hasMore, new int[0]);
        pointSuggestions = body.enumData.arrPoint;
    }

    @Override
    public void loadData(ArrayList<?> list, int pageSize) {
        searchParams.putString("type", getStockType());
        applySortParams();

        presenter.onResult(list.size() / pageSize + 1, pageSize, searchParams);
    }

    @Override
    public RefreshAdapter createAdapter() {

        // Each card row inflates the waybill item layout into the ViewHolder below.
        adapter = new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup vParent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_waybill, null));
            }
        };

        return adapter;
    }


    @Override
    public void showError(String error) {
        showTips(error);

        if (getItems().isEmpty()) {
            bottomView.setVisibility(View.GONE);
        }

        finishRefresh(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SEARCH_FILTER:
                // The filter screen returns its whole query bundle. It replaces searchParams and
                // triggers a refresh; with no data, such as after a cancel, the current query is
                // kept.
                if (data != null && data.hasExtra("default_bundle_key")) {
                    searchParams = data.getBundleExtra("default_bundle_key");
                    autoRefresh();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. The table is set up before initViews adds views around it. The
        // presenter exists before autoRefresh calls loadData. The bus listener is registered here
        // and removed in onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        initTable();

        RxBus.getDefault().register(eventListener, new Class[] {EventWaybillDelete.class, EventWaybillCancelObsolete.class});

        initViews();
        presenter = new ApplyPresenterImpl(this);
        autoRefresh();

        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is destroyed stops bus events from refreshing a list whose
        // views are gone.
        RxBus.getDefault().unregister(eventListener);
        super.onDestroyView();
    }

    /**
     * Card-mode row. Its fields are filled by the generated binding in the constructor, and
     * bindItem redraws every field on each reuse, so nothing from the previous item survives.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.checkbox)
        CheckBox checkbox;
        @BindView(R2.id.ll_tag)
        LinearLayout llTag;
        @BindView(R2.id.option_label)
        FrameLayout optionLable;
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
        @BindView(R2.id.tag)
        LinearLayout tag;
        @BindView(R2.id.tag_fragment)
        HorizontalScrollView tagFragment;
        @BindView(R2.id.waybill_content)
        LinearLayout waybillContent;
        @BindView(R2.id.split)
        View split;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindItem(RefreshViewHolder vh, Object o, int position, int viewType) {
            final WaybillInfo item = (WaybillInfo) o;
            waybill.setText(item.orderNum);
            try {
                time.setText(DateUtil.toDateOnly(item.billingDate));
            } catch (Exception e) {
                time.setText(item.billingDate);
            }
            fromCity.setText(item.start);
            toCity.setText(item.arr);

            String payModeStr = new PayModeFormatter().format(item.payMode);

            if (TextUtils.isEmpty(payModeStr)) {
                if (TextUtils.isEmpty(item.totalPrice)) {
                    freightInfo.setText("合计运费：0元");
                } else {
                    freightInfo.setText("合计运费：" + item.totalPrice + "元");
                }
            } else {
                if (TextUtils.isEmpty(item.totalPrice)) {
                    freightInfo.setText("合计运费：0元（" + payModeStr + ")");
                } else {
                    freightInfo.setText("合计运费：" + item.totalPrice + "元（" + payModeStr + ")");
                }
            }

            consignor.setText(item.corName);
            consignee.setText(item.ceeName);
            // The tag scroller is hidden here and shown again only by setTags when the item has
            // tags.
            tagFragment.setVisibility(View.GONE);

            // The goods line reads as names, a colon, count with 件, weight with the current unit,
            // then optional volume with 方 and packages. For example, names "A" and count "2" start
            // the line as "A：2件,". An empty name list drops the name and colon, and an empty count
            // becomes "0件".
            StringBuilder infoStr = new StringBuilder();

            String names = item.listToString(item.gName);
            if (!TextUtils.isEmpty(names)) {
                infoStr.append(names).append("：");
            }

            String number = item.listToString(item.gN);
            if (TextUtils.isEmpty(number)) {
                infoStr.append("0件").append(",");
            } else {
                infoStr.append(number).append("件").append(",");
            }

            List<String> newWeights = new ArrayList<>();

            if (item.gWeight != null) {
                for (String w : item.gWeight) {
                    newWeights.add(WeightUnitFormatter.formatWeightDefault(w));
                }
            }

            infoStr.append(item.listToString(newWeights)).append(WeightUnitFormatter.currentUnitLabel());

            String volume = item.listToString(item.gVolume);
            if (!TextUtils.isEmpty(volume)) {
                infoStr.append(",").append(volume).append("方");
            }

            String packages = item.listToString(item.gPkg);
            if (!TextUtils.isEmpty(packages)) {
                infoStr.append(",").append(packages);
            }

            info.setText(infoStr.toString());

            // The card body opens the same detail screen as a table row click.
            waybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.startWithOrderIdDefaultFrom(getActivity(), item.orderLinkId, "", item.orderBasicId);
                }
            });
            optionLable.setVisibility(View.GONE);


            // With no tags, both the tag row and its divider are hidden; otherwise setTags
            // rebuilds them.
            if (item.appTags == null || item.appTags.isEmpty()) {
                llTag.setVisibility(View.GONE);
                split.setVisibility(View.GONE);
            } else {
                llTag.setVisibility(View.VISIBLE);
                setTags(item.appTags);
            }

        }

        /**
         * Rebuilds the tag chips from scratch. Old chips are removed first because holders are
         * reused across items. Padding and margins are raw pixels, while setTextSize(12) is in sp.
         * An empty or null list hides the divider and scroller instead.
         */
        public void setTags(ArrayList<String> tags) {
            tag.removeAllViews();
            if (tags == null || tags.isEmpty()) {
                split.setVisibility(View.GONE);
                tagFragment.setVisibility(View.GONE);
            } else {
                for (String tagText : tags) {
                    TextView v = new TextView(getActivity());
                    v.setText(tagText);
                    v.setTextColor(getActivity().getResources().getColor(R.color.ass_color_728cb4));
                    v.setBackgroundResource(R.drawable.ass_label_tag_default);
                    v.setPadding(14, 6, 14, 6);
                    v.setTextSize(12);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 20, 20);
                    tag.addView(v, params);
                }
                split.setVisibility(View.VISIBLE);
                tagFragment.setVisibility(View.VISIBLE);
            }
        }
    }
}
