/*
 * Shows a paged pull-to-refresh list of network orders, a bottom bar with totals and a three-item
 * filter menu. Filter state lives in the activity's fields. The status item writes those fields
 * directly. The date/sort and query dialog edits pending copies and commits them only on its
 * confirm button. Both paths end in autoRefresh, and loadData hands every filter field to the
 * presenter. The presenter's reply reaches onListResponse, which parses it inside runOnThread and
 * posts the totals and rows to the UI thread. Bus events about handled, refused or transferred
 * orders schedule a delayed refresh.
 */
package com.talritix.assistant.view.activity.netorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.reservation.ReservationList;
import com.talritix.assistant.model.entity.netorder.NetOrder;
import com.talritix.assistant.model.entity.netorder.NetOrderHandleBusEvent;
import com.talritix.assistant.model.entity.netorder.NetOrderRefuseBusEvent;
import com.talritix.assistant.model.entity.netorder.NetOrderTotal;
import com.talritix.assistant.model.entity.netorder.NetOrderTransforBusEvent;
import com.talritix.assistant.presenter.reservation.ReservationListPresenter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.BottomDialog;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.StampView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.util.gson.GsonProvider;

/**
 * 网络订单页面
 */
public class NetOrderListActivity extends ListRefreshActivity implements ReservationList.Listener {

    /**
     * Stays null until initFilterMenu runs. After that, a non-null value makes every later
     * initFilterMenu call return at once.
     */
    private FilterMenu filterMenu = null;

    //筛选菜单时间
    private String dateType = "7";
    /**
     * The pending* fields are the dialog's working copies. showFilterDialog seeds them from the
     * committed values, and only the confirm button copies them back, so cancelling leaves the
     * applied filter unchanged. Date type codes are "0" for today, "7" for last week, "30" for
     * last 30 days and "-1" for a custom range.
     */
    private String pendingDateType = "";
    /**
     * The defaults cover seven days ago through today, which matches the initial dateType "7" and
     * the date item's first title. They use the yyyy-MM-dd form that the presenter receives.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7);
    private String pendingStartDate = "";
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
    private String pendingEndDate = "";
    //筛选菜单排序
    private String sortOrder = "desc";
    /**
     * Holds "desc" or "asc", the values the sort labels carry as tags.
     */
    private String pendingSortOrder = "";
    // 筛选菜单筛选状态
    private ArrayList<String> statusList = new ArrayList<>();
    // 筛选菜单筛选提货状态
    private ArrayList<String> deliveryStatusList = new ArrayList<>();
    // 筛选菜单筛选运单号
    private String orderNum = "";
    // 筛选菜单筛选发货人手机号
    private String corMobile = "";
    // 筛选菜单筛选运单状态
    private String transferFilter = "";

    /**
     * Created in onCreate before the first autoRefresh. loadData sends every request through it.
     */
    private ReservationList.Consumer presenter;

    /**
     * These bottom-bar totals are bound by ButterKnife.bind(this) in onCreate and filled only by
     * showTotal.
     */
    @BindView(2131495006)
    TextView mTvCount;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.tv_weight)
    TextView mTvWeight;
    @BindView(2131495617)
    TextView mTvVolume;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NetOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the first load so that order actions taken elsewhere refresh this list
        // while it is open. onDestroy removes the registration.
        RxBus.getDefault().register(eventListener, NetOrderHandleBusEvent.class, NetOrderRefuseBusEvent.class,
                NetOrderTransforBusEvent.class);

        addLayoutWithParams(R.layout.ass_layout_common_filter_menu, 1, 4);
        // Hidden at first. initFilterMenu, called at the end of onCreate, builds the menu's items
        // and makes it visible.
        findViewById(R.id.filter).setVisibility(View.GONE);
        addLayoutToPanel(R.layout.ass_view_net_order_bottom, 3);
        initAppBar("网络订单", true);

        initRecyclerView();
        // Binding happens after the bottom panel and the list are added, so the total views looked
        // up by id already exist in the hierarchy.
        ButterKnife.bind(this);

        // "0" is the same value the status item's first option "未转运单" (value "6") sets. This makes
        // the first load match the menu's default title.
        transferFilter = "0";
        presenter = new ReservationListPresenter(this);
        // All filter fields are set before this call, so the first request already carries the
        // defaults.
        autoRefresh();
        initFilterMenu();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    /**
     * type is the filter menu position. 1 shows the date range and sort section, 2 shows the
     * order-number and shipper-mobile query section, and any other value shows neither. Each call
     * inflates a fresh view, so no listener or label state carries over between openings.
     */
    private void showFilterDialog(View anchor, int type) {
        final View filterView = LayoutInflater.from(this).inflate(R.layout.ass_layout_reservation_filter, null);
        // Copies the committed values so that edits in this dialog stay pending until confirmed.
        pendingDateType = dateType;
        pendingSortOrder = sortOrder;
        pendingStartDate = startDate;
        pendingEndDate = endDate;

        final LinearLayout layoutDate = (LinearLayout) filterView.findViewById(R.id.filter_date);
        final TextView filterDateLastWeek = (TextView) filterView.findViewById(R.id.filter_date_last_week);
        final TextView filterDateToday = (TextView) filterView.findViewById(R.id.filter_date_today);
        final TextView filterLastMonth = (TextView) filterView.findViewById(R.id.filter_last_month);
        final TextView filterCustom = (TextView) filterView.findViewById(R.id.filter_custom);

        final TextView filterSortDesc = (TextView) filterView.findViewById(R.id.filter_date_sort_desc);
        final TextView filterSortAsc = (TextView) filterView.findViewById(R.id.filter_date_sort_asc);

        final LinearLayout layoutQuery = (LinearLayout) filterView.findViewById(R.id.filter_query);
        final EditCancelText orderNumView = (EditCancelText) filterView.findViewById(R.id.query_order_num);
        final EditCancelText corMobileView = (EditCancelText) filterView.findViewById(R.id.query_cor_mobile);
        // Both text fields are filled whatever the type. The confirm button reads them back every
        // time, so when the query section is hidden they hold the committed values and the query
        // stays the same.
        orderNumView.setText(orderNum);
        corMobileView.setText(corMobile);

        layoutDate.setVisibility(View.GONE);
        layoutQuery.setVisibility(View.GONE);

        if (type == 1) {
            layoutDate.setVisibility(View.VISIBLE);
            // Each date label gets the chosen background only when its code equals
            // pendingDateType, so exactly one label is highlighted when the type is one of the
            // four codes.
            filterDateLastWeek.setBackgroundResource(TextUtils.equals(pendingDateType, "7") ?
                    R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

            filterDateToday.setBackgroundResource(TextUtils.equals(pendingDateType, "0") ?
                    R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

            filterLastMonth.setBackgroundResource(TextUtils.equals(pendingDateType, "30") ?
                    R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

            filterCustom.setBackgroundResource(TextUtils.equals(pendingDateType, "-1") ?
                    R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

            View.OnClickListener dateListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the code stored on the tapped label by the setTag calls below.
                    final String type = (String) v.getTag();

                    // The custom range opens a picker seeded with the committed startDate and
                    // endDate. The pending values change only inside its callback, so closing the
                    // picker without a choice leaves the previous selection as it was.
                    if (TextUtils.equals(type, "-1")) {
                        DateTimePickerFragment.newDateRangeInstance(2005,
                                DateUtil.toMillis("yyyy-MM-dd", startDate), DateUtil.toMillis("yyyy-MM-dd", endDate))
                                .showDateRangeDialog(NetOrderListActivity.this.getFragmentManager(), new DateRangeListener() {
                                    @Override
                                    public void onDateTimeSelected(int startYear, int startMonth, int startDay,
                                                               int endYear, int endMonth, int endDay,
                                                               long startMillis, long endMillis) {
                                        // Rebuilds yyyy-MM-dd strings from the picker's parts with
                                        // zero padding. For example, month 3 and day 5 become
                                        // "-03-05".
                                        pendingStartDate = String.format("%04d-%02d-%02d", startYear, startMonth, startDay);
                                        pendingEndDate = String.format("%04d-%02d-%02d", endYear, endMonth, endDay);

                                        // The labels are highlighted again here, not at tap time,
                                        // so "-1" shows as chosen only after a range is actually
                                        // picked.
                                        pendingDateType = type;
                                        filterDateLastWeek.setBackgroundResource(TextUtils.equals(pendingDateType, "7") ?
                                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                                        filterDateToday.setBackgroundResource(TextUtils.equals(pendingDateType, "0") ?
                                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                                        filterLastMonth.setBackgroundResource(TextUtils.equals(pendingDateType, "30") ?
                                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                                        filterCustom.setBackgroundResource(TextUtils.equals(pendingDateType, "-1") ?
                                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);
                                    }
                                });
                    } else {
                        // Preset codes apply at once and re-highlight the labels.
                        pendingDateType = type;
                        filterDateLastWeek.setBackgroundResource(TextUtils.equals(pendingDateType, "7") ?
                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                        filterDateToday.setBackgroundResource(TextUtils.equals(pendingDateType, "0") ?
                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                        filterLastMonth.setBackgroundResource(TextUtils.equals(pendingDateType, "30") ?
                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                        filterCustom.setBackgroundResource(TextUtils.equals(pendingDateType, "-1") ?
                                R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);

                        // Preset ranges are computed at tap time relative to now: "0" is today to
                        // today, "7" is seven days ago to today and "30" is thirty days ago to
                        // today. "-1" never reaches this branch.
                        if (TextUtils.equals(pendingDateType, "0")) {
                            pendingStartDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
                            pendingEndDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
                        } else if (TextUtils.equals(pendingDateType, "7")) {
                            pendingStartDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7);
                            pendingEndDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
                        } else if (TextUtils.equals(pendingDateType, "30")) {
                            pendingStartDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30);
                            pendingEndDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
                        }
                    }
                }
            };
            filterDateLastWeek.setTag("7");
            filterDateLastWeek.setOnClickListener(dateListener);

            filterDateToday.setTag("0");
            filterDateToday.setOnClickListener(dateListener);

            filterLastMonth.setTag("30");
            filterLastMonth.setOnClickListener(dateListener);

            filterCustom.setTag("-1");
            filterCustom.setOnClickListener(dateListener);

            // Same highlight rule as the date labels, driven by pendingSortOrder.
            filterSortDesc.setBackgroundResource(TextUtils.equals(pendingSortOrder, "desc") ?
                    R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);
            filterSortAsc.setBackgroundResource(TextUtils.equals(pendingSortOrder, "asc") ?
                    R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);
            View.OnClickListener sortListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = (String) v.getTag();
                    pendingSortOrder = type;

                    filterSortDesc.setBackgroundResource(TextUtils.equals(pendingSortOrder, "desc") ?
                            R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);
                    filterSortAsc.setBackgroundResource(TextUtils.equals(pendingSortOrder, "asc") ?
                            R.drawable.ass_label_choose : R.drawable.ass_label_unchoose);
                }
            };
            filterSortDesc.setTag("desc");
            filterSortDesc.setOnClickListener(sortListener);

            filterSortAsc.setTag("asc");
            filterSortAsc.setOnClickListener(sortListener);
        } else if (type == 2) {
            layoutQuery.setVisibility(View.VISIBLE);
            orderNumView.setText(orderNum);
            corMobileView.setText(corMobile);
        }

        // The dialog is anchored to the view passed in, which is the filter menu when called from
        // its listener.
        final BottomDialog dialog = new BottomDialog().setAnchor(anchor)
                .setContentView(filterView).setTheme(R.style.AssTheme_DefaultDialog)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        filterView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming commits every pending value at once, even those from a section that was not
        // shown, and then reloads.
        filterView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Position 1 of the filter menu is the date item, so its title follows the
                // committed date type. Any other code leaves the title unchanged.
                dateType = pendingDateType;
                if (TextUtils.equals(dateType, "0")) {
                    filterMenu.updateItemText(1, "今天");
                } else if (TextUtils.equals(dateType, "7")) {
                    filterMenu.updateItemText(1, "最近一周");
                } else if (TextUtils.equals(dateType, "30")) {
                    filterMenu.updateItemText(1, "最近30天");
                } else if (TextUtils.equals(dateType, "-1")) {
                    filterMenu.updateItemText(1, "自定义");
                }

                sortOrder = pendingSortOrder;

                orderNum = orderNumView.getText().toString();
                corMobile = corMobileView.getText().toString();

                startDate = pendingStartDate;
                endDate = pendingEndDate;

                // The reload starts only after all fields are committed, so loadData sees one
                // consistent filter.
                autoRefresh();
            }
        });

        dialog.show(getFragmentManager(), "");
    }

    /**
     * Posted to the UI thread because onListResponse calls it from inside its runOnThread block.
     * For example, a count of 12 renders as "总计12票", and the weight goes through
     * WeightUnitFormatter to add its unit.
     */
    private void showTotal(final NetOrderTotal total) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvCount.setText(String.format("总计%s票", total.count));
                mTvNum.setText(String.format("件数%s件", total.gNum));
                mTvWeight.setText(String.format("重量%s", WeightUnitFormatter.formatWeightWithUnit(total.gWeight)));
                mTvVolume.setText(String.format("体积%s方", total.gVolume));
            }
        });
    }

    /**
     * After the rows are handed to the base list, initFilterMenu runs again. Once the menu exists,
     * that call only returns.
     */
    private void showOrders(final ArrayList<NetOrder> orders, final boolean moreData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onDataLoaded(orders, moreData);

                initFilterMenu();
            }
        });
    }

    /**
     * Builds the filter menu once. Position 0 is the status choice, position 1 is the date/sort
     * item and position 2 is the query item.
     */
    private void initFilterMenu() {
        if (filterMenu != null) {
            return;
        }
        filterMenu = (FilterMenu) findViewById(R.id.filter);
        filterMenu.setVisibility(View.VISIBLE);

        final ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
        FilterMenu.FilterItem2 statusItems = new FilterMenu.FilterItem2();
        statusItems.setTitle("未转运单").setType(2);
        // The option values "1" to "6" and "" are menu codes only. The listener below turns them
        // into the status, delivery and transfer filters sent to the presenter.
        statusItems.addOption(new FilterMenu.FilterOption("未转运单", "6"));
        statusItems.addOption(new FilterMenu.FilterOption("待受理", "1"));
        statusItems.addOption(new FilterMenu.FilterOption("已受理", "2"));
        statusItems.addOption(new FilterMenu.FilterOption("未提货", "3"));
        statusItems.addOption(new FilterMenu.FilterOption("已提货", "4"));
        statusItems.addOption(new FilterMenu.FilterOption("已拒绝", "5"));
        statusItems.addOption(new FilterMenu.FilterOption("全部", ""));
        filterItems.add(statusItems);

        FilterMenu.FilterItem2 dateItem = new FilterMenu.FilterItem2();
        // The default title "最近一周" matches the initial dateType "7". The sure button later
        // replaces it to match the committed type.
        dateItem.setTitle("最近一周").setType(0);

        filterItems.add(dateItem);

        filterItems.add(new FilterMenu.FilterItem2().setTitle("筛选").setType(0));

        filterMenu.setItems(filterItems);

        filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int menuPosition, ArrayList<FilterMenu.FilterOption> filterOptions) {
                // Position 0 changes the list directly. Every other position opens the dialog,
                // with the position as its type.
                switch (menuPosition) {
                    case 0:
                        String select = filterOptions.get(0).getValue();
                        // Each status choice first resets all three status filters, so choices
                        // never pile up. "全部" (value "") matches none of the branches below and
                        // leaves them empty.
                        statusList.clear();
                        deliveryStatusList.clear();
                        transferFilter = "";
                        // "1" filters to status "14" only, and "5" filters to "16" only. "2" takes
                        // every status except those two. "3" adds delivery status "0" to that, and
                        // "4" adds every delivery status except "0". "6" leaves the status lists
                        // empty and sets transferFilter to "0".
                        if (TextUtils.equals("1", select)) {
                            statusList.add("14");
                        } else if (TextUtils.equals("2", select)) {
                            statusList = NetOrder.listAllStatus();
                            statusList.remove("14");
                            statusList.remove("16");
                        } else if (TextUtils.equals("3", select)) {
                            statusList = NetOrder.listAllStatus();
                            statusList.remove("14");
                            statusList.remove("16");
                            deliveryStatusList.add("0");
                        } else if (TextUtils.equals("4", select)) {
                            statusList = NetOrder.listAllStatus();
                            statusList.remove("14");
                            statusList.remove("16");
                            deliveryStatusList = NetOrder.listAllDeliveryStatus();
                            deliveryStatusList.remove("0");
                        } else if (TextUtils.equals("5", select)) {
                            statusList.add("16");
                        } else if (TextUtils.equals("6", select)) {
                            transferFilter = "0";
                        }

                        autoRefresh();
                        break;
                    default:
                        // clearSelection runs right after the dialog opens, so the menu does not
                        // stay highlighted on a dialog item.
                        showFilterDialog(filterMenu, menuPosition);
                        filterMenu.clearSelection();
                        break;
                }
            }
        });
    }

    @Override
    public void onListResponse(MMResponse response) {
        runOnThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(response.getData());
                    JSONObject enumeration = object.optJSONObject("enumerations");

                    Map<String, String> payMap = new HashMap<>();
                    Map<String, String> transMap = new HashMap<>();

                    if (enumeration != null) {
                        //枚举
                        if (enumeration.has("pay_mode")) {
                            // Each enum entry maps its "key" string to its "name" string. A
                            // repeated key keeps the last name.
                            JSONArray payModeArray = enumeration.optJSONArray("pay_mode");
                            if (payModeArray != null) {
                                for (int i = 0, length = payModeArray.length(); i < length; i++) {
                                    JSONObject jsonObject = payModeArray.optJSONObject(i);
                                    payMap.put(jsonObject.optString("key"), jsonObject.optString("name"));
                                }
                            }
                        }
                        if (enumeration.has("trsp_mode")) {
                            JSONArray trspModeArray = enumeration.optJSONArray("trsp_mode");
                            if (trspModeArray != null) {
                                for (int i = 0, length = trspModeArray.length(); i < length; i++) {
                                    JSONObject jsonObject = trspModeArray.optJSONObject(i);
                                    transMap.put(jsonObject.optString("key"), jsonObject.optString("name"));
                                }
                            }
                        }
                    }

                    JSONArray array = object.optJSONArray("data");
                    ArrayList<NetOrder> orders = new ArrayList<>();

                    for (int i = 0, count = array.length(); i < count; i++) {
                        // Each row is parsed on its own with Gson. Rows that parse to null are
                        // skipped and not added.
                        NetOrder order = GsonProvider.getGson().fromJson(array.optString(i), NetOrder.class);
                        if (order != null) {
                            // The code is replaced by its display name. A code with no table
                            // entry, or an empty table, makes the field null.
                            order.trsp_mode = transMap.get(order.trsp_mode);
                            order.pay_mode = payMap.get(order.pay_mode);
                            orders.add(order);
                        }
                    }

                    // Totals and rows are posted separately, so the bottom bar and the list each
                    // update on the UI thread.
                    showTotal(GsonProvider.getGson().fromJson(object.optString("total"), NetOrderTotal.class));
                    // A reply with 20 or more rows is taken to mean more pages may follow. For
                    // example, 20 rows gives true and 19 gives false.
                    showOrders(orders, orders.size() >= 20);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishRefresh(false);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onListMessage(String message) {
        // A message reply from the presenter ends the refresh as failed after showing the text.
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> currentList, int page) {
        // Sends every committed filter field. The second-to-last argument is the loaded row count
        // divided by page, so 40 loaded rows with page 20 gives 2.
        presenter.onListLoaded(startDate, endDate, sortOrder, transferFilter, statusList, deliveryStatusList, orderNum, corMobile,
                currentList.size() / page, page);
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every list row uses a ViewHolder over the net-order item layout, inflated without a
        // parent.
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(NetOrderListActivity.this)
                        .inflate(R.layout.ass_list_item_net_order, null));
            }
        };
    }

    /**
     * Remembers the order it last bound so that a tap on the row opens that order's detail page.
     */
    public class ViewHolder extends RefreshViewHolder {
        private NetOrder order;

        @BindView(R2.id.tv_number)
        TextView mTvNumber;
        @BindView(R2.id.tv_start)
        TextView mTvStart;
        @BindView(R2.id.tv_end)
        TextView mTvEnd;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_goods_info)
        TextView mTvGoodsInfo;
        @BindView(R2.id.tv_money)
        TextView mTvMonney;
        @BindView(R2.id.stamp)
        StampView stamp;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields below and wires the row click to item through the
            // generated binding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(2131494545)
        void item() {
            if (order != null) {
                NetOrderDetailActivity.start(NetOrderListActivity.this, order.reservation_num);
            }
        }

        @Override
        public void bindItem(RefreshViewHolder refreshViewHolder, Object data, int position, int type) {
            // The cast requires the adapter data to be NetOrder instances, as onListResponse
            // supplies.
            order = (NetOrder) data;

            mTvNumber.setText(String.format("订单号：%s", order.reservation_num));
            mTvStart.setText(order.cor_addr_info);
            mTvEnd.setText(order.cee_addr_info);
            mTvTime.setText(order.create_time);
            mTvGoodsInfo.setText(order.getGoodsInfo());
            // Visibility is set on every bind because holders are reused. The stamp shows the
            // order's status only when reservation_status is non-empty, and is hidden otherwise.
            stamp.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.reservation_status)) {
                stamp.setStampText(order.getStatus(), 2);
            } else {
                stamp.setVisibility(View.GONE);
            }
            // For example, a co_freight_f of 50 renders as "运费：50元".
            mTvMonney.setText(String.format("运费：%s元", order.co_freight_f));
        }
    }

    /**
     * Only the three net-order event types registered in onCreate trigger a reload, through
     * refreshDelayed(1000). Any other object is ignored.
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o instanceof NetOrderHandleBusEvent
                    || o instanceof NetOrderRefuseBusEvent
                    || o instanceof NetOrderTransforBusEvent) {
                refreshDelayed(1000);
            }
        }
    };
}
