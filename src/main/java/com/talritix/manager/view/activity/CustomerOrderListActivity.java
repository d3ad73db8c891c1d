/*
 * Shows a paged list of customer orders filtered by order state, date range and pickup state, and
 * opens the detail screen for a tapped row. loadData asks the reservation model for the next page
 * using the filter fields. The first successful response also builds the filter menu from the
 * state options it carries. Changing a filter rewrites the matching field and calls
 * reloadFirstPage, so the next load uses the new values. Tapping a row passes its order number as
 * "OrderNumber" inside a "data" bundle, the key and bundle CustomerOrderDetailActivity reads.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;
import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.FilterMenu;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.CustomerOrderListResponse;
import com.talritix.manager.model.entity.MMCustomerOrder;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.impl.ReservationModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderListActivity extends BaseRefreshActivity<MMCustomerOrder> {

    /**
     * Created in onCreate before reloadFirstPage, since loading needs it.
     */
    private ReservationModelImpl orderModel;

    private FilterMenu filterMenu;
    /**
     * Also works as a built-once flag: buildFilterMenu returns early when this already holds
     * groups.
     */
    private ArrayList<FilterMenu.FilterItem2> filterList = new ArrayList<>();

    /**
     * startDate is formatted with offset 0L and endDate with -7L, and reportDelivery receives them
     * in end-then-start order. The same pair is restored when the time filter is cleared.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
    /**
     * Default order-state and pickup-state codes for the first load; clearing either filter sets
     * its field to "".
     */
    private String orderState = "1";
    private String pickupState = "0";

    /**
     * Reuses the recycled row when one is given and finds its views through the ViewHolder in its
     * tag. Otherwise it inflates a new row and stores a holder on it.
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMCustomerOrder customerOrder, int total) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_customer_order, null);
            viewHolder.numberView = (TextView) convertView.findViewById(R.id.number);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.state);
            viewHolder.originalAddressView = (TextView) convertView.findViewById(R.id.originalAddress);
            viewHolder.arrivalAddressView = (TextView) convertView.findViewById(R.id.arrivalAddress);
            viewHolder.goodsInfoView = (TextView) convertView.findViewById(R.id.goodsInfo);
            viewHolder.createTimeView = (TextView) convertView.findViewById(R.id.createTime);
            viewHolder.totalCostsView = (TextView) convertView.findViewById(R.id.totalCosts);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String number = "订单号:" + customerOrder.getNumber();
        viewHolder.numberView.setText(number);
        viewHolder.stateView.setText(customerOrder.getStateText());
        // Same state-to-colour mapping as the detail screen: "1" orange, "2" green, "11" red, and
        // others orange.
        switch (customerOrder.getState()) {
            case "1":
                viewHolder.stateView.setTextColor(getResources().getColor(R.color.orange));
                break;
            case "2":
                viewHolder.stateView.setTextColor(getResources().getColor(R.color.green));
                break;
            case "11":
                viewHolder.stateView.setTextColor(getResources().getColor(R.color.red));
                break;
            default:
                viewHolder.stateView.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
        viewHolder.originalAddressView.setText(customerOrder.getOriginalAddress());
        viewHolder.arrivalAddressView.setText(customerOrder.getArrivalAddress());
        viewHolder.goodsInfoView.setText(customerOrder.getGoodsInfo());
        viewHolder.createTimeView.setText(customerOrder.getCreateTime());
        String totalCosts = customerOrder.getTotalCosts() + "元";
        viewHolder.totalCostsView.setText(totalCosts);

        // The listener is set on every bind, not only when the row is inflated, so a recycled row
        // opens the order it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Analytics.trackEvent(CustomerOrderListActivity.this, "cus_order_m_002");

                Bundle bundle = new Bundle();
                bundle.putString("OrderNumber", customerOrder.getNumber());
                Intent intent = new Intent(context, CustomerOrderDetailActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The page number comes from how many items are already loaded: with 20 items and a page size
     * of 10 it requests page 3, and an empty list requests page 1.
     */
    @Override
    protected void loadData(List<MMCustomerOrder> list, int pageCount) {

        orderModel.reportDelivery(
                list.size() / pageCount + 1,
                pageCount,
                orderState,
                pickupState,
                endDate,
                startDate,
                new ValueCallback2() {

                    @Override
                    public void onValue(Object data) {

                        // Anything other than a CustomerOrderListResponse, null included, is
                        // dropped without calling showData.
                        if (data instanceof CustomerOrderListResponse) {
                            CustomerOrderListResponse customerOrderListResponse = (CustomerOrderListResponse) data;

                            // Runs before showData; after the first response it returns at once.
                            buildFilterMenu(customerOrderListResponse);

                            CustomerOrderListActivity.this.showData(customerOrderListResponse.getCustomerOrders(), customerOrderListResponse.isHasMore());

                        }

                    }

                    @Override
                    public void onMessage(String msg) {
                        CustomerOrderListActivity.this.showToast(msg);
                        // On an error message the base class gets null through onDataLoaded
                        // instead of a page of orders.
                        CustomerOrderListActivity.this.onDataLoaded(null);
                    }

                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(getString(R.string.customer_order), true);

        orderModel = new ReservationModelImpl();

        reloadFirstPage();

        Analytics.trackEvent(this, "cus_order_m_001");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds three filter groups in a fixed order: order state, time, then pickup state. The
     * change listener depends on that order through groupPosition 0, 1 and 2. The null check makes
     * sure the footer view holding the menu is added only once.
     */
    private void buildFilterMenu(CustomerOrderListResponse customerOrderListResponse) {

        if (filterList.size() > 0) {
            return;
        }

        if (filterMenu == null) {
            View menuView = LayoutInflater.from(this).inflate(R.layout.layout_common_filter_menu, null);
            filterMenu = (FilterMenu) menuView.findViewById(R.id.filter);

            addFooterView(menuView);
        }

        filterList.clear();

        // 订单状态
        FilterMenu.FilterItem2 typeFilter = new FilterMenu.FilterItem2().setTitle("待受理").setType(1);

        // Order-state options come from the response as name and value pairs.
        for (MMMenu sm : customerOrderListResponse.getOrderState()) {
            typeFilter.addOption(new FilterMenu.FilterOption(sm.getName(), sm.getValue()));
        }

        filterList.add(typeFilter);

        // 时间
        FilterMenu.FilterItem2 timeFilter = new FilterMenu.FilterItem2().setTitle("最近7天").setType(2);
        // Preset options carry a day count as their value, which the listener maps to an endDate
        // offset.
        timeFilter.addOption(new FilterMenu.FilterOption(this.getString(R.string.today), "0"));
        timeFilter.addOption(new FilterMenu.FilterOption(this.getString(R.string.yesterday), "1"));
        timeFilter.addOption(new FilterMenu.FilterOption(this.getString(R.string.last_seven_day), "7"));
        timeFilter.addOption(new FilterMenu.FilterOption(this.getString(R.string.last_one_month), "30"));
        // This type-2 option opens a date picker. A picked date goes to endDate when the
        // callback's type is 0 and to startDate otherwise, and is also shown on the tapped text
        // view. The format pads the year to four digits and the month and day to two, joined by
        // dots, matching the yyyy.MM.dd pattern used elsewhere.
        timeFilter.addOption(new FilterMenu.FilterOption(2, "自定义", new FilterMenu.FilterOption.TextClickListener() {
            @Override
            public <T extends TextView> void onTextClick(final int type, final T textView) {
                DateTimePickerFragment
                        .newDateInstance(DateTimeUtils.now())
                        .showDateDialog(getFragmentManager(), new DateListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day, long timeMillis) {
                                String dateString = String.format("%04d.%02d.%02d", year, month, day);
                                if (type == 0) {
                                    endDate = dateString;
                                } else {
                                    startDate = dateString;
                                }

                                textView.setText(dateString);
                            }
                        });
            }
        }));
        filterList.add(timeFilter);

        // 提货状态
        FilterMenu.FilterItem2 pickStatus = new FilterMenu.FilterItem2().setTitle("提货状态").setType(1);
        for (MMMenu sm : customerOrderListResponse.getPickupState()) {
            pickStatus.addOption(new FilterMenu.FilterOption(sm.getName(), sm.getValue()));
        }
        filterList.add(pickStatus);

        filterMenu.setItems(filterList);

        // groupPosition follows the order in which the groups were added to filterList.
        filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int groupPosition, ArrayList<FilterMenu.FilterOption> options) {

                switch (groupPosition) {
                    case 0:
                        // The first selected option's value is used; a null or empty selection
                        // clears the state filter to "".
                        orderState = options != null && options.size() > 0 ? options.get(0).getValue() : "";
                        CustomerOrderListActivity.this.reloadFirstPage();
                        break;
                    case 1:
                        if (options != null && options.size() > 0) {
                            // Type-0 presets reset startDate to offset 0 and set endDate to offset
                            // 0, -7 or -30 for "0", "7" and "30", while "1" sets both dates to
                            // offset -1. Choosing "30", for example, sends offset 0 as startDate
                            // and offset -30 as endDate.
                            if (options.get(0).getType() == 0) {
                                startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                switch (options.get(0).getValue()) {
                                    case "0":
                                        endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                        CustomerOrderListActivity.this.reloadFirstPage();
                                        break;
                                    case "1":
                                        endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1L);
                                        startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1L);
                                        CustomerOrderListActivity.this.reloadFirstPage();
                                        break;
                                    case "7":
                                        endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
                                        CustomerOrderListActivity.this.reloadFirstPage();
                                        break;
                                    case "30":
                                        endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
                                        CustomerOrderListActivity.this.reloadFirstPage();
                                        break;
                                }
                            } else if (options.get(0).getType() == 2) {
                                // A custom range takes endDate from the option's hint and
                                // startDate from its subHint.
                                endDate = options.get(0).getHint();
                                startDate = options.get(0).getSubHint();
                                CustomerOrderListActivity.this.reloadFirstPage();
                            }
                        } else {
                            // 未选择时恢复默认时间范围
                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                            endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
                            CustomerOrderListActivity.this.reloadFirstPage();
                        }
                        break;
                    case 2:
                        // Same rule as order state: the first option's value, or "" when nothing
                        // is selected.
                        pickupState = options != null && options.size() > 0 ? options.get(0).getValue() : "";
                        CustomerOrderListActivity.this.reloadFirstPage();
                        break;
                }

            }
        });
    }

    /**
     * Holds a row's views in its tag so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TextView numberView;
        TextView stateView;
        TextView originalAddressView;
        TextView arrivalAddressView;
        TextView goodsInfoView;
        TextView createTimeView;
        TextView totalCostsView;
    }
}
