/*
 * Collects filter criteria for a stock or waybill list and hands them back to the caller as a
 * Bundle through setResult. The fields are a waybill number, a date range, start and end stations
 * from map POI search, a route, an obsolete flag, a net point, a destination point, a salesman, a
 * handler department and a handler. One shared SuggestDialog serves five pickers: the tapped field
 * sets pickerMode, and that value decides both how typed queries are answered and where a clicked
 * item is stored. The launch bundle's "type" chooses the title, which rows are visible, the stock
 * type sent with handler queries, and which remembered date range in DialogStateManager is read
 * and written. start() stores the destination list in a static field that setupViews reads, and
 * onDestroy clears it.
 */
package com.talritix.assistant.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.aa.DepartmentSuggest;
import com.talritix.assistant.c.aa.UserSuggest;
import com.talritix.assistant.truck.dispatch.OrderRouteSugApi;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.model.entity.department.DepartmentInfo;
import com.talritix.assistant.model.entity.pda.RouteSugModel;
import com.talritix.assistant.model.entity.stock.StockListResponse;
import com.talritix.assistant.model.entity.sug.ManagerInformation;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.presenter.sug.DepartmentSuggestPresenter;
import com.talritix.assistant.presenter.sug.ManagerSuggestPresenter;
import com.talritix.assistant.presenter2.StatusPresenter;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.util.DeliveryFilterList;
import com.talritix.assistant.view.adapter.BaseSugModelAdapter;
import com.talritix.assistant.view.adapter.PoiItemAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.menu.ActionSheet;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.storage.DialogStateManager;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the touch listener for the four suggestion fields that open the shared dialog. It also
 * receives department suggestion results from departmentPresenter.
 */
public class StockSearchFilterActivity extends BaseActivity implements View.OnTouchListener, DepartmentSuggest.Result {

    /**
     * Loads the organisation list on the first net point tap. On success it builds netPointPicker
     * and clicks the field again so the dialog opens.
     */
    private OrderSearchPresenter netPointPresenter;
    /**
     * Stays null until the organisation list loads. The dialog is shown in mode 0 only after that,
     * so filtering in mode 0 has a list to work on.
     */
    private DeliveryFilterList<NetPointBean.OrgInfoBean> netPointPicker;
    /**
     * Sent as "net_point" in the result, and stays null if no net point was picked.
     */
    private NetPointBean.OrgInfoBean selectedNetPoint;
    private StatusPresenter routePresenter;
    private BaseSugModelAdapter routeAdapter, pointSugAdapter;
    private BaseSugModelAdapter sugAdapter;
    /**
     * Wraps the destination list so mode 1 can filter locally instead of querying a server.
     */
    private DeliveryFilterList<StockListResponse.PointSug> pointSugPicker;
    /**
     * Written by start() and read once in setupViews. Being static, it holds the list from the
     * latest start() call until onDestroy sets it to null.
     */
    private static ArrayList<StockListResponse.PointSug> pointSugs = null;
    /**
     * A null or empty list makes the net point click load from the server instead of opening the
     * dialog.
     */
    private ArrayList<NetPointBean.OrgInfoBean> netPoints;
    private PoiItemAdapter startStationAdapter, endStationAdapter;
    /**
     * Holds "" for not obsolete or "od_obsolete" for obsolete, and is returned under "orderType".
     */
    private String obsoleteType; // 是否作废

    /**
     * Selects the active picker: 0 net point, 1 destination point, 2 salesman, 3 handler
     * department, 4 handler. It is set just before the dialog is shown, and both dialog listeners
     * switch on it.
     */
    private int pickerMode;
    private DepartmentSuggestPresenter departmentPresenter;
    /**
     * The chosen department. Its id goes into the result only when this is non-null.
     */
    DepartmentInfo department;

    /**
     * Serves two pickers. The salesman picker calls onSelectedFull, and the handler picker calls
     * onSelected with stockType.
     */
    private UserSuggest.Selection managerPresenter;

    /**
     * Starts the screen for a result, so the confirmed Bundle returns to the fragment with this
     * requestCode. The bundle travels in the intent under "default_bundle_key", but the
     * destination list is handed over through the static field.
     */
    public static void start(Fragment fragment, Bundle bundle, ArrayList<StockListResponse.PointSug> pointSugs, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), StockSearchFilterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        fragment.startActivityForResult(intent, requestCode);
        StockSearchFilterActivity.pointSugs = pointSugs;
    }

    @BindView(R2.id.et_order_num)
    EditText mEtOrderNum; // 运单号
    @BindView(R2.id.tv_time)
    TextView mTvTime; // 时间段
    @BindView(R2.id.et_start_station)
    InstantAutoComplete mEtStartStation; // 起运站
    @BindView(R2.id.et_end_station)
    InstantAutoComplete mEtEndStation; // 到达站
    @BindView(R2.id.et_route)
    InstantAutoComplete mEtRoute; // 营运路线
    @BindView(R2.id.et_obsolete)
    TextView mEtObsolete; // 是否作废
    @BindView(R2.id.ll_obsolete)
    LinearLayout mLlObsolete;
    @BindView(R2.id.et_net_point)
    TextView mEtNetPoint; // 网点
    @BindView(R2.id.ll_arr_point)
    LinearLayout mLlArrPoint; // 目的网点
    @BindView(R2.id.et_arr_point)
    InstantAutoComplete mEtArrPoint; // 目的网点筛选
    @BindView(R2.id.iac_mgr)
    InstantAutoComplete mIacMgr; // 业务员筛选
    @BindView(R2.id.ll_mgr_department)
    LinearLayout mLlMgrDepartment;  // 经办人部门
    @BindView(R2.id.et_mgr_department)
    InstantAutoComplete mEtMgrDepartment;    // 经办人部门
    @BindView(R2.id.et_mgr_user)
    InstantAutoComplete mEtMgrUser;    // 经办人

    /**
     * Shared by every picker. Its contents and hint are replaced each time a field opens it.
     */
    private SuggestDialog pickerDialog = null;
    /**
     * Default range runs from 30 days ago to today. The "MM月dd日" strings are only for display,
     * while the "yyyy.MM.dd" strings are returned in the result. setupViews overwrites them when
     * DialogStateManager holds a saved time for this page type.
     */
    private String startDateText = DateUtil.formatDaysFromNow("MM月dd日", -30L);
    private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
    private String endDateText = DateUtil.formatDaysFromNow("MM月dd日", 0L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
    private String pageType = ""; // stock_delivery 发货库存筛选 stock_incoming 到货库存筛选 stock_all 运单筛选
    /**
     * These ids start as "" and are returned as they are if the user never picks from the matching
     * picker.
     */
    private String arrPointId = ""; // 目的网点
    private String stdMgrId = ""; // 业务员
    private String mgrId = ""; // 经办人
    private String stockType = ""; // 用于取用户列表数据的type

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and bind must run before
        // setupViews, which uses the bound views.
        setContentView(R.layout.ass_activity_stock_filter);

        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        // Passing this routes department results to onLoaded(List) and onEmpty below.
        departmentPresenter = new DepartmentSuggestPresenter(this);
        pickerDialog = new SuggestDialog()
                .setContext(this)
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, Object item) {
                        // Each instanceof guard ignores an item whose type doesn't match the
                        // current mode, so nothing is stored in that case. Modes 2 and 4 both
                        // receive ManagerInformation but write to different ids and fields.
                        switch (pickerMode) {
                            case 0:
                                if (item instanceof NetPointBean.OrgInfoBean) {
                                    selectedNetPoint = (NetPointBean.OrgInfoBean) item;
                                    mEtNetPoint.setText(selectedNetPoint.name);
                                }
                                break;
                            case 1:
                                if (item instanceof StockListResponse.PointSug) {
                                    StockListResponse.PointSug selectedPoint = (StockListResponse.PointSug) item;
                                    arrPointId = selectedPoint.key;
                                    // The label and the id both come from the clicked item, so
                                    // they match even after filter() narrows the list.
                                    mEtArrPoint.setText(selectedPoint.toString());
                                }
                                break;
                            case 2:
                                if (item instanceof ManagerInformation) {
                                    stdMgrId = ((ManagerInformation) item).id;
                                    mIacMgr.setText(((ManagerInformation) item).toString());
                                }
                                break;
                            case 3:
                                if (item instanceof DepartmentInfo) {
                                    department = (DepartmentInfo) item;
                                    mEtMgrDepartment.setText(department.toString());
                                }
                                break;
                            case 4:
                                if (item instanceof ManagerInformation) {
                                    mgrId = ((ManagerInformation) item).id;
                                    mEtMgrUser.setText(((ManagerInformation) item).toString());
                                }
                                break;
                            default:

                                break;
                        }
                    }
                })
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String query) {
                        // Modes 0 and 1 filter their local lists at once. Modes 2 to 4 send the
                        // text to a presenter, and the matches reach the dialog later through an
                        // onLoaded callback.
                        switch (pickerMode) {
                            case 0:
                                pickerDialog.setData(netPointPicker.filter(query));
                                break;
                            case 1:
                                pickerDialog.setData(pointSugPicker.filter(query));
                                break;
                            case 2:
                                // The salesman query passes "" and "3" along with the typed text,
                                // the same arguments the initial tap uses.
                                managerPresenter.onSelectedFull("", "3", query);
                                break;
                            case 3:
                                // 调取接口
                                departmentPresenter.onSelected("app_dep_sug.tpl", query);
                                break;
                            case 4:
                                managerPresenter.onSelected(stockType, query);
                                break;
                            default:
                                break;
                        }
                    }
                });

        // An unknown or missing type leaves stockType as "" and falls to the default title below,
        // and no saved dates are loaded.
        pageType = getBundle().getString("type", "");
        if (pageType.equals("stock_delivery")) {
            stockType = "deliver_stock";
        } else if (pageType.equals("stock_incoming")) {
            stockType = "incoming_stock";
        } else if (pageType.equals("stock_all")) {
            stockType = "stock";
        }

        // Falls back to an empty list, so getAll and filter never work on null.
        pointSugPicker = new DeliveryFilterList<>(pointSugs != null ? pointSugs : new ArrayList<StockListResponse.PointSug>());
        // The destination and handler fields open their pickers on touch on every page, but the
        // department field is wired only on the delivery page.
        mEtArrPoint.setOnTouchListener(this);
        mEtMgrUser.setOnTouchListener(this);
        String title = "";
        switch (pageType) {
            case "stock_delivery":// 发货库存筛选
                mLlMgrDepartment.setVisibility(View.VISIBLE);
                mEtMgrDepartment.setOnTouchListener(this);
                title = "发货库存筛选";
                // A saved time of 0 means nothing is stored, so the 30-day default stays.
                // Otherwise the stored millis are formatted in both patterns with a 0-day offset.
                if (DialogStateManager.getInstance().getDeliveryStartTime() != 0L) {
                    startDateText = DateUtil.formatDaysFromTime("MM月dd日", DialogStateManager.getInstance().getDeliveryStartTime(), 0L);
                    startDate = DateUtil.formatDaysFromTime("yyyy.MM.dd", DialogStateManager.getInstance().getDeliveryStartTime(), 0L);
                }
                if (DialogStateManager.getInstance().getDeliveryEndTime() != 0L) {
                    endDateText = DateUtil.formatDaysFromTime("MM月dd日", DialogStateManager.getInstance().getDeliveryEndTime(), 0L);
                    endDate = DateUtil.formatDaysFromTime("yyyy.MM.dd", DialogStateManager.getInstance().getDeliveryEndTime(), 0L);
                }
                // The obsolete row is hidden on both stock pages and shown only on "stock_all".
                mLlObsolete.setVisibility(View.GONE);
                break;
            case "stock_incoming":// 到货库存筛选
                title = "到货库存筛选";
                if (DialogStateManager.getInstance().getIncomingStartTime() != 0L) {
                    startDateText = DateUtil.formatDaysFromTime("MM月dd日", DialogStateManager.getInstance().getIncomingStartTime(), 0L);
                    startDate = DateUtil.formatDaysFromTime("yyyy.MM.dd", DialogStateManager.getInstance().getIncomingStartTime(), 0L);
                }
                if (DialogStateManager.getInstance().getIncomingEndTime() != 0L) {
                    endDateText = DateUtil.formatDaysFromTime("MM月dd日", DialogStateManager.getInstance().getIncomingEndTime(), 0L);
                    endDate = DateUtil.formatDaysFromTime("yyyy.MM.dd", DialogStateManager.getInstance().getIncomingEndTime(), 0L);
                }
                mLlObsolete.setVisibility(View.GONE);
                break;
            case "stock_all":// 运单筛选
                title = "运单筛选";
                if (DialogStateManager.getInstance().getAllStartTime() != 0L) {
                    startDateText = DateUtil.formatDaysFromTime("MM月dd日", DialogStateManager.getInstance().getAllStartTime(), 0L);
                    startDate = DateUtil.formatDaysFromTime("yyyy.MM.dd", DialogStateManager.getInstance().getAllStartTime(), 0L);
                }
                if (DialogStateManager.getInstance().getAllEndTime() != 0L) {
                    endDateText = DateUtil.formatDaysFromTime("MM月dd日", DialogStateManager.getInstance().getAllEndTime(), 0L);
                    endDate = DateUtil.formatDaysFromTime("yyyy.MM.dd", DialogStateManager.getInstance().getAllEndTime(), 0L);
                }
                mLlObsolete.setVisibility(View.VISIBLE);
                break;
            default:
                title = "库存筛选";
                break;
        }

        initAppBar(title, true);


        // On success the parsed orgInfo list replaces netPoints and the picker is rebuilt.
        // performClick then runs the click handler again, which now opens the dialog because the
        // list is filled.
        netPointPresenter = new OrderSearchPresenter(new OrgSugApi.View2() {
            @Override
            public void onOrgSugLoaded(MMResponse response) {
                NetPointBean netPointBean = NetPointBean.objectFromData(response.getData());
                if (netPointBean != null && netPointBean.orgInfo != null) {
                    netPoints = netPointBean.orgInfo;
                    netPointPicker = new DeliveryFilterList<>(netPoints);
                    mEtNetPoint.performClick();
                }
            }

            // A failure shows nothing. netPoints stays empty, so the next tap retries the load.
            @Override
            public void onOrgSugFailed(MMResponse response) {
            }
        });
        mEtNetPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.setHint("请输入网点");
                pickerMode = 0;
                // The first tap, or any tap while the list is empty, only loads the list, and the
                // dialog opens from the load callback.
                if (netPoints == null || netPoints.isEmpty()) {
                    netPointPresenter.searchOrgs("sub", "", "1", "");
                } else {
                    pickerDialog.show(getFragmentManager(), "");
                    // The full list is posted 10 ms after show() instead of being set directly, so
                    // it is applied after the show request has been handled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pickerDialog.setData(netPointPicker.getAll());
                        }
                    }, 10L);

                }
            }
        });

        // Starts as "not obsolete", matching the first ActionSheet item.
        obsoleteType = "";
        mEtObsolete.setText("未作废");
        mEtObsolete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet.createBuilder(StockSearchFilterActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems("未作废", "已作废")
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                // Only index 1 marks obsolete. Any other index, including 0,
                                // resets the flag to "".
                                if (index == 1) {
                                    obsoleteType = "od_obsolete";
                                    mEtObsolete.setText("已作废");
                                } else {
                                    obsoleteType = "";
                                    mEtObsolete.setText("未作废");
                                }
                            }
                        }).showDialog();
            }
        });

        mTvTime.setText(startDateText + " - " + endDateText);

        startStationAdapter = new PoiItemAdapter(this);
        mEtStartStation.setAdapter(startStationAdapter);

        mEtStartStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or blank text starts no search, so clearing the field leaves the previous
                // suggestions in the adapter.
                String keyword = mEtStartStation.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                // The search is limited to the listed POI type codes and uses no city limit.
                PoiSearch.Query query = new PoiSearch.Query(keyword, "190102|190103|190104|190105|190106|190107");
                PoiSearch search;
                // If PoiSearch can't be constructed, this keystroke gets no search and the adapter
                // keeps its items.
                try {
                    search = new PoiSearch(StockSearchFilterActivity.this, query);
                } catch (com.amap.api.services.core.AMapException e) {
                    e.printStackTrace();
                    return;
                }
                // Results arrive asynchronously. A null result leaves the list unchanged, and the
                // result code is not checked.
                search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int code) {
                        if (poiResult == null) {
                            return;
                        }
                        startStationAdapter.replaceItems(poiResult.getPois());
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int code) {

                    }
                });
                // Each non-empty edit starts its own request, and each answer replaces the adapter
                // items when it arrives.
                search.searchPOIAsyn();
            }
        });

        endStationAdapter = new PoiItemAdapter(this);
        mEtEndStation.setAdapter(endStationAdapter);

        // Mirrors the start station field with its own adapter, so the two suggestion lists never
        // mix.
        mEtEndStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = mEtEndStation.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                PoiSearch.Query query = new PoiSearch.Query(keyword, "190102|190103|190104|190105|190106|190107");
                PoiSearch search;
                try {
                    search = new PoiSearch(StockSearchFilterActivity.this, query);
                } catch (com.amap.api.services.core.AMapException e) {
                    e.printStackTrace();
                    return;
                }
                search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int code) {
                        if (poiResult == null) {
                            return;
                        }
                        endStationAdapter.replaceItems(poiResult.getPois());
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int code) {

                    }
                });
                search.searchPOIAsyn();
            }
        });

        // The response data is parsed as a list of RouteSugModel. TypeToken keeps the generic
        // element type for Gson, and a null parse leaves the route list unchanged.
        routePresenter = new StatusPresenter(new OrderRouteSugApi.RouteCallback() {
            @Override
            public void onRouteSugLoaded(MMResponse response) {
                ArrayList<RouteSugModel> models = GsonProvider.getGson().fromJson(response.getData(),
                        new TypeToken<ArrayList<RouteSugModel>>() {
                        }.getType());
                if (models != null) {
                    routeAdapter.replaceItems(models);
                }
            }

            @Override
            public void onRouteSugFailed(MMResponse response) {

            }
        });
        // Assigned after the presenter is built. The callback reads it only when a response
        // arrives, which happens after a text change.
        routeAdapter = new BaseSugModelAdapter(this);
        mEtRoute.setAdapter(routeAdapter);

        mEtRoute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the station fields, this runs on every change, including when the text is
                // empty.
                routePresenter.searchRoute(mEtRoute.getText().toString().trim());
            }
        });
        pointSugAdapter = new BaseSugModelAdapter(this);
        pointSugAdapter.replaceItems(pointSugs);

        // Only the map's values are shown, and the keys are dropped. The list follows the map's
        // iteration order. A null map or onEmpty leaves the dialog's current data in place.
        managerPresenter = new ManagerSuggestPresenter(new UserSuggest.Result() {
            @Override
            public void onEmpty(MMResponse response) {

            }

            @Override
            public void onLoaded(Map<String, ManagerInformation> managerMap) {
                if (managerMap != null) {
                    List<ManagerInformation> managerInformationList = new ArrayList<>();
                    Iterator iter = managerMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, ManagerInformation> entry = (Map.Entry) iter.next();
                        managerInformationList.add(entry.getValue());
                    }
                    pickerDialog.setData(managerInformationList);
                }
            }
        });

        // The salesman field opens its picker on every page type.
        mIacMgr.setOnTouchListener(this);
    }

    /**
     * Pushes the department list straight into the shared dialog. Any open picker shows these
     * results as they arrive, and item clicks are stored only while the mode is 3.
     */
    @Override
    public void onLoaded(List<DepartmentInfo> managerInformationList) {
        pickerDialog.setData(managerInformationList);
    }

    /**
     * An empty department answer changes nothing, so the dialog keeps its previous list.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Returns every criterion, including empty ones, under fixed keys, and finishes the screen.
     * The dates are the "yyyy.MM.dd" strings. The destination id is wrapped in a one-element list
     * that holds "" when no destination was picked. Leaving without this button sets no result
     * here.
     */
    @OnClick(R2.id.btn_confirm)
    void clickConfirm() {
        Bundle bundle = new Bundle();

        bundle.putSerializable("net_point", selectedNetPoint);
        bundle.putString("order_num", mEtOrderNum.getText().toString().trim());
        bundle.putString("start_time", startDate);
        bundle.putString("end_time", endDate);
        bundle.putString("start_station", mEtStartStation.getText().toString().trim());
        bundle.putString("end_station", mEtEndStation.getText().toString().trim());
        bundle.putString("route", mEtRoute.getText().toString().trim());
        bundle.putString("orderType", obsoleteType);

        ArrayList<String> arrPointIds = new ArrayList<>();
        arrPointIds.add(arrPointId);
        bundle.putStringArrayList("arr_point_id", arrPointIds);
        bundle.putString("std_mgr_id", stdMgrId);
        bundle.putString("mgr_id", mgrId);
        // The department id key is omitted, not sent empty, when no department was picked.
        if (department != null) {
            bundle.putString("mgr_department_id", department.id);
        }
        Intent intent = new Intent();
        intent.putExtra("default_bundle_key", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Seeds the range picker with this page's saved range. A missing time stays 0, and the mode
     * constant differs depending on whether both saved times exist.
     */
    @OnClick(R2.id.tv_time)
    void clickTime() {
        long startDateMillis = 0;
        long endDateMillis = 0;
        switch (pageType) {
            case "stock_delivery":// 发货库存筛选
                if (DialogStateManager.getInstance().getDeliveryStartTime() != 0L) {
                    startDateMillis = DialogStateManager.getInstance().getDeliveryStartTime();
                }
                if (DialogStateManager.getInstance().getDeliveryEndTime() != 0L) {
                    endDateMillis = DialogStateManager.getInstance().getDeliveryEndTime();
                }
                break;
            case "stock_incoming":// 到货库存筛选
                if (DialogStateManager.getInstance().getIncomingStartTime() != 0L) {
                    startDateMillis = DialogStateManager.getInstance().getIncomingStartTime();
                }
                if (DialogStateManager.getInstance().getIncomingEndTime() != 0L) {
                    endDateMillis = DialogStateManager.getInstance().getIncomingEndTime();
                }
                break;
            case "stock_all":// 运单筛选
                if (DialogStateManager.getInstance().getAllStartTime() != 0L) {
                    startDateMillis = DialogStateManager.getInstance().getAllStartTime();
                }
                if (DialogStateManager.getInstance().getAllEndTime() != 0L) {
                    endDateMillis = DialogStateManager.getInstance().getAllEndTime();
                }
                break;
            default:

                break;
        }
        DateTimePickerFragment.newDateRangeInstance(startDateMillis != 0L && endDateMillis != 0L ? 2005 : 2004, startDateMillis, endDateMillis)
                .showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startDate, long endDate) {
                        startDateText = String.format("%02d月%02d日", startMonth, startDay);
                        StockSearchFilterActivity.this.startDate = String.format("%04d.%02d.%02d", startYear, startMonth, startDay);
                        endDateText = String.format("%02d月%02d日", endMonth, endDay);
                        StockSearchFilterActivity.this.endDate = String.format("%04d.%02d.%02d", endYear, endMonth, endDay);
                        mTvTime.setText(startDateText + " - " + endDateText);
                        // The picked millis are saved for this page type, so the next open of this
                        // screen, or of this picker, starts from the same range. Unknown page
                        // types save nothing.
                        switch (pageType) {
                            case "stock_delivery":// 发货库存筛选
                                DialogStateManager.getInstance().setDeliveryStartTime(startDate);
                                DialogStateManager.getInstance().setDeliveryEndTime(endDate);
                                break;
                            case "stock_incoming":// 到货库存筛选
                                DialogStateManager.getInstance().setIncomingStartTime(startDate);
                                DialogStateManager.getInstance().setIncomingEndTime(endDate);
                                break;
                            case "stock_all":// 运单筛选
                                DialogStateManager.getInstance().setAllStartTime(startDate);
                                DialogStateManager.getInstance().setAllEndTime(endDate);
                                break;
                            default:

                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the static destination list when this screen is destroyed, so a later screen gets
        // a list only from its own start() call.
        pointSugs = null;
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN opens a picker. Returning false leaves the event unconsumed, so the
        // view still handles the touch itself.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.et_mgr_user) {
                pickerDialog.setHint("请输入经办人");
                // The handler picker first asks for an empty query scoped by stockType, and the
                // server answer fills the dialog through onLoaded.
                pickerMode = 4;
                managerPresenter.onSelected(stockType, "");
                pickerDialog.show(getFragmentManager(), "");
            } else if (view.getId() == R.id.et_mgr_department) {
                pickerDialog.setHint("请输入经办人部门");
                // The department picker loads its first list with an empty query. The result
                // arrives in this activity's onLoaded(List).
                pickerMode = 3;
                departmentPresenter.onSelected("app_dep_sug.tpl", "");
                pickerDialog.show(getFragmentManager(), "");
            } else if (view.getId() == R.id.et_arr_point) {
                pickerDialog.setHint("请输入目的网点");
                // The destination picker needs no request. Its full local list is posted just
                // after show(), as for net points.
                pickerMode = 1;
                pickerDialog.show(getFragmentManager(), "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pickerDialog.setData(pointSugPicker.getAll());
                    }
                }, 10L);
            } else if (view.getId() == R.id.iac_mgr) {
                pickerDialog.setHint("请输入业务员");
                // The salesman picker is shown first, and its initial list then arrives
                // asynchronously from the empty query.
                pickerMode = 2;
                pickerDialog.show(getFragmentManager(), "");
                managerPresenter.onSelectedFull("", "3", "");
            }
        }
        return false;
    }
}
