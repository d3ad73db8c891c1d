/*
 * Runs the shuttle loading or unloading screen. Codes arrive from the scanner or from text typed
 * into one field; each is parsed locally or looked up, checked for duplicates against the list
 * adapter, and held until the user confirms the batch. The two static starters pack trip details
 * into a "data" bundle that onCreate unpacks into fields. The presenter sends lookups and batch
 * submits, then reports back through onResult and onFailure with a mode number. The scan unit and
 * input mode come from a popup and are saved to settings, while the vehicle configuration fetched
 * in onCreate turns on turbo parsing and per-piece serial checks.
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
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.dialog.DialogHelper;

import com.talritix.manager.callback.vehicle.ScanCallbacks;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.data.StateHolder;
import com.talritix.manager.model.entity.ShuttleScanItem;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnloadResponse;
import com.talritix.manager.model.entity.vehicle.MMSettingVehicle;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.presenter.vehicle.ScanLoadUnloadPresenter;
import com.talritix.manager.print2.ColoredText;
import com.talritix.manager.view.activity.scan.ScanActivity;
import com.talritix.manager.view.adapter.ScanLoadUnloadOrderAdapter;
import com.talritix.manager.view.view.ImpedeFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MMScanLoadUnload is the item type the scan base class uses for suggestions. The layout listener
 * is used only to detect the soft keyboard, and the presenter is built with this activity as its
 * callback.
 */
public class ShuttleScanVehicleActivity extends ScanActivity<MMScanLoadUnload> implements View.OnLayoutChangeListener, ScanCallbacks.ScanCallback {
    @BindView(R2.id.rootLayout)
    LinearLayout mRootLayout;


    @BindView(R2.id.tv_switch_input_type)
    TextView mTvSwitchInputType;
    @BindView(R2.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R2.id.tv_transport_plans_num)
    TextView mTvBatchNum;
    @BindView(R2.id.ll_batch_info)
    LinearLayout mLlBatchInfo;
    @BindView(R2.id.tv_cancel_btn)
    TextView mTvCancelBtn;
    @BindView(R2.id.tv_confirm_btn)
    TextView mTvConfirmBtn;
    @BindView(R2.id.lv_order_list)
    ListView mLvOrderList;
    @BindView(R2.id.vehicle_line_theme_batch)
    AutoCompleteTextView mVehicleDepartTime;
    @BindView(R2.id.vehicle_line_theme_batch_fl)
    ImpedeFrameLayout mVehicleDepartTimeFl;
    @BindView(R2.id.ll_input_container)
    LinearLayout mLlInputContainer;

    /**
     * Holds the scanned items. Its per-key counts drive the duplicate checks, and whether it is
     * empty decides what cancel, confirm and the mode popup do.
     */
    private ScanLoadUnloadOrderAdapter adapter;
    private StatsApi vehicleModel;
    private PopupWindow popupWindow;
    View scanByNumberLayout;
    View scanByOrderLayout;
    View inputByNumberView;
    View inputByOrderLayout;
    View inputByOrderDivider;
    View scanByNumberDivider;
    ShuttleScanItem shuttleScanItem;

    private String carNum;
    private String extraInfo;
    /**
     * Replaced by the batch the server returns on a load submit; shown as a dash while empty or
     * null.
     */
    private String batchNum = "";
    private String trunkTime = "";
    private String station = "";
    private String remark = "";
    private String shuttleCost = "";
    /**
     * Comes from the starter and is overwritten by each load response. The batch info link opens
     * the order list only when this is non-empty and not "0".
     */
    private String carRecordId = "";
    private String pendingUserId = "";
    private String defaultOtherFlag = "1";
    private String defaultNoneFlag = "1";
    private String pendingText = "0";
    /**
     * Either "order" or "numbers"; restored from settings in setupScanner and written back on
     * every mode switch. Read through getScanType, which may report "goods_serial" in place of
     * "numbers".
     */
    private String scanType = "order";
    private String missedOrderFlag = "0";

    private int loadType = 0; //0 装车/1 卸车
    /**
     * Message 1 is sent 800 ms after each scan attempt, and restartPreviewAfterDelay then waits a
     * further 1000 ms, so the scanner resumes only after the result has been shown.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    restartPreviewAfterDelay(1000L);
                    break;
                default:
                    break;
            }
        }
    };
    private int inputMode = 0;    //0 scan mode, 1 manual input mode
    private ScanLoadUnloadPresenter presenter;
    ArrayList<ColoredText> pendingOrders = new ArrayList<>();
    /**
     * A default object until the fetch in onCreate returns, so early scans see default flags. Its
     * turbo mode and goods serial flags change parsing, the duplicate checks and the popup
     * options.
     */
    private MMSettingVehicle settingVehicle = new MMSettingVehicle();
    private String dUserId = "";
    /**
     * 1 selects the shuttle variants of the load type and operate codes; any other value selects
     * the terminal ones.
     */
    private int shuttleType = 0;
    /**
     * Created lazily on the main looper at the first manual keystroke and reused afterwards, so
     * that one pending search can be cancelled.
     */
    private Handler delayHandler;

    /**
     * Modes 0 and 1 scan by piece and by waybill; modes 2 and 3 type by piece and by waybill. Even
     * modes map to "numbers" and odd ones to "order", so mode 2 gives inputMode 1 with scanType
     * "numbers". Clearing the field first fires the watcher with empty text, which it ignores in
     * both modes.
     */
    private void switchScanMode(int mode) {
        mVehicleDepartTime.setText("");
        if (mode == 0 || mode == 1) {
            inputMode = 0;
            mTvSwitchInputType.setText((mode == 0 ? "按件" : "按单") + "扫描");
            mVehicleDepartTime.setHint("请扫描条形码或二维码");
            // Scan modes hide the keyboard if the layout listener saw it open, and enable touch
            // impeding on the field's frame; manual modes disable it again.
            if (keyboardShown) {
                InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mVehicleDepartTimeFl.setImpedeChildrenTouch(true);
        } else {
            inputMode = 1;
            mTvSwitchInputType.setText((mode == 2 ? "按件" : "按单") + "输入");
            mVehicleDepartTime.setHint("请输入运单号");
            mVehicleDepartTimeFl.setImpedeChildrenTouch(false);
        }
        if (mode % 2 == 0) {
            scanType = "numbers";
        } else {
            scanType = "order";
        }
        // Saved so that setupScanner restores the last chosen unit the next time the screen opens.
        SettingsStore.putString("settings", "scanType", scanType);
    }

    /**
     * Opens the unloading flow (load_type 1) with only the record, car and batch. Station, trunk
     * time, remark, cost and missed order flag fall back to onCreate's defaults, and dUserId
     * becomes null.
     */
    public static void startUnloadFromRecord(Context context, String carRecordId, String carNumber, String batchNum, int shuttleType) {
        Intent intent = new Intent(context, ShuttleScanVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carRecordId", carRecordId);
        bundle.putString("car_num", carNumber);
        bundle.putString("openType", "manual");
        bundle.putString("batch_num", batchNum);
        bundle.putInt("load_type", 1);
        bundle.putInt("shuttle_type", shuttleType);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the loading flow (load_type 0) with the full trip details, which clickConfirm later
     * passes unchanged to submitScanBatchFull.
     */
    public static void startLoadWithDetails(Context context, String carRecordId, String dUserId, String carNumber, String batchNum, String station, String trunkTime, String remark, String shuttleCost, String missedOrderFlag, int shuttleType) {
        Intent intent = new Intent(context, ShuttleScanVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carRecordId", carRecordId);
        bundle.putString("dUserId", dUserId);
        bundle.putString("car_num", carNumber);
        bundle.putString("openType", "manual");
        bundle.putString("batch_num", batchNum);
        bundle.putInt("load_type", 0);
        bundle.putInt("shuttle_type", shuttleType);

        bundle.putString("station", station);
        bundle.putString("trunk_time", trunkTime);
        bundle.putString("remark", remark);
        bundle.putString("shuttle_cost", shuttleCost);
        bundle.putString("missed_order_flag", missedOrderFlag);

        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Adds an item only if the adapter's counts allow it for the current scan type. When loading
     * by waybill or by serial, each key may appear once. When loading by piece, a waybill may
     * repeat while its count stays below the server's remaining count: with remaining "3", the
     * first three scans are accepted and the fourth is rejected. Turbo mode skips that check. When
     * unloading by piece, items are added without any check.
     */
    private void checkAndAddOrder(MMScanLoadUnload unload) {
        String type = getScanType();
        if (loadType == 0) {
            if (type.equals("order")) {
                if (adapter.getOrderNumCount(unload.getOrderNum()) == 0) {
                    addToOrderList(unload);
                } else {
                    onFailure(1, "运单已装载，不可重复装载");
                }
            } else if (type.equals("numbers")) {
                // A blank or non-numeric remaining count rejects the item unless turbo mode is on.
                // The digit check runs before parseInt, so parseInt never sees text it would throw
                // on.
                if (settingVehicle.isTurboModeEnable() //极速模式
                        || (!TextUtils.isEmpty(unload.getRemainLoadNumbers()) && TextUtils.isDigitsOnly(unload.getRemainLoadNumbers()) && adapter.getOrderNumCount(unload.getOrderNum()) < Integer.parseInt(unload.getRemainLoadNumbers()))) {
                    addToOrderList(unload);
                } else {
                    onFailure(1, "运单已装载，不可重复装载");
                }
            } else if (type.equals("goods_serial")) {
                if (adapter.getGidCount(unload.getGidWithSerialNum()) == 0) {
                    addToOrderList(unload);
                } else {
                    onFailure(1, "运单已装载，不可重复装载");
                }
            }
        } else {
            String text = "运单已卸载，不可重复卸载";
            if (type.equals("order")) {
                if (adapter.getOrderNumCount(unload.getOrderNum()) == 0) {
                    addToOrderList(unload);
                } else {
                    onFailure(1, text);
                }
            } else if (type.equals("numbers")) {
                addToOrderList(unload);
            } else if (type.equals("goods_serial")) {
                if (adapter.getGidCount(unload.getGidWithSerialNum()) == 0) {
                    addToOrderList(unload);
                } else {
                    onFailure(1, "运单已卸载，不可重复装载");
                }
            }
        }
        // Runs on every path, whether the item was accepted or rejected. Removing the pending
        // message first keeps at most one restart queued, because onFailure mode 1 queues the same
        // message.
        messageHandler.removeMessages(1);
        messageHandler.sendEmptyMessageDelayed(1, 800);
    }

    /**
     * The toast names the waybill number, or the gid when the waybill number is empty. It appears
     * only in scan input mode or when openType is "scan".
     */
    private void addToOrderList(MMScanLoadUnload unload) {
        adapter.addUnload(unload);
        if (inputMode == 0 || "scan".equals(openType)) {
            showToast("扫描运单" + (TextUtils.isEmpty(unload.getOrderNum()) ? unload.getGid() : unload.getOrderNum()));
        }
    }

    /**
     * Hides the base scanner's number panel and flash label, creates the model and presenter, and
     * restores the last scan unit, defaulting to "order".
     */
    @Override
    public void setupScanner() {
        super.setupScanner();
        numberLayout.setVisibility(View.GONE);
        flashLightText.setVisibility(View.INVISIBLE);
        vehicleModel = new CarModelImpl();
        presenter = new ScanLoadUnloadPresenter(this);
        scanType = SettingsStore.getString("settings", "scanType", "order");
    }

    /**
     * Mode 1 adds the first item of a single lookup and mode 2 fills the manual-input suggestion
     * list. Mode 5 handles the load batch result and mode 6 the unload batch result; both
     * re-enable the confirm button that clickConfirm disabled.
     */
    @Override
    public void onResult(int mode, Object result) {
        dismissProgress();
        switch (mode) {
            case 1:
                List<MMScanLoadUnload> unloads = (List<MMScanLoadUnload>) result;
                // Only the first match is used. A null or empty list is reported through onFailure
                // mode 1, so the error sound plays and a preview restart is queued.
                if (unloads != null && !unloads.isEmpty()) {
                    checkAndAddOrder(unloads.get(0));
                } else {
                    onFailure(1, "未找到");
                }
                mVehicleDepartTime.setText("");
                break;
            case 2:
                tipToast.dismiss();
                List<MMScanLoadUnload> unloads1 = (List<MMScanLoadUnload>) result;
                if (unloads1 != null && !unloads1.isEmpty()) {
                    updateItems(unloads1);
                } else {
                    onFailure(2, "未找到");
                }
                break;
//             装车
            case 5:
                MMScanLoadUnloadResponse mmScanLoadUnloadResponse = (MMScanLoadUnloadResponse) result;
                carRecordId = mmScanLoadUnloadResponse.getCarRecordId();
                // If the response has no batch, the batch passed in at start is kept.
                batchNum = TextUtils.isEmpty(mmScanLoadUnloadResponse.getCarBatch()) ? batchNum : mmScanLoadUnloadResponse.getCarBatch();
                mTvBatchNum.setText(getString(R.string.load_task_batch_id, TextUtils.isEmpty(batchNum) ? "——" : batchNum));
                // If some items were rejected, the list is replaced by only the rejected items.
                // The partial-success dialog shows getPartSuccessMsg, and the all-failed dialog
                // shows getMsg.
                if (mmScanLoadUnloadResponse.getCannotOperateList() != null && !mmScanLoadUnloadResponse.getCannotOperateList().isEmpty()) {
                    if (mmScanLoadUnloadResponse.getCanOperateList() != null && !mmScanLoadUnloadResponse.getCanOperateList().isEmpty()) {
                        adapter.setUnloads(mmScanLoadUnloadResponse.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "部分装车成功", mmScanLoadUnloadResponse.getPartSuccessMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "我知道了").show();


                    } else {
                        adapter.setUnloads(mmScanLoadUnloadResponse.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "装载失败", mmScanLoadUnloadResponse.getMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "我知道了").show();
                    }
                } else {
                    // With no rejections the list is cleared and the order list for this record
                    // opens, using the same shuttle and load type arguments as the batch info
                    // link.
                    adapter.setUnloads((Collection) null);
                    this.showToast("装车成功");
                    ShuttleOrderListActivity.start(this, shuttleType == 1 ? "taking" : "unload", loadType == 0 ? "loading" : "unloading", carRecordId);
                }
                mTvConfirmBtn.setEnabled(true);
                break;
            case 6: {
                // Handled like the load response, except that the car record and batch are not
                // updated and both dialogs show getMsg.
                MMScanLoadUnloadResponse scanUnloadResponse = (MMScanLoadUnloadResponse) result;
                if (scanUnloadResponse.getCannotOperateList() != null && !scanUnloadResponse.getCannotOperateList().isEmpty()) {
                    if (scanUnloadResponse.getCanOperateList() != null && !scanUnloadResponse.getCanOperateList().isEmpty()) {
                        adapter.setUnloads(scanUnloadResponse.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "部分卸车成功", scanUnloadResponse.getMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "我知道了").show();
                    } else {
                        adapter.setUnloads(scanUnloadResponse.getCannotOperateList());
                        DialogHelper.createTitledOptionalCancelDialog(this, "卸车失败", scanUnloadResponse.getMsg(), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "我知道了").show();
                    }
                } else {
                    adapter.setUnloads((Collection) null);
                    this.showToast("卸车成功");
                    ShuttleOrderListActivity.start(this, shuttleType == 1 ? "taking" : "unload", loadType == 0 ? "loading" : "unloading", carRecordId);
                }
                mTvConfirmBtn.setEnabled(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(int mode, String msg) {
        showToast(msg);
        if (inputMode == 0) {
            mVehicleDepartTime.setText("");
        }
        dismissProgress();
        if (mode == 1) {
            messageHandler.removeMessages(1);
            messageHandler.sendEmptyMessageDelayed(1, 800);
            playErrorSound();
        }
        mTvConfirmBtn.setEnabled(true);
    }

    @Override
    public void onSuggestionClick(AdapterView<?> parent, View view, int position, long id, List<MMScanLoadUnload> unloadList) {
        mVehicleDepartTime.setText("");
        checkAndAddOrder(unloadList.get(position));
        clearItems();
    }


    @Override
    public void search(String order) {
        if (!TextUtils.isEmpty(order)) {
            presenter.submitScan(getLoadTypeCode(), order, "", false);
        }
    }

    @Override
    public String getScanTitle() {
        return loadType == 0 ? getString(R.string.vehicle_load) : getString(R.string.vehicle_unload);
    }

    /**
     * A URL is cut down to the digits of its last "wd=" match. group() returns the whole match,
     * for example "wd=123", and substring(3) drops the prefix to leave "123". A URL with no match
     * is used unchanged. The text is trimmed either way.
     */
    @Override
    public void onScanResult(String result) {
        String parsedResult = result;
        if (StringUtils.isUrl(result)) {
            Pattern r = Pattern.compile("wd=(\\d)+");
            Matcher m = r.matcher(parsedResult);
            while (m.find()) {
                parsedResult = m.group().substring(3);
            }
        }
        parsedResult = parsedResult.trim();
        // Turbo mode builds the item locally with no server call. "12345" sets the waybill and gid
        // to 12345, and "12345-7" also sets serial 7. Text with two or more dashes, or with a part
        // that is not all digits, is rejected.
        if (settingVehicle.isTurboModeEnable()) { //极速模式下直接添加
            MMScanLoadUnload unload = new MMScanLoadUnload();
            String[] split = parsedResult.split("-");
            if (split.length == 1) {
                if (TextUtils.isDigitsOnly(split[0])) {
                    unload.setOrderNum(split[0]);
                    unload.setGid(split[0]);
                    checkAndAddOrder(unload);
                } else {
                    onFailure(1, "条形码、二维码不符合速达查单号规则");
                }
            } else if (split.length == 2) {
                if (TextUtils.isDigitsOnly(split[0]) && TextUtils.isDigitsOnly(split[1])) {
                    unload.setOrderNum(split[0]);
                    unload.setGid(split[0]);
                    unload.setSerialNumber(split[1]);
                    checkAndAddOrder(unload);
                } else {
                    onFailure(1, "条形码、二维码不符合速达查单号规则");
                }
            } else {
                onFailure(1, "条形码、二维码不符合速达查单号规则");
            }
        } else { // 普通模式,请求成功后添加
            // Normal mode asks the server first, so the item is checked and added only when the
            // presenter reports back.
            presenter.submitScan(getLoadTypeCode(), "", parsedResult, true);
        }
        // Clearing the field stops the next code from being appended to this one. The watcher sees
        // the empty text and does nothing, which ends the recursion.
        mVehicleDepartTime.setText("");
    }

    /**
     * loadType 0 with shuttleType 1 gives "shuttle_load", and loadType 1 with shuttleType 0 gives
     * "terminal_unload". The code is sent with every single-item lookup.
     */
    private String getLoadTypeCode() {
        return loadType == 0 ? (shuttleType == 1 ? "shuttle_load" : "terminal_load") : (shuttleType == 1 ? "shuttle_unload" : "terminal_unload");
    }

    private String getOperateType() {
        return 1 == shuttleType ? "taking" : "unload";
    }

    /**
     * When scanning by piece with goods serial numbers enabled, this reports "goods_serial", which
     * the duplicate checks and batch submits use. The scanType field itself stays "numbers", so
     * the popup logic still sees it.
     */
    private String getScanType() {
        if ("numbers".equals(scanType)) {
            return settingVehicle.isGoodsSerialNumEnable() ? "goods_serial" : scanType;
        }
        return scanType;
    }

    @Override
    protected View createCustomView() {
        View empty = View.inflate(this, R.layout.view_scan_load_unload_new, null);
        ButterKnife.bind(this, empty);
        adapter = new ScanLoadUnloadOrderAdapter(this);
        mLvOrderList.setAdapter(adapter);
        return empty;
    }

    @Override
    protected void switchMode(String modeName) {
        super.switchMode(modeName);
        findViewById(R.id.waybill_input_view).setVisibility(View.GONE);
        updateRootVisibility();
    }

    private void updateRootVisibility() {
        // Outside manual mode the root is made INVISIBLE, so it keeps its space in the layout but
        // is not shown.
        if (openType.equals("manual")) {
            mRootLayout.setVisibility(View.VISIBLE);
        } else {
            mRootLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getSuggestionView(int index, View convertView, ViewGroup parent, MMScanLoadUnload item, int type) {
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder();
            convertView = LayoutInflater.from(ShuttleScanVehicleActivity.this).inflate(R.layout.list_item_waybill_index_for_search, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_waybill_number_title);
            holder.waybillNumberView = (TextView) convertView.findViewById(R.id.waybill_number);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.start_time);
            holder.startCityView = (TextView) convertView.findViewById(R.id.start_city);
            holder.destCityView = (TextView) convertView.findViewById(R.id.des_city);
            holder.freightTotalView = (TextView) convertView.findViewById(R.id.freight_total);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        holder.titleView.setVisibility(View.GONE);
        holder.waybillNumberView.setText(item.getOrderNum());

        holder.startCityView.setText(item.getStartCity());
        holder.destCityView.setText(item.getToCity());
        if (item.getBillingDate() != null)
            holder.startTimeView.setText(DateUtil.reformat(item.getBillingDate(), "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips its findViewById calls.
     */
    class OrderViewHolder {
        TextView titleView;
        TextView waybillNumberView;
        TextView startCityView;
        TextView destCityView;
        TextView freightTotalView;
        TextView startTimeView;
        int unusedCount;
        double unusedAmount;
    }

    @OnClick(R2.id.tv_cancel_btn)
    void cancelAll() {
        if (adapter.isEmpty()) {
            finish();
        } else {
            DialogHelper.createTitledCustomDialog(ShuttleScanVehicleActivity.this,
                    "您确定取消本次" + (loadType == 0 ? "装车" : "卸车"),
                    "取消后扫描结果清空",
                    new DialogInterface.OnClickListener() {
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
     * Does nothing on an empty list. The button stays disabled until onResult or onFailure
     * re-enables it, which blocks double submits. Loading sends the full trip details; unloading
     * sends only the record and types.
     */
    @OnClick(R2.id.tv_confirm_btn)
    void clickConfirm() {
        if (!adapter.isEmpty()) {
            mTvConfirmBtn.setEnabled(false);
            showProgress(getString(R.string.loading));
            if (loadType == 0) {
                presenter.submitScanBatchFull(adapter.getUnloads(),
                        carRecordId,
                        missedOrderFlag,
                        getOperateType(),
                        getScanType(),
                        dUserId,
                        batchNum,
                        trunkTime,
                        station,
                        remark,
                        shuttleCost);
            } else {
                presenter.submitScanBatchWithCode(adapter.getUnloads(),
                        carRecordId,
                        getOperateType(),
                        getScanType());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel button, so a non-empty list always gets the confirmation
        // dialog.
        mTvCancelBtn.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_batch_info) {
            if (!"0".equals(carRecordId) && !TextUtils.isEmpty(carRecordId)) {
                ShuttleOrderListActivity.start(this, shuttleType == 1 ? "taking" : "unload", loadType == 0 ? "loading" : "unloading", carRecordId);
            } else {
                if (loadType == 0) {
                    showToast(getString(R.string.no_loaded_list));
                }
            }
        }  else if (v.getId() == R.id.ll_content && keyboardShown) {
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            intentExtras = intent.getBundleExtra("data");
            openType = intentExtras.getString("openType", "manual");
        }
        // Values read here replace the field defaults. A missing carRecordId, car_num or batch_num
        // becomes null, which the empty checks elsewhere treat as empty.
        if (intentExtras != null) {
            carRecordId = intentExtras.getString("carRecordId");
            dUserId = intentExtras.getString("dUserId");
            missedOrderFlag = intentExtras.getString("missed_order_flag", "0");
            carNum = intentExtras.getString("car_num");
            loadType = intentExtras.getInt("load_type");
            shuttleType = intentExtras.getInt("shuttle_type");

            batchNum = intentExtras.getString("batch_num");
            trunkTime = intentExtras.getString("trunk_time", "");
            station = intentExtras.getString("station", "");
            remark = intentExtras.getString("remark", "");
            shuttleCost = intentExtras.getString("shuttle_cost", "");
        }
        final TextWatcher orderWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Scan mode handles every change at once as a complete barcode. Manual mode waits for
            // at least 3 characters and 500 ms of no typing; each new keystroke cancels the
            // pending search. Text containing "com.talritix" is ignored.
            @Override
            public void afterTextChanged(Editable editable) {
                final String input = mVehicleDepartTime.getText().toString();
                if (inputMode == 0) {
                    if (!input.isEmpty()) {
                        onScanResult(input);
                    }
                } else if (inputMode == 1 && !input.contains("com.talritix") && input.length() >= 3) {
                    // Removing all callbacks before posting replaces any search still waiting.
                    // Only text left unchanged for 500 ms is searched, using the input captured
                    // when this change happened.
                    if (delayHandler == null) {
                        delayHandler = new Handler(getMainLooper());
                    }
                    delayHandler.removeCallbacksAndMessages(null);
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipToast.dismiss();
                            search(input);
                        }
                    }, 500);
                }
            }
        };
        mVehicleDepartTime.addTextChangedListener(orderWatcher);
        mVehicleDepartTime.setOnItemClickListener(itemClickListener);
        mVehicleDepartTime.setAdapter(suggestAdapter);
        switchScanMode(0);
        updateRootVisibility();

        // With a 1920 px screen the threshold is 640. onLayoutChange treats a larger jump in the
        // root's bottom edge as the keyboard opening or closing.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyboardThreshold = screenHeight / 3;
        setToolbarTitle(loadType == 0 ? "短驳装车" : "短驳卸车");
        // Registered here and unregistered in onDestroy. A StateHolder event with state 2 finishes
        // the screen, and other states are ignored.
        EventBus.getDefault().register(this);
        mLlBatchInfo.setOnClickListener(this);

        mTvCarNum.setText(carNum);
        mTvBatchNum.setText(getString(R.string.load_task_batch_id, TextUtils.isEmpty(batchNum) ? "——" : batchNum));
        mTvConfirmBtn.setText(loadType == 0 ? "确认装车" : "确认卸车");

        // On success settingVehicle is replaced by the fetched configuration. On error, the stored
        // "scanType" settings string is parsed as JSON into the existing object, and a
        // JSONException leaves that object unchanged. Both callbacks dismiss the progress dialog.
        new CarModelImpl().getTruckCfg(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                dismissProgress();
                settingVehicle = (MMSettingVehicle) value;
            }

            @Override
            public void onMessage(String msg) {
                dismissProgress();
                String status = SettingsStore.getString("settings", "scanType");
                try {
                    settingVehicle.fromJSON(new JSONObject(status));
                } catch (JSONException e) {
                }
            }
        });
        // Shown after the request has started; either callback dismisses it.
        showProgress(getString(R.string.loading));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean rt = super.onCreateOptionsMenu(menu);
        if (menu != null && menu.size() > 0) {
            MenuItem item = menu.getItem(0);
            item.setTitle("manual".equals(openType) ? "手机扫描" : "PDA扫描");
        }
        return rt;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StateHolder sh) {
        switch (sh.getState()) {
            // 关闭
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    private int screenHeight = 0;//屏幕高度
    private int keyboardThreshold = 0; //键盘弹起高度阈值,取屏幕高度的三分之一
    private boolean keyboardShown = false;//键盘是否弹起

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0) {//初始状态不处理
            if ((oldBottom - bottom) > keyboardThreshold) {
                keyboardShown = true;
            } else if ((bottom - oldBottom) > keyboardThreshold) {
                keyboardShown = false;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (keyboardShown) {//弹出状态则收起
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        boolean rst = super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == R.id.action_scan) {
            if (openType.equals("scan")) {
                item.setTitle("PDA扫描");
            } else {
                item.setTitle("手机扫描");
            }
            switchMode(openType);
        }
        return rst;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard tracking that keyboardShown relies on starts only here, so the flag stays
        // false before the first resume.
        mRootLayout.addOnLayoutChangeListener(this);
    }

    @OnClick(R2.id.tv_switch_input_type)
    void switchInputType() {
        if (popupWindow == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.popup_switch_input_content_type, null);
            scanByNumberLayout = popView.findViewById(R.id.ll_scan_by_number);
            scanByNumberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchScanMode(0);
                    popupWindow.dismiss();
                }
            });
            scanByOrderLayout = popView.findViewById(R.id.ll_scan_by_order);
            scanByOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchScanMode(1);
                    popupWindow.dismiss();
                }
            });
            inputByNumberView = popView.findViewById(R.id.tv_input_by_number);
            inputByNumberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchScanMode(2);
                    popupWindow.dismiss();
                }
            });
            inputByOrderLayout = popView.findViewById(R.id.ll_input_by_order);
            inputByOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchScanMode(3);
                    popupWindow.dismiss();
                }
            });
            inputByOrderDivider = popView.findViewById(R.id.v_input_by_order_divider);
            scanByNumberDivider = popView.findViewById(R.id.v_scan_by_number_divider);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches dismiss the popup on older
            // platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        //列表为空时展示全部选项
        if (adapter.isEmpty()) {
            scanByNumberLayout.setVisibility(View.VISIBLE);
            scanByOrderLayout.setVisibility(View.VISIBLE);
            inputByNumberView.setVisibility(View.VISIBLE);
            inputByOrderLayout.setVisibility(View.VISIBLE);
            inputByOrderDivider.setVisibility(View.VISIBLE);
            scanByNumberDivider.setVisibility(View.VISIBLE);
        } else {
            if (scanType.equals("numbers")) { //当前按件时,只展示按件扫描和按件输入
                scanByNumberLayout.setVisibility(View.VISIBLE);
                scanByOrderLayout.setVisibility(View.GONE);
                inputByNumberView.setVisibility(View.VISIBLE);
                inputByOrderLayout.setVisibility(View.GONE);
                if (settingVehicle.isGoodsSerialNumEnable()) {
                    scanByNumberDivider.setVisibility(View.GONE);
                }
            } else { //当前按单时,隐藏按件扫描和按件输入
                scanByNumberLayout.setVisibility(View.GONE);
                scanByOrderLayout.setVisibility(View.VISIBLE);
                inputByNumberView.setVisibility(View.GONE);
                inputByOrderLayout.setVisibility(View.VISIBLE);
                inputByOrderDivider.setVisibility(View.GONE);
            }
        }
        // With goods serial numbers enabled, typing by piece is hidden regardless of the list's
        // contents, after the unit rules above have run.
        if (settingVehicle.isGoodsSerialNumEnable()) {
            inputByNumberView.setVisibility(View.GONE);
            inputByOrderDivider.setVisibility(View.GONE);
        }
        popupWindow.showAsDropDown(mTvSwitchInputType);
    }
}
