/*
 * Runs a four-tab screen (undo, un_verify, un_settle, ac_list) in which each tab switch replaces
 * the EmployeeACListFragment in the content area with a new one carrying the tab flag and the
 * current date range. A right-hand drawer holds filters, and the current tab decides which filter
 * rows are visible. loadData and every tab switch rebuild the picker lists and post setupFilters
 * to reset the drawer; the confirm button then turns the fields into queryParams for the list
 * fragment. Net point and employee fields share one SuggestDialog, and pickerType records which
 * field it is serving. RxBus events registered in initViews, and unregistered in onDestroy, move
 * the user to the next tab.
 */
package com.talritix.assistant.view.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.view.UnReadView;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.employee.EventEmployeeAcSettle;
import com.talritix.assistant.model.entity.employee.EventSubmitAccount;
import com.talritix.assistant.model.entity.employee.EventVerify;
import com.talritix.assistant.util.DeliveryFilterList;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工对账
 */
public class EmployeeACManagerActivity extends BaseActivity implements SuggestDialog.OnItemClickListener, SuggestDialog
        .OnQueryListener {

    /**
     * Unread badge on the un_verify tab, cleared in initViews and updated through updateUnread.
     */
    @BindView(R2.id.employee_ac_unverify_unread)
    UnReadView mUrvUnVerify;
    @BindView(R2.id.employee_ac_unverify)
    TextView tvUnVerify;
    @BindView(R2.id.employee_ac_unverify_indicator)
    View vUnVerifyIndicator;
    @BindView(R2.id.employee_ac_undo)
    TextView tvUndo;
    @BindView(R2.id.employee_ac_undo_indicator)
    View vUndoIndicator;
    /**
     * Unread badge on the un_settle tab; the other two tabs have no badge.
     */
    @BindView(R2.id.employee_ac_unsettle_unread)
    UnReadView mUrvUnsettle;
    @BindView(R2.id.employee_ac_unsettle)
    TextView tvUnsettle;
    @BindView(R2.id.employee_ac_unsettle_indicator)
    View vUnsettleIndicator;
    @BindView(R2.id.employee_ac_list)
    TextView tvList;
    @BindView(R2.id.employee_ac_list_indicator)
    View vListIndicator;
    /**
     * Container that switchTab fills with a new list fragment on every switch.
     */
    @BindView(R2.id.content)
    FrameLayout flContent;
    /**
     * Drawer holding the filter panel, opened from the END side by the filter menu item and closed
     * by cancel or confirm.
     */
    @BindView(R2.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R2.id.net_point)
    AutoCompleteTextView etNetPoint;
    @BindView(R2.id.net_point_ll)
    LinearLayout llNetPoint;
    @BindView(R2.id.employee)
    AutoCompleteTextView etEmployee;
    @BindView(R2.id.employee_ll)
    LinearLayout llEmployee;
    @BindView(R2.id.date)
    TextView tvDate;
    @BindView(R2.id.date_ll)
    LinearLayout llDate;
    @BindView(R2.id.account)
    EditCancelText etAccount;
    @BindView(R2.id.account_ll)
    LinearLayout llAccount;
    @BindView(R2.id.audit)
    Spinner spAudit;
    @BindView(R2.id.audit_ll)
    LinearLayout llAudit;

    /**
     * The default range ends today and starts 30 days earlier, as yyyy-MM-dd strings; setupFilters
     * resets it to the same values and clickSure may overwrite it.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * One of "undo", "un_verify", "un_settle" or "ac_list"; setupFilters reads it to decide which
     * filter rows to show.
     */
    private String currentTab = "undo";

    /**
     * Holds the list fragment added by the latest switchTab, so confirm, verify events and
     * onResume act on the visible list.
     */
    private EmployeeACListFragment listFragment = null;
    /**
     * Single dialog used for both the net point and employee pickers.
     */
    private SuggestDialog pickerDialog;

    /**
     * Filterable views over netPointItems and employeeItems, rebuilt in every loadData and queried
     * by onQuery.
     */
    private DeliveryFilterList<KeyValue> netPointPicker;
    private DeliveryFilterList<KeyValue> employeePicker;
    private List<KeyValue> netPointItems;
    private List<KeyValue> employeeItems;

    /**
     * 0 while the dialog serves the net point field, 1 for the employee field; set on touch and
     * read by onItemClick and onQuery.
     */
    private int pickerType;
    //成员变量的定义
    private HashMap<String, String> netPointMap = new HashMap<>();
    /**
     * Maps employee key to display name; clickSure matches typed text against the values to get
     * the key.
     */
    private HashMap<String, String> employeeMap = new HashMap<>();
    /**
     * Null until loadData receives a non-null map, so every reader checks it first.
     */
    private HashMap<String, String> auditStatusMap;
    /**
     * Reused map: switchTab clears it and clickSure fills it before passing it to the list
     * fragment.
     */
    private HashMap<String, String> queryParams = new HashMap<>();

    /**
     * Empty string means no filter for that field, and clickSure sends it as-is.
     */
    private String netPointId = "";
    private String employeeId = "";
    private String accountNo = "";
    private String auditStatusId = "";
    /**
     * Range chosen in the date dialog but not yet confirmed; empty means clickSure keeps the
     * current startTime and endTime.
     */
    private String pickedStartDate = "";
    private String pickedEndDate = "";

    private ArrayAdapter<String> netPointAdapter;
    private ArrayAdapter<String> employeeAdapter;
    private ArrayAdapter<String> auditAdapter;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * posted runnables run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Replaces the three lookup maps and rebuilds the picker lists from them. netPoint and
     * employee are iterated directly, so they must not be null; auditStatus may be null.
     */
    public void loadData(HashMap<String, String> netPoint, HashMap<String, String> auditStatus,
                         HashMap<String, String> employee) {

        this.netPointMap = netPoint;
        this.auditStatusMap = auditStatus;
        this.employeeMap = employee;

        // The lists are created in initViews, so loadData can't run before that point; clearing
        // them stops entries from piling up across tab switches.
        netPointItems.clear();
        employeeItems.clear();

        // HashMap iteration order is not defined, so picker items appear in map order rather than
        // sorted.
        for (Map.Entry<String, String> entry : netPointMap.entrySet()) {

            KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue());
            this.netPointItems.add(keyValue);
        }

        for (Map.Entry<String, String> entry : employeeMap.entrySet()) {

            KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue());
            this.employeeItems.add(keyValue);
        }

        // New pickers wrap the refilled lists, so later filter calls see the latest data.
        this.netPointPicker = new DeliveryFilterList<>(netPointItems);
        this.employeePicker = new DeliveryFilterList<>(employeeItems);

        // setupFilters runs on a later handler pass, after the caller returns; from switchTab,
        // that is after currentTab has been set and the fragment transaction queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setupFilters();
            }
        });

    }

    private void initViews() {

        initAppBar(R.string.ass_employee_ac_manager, true);
        // The activity itself receives both the typed query and the chosen item, and dispatches
        // them on pickerType.
        pickerDialog = new SuggestDialog()
                .setContext(this)
                .setQueryListener(this)
                .setItemListener(this);

        // Starts both badges empty until updateUnread supplies counts.
        mUrvUnVerify.setTextSizeRes(R.dimen.ass_text_min_size).setUnRead("");
        mUrvUnsettle.setTextSizeRes(R.dimen.ass_text_min_size).setUnRead("");

        // Must be allocated before the switchTab call below, because that call goes through
        // loadData, which clears these lists.
        netPointItems = new ArrayList<>();

        employeeItems = new ArrayList<>();

        showMenu(R.menu.ass_menu_employee_ac_manager);

        // Only these three event types reach eventListener.
        RxBus.getDefault().register(eventListener, EventSubmitAccount.class, EventEmployeeAcSettle.class,
                EventVerify.class);

        // The first switch runs loadData with empty net point and employee maps and a null audit
        // map, so the pickers start empty until loadData gets real data.
        switchTab("undo");
    }

    /**
     * 设置筛选框初始状态
     */

    private void setupFilters() {

        // All rows are hidden first; the tab switch at the end shows only the rows that apply.
        llNetPoint.setVisibility(View.GONE);
        llEmployee.setVisibility(View.GONE);
        llDate.setVisibility(View.GONE);
        llAccount.setVisibility(View.GONE);
        llAudit.setVisibility(View.GONE);

        //网点
        netPointId = "";
        List<String> netPointList = new ArrayList();
        if (netPointMap != null) {
            netPointList.addAll(netPointMap.values());
        }

        // ACTION_DOWN sets the picker mode, opens the dialog, then supplies the full list 10 ms
        // later through the handler rather than in the same call.
        etNetPoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pickerType = 0;
                    pickerDialog.setHint("请输入网点");
                    pickerDialog.show(getFragmentManager(), "");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pickerDialog.setData(netPointPicker.getAll());
                        }
                    }, 10);

                }
                // Returning false leaves the touch unconsumed, so the text view still handles it
                // normally.
                return false;
            }
        });

        //人员
        employeeId = "";

        etEmployee.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pickerType = 1;
                    pickerDialog.setHint("请输入员工");
                    pickerDialog.show(getFragmentManager(), "");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pickerDialog.setData(employeePicker.getAll());
                        }
                    }, 10);
                }
                return false;
            }
        });

        //日期范围
        startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
        // Resetting the range here makes each tab switch start from the default 30-day window.
        endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
        pickedStartDate = "";
        pickedEndDate = "";
        // Shows the range as "start至end", e.g. "2020-01-01至2020-01-31"-style strings built from
        // startTime and endTime.
        tvDate.setText(String.format("%s至%s", startTime, endTime));
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current range is turned into millis to preset the dialog; it shows the
                // confirmed range, not an unconfirmed pick.
                long savedStartTime = DateUtil.toMillis("yyyy-MM-dd", startTime);
                long savedEndTime = DateUtil.toMillis("yyyy-MM-dd", endTime); //初始化的值
                DateTimePickerFragment.newDateRangeInstance(2005, savedStartTime,
                        savedEndTime).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonthOfYear, int startDayOfMonth,
                                               int endYear, int endMonthOfYear, int endDayOfMonth,
                                               long startDateInMillis, long endDateInMillis) {
                        //回调方法，在这里处理「开始日期」和「结束日期」
                        pickedStartDate = String.format("%04d-%02d-%02d", startYear, startMonthOfYear, startDayOfMonth);
                        // pickedStartDate and pickedEndDate are cleared when the filters are
                        // reset, so a later confirm only uses a range picked since then.
                        pickedEndDate = String.format("%04d-%02d-%02d", endYear, endMonthOfYear, endDayOfMonth);
                        // Only the label and the picked fields change here; startTime and endTime
                        // stay as they were until clickSure. Each part is zero-padded, so month 3
                        // and day 9 become "03" and "09".
                        tvDate.setText(String.format("%s至%s", pickedStartDate, pickedEndDate));

                    }
                });
            }
        });

        //账单编号
        accountNo = "";
        // Clears the account number field so the new tab starts without it.
        etAccount.setText("");

        //结算状态
        List<String> tempList = new ArrayList();
        if (auditStatusMap != null) {
            tempList.addAll(auditStatusMap.values());
        }
        // "全部" goes first and has no entry in the map, so choosing it (index 0) leaves
        // auditStatusId empty and sends no status filter.
        tempList.add(0, "全部");
        auditAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tempList);
        spAudit.setAdapter(auditAdapter);
        spAudit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (auditAdapter != null) {
                    // Reverse lookup: the selected label is matched against the map values and the
                    // first matching key is kept. With duplicate labels, HashMap order decides
                    // which key wins.
                    String city = auditAdapter.getItem(i);
                    // Reset before the search, so a label with no match clears the previous
                    // status.
                    auditStatusId = "";
                    if (auditStatusMap != null) {
                        for (Map.Entry<String, String> entry : auditStatusMap.entrySet()) {
                            if (TextUtils.equals(entry.getValue(), city)) {
                                auditStatusId = entry.getKey();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //根据当前tab设置
        switch (currentTab) {
            // undo shows net point and employee only; un_verify and un_settle add date and
            // account; ac_list also adds the audit status spinner.
            case "undo":
                llNetPoint.setVisibility(View.VISIBLE);
                llEmployee.setVisibility(View.VISIBLE);
                break;
            case "un_verify":
            case "un_settle":
                llNetPoint.setVisibility(View.VISIBLE);
                llEmployee.setVisibility(View.VISIBLE);
                llDate.setVisibility(View.VISIBLE);
                llAccount.setVisibility(View.VISIBLE);
                break;
            case "ac_list":
                llNetPoint.setVisibility(View.VISIBLE);
                llEmployee.setVisibility(View.VISIBLE);
                llDate.setVisibility(View.VISIBLE);
                llAccount.setVisibility(View.VISIBLE);
                llAudit.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void switchTab(String tab) {

        // Set before loadData so that the posted setupFilters sees the new tab.
        currentTab = tab;

        // Filters from the previous tab are dropped; they are rebuilt only by the next confirm.
        queryParams.clear();
        loadData(netPointMap, auditStatusMap, employeeMap);

        // Every tab is reset to the plain colour first, so exactly one tab is highlighted after
        // the switch below.
        tvUndo.setTextColor(getResources().getColor(R.color.ass_text_primary));
        vUndoIndicator.setBackgroundColor(getResources().getColor(R.color.ass_transparent));
        tvUnVerify.setTextColor(getResources().getColor(R.color.ass_text_primary));
        vUnVerifyIndicator.setBackgroundColor(getResources().getColor(R.color.ass_transparent));
        tvUnsettle.setTextColor(getResources().getColor(R.color.ass_text_primary));
        vUnsettleIndicator.setBackgroundColor(getResources().getColor(R.color.ass_transparent));
        tvList.setTextColor(getResources().getColor(R.color.ass_text_primary));
        vListIndicator.setBackgroundColor(getResources().getColor(R.color.ass_transparent));

        switch (tab) {
            case "undo":
                tvUndo.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
                vUndoIndicator.setBackgroundColor(getResources().getColor(R.color.ass_text_primary_stress));
                break;
            case "un_verify":
                tvUnVerify.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
                vUnVerifyIndicator.setBackgroundColor(getResources().getColor(R.color.ass_text_primary_stress));
                break;
            case "un_settle":
                tvUnsettle.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
                vUnsettleIndicator.setBackgroundColor(getResources().getColor(R.color.ass_text_primary_stress));
                break;
            case "ac_list":
                tvList.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
                vListIndicator.setBackgroundColor(getResources().getColor(R.color.ass_text_primary_stress));
                break;
            default:
                break;
        }

        // The old list is removed and a new one added in a single transaction.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // After a rotation listFragment is null while the list the system restored is still shown.
        if (listFragment == null) {
            listFragment = (EmployeeACListFragment) getFragmentManager().findFragmentById(R.id.content);
        }
        if (listFragment != null) {
            transaction.remove(listFragment);
        }
        // The arguments take startTime and endTime as they stand now; the posted setupFilters
        // resets them to the default window only afterwards.
        listFragment = new EmployeeACListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", tab);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        listFragment.setArguments(bundle);
        transaction.add(R.id.content, listFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved, at the cost that the change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each tab click logs an analytics event and then switches to its tab.
     */
    @OnClick(R2.id.employee_ac_undo_frame)
    void clickUndo() {
        Analytics.trackEvent(EmployeeACManagerActivity.this, "eaccount_001");
        switchTab("undo");
    }

    @OnClick(R2.id.employee_ac_unverify_frame)
    void clickUnVerify() {
        Analytics.trackEvent(EmployeeACManagerActivity.this, "eaccount_003");
        switchTab("un_verify");
    }

    @OnClick(R2.id.employee_ac_unsettle_frame)
    void clickUnSettle() {
        Analytics.trackEvent(EmployeeACManagerActivity.this, "eaccount_004");
        switchTab("un_settle");
    }

    @OnClick(R2.id.employee_ac_list_frame)
    void clickAcList() {
        Analytics.trackEvent(EmployeeACManagerActivity.this, "eaccount_006");
        switchTab("ac_list");
    }

    //=============================================筛选================================================

    @OnClick(R2.id.cancel)
    void clickCancel() {
        // Closes the drawer without applying anything; typed values stay in the fields until the
        // next reset.
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    @OnClick(R2.id.sure)
    void clickSure() {

        // Reads every filter field, turns names into keys, and pushes the result to the list
        // fragment.
        mDrawerLayout.closeDrawer(GravityCompat.END);

        //网点
        String netPoint = etNetPoint.getText().toString();
        // Text that is empty or matches no map value leaves netPointId empty, so comId is sent as
        // "".
        netPointId = "";
        if (netPointMap != null) {
            for (Map.Entry<String, String> entry : netPointMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), netPoint)) {
                    if (!TextUtils.isEmpty(netPoint)) {
                        netPointId = entry.getKey();
                        break;
                    }
                }
            }
        }

        //员工
        String employee = etEmployee.getText().toString();
        employeeId = "";
        if (employeeMap != null) {
            for (Map.Entry<String, String> entry : employeeMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), employee)) {
                    if (!TextUtils.isEmpty(employee)) {
                        employeeId = entry.getKey();
                        break;
                    }
                }
            }
        }

        // Sent as typed, with no lookup; an empty field sends "".
        accountNo = etAccount.getText().toString();

        // A date picked since the last reset wins; otherwise the previous range stays. The chosen
        // range then becomes the one later tab switches pass to new fragments.
        startTime = TextUtils.isEmpty(pickedStartDate) ? startTime : pickedStartDate;
        endTime = TextUtils.isEmpty(pickedEndDate) ? endTime : pickedEndDate;

        // All six keys are always put, with "" for unset filters, so the map always has the same
        // shape.
        queryParams.put("comId", netPointId);
        queryParams.put("userName", employeeId);
        queryParams.put("acNo", accountNo);
        queryParams.put("acStatus", auditStatusId);
        queryParams.put("startTime", startTime);
        queryParams.put("endTime", endTime);

        // Guarded because listFragment is only set once switchTab has run.
        if (listFragment != null) {
            listFragment.setQueryParams(queryParams);
        }
    }

    /**
     * 筛选框选择关闭
     */
    @Override
    public void onItemClick(int position, Object data) {
        // pickerType decides which field gets the chosen KeyValue's toString text. clickSure later
        // matches that text against the map values.
        switch (pickerType) {
            case 0:
                KeyValue netPoint = (KeyValue) data;
                etNetPoint.setText(netPoint.toString());
                break;
            case 1:
                KeyValue employee = (KeyValue) data;
                etEmployee.setText(employee.toString());
                break;
            default:
                break;
        }
    }

    /**
     * 筛选框正在选择
     */
    @Override
    public void onQuery(String s) {
        // Each keystroke re-filters the picker for the field currently being served and replaces
        // the dialog's list.
        switch (pickerType) {
            case 0:
                pickerDialog.setData(netPointPicker.filter(s));
                break;
            case 1:
                pickerDialog.setData(employeePicker.filter(s));
                break;
            default:
                break;
        }
    }

    /**
     * 更新tab红点
     */

    public void updateUnread(String tab, String unRead) {

        // Only un_verify and un_settle have badges; updates for any other tab are ignored.
        switch (tab) {
            case "un_verify":
                mUrvUnVerify.setUnRead(unRead);
                break;
            case "un_settle":
                mUrvUnsettle.setUnRead(unRead);
                break;
            default:
                break;
        }
    }

    /**
     * 事件监听
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object tag) {

            // Settle events lead to ac_list, and submitted accounts lead to un_verify.
            if (tag instanceof EventEmployeeAcSettle) {
                switchTab("ac_list");
            } else if (tag instanceof EventSubmitAccount) {
                switchTab("un_verify");
            } else if (tag instanceof EventVerify) {
                // A passed verification moves on to un_settle; a failed one reloads the current
                // list in place. listFragment is set by the switchTab at the end of initViews.
                boolean hasPass = ((EventVerify) tag).success;
                if (hasPass) {
                    switchTab("un_settle");
                } else {
                    listFragment.autoRefresh();
                }
            }
        }
    };

    //=============================================END================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initViews, because initViews uses the bound
        // views.
        setContentView(R.layout.ass_activity_employee_ac_manager);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event can call switchTab on a destroyed
        // activity.
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The filter item toggles the END drawer; other items fall through to the base class.
        if (item.getItemId() == R.id.filter) {
            if (mDrawerLayout.isDrawerVisible(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current list 300 ms after each resume, and skips the reload if no list
        // fragment is set yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listFragment != null) {
                    listFragment.autoRefresh();
                }
            }
        }, 300);
    }


}
