package com.talritix.assistant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.settings.BasicSettingContract;
import com.talritix.assistant.presenter.settings.HeadSearchPresenterImpl;
import com.talritix.assistant.model.entity.pda.LocalSaveOrder;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.util.OrderNumParser;
import com.talritix.assistant.view.adapter.ScanVehicleAdapter;
import com.talritix.assistant.view.adapter.ScanVehicleSugAdapter;
import com.talritix.assistant.view.view.ImpedeFrameLayout;
import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.SoundPlayer;
import assistant.common.util.TtsEngine;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.scan.CaptureView;
import com.talritix.library.scan.camera.CameraManager;
import com.talritix.library.scan.capture.CaptureHandler;
import com.talritix.library.scan.capture.FinishListener;
import com.talritix.library.scan.capture.InactivityTimer;
import com.talritix.library.scan.manager.AmbientLightManager;
import com.talritix.library.scan.manager.BeepManager;
import com.talritix.library.scan.view.ViewfinderView;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.StringUtils;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.CurtainDialog;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ScanVehicleBaseActivity extends BaseRefreshActivity implements SurfaceHolder.Callback, CaptureView {
    private static final String TAG = ScanVehicleBaseActivity.class.getSimpleName();
    @BindView(R2.id.ll_pda_frame)
    LinearLayout llPDAFrame;
    @BindView(R2.id.ll_pda_frame_top_view)
    LinearLayout llPDAFrameTopView;
    @BindView(R2.id.ll_pda_frame_bottom_view)
    LinearLayout llPDAFrameBottomView;
    @BindView(R2.id.fl_camera_frame)
    FrameLayout flCameraFrame;
    @BindView(R2.id.actv_order)
    AutoCompleteTextView mActvOrder;
    @BindView(R2.id.tv_switch_input_type)
    TextView mTvSwitchInputType;
    @BindView(R2.id.tv_title_total)
    TextView mTvTitleTotal;
    @BindView(R2.id.tv_title_action)
    TextView mTvTitleAction;
    @BindView(R2.id.iv_menu_more_car_detail)
    ImageView mIvMenuMoreCarDetail;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_batch_info)
    LinearLayout mLlBatchInfo;
    @BindView(R2.id.tv_batch_num)
    TextView mTvBatchNum;
    @BindView(R2.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R2.id.tv_cancel_btn)
    TextView mTvCancelBtn;
    @BindView(R2.id.tv_confirm_btn)
    TextView mTvConfirmBtn;
    @BindView(R2.id.ll_input_container)
    LinearLayout mLlInputContainer;
    @BindView(R2.id.ifl_input_area)
    ImpedeFrameLayout mIflInputArea;

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    @Override
    public void restartPreviewAfterDelay(long delayMs) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(com.talritix.library.R.id.library_scan_restart_preview, delayMs);
        }
        resetResultView();
    }

    /**
     * A valid barcode has been found, so give an indication of success and show the results.
     *
     * @param rawResult   The contents of the barcode.
     * @param scaleFactor amount by which thumbnail was scaled
     * @param barcode     A greyscale bitmap of the camera data which was decoded.
     */

    @Override
    public void onDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();

        decodedResult = rawResult;

        boolean fromLiveScan = (barcode != null);
        if (fromLiveScan) {
            beepManager.playBeepSound();
        }

        showResult(rawResult, barcode);
    }

    public static final int MODE_CAMERA = 1;
    public static final int MODE_PDA = 2;

    public void stopCamera() {
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.cancel();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.stopPreview();

        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(com.talritix.library.R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
    }

    public void releaseResources() {
        inactivityTimer.shutdown();
    }

    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private CameraManager cameraManager;

    private ViewfinderView viewfinderView;
    private View resultView;
    private Result decodedResult;
    private Result lastResult;
    private ImageView flashLight;
    private TextView flashLightText;
    private boolean torchOn = false;

    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;

    private void startCamera() {
        cameraManager = new CameraManager(getApplication());

        viewfinderView = (ViewfinderView) findViewById(com.talritix.library.R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        resultView = findViewById(com.talritix.library.R.id.result_view);

        flashLight = (ImageView) findViewById(com.talritix.library.R.id.flash_light);
        flashLightText = (TextView) findViewById(com.talritix.library.R.id.flash_light_text);

        if (PermissionManager.getInstance().isGranted(this, Manifest.permission.CAMERA)) {
            findViewById(com.talritix.library.R.id.ll_flash).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (torchOn) {
                        cameraManager.setTorch(false);
                        torchOn = false;
                        flashLight.setImageResource(com.talritix.library.R.mipmap.common_icon_scan_flashlight_off);
                        flashLightText.setText(com.talritix.library.R.string.library_flash_on);
                    } else {
                        cameraManager.setTorch(true);
                        torchOn = true;
                        flashLight.setImageResource(com.talritix.library.R.mipmap.common_icon_scan_flashlight_on);
                        flashLightText.setText(com.talritix.library.R.string.library_flash_off);
                    }
                }
            });
        }
        captureHandler = null;
        decodedResult = null;
        resetResultView();

        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.start();

        decodeFormats = null;
        characterSet = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(com.talritix.library.R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface still exists, so surfaceCreated() won't be called; init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }
    }

    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(com.talritix.library.R.string.library_scan_camera_framework_error));
        builder.setPositiveButton(com.talritix.library.R.string.library_sure,
                                  new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    private void resetResultView() {
        viewfinderView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        decodedResult = null;
    }


    private int addScan(final ScanVehicleData data, String sn) {
        int alertType = 1;
        if (scanOperation == 1 && data.isBundle() && TextUtils.isEmpty(sn)) {
            showTips("");
            showErrorTip(2);
            alertType = 2;
        } else if (data.getScanCount() >= data.getCanScanCount()) {
            showErrorTip(alertType);
        } else {
            alertType = scanAdapter.addScan(data, scanOperation == 0, sn);
            if (alertType > 0) { // type > 0为错误类型
                showErrorTip(alertType);
            }
        }
        mActvOrder.setText("");
        return alertType;
    }

    // Hands a new or pending decode result to the capture handler once it exists.
    private void sendDecodeResult(Bitmap barcode, Result rawResult) {
        if (captureHandler == null) {
            lastResult = rawResult;
            return;
        }
        if (rawResult != null) {
            lastResult = rawResult;
        }
        if (lastResult != null) {
            Message message = Message.obtain(captureHandler, com.talritix.library.R.id.library_scan_decode_succeeded, lastResult);
            captureHandler.sendMessage(message);
        }
        lastResult = null;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (!PermissionManager.getInstance().isGranted(this, Manifest.permission.CAMERA)) {
            return;
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, decodeFormats,
                                                    decodeHints, characterSet, cameraManager);
            }
            sendDecodeResult(null, null);
        } catch (IOException ioe) {
            showCameraError();
        } catch (RuntimeException e) {
            showCameraError();
        }
    }

    /**
     * A valid barcode has been found, so give an indication of success and show the results.
     *
     * @param rawResult The contents of the barcode.
     * @param barcode   A greyscale bitmap of the camera data which was decoded.
     */
    private void showResult(Result rawResult, Bitmap barcode) {
        CharSequence displayContents = rawResult.getText();

        viewfinderView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);

        handleResultText(displayContents.toString(), rawResult, barcode);
    }

    // Handles scanned text and restarts the preview after a short delay.
    protected void handleResultText(String text, Result rawResult, Bitmap barcode) {
        if (text != null && !text.contains("com.talritix") && text.length() >= 3) {
            handleInput(text.trim(), true);
            restartPreviewAfterDelay(2000L);
        }
    }

    private CommonDialog dialog;

    protected void setScanData(Collection<ScanVehicleData> data) {
        scanAdapter.setData(data);
    }

    protected void removeScanData(Collection<ScanVehicleData> data) {
        scanAdapter.removeData(data);
    }


    abstract int getScanMode();

    private ScanVehicleSugAdapter sugAdapter;
    protected String batchNum;
    protected String vehicleId;
    protected String userKey;
    protected String sourceId;

    protected ScanVehicleAdapter scanAdapter;

    @OnClick(R2.id.ll_batch_info)
    void clickBatchNum() {
        if(TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(batchNum) || TextUtils.equals(batchNum, "0")) {
            return;
        }

        if (getScanMode() == 0) {
            assistant.common.util.Analytics.trackEvent(this, "sload_005");
        } else {
            assistant.common.util.Analytics.trackEvent(this, "sload_012");
        }
        CarArriveActivity.start(this, batchNum, vehicleId, "", getScanMode(), 0, allowsSave());
    }

    @OnClick(R2.id.tv_cancel_btn)
    void clickCancel() {
        saveLocalOrder(false);
    }

    @OnClick(R2.id.tv_confirm_btn)
    void clickConfirm() {
        onConfirm();
    }

    abstract void onConfirm();

    int scanMode = 0;
    protected String localOrderKey = "";

    private void initViews() {
        initAppBar(getPageTitle(), true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        scanAdapter = new ScanVehicleAdapter(this);
        mRecyclerView.setAdapter(scanAdapter);

        scanAdapter.setListener(new ScanVehicleAdapter.OnScanActionListener() {
            @Override
            public void onScanAction(int action, final ScanVehicleData data) {
                switch (action) {
                    case 1:
                        if (!TextUtils.equals("", data.getErrorReason())
                                && !TextUtils.equals("", data.getErrorReason())) {
                            break;
                        }
                        showScanDetail(data);

                        break;
                    case 2:
                        showOrderStatus(data);

                        break;
                }

            }
        });

        sugAdapter = new ScanVehicleSugAdapter(this);
        mActvOrder.setAdapter(sugAdapter);
        mActvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ScanVehicleData data = sugAdapter.getDataItem(position);
                addScan(data, "");
                sugAdapter.clear();
            }
        });

        mActvOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mActvOrder.getText().toString();
                if (content.contains("com.talritix") || content.length() < 3) {
                    return;
                }
                onScanMessage(content.trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setInputMode(0, 0);

        if (getScanMode() == 1) {
            mTvTitleTotal.setText("");
            mTvTitleAction.setText("");
        }
    }

    protected boolean modified = false;
    protected boolean searchPending = false;
    protected String lookupResult = "";

    private void onScanMessage(String s) {
        handleInput(s, false);
    }


    ArrayList<ScanVehicleData> allScanData = new ArrayList<>();

    protected void setInputMode(int inputMode, int action) {
        mActvOrder.requestFocus();
        mActvOrder.setText("");
        this.inputMode = inputMode == 0 ? 0 : 1;
        this.scanOperation = action == 0 ? 0 : 1;
        mTvSwitchInputType.setText(
                String.format("%s%s",
                              action == 0
                                      ? "" : "",
                              inputMode == 0
                                      ? "" : ""));
        if (inputMode == 0) {
            mIflInputArea.setImpedeChildrenTouch(true);
        } else {
            mIflInputArea.setImpedeChildrenTouch(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    static class NoSnCurtainViewHolder {
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_total)
        TextView mTvTotal;
        @BindView(R2.id.tv_todo)
        TextView mTvTodo;
        @BindView(R2.id.iv_minus)
        ImageView mIvMinus;
        @BindView(R2.id.iv_add)
        ImageView mIvAdd;
        @BindView(R2.id.btn_split)
        Button mBtnSplit;
        @BindView(R2.id.btn_confirm)
        Button mBtnConfirm;
        @BindView(R2.id.ll_bottom)
        LinearLayout mLlBottom;

        public ScanVehicleData scanData;

        NoSnCurtainViewHolder(View v) {
            ButterKnife.bind(this, v);
        }


        void updateSummary(Context context) {
            mTvTotal.setText(String.format("本运单已按%s扫描方式装入%s件: ",
                                           scanData.isBundle() ? "" : "",
                                           scanData.getScanCount()));

            mTvTodo.setText(new ColorText.Builder()
                                    .append(new ColorText(context, "", R.color.ass_text_primary))
                                    .append(new ColorText(context, "" + (scanData.leftCount - scanData.getScanCount()),
                                                          R.color.ass_text_primary, DisplayUtil.dpToPx(context, 24.0F)))
                                    .append(new ColorText(context, "", R.color.ass_text_primary)).build());
        }
    }

    protected void bindNoSnPanel(final ScanVehicleData scanVehicleData) {
        noSnViewHolder.scanData = new ScanVehicleData(scanVehicleData);

        noSnViewHolder.mTvTitle.setText(String.format("", scanVehicleData.getOrderNum()));
        noSnViewHolder.updateSummary(this);

        noSnViewHolder.mBtnSplit.setVisibility(isSplitSupported()
                                                       && !scanVehicleData.isBundle() && isSplitEnabled()
                                               ? View.VISIBLE : View.GONE);
        noSnViewHolder.mLlBottom.setVisibility(View.VISIBLE);
        noSnViewHolder.mBtnConfirm.setVisibility(View.VISIBLE);
        noSnViewHolder.mBtnSplit.setText("");
        noSnViewHolder.mBtnSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSplitItem(noSnViewHolder.scanData);
                noSnCurtainDialog.dismiss();
            }
        });

        noSnViewHolder.mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int res = addScan(noSnViewHolder.scanData, "");
                if (res == 0) {
                    noSnViewHolder.scanData.setScanCount(noSnViewHolder.scanData.getScanCount() + 1);
                    noSnViewHolder.updateSummary(ScanVehicleBaseActivity.this);
                }
            }
        });

        noSnViewHolder.mIvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int res = removeScan(noSnViewHolder.scanData, "");
                if (res == 0) {
                    noSnViewHolder.scanData.setScanCount(noSnViewHolder.scanData.getScanCount() - 1);
                    noSnViewHolder.updateSummary(ScanVehicleBaseActivity.this);
                }
            }
        });

    }

    NoSnCurtainViewHolder noSnViewHolder;
    CurtainDialog noSnCurtainDialog;
    CurtainDialog curtainDialog;

    protected abstract String getTipText();

    private int lastTypeCount = 0;
    private int otherTypeCount = 0;

    private void showErrorTip(int type) {
        String msg = getTipText();
        switch (type) {
            case 1:
            case 4:
                msg = getTipText();
                break;
            case 2:
                msg = "";
                break;
            case 3:
                msg = "同一运单只能扫描一种类型条码";
                break;
            default:
                break;
        }

        boolean showAlert = false;
        if (type == 1) {
            lastTypeCount++;
            otherTypeCount = 0;
        } else {
            otherTypeCount++;
            lastTypeCount = 0;
        }

        showAlert = lastTypeCount >= 3 || otherTypeCount >= 3;

        if (showAlert) {
            otherTypeCount = lastTypeCount = 0;
            dialog = DialogHelper.createTitledOptionalCancelDialog(this, "", msg, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, "");
            dialog.show();
        } else {
            showTips(msg);
        }

        TtsEngine.getInstance().speakWithCode(type == 1 ? "" : "", R.raw.error_msg);
    }

    // 1 数量超出 2 组合件单扫 3 品种超出

    static class CurtainViewHolder {
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R2.id.btn_split)
        Button mBtnSplit;
        @BindView(R2.id.btn_confirm)
        Button mBtnConfirm;
        @BindView(R2.id.ll_bottom)
        LinearLayout mLlBottom;

        CurtainViewHolder(View curtainView) {
            ButterKnife.bind(this, curtainView);
        }
    }

    abstract String getPageTitle();

    private boolean isSplitEnabled() {
        return com.talritix.assistant.util.PermissionManager.getInstance().hasPermission("trSplit");
    }

    interface ScanActionListener {
        void onItemAdd(ScanVehicleData data, String sn);

        void onItemRemove(ScanVehicleData data, String sn);
    }

    protected void onItemScanned(ScanVehicleData data) {

    }

    protected void onSplitItem(ScanVehicleData data) {
    }

    protected boolean isSplitSupported() {
        return false;
    }

    CurtainViewHolder curtainViewHolder;
    ScanDetailAdapter curtainAdapter;

    static class ScanDetailAdapter extends RecyclerView.Adapter {

        private ScanVehicleData scanData;
        private ScanActionListener listener;
        ArrayList<String> scannedItems = new ArrayList<>();
        ArrayList<String> pendingItems = new ArrayList<>();

        private int pendingCount = 0;

        private Activity activity;

        public ScanDetailAdapter(Activity activity) {
            this.activity = activity;
        }

        private boolean isScanned(String sn) {
            return scannedItems.contains(sn);
        }

        public void refresh(ScanVehicleData scanType) {
            scanData = scanType;

            pendingItems.clear();
            scannedItems.clear();

            if (scanType.goodSn != null && !scanType.goodSn.isEmpty()) {
                if (scanType.scanSubList != null && !scanType.scanSubList.isEmpty()) {
                    scannedItems.addAll(scanType.scanSubList);
                }

                for (String item : scanType.goodSn) {
                    if (scanType.scannedSuborderNum != null && !scanType.scannedSuborderNum.contains(item)) {
                        pendingItems.add(item);
                    }
                }
            } else {
                if (scanType.scanSnList != null) {
                    scannedItems.addAll(scanType.scanSnList);
                }
                int count = NumberUtils.parse(scanType.num).intValue();
                for (int i = 1; i <= count; i++) {
                    String item = String.valueOf(i);
                    // 一票件数大于已扫件数,则表示有件数未装完
                    if (scanType.scannedSerialNum != null && !scanType.scannedSerialNum.contains(item)) {
                        pendingItems.add(item);
                    }
                }
            }
            pendingCount = pendingItems.size();
            notifyDataSetChanged();
        }

        void setOnScanListener(ScanActionListener listener) {
            this.listener = listener;
        }

        public void addScanned(String sn) {
            scannedItems.add(sn);
            notifyDataSetChanged();
        }

        public void removeScanned(String sn) {
            if (scannedItems != null) {
                for (String item : scannedItems) {
                    try {
                        if (NumberUtils.parse(item).equals(NumberUtils.parse(sn))) {
                            scannedItems.remove(item);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return pendingCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tvNum = (TextView) holder.itemView.findViewById(R.id.tv_num);
            TextView tvState = (TextView) holder.itemView.findViewById(R.id.tv_state);
            ImageView ivOp = (ImageView) holder.itemView.findViewById(R.id.iv_op);
            final String item = pendingItems.get(position);

            tvNum.setText(item);

            final boolean scanned = isScanned(item);
            tvState.setText(scanned ? "" : "");
            ivOp.setImageResource(scanned ? R.mipmap.ass_scan_clear : R.mipmap.ass_scan_add_searial);

            ivOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (scanned) {
                            listener.onItemRemove(scanData, item);
                        } else {
                            listener.onItemAdd(scanData, item);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.ass_list_item_scan_order_detail, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }
    }


    protected boolean allowsSave() {
        return false;
    }

    protected List<ScanVehicleData> getPendingItems() {
        List<ScanVehicleData> pendingItems = new ArrayList<>();
        for (ScanVehicleData data : getAdapterData()) {
            if (data.getScanCount() < data.getCanScanCount()) {
                pendingItems.add(data);
            }
        }
        return pendingItems;
    }

    protected void searchCurrentInput() {
        String s = mActvOrder.getText().toString();
        if (s.contains("com.talritix") || s.length() < 3) {
            return;
        }
        handleInput(s.trim(), true);
    }

    int inputMode = 0;
    int scanOperation = 0;

    protected int getStateFlags() {
        return scanOperation | (inputMode << 1);
    }

    private PopupWindow switchPopup;
    View llScanByNumber;
    View llScanByOrder;
    View vInputByOrderDivider;
    View vScanByNumberDivider;
    View tvInputByNumber;
    View llInputByOrder;
    private int currentOpType = 0;


    protected ArrayList<ScanVehicleData> findScanData(int mode, String sn) {
        ArrayList<ScanVehicleData> founds = new ArrayList<>();

        for (ScanVehicleData sug : allScanData) {
            sug.tmpScanType = -1;

            if (mode != 0) { // 添加
                if (sug.getOrderNum().contains(sn)) {
                    founds.add(sug);
                }
                continue;
            }

            // 匹配
            String strippedSn = OrderNumParser.getInstance().stripTrailingCode(sn);
            if (TextUtils.equals(sug.getSn(), strippedSn)) {
                founds.add(sug);
                sug.tmpScanType = 0;

                break;
            }

            if (sug.goodSn != null && sug.goodSn.contains(sn)) {// 子运单号
                founds.add(sug);
                sug.tmpScanType = 1;
                break;
            }

            if (!strippedSn.contains("_") && sug.getSn().contains("_")) {
                if (TextUtils.equals(sug.getSn().split("_")[1], strippedSn)) { // 主运单号
                    founds.add(sug);
                    sug.tmpScanType = 2;
                    break;
                }
            }
        }

        return founds;
    }

    @OnClick(R2.id.tv_switch_input_type)
    void switchInputType() {
        if (switchPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.ass_popup_switch_input_content_type, null);
            llScanByNumber = view.findViewById(R.id.ll_scan_by_number);
            llScanByNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputMode(0, 1);

                    if (getScanMode() == 0) {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_007");
                    } else {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_015");
                    }

                    switchPopup.dismiss();
                }
            });
            llScanByOrder = view.findViewById(R.id.ll_scan_by_order);
            llScanByOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputMode(0, 0);

                    if (getScanMode() == 0) {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_006");
                    } else {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_014");
                    }

                    switchPopup.dismiss();
                }
            });
            tvInputByNumber = view.findViewById(R.id.tv_input_by_number);
            tvInputByNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputMode(1, 1);

                    if (getScanMode() == 0) {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_009");
                    } else {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_017");
                    }

                    switchPopup.dismiss();
                }
            });
            llInputByOrder = view.findViewById(R.id.ll_input_by_order);
            llInputByOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputMode(1, 0);

                    if (getScanMode() == 0) {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_008");
                    } else {
                        assistant.common.util.Analytics.trackEvent(ScanVehicleBaseActivity.this, "sload_016");
                    }

                    switchPopup.dismiss();
                }
            });
            vInputByOrderDivider = view.findViewById(R.id.v_input_by_order_divider);
            vScanByNumberDivider = view.findViewById(R.id.v_scan_by_number_divider);
            switch (currentOpType) {
                case 1:
                    tvInputByNumber.setVisibility(View.GONE);
                    llScanByNumber.setVisibility(View.GONE);
                    llInputByOrder.setVisibility(View.VISIBLE);
                    llScanByOrder.setVisibility(View.VISIBLE);
                    vInputByOrderDivider.setVisibility(View.GONE);
                    break;
                case 2:
                    tvInputByNumber.setVisibility(View.VISIBLE);
                    llScanByNumber.setVisibility(View.VISIBLE);
                    llInputByOrder.setVisibility(View.GONE);
                    llScanByOrder.setVisibility(View.GONE);
                    break;
                default:
                    tvInputByNumber.setVisibility(View.VISIBLE);
                    llScanByNumber.setVisibility(View.VISIBLE);
                    llInputByOrder.setVisibility(View.VISIBLE);
                    llScanByOrder.setVisibility(View.VISIBLE);
                    vInputByOrderDivider.setVisibility(View.VISIBLE);
                    break;
            }

            switchPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            switchPopup.setTouchable(true);
            switchPopup.setOutsideTouchable(true);
            switchPopup.setBackgroundDrawable(new BitmapDrawable());
        }

        switchPopup.showAsDropDown(mTvSwitchInputType);
    }


    protected void showOrderStatus(final ScanVehicleData data) {

        final boolean fullyScanned = data.getCanScanCount() == data.getScanCount();
        if (scanOperation == 0) {
            if (fullyScanned) {
                new CommonDialog.Builder(this)
                        .setIconResId(R.mipmap.ass_icon_mark_success)
                        .setTitle(String.format("", data.getOrderNum()))
                        .setMessageContent("本运单已按单扫描方式装入完成")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build().show();
            } else {
                new CommonDialog.Builder(this)
                        .setIconResId(R.mipmap.ass_icon_mark_info)
                        .setTitle(String.format("", data.getOrderNum()))
                        .setMessageContent("")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("abnormal_id", "");
                                bundle.putString("order_id", data.getOdLinkId());
                                bundle.putString("order_num", data.getOrderNum());
                                bundle.putString("abnormal_type", "");
                                bundle.putString("abnormal_count", String.valueOf(data.getCanScanCount() - data.getScanCount()));
                                bundle.putString("deal_company_id", SettingsStore.getValue("", ""));
                                bundle.putString("abnormal_desc", "");
                                AbnormalAddOrUpdateActivity.start(ScanVehicleBaseActivity.this, bundle);
                            }
                        })
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build().show();
            }
        } else if (data.isBundle() || !data.scanSnList.isEmpty() || !data.goodSn.isEmpty()) {
            showCurtain();

            curtainViewHolder.mBtnSplit.setVisibility(isSplitSupported()
                                                              && !data.isBundle() && isSplitEnabled()
                                                      ? View.VISIBLE : View.GONE);
            curtainViewHolder.mBtnSplit.setText("");
            curtainViewHolder.mBtnSplit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSplitItem(data);
                    curtainDialog.dismiss();
                }
            });


            curtainViewHolder.mLlBottom.setVisibility(fullyScanned ? View.GONE : View.VISIBLE);
            curtainViewHolder.mBtnConfirm.setVisibility(fullyScanned ? View.GONE : View.VISIBLE);
            curtainViewHolder.mBtnConfirm.setText("");
            curtainViewHolder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("abnormal_id", "");
                    bundle.putString("order_id", data.getOdLinkId());
                    bundle.putString("order_num", data.getOrderNum());
                    bundle.putString("abnormal_type", "");
                    bundle.putString("abnormal_count", String.valueOf(data.getCanScanCount() - data.getScanCount()));
                    bundle.putString("deal_company_id", SettingsStore.getValue("", ""));
                    bundle.putString("abnormal_desc", "");
                    AbnormalAddOrUpdateActivity.start(ScanVehicleBaseActivity.this, bundle);
                    curtainDialog.dismiss();
                }
            });


            curtainViewHolder.mTvTitle.setText(String.format("", data.getOrderNum()));

            curtainAdapter.refresh(data);
            final int screenHeight = (int) (DisplayUtil.getScreenHeight(this) * 0.4f);
            int itemHeight = DisplayUtil.dpToPx(this, 40.0F);
            if (itemHeight * data.getCanScanCount() > screenHeight) {
                curtainViewHolder.mRecyclerView.getLayoutParams().height = screenHeight;
            } else {
                curtainViewHolder.mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            curtainDialog.show();
        } else { // 处理没有单个件数的情况
            showNoSnCurtain();

            bindNoSnPanel(data);

            noSnViewHolder.mBtnConfirm.setText("");
            noSnViewHolder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("abnormal_id", "");
                    bundle.putString("order_id", noSnViewHolder.scanData.getOdLinkId());
                    bundle.putString("order_num", noSnViewHolder.scanData.getOrderNum());
                    bundle.putString("abnormal_type", "");
                    bundle.putString("abnormal_count",
                                     String.valueOf(noSnViewHolder.scanData.getCanScanCount() - noSnViewHolder.scanData.getScanCount()));
                    bundle.putString("deal_company_id", SettingsStore.getValue("", ""));
                    bundle.putString("abnormal_desc", "");
                    AbnormalAddOrUpdateActivity.start(ScanVehicleBaseActivity.this, bundle);
                    noSnCurtainDialog.dismiss();
                }
            });

            noSnCurtainDialog.show();
        }
    }

    protected void showCurtain() {
        if (curtainDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.ass_view_scan_load_order_detail, null);
            curtainViewHolder = new CurtainViewHolder(view);
            curtainViewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            curtainAdapter = new ScanDetailAdapter(this);
            curtainAdapter.setOnScanListener(new ScanActionListener() {
                @Override
                public void onItemAdd(ScanVehicleData data, String sn) {
                    final int res = addScan(data, sn);
                    if (res == 0) {
                        curtainAdapter.addScanned(sn);
                    }
                }

                @Override
                public void onItemRemove(ScanVehicleData data, String sn) {
                    final int res = removeScan(data, sn);
                    if (res == 0) {
                        curtainAdapter.removeScanned(sn);
                    }
                }
            });
            curtainViewHolder.mRecyclerView.setAdapter(curtainAdapter);
            curtainDialog = CurtainDialog.builder(this, getFragmentManager()).setCancelable(true).setView(view).build();
        }
    }

    protected void showNoSnCurtain() {
        if (noSnCurtainDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.ass_view_scan_load_order_detail_no_sn, null);
            noSnViewHolder = new NoSnCurtainViewHolder(view);
            noSnCurtainDialog = CurtainDialog.builder(this, getFragmentManager()).setCancelable(true).setView(view).build();
        }

    }

    protected void showScanDetail(final ScanVehicleData scanVehicleData) {
        final String title = String.format("%s%s",
                                           "",
                                           getScanMode() == 0 ? "" : "");

        if (scanOperation == 0) {
            return;
        }

        if (scanVehicleData.isBundle() || scanVehicleData.goodSn.isEmpty() || !scanVehicleData.scanSnList.isEmpty()) {
            showCurtain();

            curtainViewHolder.mLlBottom.setVisibility(View.VISIBLE);
            curtainViewHolder.mBtnConfirm.setVisibility(View.VISIBLE);
            curtainViewHolder.mBtnConfirm.setText(title);
            curtainViewHolder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemScanned(scanVehicleData);
                    curtainDialog.dismiss();
                }
            });


            curtainViewHolder.mBtnSplit.setVisibility(isSplitSupported()
                                                              && !scanVehicleData.isBundle() && isSplitEnabled()
                                                      ? View.VISIBLE : View.GONE);
            curtainViewHolder.mBtnSplit.setText("");
            curtainViewHolder.mBtnSplit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSplitItem(scanVehicleData);
                    curtainDialog.dismiss();
                }
            });


            curtainViewHolder.mTvTitle.setText(String.format("", scanVehicleData.getOrderNum()));

            curtainAdapter.refresh(scanVehicleData);
            final int screenHeight = (int) (DisplayUtil.getScreenHeight(this) * 0.4f);
            int itemHeight = DisplayUtil.dpToPx(this, 40.0F);
            if (itemHeight * scanVehicleData.getCanScanCount() > screenHeight) {
                curtainViewHolder.mRecyclerView.getLayoutParams().height = screenHeight;
            } else {
                curtainViewHolder.mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            curtainDialog.show();
        } else { // 不带件数的情况
            showNoSnCurtain();

            bindNoSnPanel(scanVehicleData);

            noSnViewHolder.mBtnConfirm.setText(title);
            noSnViewHolder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemScanned(scanVehicleData);
                    noSnCurtainDialog.dismiss();
                }
            });

            noSnCurtainDialog.show();
        }

    }

    protected boolean isAllScanned() {
        for (ScanVehicleData data : getAdapterData()) {
            if (data.getCanScanCount() != 0) {
                return false;
            }
        }

        return true;
    }

    protected ArrayList<ScanVehicleData> getAdapterData() {
        return scanAdapter.getData();
    }

    /**
     * 退出提示，弹出框
     */
    @Override
    public void onBackPressed() {
        if (scanMode == MODE_CAMERA) {
            switchMode(0);
            return;
        }

        if (scanAdapter.hasScanned()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle("");
            builder.setMessageContent("暂存扫描数据，下次可以继续操作，请问是否暂存");
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    saveLocalOrder(true);
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LocalSaveOrder.clearData(batchNum, localOrderKey);
                    dialog.dismiss();
                    finish();
                }
            });

            builder.build().show();
        } else {
            finish();
        }
    }


    private int removeScan(ScanVehicleData data, String sn) {
        return scanAdapter.removeScan(data, sn);
    }

    private void handleInput(String sn, boolean fromScan) {
        if (StringUtils.isUrl(sn)) {
            Uri uri = Uri.parse(sn);
            sn = uri.getQueryParameter("");
            if (sn == null) sn = "";
        }

        ArrayList<ScanVehicleData> suggestions = findScanData(inputMode, sn);

        if (suggestions != null && !suggestions.isEmpty()) {
            ScanVehicleData sug = suggestions.get(0);

            String trailingCode = OrderNumParser.getInstance().extractTrailingCode(sn);
            if (TextUtils.isEmpty(trailingCode) && sug.tmpScanType == 1) { // 子运单号匹配且无尾码时保留原输入
            } else {
                sn = trailingCode;
            }


            if (inputMode == 0) {
                SoundPlayer.getInstance().play(R.raw.ass_pay_success);
                addScan(suggestions.get(0), sn);
            } else {
                sugAdapter.setData(suggestions);
                mActvOrder.showDropDown();
            }
        } else {
            if (fromScan) {
                if (inputMode == 0) {
                    showErrorTip(4);
                    mActvOrder.setText("");
                }
            } else {
                searchPending = true;
                lookupResult = OrderNumParser.getInstance().stripTrailingCode(sn);
                onRefresh();
            }
        }
    }

    private void saveLocalOrder(final boolean exit) {
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {
            @Override
            public Object doInBackground(Object notUsed) {
                LocalSaveOrder.saveLocalData(batchNum, localOrderKey, scanOperation, inputMode, getAdapterData(), userKey);
                return null;
            }

            @Override
            public void onPostExecute(Object input, Object notUsed) {
                showTips("");
                if (exit) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRefreshEnable(false);

        setContentLayout(R.layout.ass_view_scan_vehicle_main);

        addLayoutToPanel(R.layout.ass_view_scan_vehicle_top, 1);
        addLayoutToPanel(R.layout.ass_view_scan_vehicle_bottom, 3);

        ButterKnife.bind(this);
        initViews();

        new HeadSearchPresenterImpl(this, new BasicSettingContract.BasicSettingListener() {
            @Override
            public void onResponse(MMResponse response) {
                int supportOpType = 0;
                try {
                    JSONObject json = new JSONObject(response.getData());
                    supportOpType = json.optJSONObject("support_op_type").optInt("value");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (supportOpType < 0 || supportOpType > 2) {
                    supportOpType = 0;
                }
                applyOpType(supportOpType);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {

            }
        }).onError("pda_settings");

        initHelpers();
        showMenu(R.menu.ass_scan_camera);
    }

    private void applyOpType(int supportOpType) {
        if (currentOpType == supportOpType) {
            return;
        }

        currentOpType = supportOpType;
        if (scanOperation == 0 && currentOpType == 2) {
            setInputMode(inputMode, 1);
        } else if (scanOperation == 1 && currentOpType == 1) {
            setInputMode(inputMode, 0);
        }
    }

    private void initHelpers() {
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        if (!PermissionManager.getInstance().isGranted(this, Manifest.permission.CAMERA)) {
            PermissionManager.getInstance().request(ScanVehicleBaseActivity.this, new String[]{Manifest.permission.CAMERA},
                                                    new PermissionCallback() {
                                                        @Override
                                                        public void onDenied(String permission) {
                                                            new DialogHelper(ScanVehicleBaseActivity.this)
                                                                    .setMessageContent("请授权调用摄像头的权限!")
                                                                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            // 跳转到应用设置
                                                                            Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                                                                            Intent intent = new Intent(
                                                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                                                            startActivity(intent);
                                                                        }
                                                                    })
                                                                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            onBackPressed();
                                                                        }
                                                                    })
                                                                    .show();
                                                        }

                                                        @Override
                                                        public void onGranted() {

                                                        }
                                                    });
        }
    }

    @Override
    protected void onDestroy() {
        if (scanMode == MODE_CAMERA) {
            releaseResources();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        if (scanMode == MODE_CAMERA) {
            stopCamera();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (scanMode == MODE_CAMERA) {
            startCamera();
        }
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_open_camera) {
            switchMode(MODE_CAMERA);
        } else if (item.getItemId() == R.id.menu_open_pda) {
            switchMode(0);
        }

        return super.onOptionsItemSelected(item);
    }


    private void switchMode(int mode) {
        if (mode == MODE_CAMERA) {
            showMenu(R.menu.ass_scan_pda);
            scanMode = MODE_CAMERA;
            setInputMode(0, scanOperation);
            llPDAFrame.setVisibility(View.GONE);
            llPDAFrameTopView.setVisibility(View.GONE);
            llPDAFrameBottomView.setVisibility(View.GONE);
            flCameraFrame.setVisibility(View.VISIBLE);
            startCamera();
        } else {
            showMenu(R.menu.ass_scan_camera);
            scanMode = 0;
            llPDAFrame.setVisibility(View.VISIBLE);
            llPDAFrameTopView.setVisibility(View.VISIBLE);
            llPDAFrameBottomView.setVisibility(View.VISIBLE);
            flCameraFrame.setVisibility(View.GONE);
            stopCamera();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        holder.removeCallback(this);
    }
}
