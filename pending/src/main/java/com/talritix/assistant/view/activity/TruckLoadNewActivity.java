/*
 * Drives a screen that creates or edits a truck load: it loads the load's settings and fees, lets
 * the user fill in vehicle, driver, route, fees, payee and waybills, and submits the result.
 * onCreate binds the views, builds the presenters in initViews and calls autoRefresh, whose
 * onRefresh asks createPresenter for data. onLoaded(TruckLoadInfo) then fills the form and, when
 * editing, asks batchPresenter for the manifest, which onLoadManifest turns into waybills. User
 * edits arrive through the shared suggestion dialog, onActivityResult and bus events, and they
 * write the fields that buildSubmitJson reads. Submit checks the required fields and sends
 * buildSubmitJson(true) through scanPresenter; its callback either resubmits the loadable waybills
 * with isCheck false or records the returned batch ids.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.dispatch.LoadingListApi;
import com.talritix.assistant.presenter.batch.LoadManifestPresenter;
import com.talritix.assistant.presenter2.QueryPresenter;
import com.talritix.assistant.presenter2.RouteQueryPresenter;
import com.talritix.assistant.presenter2.ScanVehiclePresenter;
import com.talritix.assistant.presenter2.TruckLoadPresenter;
import com.talritix.assistant.truck.dispatch.CompleteApi;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.TruckLoadingApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.model.entity.common.KeyName;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.BscFeeInfoBean;
import com.talritix.assistant.model.entity.pda.ExpenseSettingBean;
import com.talritix.assistant.model.entity.pda.LoadManifestResponse;
import com.talritix.assistant.model.entity.pda.RouteBean;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.model.entity.pda.ShowFieldsBean;
import com.talritix.assistant.model.entity.pda.TruckLoadEvent;
import com.talritix.assistant.model.entity.pda.TruckLoadInfo;
import com.talritix.assistant.model.entity.pda.TruckPayeeSugModel;
import com.talritix.assistant.model.entity.vehicle.VehicleInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.picker.DateTimeValue;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;
import com.google.gson.reflect.TypeToken;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 配载详情
 */

public class TruckLoadNewActivity extends BaseRefreshActivity implements TruckLoadingApi.CreateLoadView, DriverSugApi.BatchView,TruckSugApi.CarStartView,
        LoadingListApi.Listener {

    /**
     * ButterKnife.bind in onCreate injects the views below, so they are null before that. The tv_
     * and et_ views hold the values, and the ll_ rows around them take the clicks and are shown or
     * hidden by showFields.
     */
    @BindView(R2.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R2.id.tv_vehicle_num)
    TextView mTvVehicleNum;
    @BindView(R2.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R2.id.ll_driver_name)
    LinearLayout mLlDriverName;
    @BindView(R2.id.ll_driver_phone)
    LinearLayout mLlDriverPhone;
    @BindView(R2.id.ll_vehicle_num)
    LinearLayout mLlVehicleNum;
    @BindView(R2.id.tv_vehicle_ext_num)
    TextView mTvVehicleExtNum;
    @BindView(R2.id.ll_vehicle_ext_num)
    LinearLayout mLlVehicleExtNum;
    @BindView(R2.id.tv_driver_phone)
    TextView mTvDriverPhone;
    /**
     * Planned truck time in yyyy-MM-dd HH:mm:ss form, sent as plan_truck_t. onLoaded sets it from
     * the saved value or the current time, and the time picker replaces it. The mTvTime label
     * shows the same moment in its own format.
     */
    private String truckTime;
    @BindView(R2.id.tv_divide_way)
    TextView mTvDivideWay;
    @BindView(R2.id.ll_divide_way)
    LinearLayout mLlDivideWay;
    /**
     * Batch number the user may edit. onLoaded fills it from the loaded data and copies it into
     * carBatch.
     */
    @BindView(R2.id.et_batch_num)
    EditText mEtBatchNum;
    @BindView(R2.id.tv_route)
    TextView mTvRoute;
    @BindView(R2.id.ll_route)
    LinearLayout mLlRoute;
    /**
     * Remark input. Its text goes out as bsc_info remark, and it is required when
     * showFields.remark says so.
     */
    @BindView(R2.id.tv_remark)
    EditText mTvRemark;
    /**
     * Shows the waybill count as the number followed by 单; every change to waybills rewrites it.
     */
    @BindView(R2.id.tv_load_num)
    TextView mTvLoadNum;
    @BindView(R2.id.ll_load_num)
    LinearLayout mLlLoadNum;
    /**
     * Shows the truck fee total from batchFee. It is filled only when editing or after the fee
     * screen returns.
     */
    @BindView(R2.id.tv_batch_fee)
    TextView mTvBatchFee;
    @BindView(R2.id.ll_batch_fee)
    LinearLayout mLlBatchFee;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_payee)
    TextView mTvPayee;
    @BindView(R2.id.ll_payee)
    LinearLayout mLlPayee;

    /**
     * Batch being edited, read from the start extras. Null means a new load, which changes the
     * title, the refresh request and whether the manifest is fetched.
     */
    private BatchInfo batchInfo;
    /**
     * Caller's type flag, kept only to pass on to CarArriveActivity after a successful submit.
     */
    private int type;
    private LinearLayout container;

    /**
     * Loads the form data; the results arrive in onLoaded(TruckLoadInfo) or onFailed.
     */
    private TruckLoadingApi.CreateLoadPresenter createPresenter;
    /**
     * Fetches an existing batch's manifest; the results arrive in onLoadManifest.
     */
    private LoadManifestPresenter batchPresenter;
    /**
     * Company this load belongs to: from settings for a new load, from the batch when editing. It
     * is sent as both com_id and company_id, and it marks the route segment that
     * buildOtherCompanyNames starts after.
     */
    private String companyId;

    /**
     * One suggestion dialog serves all four inputs. inputType is set by the click handler before
     * show, and it decides how the query, pick and confirm callbacks are handled.
     */
    private SuggestDialog inputDialog;
    //驾驶员搜索
    private QueryPresenter driverSearchPresenter;
    //车辆搜索
    private RouteQueryPresenter vehicleSearchPresenter;
    private int inputType = -1;//输入类型 1 车牌号 2 挂车牌号 3 驾驶员姓名 4 驾驶员电话
    /**
     * Last driver picked from suggestions. Submit reads the name and phone text views, not this
     * object, so any typing after a pick is what gets sent.
     */
    private CarDepartActionActivity.DriverItem driver;
    /**
     * Only its trNum, driver values and id are copied out at pick time. Later submits read truckId
     * and the text views.
     */
    private VehicleInfo vehicle;//当前的车辆信息
    /**
     * Rows of the last manifest fetched; each is converted into a WaybillInfo and added to
     * waybills.
     */
    private ArrayList<LoadManifestResponse.OdInfoModel> odInfos;
    /**
     * Waybills to load. The list starts empty, gains the manifest rows when editing, is replaced
     * by a type 3 bus event and loses the rows the server refuses. An empty list blocks submit.
     */
    private ArrayList<WaybillInfo> waybills = new ArrayList<>();
    /**
     * Chosen payee, or null. It is cleared whenever a vehicle or trailer is picked, and a null
     * payee is sent as empty strings.
     */
    private TruckPayeeSugModel payee;

    /**
     * Route points from the load data, passed to the route screen together with bscFeeInfos.
     */
    private ArrayList<RouteBean> points;
    /**
     * Expense settings from the load data, passed unchanged to the fee screen.
     */
    private ExpenseSettingBean expenseSetting;
    /**
     * Index 0 is the first segment, which carries the full fee set; later entries carry only the
     * arrival fee and arrival time. Null until the first load or until a route or fee screen
     * returns.
     */
    private ArrayList<BscFeeInfoBean> bscFeeInfos;//分段修改后路由
    /**
     * Key taken from feeAveKeys and sent as fee_ave_type. It stays empty when the load offers no
     * keys.
     */
    private String feeAveType = "";//分账方式
    /**
     * Vehicle id, sent as truck_id and needed by the payee screen. It is set from bTrId on load
     * and replaced when a vehicle or trailer is picked.
     */
    private String truckId;

    /**
     * The split options and their display names share indexes, so the index picked in the action
     * sheet maps straight back to a key.
     */
    private List<KeyName> feeAveKeys;
    private String[] divideWayNames;//分账方式
    /**
     * Submits the load. initScanPresenter builds it, and its callback handles both the check pass
     * and the retry.
     */
    private ScanVehiclePresenter scanPresenter;

    /**
     * Batch link id: "0" for a new load, the batch's bLinkId when editing, then the id the server
     * returns after a successful submit.
     */
    private String batchLinkId = "0";
    /**
     * Truck fee total shown in mTvBatchFee. Submit sends the per-segment fees, not this total.
     */
    private double batchFee = 0d;
    /**
     * Request codes that let onActivityResult tell the route, fee and payee screens apart.
     */
    private final static int REQUEST_ROUTE = 1001;
    private final static int REQUEST_BATCH_FEE = 1002;
    private final static int REQUEST_PAYEE = 1004;//收款人
    /**
     * Id returned by a successful submit, passed to CarArriveActivity together with batchLinkId.
     */
    private String basicId = "0";
    /**
     * Batch number as loaded or as last returned. It starts empty for a new load until onLoaded
     * sets it.
     */
    private String carBatch = "";

    /**
     * Fee fields to show, taken from showFields in onLoaded and passed to the fee screen.
     */
    private ArrayList<KeyName> showFeeList;
    /**
     * Visibility and required flags from the load data; onLoaded applies them to the rows and
     * hints.
     */
    private ShowFieldsBean showFields = null;//配置
    /**
     * The payee list is looked up by truck, so a truckId is needed first. The chosen payee comes
     * back through onActivityResult under REQUEST_PAYEE.
     */
    @OnClick(R2.id.ll_payee) void onPayeeClick(){
        if (TextUtils.isEmpty(truckId)) {
            showTips("请先选择车辆");
        } else {
            TruckPayeeSugActivity.start(this, companyId, truckId, REQUEST_PAYEE);
        }
    }

    @OnClick(R2.id.tv_time) void onTimeClick(){
        // The picker opens at the current time, not at the saved truck time.
        DateTimePickerFragment.newTimeInstance(DateTimeUtils.now()).showTimeDialog(getFragmentManager(), new DateSelectListener() {
            @Override
            public void onTimeSelected(long millisecond) {
                // truckTime keeps the full date and time for submit, while the label uses
                // DateTimeValue's own format.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = new Date();
                date1.setTime(millisecond);
                truckTime = sdf.format(date1);
                mTvTime.setText(new DateTimeValue(millisecond).formatDate());
            }
        });
    }
    @OnClick(R2.id.ll_driver_name) void onDriverNameClick(){
        // inputType must be set before show, because the shared dialog callbacks switch on it. The
        // fragment tag matches the type number.
        inputType = 3;
        inputDialog.setHint("请输入司机姓名").show(getFragmentManager(), "3");
    }

    @OnClick(R2.id.ll_driver_phone) void onDriverPhoneClick(){
        inputType = 4;
        inputDialog.setHint("请输入司机电话").show(getFragmentManager(), "4");
    }

    @OnClick(R2.id.ll_vehicle_num) void onVehicleNumClick(){
        inputType = 1;
        inputDialog.setHint("请输入车牌号").show(getFragmentManager(), "1");
        // An empty vehicle search runs at once, so suggestions appear before anything is typed.
        // The trailer row does not do this.
        vehicleSearchPresenter.query("", "1", null, "");
    }

    @OnClick(R2.id.ll_vehicle_ext_num) void onVehicleNumExtClick(){
        inputType = 2;
        inputDialog.setHint("请输入挂车牌号").show(getFragmentManager(), "2");
    }

    @OnClick(R2.id.ll_load_num) void onLoadClick() {
        // The select screen gets this company and the later route segments as "companyId otherId"
        // pairs from buildOtherCompanyNames.
        TruckLoadSelectOrderNewActivity.start(this, companyId, buildOtherCompanyNames());
    }

    @OnClick(R2.id.ll_route) void onRouteClick() {
        // Passes the current segments and route points; the result comes back under REQUEST_ROUTE.
        TruckLoadSelectRouteActivity.start(this, bscFeeInfos, points, REQUEST_ROUTE);
    }

    @OnClick(R2.id.ll_divide_way) void onDivideWayClick() {
        // divideWayNames stays null until onLoaded finds at least one split key, so the sheet is
        // offered only after that.
        if (divideWayNames == null) {
            showTips("无分摊方式");
        } else {
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setItems(divideWayNames).setCancelText("取消").setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheet selectSheet, int index) {
                    // index is also valid in feeAveKeys, because divideWayNames was built from it
                    // in the same order.
                    mTvDivideWay.setText(divideWayNames[index]);
                    feeAveType = feeAveKeys.get(index).key;
                }

                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }
            }).showDialog();
        }
    }

    @OnClick(R2.id.ll_batch_fee) void onBatchFeeClick() {
        // The fee screen edits the segment list and returns it with a new total under
        // REQUEST_BATCH_FEE.
        TruckLoadBatchFeeActivity.start(this, bscFeeInfos, showFeeList, expenseSetting, showFields, REQUEST_BATCH_FEE);
    }

    /**
     * Sums the truck fee over route segments. The first segment counts all eleven fee fields;
     * later segments count only bArrF. Example: segment 0 with billing 100 and fuel card 50,
     * segment 1 with bArrF 30, gives 180. Unparseable values go through parseDoubleSafe. Must not
     * be given a null list.
     */
    private Double sumBatchFee(ArrayList<BscFeeInfoBean> bscFeeInfos){
        double result = 0d;
        // An empty list gives 0.
        for (int i = 0; i < bscFeeInfos.size(); i++) {
            if (i == 0) {//第一段，计算所有费用之和
                result += NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bBillingF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bFuelCardF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bReceiptF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bArrF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bInfoF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bInsurF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bLocTrF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bLocMiscF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bRmtUnloadF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bRmtMiscF)
                        + NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bRmtLandingF);
            } else {
                result += NumberFormatUtil.parseDoubleSafe(bscFeeInfos.get(i).bArrF);//只计算到付
            }
        }
        return result;
    }

    /**
     * Builds the submit body. isCheck true is the first pass, where the server reports waybills it
     * cannot load. The retry after the user confirms sends false. Each waybill is sent with
     * percent 1 and is_update 0.
     */
    private String buildSubmitJson(boolean isCheck) {
        RequestParams params = new RequestParams();

        // One entry per waybill, in list order. sp_type and sub_sp_type are fixed at "0", and
        // quantities come straight from each waybill.
        JSONArray loadDetail = new JSONArray();
        for (WaybillInfo waybillInfo : waybills) {
            loadDetail.put(
                    new RequestParams().put("od_link_id", waybillInfo.orderLinkId)
                            .put("sp_type", "0").put("sub_sp_type", "0").put("num", waybillInfo.num)
                            .put("weight", waybillInfo.weight).put("volume", waybillInfo.volume)
                            .put("percent", "1").put("is_update", "0")
                            .build()
            );
        }
        // old_car_batch carries the batch number as loaded or as returned by the last successful
        // submit. This lets the server tell an edited car_batch from the stored one. batchLinkId
        // goes out both as batch_link_id and as b_link_id; it stays "0" for a new load.
        params.put("car_batch", mEtBatchNum.getText().toString()).put("old_car_batch", carBatch)
                .put("load_od_link_detail", loadDetail).put("batch_link_id", batchLinkId)
                .put("b_link_id",batchLinkId).put("com_id",companyId)
                .put("company_id", companyId).put("truck_id", truckId);

        JSONArray feeInfo = new JSONArray();
        JSONArray routeCustom = new JSONArray();
        // routeCustom keeps the order of bscFeeInfos. It is sent twice, as bsc_info.route_custom
        // and as top-level route.
        for (int i = 0; i < bscFeeInfos.size(); i++) {
            routeCustom.put(new RequestParams().put("company_id", bscFeeInfos.get(i).companyId)
                    .put("company_name", bscFeeInfos.get(i).companyName).build());
            // Only the first segment carries the full fee set and the paid flags. Later segments
            // send just bArrF and planned arrival time, which matches how sumBatchFee totals them.
            if (i == 0) {
                feeInfo.put(new RequestParams().put("company_id", bscFeeInfos.get(i).companyId)
                        .put("b_arr_f", bscFeeInfos.get(i).bArrF)
                        .put("b_billing_f", bscFeeInfos.get(i).bBillingF)
                        .put("b_fuel_card_f", bscFeeInfos.get(i).bFuelCardF)
                        .put("b_info_f", bscFeeInfos.get(i).bInfoF)
                        .put("b_insur_f", bscFeeInfos.get(i).bInsurF)
                        .put("b_loc_misc_f", bscFeeInfos.get(i).bLocMiscF)
                        .put("b_loc_tr_f", bscFeeInfos.get(i).bLocTrF)
                        .put("b_receipt_f", bscFeeInfos.get(i).bReceiptF)
                        .put("b_rmt_landing_f", bscFeeInfos.get(i).bRmtLandingF)
                        .put("b_rmt_misc_f", bscFeeInfos.get(i).bRmtMiscF)
                        .put("b_rmt_unload_f", bscFeeInfos.get(i).bRmtUnloadF)
                        .put("plan_arr_t", bscFeeInfos.get(i).planArrT)
                        .put("b_billing_f_paid",bscFeeInfos.get(i).bBillingFPaid)
                        .put("b_fuel_card_f_paid",bscFeeInfos.get(i).bFuelCardFPaid)
                        .put("b_insur_f_paid",bscFeeInfos.get(i).bInsurFPaid)
                        .put("b_info_f_paid",bscFeeInfos.get(i).bInfoFPaid)
                        .put("b_loc_tr_f_paid",bscFeeInfos.get(i).bLocTrFPaid)
                        .put("b_loc_misc_f_paid",bscFeeInfos.get(i).bLocMiscFPaid)
                        .put("b_rmt_unload_f_paid",bscFeeInfos.get(i).bRmtUnloadFPaid)
                        .put("b_rmt_misc_f_paid",bscFeeInfos.get(i).bRmtMiscFPaid)
                        .build());
            } else {
                feeInfo.put(new RequestParams().put("company_id", bscFeeInfos.get(i).companyId)
                        .put("b_arr_f", bscFeeInfos.get(i).bArrF)
                        .put("plan_arr_t", bscFeeInfos.get(i).planArrT).build());
            }
        }
        RequestParams bsc_info = new RequestParams();
        // With no payee chosen, the payee keys are still sent as empty strings, and the open bank
        // as a one-element array holding "". The request shape is the same either way.
        if(payee != null){
            bsc_info.put("tr_payee_name", payee.trPayeeName)
                   .put("tr_payee_open_bank",new JSONArray().put(payee.trPayeeOpenBank))
                   .put("tr_payee_open_phone", payee.trPayeeOpenPhone)
                   .put("tr_payee_bank_card_num", payee.trPayeeBankCardNum)
                   .put("tr_payee_id_card", payee.trPayeeIdCard);
        }else{
            bsc_info.put("tr_payee_name", "")
                    .put("tr_payee_open_bank",new JSONArray().put(""))
                    .put("tr_payee_open_phone", "")
                    .put("tr_payee_bank_card_num","")
                    .put("tr_payee_id_card", "");
        }
        // Vehicle, trailer and driver values are read from the text views at submit time, so both
        // typed text and suggestion picks are sent. plan_truck_t uses truckTime.
        bsc_info.put("route_custom",routeCustom)
                .put("tr_num", mTvVehicleNum.getText().toString())
                .put("tr_num_ext", mTvVehicleExtNum.getText().toString())
                .put("dr_name", mTvDriverName.getText().toString())
                .put("dr_phone", mTvDriverPhone.getText().toString())
                .put("fee_ave_type", feeAveType)
                .put("remark", mTvRemark.getText().toString())
                .put("titleName", "")
                .put("plan_truck_t", truckTime)
                .put("route_type", "0");
        // isCheck is put as a boolean. fee_info, route and bsc_info complete the body, and
        // route_id is left empty.
        params.put("fee_info", feeInfo).put("route", routeCustom)
                .put("route_id", "").put("isCheck", isCheck)
                .put("bsc_info",bsc_info.build());
        // Returns the body as one JSON string for scanPresenter.submit.
        return params.buildString();
    }

    /**
     * Opens the screen. A null batchInfo starts a new load, and a batch opens it for editing. type
     * is handed on to the arrival screen after a successful submit.
     */
    public static void start(Context context, BatchInfo batchInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("batch_info", batchInfo);
        bundle.putInt("type",type);
        Intent intent = new Intent(context, TruckLoadNewActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Collects the segments that come after the one matching companyId, each as "companyId
     * otherId" joined by a space. Segments before the first match are skipped. If companyId never
     * matches, the list is empty.
     */
    private ArrayList<String> buildOtherCompanyNames() {
        ArrayList<String> companys = new ArrayList<>();
        boolean isCompany = false;
        // Example: with segments A, B, C and companyId B this gives ["B C"]. With companyId C, the
        // last segment, the list is empty.
        for (int i = 0; i < bscFeeInfos.size(); i++) {
            if (isCompany) {
                companys.add(companyId + " " + bscFeeInfos.get(i).companyId);
            } else if (TextUtils.equals(companyId, bscFeeInfos.get(i).companyId)) {
                isCompany = true;
            }
        }
        return companys;
    }

    /**
     * Reads the "type" and "batch_info" extras that start() packs under "default_bundle_key". A
     * null batch_info means a new load, and companyId then comes from settings. Otherwise
     * companyId and batchLinkId come from the batch.
     */
    private void initViews() {
        Bundle bundle = getBundle();
        type = bundle.getInt("type");
        batchInfo = (BatchInfo) bundle.getSerializable("batch_info");
        if (batchInfo == null) {
            initAppBar("新增配载", true);
            // A new load takes its company from stored settings under the key as written.
            companyId =  SettingsStore.getString("152e071200d0435c", "company_id_true", "");
        } else {
            initAppBar("修改配载", true);
            companyId = batchInfo.companyId;
            // Editing keeps the batch's link id, so onRefresh loads that batch and submit updates
            // it.
            batchLinkId = batchInfo.bLinkId;
        }

        // The scan presenter is built before the submit button, because the button's click handler
        // calls it.
        initScanPresenter();

        // Both presenters take this activity as their view, so their results come back to the
        // callbacks further down.
        createPresenter = new TruckLoadPresenter(this);
        batchPresenter = new LoadManifestPresenter(this);

        // The bottom bar is inflated from its own layout and added to the screen below; its single
        // button submits.
        View containerView = LayoutInflater.from(this).inflate(R.layout.ass_bottom_one_btn, null);
        TextView submit = (TextView) containerView.findViewById(R.id.btn_bottom);
        container = (LinearLayout) containerView.findViewById(R.id.ll_container);

        submit.setText("完成配载");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Required-field checks run only once showFields has arrived from the first load.
                // Before that, only the route and waybill checks below apply. The payee is
                // required if any one of its five fields is flagged required.
                if (showFields != null) {
                    if (showFields.drInfo.required && TextUtils.isEmpty(mTvDriverPhone.getText().toString())) {
                        showTips("请输入司机电话");
                        return;
                    }
                    if (showFields.drInfo.required && TextUtils.isEmpty(mTvDriverName.getText().toString())) {
                        showTips("请输入司机姓名");
                        return;
                    }
                    if (showFields.trNum.required && TextUtils.isEmpty(mTvVehicleNum.getText().toString())) {
                        showTips("请输入车牌号");
                        return;
                    }
                    if (showFields.trNumExt.required && TextUtils.isEmpty(mTvVehicleExtNum.getText().toString())) {
                        showTips("请输入挂车牌号");
                        return;
                    }
                    if ((showFields.trPayeeName.required || showFields.trPayeeOpenBank.required || showFields.trPayeeOpenPhone.required
                                || showFields.trPayeeBankCardNum.required || showFields.trPayeeIdCard.required)
                            && payee == null) {
                        showTips("请选择收款人");
                        return;
                    }
                    if (showFields.remark.required && TextUtils.isEmpty(mTvRemark.getText().toString())) {
                        showTips("请输入备注");
                        return;
                    }
                }

                // bscFeeInfos is set only by onLoaded or by the route or fee screens. Tapping
                // submit before the first load finishes finds it null, treated as no route.
                if (bscFeeInfos == null || bscFeeInfos.size() < 1) {
                    showTips("请选择路由");
                } else if (waybills.isEmpty()) {
                    showTips("请选择装载运单");
                } else {
                    // First submit uses isCheck true; the response is handled in
                    // initScanPresenter.
                    scanPresenter.submit(buildSubmitJson(true));
                    showProgressDialog("");
                }
            }
        });
        addView(containerView, 3, 3);

        // Driver results return in onResponse and vehicle results in onLoaded(MMResponse, String);
        // both feed inputDialog.
        driverSearchPresenter = new QueryPresenter(this);
        vehicleSearchPresenter = new RouteQueryPresenter(this);
        // 查询弹窗
        inputDialog = new SuggestDialog().setContext(this)
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String text) {
                        // inputType picks the search. 1 searches with "1" and 2 with "0" on the
                        // vehicle presenter, to tell vehicle from trailer. 3 and 4 both go through
                        // the driver search.
                        switch (inputType) {
                            case 1:
                                vehicleSearchPresenter.query(text, "1", null, "");
                                break;
                            case 2:
                                vehicleSearchPresenter.query(text, "0", null, "");
                                break;
                            case 3:
                            case 4:
                                driverSearchPresenter.query(text, "");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index, Object data) {
                        // Picking a vehicle or trailer fills the driver fields only when the
                        // vehicle has them. It also replaces truckId and clears payee, because the
                        // payee list is keyed by truckId.
                        switch (inputType) {
                            case 1://车牌号
                                // data is a VehicleInfo here, because onLoaded(MMResponse, String)
                                // fills the dialog with vehicles for types 1 and 2.
                                vehicle = (VehicleInfo) data;
                                mTvVehicleNum.setText(vehicle.trNum);
                                if (!TextUtils.isEmpty(vehicle.drName))
                                    mTvDriverName.setText(vehicle.drName);
                                if (!TextUtils.isEmpty(vehicle.drTel))
                                    mTvDriverPhone.setText(vehicle.drTel);
                                truckId = vehicle.id;
                                payee = null;
                                break;
                            case 2://挂车
                                vehicle = (VehicleInfo) data;
                                mTvVehicleExtNum.setText(vehicle.trNum);
                                if (!TextUtils.isEmpty(vehicle.drName))
                                    mTvDriverName.setText(vehicle.drName);
                                if (!TextUtils.isEmpty(vehicle.drTel))
                                    mTvDriverPhone.setText(vehicle.drTel);
                                truckId = vehicle.id;
                                payee = null;
                                break;
                            case 3:
                            case 4:
                                // A driver pick fills both name and phone, whichever field opened
                                // the dialog. truckId and payee are left alone.
                                driver = (CarDepartActionActivity.DriverItem) data;
                                mTvDriverName.setText(driver.driverName);
                                mTvDriverPhone.setText(driver.driverPhone);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setConfirmListener(new SuggestDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Free text entered without picking a suggestion only fills the field.
                        // truckId and payee keep their previous values.
                        switch (inputType) {
                            case 1:
                                mTvVehicleNum.setText(text);
                                break;
                            case 2:
                                mTvVehicleExtNum.setText(text);
                                break;
                            case 3:
                                mTvDriverName.setText(text);
                                break;
                            case 4:
                                mTvDriverPhone.setText(text);
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * Handles submit results. If any waybills cannot be loaded, the user is shown them. On
     * confirm, waybills whose error ext.operable is not "1" are removed and the rest are
     * resubmitted with isCheck false. Nothing is resent when none remain. On cancel the screen
     * closes.
     */
    private void initScanPresenter() {
        scanPresenter = new ScanVehiclePresenter(new CompleteApi.Callback() {
            @Override
            public void onLoaded(final ScanVehicleResponse response) {
                // Closes the progress dialog opened by the submit click before either branch runs.
                dismissProgressDialog();
                // A non-empty unable list means the check pass refused some waybills. Otherwise
                // the submit succeeded.
                if (response.getUnableOpDetail() != null && !response.getUnableOpDetail().isEmpty()) {
                    final ArrayList<WaybillInfo> delWaybills = new ArrayList<>();
                    StringBuilder msg = new StringBuilder();
                    // Waybills are matched to errors by orderNum. Only the first matching error
                    // per waybill is used. A waybill whose error has operable "1" is listed in the
                    // message but kept.
                    for (WaybillInfo waybill : waybills) {
                        for (ScanVehicleResponse.ErrorModel error : response.getUnableOpDetail()) {
                            if (waybill.orderNum.equals(error.getOrderNum())) {
                                if (error.ext == null || !TextUtils.equals(error.ext.operable, "1")) {
                                    delWaybills.add(waybill);
                                }
                                msg.append("运单").append(error.getOrderNum())
                                        .append(error.getMsg()).append("\n");
                                break;
                            }
                        }
                    }
                    //有异常运单显示提示
                    DialogHelper.createTitledCustomDialog(TruckLoadNewActivity.this, "存在异常运单", msg.toString(),
                            new DialogInterface.OnClickListener() {//确定
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // delWaybills holds the same objects taken from waybills, so
                                    // the refused ones are dropped and the count label is
                                    // refreshed.
                                    waybills.removeAll(delWaybills);
                                    mTvLoadNum.setText(waybills.size() + "单");

                                    if (!waybills.isEmpty()) {
                                        // The retry reports back to this same callback. If every
                                        // waybill was refused, the dialog just closes and the
                                        // screen stays open with an empty list.
                                        scanPresenter.submit(buildSubmitJson(false));
                                    }
                                }
                            },
                            new DialogInterface.OnClickListener() {//取消
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel leaves the screen without resubmitting.
                                    finish();
                                }
                            }, "继续装载", "取消")
                            .getContext();
                } else {
                    // On success, keep the ids the server returned. The "查看清单" button opens the
                    // arrival screen with batchLinkId and basicId.
                    carBatch = response.getCarBatch();
                    batchLinkId = response.getBatchLinkId();
                    basicId = response.basicId;
                    DialogHelper.createCustomButtonDialog(TruckLoadNewActivity.this, "装车成功",
                            new DialogInterface.OnClickListener() {//确定
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // finish() only marks the activity to close, so starting the
                                    // next screen right after it still works.
                                    finish();
                                    CarArriveActivity.start(TruckLoadNewActivity.this, batchLinkId, basicId, "", type, 0);

                                }
                            },
                            new DialogInterface.OnClickListener() {//取消
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Returning closes the screen without opening the arrival
                                    // view.
                                    finish();
                                }
                            }, "查看清单", "返回")
                            .getContext();
                }
            }

            @Override
            public void onFailed(String msg) {
                // Ends the progress dialog started by submit and shows the error. The form keeps
                // its values, so the user can submit again.
                dismissProgressDialog();
                showTips(msg);
            }
        });
    }

    @Override
    public void onResponse(MMResponse response) {//获取驾驶员
        Log.i("TAG","RES="+response.getData());
        // Logs the raw data, then parses it with Gson into driver items for the suggestion list.
        Type mtype = new TypeToken<ArrayList<CarDepartActionActivity.DriverItem>>() {
        }.getType();
        List<CarDepartActionActivity.DriverItem> result = GsonProvider.get().fromJson(response.getData(), mtype);
        inputDialog.setData(result);
    }

    @Override
    public void onLoaded(MMResponse response, String type) {
        Log.i("TAG","RES="+response.getData());
        // Parses the vehicle rows. This type parameter is the "1" or "0" query flag, not the type
        // field, and both kinds fill the same dialog.
        List<VehicleInfo> result = VehicleInfo.arrayVehicleInfoFromData(response.getData());
        if (TextUtils.equals("1",type)) {//车
            inputDialog.setData(result);
        }else {//挂车
            inputDialog.setData(result);

        }
    }

    @Override
    public void onLoadManifest(LoadManifestResponse manifest, int type) {
        // odInfos is replaced, but waybills is appended to, not cleared. Refresh is switched off
        // below once this first result arrives, so the append happens once per screen.
        odInfos = manifest.getOdInfo();
        for (LoadManifestResponse.OdInfoModel odInfoModel : odInfos) {
            waybills.add(odInfoModel.toWaybillInfoData());
        }
        mTvLoadNum.setText(waybills.size() + "单");

        // Ends the refresh that onLoaded left open in edit mode.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onLoaded(TruckLoadInfo dataInfo) {
        // Fills the form from the load data: fees and settings first, then visibility and hints
        // from showFields, then values, split type, route and truck id.
        TruckLoadInfo.InfoBean bizData = dataInfo.info;
        expenseSetting = dataInfo.expenseSetting;
        bscFeeInfos = bizData.bscFeeInfo;
        //控制显隐
        showFields = dataInfo.showFields;
        // Visibility and hints follow showFields, and a leading * in a hint marks a required
        // field. Driver name and phone share drInfo. The payee row is shown by trPayeeName alone
        // but marked required by any of the five payee flags.
        showFeeList = showFields.getShowFeeList();
        mLlVehicleNum.setVisibility(showFields.trNum.show ? View.VISIBLE : View.GONE);
        mTvVehicleNum.setHint(showFields.trNum.required ? "*请录入" : "请录入");
        mLlPayee.setVisibility(showFields.trPayeeName.show ? View.VISIBLE : View.GONE);
        mTvPayee.setHint((!showFields.trPayeeName.required
                && !showFields.trPayeeOpenBank.required
                && !showFields.trPayeeOpenPhone.required
                && !showFields.trPayeeBankCardNum.required
                && !showFields.trPayeeIdCard.required) ? "请录入" : "*请录入");

        mLlVehicleExtNum.setVisibility(showFields.trNumExt.show ? View.VISIBLE : View.GONE);
        mTvVehicleExtNum.setHint(showFields.trNumExt.required ? "*请录入" : "请录入");

        mLlDriverName.setVisibility(showFields.drInfo.show ? View.VISIBLE : View.GONE);
        mTvDriverName.setHint(showFields.drInfo.required ? "*请录入" : "请录入");
        mLlDriverPhone.setVisibility(showFields.drInfo.show ? View.VISIBLE : View.GONE);
        mTvDriverPhone.setHint(showFields.drInfo.required ? "*请录入" : "请录入");
        mTvRemark.setHint(showFields.remark.required ? "*请录入" : "请录入");

        mEtBatchNum.setText(bizData.carBatch);
        // carBatch records the loaded batch number so submit can send it as old_car_batch.
        carBatch = mEtBatchNum.getText().toString();

        // With no saved truck time, the current time is used. truckTime is always kept as
        // "yyyy-MM-dd HH:mm:ss" for submit.
        if(TextUtils.isEmpty(bizData.truckT)){
            long currentTimeMillis = System.currentTimeMillis();
            Date date1 = new Date(currentTimeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
             truckTime = sdf.format(date1);
            DateTimeValue value = new DateTimeValue(date1.getTime());
            mTvTime.setText(value.formatDate());
        }else{
            mTvTime.setText(DateUtil.toDateOnly(bizData.truckT));
            truckTime = bizData.truckT;
        }
        // Example: with keys {a, X} and {b, Y}, a saved type b selects Y. A saved type c matches
        // neither, so X is used.
        feeAveKeys = bizData.feeAveKeys;
        // When the saved split type matches no key, the first option becomes the default. A fee
        // split type in bscExtInfo then overrides both.
        if (feeAveKeys != null && feeAveKeys.size() > 0) {
            divideWayNames = new String[feeAveKeys.size()];
            for (int i = 0; i < feeAveKeys.size(); i++) {
                divideWayNames[i] = feeAveKeys.get(i).name;
                if(TextUtils.equals(bizData.feeAveType,feeAveKeys.get(i).key)){
                    mTvDivideWay.setText(feeAveKeys.get(i).name);
                    feeAveType = feeAveKeys.get(i).key;
                }
            }
            if(TextUtils.isEmpty(feeAveType)) {//没有保存分摊方式,默认选第一个
                mTvDivideWay.setText(feeAveKeys.get(0).name);
                feeAveType = feeAveKeys.get(0).key;
            }
        }
        // Kept only to hand to the route screen.
        points = bizData.point;

        // When present, the saved extra info overwrites the vehicle, trailer, driver and remark
        // text, and its split type wins over the one chosen above.
        if (bizData.bscExtInfo != null) {
            mTvVehicleNum.setText(bizData.bscExtInfo.trNum);
            mTvVehicleExtNum.setText(bizData.bscExtInfo.trNumExt);
            mTvDriverName.setText(bizData.bscExtInfo.drName);
            mTvDriverPhone.setText(bizData.bscExtInfo.drPhone);
            mTvRemark.setText(bizData.bscExtInfo.remark);
            if (feeAveKeys != null) {
                for (KeyName key : feeAveKeys) {
                    if (TextUtils.equals(key.key, bizData.bscExtInfo.feeAveType)) {
                        mTvDivideWay.setText(key.name);
                        feeAveType = key.key;
                    }
                }
            }
        }

        // truckId comes from the load; picking a vehicle or trailer later replaces it.
        truckId = bizData.bTrId;
        // The route label joins company names with "-"; for example A, B, C shows as A-B-C.
        if (bizData.route != null) {
            String[] temp = new String[bizData.route.size()];
            for (int i = 0; i < bizData.route.size(); i++) {
                temp[i] = bizData.route.get(i).companyName;
            }
            mTvRoute.setText(TextUtils.join("-", temp));
        }
        // A new load has no manifest, so the refresh ends now. An edit fetches the manifest, and
        // onLoadManifest ends the refresh.
        if (batchInfo == null) {
            finishRefresh(true);
            setRefreshEnable(false);
        } else {
            batchPresenter.onLoaded(batchInfo.bLinkId, "", 1);
            // The label uses %s on a double, so a total of 180 shows as 180.0.
            batchFee = sumBatchFee(bizData.bscFeeInfo);


            mTvBatchFee.setText(String.format("大车费合计%s元", batchFee));
        }
    }

    @Override
    public void onFailed(String msg) {
        // Shared failure path for load calls. It stops the refresh as failed and shows the
        // message, and unlike the success paths it does not disable refresh.
        finishRefresh(false);
        showTips(msg);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
    }

    @Override
    public void onFailed(MMResponse response) {
    }

    @Override
    public void onLoadingMessage(String msg) {
        // Handled the same way as onFailed(String).
        finishRefresh(false);
        showTips(msg);
    }

    @Override
    public void onRefresh() {
        // A new load asks with "create" and no batch id. An edit passes the current batchLinkId.
        if (batchInfo == null) {
            createPresenter.load("add", "create", companyId, "");
        } else {
            createPresenter.load("add", "", companyId, batchLinkId);
        }
    }

    @InjectMethodBind
    public void getSelectData(TruckLoadEvent event) {
        // Type 1 asks for the current waybills and is answered by posting a type 2 event that
        // carries them. Type 3 carries a replacement list. A null payload is ignored, and a
        // payload that fails the cast is caught and leaves waybills unchanged.
        if (event.mType == 1) {
            RxBus.getDefault().post(new TruckLoadEvent(2).setData(waybills));
        } else if (event.mType == 3) {
            if (event.mData != null) {
                try {
                    waybills = (ArrayList<WaybillInfo>) event.mData;
                    mTvLoadNum.setText(waybills.size() + "单");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result replaces its state wholesale. The fee screen returns bsc_fee with the total
        // in "fee". The route screen returns selected_points, which replaces bscFeeInfos and any
        // fee edits. The payee screen returns truck_payee.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BATCH_FEE:
                    // Fee results replace the segment list and the total. The total comes from the
                    // fee screen, not from sumBatchFee.
                    bscFeeInfos = (ArrayList<BscFeeInfoBean>) data.getSerializableExtra("bsc_fee");
                    batchFee = data.getDoubleExtra("fee", 0d);
                    mTvBatchFee.setText(String.format("大车费合计%s元", batchFee));
                    break;
                case REQUEST_ROUTE:
                    // Route results replace the segment list, and the route label is rebuilt from
                    // the company names in order.
                    bscFeeInfos = (ArrayList<BscFeeInfoBean>) data.getSerializableExtra("selected_points");
                    String[] temp = new String[bscFeeInfos.size()];
                    for (int i = 0; i < bscFeeInfos.size(); i++) {
                        temp[i] = bscFeeInfos.get(i).companyName;
                    }
                    mTvRoute.setText(TextUtils.join("-", temp));
                    break;
                case REQUEST_PAYEE:
                    // The payee label shows only the name.
                    payee = (TruckPayeeSugModel) data.getSerializableExtra("truck_payee");
                    mTvPayee.setText(payee.trPayeeName);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initViews,
        // which uses the bound views.
        setContentLayout(R.layout.ass_activity_truck_load_new);
        ButterKnife.bind(this);
        initViews();
        // Registers for bus events after the views are bound; onDestroy unregisters. autoRefresh
        // then triggers onRefresh for the first load.
        RxBus.getDefault().inject(this);

        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before the activity is torn down, so no further events reach
        // getSelectData.
        RxBus.getDefault().unInject(this);
        super.onDestroy();
    }
}
