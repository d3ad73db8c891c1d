/*
 * Runs the scan screen for a trunk-line vehicle load (loadType 0) or unload (loadType 1) task and
 * builds the list of waybills to submit. A code comes from the camera, from text typed into the
 * field in scan mode, or from a picked search suggestion. onScanResult either parses the code
 * locally (turbo mode) or asks the presenter to look it up, and onResult type 1 then hands the
 * match to processScan. processScan applies the duplicate rule for the current viewfinder type and
 * adds the waybill to orderAdapter. clickConfirm submits the list, and onResult types 3 and 4
 * replace it with whatever the server could not process.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.ScanCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnloadResponse;
import com.talritix.manager.model.entity.vehicle.MMSettingVehicle;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.presenter.vehicle.ScanLoadUnloadPresenter;
import com.talritix.manager.view.activity.scan.ScanActivity;
import com.talritix.manager.view.adapter.ScanLoadUnloadOrderAdapter;
import com.talritix.manager.view.view.ImpedeFrameLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanVehicleActivity extends ScanActivity<MMScanLoadUnload> implements View.OnLayoutChangeListener, ScanCallbacks.ScanCallback {

    /**
     * Record id the load is submitted against. It starts from the intent and is replaced by the
     * record id in each load response (onResult type 3).
     */
    private String carRecordId = "";
    private String carNum;
    private String batchNum = "";
    private String originCarRecordId = "";
    private String dUserId = "";
    /**
     * Either "order" (count by waybill) or "numbers" (count by piece). setScanMode writes it and
     * stores it in SettingsStore, and showViewfinder turns it into the duplicate rule processScan
     * applies.
     */
    private String scanType = "order";
    /**
     * Passed unchanged to submitScanBatchDetail for loads. It is "0" when the intent has no
     * "missed_order_flag".
     */
    private String missedOrderFlag = "0";
    /**
     * 车辆配置信息
     */
    private MMSettingVehicle settingVehicle = new MMSettingVehicle();

    /**
     * 0 means load and 1 means unload, as set by startLoadTask and startUnloadTask. It chooses
     * titles, submit calls, duplicate rules and which record id the batch screen gets.
     */
    private int loadType = 0;

    /**
     * Caches a suggestion row's text views in the row's tag, so getSuggestionView looks them up
     * only when it inflates a new row.
     */
    class ViewHolder {
        TextView waybillTitle;
        TextView waybillNumber;
        TextView startCity;
        TextView destCity;
        TextView startTime;
        TextView freightTotal;
        double extraAmount;
        int extraCount;
    }

    @BindView(R.id.ll_batch_info)
    LinearLayout mLlBatchInfo;

    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;

    @BindView(R.id.tv_batch_num)
    TextView mTvBatchNum;

    @BindView(R.id.tv_switch_input_type)
    TextView mTvSwitchInputType;

    @BindView(R.id.lv_order_list)
    ListView mLvOrderList;

    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelBtn;

    @BindView(R.id.tv_confirm_order)
    TextView mTvConfirmBtn;

    @BindView(R.id.vehicle_depart_time_fl)
    ImpedeFrameLayout mVehicleDepartTimeFl;
    @BindView(R.id.vehicle_depart_time)
    AutoCompleteTextView mVehicleDepartTime;

    @BindView(R.id.ll_input_container)
    LinearLayout mLlInputContainer;

    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    private PopupWindow popupWindow;
    private ScanLoadUnloadPresenter presenter;

    private Handler searchHandler;

    private ScanLoadUnloadOrderAdapter orderAdapter;

    /**
     * What 1 means is resume scanning. processScan and onFailure post it 800 ms later and then wait
     * 1000 ms more, so a code still held under the camera is not read again at once.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    restartPreviewAfterDelay(1000L);
                    break;
            }
        }
    };

    /**
     * Destination points of the load task. processScan checks a waybill's to-uid against it with
     * String.contains, which is a substring test on this whole string rather than a match on
     * separate entries.
     */
    private String toPoints = "";

    /**
     * Hides the base scanner's number layout and flashlight text, creates the presenter that
     * answers through this activity's ScanCallback methods, and restores the last stored scanType,
     * with "order" as the default.
     */
    @Override
    public void setupScanner() {
        super.setupScanner();
        numberLayout.setVisibility(View.GONE);
        flashLightText.setVisibility(View.INVISIBLE);
        presenter = new ScanLoadUnloadPresenter(this);
        scanType = SettingsStore.getString("settings", "scanType", "order");
    }

    @Override
    protected View createCustomView(){
        // Every @BindView field is bound to this inflated view, so those fields stay null until
        // this method has run.
        View view = View.inflate(this, R.layout.view_scan_load_unload_new, null);

        ButterKnife.bind(this, view);
        orderAdapter = new ScanLoadUnloadOrderAdapter(this);
        mLvOrderList.setAdapter(orderAdapter);
        return view;
    }

    @Override
    protected void switchMode(String mode) {
        // After the base class switches mode, the base waybill input view is hidden and the root
        // layout is shown or hidden again according to openType.
        super.switchMode(mode);
        findViewById(R.id.waybill_input_view).setVisibility(View.GONE);
        updateRootVisibility();
    }


    @OnClick(R.id.tv_cancel_order)
    void cancelAll() {
        if (orderAdapter.isEmpty()) {
            finish();
        } else {
            DialogHelper.createTitledCustomDialog(this, "您确定取消本次" + (loadType == 0 ? "装车" : "卸车"), "取消后扫描结果清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }, "确定", "点错了").show();
        }
    }


    /**
     * The button is disabled until onResult (types 3/4) or onFailure turns it back on, so a
     * second tap cannot submit the same list twice. Load submits against carRecordId; unload
     * submits against originCarRecordId.
     */
    @OnClick(R.id.tv_confirm_order)
    void clickConfirm() {

        if (!orderAdapter.isEmpty()) {
            mTvConfirmBtn.setEnabled(false);

            showProgress(getString(R.string.loading));
            if (loadType == 0) {
                // Both calls also send the current viewfinder type, so a list built in one mode
                // goes out with that mode.
                presenter.submitScanBatchDetail(orderAdapter.getUnloads(), carRecordId, missedOrderFlag, showViewfinder(), dUserId, toPoints);
            } else {
                presenter.submitScanBatch(orderAdapter.getUnloads(), originCarRecordId, showViewfinder());
            }
        }
    }


    /**
     * Packs the extras into one Bundle under "data" with load_type 1. onCreate reads the same keys
     * back, so the key names here and there must match. No driver id, to_points or missed flag is
     * put here, so onCreate reads a null driver id, an empty toPoints and the flag "0".
     */
    public static void startUnloadTask(Context context, String carRecordId, String originRecordId, String carNum, String batchNum) {
        Intent intent = new Intent(context, ScanVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carRecordId", carRecordId);
        bundle.putString("originCarRecordId", originRecordId);
        bundle.putString("car_num", carNum);
        bundle.putString("batch_num", batchNum);
        bundle.putString("openType", "manual");
        bundle.putInt("load_type", 1);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * 装车
     *
     * @param ctx          上下文
     * @param carRecordId  车的id
     * @param carNum
     * @param batchNum     批次
     * @param dUserId      司机 id
     * @param toPoints
     * @param missedString missed_order_flag
     */
    public static void startLoadTask(Context ctx, String carRecordId, String carNum, String batchNum, String dUserId, String toPoints, String missedString) {
        // For a load the same id is stored as both carRecordId and originCarRecordId, and
        // load_type is 0.
        Intent intent = new Intent(ctx, ScanVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carRecordId", carRecordId);
        bundle.putString("originCarRecordId", carRecordId);
        bundle.putString("dUserId", dUserId);
        bundle.putString("to_points", toPoints);
        bundle.putString("missed_order_flag", missedString);
        bundle.putString("car_num", carNum);
        bundle.putString("batch_num", batchNum);
        bundle.putString("openType", "manual");
        bundle.putInt("load_type", 0);
        intent.putExtra("data", bundle);

        ctx.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the cancel button, so a non-empty list always asks for confirmation
        // before the screen closes.
        mTvCancelBtn.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // intentExtras and openType are inherited fields. openType stays at its inherited value
        // when there is no "data" bundle.
        if (intent != null && intent.hasExtra("data")) {
            intentExtras = intent.getBundleExtra("data");
            openType = intentExtras.getString("openType", "manual");
        }

        if (intentExtras != null) {
            carRecordId = intentExtras.getString("carRecordId", "");
            // This read has no default, unlike carRecordId, so a missing key leaves null here.
            originCarRecordId = intentExtras.getString("originCarRecordId");
            dUserId = intentExtras.getString("dUserId");
            missedOrderFlag = intentExtras.getString("missed_order_flag", "0");
            toPoints = intentExtras.getString("to_points", "");
            carNum = intentExtras.getString("car_num");
            // A missing "load_type" reads as 0, which opens the screen as a load task.
            loadType = intentExtras.getInt("load_type");
            batchNum = intentExtras.getString("batch_num");

        }

        mVehicleDepartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The handling depends on inputMode, which setScanMode sets. In scan mode any
            // non-empty text is treated as a finished code and passed to onScanResult at once.
            // onScanResult then clears the field, which fires this watcher again with empty text,
            // and the isEmpty check ignores that second call.
            @Override
            public void afterTextChanged(Editable editable) {
                final String keyword = mVehicleDepartTime.getText().toString();

                if (inputMode == 0) {
                    if (!keyword.isEmpty()) {
                        onScanResult(keyword);
                    }
                } else if (inputMode == 1 && !keyword.contains("com.talritix") && keyword.length() >= 3) {

                    // Created lazily on the main looper and reused for every keystroke afterwards.
                    if (searchHandler == null) {
                        searchHandler = new Handler(getMainLooper());
                    }

                    // Dropping any pending search before posting a new one keeps only the last
                    // edit within 500 ms. For example, typing "123" and then "1234" within half a
                    // second searches only for "1234".
                    searchHandler.removeCallbacksAndMessages(null);
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipToast.dismiss();
                            search(keyword);
                        }
                    }, 500);

                }
            }
        });
        // A picked suggestion goes through the base class's itemClickListener, and suggestAdapter
        // holds the search results shown under the field.
        mVehicleDepartTime.setOnItemClickListener(itemClickListener);
        mVehicleDepartTime.setAdapter(suggestAdapter);
        // Mode 0 sets scanType to "numbers" and stores it, so the screen always opens in by-piece
        // scanning, whatever was stored before.
        setScanMode(0);

        updateRootVisibility();


        // The threshold is one third of the display height. On a 1920 px display it is 640 px, and
        // onLayoutChange reads any larger jump as the keyboard opening or closing.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;

        String title = loadType == 0 ? "干线装车" : "干线卸车";
        setTitle(title);
        mLlBatchInfo.setOnClickListener(this);
        mTvCarNum.setText(carNum);
        // An empty or null batch number is shown as "——".
        mTvBatchNum.setText(getString(R.string.load_task_batch_id, TextUtils.isEmpty(batchNum) ? "——" : batchNum));
        mTvConfirmBtn.setText(loadType == 0 ? "确认装车" : "确认卸车");

        CarModelImpl carModel = new CarModelImpl();

        // The truck configuration arrives asynchronously. Until onValue runs, the default
        // MMSettingVehicle is used, so turbo mode and goods serial numbers both read as off in
        // onScanResult, processScan, showViewfinder and switchInputType.
        carModel.getTruckCfg(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                dismissProgress();
                settingVehicle = (MMSettingVehicle) value;
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                try {
                    // If the request fails, the stored settings string is parsed as JSON. A parse
                    // error is swallowed, which leaves settingVehicle unchanged.
                    settingVehicle.fromJSON(new JSONObject(SettingsStore.getString("settings", "scanType")));
                } catch (JSONException e) {
                }
            }
        });
        showProgress(getString(R.string.loading));

        setToolbarTitle(loadType == 0 ? "干线装车" : "干线卸车");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first menu item's title is set from openType: "手机扫描" when openType is "manual",
        // "PDA扫描" otherwise.
        boolean ret = super.onCreateOptionsMenu(menu);
        if (menu != null && menu.size() > 0) {
            menu.getItem(0).setTitle("manual".equals(openType) ? "手机扫描" : "PDA扫描");
        }
        return ret;
    }

    private void updateRootVisibility() {
        // Only "manual" shows the root layout. Any other openType makes it INVISIBLE, so it keeps
        // its space in the layout.
        if (openType.equals("manual")) {
            mRootLayout.setVisibility(View.VISIBLE);
        } else {
            mRootLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is toggled closed first, so it does not stay over the screen after the mode
        // switch.
        if (softInputShown) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        boolean ret = super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_scan) {
            // openType is read after super has handled the item, and switchMode then applies that
            // value.
            if (openType.equals("scan")) {
                item.setTitle("PDA扫描");
            } else {
                item.setTitle("手机扫描");
            }
            switchMode(openType);
        }
        return ret;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_batch_info) {

            // The batch screen opens only when a real record id exists, meaning it is neither
            // empty nor "0". Unload opens type 2 with the origin record id, and load opens type 1
            // with carRecordId in both places. An unload with no id does nothing, while a load
            // shows a toast.
            if (!"0".equals(carRecordId) && !TextUtils.isEmpty(carRecordId)) {
                BatchInfoActivity.start(this, loadType == 1 ? 2 : 1, carRecordId, loadType == 1 ? originCarRecordId : carRecordId);
            } else if (loadType == 0) {
                showToast(getString(R.string.no_loaded_list));
            }
        } else if (v.getId() == R.id.ll_content) {
            if (softInputShown) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The base class handles every click as well, including the two cases above.
        super.onClick(v);
    }

    /**
     * 扫描到运单（当装车/卸车后）
     *
     * @param waybill
     */
    private void showLoadedOrder(MMScanLoadUnload waybill) {
        // No duplicate check happens here. Callers must have applied processScan's rules before
        // calling.
        orderAdapter.addUnload(waybill);

        // A toast confirms the waybill only in scan input mode or when openType is "scan", so
        // typed entries are added silently. The label falls back to the gid when the order number
        // is empty.
        if(inputMode == 0 || "scan".equals(openType)) {
            showToast("扫描运单" + (TextUtils.isEmpty(waybill.getOrderNum()) ? waybill.getGid() : waybill.getOrderNum()));
        }

    }

    /**
     * needCheckBottomPoint is true for server lookups and picked suggestions, and false for
     * turbo-parsed codes and for an "仍然装车" override. For loads it first checks the destination,
     * then applies the duplicate rule for the viewfinder type. A viewfinder type outside the three
     * handled values adds nothing.
     */
    private void processScan(boolean needCheckBottomPoint, final MMScanLoadUnload unload){
        final String viewFinderType = showViewfinder();
        if(loadType == 0){
            // When the destination does not match, a dialog opens instead of adding the waybill.
            // "仍然装车" calls this method again with the check turned off, and "取消" drops the scan.
            if(needCheckBottomPoint && !toPoints.contains(unload.getToUid())){ //需要验证下站是否符合
                DialogHelper.createTitledCustomDialog(
                        this,
                        "装车错误",
                        "运单到"+unload.getDownstream()+",与装车任务目的站不符,请核实.",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                processScan(false, unload);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        },
                        "仍然装车",
                        "取消").show();
            }else if(viewFinderType.equals("order")){

                // By waybill, a waybill is accepted only if no entry in the list already has its
                // order number.
                if(orderAdapter.getOrderNumCount(unload.getOrderNum()) == 0){
                    showLoadedOrder(unload);
                }else{
                    onFailure(1,"运单已装载，不可重复装载");
                }
            }else if(viewFinderType.equals("numbers")){
                // By piece, and only when turbo is off, a scan is rejected if the remaining count
                // is empty or not all digits, or if the list already holds that many entries for
                // the order. For example, with remainLoadNumbers "3" and three entries already
                // listed, the fourth scan is rejected. In turbo mode pieces are never limited
                // here.
                if( !settingVehicle.isTurboModeEnable() && (TextUtils.isEmpty(unload.getRemainLoadNumbers()) ||
                        !TextUtils.isDigitsOnly(unload.getRemainLoadNumbers()) || orderAdapter.getOrderNumCount(unload.getOrderNum()) >= Integer.parseInt(unload.getRemainLoadNumbers())) ){
                    onFailure(1,"运单已装载，不可重复装载");
                }else{
                    showLoadedOrder(unload);
                }

            }else if(viewFinderType.equals("goods_serial")){
                // With goods serial numbers on, the key is the gid combined with its serial
                // number, so each individual piece can be added only once.
                if(orderAdapter.getGidCount(unload.getGidWithSerialNum()) == 0){
                    showLoadedOrder(unload);
                }else{
                    onFailure(1,"运单已装载，不可重复装载");
                }
            }
        }else{
            if(viewFinderType.equals("order")){
                if(orderAdapter.getOrderNumCount(unload.getOrderNum()) == 0){
                    showLoadedOrder(unload);
                }else{
                    onFailure(1,"运单已卸载，不可重复卸载");
                }
            }else if(viewFinderType.equals("numbers")){
                // When unloading by piece, there is no count limit, so each scan adds another
                // entry.
                showLoadedOrder(unload);
            }else if(viewFinderType.equals("goods_serial")){
                if(orderAdapter.getGidCount(unload.getGidWithSerialNum()) == 0){
                    showLoadedOrder(unload);
                }else{
                    onFailure(1,"运单已卸载，不可重复装载");
                }
            }
        }
        // This runs on every path, including while the destination dialog is open. Removing the
        // pending message first keeps only one resume scheduled.
        messageHandler.removeMessages(1);
        messageHandler.sendEmptyMessageDelayed(1, 800);
    }


    @Override
    public void onResult(int type, Object value) {
        dismissProgress();
        switch (type) {
            case 1:
                List<MMScanLoadUnload> waybills = (List<MMScanLoadUnload>) value;
                // A lookup that finds nothing is reported as a type 1 failure, which plays the
                // error sound and resumes scanning. When there are several matches, only the first
                // is processed, with the destination check on.
                if(null == waybills || waybills.isEmpty()){
                    onFailure(1, "未找到");
                }else{
                    MMScanLoadUnload matchedWaybill = waybills.get(0);
                    processScan(true, matchedWaybill);
                }
                mVehicleDepartTime.setText("");

                break;
            case 2:
                // Type 2 carries search results for typed input. An empty result is a type 2
                // failure, which shows only a toast.
                tipToast.dismiss();
                List<MMScanLoadUnload> searchOrderList = (List<MMScanLoadUnload>) value;
                if (null == searchOrderList || searchOrderList.isEmpty()) {
                    onFailure(2, "未找到");
                } else {
                    updateItems(searchOrderList);
                }
                break;
            case 3:
                MMScanLoadUnloadResponse responseInfo = (MMScanLoadUnloadResponse) value;
                // The record id and batch number from the response replace the current values. A
                // response without a batch number keeps the old one. Later batch-info screens open
                // with the updated id.
                carRecordId = responseInfo.getCarRecordId();
                batchNum = TextUtils.isEmpty(responseInfo.getCarBatch()) ? batchNum : responseInfo.getCarBatch();
                mTvBatchNum.setText(getString(R.string.load_task_batch_id, TextUtils.isEmpty(batchNum) ? "——" : batchNum));


                // With no rejected waybills the list is cleared and the batch screen opens.
                // Otherwise the list is replaced by only the rejected waybills, so the user can
                // resubmit or cancel them. The dialog's title and message depend on whether any
                // waybill succeeded.
                if (null == responseInfo.getCannotOperateList() || responseInfo.getCannotOperateList().isEmpty()){
                    // 全部装车/卸车
                    orderAdapter.setUnloads(null);
                    showToast("装车成功");
                    BatchInfoActivity.start(this, loadType == 1 ? 2 : 1, carRecordId, loadType == 1 ? originCarRecordId : carRecordId);
                }else{
                    if(null == responseInfo.getCanOperateList() || responseInfo.getCanOperateList().isEmpty()){
                        // 全部失败
                        orderAdapter.setUnloads(responseInfo.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "装载失败", responseInfo.getMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "我知道了").show();
                    }else{
                        // 部分失败
                        orderAdapter.setUnloads(responseInfo.getCannotOperateList());

                        DialogHelper.createTitledOptionalCancelDialog(this, "部分装车成功", responseInfo.getPartSuccessMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "我知道了").show();
                    }
                }

                // The confirm button is turned back on only after the response has been applied,
                // which is what lets clickConfirm disable it safely.
                mTvConfirmBtn.setEnabled(true);

                break;

            case 4:
                // Unload responses are handled like load responses, except that the record ids are
                // not updated and both failure dialogs use getMsg.
                MMScanLoadUnloadResponse unLoadResponse = (MMScanLoadUnloadResponse) value;

                if (null == unLoadResponse.getCannotOperateList() || unLoadResponse.getCannotOperateList().isEmpty()){
                    orderAdapter.setUnloads(null);
                    showToast("卸车成功");
                    BatchInfoActivity.start(this, loadType == 1 ? 2 : 1, carRecordId, loadType == 1 ? originCarRecordId : carRecordId);
                }else{
                    if(null == unLoadResponse.getCanOperateList() || unLoadResponse.getCanOperateList().isEmpty()){
                        orderAdapter.setUnloads(unLoadResponse.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "卸车失败", unLoadResponse.getMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "我知道了").show();
                    }else{
                        orderAdapter.setUnloads(unLoadResponse.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "部分卸车成功", unLoadResponse.getMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "我知道了").show();
                    }
                }
                mTvConfirmBtn.setEnabled(true);

                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(int type, String error) {
        // The confirm button is always turned back on, so a failed submission can be retried. The
        // field is cleared only in scan mode, so typed text stays for editing.
        showToast(error);
        mTvConfirmBtn.setEnabled(true);
        if (inputMode == 0) {
            mVehicleDepartTime.setText("");
        }
        dismissProgress();
        // Type 1 marks a failed scan. It schedules the same delayed resume as processScan and
        // plays the error sound. Other types only show the toast.
        if(type == 1){
            messageHandler.removeMessages(1);
            messageHandler.sendEmptyMessageDelayed(1, 800);
            playErrorSound();
        }
    }

    @Override
    public void onSuggestionClick(AdapterView<?> adapterView, View view, int position, long id, List<MMScanLoadUnload> items) {
        // The field is cleared before processing so the text watcher does not search again for the
        // old text. The suggestions are then cleared.
        mVehicleDepartTime.setText("");
        processScan(true, items.get(position));
        clearItems();
    }

    @Override
    public void search(String number) {
        if (!TextUtils.isEmpty(number)) {
            // Unlike onScanResult, the typed number goes in the second argument, with an empty
            // third argument and a false flag.
            presenter.submitScan(initViews(), number, "", false);
        }
    }

    @Override
    public View getSuggestionView(int position, View convertView, ViewGroup parent, MMScanLoadUnload item, int viewType) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this).inflate(R.layout.list_item_waybill_index_for_search, null);
            holder.waybillTitle = (TextView) convertView.findViewById(R.id.tv_waybill_number_title);
            holder.waybillNumber = (TextView) convertView.findViewById(R.id.waybill_number);
            holder.startTime = (TextView) convertView.findViewById(R.id.start_time);
            holder.startCity = (TextView) convertView.findViewById(R.id.start_city);
            holder.destCity = (TextView) convertView.findViewById(R.id.des_city);
            holder.freightTotal = (TextView) convertView.findViewById(R.id.freight_total);
            convertView.setTag(holder);

        } else {
            // A recycled row already carries its ViewHolder in the tag, so no view lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.waybillTitle.setVisibility(View.GONE);
        holder.waybillNumber.setText(item.getOrderNum());
        holder.startCity.setText(item.getStartCity());
        holder.destCity.setText(item.getToCity());

        if (item.getBillingDate() != null) {
            // The billing date is reformatted to keep only the year-month-day part. If the date is
            // null, the start time view is left as it was.
            holder.startTime.setText(DateUtil.reformat(item.getBillingDate(), "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));
        }

        return convertView;
    }

    @Override
    public String getScanTitle() {
        return loadType == 0 ? getString(R.string.vehicle_load) : getString(R.string.vehicle_unload);
    }

    @Override
    public void onScanResult(String result) {
        // vehicle-load/unload-scan-case
        if (StringUtils.isUrl(result)) {
            Pattern pattern = Pattern.compile("wd=(\\d)+");
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                result = matcher.group().substring(3);
            }
        }

        result = result.trim();
        // Turbo mode builds the waybill locally without asking the server, and skips the
        // destination check. "123" sets order number and gid to 123. "123-4" also sets serial
        // number 4. More dashes, or any part that is not all digits, is reported as a type 1
        // failure.
        if (settingVehicle.isTurboModeEnable()) {
            MMScanLoadUnload matchedWaybill = new MMScanLoadUnload();
            String[] arr = result.split("-");
            if (arr.length == 1) {
                if (TextUtils.isDigitsOnly(arr[0])) {

                    matchedWaybill.setOrderNum(arr[0]);
                    matchedWaybill.setGid(arr[0]);
                    processScan(false, matchedWaybill);
                } else {
                    onFailure(1, "条形码、二维码不符合速运通查单号规则");
                }
            } else if (arr.length == 2) {
                if (TextUtils.isDigitsOnly(arr[0]) && TextUtils.isDigitsOnly(arr[1])) {
                    matchedWaybill.setOrderNum(arr[0]);
                    matchedWaybill.setGid(arr[0]);
                    matchedWaybill.setSerialNumber(arr[1]);
                    processScan(false, matchedWaybill);
                } else {
                    onFailure(1, "条形码、二维码不符合速运通查单号规则");
                }
            } else {
                onFailure(1, "条形码、二维码不符合速运通查单号规则");
            }
        } else {
            // Without turbo, the server resolves the code and answers in onResult type 1.
            presenter.submitScan(initViews(), "", result, true);
        }
        // Clearing the field here re-fires the text watcher with empty text, which it ignores.
        mVehicleDepartTime.setText("");
    }

    /**
     * Returns the operation name sent with each lookup: "truck_load" for loads, "truck_unload" for
     * unloads.
     */
    private String initViews() {
        if (loadType == 0) {
            return "truck_load";
        }

        return "truck_unload";
    }


    /**
     * Maps scanType to a duplicate rule. "order" stays "order". "numbers" becomes "goods_serial"
     * when the truck config enables goods serial numbers, and stays "numbers" otherwise.
     */
    private String showViewfinder(){
        if("numbers".equals(this.scanType)){
            if(settingVehicle.isGoodsSerialNumEnable()){
                return "goods_serial";
            }
        }
        return this.scanType;
    }

    /**
     * Types 0 and 1 are scanning and types 2 and 3 are typed input, and any other value is treated
     * as input. Even types count by piece and odd types count by waybill. For example, 3 means
     * typed entry by waybill, with scanType "order". The new scanType is stored each time.
     */
    private void setScanMode(int type) {
        mVehicleDepartTime.setText("");
        switch (type) {
            case 0:
            case 1:// 扫描模式
                inputMode = 0;
                mTvSwitchInputType.setText((type == 0 ? "按件" : "按单") + "扫描");
                mVehicleDepartTime.setHint("请扫描条形码或二维码");
                if (softInputShown) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Scan modes pass true to setImpedeChildrenTouch on the field's frame, and input
                // modes pass false.
                mVehicleDepartTimeFl.setImpedeChildrenTouch(true);
                break;

            case 2:// 按件输入模式
            case 3:// 运单号输入模式
            default:
                inputMode = 1;
                mTvSwitchInputType.setText((type == 2 ? "按件" : "按单") + "输入");
                mVehicleDepartTime.setHint("请输入运单号");
                mVehicleDepartTimeFl.setImpedeChildrenTouch(false);
                break;
        }

        if (type % 2 == 0) {
            scanType = "numbers";
        }else{
            scanType = "order";
        }
        SettingsStore.putString("settings", "scanType", scanType);

    }

    @OnClick(R.id.tv_switch_input_type)
    void switchInputType() {
        // The popup and its option views are built once and reused. Each option sets its mode and
        // closes the popup.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_switch_input_content_type, null);
            llScanByNumber = view.findViewById(R.id.ll_scan_by_number);
            llScanByNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScanMode(0);
                    popupWindow.dismiss();
                }
            });
            llScanByOrder = view.findViewById(R.id.ll_scan_by_order);
            llScanByOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScanMode(1);
                    popupWindow.dismiss();
                }
            });
            tvInputByNumber = view.findViewById(R.id.tv_input_by_number);
            tvInputByNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScanMode(2);
                    popupWindow.dismiss();
                }
            });
            llInputByOrder = view.findViewById(R.id.ll_input_by_order);
            llInputByOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScanMode(3);
                    popupWindow.dismiss();
                }
            });

            vInputByOrderDivider = view.findViewById(R.id.v_input_by_order_divider);
            vScanByNumberDivider = view.findViewById(R.id.v_scan_by_number_divider);

            popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // With an empty list all four options appear. Once items exist, only the options of the
        // current counting mode stay visible, so a list cannot mix by-piece and by-waybill
        // entries. Views hidden here become visible again only when the list is empty.
        if(orderAdapter.isEmpty()){
            llScanByNumber.setVisibility(View.VISIBLE);
            llScanByOrder.setVisibility(View.VISIBLE);
            tvInputByNumber.setVisibility(View.VISIBLE);
            llInputByOrder.setVisibility(View.VISIBLE);
            vInputByOrderDivider.setVisibility(View.VISIBLE);
            vScanByNumberDivider.setVisibility(View.VISIBLE);

        }else if(scanType.equals("numbers")){
            llScanByNumber.setVisibility(View.VISIBLE);
            llScanByOrder.setVisibility(View.GONE);
            tvInputByNumber.setVisibility(View.VISIBLE);
            llInputByOrder.setVisibility(View.GONE);
            if(settingVehicle.isGoodsSerialNumEnable()) {
                vScanByNumberDivider.setVisibility(View.GONE);
            }
        }else{
            llScanByNumber.setVisibility(View.GONE);
            llScanByOrder.setVisibility(View.VISIBLE);
            tvInputByNumber.setVisibility(View.GONE);
            llInputByOrder.setVisibility(View.VISIBLE);
            vInputByOrderDivider.setVisibility(View.GONE);
        }

        // With goods serial numbers enabled, typed by-piece input is never offered.
        if(settingVehicle.isGoodsSerialNumEnable()){
            tvInputByNumber.setVisibility(View.GONE);
            vInputByOrderDivider.setVisibility(View.GONE);
        }

        popupWindow.showAsDropDown(mTvSwitchInputType);
    }

    /**
     * Written by setScanMode, and read by the text watcher and onFailure.
     */
    private int inputMode = 0; // 0:扫描;1:输入

    private int screenHeight = 0;//屏幕高度
    /**
     * Set once in onCreate to one third of the display height, and compared against root layout
     * height changes.
     */
    private int keyboardThreshold = 0;
    /**
     * Written only by onLayoutChange. The menu, content click and scan-mode handlers read it
     * before toggling the keyboard closed.
     */
    private boolean softInputShown = false;//软键盘显示状态
    private View llScanByNumber; // 按件扫描
    private View llScanByOrder;// 按单扫描
    private View tvInputByNumber;// 按件输入
    private View llInputByOrder;// 按单输入
    private View vInputByOrderDivider;
    private View vScanByNumberDivider;


    @Override
    protected void onResume() {
        super.onResume();
        // 设置监听
        mRootLayout.addOnLayoutChangeListener(this);
    }

    /**
     * Any change to the root layout's bounds calls this method, and it infers the keyboard state
     * from the change in the bottom edge. With a threshold of 640 px, a bottom moving from 1800 to
     * 1000 means the keyboard is shown, and a move back by more than 640 means it is hidden.
     * Smaller changes, and layouts with a zero bottom before or after, leave the state unchanged.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // 软键盘显示
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            softInputShown = true;
        }
        // 软键盘隐藏
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            softInputShown = false;
        }

    }

}
