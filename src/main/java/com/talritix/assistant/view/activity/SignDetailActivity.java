/*
 * Shows one waybill's sign-off screen. It loads sign info for the order id passed to start and
 * binds it into the form. Depending on the sign state it shows either the sign toolbar or the
 * cancel-sign toolbar. Each presenter built in onCreate reports back through one of the listener
 * interfaces this activity implements, so the onResponse overloads, onActionDone and the failure
 * callbacks drive the UI after each request. Signing posts a JSON body built from the form; on
 * success it can send an SMS from the template loaded by pull-to-refresh and print a delivery
 * slip, then closes. Photos are picked one at a time, compressed, uploaded and listed in the inner
 * grid adapter.
 */
package com.talritix.assistant.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.common.MessageTemplateApi;
import com.talritix.assistant.common.ShortMessageSendApi;
import com.talritix.assistant.sign.SignInfoContract;
import com.talritix.assistant.sign.SignJsonContract;
import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.sign.SignUploadContract;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.MsgTempInfo;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.sign.SignInfoResponseModel;
import com.talritix.assistant.model.entity.sign.SignPhotoModel;
import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.common.MsgTempPresenter;
import com.talritix.assistant.presenter.common.OrderTypePresenter;
import com.talritix.assistant.presenter.sign.SignBatchPresenter;
import com.talritix.assistant.presenter.sign.SignInfoPresenter;
import com.talritix.assistant.presenter.sign.SignJsonPresenter;
import com.talritix.assistant.presenter.sign.SignPhotoPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.IdCardUtils;
import com.talritix.library.util.ImageCompressor;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.picker.DateTimePicker;
import com.google.gson.JsonObject;

import assistant.common.internet.ImageLoader2;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.widget.gallery.GalleryConfig;
import assistant.common.widget.gallery.GalleryUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 签收详情：标志为待签收时显示 A 方式进行签收，否则显示 B 方式取消签收
 */

public class SignDetailActivity extends BaseRefreshActivity
        implements ShortMessageSendApi.ShortMessageCallbacks, MessageTemplateApi.TemplateCallbacks,
        SignUploadContract.SignUploadListener, SignInfoContract.SignInfoListener, SignSettleContract.SignSettleListener, SignJsonContract.SignJsonListener {

    /**
     * Only REQUEST_CODE_PICK_PHOTO is matched in onActivityResult; the other two codes are not
     * read anywhere in this class.
     */
    private static final int REQUEST_CODE_A = 1000;

    private static final int REQUEST_CODE_B = 1001;

    private static final int REQUEST_CODE_PICK_PHOTO = 1002;

    /**
     * Puts the order object under "orderData" or "orderInfo" according to its type, so onCreate
     * can restore it with the matching key. An object of any other type, or null, is dropped and
     * the screen works from the order id alone. Everything travels as one bundle extra.
     */
    public static void start(Activity activity, String orderId, Object orderObject) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        if (orderObject instanceof WaybillBillingInfo.OrderDataBean) {
            bundle.putSerializable("orderData", (WaybillBillingInfo.OrderDataBean) orderObject);
        } else if (orderObject instanceof WaybillInfo) {
            bundle.putSerializable("orderInfo", (WaybillInfo) orderObject);
        }

        Intent intent = new Intent(activity, SignDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * All view fields are injected by ButterKnife.bind in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R2.id.sign_detail_tv_signAction)
    TextView mTvActionBtn;
    @BindView(R2.id.sign_detail_av_signOp)
    View mVSignOpBar;
    @BindView(R2.id.sign_detail_av_cancelSign)
    View mVUnsignOpBar;
    @BindView(R2.id.sign_detail_tv_orderNumber)
    TextView mTvOrderNum;
    @BindView(R2.id.sign_detail_tv_orderStartArrive)
    TextView mTvStartEnd;
    /**
     * Holds the pay-on-arrival amount text from sign info; submitSign sends this text as
     * pay_arrival together with the checkbox state.
     */
    @BindView(R2.id.sign_detail_tv_collectAmount)
    TextView mTvCollectArr;
    @BindView(R2.id.sign_detail_checkbox_collectAmount)
    CheckBox mCbCollectArr;
    /**
     * Holds the collect-on-delivery amount text; sent as co_delivery in submitSign.
     */
    @BindView(R2.id.sign_detail_tv_returnAmount)
    TextView mTvCollectGoodsPrice;
    @BindView(R2.id.sign_detail_checkbox_returnAmount)
    CheckBox mCbCollectGoodsPrice;
    @BindView(R2.id.sign_detail_et_signName)
    EditText mEtSignName;
    @BindView(R2.id.sign_detail_et_idNum)
    EditText mEtIdNum;
    @BindView(R2.id.sign_detail_tv_totalAmount)
    TextView mTvTotalMoney;
    /**
     * When checked, the sign name field is locked and reset to the name from the server; when
     * unchecked, the field is editable and takes focus.
     */
    @BindView(R2.id.sign_detail_checkbox_signTimeRevise)
    CheckBox mCbSign;
    @BindView(R2.id.sign_detail_tv_signTime)
    TextView mTvSignTime;
    @BindView(R2.id.sign_detail_checkbox_returnCollect)
    CheckBox mCbCollect;
    @BindView(R2.id.sign_detail_gv_photos)
    AutoHeightGridView mAhgvPhoto;
    @BindView(R2.id.sign_detail_checkbox_printReturn)
    CheckBox mCbPrintPick;
    @BindView(R2.id.sign_detail_tv_signMgr)
    EditText mEtMgr;
    @BindView(R2.id.sign_detail_checkbox_message)
    CheckBox mCbMsg;
    @BindView(R2.id.sign_detail_tv_message)
    TextView mTvMsg;
    @BindView(R2.id.sign_detail_ll_bottomTool)
    LinearLayout mLlBottomBar;
    @BindView(R2.id.sign_detail_btn_returnCollect)
    Button mBtnCollection;
    @BindView(R2.id.sign_detail_btn_printReturn)
    Button mBtnPrintPickup;
    @BindView(R2.id.sign_detail_btn_signAction)
    Button mBtnSign;

    /**
     * Each presenter is built in onCreate with this activity as its listener, and its results
     * arrive through the matching callback below.
     */
    private SignInfoPresenter infoPresenter;

    private SignJsonPresenter signPresenter;

    private SignBatchPresenter collectPresenter;

    private SignPhotoPresenter uploadPresenter;

    /**
     * Sends the sign SMS after a successful sign, using busTags and the order id.
     */
    private ShortMessageSendApi.Callback2 msgPresenter;

    /**
     * Loads SMS templates for busTags on each refresh; the result arrives in onTemplates or
     * showError.
     */
    private MessageTemplateApi.Callback2 busPresenter;

    /**
     * Built in onCreate as a single-select gallery callback and handed to GalleryUtils by
     * openGallery.
     */
    private GalleryConfig galleryCallback;

    /**
     * Either a WaybillInfo, a WaybillBillingInfo.OrderDataBean, or null when start got another
     * type; fillTemplate and printDelivery branch on its type.
     */
    private Serializable orderObject;

    private File imageFile;

    private Uri imageUri;

    /**
     * Gets "BUS_SIGN_SEND" in onCreate before autoRefresh runs, because onRefresh requests
     * templates by these tags.
     */
    private ArrayList<String> busTags = new ArrayList<>();

    /**
     * Stays null until the first onResponse(SignInfoResponseModel), so every reader checks for
     * null first.
     */
    private SignInfoResponseModel signInfo;

    private PrintSettings printSettings;

    private SignPhotoAdapter photoAdapter;

    private boolean enabled = true;

    /**
     * Set to the first template returned by onTemplates.
     */
    MsgTempInfo msgTemp;

    private String orderId;

    /**
     * Set when the gallery is cancelled, so onResume can dismiss the progress dialog the add tile
     * opened.
     */
    private boolean pendingRefresh = false;

    /**
     * Decodes the picked image to fit within 1280 by 1280 and compresses it to the "imgSize"
     * bundle value. That value falls back to 1024 when it is missing or not positive, so 0 gives
     * 1024. The upload result arrives in onResponse(SignPhotoModel), which closes the progress
     * dialog. If decoding or compressing throws, no callback will come, so the dialog is dismissed
     * here.
     */
    private void handlePickedImage(Uri photoUri) {
        try {
            Bitmap bitmap = ImageCompressor.decodeUri(this, photoUri, 1280, 1280);
            int quality = getBundle().getInt("imgSize", 0);
            // Logs the raw bundle value times 1024, before the fallback is applied.
            Log.d("image size", String.valueOf(quality * 1024));
            if (quality <= 0) {
                quality = 1024;
            }
            byte[] data = ImageCompressor.compress(bitmap, quality);
            Log.d("image size", String.valueOf(data.length));

            uploadPresenter.upload(orderId, data);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }

    }

    /**
     * isDirectSign is true from the sign button and false when the user chooses to continue after
     * an operable failure in onResponseFailed. A sign name is required. An ID number is optional
     * but must pass IdCardUtils.isValid if given. Both checks return before the button is
     * disabled, so a failed check leaves it usable.
     */
    private void submitSign(boolean isDirectSign) {
        JsonObject object = new JsonObject();

        // Amount text and flags are sent as shown in the form, even when the server marked a flag
        // as not editable.
        object.addProperty("pay_arrival", mTvCollectArr.getText().toString().trim());
        object.addProperty("pay_arrival_flag", mCbCollectArr.isChecked());
        object.addProperty("co_delivery", mTvCollectGoodsPrice.getText().toString().trim());
        object.addProperty("co_delivery_flag", mCbCollectGoodsPrice.isChecked());

        String name = mEtSignName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showTips("请填写签收人");
            return;
        }
        object.addProperty("sign_name", name);

        String idNum = mEtIdNum.getText().toString().trim();
        // When the ID field is empty, the sign_id_num property is left out of the body altogether.
        if (!TextUtils.isEmpty(idNum)) {
            if (!IdCardUtils.isValid(idNum)) {
                showTips("");
                return;
            }
            object.addProperty("sign_id_num", idNum);
        }

        // Sends the time as displayed text, in the format set by initViews or by the date-time
        // picker.
        object.addProperty("sign_t", mTvSignTime.getText().toString().trim());
        object.addProperty("", SettingsStore.getValue("", ""));
        object.addProperty("", mCbCollect.isChecked() ? 1 : 0);

        // Disabled while the request is in flight, so repeated taps send nothing more; onResponse
        // and onResponseFailed enable it again.
        mTvActionBtn.setEnabled(false);
        signPresenter.sign(orderId, object, isDirectSign);

    }

    /**
     * Prints the "app_delivery" slip only if checkPrinter passes for print type 4 with the current
     * settings. A WaybillInfo is converted by handleDataForPrint first; any other object, null
     * included, is passed as it is. If the printer check fails, orderIds stays empty, yet
     * printPickOrder is still called with that empty list.
     */
    private void printDelivery() {
        ArrayList<String> orderIds = new ArrayList<>();
        if (PrintManager.getInstance().checkPrinter(this, 4, printSettings)) {
            if (orderObject instanceof WaybillInfo) {
                WaybillInfo orderInfo = (WaybillInfo) orderObject;
                PrintManager.getInstance()
                        .setOrderId(orderId)
                        .setOrderData(orderInfo.handleDataForPrint())
                        .setPrintSettings(printSettings)
                        .print("app_delivery");
            } else {
                PrintManager.getInstance()
                        .setOrderId(orderId)
                        .setOrderData(orderObject)
                        .setPrintSettings(printSettings)
                        .print("app_delivery");
            }
            orderIds.add(orderId);
        }

        collectPresenter.printPickOrder(orderIds);
        Analytics.trackEvent(this, "sign_004");
    }

    /**
     * Fills the order number, the consignee name (only when it is not empty) and the current
     * organization's name and phone placeholders. The values come from orderObject and from
     * SettingsStore. When orderObject is neither supported type, the template comes back
     * unchanged.
     */
    private String fillTemplate(String template) {
        String value = template;
        String branchName = SettingsStore.getValue("", "");
        String branchPhone = SettingsStore.getValue("", "");
        if (orderObject instanceof WaybillInfo) {
            WaybillInfo info = (WaybillInfo) orderObject;
            if (TextUtils.isEmpty(info.ceeName)) {
                value = template.replace("", "");
            } else {
                value = template.replace("", info.ceeName);
            }
            value = value.replace("", info.orderNum)
                    .replace("{当前组织名称}", branchName)
                    .replace("{当前组织联系电话}", branchPhone);
        } else if (orderObject instanceof WaybillBillingInfo.OrderDataBean) {
            WaybillBillingInfo.OrderDataBean info = (WaybillBillingInfo.OrderDataBean) orderObject;
            if (TextUtils.isEmpty(info.ceeName)) {
                value = template.replace("", "");
            } else {
                value = template.replace("", info.ceeName);
            }
            value = value.replace("", info.orderNum)
                    .replace("{当前组织名称}", branchName)
                    .replace("{当前组织联系电话}", branchPhone);
        }

        return value;
    }

    /**
     * Needs the bound views and printSettings, so onCreate calls it after ButterKnife.bind and
     * after reading the print settings.
     */
    private void initViews() {
        initAppBar("", true);

        mCbMsg.setChecked(SettingsStore.getFlag("", "", false));

        mCbSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEtSignName.setFocusable(!isChecked);
                mEtSignName.setFocusableInTouchMode(!isChecked);
                mEtSignName.setEnabled(!isChecked);
                if (!isChecked) {
                    mEtSignName.requestFocus();
                } else {
                    // When locking the field, it restores the server-provided sign name, or clears
                    // it if sign info has not loaded yet.
                    mEtSignName.setText(signInfo == null ? "" : signInfo.info.signName);
                }
            }
        });

        mEtMgr.setText(SettingsStore.getValue("", ""));

        // Seconds are fixed at 00, so a current time of 14:37:52 is shown as 14:37:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        mTvSignTime.setText(dateFormat.format(new Date()));
        // Both amount checkboxes recompute the total on every toggle, including toggles made by
        // setChecked in bindSignInfo.
        mCbCollectArr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTotalMoney();
            }
        });
        mCbCollectGoodsPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTotalMoney();
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        float screenDensity = dm.density;

        // Splits the screen width into four square tiles after taking 75dp of spacing. For
        // example, 1080 px at density 3 gives (1080 - 225) / 4 = 213.75, cast to 213 px.
        int imageWidth = (int) ((displayWidth - 75 * screenDensity) / 4);

        photoAdapter = new SignDetailActivity.SignPhotoAdapter(this, imageWidth);
        mAhgvPhoto.setAdapter(photoAdapter);
        // If the printer check fails when the box is ticked, it is unticked again, so a checked
        // box means the printer passed at that moment.
        mCbPrintPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!PrintManager.getInstance().checkPrinter(SignDetailActivity.this, 4, printSettings)) {
                        mCbPrintPick.setChecked(false);
                    }
                }
            }
        });

    }

    /**
     * Sums only the amounts whose checkboxes are ticked, using parseDoubleSafe. With payArrival
     * "12.5" and coDelivery "30" both ticked it shows "42.5"; with neither ticked it shows "0.0".
     * Nothing changes while signInfo is null.
     */
    private void updateTotalMoney() {
        double value = 0;
        if (signInfo != null) {
            if (mCbCollectArr.isChecked()) {
                value += NumberFormatUtil.parseDoubleSafe(signInfo.info.payArrival);
            }
            if (mCbCollectGoodsPrice.isChecked()) {
                value += NumberFormatUtil.parseDoubleSafe(signInfo.info.coDelivery);
            }
            mTvTotalMoney.setText(String.valueOf(value));
        }
    }

    /**
     * A signState of "0" shows the sign toolbar and keeps the inputs as the server's editable
     * flags allow. Any other state shows the cancel-sign toolbar and locks every input and the
     * add-photo tile. The collection button is hidden only when collectMoneyState is "20".
     */
    private void bindSignInfo() {
        if (signInfo != null) {

            mTvOrderNum.setText(signInfo.info.orderNum + "");

            mTvStartEnd.setText(signInfo.info.start + "--" + signInfo.info.arr);
            mTvCollectArr.setText(signInfo.info.payArrival);
            // setChecked fires the listener from initViews, but only if the state changes, so
            // updateTotalMoney is still called below to cover an unchanged state.
            mCbCollectArr.setChecked(signInfo.info.payArrivalFlag);
            mCbCollectArr.setEnabled(signInfo.property.payArrivalFlag.editable);
            mTvCollectGoodsPrice.setText(signInfo.info.coDelivery);
            mCbCollectGoodsPrice.setChecked(signInfo.info.coDeliveryFlag);
            mCbCollectGoodsPrice.setEnabled(signInfo.property.coDeliveryFlag.editable);
            mEtSignName.setText(signInfo.info.signName);
            mCbCollect.setChecked(TextUtils.equals(signInfo.info.receiptRcpSt, "1"));
            updateTotalMoney();

            if (TextUtils.equals("0", signInfo.info.signState)) {
                mVSignOpBar.setVisibility(View.VISIBLE);
                mVUnsignOpBar.setVisibility(View.GONE);
            } else {
                mVSignOpBar.setVisibility(View.GONE);
                mVUnsignOpBar.setVisibility(View.VISIBLE);
                mBtnSign.setText("");
                if (TextUtils.equals("20", signInfo.info.collectMoneyState)) {
                    mBtnCollection.setVisibility(View.GONE);
                } else {
                    mBtnCollection.setVisibility(View.VISIBLE);
                }
                // Disable all inputs
                mCbCollectArr.setEnabled(false);
                mCbCollectGoodsPrice.setEnabled(false);
                mEtSignName.setEnabled(false);
                mEtIdNum.setEnabled(false);
                mCbSign.setEnabled(false);
                mTvSignTime.setEnabled(false);
                mCbCollect.setEnabled(false);
                // Must be set before setPhotos, whose notifyDataSetChanged makes the grid recount
                // without the add tile.
                photoAdapter.showAddButton = false; // 不显示添加按钮
            }
            photoAdapter.setPhotos(signInfo.info.signImgs);
        }
    }

    /**
     * Action 3 is the code onActionDone treats as cancel-sign; here the server message is shown.
     */
    @Override
    public void onActionResult(int action, String rsp) {
        switch (action) {
            case 3:
                showTips(rsp);
                break;
            default:
                break;
        }
    }

    /**
     * Also runs again after the photo preview returns RESULT_OK, which rebinds the whole form.
     */
    @Override
    public void onResponse(SignInfoResponseModel rsp) {
        signInfo = rsp;
        bindSignInfo();
    }

    @Override
    public void onResponse(final SignPhotoModel model) {
        // The new photo is added and the dialog closed 150 ms later on the grid's UI thread.
        mAhgvPhoto.postDelayed(new Runnable() {
            @Override
            public void run() {
                photoAdapter.addPhoto(model);
                dismissProgressDialog();
            }
        }, 150);
    }

    /**
     * Turns the button back on, sends the SMS if that box is ticked and stores the choice as a
     * flag. It prints the delivery slip if that box is ticked, then closes the screen.
     */
    @Override
    public void onResponse(SignResponseModel model) {
        mTvActionBtn.setEnabled(true);
        if (mCbMsg.isChecked()) {
            ArrayList<String> orderIds = new ArrayList<>();
            orderIds.add(orderId);
            msgPresenter.onSendResult(busTags, orderIds);
            SettingsStore.setFlag("", "", true);
        } else {
            SettingsStore.setFlag("", "", false);
        }
        if (mCbPrintPick.isChecked()) {
            printDelivery();
        }

        finish();
    }

    @Override
    public void showSmsSendError(String errMsg) {

    }

    /**
     * *********************************************************************************************
     * 短信模板 *
     * *********************************************************************************************
     */

    @Override
    public void onTemplates(ArrayList<MsgTempInfo> rsp) {
        // Only the first template is used, so an empty list would throw here. Pull-to-refresh is
        // then turned off so templates load once; after a failure in showError it stays on for a
        // retry.
        msgTemp = rsp.get(0);
        mTvMsg.setText(fillTemplate(msgTemp.template));
        finishRefresh(true);
        setRefreshEnable(false);
    }

    /**
     * *********************************************************************************************
     * 短信发送成功 *
     * *********************************************************************************************
     */
    @Override
    public void onFinish() {
        Log.i("TAG", "短信发送成功");
    }

    /**
     * *********************************************************************************************
     * 签收失败 *
     * *********************************************************************************************
     */

    @Override
    public void onResponseFailed(SignResponseModel rsp) {
        // Only the first failure entry is shown. When its ext.operable is "1", the positive button
        // re-sends the same form with submitSign(false); otherwise an acknowledge-only dialog
        // appears. Without any failure detail, errMsg is shown as a tip. The sign button is
        // enabled again in every case.
        if (rsp.failedDetail != null && !rsp.failedDetail.isEmpty()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(SignDetailActivity.this).setTitle("");
            if (rsp.failedDetail.get(0).ext != null && TextUtils.equals(rsp.failedDetail.get(0).ext.operable, "1")) {
                builder
                        .setMessageContent(rsp.failedDetail.get(0).msg + ",是否继续签收")
                        .setNegativeButton("", null).setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSign(false);
                    }
                });
            } else {
                builder.setMessageContent(rsp.failedDetail.get(0).msg + "").setPositiveButton(getString(R.string.ass_i_known), null);
            }

            builder.build().show();
        } else {
            showTips(rsp.errMsg);
        }
        mTvActionBtn.setEnabled(true);
    }

    /**
     * Also dismisses the progress dialog, which may still be open from a photo upload.
     */
    @Override
    public void onFailure(String msg) {
        showTips(msg);
        dismissProgressDialog();
    }

    /**
     * 一次只选择一张照片
     */
    protected void openGallery() {
        // Starts with no preselected paths; galleryCallback is single-select, so only one photo
        // comes back per pick.
        GalleryUtils.getInstance().startPick(this, new ArrayList<String>(), galleryCallback);
    }

    @Override
    public void showError(String errMsg) {
        showTips(errMsg);
        finishRefresh(false);
    }

    /**
     * Settles the collection for this single order.
     */
    @OnClick(R2.id.sign_detail_btn_returnCollect)
    void clickCollection() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(orderId);
        collectPresenter.settle(ids);
        Analytics.trackEvent(this, "sign_011");
    }

    @OnClick(R2.id.sign_detail_btn_printReturn)
    void clickPrintPickup() {
        printDelivery();
    }

    @OnClick(R2.id.sign_detail_tv_signAction)
    void clickSign() {
        submitSign(true);
    }

    @OnClick(R2.id.sign_detail_tv_signTime)
    void clickTime() {
        // The picker's fields are formatted with seconds fixed at 0 into the sign time text that
        // submitSign sends.
        DateTimePicker.create(this, new DateTimePicker.OnDateTimeSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateTimeSet(int y, int m, int d, int hh, int mm) {
                StringBuffer sb = new StringBuffer();
                sb.append(String.format("", y, m, d, hh, mm, 0));
                mTvSignTime.setText(sb);
            }
        }).show();
    }

    /**
     * Bound to the button in the cancel-sign toolbar; on success onActionDone, action 3, closes
     * the screen.
     */
    @OnClick(R2.id.sign_detail_btn_signAction)
    void clickUnsign() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(orderId);
        collectPresenter.cancelSign(ids);
    }

    /**
     * Closes the screen, since there is no sign info to display.
     */
    @Override
    public void onLoadFailed(String msg) {
        showTips(msg);
        finish();
    }

    @Override
    public void onRefresh() {
        // First triggered by autoRefresh at the end of onCreate, which starts the template load.
        busPresenter.onTemplateNames(busTags);
    }

    @Override
    public void onActionDone(int action) {
        // Action 1 and action 3, cancel-sign, both show a tip and close the screen; other codes
        // are ignored.
        switch (action) {
            case 1:
                showTips("");
                finish();
                break;
            case 3:
                showTips("取消签收成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo preview is started with REQUEST_CODE_PICK_PHOTO; an OK result reloads the sign
        // info so the grid matches the server's photo list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_PICK_PHOTO:
                    infoPresenter.loadSignInfo(orderId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the bound views would not exist.
        setContentLayout(R.layout.ass_activity_sign_detail);

        ButterKnife.bind(this);

        busTags.add("BUS_SIGN_SEND");
        orderId = getBundle().getString("orderId");
        // Read before initViews, because the print checkbox listener calls checkPrinter with it.
        printSettings = PermissionManager.getInstance().getPrintSettings();
        if (getBundle().containsKey("orderData")) {
            orderObject = getBundle().getSerializable("orderData");
        } else if (getBundle().containsKey("orderInfo")) {
            orderObject = getBundle().getSerializable("orderInfo");
        }

        infoPresenter = new SignInfoPresenter(this);

        signPresenter = new SignJsonPresenter(this);

        collectPresenter = new SignBatchPresenter(this);

        uploadPresenter = new SignPhotoPresenter(this);

        busPresenter = new MsgTempPresenter(this);

        msgPresenter = new OrderTypePresenter(this);

        initViews();

        infoPresenter.loadSignInfo(orderId);

        // Both callbacks set clickEnabled again, so the add tile works after any pick or cancel.
        galleryCallback = new GalleryConfig() {
            @Override
            public void onCancel() {
                photoAdapter.clickEnabled = true;
                // The add tile opened a progress dialog before launching the gallery; onResume
                // closes it when nothing was picked.
                pendingRefresh = true;
            }

            @Override
            public void onPhotosPicked(List<String> images) {
                photoAdapter.clickEnabled = true;

                if (images == null || images.isEmpty()) {
                    return;
                }
                // Only the first path is used, turned into a file URI for decoding.
                Uri uri = Uri.parse("file://" + images.get(0));
                if (uri != null) {
                    handlePickedImage(uri);
                }
            }
        }.setMultiSelect(false);

        // Runs after busTags and busPresenter are set up, because it triggers onRefresh.
        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh) {
            dismissProgressDialog();
            pendingRefresh = false;
        }
    }

    /**
     * Feeds the photo grid with square ImageViews of itemSize pixels. When showAddButton is set
     * and there are fewer than MAX_PHOTOS photos, an add tile is appended after them. Tapping a
     * photo opens the preview for the full list; tapping the add tile opens the gallery.
     */
    public class SignPhotoAdapter extends BaseAdapter {

        public static final int MAX_PHOTOS = 5;

        private final LayoutInflater inflater;
        private final Activity context;
        private final int itemSize;
        private ArrayList<SignPhotoModel> photos = new ArrayList<>();
        /**
         * Marker item for the add tile, told apart from real photos with equals.
         */
        SignPhotoModel addIcon = new SignPhotoModel("addIcon", "addIcon", "addIcon");
        public boolean showAddButton = true;
        private long lastClickTime = 0;

        /**
         * 防抖机制
         */
        private boolean isDebounced() {
            // Returns true only when more than 1000 ms have passed since the previous call. The
            // timestamp is updated on every call, including rejected ones, so taps 500 ms apart
            // keep being rejected.
            long last = lastClickTime;
            lastClickTime = System.currentTimeMillis();
            return lastClickTime - last > 1000;
        }

        /**
         * Cleared when the add tile opens the gallery and set again by galleryCallback, so a
         * second gallery cannot open while one is showing.
         */
        private boolean clickEnabled = true;

        public SignPhotoAdapter(Activity context, int imageSize) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.itemSize = imageSize;
        }

        /**
         * With 3 photos and the add tile shown, positions 0 to 2 return photos and position 3
         * returns the add marker.
         */
        public SignPhotoModel getPhoto(int position) {
            int count = photos.size();
            if (showAddButton) {
                if (count < MAX_PHOTOS && position == count) {
                    return addIcon;
                } else {
                    return photos.get(position);
                }
            } else {
                return photos.get(position);
            }
        }

        public ArrayList<SignPhotoModel> getPhotos() {
            return photos;
        }

        public void addPhoto(SignPhotoModel model) {
            photos.add(model);
            notifyDataSetChanged();
        }

        public void setPhotos(Collection<SignPhotoModel> photos) {
            this.photos.clear();
            if (photos != null) {
                this.photos.addAll(photos);
            }
            notifyDataSetChanged();
        }

        public ArrayList<String> getPhotoUrls() {
            ArrayList<String> arr = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                arr.add(photos.get(i).getUrl());
            }
            return arr;
        }

        public void addPhotos(Collection<SignPhotoModel> photos) {
            if (photos != null) {
                this.photos.addAll(photos);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int count = photos.size();
            if (showAddButton) {
                // With the add tile, 3 photos give 4 items and 5 photos give 5 with no add tile.
                // Without it, the count is capped at MAX_PHOTOS even if more photos are held.
                return count < MAX_PHOTOS ? count + 1 : MAX_PHOTOS;
            } else {
                return count > MAX_PHOTOS ? MAX_PHOTOS : count;
            }
        }

        @Override
        public Object getItem(int position) {
            return getPhoto(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Type 1 is the add tile and type 0 a photo, as getItemViewType decides from the add
            // marker.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            SignPhotoModel model = getPhoto(position);
            return addIcon.equals(model) ? 1 : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SignPhotoModel model = getPhoto(position);
            ImageView imageView;
            // Any recycled ImageView is reused whatever tile it showed, so the image and click
            // listener are always set again below.
            if (convertView != null && convertView instanceof ImageView) {
                imageView = (ImageView) convertView;
            } else {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView = imageView;
            }

            imageView.setFocusableInTouchMode(false);
            imageView.setFocusable(false);

            if (addIcon.equals(model)) {
                //加号
                imageView.setImageResource(R.drawable.ass_img_add);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isDebounced runs first, so the click timestamp updates even when
                        // clickEnabled is false.
                        if (isDebounced() && clickEnabled) {
                            clickEnabled = false;

                            // This dialog is closed by the upload response, onFailure, a failed
                            // decode, or onResume after a cancelled pick.
                            showProgressDialog("");
                            openGallery();
                        }
                    }
                });
            } else {
                ImageLoader2.getInstance(SignDetailActivity.this)
                        .load(model.getUrl())
                        .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                        .centerCrop()
                        .error(getResources().getDrawable(R.drawable.ass_image_load_default))
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies every photo into an ImageBean tagged with this order id, so the
                        // preview gets the whole list and opens at this tile's position.
                        ArrayList<ImageBean> temp = new ArrayList<>();
                        for (SignPhotoModel m : photos) {
                            ImageBean bean = new ImageBean();
                            bean.name = m.name;
                            bean.path = m.path;
                            bean.type = m.type;
                            bean.setOrderLinkId(orderId);
                            temp.add(bean);
                        }
                        Log.i("", temp.get(position).getOrderLinkId());
                        // The result returns under REQUEST_CODE_PICK_PHOTO, which onActivityResult
                        // turns into a sign info reload.
                        ImagePreviewDelActivity.startForResult(SignDetailActivity.this, temp, position, true, 10000002,
                                REQUEST_CODE_PICK_PHOTO);
                    }
                });
            }

            return convertView;
        }
    }
}
