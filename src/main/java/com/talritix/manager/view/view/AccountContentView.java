/*
 * A FrameLayout that shows one account tab, chosen at construction: a customer summary of income
 * and pay rows, or a paged list of net points, pay records or truck bills. setup inflates that
 * tab's layout, wires pull-to-refresh and the scroll listener, and creates only the model that tab
 * needs. Loads start from Handler messages or refreshDelayed and go to loadData for the first page
 * or loadMore for later pages. Replies reach bindAccount or onDataLoaded, which refill the lists
 * shared with AccountView or the adapters. AccountState holds the paging cursor, the loading flag
 * and the rows, while startTime and endTime hold the date range reused by every request and by the
 * detail screen opened from a row.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import talritix.manager.R;

import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.ContextRequestCallback;
import com.talritix.manager.model.ContextResultCallback;
import com.talritix.manager.model.ExpressPrintApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMAccount;
import com.talritix.manager.model.entity.MMAccountItem;
import com.talritix.manager.model.entity.MMCustomerAccount;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.MMTruckBill;
import com.talritix.manager.model.impl.CustomerModelImpl;
import com.talritix.manager.model.impl.NetPointModelImpl;
import com.talritix.manager.model.impl.TruckBillModelImpl;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.view.activity.NetPonitCompanyAccountActivity;
import com.talritix.manager.view.adapter.OutletCooperationAdapter;
import com.talritix.manager.view.adapter.TruckBillAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountContentView extends FrameLayout {

    /**
     * Tab codes passed as the constructors' type argument; setup, loadData, loadMore and
     * onDataLoaded all switch on these values.
     */
    public interface ListType {
        int TAB_CUSTOMER = 0;
        int TAB_NET_POINT = 1;
        int TAB_PAY = 2;
        int TAB_TRUCK = 3;
    }

    public interface PageMode {
        int MODE_LIST = 0;
        int MODE_DETAIL = 1;
    }

    public interface LoadType {
        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_REFRESH = 2;
        int STATE_MORE = 3;
        int STATE_DONE = 4;
    }

    public interface DataCallback {
        void onLoaded(ArrayList netpoints, boolean hasMore);
    }

    /**
     * Per-view paging and list state, read and written by the handler, the model callbacks and
     * onDataLoaded.
     */
    private class AccountState {
        /**
         * Shared by the net point and pay tabs, which call loadGrid and saveGrid on it; it is null
         * on the other tabs.
         */
        ExpressPrintApi netPointModel;
        int tabType;
        /**
         * Index of the next page to record; onDataLoaded resets it to 0 on a first-page load and
         * increments it after each applied reply.
         */
        int pageIndex = 0;
        boolean hasMore = true;
        /**
         * Set by message 2 before loadMore runs, and cleared by onDataLoaded, by every list error
         * callback, or by loadMore when hasMore is false.
         */
        boolean loading = false;
        List<Integer> loadedPages = new ArrayList<>();
        OutletCooperationAdapter netPointAdapter;
        TruckBillAdapter truckAdapter;
        /**
         * The same list object is handed to the adapter in setup, so rows change by mutating it in
         * place and calling notifyDataSetChanged, never by replacing it.
         */
        List<MMNetPoint> netPoints = new ArrayList<>();
        List<MMTruckBill> truckBills = new ArrayList<>();
        ListView listView;
    }

    private final String TAG = "CMM/AccountContentView";
    private Context context;
    private AccountState state = new AccountState();
    /**
     * Replaced with a new CustomerModelImpl on each customer load.
     */
    private com.talritix.manager.model.ContextResultCallback accountModel;
    private ContextRequestCallback truckBillModel;
    /**
     * Assigned in setup for all four ListType tabs; it stays null for any other type, which is why
     * every use checks for null.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created once in setup and handed to AccountView, then cleared and refilled in place by
     * bindAccount, so the summary view keeps the same list objects.
     */
    private List<AccountView.AccountItem> incomeItems;
    private List<AccountView.AccountItem> payItems;
    private AccountView summaryView;
    /**
     * Current date range, set by setup, loadData and refreshDelayed, and read by paging requests
     * and by the extras of the detail screen.
     */
    private String startTime;
    private String endTime;

    /**
     * Each constructor only builds the layout through setup; nothing is fetched until a handler
     * message, loadData or refreshDelayed starts a load.
     */
    public AccountContentView(Context context, int type, final DataCallback callback, String mindate, String maxdate) {
        super(context);
        setup(context, type, callback, mindate, maxdate);
    }

    public AccountContentView(Context context, AttributeSet attrs, int defStyleAttr, int type, final DataCallback callback, String mindate, String maxdate) {
        super(context, attrs, defStyleAttr);
        setup(context, type, callback, mindate, maxdate);
    }

    public AccountContentView(Context context, AttributeSet attrs, int type, final DataCallback callback, String mindate, String maxdate) {
        super(context, attrs);
        setup(context, type, callback, mindate, maxdate);
    }

    /**
     * AccountItem is an inner class of AccountView, so it needs summaryView as its enclosing
     * instance; summaryView is created only on the customer tab. The payable and unpaid values are
     * passed as they are, and the order count is turned into a string.
     */
    private AccountView.AccountItem createItem(String title, MMAccountItem value, boolean showArrow, boolean num, int type) {
        return summaryView.new AccountItem(title, value.getPayable(), value.getUnpaid(), String.valueOf(value.getOrderCount()),
                showArrow, num, type);
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that creates this view. Message 1 always reloads, message 0 reloads only when the list is
     * empty, and message 2 asks for the next page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //进入页面的 网点为空则调用接口，否则不调用
                case 0:
                    // Checks the truck list on the truck tab and the net point list on every other
                    // tab, including the customer tab, where that list stays empty, so message 0
                    // always loads there.
                    if ((state.tabType == ListType.TAB_TRUCK ? state.truckBills : state.netPoints).size() == 0) {
                        loadData(state.tabType, startTime, endTime);
                    }
                    break;
                //跳入或刷新时，调用数据请求
                case 1:
                    loadData(state.tabType, startTime, endTime);
                    break;
                case 2:
                    // arg1 carries the tab type that loadMore switches on.
                    Log.d(TAG, "LOAD_MORE_DATA" + !state.loading + msg.arg1);
                    // The last row is bound more than once, so one page is asked for at a time;
                    // pages are appended, and a second request would add the same rows again.
                    if (!state.loading) {
                        state.loading = true;
                        loadMore(msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The parameter is the tab type. Net point and
     * pay tabs page from the last net point's id, and the truck tab from the last bill's
     * carRecordId. An empty list throws on get(size - 1), and a non-numeric id throws on parseInt.
     */
    private void loadMore(int tabType) {
        if (this.state.hasMore) {
            switch (tabType) {
                case ListType.TAB_NET_POINT:
                    // The cursor goes in as the third argument with 0 as the fourth; the truck
                    // request below takes them in the opposite order.
                    this.state.netPointModel.loadGrid(startTime, endTime,
                            Integer.parseInt(AccountContentView.this.state.netPoints
                                    .get(AccountContentView.this.state.netPoints.size() - 1).getNetPointId()),
                            0, this.context, new ListFlagCallback() {
                        @Override
                        public void onMessage(String message) {
                            MessageToast.make(context, ErrorMessages.getErrorMessage(message),
                                    Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                            // Clearing the flag after a failure lets the next message 2 retry the
                            // same page; hasMore and the rows stay as they were.
                            AccountContentView.this.state.loading = false;
                        }

                        @Override
                        public void onItems(ArrayList data, boolean hasMore) {
                            onDataLoaded(ListType.TAB_NET_POINT, hasMore, 1, data);
                        }
                    });
                    break;
                case ListType.TAB_PAY:
                    this.state.netPointModel.saveGrid(startTime, endTime,
                            Integer.parseInt(AccountContentView.this.state.netPoints
                                    .get(AccountContentView.this.state.netPoints.size() - 1).getNetPointId()),
                            0, this.context, new ListFlagCallback() {
                        @Override
                        public void onMessage(String message) {
                            MessageToast.make(context, ErrorMessages.getErrorMessage(message),
                                    Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                            AccountContentView.this.state.loading = false;
                        }

                        @Override
                        public void onItems(ArrayList data, boolean hasMore) {
                            onDataLoaded(ListType.TAB_PAY, hasMore, 1, data);
                        }
                    });
                    break;
                case ListType.TAB_TRUCK:
                    // For the truck request the last carRecordId goes in the fourth argument and 0
                    // in the third.
                    truckBillModel.requestPagedWithContext(startTime, endTime, 0,
                            Integer.parseInt(this.state.truckBills
                                    .get(this.state.truckBills.size() - 1).getCarRecordId()), context, new ListFlagCallback() {
                        @Override
                        public void onMessage(String message) {
                            MessageToast.make(context, ErrorMessages.getErrorMessage(message),
                                    Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                            AccountContentView.this.state.loading = false;
                        }

                        @Override
                        public void onItems(ArrayList data, boolean hasMore) {
                            // Truck pages go in as loadType 1, so the page check in onDataLoaded
                            // applies, as it does for net point and pay pages.
                            onDataLoaded(ListType.TAB_TRUCK, hasMore, 1, data);
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            // With no more pages the flag is dropped right away, so each later message 2 comes
            // back here and sends no request.
            this.state.loading = false;
        }
    }

    /**
     * Rebuilds both row lists in a fixed order, 10 income rows and then 4 pay rows, then gives
     * them to summaryView with the range. The number passed last to createItem is each row's type
     * code; the closing row of each list uses -1 and no arrow. A null income or pay object throws
     * before summaryView is refreshed.
     */
    private void bindAccount(MMCustomerAccount data, String starttime, String endtime) {
        MMAccount income = data.getIncome();

        incomeItems.clear();
        AccountView.AccountItem item = createItem("运费合计", income.getYunfei(), true, true, 10);
        incomeItems.add(item);
        item = createItem("现付", income.getXianfu(), true, false, 20);
        incomeItems.add(item);
        item = createItem("到付", income.getDaofu(), true, false, 21);
        incomeItems.add(item);
        item = createItem("月结", income.getYuejie(), true, false, 22);
        incomeItems.add(item);
        item = createItem("货到打卡", income.getDaka(), true, false, 23);
        incomeItems.add(item);
        item = createItem("欠付", income.getQianfu(), true, false, 24);
        incomeItems.add(item);
        item = createItem("回付", income.getHuifu(), true, false, 25);
        incomeItems.add(item);
        item = createItem("货款扣", income.getPayCoDelivery(), false, false, 26);
        incomeItems.add(item);
        item = createItem("代收货款", income.getDaishou(), true, true, 40);
        incomeItems.add(item);
        item = createItem("合计", income.getTotal(), false, true, -1);
        incomeItems.add(item);

        MMAccount pay = data.getPay();

        payItems.clear();
        item = createItem("现返", pay.getXianfan(), true, true, 50);
        payItems.add(item);
        item = createItem("欠返", pay.getQianfan(), true, true, 60);
        payItems.add(item);
        item = createItem("代收货款", pay.getDaishou(), true, true, 70);
        payItems.add(item);
        item = createItem("合计", pay.getTotal(), false, true, -1);
        payItems.add(item);

        summaryView.refresh(incomeItems, payItems, starttime, endtime);
    }

    /**
     * Stores the range and tab, then builds the layout for that tab; a type outside ListType
     * inflates nothing and leaves refreshLayout and both models null. The three list tabs share
     * the same layout, empty page and refresh wiring, and differ in the model, the adapter and the
     * click handling.
     */
    private void setup(Context context, int type, final DataCallback callback, String starttime, String endtime) {
        this.context = context;
        this.state.tabType = type;
        this.startTime = starttime;
        this.endTime = endtime;


        incomeItems = new ArrayList<>();
        payItems = new ArrayList<>();

        FrameLayout.LayoutParams params;
        params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so the top gap is 10 px on every screen density.
        params.setMargins(0, 10, 0, 0);
        this.setLayoutParams(params);

        switch (this.state.tabType) {
            case ListType.TAB_CUSTOMER: {
                //账单内容初始化
                LayoutInflater.from(context).inflate(
                        R.layout.custom_account, this);
                // The 1 and null are passed through to AccountView as they are; the lists given
                // here are the ones bindAccount later refills.
                summaryView = new AccountView(this.context, incomeItems, payItems, 1, null);
                LinearLayout content = (LinearLayout) this.findViewById(R.id.custom_account_content);
                content.addView(summaryView);

                refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.pull_to_refresh);
                refreshLayout.setColorSchemeResources(R.color.colorAccent,
                        R.color.colorPrimary,
                        R.color.colorPrimaryDark);

                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull sends message 1, which reloads from page 0 with the stored range.
                        handler.sendEmptyMessage(1);
                    }
                });

                break;
            }

            case ListType.TAB_NET_POINT: {
                state.netPointModel = new NetPointModelImpl();

                LayoutInflater.from(context).inflate(
                        R.layout.listview_layout, this);

                // Inflated with no parent and added to this view, where the list shows it while
                // it has no rows.
                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_page_layout, null);
                addView(emptyView);

                refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.pull_to_refresh);
                refreshLayout.setColorSchemeResources(R.color.colorAccent,
                        R.color.colorPrimary,
                        R.color.colorPrimaryDark);

                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        handler.sendEmptyMessage(1);
                    }
                });
                state.listView = (ListView) this.findViewById(R.id.list_view);
                state.listView.setEmptyView(emptyView);
                state.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        // Pull-to-refresh is allowed only while the list sits fully at its top.
                        // For example, first row visible with top 0 enables it, while the same row
                        // scrolled 5 px up (top -5) disables it, so a downward drag inside the
                        // list scrolls it instead of refreshing.
                        if (firstVisibleItem == 0
                                && (state.listView.getChildCount() == 0
                                || state.listView.getChildAt(0).getTop() == 0)) {
                            refreshLayout.setEnabled(true);
                        } else {
                            refreshLayout.setEnabled(false);
                        }
                    }
                });
                state.netPointAdapter = new OutletCooperationAdapter(this.getContext(),
                        state.netPoints, handler, state.tabType);
                state.listView.setAdapter(state.netPointAdapter);
                state.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Row 0 sends "-1" for both uid and name instead of that row's values; any
                        // other position reads the net point at that index.
                        bundle.putString("uid", position == 0 ? "-1" : state.netPoints.get(position).getNetPointId());
                        bundle.putString("netPointName", position == 0 ? "-1" : state.netPoints.get(position).getNetPointName());
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                        // The net point tab opens the detail screen with type "3", and the pay tab
                        // below uses "2"; the dates are the range stored at the time of the click.
                        bundle.putString("type", String.valueOf(3));
                        Intent intent = new Intent(context, NetPonitCompanyAccountActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case ListType.TAB_PAY: {
                state.netPointModel = new NetPointModelImpl();

                LayoutInflater.from(context).inflate(
                        R.layout.listview_layout, this);

                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_page_layout, null);
                addView(emptyView);

                refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.pull_to_refresh);
                refreshLayout.setColorSchemeResources(R.color.colorAccent,
                        R.color.colorPrimary,
                        R.color.colorPrimaryDark);

                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        handler.sendEmptyMessage(1);
                    }
                });
                state.listView = (ListView) this.findViewById(R.id.list_view);
                state.listView.setEmptyView(emptyView);
                state.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        if (firstVisibleItem == 0
                                && (state.listView.getChildCount() == 0
                                || state.listView.getChildAt(0).getTop() == 0)) {
                            refreshLayout.setEnabled(true);
                        } else {
                            refreshLayout.setEnabled(false);
                        }
                    }
                });
                state.netPointAdapter = new OutletCooperationAdapter(this.getContext(),
                        state.netPoints, handler, state.tabType);
                state.listView.setAdapter(state.netPointAdapter);
                state.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", position == 0 ? "-1" : state.netPoints.get(position).getNetPointId());
                        bundle.putString("netPointName", position == 0 ? "-1" : state.netPoints.get(position).getNetPointName());
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                        bundle.putString("type", String.valueOf(2));
                        Intent intent = new Intent(context, NetPonitCompanyAccountActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            }
            // The truck tab gets no item click listener, so its rows open no detail screen here.
            case ListType.TAB_TRUCK: {

                truckBillModel = new TruckBillModelImpl();

                LayoutInflater.from(context).inflate(
                        R.layout.listview_layout, this);

                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_page_layout, null);
                addView(emptyView);

                refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.pull_to_refresh);
                refreshLayout.setColorSchemeResources(R.color.colorAccent,
                        R.color.colorPrimary,
                        R.color.colorPrimaryDark);

                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        handler.sendEmptyMessage(1);
                    }
                });
                state.listView = (ListView) this.findViewById(R.id.list_view);
                state.listView.setEmptyView(emptyView);
                state.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        if (firstVisibleItem == 0
                                && (state.listView.getChildCount() == 0
                                || state.listView.getChildAt(0).getTop() == 0)) {
                            refreshLayout.setEnabled(true);
                        } else {
                            refreshLayout.setEnabled(false);
                        }
                    }
                });
                // The truck adapter gets the handler and the tab type in the same way as the net
                // point adapter.
                state.truckAdapter = new TruckBillAdapter(this.getContext(),
                        state.truckBills, handler, state.tabType);
                state.listView.setAdapter(state.truckAdapter);
                break;
            }
            default:
                break;
        }
    }

    private void showToast(String message, int type) {
        MessageToast.make(context, message, Toast.LENGTH_SHORT, type).show();
    }

    /**
     * The range is stored before the request, so the callbacks, later pages and row clicks all use
     * it. Only the model for the view's own tab exists after setup, so type is expected to equal
     * that tab. Each branch turns the refresh spinner off when its reply arrives, whether it
     * succeeds or fails.
     */
    public void loadData(final int type, String mindate, String maxdate) {
        startTime = mindate;
        endTime = maxdate;
        switch (type) {
            case ListType.TAB_CUSTOMER:
                accountModel = new CustomerModelImpl();
                accountModel.queryWithContext(startTime, endTime, null,
                        context, new ValueCallback2() {
                            @Override
                            public void onMessage(String message) {
                                showToast(ErrorMessages.getErrorMessage(message), MessageToast.TYPE_WARNING);
                                state.loading = false;
                                if (refreshLayout != null) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            public void onValue(Object data) {
                                // The value is cast to MMCustomerAccount; any other type throws
                                // ClassCastException here.
                                bindAccount((MMCustomerAccount) data, startTime, endTime);
                                if (refreshLayout != null) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        });
                break;
            case ListType.TAB_NET_POINT:
                // Both cursor arguments are 0 for the first page; the reply goes in as loadType 0,
                // which clears the list and resets paging.
                state.netPointModel.loadGrid(startTime, endTime, 0, 0, context, new ListFlagCallback() {
                    @Override
                    public void onMessage(String message) {
                        MessageToast.make(context, ErrorMessages.getErrorMessage(message),
                                Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                        state.loading = false;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onItems(ArrayList data, boolean hasMore) {
                        onDataLoaded(ListType.TAB_NET_POINT, hasMore, 0, data);
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
                break;
            case ListType.TAB_PAY:
                state.netPointModel.saveGrid(startTime, endTime, 0, 0, context, new ListFlagCallback() {
                    @Override
                    public void onMessage(String message) {
                        MessageToast.make(context, ErrorMessages.getErrorMessage(message),
                                Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                        state.loading = false;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onItems(ArrayList data, boolean hasMore) {
                        onDataLoaded(ListType.TAB_PAY, hasMore, 0, data);//网点
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
                break;
            case ListType.TAB_TRUCK:
                truckBillModel.requestPagedWithContext(startTime, endTime, 0, 0, context, new ListFlagCallback() {
                    @Override
                    public void onMessage(String message) {
                        MessageToast.make(context, ErrorMessages.getErrorMessage(message), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                        state.loading = false;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onItems(ArrayList data, boolean hasMore) {
                        onDataLoaded(ListType.TAB_TRUCK, hasMore, 0, data); //大车
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Replies for another tab are ignored. loadType 0 resets paging to page 0 and is always
     * applied. loadType 1 is applied only if the current page is not yet in loadedPages. loadType
     * 0 replaces the list with data and loadType 1 appends it; either way the adapter is told. Cast errors throw
     * if data holds the wrong entity type.
     */
    public void onDataLoaded(int tabType, boolean hasmore, int loadType, List<Object> data) {
        // The whole update runs under this view's monitor, so two replies cannot interleave their
        // changes to the lists and the page counter.
        synchronized (this) {
            // The flag is cleared even when the reply is then ignored for a tab mismatch.
            state.loading = false;
            if ((tabType == state.tabType) && (((loadType == 1)
                    && (!state.loadedPages.contains(state.pageIndex))) || (loadType == 0))) {
                Log.d(TAG, "LOAD_TYPE.REFRESH" + (loadType == 0));
                if (loadType == 0) {
                    state.loadedPages.clear();
                    state.pageIndex = 0;
                }
                // Records the page and then moves the counter forward. For example, a refresh
                // leaves loadedPages [0] and pageIndex 1; the next page applied adds 1 and leaves
                // pageIndex 2.
                state.loadedPages.add(Integer.valueOf(state.pageIndex++));
                if (tabType == ListType.TAB_TRUCK) {
                    if (loadType == 0) {
                        state.truckBills.clear();
                    }
                    for (Object mmdebitbill : data) {
                        state.truckBills.add((MMTruckBill) mmdebitbill);
                    }
                    state.truckAdapter.notifyDataSetChanged();
                } else {
                    if (loadType == 0) {
                        state.netPoints.clear();
                    }
                    for (Object mmdebitbill : data) {
                        Log.d(TAG, "mData = " + mmdebitbill.toString());
                        state.netPoints.add((MMNetPoint) mmdebitbill);
                    }
                    state.netPointAdapter.notifyDataSetChanged();
                }
                // hasMore is taken only from applied replies; an ignored reply leaves the previous
                // value.
                state.hasMore = hasmore;
            }
        }
    }

    /**
     * Acts only on the customer tab or when the tab's list is empty. For example, a truck tab
     * already holding 12 bills keeps its old range and sends nothing.
     */
    public void refreshDelayed(String mindate, String maxdate) {
        if (state.tabType == ListType.TAB_CUSTOMER
                || (state.tabType == ListType.TAB_TRUCK ? state.truckBills : state.netPoints).size() <= 0) {
            startTime = mindate;
            endTime = maxdate;
            // After 600 ms the spinner is shown and message 1 starts the reload; with
            // refreshLayout null nothing happens, although the new range is already stored.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                        handler.sendEmptyMessage(1);
                    }
                }
            }, 600);
        }
    }
}
