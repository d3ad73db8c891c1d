/*
 * One screen serves three search forms chosen by the type extra: delivery stock by end point,
 * arriving stock by start point, and waybills by status and cities. The static start methods put
 * the current criteria into an intent and launch it for a result, using the type as request code.
 * initFilter reads the criteria back, hides every optional row, then shows and fills only the rows
 * for that type, preselecting the spinner entry that matches the incoming value. Spinner listeners
 * and the date picker update the fields, and search returns every criterion in one intent whatever
 * the type.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockThroughFilter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.CommonInputItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The TYPE values double as request codes in the start methods, so onActivityResult in the calling
 * fragment can tell which form answered.
 */
public class StockFilterActivity extends BaseToolbarActivity {
    // 发货库存搜索
    public static final int TYPE_STOCK = 1001;
    // 到货库存搜索
    public static final int TYPE_ARRIVE = 1002;
    // 运单搜索
    public static final int TYPE_WAYBILL = 1003;

    @BindView(R2.id.ciiv_num)
    CommonInputItemView ciivNum;
    @BindView(R2.id.ciiv_start_city)
    CommonInputItemView ciivStartCity;
    @BindView(R2.id.ciiv_to_city)
    CommonInputItemView ciivToCity;

    @BindView(R2.id.ll_start)
    LinearLayout llStart; // 起点，到货库存筛选时显示
    @BindView(R2.id.ll_end)
    LinearLayout llEnd; // 终点，发货库存筛选时显示
    @BindView(R2.id.ll_status)
    LinearLayout llStatus; // 状态，搜索运单时需要

    @BindView(R2.id.tv_search)
    TextView tvSearch;

    @BindView(R2.id.v_start_line)
    View vStartLine;
    @BindView(R2.id.v_end_line)
    View vEndLine;


    /**
     * Filled in the order of the stock's through-filter list, so a spinner position maps back to
     * the same index in that list.
     */
    private List<String> endPointNames = new ArrayList<>(); // 中转地spinner显示的名称
    private MMStock stock; // 从上级页面传递过来的库存数据，包含中转点列表和起点菜单
    @BindView(R2.id.tv_date)
    TextView tvDate;

    private String startTime;
    private String endTime;

    /**
     * Waybill dates are built with dashes inside them (see date), so their range uses a tilde; the
     * other types use dotted dates joined by a dash.
     */
    private void refreshDateText() {
        if (type == TYPE_WAYBILL) {
            tvDate.setText(startTime + "~" + endTime);
        } else {
            tvDate.setText(startTime + "-" + endTime);
        }
    }

    private String endUid; // 选中的终点的uid

    /**
     * Parents and their direct children, flattened in display order; startPointNames is filled in
     * step, so spinner positions and menu indexes line up.
     */
    private List<MMMenu> startPointMenus = new ArrayList<>(); // 起点菜单，用于查找value
    private List<String> startPointNames = new ArrayList<>(); // 起点名称
    private String startValue; // 起点中转地value

    /**
     * statusNames is filled from this list in the same order, so a spinner position picks the
     * matching option's value.
     */
    private List<MOption> statusOptions = new ArrayList<>();
    private List<String> statusNames = new ArrayList<>();
    private String status; // 运单状态


    @BindView(R2.id.sp_start_point)
    Spinner spStartPoint;
    @BindView(R2.id.sp_end_point)
    Spinner spEndPoint;
    @BindView(R2.id.sp_status)
    Spinner spStatus;




    /**
     * Set from the intent in initFilter; a missing extra falls back to 1000, which matches no TYPE
     * constant and so reaches the default branch.
     */
    private int type; // 从上级页面传输过来的需要筛选的页面是哪个

    /**
     * Used for the start-point form: the type is both an extra and the request code, and stock is
     * attached only when non-null.
     */
    public static void startFilterWithStartValue(Fragment fragment, int type  , String startTime, String endTime, String startValue, MMStock stock) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("startValue", startValue);
        if (stock != null) {
            intent.putExtra("stock", stock);
        }
        intent.setClass(fragment.getActivity(), StockFilterActivity.class);
        fragment.startActivityForResult(intent, type);
    }

    /**
     * The waybill form needs no stock data, only the status value to preselect.
     */
    public static void startFilterWithStatus(Fragment fragment, int type  , String startTime, String endTime,  String status) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("status", status);
        intent.setClass(fragment.getActivity(), StockFilterActivity.class);
        fragment.startActivityForResult(intent, type);
    }


    /**
     * Same as startFilterWithStartValue, but passes the end uid that the end-point spinner
     * preselects.
     */
    public static void startFilterWithEndUid(Fragment fragment, int type  , String startTime, String endTime,  String endUid, MMStock stock) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("endUid", endUid);
        if (stock != null) {
            intent.putExtra("stock", stock);
        }
        intent.setClass(fragment.getActivity(), StockFilterActivity.class);
        fragment.startActivityForResult(intent, type);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_filter);
        ButterKnife.bind(this);
        initFilter();
    }

    /**
     * Every optional row starts hidden, so each type turns on only its own rows in initFilter.
     */
    private void hideAllFilters() {
        llStart.setVisibility(View.GONE);
        vStartLine.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
        vEndLine.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        ciivStartCity.setVisibility(View.GONE);
        ciivToCity.setVisibility(View.GONE);
    }

    private void showEndPoint() {
        llEnd.setVisibility(View.VISIBLE);
    }

    private void showStartPoint() {
        llStart.setVisibility(View.VISIBLE);
    }

    /**
     * Besides the two city inputs, this also shows the status row and both divider lines, all of
     * which the waybill form uses.
     */
    private void showCityFields() {
        vStartLine.setVisibility(View.VISIBLE);
        vEndLine.setVisibility(View.VISIBLE);
        llStatus.setVisibility(View.VISIBLE);
        ciivStartCity.setVisibility(View.VISIBLE);
        ciivToCity.setVisibility(View.VISIBLE);
    }

    private void loadEndPoints() {
        for (MMStockThroughFilter mmStockThroughFilter:
                stock.getThroughFilterArrayList()) {
            endPointNames.add(mmStockThroughFilter.getsCname());
        }
        Log.i("yyy", stock.getThroughFilterArrayList().toString());
    }

    /**
     * Returns the index of the through-filter whose uid equals endUid. With no match, or a null
     * endUid, it stays 0, so the spinner starts on the first entry.
     */
    private int findEndPointIndex() {
        int index = 0;
        for (int i = 0; i < stock.getThroughFilterArrayList().size(); i++) {
            if (TextUtils.equals(endUid, stock.getThroughFilterArrayList().get(i).getsUid())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Only one level of children is flattened: a parent A with children A1 and A2 followed by
     * parent B gives indexes 0 A, 1 A1, 2 A2, 3 B.
     */
    private void loadStartPoints() {
        for (MMMenu mmMenu:
                stock.getMenuList()) {
            startPointMenus.add(mmMenu);
            startPointNames.add(mmMenu.getName());
            for (MMMenu childMenu:
                    mmMenu.getMenuList()) {
                startPointMenus.add(childMenu);
                startPointNames.add(childMenu.getName());
            }
        }
        Log.i("yyy", startPointMenus.toString());
    }

    /**
     * Compares startValue with each flattened menu's value and falls back to index 0 when nothing
     * matches.
     */
    private int findStartPointIndex() {
        int index = 0;
        for (int i = 0; i < startPointMenus.size(); i++) {
            if (TextUtils.equals(startValue, startPointMenus.get(i).getValue())) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * The first option has an empty value for all statuses, so an incoming empty status preselects
     * it at index 0.
     */
    private void loadStatusOptions() {
        statusOptions.add(new MOption(getString(R.string.all_status), ""));
        statusOptions.add(new MOption(getString(R.string.loadable), "loadable"));
        statusOptions.add(new MOption(getString(R.string.loaded), "loaded"));
        statusOptions.add(new MOption(getString(R.string.not_arrived), "not_arrived"));
        statusOptions.add(new MOption(getString(R.string.arrived), "arrived"));
        statusOptions.add(new MOption(getString(R.string.signed), "signed"));
        statusOptions.add(new MOption(getString(R.string.unsigned), "unsigned"));
        statusOptions.add(new MOption(getString(R.string.self_create), "self_create"));
        statusOptions.add(new MOption(getString(R.string.point_transfer_in), "point_transfer_in"));
        for (MOption MOption:
                statusOptions) {
            statusNames.add(MOption.getName());
        }
    }

    /**
     * A null or unknown status matches no option's value and also ends at index 0, the
     * all-statuses entry.
     */
    private int findStatusIndex() {
        int index = 0;
        for (int i = 0; i < statusOptions.size(); i++) {
            if (TextUtils.equals(status, statusOptions.get(i).getValue())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Rows are hidden before the type is read, so each case below only needs to show its own rows.
     */
    private void initFilter() {
        hideAllFilters();
        type = getIntent().getIntExtra("type", 1000);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        endUid = getIntent().getStringExtra("endUid");
        stock = (MMStock) getIntent().getSerializableExtra("stock");
        startValue = getIntent().getStringExtra("startValue");
        status = getIntent().getStringExtra("status");
        // Runs after type is read, so the separator already matches the form.
        refreshDateText();
        switch (type) {
            case TYPE_STOCK:
                setupToolbar("发货库存筛选", true);
                showEndPoint();

                loadEndPoints();
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, endPointNames);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
                spEndPoint.setAdapter(arrayAdapter);
                // Preselects the incoming uid before the listener is set; each later selection
                // maps the position back through the same list index.
                spEndPoint.setSelection(findEndPointIndex());
                spEndPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        endUid = stock.getThroughFilterArrayList().get(position).getsUid();
                        Log.i("yyy", "选择的uid" + endUid);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                break;
            case TYPE_ARRIVE:
                setupToolbar("到货库存筛选", true);
                showStartPoint();

                loadStartPoints();
                ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(this, R.layout.spinner_item, startPointNames);
                arrayAdapter1.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
                spStartPoint.setAdapter(arrayAdapter1);
                // The position-to-menu mapping depends on startPointMenus and startPointNames
                // having been filled in the same order.
                spStartPoint.setSelection(findStartPointIndex());
                spStartPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        startValue = startPointMenus.get(position).getValue();
                        Log.i("yyy", "选择的value" + startValue);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                break;
            case TYPE_WAYBILL:
                setupToolbar("运单筛选", true);
                showCityFields();
                loadStatusOptions();

                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, statusNames);
                arrayAdapter2.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
                spStatus.setAdapter(arrayAdapter2);
                // Selection sets status from the option's value, so the all-statuses entry yields
                // an empty string rather than its display name.
                spStatus.setSelection(findStatusIndex());
                spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        status = statusOptions.get(position).getValue();
                        Log.i("yyy", "选择的status" + status);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                break;
            // An unknown type closes the screen and shows an error toast instead of leaving an
            // empty form.
            default:
                finish();
                showToast("输入参数错误");
                break;

        }
    }


    /**
     * Both ends are built as year.month.day from the picker's numbers as they come; waybill
     * searches then swap the dots for dashes. The shown text is refreshed from the new values.
     */
    @OnClick(R2.id.tv_date)
    void date() {
        DateTimePickerFragment.newDateRangeInstance(2001, 0, 0).showDateRangeDialog(getFragmentManager(),new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int year1, int monthOfYear1, int dayOfMonth1, int year2, int monthOfYear2, int dayOfMonth2, long minTimeInMillis, long maxTimeInMillis) {
                StringBuilder timeBuilder = new StringBuilder();
                startTime = year1 + "." + monthOfYear1 + "." + dayOfMonth1;
                if (type == TYPE_WAYBILL) {
                    startTime = startTime.replace(".", "-");
                }

                endTime = timeBuilder.append(year2).append(".").append(monthOfYear2).append(".").append(dayOfMonth2).toString();
                if (type == TYPE_WAYBILL) {
                    endTime = endTime.replace(".", "-");
                }
                refreshDateText();
            }
        });
    }

    /**
     * Every criterion goes back whatever the type, including values that this form never showed,
     * which are passed through unchanged from the launch or stay null; the caller takes the ones
     * it needs.
     */
    @OnClick(R2.id.tv_search)
    void search() {
        Intent intent = new Intent();
        intent.putExtra("num", ciivNum.getContent());
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("endUid", endUid);
        intent.putExtra("startValue", startValue);
        intent.putExtra("status", status);
        intent.putExtra("startCity", ciivStartCity.getContent());
        intent.putExtra("toCity", ciivToCity.getContent());
        setResult(RESULT_OK, intent);
        finish();
    }
}
