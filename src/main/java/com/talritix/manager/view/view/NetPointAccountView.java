/*
 * Shows an income and pay account summary for a date range and net-point filter in an embedded
 * AccountView, inside a pull-to-refresh layout. initView stores the query, inflates the layout and
 * posts message 1 to the handler, which calls loadAccount. loadAccount asks NetPointModelImpl for
 * the summary. Its callback rebuilds incomeItems and payItems in bindAccount, passes the account
 * to the AccountLoadedListener and stops the refresh spinner. Pull-to-refresh and setQuery post
 * the same message to reload. appendData separately keeps paged net-point or truck-bill lists in
 * PageState.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.ContextRequestCallback;
import com.talritix.manager.model.ExpressPrintApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMAccount;
import com.talritix.manager.model.entity.MMAccountItem;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.MMNetPointAccount;
import com.talritix.manager.model.entity.MMTruckBill;
import com.talritix.manager.model.impl.NetPointModelImpl;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.view.adapter.OutletCooperationAdapter;
import com.talritix.manager.view.adapter.TruckBillAdapter;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.List;

public class NetPointAccountView extends FrameLayout {

    /**
     * Only 0 and 1 build a layout and load data. Any other value leaves the view empty and makes
     * loadAccount do nothing.
     */
    private int viewType;
    private Context context;
    private AccountView accountListView;
    /**
     * These are passed unchanged to the summary request. accountType is also compared with "2" in
     * loadAccount and parsed as an integer in initView, so it must be a non-null numeric string.
     */
    private String startDate, endDate, netPointFilter, accountType;
    private AccountLoadedListener resultListener;
    private final String logTag = "CMM/NetPointAccount";
    private ContextRequestCallback dataModel;
    /**
     * Paging state used by appendData. The summary path through loadAccount does not read it,
     * apart from the handler's empty check for message 0.
     */
    private PageState pageState = new PageState();
    /**
     * accountApi is replaced by a fresh NetPointModelImpl before every request, so each load is
     * served by its own instance.
     */
    private ExpressPrintApi model,  accountApi = new NetPointModelImpl();
    /**
     * The same list objects are handed to AccountView in initView and refilled in place by
     * bindAccount, so they must exist before AccountView is constructed.
     */
    private List<AccountView.AccountItem> incomeItems, payItems;
    /**
     * Assigned only for viewType 0 or 1. The load callbacks check it for null before stopping the
     * spinner.
     */
    private SwipeRefreshLayout refreshLayout;


    public interface TabTypes {
        int TAB_1 = 1;
        int TAB_2 = 2;
    }

    public interface StateTypes {
        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
    }

    /**
     * MODE_0 clears the paged lists and starts again at page 0, and MODE_1 appends the next page.
     * Any other mode makes appendData do nothing.
     */
    public interface LoadModes {
        int MODE_0 = 0;
        int MODE_1 = 1;
    }

    /**
     * In appendData, TYPE_3 routes data to the truck-bill list and every other value routes it to
     * the net-point list.
     */
    public interface ListItemTypes {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
    }

    /**
     * Every call made from loadAccount passes null items and false for the button flag, so the
     * fetched account is the only payload.
     */
    public interface AccountLoadedListener {
        void onLoaded(ArrayList mAccountItems, boolean mIsSetBtnVisibility, MMNetPointAccount mAccout);
    }

    /**
     * pageIndex is the number the next appended page gets, loadedPages records the pages already
     * taken, and hasMore holds the flag from the last accepted page.
     */
    private class PageState {
        int pageIndex = 0;
        boolean hasMore = true;
        List<Integer> loadedPages = new ArrayList<>();
        List<MMNetPoint> netPoints = new ArrayList<>();
        List<MMTruckBill> truckBills = new ArrayList<>();
        OutletCooperationAdapter pointAdapter;
        TruckBillAdapter truckBillAdapter;
    }

    /**
     * Each constructor hands its arguments unchanged to initView, which also schedules the first
     * load.
     */
    public NetPointAccountView(Context context, AttributeSet attrs, int viewType, AccountLoadedListener resultListener, String startDate, String endDate, String netPointFilter, String accountType) {
        super(context, attrs);
        initView(context, viewType, resultListener, startDate, endDate, netPointFilter, accountType);
    }

    public NetPointAccountView(Context context, int viewType, AccountLoadedListener resultListener, String startDate, String endDate, String netPointFilter, String accountType) {
        super(context);
        initView(context, viewType, resultListener, startDate, endDate, netPointFilter, accountType);
    }

    public NetPointAccountView(Context context, AttributeSet attrs, int defStyleAttr, int viewType, AccountLoadedListener resultListener, String startDate, String endDate, String netPointFilter, String accountType) {
        super(context, attrs, defStyleAttr);
        initView(context, viewType, resultListener, startDate, endDate, netPointFilter, accountType);
    }

    /**
     * Bound to the looper of the thread that constructs the view, so a load starts on that thread
     * after the current work finishes. Message 1 always reloads, while message 0 reloads only when
     * no net points are paged in. This class only ever sends 1.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // 当前tab无数据
                    if (pageState.netPoints.size() == 0 ) {
                        loadAccount(viewType);
                    }
                    break;
                case 1:
                    loadAccount(viewType);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * AccountItem is an inner class of AccountView, so accountListView must already exist. Payable
     * and unpaid are passed through from the item, and the order count is turned into text, so 12
     * becomes "12". payType tags the row kind, and total rows use -1.
     */
    private AccountView.AccountItem createItem(String title, MMAccountItem item, boolean showButton, boolean goDetail, int payType) {
        AccountView.AccountItem result = accountListView.new AccountItem(title,
                item.getPayable(), item.getUnpaid(), String.valueOf(item.getOrderCount()), showButton, goDetail, payType);
        Log.d(logTag, "result" + result);
        return result;
    }

    /**
     * viewType 0 requests summary type 2 and viewType 1 requests type 1. Within each, accountType
     * "2" uses saveSummary and any other value uses loadSummary, and the same type number goes on
     * to bindAccount. Example: viewType 1 with accountType "3" calls loadSummary with 1, then
     * bindAccount with 1. All four callbacks behave alike.
     */
    private void loadAccount(int viewType) {

        switch (viewType) {
            case 0:
                Log.d(logTag, "CUSTOM mAccountType = " + accountType);
                if (accountType.equals(String.valueOf(2))) {

                    accountApi = new NetPointModelImpl();
                    accountApi.saveSummary(startDate, endDate, netPointFilter,2,context, new ValueCallback2() {

                        @Override
                        public void onValue(Object mObject) {

                            // The result is cast to MMNetPointAccount, so the model has to deliver
                            // that type. The rows are rebuilt and AccountView refreshed before the
                            // listener runs.
                            bindAccount((MMNetPointAccount) mObject, startDate, endDate,2);
                            resultListener.onLoaded(null, false, (MMNetPointAccount) mObject);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onMessage(String message) {
                            // On failure the error text is mapped through ErrorMessages and shown
                            // as a warning. The lists and listener are left alone, so the previous
                            // figures stay on screen.
                            showMessage(ErrorMessages.getErrorMessage(message), MessageToast.TYPE_WARNING);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    });

                } else {
                    accountApi = new NetPointModelImpl();
                    accountApi.loadSummary(startDate, endDate, netPointFilter,2,context, new ValueCallback2() {

                        @Override
                        public void onValue(Object mObject) {

                            bindAccount((MMNetPointAccount) mObject, startDate, endDate,2);
                            resultListener.onLoaded(null, false, (MMNetPointAccount) mObject);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onMessage(String message) {
                            showMessage(ErrorMessages.getErrorMessage(message), MessageToast.TYPE_WARNING);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
                break;
            case 1:
                Log.d(logTag, "OUTLETS mAccountType = " + accountType);
                if (accountType.equals(String.valueOf(2))) {

                    accountApi = new NetPointModelImpl();
                    accountApi.saveSummary(startDate, endDate, netPointFilter,1,context, new ValueCallback2() {

                        @Override
                        public void onValue(Object mObject) {

                            bindAccount((MMNetPointAccount) mObject, startDate, endDate,1);
                            resultListener.onLoaded(null, false, (MMNetPointAccount) mObject);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onMessage(String message) {
                            showMessage(ErrorMessages.getErrorMessage(message), MessageToast.TYPE_WARNING);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    });

                } else {
                    accountApi = new NetPointModelImpl();
                    accountApi.loadSummary(startDate, endDate, netPointFilter,1,context, new ValueCallback2() {

                        @Override
                        public void onValue(Object mObject) {

                            bindAccount((MMNetPointAccount) mObject, startDate, endDate,1);
                            resultListener.onLoaded(null, false, (MMNetPointAccount) mObject);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onMessage(String message) {
                            showMessage(ErrorMessages.getErrorMessage(message), MessageToast.TYPE_WARNING);
                            if(refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the query, then builds the layout for viewType 0 or 1.
     */
    private void initView(Context context, int viewType, AccountLoadedListener resultListener, String startDate, String endDate, String netPointFilter, String accountType) {
        this.context = context;
        this.viewType = viewType;
        this.resultListener = resultListener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.netPointFilter = netPointFilter;
        this.accountType = accountType;
        this.incomeItems = new ArrayList<>();
        this.payItems = new ArrayList<>();

        // 触发数据加载
        handler.sendEmptyMessage(1);

        switch (viewType) {
            case 0:
                LayoutInflater.from(context).inflate(R.layout.custom_account, this);

                // For viewType 0 the parsed accountType is AccountView's fourth argument, while
                // viewType 1 passes viewCount there instead. A non-numeric accountType makes
                // Integer.valueOf throw NumberFormatException.
                accountListView = new AccountView(this.context, incomeItems, payItems, Integer.valueOf(this.accountType),netPointFilter);
                LinearLayout  customContent = (LinearLayout) findViewById(R.id.custom_account_content);
                customContent.addView(accountListView);

                refreshLayout = (SwipeRefreshLayout)findViewById(R.id.pull_to_refresh);
                refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Reloads through the handler, and the spinner keeps turning until a load
                        // callback stops it.
                        handler.sendEmptyMessage(1);
                    }
                });

                break;
            case 1:
                LayoutInflater.from(context).inflate(R.layout.custom_account, this);

                // Four by default and five when accountType is "3". Example: accountType "3" gives
                // 5 and "1" gives 4.
                int viewCount = 4;
                if (Integer.valueOf(this.accountType) == 3) {
                    viewCount = 5;
                }

                accountListView = new AccountView(this.context, incomeItems, payItems, viewCount,netPointFilter);
                LinearLayout customContent2 = (LinearLayout) findViewById(R.id.custom_account_content);
                customContent2.addView(accountListView);

                refreshLayout = (SwipeRefreshLayout)findViewById(R.id.pull_to_refresh);
                refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        handler.sendEmptyMessage(1);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * For account types 1 and 2, clears both lists and rebuilds them from getIncome() and
     * getPay(), which must both be non-null. Each non-null part becomes one row in a fixed order
     * with codes 80, 81, 82, 21, 60 and 70, and the total comes last with -1 and no button.
     * Example: an income with only a 到付 part and a total gives two rows, payType 21 then -1. Other
     * types leave the lists as they were.
     */
    private void bindAccount(MMNetPointAccount account, String startDate, String endDate,int accountType) {


            switch (accountType) {
                case 1:
                case 2:

                    MMAccount incomeAccount = account.getIncome();
                    Log.d(logTag, "income  getZhuangjiao" + incomeAccount.getZhuangjiao());
                    Log.d(logTag, "income  getSonghuo" + incomeAccount.getSonghuo());
                    Log.d(logTag, "income  getZhuangxie" + incomeAccount.getZhuangxie());
                    Log.d(logTag, "income  getDaofu" + incomeAccount.getDaofu());
                    Log.d(logTag, "income  getDaishou" + incomeAccount.getDaishou());
                    Log.d(logTag, "income  getQianfan" + incomeAccount.getQianfan());
                    Log.d(logTag, "income  getDaishou" + incomeAccount.getDaishou());
                    Log.d(logTag, "income  getTotal" + incomeAccount.getTotal());
                    // 绑定收入数据

                    incomeItems.clear();
                    AccountView.AccountItem accountItem;
                    // 转交费
                    if (incomeAccount.getZhuangjiao() != null) {
                        accountItem = createItem("转交费", incomeAccount.getZhuangjiao(), true, true, 80);
                        incomeItems.add(accountItem);
                    }

                    // 送货费
                    if (incomeAccount.getSonghuo() != null) {
                        accountItem = createItem("送货费", incomeAccount.getSonghuo(), true, true, 81);
                        incomeItems.add(accountItem);
                    }

                    // 装卸费
                    if (incomeAccount.getZhuangxie() != null) {
                        accountItem = createItem("装卸费", incomeAccount.getZhuangxie(), true, true, 82);
                        incomeItems.add(accountItem);
                    }

                    // 到付
                    if (incomeAccount.getDaofu() != null) {
                        accountItem = createItem("到付", incomeAccount.getDaofu(), true, true, 21);
                        incomeItems.add(accountItem);
                    }

                    // 欠返
                    if (incomeAccount.getQianfan() != null) {
                        accountItem = createItem("欠返", incomeAccount.getQianfan(), true, true, 60);
                        incomeItems.add(accountItem);
                    }

                    // 代收货款
                    if (incomeAccount.getDaishou() != null) {
                        accountItem = createItem("代收货款", incomeAccount.getDaishou(), true, true, 70);
                        incomeItems.add(accountItem);
                    }

                    // 合计
                    if (incomeAccount.getTotal() != null) {
                        accountItem = createItem("合计", incomeAccount.getTotal(), false, true, -1);
                        incomeItems.add(accountItem);
                    }

                    // 支出
                    MMAccount payAccount = account.getPay();
                    Log.d(logTag, "pay  getZhuangjiao" + payAccount.getZhuangjiao());
                    Log.d(logTag, "pay  getSonghuo" + payAccount.getSonghuo());
                    Log.d(logTag, "pay  getZhuangxie" + payAccount.getZhuangxie());
                    Log.d(logTag, "pay  getDaofu" + payAccount.getDaofu());
                    Log.d(logTag, "pay  getQianfan" + payAccount.getQianfan());
                    Log.d(logTag, "pay  getDaishou" + payAccount.getDaishou());
                    Log.d(logTag, "pay  getTotal" + payAccount.getTotal());

                    payItems.clear();
                    // 转交费
                    if (payAccount.getZhuangjiao() != null) {
                        accountItem = createItem("转交费", payAccount.getZhuangjiao(), true, true, 80);
                        payItems.add(accountItem);
                    }

                    // 送货费
                    if (payAccount.getSonghuo() != null) {
                        accountItem = createItem("送货费", payAccount.getSonghuo(), true, true, 81);
                        payItems.add(accountItem);
                    }

                    // 装卸费
                    if (payAccount.getZhuangxie() != null) {
                        accountItem = createItem("装卸费", payAccount.getZhuangxie(), true, true, 82);
                        payItems.add(accountItem);
                    }

                    // 到付
                    if (payAccount.getDaofu() != null) {
                        accountItem = createItem("到付", payAccount.getDaofu(), true, true, 21);
                        payItems.add(accountItem);
                    }

                    // 欠返
                    if (payAccount.getQianfan() != null) {
                        accountItem = createItem("欠返", payAccount.getQianfan(), true, true, 60);
                        payItems.add(accountItem);
                    }

                    // 代收货款
                    if (payAccount.getDaishou() != null) {
                        accountItem = createItem("代收货款", payAccount.getDaishou(), true, true, 70);
                        payItems.add(accountItem);
                    }
                    // 合计
                    if (payAccount.getTotal() != null) {
                        accountItem = createItem("合计", payAccount.getTotal(), false, true, -1);
                        payItems.add(accountItem);
                    }

                    break;
                default:
                    break;
            }
            // Runs for every type, so AccountView is refreshed with the given dates even when the
            // lists were not rebuilt.
            accountListView.refresh(incomeItems, payItems, startDate, endDate);

    }

    /**
     * Shows a short MessageToast with the given type constant.
     */
    private void showMessage(String message, int type) {
        MessageToast.makeText(context, message, Toast.LENGTH_SHORT, type).show();
    }

    /**
     * Synchronized on the view, so concurrent calls cannot interleave the reset and append steps.
     * Elements are cast to MMTruckBill for TYPE_3 and to MMNetPoint otherwise, so a mismatched
     * element throws ClassCastException partway through. Example: MODE_0 with ten points clears
     * everything, records page 0, sets pageIndex to 1 and adds ten rows. A following MODE_1 call
     * records page 1 and appends.
     */
    public void appendData(int listStyle, boolean hasMore, int loadMode, List<Object> data) {
        synchronized (this) {
            if ((loadMode == LoadModes.MODE_1 && !pageState.loadedPages.contains((pageState.pageIndex))) || loadMode == LoadModes.MODE_0) {

                if (loadMode == LoadModes.MODE_0) {
                    // 如果是重置模式先把原数据清除
                    pageState.netPoints.clear();
                    pageState.truckBills.clear();
                    pageState.loadedPages.clear();
                    pageState.pageIndex = 0;
                }

                // 添加page并更新pageIndex
                pageState.loadedPages.add(pageState.pageIndex++);

                // 给数据源添加数据并刷新列表
                if (listStyle == ListItemTypes.TYPE_3) {
                    for (Object d : data) {
                        pageState.truckBills.add((MMTruckBill) d);
                    }
                    // The matching adapter is notified once, after all rows of the page are added.
                    pageState.truckBillAdapter.notifyDataSetChanged();
                } else {
                    for (Object d : data) {

                        Log.d(logTag, "mData = " + d.toString());
                        pageState.netPoints.add((MMNetPoint) d);
                    }
                    pageState.pointAdapter.notifyDataSetChanged();
                }
                // Updated only when the page is accepted, so rejected calls keep the old flag.
                pageState.hasMore = hasMore;
            }
        }
    }

    /**
     * Only the dates change. The filter and accountType stay as built, and the reload runs through
     * the handler.
     */
    public void setQuery(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        handler.sendEmptyMessage(1);
    }
}
