/*
 * Lists the user's waybills for a chosen date range, page by page, with a totals bar under the
 * list. onCreate delegates to onFinish, which builds the toolbar, adds the hidden totals view as
 * the load-more footer and creates the order model. The base refresh activity calls loadData,
 * which requests one page for startDate to endDate. Its callback passes the rows to showData and
 * the summary fields to showTotalInfo. The toolbar day filter rewrites the dates and resets
 * pageIndex. startDate, endDate and pageIndex are shared between that filter handler and the load
 * callback.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.SpinnerPopupWindow;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyWaybillActivity extends BaseRefreshActivity<MMOrderForFilter> {

    /**
     * Rows per page. Used both to work out the next page number and to decide whether the server
     * has more rows.
     */
    public static final int PAGE_SIZE = 20;

    private Toolbar toolbar;
    private SpinnerPopupWindow filterMenu;
    private String statusFilter = "0";
    /**
     * Both dates start as today in yyyy-MM-dd form, so the first load covers today only, matching
     * the filter's first option.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    private OrderModelImpl waybillModel;
    private View bottomInfoView;
    /**
     * Page last requested, 1-based once a load has run. The day filter sets it back to 0.
     */
    private int pageIndex = 0;
    private int filterGeneration = 0;

    /**
     * The popup is built on first use and reused afterwards. Its listener keeps the menu item from
     * that first call, and the popup is shown below the toolbar only when it is not already
     * showing.
     */
    private void showDayFilterMenu(final MenuItem mi) {
        if (filterMenu == null) {
            List<String> filterOptions = new ArrayList<>();
            filterOptions.add(getString(R.string.today));
            filterOptions.add(this.getString(R.string.yesterday));
            filterOptions.add(this.getString(R.string.last_seven_day));
            filterOptions.add(this.getString(R.string.last_thirty_day));
            filterMenu = new SpinnerPopupWindow(this, filterOptions);
            filterMenu.setListener(new SpinnerPopupWindow.SpinnerItemClickListener() {
                @Override
                public void onItemSelected(int position) {
                    // endDate is set back to today first, so each option only has to set
                    // startDate. Yesterday is the one case that moves both ends.
                    endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                    switch (position) {
                        // The default branch covers position 0 and any unexpected position,
                        // falling back to today only.
                        default:
                            mi.setTitle(R.string.my_waybill_filter_today);
                            startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                            break;
                        case 1: {
                            mi.setTitle(R.string.my_waybill_filter_yesterday);
                            startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                            endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                            break;
                        }
                        case 2: {
                            mi.setTitle(R.string.my_waybill_filter_last_7_days);
                            // From -6 days through today is seven days inclusive. Likewise, -29
                            // below gives thirty days.
                            startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6L);
                            break;
                        }
                        case 3: {
                            mi.setTitle(R.string.my_waybill_filter_last_30_days);
                            startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -29L);
                            break;
                        }
                    }
                    // The page index and dates are all updated before stopRefreshing, so the new
                    // filter state is complete when control goes back to the base class.
                    pageIndex = 0;
                    filterGeneration++;
                    stopRefreshing();
                }
            });
        }

        if (!filterMenu.isShowing()) {
            filterMenu.showAsDropDown(toolbar);
        }
    }

    /**
     * Hides the bar when there is no total ("" or "0") or every summary field is empty, but only
     * when no rows are held; with rows present the bar is left as it is. Otherwise it shows the
     * bar and fills six labels, each value placed between a fixed label and unit. For example,
     * total "12" gives "总计:12票", and the weight unit comes from the server.
     */
    private void showTotalInfo(String totalValue, String totalPriceValue, String codValue, String weightValue, String volumeValue, String quantity, String weight_unit) {
        if (TextUtils.isEmpty(totalValue) || totalValue.equals("0") || (TextUtils.isEmpty(totalPriceValue) && TextUtils.isEmpty(codValue)
                && TextUtils.isEmpty(weightValue) && TextUtils.isEmpty(volumeValue) && TextUtils.isEmpty(quantity))) {
            if (items != null && items.size() > 0) {
                //故意留空
            } else {
                bottomInfoView.setVisibility(View.GONE);
            }
        } else {
            bottomInfoView.setVisibility(View.VISIBLE);

            String totalString = "总计:" + totalValue + "票";
            ((TextView) bottomInfoView.findViewById(R.id.totalSum)).setText(totalString);

            String totalPriceString = "运费:" + totalPriceValue + "元";
            ((TextView) bottomInfoView.findViewById(R.id.totalPrice)).setText(totalPriceString);

            String codString = "代收货款:" + codValue + "元";
            ((TextView) bottomInfoView.findViewById(R.id.collection_on_delivery)).setText(codString);

            String quantityString = "件数:" + quantity + "件";
            ((TextView) bottomInfoView.findViewById(R.id.quantity)).setText(quantityString);

            String weightString = "重量:" + weightValue + weight_unit;
            ((TextView) bottomInfoView.findViewById(R.id.weight)).setText(weightString);

            String volumeString = "体积:" + volumeValue + "方";
            ((TextView) bottomInfoView.findViewById(R.id.volume)).setText(volumeString);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_waybill_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the day filter item opens the popup, but every item is still passed on to the
        // superclass.
        if (item.getItemId() == R.id.action_filter_day) {
            showDayFilterMenu(item);
        }
        return super.onOptionsItemSelected(item);
    }

    private void onFinish() {
        toolbar = setupToolbar(getString(R.string.my_waybill), true);
        // The totals view starts hidden and is attached through addLoadMoreView, so it stays
        // hidden until showTotalInfo sees real totals.
        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_waybill_filter_bottom_info, null);
        bottomInfoView.setVisibility(View.GONE);
        addLoadMoreView(bottomInfoView);
        waybillModel = new OrderModelImpl();
        stopRefreshing();
    }

    @Override
    protected View getItemView(int index, View view, ViewGroup parent, final MMOrderForFilter item, int flag) {
        WaybillView waybillView;
        // A recycled view is cast back to WaybillView, which holds because every row made here is
        // a WaybillView.
        if (view == null) {
            waybillView = new WaybillView(context, 0);
        } else {
            waybillView = (WaybillView) view;
        }
        String sumLabel = "合计费用：";

        waybillView.fillAllWithTags(item.getOrderNum(), item.getBillingDate(),
                item.getStartCity(), item.getToCity(), sumLabel, item.getTotalPrice(),
                item.getPaymentMode(), item.getConsignorName(), item.getConsigneeName(),
                item.getGoodsName(), item.getNumbers(), "件", item.getWeights(), item.getWeight_unit(),
                item.getTotal_volume(), "方", item.getPacketMode(), item.getTags());
        // A click opens WaybillDetailActivity with a bundle under "data" holding the waybill id, a
        // modify flag of true and from_type 31. The listener is replaced on every bind, so a
        // recycled row opens its current item.
        waybillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putString("waybillNumber", item.getOrderID());
                data.putBoolean("isCanModify", true);
                data.putInt("from_type",31);
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", data);
                context.startActivity(intent);
            }
        });
        return waybillView;
    }

    @Override
    protected void loadData(final List<MMOrderForFilter> items, int totalItems) {
        // The next page is one past the full pages held: 0 rows gives page 1, and 20 rows gives
        // page 2. It is stored in the field so that both callbacks read the same page.
        pageIndex = items.size() / PAGE_SIZE + 1;
        final int requestPage = pageIndex;
        final int requestGeneration = filterGeneration;
        waybillModel.loadAppOrderList(startDate, endDate, pageIndex, new ValueCallback2() {
            @Override
            public void onValue(@Nullable Object value) {
                // A page asked for before the day filter changed is dropped, and the first page
                // of the new range is loaded (the filter's refresh was dropped while it loaded).
                if (requestGeneration != filterGeneration) {
                    reloadFirstPage();
                    return;
                }
                boolean hasMore = false;
                HashMap<String, Object> result = (HashMap<String, Object>) value;

                String totalValue = "";
                String codValue = "";
                String quantity = "";
                String totalPriceValue = "";
                String volumeValue = "";
                String weightValue = "";
                // Every summary key is optional. A missing key leaves its value as "", which
                // showTotalInfo treats as absent.
                if (result.containsKey("total")) {
                    totalValue = (String) result.get("total");
                }

                // hasMore is true when the server total exceeds the rows covered through this
                // page. Total "45" on page 2 gives 45 > 40, which is true; on page 3 it gives 45 >
                // 60, which is false. Without a total it stays false.
                if (!TextUtils.isEmpty(totalValue)) {
                    hasMore = NumberUtils.toInteger(totalValue) > requestPage * PAGE_SIZE;
                }

                // Rows are handed on only when the response has a list key. Without it, showData
                // is not called for this response.
                if (result.containsKey("list")) {
                    List<MMOrderForFilter> items = (List<MMOrderForFilter>) result.get("list");
                    showData(items, hasMore);
                }

                if (result.containsKey("total_price")) {
                    totalPriceValue = (String) result.get("total_price");
                }

                if (result.containsKey("collection_on_delivery")) {
                    codValue = (String) result.get("collection_on_delivery");
                }

                if (result.containsKey("total_weight")) {
                    weightValue = (String) result.get("total_weight");
                }

                String weight_unit = "";
                if (result.containsKey("weight_unit")) {
                    weight_unit = (String)result.get("weight_unit");
                }


                if (result.containsKey("total_volume")) {
                    volumeValue = (String) result.get("total_volume");
                }

                if (result.containsKey("total_quantity")) {
                    quantity = (String) result.get("total_quantity");
                }


                // The totals bar is refreshed on every successful page, not only the first.
                showTotalInfo(totalValue, totalPriceValue, codValue, weightValue, volumeValue,quantity, weight_unit);
            }

            // On error, shows the message and passes null to onDataLoaded. The totals bar is
            // hidden only when the first page failed with nothing loaded, so a failure on a later
            // page keeps the earlier totals visible.
            @Override
            public void onMessage(@NonNull String message) {
                if (requestGeneration != filterGeneration) {
                    reloadFirstPage();
                    return;
                }
                showToast(message);
                onDataLoaded(null);
                if (items.size() == 0 && pageIndex == 1) {
                    bottomInfoView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view and model setup lives in onFinish and runs right after super.onCreate.
        onFinish();
    }
}
