/*
 * Shows a waybill's sign-off form: onCreate loads the order through querySignPresenter, and
 * showOrderSign fills the fields and sets which collection and receipt checkboxes are shown,
 * checked or enabled. Checkbox changes go through onCheckedChanged to setInputsEnabled. That
 * method locks or unlocks the matching inputs and always recomputes the paid-amount summary from
 * the same fields that submitSign later packs into JSON. Receipt photos sit in the inner
 * PhotoGridAdapter. They are picked from the gallery, compressed in uploadImage and sent by
 * photoPresenter, whose callbacks add or remove grid entries using the shared selectedPhotoIndex.
 * Most clicks are ignored until orderSign is stored. Signing or cancelling ends with a toast and a
 * jump to WaybillDetailActivity.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.core.R;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.library.util.ErrorMessageUtils;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.picker.DateTimePicker;
import com.talritix.manager.callback.common.OperatorCallbacks;
import com.talritix.manager.sign.SignListCallbacks;
import com.talritix.manager.sign.SignPhotoModelCallbacks;
import com.talritix.manager.model.data.IntStateHolder;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.legacy.LegacyJsonListCallback;
import com.talritix.manager.legacy.LegacyStringCallback;
import com.talritix.manager.legacy.LegacyStringIntCallback;
import com.talritix.manager.presenter.DialogPresenter;
import com.talritix.manager.presenter.JsonListPresenter;
import com.talritix.manager.presenter.SignPresenter;
import com.talritix.manager.presenter2.FieldPresenter;
import com.talritix.manager.presenter.impl.sign.PhotoUploadPresenter;
import com.talritix.manager.print2.ImageUtils;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.view.OrderSignView;
import assistant.common.storage.SettingsStore;
import assistant.common.widget.gallery.GalleryConfig;
import assistant.common.widget.gallery.GalleryUtils;
import com.talritix.manager.model.entity.MMOrderSign;
import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.SignCheckItem;
import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.model.entity.abnormal.MMOperatorSug;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.entity.sign.SignPhotoModel;
import com.talritix.manager.view.adapter.AbnormalOperatorSugAdapter;
import com.talritix.manager.view.widget.AutoHeightGridView;
import com.talritix.manager.view.widget.preview.PicturePreviewActivity;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for every presenter created here, so load, submit, cancel, photo and
 * operator-suggestion results all come back to the show..., onSuccess and onError methods of this
 * one instance.
 */
public class SignDetailActivity extends BaseToolbarActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, OperatorCallbacks.View,
        SignPhotoModelCallbacks.SignPhotoListView, OrderSignView {
    /**
     * Read from the "order_id" entry of the "data" bundle extra. It keys the initial fetch,
     * uploads, photo URLs, the cancel request and the waybill screen opened after saving.
     */
    protected String orderId;

    /**
     * Null until showOrderSign runs. onClick returns early while it is null, and the upload calls
     * send an empty order number in that case.
     */
    private MMOrderSign orderSign;
    private PhotoUploadPresenter photoPresenter;

    private AbnormalOperatorSugAdapter operatorSugAdapter;
    private FieldPresenter operatorSugPresenter;

    /**
     * Kept from showOrderSign so that checking the signer box again puts the consignee back as the
     * signer.
     */
    private String consigneeName; //收货人姓名

    protected Toolbar toolbar7;
    protected TextView waybillNoText;
    protected TextView startEndText;
    protected EditText arrivalPayEdit;
    protected TextView daofuReceivedText;
    protected CheckBox daofuCheckBox;
    protected EditText compensateEdit;
    protected EditText reasonEdit;
    protected LinearLayout reasonLayout;
    protected EditText freightCollectionEdit;
    protected TextView freightCollectionReceivedText;
    protected CheckBox freightCollectionCheckBox;
    protected TextView paidAmountText;
    protected EditText signerEdit;
    protected TextView signerReceivedText;
    protected CheckBox signerCheckBox;
    protected EditText idNumberEdit;
    protected TextView receiptReceivedText;
    protected CheckBox receiptCheckBox;
    //提货短信的CheckBox
    protected CheckBox messageNotiCheckBox;
    //运单打印的CheckBox
    protected CheckBox printCheckBox;
    protected TextView messageNotiContentText;
    protected TextView signTimeText;
    protected EditText operatorEdit;
    protected LinearLayout signOpBar;
    protected LinearLayout cancelOpBar;

    /**
     * Created in onCreate with this activity as their view: fetch loads the sign data, submit
     * posts the form, and the cancel presenter is fetched with orderId only after the confirm
     * dialog.
     */
    protected LegacyStringIntCallback querySignPresenter;
    protected LegacyJsonListCallback submitSignPresenter;
    protected LegacyStringCallback cancelSignPresenter;

    protected File photoFile = null; // 拍照文件
    protected String imagePath; // 图片路径
    protected Uri imageUri; // 拍照后的Uri
    /**
     * Set in onActivityResult on any RESULT_OK. A non-null bitmap is what makes submitSign add
     * imagePath to the file list and send is_upload as "1".
     */
    protected Bitmap bitmap; // 拍照后的bitmap

    @BindView(R.id.abnormal_type)
    Spinner spAbnormalType; //异常原因

    @BindView(R.id.abnormal_desc)
    EditText etAbnormalDesc; //说明

    @BindView(R.id.abnormal_fragment)
    LinearLayout llAbnormal;

    /**
     * "-1" means no abnormality. It is the key of the "无" entry that showOrderSign puts first in
     * the spinner, and submitSign adds abnormal_info only when the key differs from it.
     */
    private String abnormalType = "-1";  //异常类型

    @BindView(R.id.actv_operator)
    AutoCompleteTextView actvOperator;  //最后一操作网点


    @BindView(2131492966)
    AutoHeightGridView mAhgvPhoto;
    /**
     * Backs the receipt photo grid. It also owns the clickEnabled flag that the gallery callbacks
     * reset.
     */
    protected PhotoGridAdapter photoAdapter;
    /**
     * Built in initViews for single selection. Both of its callbacks turn
     * photoAdapter.clickEnabled back on after the add tile turned it off.
     */
    private GalleryConfig galleryPicker;

    /**
     * Filled with the order's default manager uid and sent as sign_manager_id inside sign_data.
     */
    protected String signManagerId = "";

    /**
     * True only when the order has receipts and can_receipt_receive is "1". submitSign reports
     * receipt_receive as 1 only when this flag and the receipt checkbox are both set.
     */
    private boolean canReceiptReceive = false;

    /**
     * When this is "0", compensateEdit is locked whenever the daofu box is checked, both in
     * showOrderSign and in onCheckedChanged.
     */
    private String canCompensate;  //是否能赔付

    private final int sourceType = 1;

    public SignDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        ButterKnife.bind(this);

        querySignPresenter = new SignPresenter(this, this);
        submitSignPresenter = new JsonListPresenter(this, this);
        cancelSignPresenter = new DialogPresenter(this, this);
        photoPresenter = new PhotoUploadPresenter(this);

        Intent intent01 = getIntent();
        if (intent01 != null && intent01.hasExtra("data")) {
            Bundle bundle = intent01.getBundleExtra("data");
            orderId = bundle.getString("order_id");
        }

        // initViews must run before the fetch, because showOrderSign writes into the views it
        // looks up and reads the checkbox states it sets.
        initViews();

        // A non-empty orderId starts the load. An empty one shows a network error toast and closes
        // the screen before any view callback can run.
        if (orderId.length() > 0) {
            querySignPresenter.onResult(orderId, 1);
        } else {
            showToast("网络异常，请重试!");
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being displayed. The sign action is the
        // toolbar's tv_action_btn text view, wired in initViews.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There are no menu items, so nothing is consumed here.
        return false;
    }

    /**
     * Decodes the picked image scaled toward 500 by 500 and compresses it to JPEG under the limit
     * passed to compressToJpegLimitKb. That limit is the imgSize extra, or 200 when the extra is
     * missing or not positive. The bytes then go to photoPresenter. The progress shown here is
     * dismissed by showPhoto or showPhotoFailure, or at once if decoding or compression throws.
     */
    private void uploadImage(Uri imageUri) {
        showProgress(getString(R.string.loading));
        try {
            Bitmap reducedBitmap = ImageUtils.decodeSampledBitmap(imageUri,
                    500, 500);
            int imgSizeExtra = getExtras().getInt("imgSize", 0);
            Log.d("image size", String.valueOf(imgSizeExtra * 1024));
            byte[] bytes = ImageUtils.compressToJpegLimitKb(reducedBitmap, imgSizeExtra > 0 ? imgSizeExtra : 200);
            Log.d("image size", String.valueOf(bytes.length));
            photoPresenter.savePhotoBytes(orderId, orderSign == null ? "" : orderSign.getOrderNum(), bytes);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
        }

    }

    /**
     * When istrue is true, both inputs are disabled and unfocused, the second is cleared, and the
     * label turns blue. When false, the inputs are re-enabled and the label turns black.
     * daofuReceivedText gets the opposite colour in each branch because its caller passes the
     * negated checked state, so every label ends up blue while its box is checked.
     */
    private void setInputsEnabled(EditText input01, EditText input02,
                                  TextView guding, boolean istrue) {
        if (istrue) {
            if (input01 != null) {
                input01.setFocusableInTouchMode(false);
                input01.setEnabled(false);
                input01.clearFocus();
            }
            if (input02 != null) {
                input02.setFocusableInTouchMode(false);
                input02.setEnabled(false);
                input02.clearFocus();
                // Only the second input is emptied. For the signer row that is the ID number, and
                // for the daofu row it is the compensation reason.
                input02.setText("");

            }

            if (guding != null) {

                guding.setTextColor(getResources().getColor(
                        R.color.blue));

                if (guding.equals(daofuReceivedText)) {
                    guding.setTextColor(getResources().getColor(
                            R.color.cmm_shades_black));
                }
            }

        } else {

            if (input01 != null) {
                input01.setFocusableInTouchMode(true);
                input01.setEnabled(true);
            }
            if (input02 != null) {

                input02.setFocusableInTouchMode(true);
                input02.setEnabled(true);

            }
            if (guding != null) {
                guding.setTextColor(getResources().getColor(
                        R.color.cmm_shades_black));

                if (guding.equals(daofuReceivedText)) {
                    guding.setTextColor(getResources().getColor(
                            R.color.blue));
                }
            }
        }

        // Every toggle changes which amounts count, so the summary is rebuilt no matter which row
        // changed.
        updatePaidAmount();

        // The compensation text is cleared before the watcher is removed, so the watcher still
        // sees the empty text and hides the reason row and zeroes the deduction.
        if (daofuCheckBox.isChecked()) {
            compensateEdit.removeTextChangedListener(compensateWatcher);
            compensateEdit.addTextChangedListener(compensateWatcher);
        } else {
            compensateEdit.setText("");
            compensateEdit.removeTextChangedListener(compensateWatcher);
        }
    }

    /**
     * Looks up all views, sets default values and listeners, and prepares the photo grid, gallery
     * picker, print preference and operator suggestions. It runs before any order data exists.
     */
    protected void initViews() {

        setupToolbar(getString(R.string.sign_info), true);

        waybillNoText = (TextView) findViewById(R.id.waybill_no);
        startEndText = (TextView) findViewById(R.id.start_end);
        arrivalPayEdit = (EditText) findViewById(R.id.arrival_pay);
        daofuReceivedText = (TextView) findViewById(R.id.daofuRecieved);
        daofuCheckBox = (CheckBox) findViewById(R.id.daofu_checkbox);
        printCheckBox = (CheckBox) findViewById(R.id.cb_print);

        reasonLayout = (LinearLayout) findViewById(R.id.reason_ly);
        compensateEdit = (EditText) findViewById(R.id.shaoshou);
        reasonEdit = (EditText) findViewById(R.id.reason);

        // Compensation and reason start editable. The daofu checkbox and showOrderSign may lock
        // them afterwards.
        compensateEdit.setEnabled(true);
        compensateEdit.setFocusableInTouchMode(true);

        reasonEdit.setEnabled(true);
        reasonEdit.setFocusableInTouchMode(true);

        freightCollectionEdit = (EditText) findViewById(R.id.freight_collection_sign);
        freightCollectionReceivedText = (TextView) findViewById(R.id.freight_collectionRecieved);
        freightCollectionCheckBox = (CheckBox) findViewById(R.id.freight_collection_checkbox);

        TextView tvRight = (TextView) findViewById(R.id.tv_action_btn);
        tvRight.setText("签收");
        tvRight.setOnClickListener(this);

        paidAmountText = (TextView) findViewById(R.id.paid_amount);

        signTimeText = (TextView) findViewById(R.id.sign_time);
        // The sign time defaults to the moment the form opens, formatted as yyyy-MM-dd HH:mm. The
        // sign_time click can replace it with a picked value.
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nt = sdf.format(nowTime);
        signTimeText.setText(nt);

        signerEdit = (EditText) findViewById(R.id.signer);
        signerReceivedText = (TextView) findViewById(R.id.signerRecieved);
        signerCheckBox = (CheckBox) findViewById(R.id.signer_checkbox);
        // Signer and ID number start locked, which matches the checked signer box set further
        // down.
        signerEdit.setEnabled(false);
        signerEdit.setFocusableInTouchMode(false);

        idNumberEdit = (EditText) findViewById(R.id.ID_number);
        idNumberEdit.setEnabled(false);
        idNumberEdit.setFocusableInTouchMode(false);
        receiptReceivedText = (TextView) findViewById(R.id.receiptRecieved);
        receiptCheckBox = (CheckBox) findViewById(R.id.receipt_checkbox);

        messageNotiCheckBox = (CheckBox) findViewById(R.id.messge_noti);
        messageNotiContentText = (TextView) findViewById(R.id.messge_noti_content);

        operatorEdit = (EditText) findViewById(R.id.operator);

        // Listeners are registered before the default checks below. Because of that, each
        // setChecked that changes a box's state already runs onCheckedChanged and applies its
        // enabled state and colours.
        signTimeText.setOnClickListener(this);
        daofuCheckBox.setOnCheckedChangeListener(this);
        freightCollectionCheckBox.setOnCheckedChangeListener(this);
        receiptCheckBox.setOnCheckedChangeListener(this);
        signerCheckBox.setOnCheckedChangeListener(this);


        signOpBar = (LinearLayout) findViewById(R.id.ll_sign_op_bar);
        cancelOpBar = (LinearLayout) findViewById(R.id.ll_cancel_op_bar);

        signOpBar.setVisibility(View.VISIBLE);

        //默认选中各check控件
        signerCheckBox.setChecked(true);
        // These defaults may be replaced by the order's own collection flags when showOrderSign
        // runs.
        daofuCheckBox.setChecked(true);
        freightCollectionCheckBox.setChecked(true);
        receiptCheckBox.setChecked(true);
        messageNotiCheckBox.setChecked(true);

        waybillNoText.requestFocus(); // 让ID拿到焦点,清除其他控件的焦点
        //设定适应屏幕宽度的图片尺寸
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Four tiles fill the screen width after reserving 75dp. For example, 1080 px at density 3
        // gives (1080 - 225) / 4 = 213 px per tile.
        int itemSize = (int) ((screenWidth - 75 * dm.density) / 4);
        photoAdapter = new PhotoGridAdapter(this, itemSize);
        mAhgvPhoto.setAdapter(photoAdapter);
        galleryPicker = new GalleryConfig() {
            @Override
            public void onPhotosPicked(List<String> imageList) {
                if (imageList != null && !imageList.isEmpty()) {
                    String uriStr = imageList.get(0);
                    Uri imageUri = Uri.parse("file://" + uriStr);
                    if (imageUri != null) {
                        uploadImage(imageUri);
                    }
                }
                // Re-enabled whether or not an image came back, since the add tile switched clicks
                // off before opening the picker.
                photoAdapter.clickEnabled = true;
            }

            @Override
            public void onCancel() {
                photoAdapter.clickEnabled = true;
            }
        }.setMultiSelect(false);

        // The print choice is remembered under "settings"/"sign_print_need_check". It is restored
        // before the listener is attached, so restoring it neither checks the printer nor writes
        // the value back.
        boolean printCheckBool = SettingsStore.getBoolean("settings", "sign_print_need_check", false);
        printCheckBox.setChecked(printCheckBool);

        printCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Ticking the box checks printer readiness at once with no print config.
                    // Unticking skips the check but still saves the choice.
                    PrintManager.getInstance().checkPrinterReady(SignDetailActivity.this, 1, null);
                }
                SettingsStore.putBoolean("settings", "sign_print_need_check", b);
            }
        });

        //最后操作网点
        actvOperator.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked suggestion is kept for submitSign, which sends its point code and uid
                // with any abnormality. The field shows the point code.
                selectedOperatorSug = operatorSugAdapter.getItemAt(i);
                actvOperator.setText(selectedOperatorSug.getPointCode());
            }
        });

        // Each touch requests suggestions for the current text. Returning false lets the touch
        // still reach the field for focus and typing.
        actvOperator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                String operatorName = actvOperator.getText().toString().trim();
                //获取网点列表
                loadOperatorSugs(operatorName);
                return false;
            }
        });
        operatorSugAdapter = new AbnormalOperatorSugAdapter(this);
        actvOperator.setAdapter(operatorSugAdapter);
        // The dropdown may open after a single typed character.
        actvOperator.setThreshold(1);   //字符限制
        operatorSugPresenter = new FieldPresenter(this);


        etAbnormalDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While the description can scroll, the parent is told not to steal the gesture,
                // so the text scrolls instead of the page. The ban is lifted on ACTION_UP so the
                // page can scroll again afterwards.
                if (v.getId() == R.id.abnormal_desc && isTextScrollable(etAbnormalDesc)) {

                    v.getParent().requestDisallowInterceptTouchEvent(
                            true);

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(
                                false);
                    }
                }

                return false;
            }
        });
    }

    protected void pickPhoto() {
        // Starts with an empty preselection list. The result arrives in galleryPicker.onPicked or
        // onCancel.
        GalleryUtils.getInstance().startPick(this, new ArrayList<String>(),
                galleryPicker);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 8 decodes at one eighth of each side. A 4000 by 3000 photo becomes
                // 500 by 375.
                options.inSampleSize = 8;
                imagePath = photoFile.getAbsolutePath();
                bitmap = BitmapFactory.decodeFile(
                        photoFile.getAbsolutePath(), options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 预览页删除图片后返回
        if (resultCode == 555) {
            // selectedPhotoIndex was stored when the preview opened. The entry's path and filename
            // are joined with "/" and passed to photoPresenter with the order id and number. The
            // bounds check skips this if the grid has changed since then.
            if (selectedPhotoIndex >= 0 && selectedPhotoIndex < photoAdapter.getPhotos().size()) {
                SignPhotoModel signPhotoModel = photoAdapter.getPhoto(selectedPhotoIndex);
                photoPresenter.savePhotoByPath(orderId, orderSign == null ? "" : orderSign.getOrderNum(), signPhotoModel.path + "/" + signPhotoModel.filename);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The daofu row passes the negated state, so its compensation and reason inputs are usable
        // while the box is checked. If the order forbids compensation (canCompensate "0"), the
        // compensation input is locked again right after.
        if (buttonView.getId() == R.id.daofu_checkbox) {
            setInputsEnabled(compensateEdit, reasonEdit, daofuReceivedText, !isChecked);
            if (isChecked && canCompensate != null && canCompensate.equals("0")) {
                compensateEdit.setFocusableInTouchMode(false);
                compensateEdit.setEnabled(false);
                compensateEdit.clearFocus();
            }
        } else if (buttonView.getId() == R.id.freight_collection_checkbox) {
            setInputsEnabled(null, null, freightCollectionReceivedText, isChecked);
        } else if (buttonView.getId() == R.id.signer_checkbox) {
            setInputsEnabled(signerEdit, idNumberEdit, signerReceivedText, isChecked);
            // setInputsEnabled never clears the first input, but the signer text is restored here
            // anyway so that a checked box always shows the consignee.
            if (isChecked)
                signerEdit.setText(consigneeName);
        } else if (buttonView.getId() == R.id.receipt_checkbox) {
            setInputsEnabled(null, null, receiptReceivedText, isChecked);
        }
    }

    /**
     * Runs the delayed submit posted by the sign button. Message what 1 is the only message
     * handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    submitSign();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Nothing on the form acts before the order has loaded, because every branch below needs
        // orderSign or the loaded fields.
        if (orderSign == null)
            return;

        if (v.getId() == R.id.sign_time) {
            DateTimePicker.create(this, new DateTimePicker.OnDateTimeSetListener() {
                @Override
                public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(String.format("%d-%02d-%02d", year, month, day)).append(" ");
                    stringBuffer.append(String.format("%02d:%02d", hour, minute));
                    signTimeText.setText(stringBuffer);
                }
            }).show();
        } else if (v.getId() == R.id.tv_action_btn) {
            // 屏蔽快速点击
            handler.removeMessages(1);
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessageDelayed(msg, 1000);

        } else if (v.getId() == R.id.sign) {
            // 取消签收
            DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling runs only from the dialog's confirm button. Success comes back
                    // through hideSaving.
                    cancelSignPresenter.onError(orderId);
                }
            };
            DialogHelper.createConfirmDialog(this, getString(R.string.sign_canecl_noti), negative)
                    .show();

        } else if (v.getId() == R.id.print) {
            // Printing uses the order's own print config and runs only when checkPrinterReady
            // reports the printer ready for it.
            if (PrintManager.getInstance().checkPrinterReady(this, 1, orderSign.getOrderPrintCfg())) {
                printOrder(orderSign.getOrderPrintCfg());
            }
        } else if (v.getId() == R.id.collect) {
            // The collect request uses the order id. Here hideLoading is the success path: it
            // shows a toast, disables the collect button so it cannot be sent twice, and posts
            // IntStateHolder(1).
            new com.talritix.manager.presenter.impl.SignPresenter(new SignListCallbacks.SignDetailView() {
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {
                    showToast("收款成功");
                    findViewById(R.id.collect).setEnabled(false);
                    EventBus.getDefault().post(new IntStateHolder(1));
                }

                @Override
                public void showError(String message) {
                    showToast(message);
                }

                @Override
                public void showSignCheck(SignCheckItem.SignCheckResponse data) {
                }

                @Override
                public void showMultiSignInfo(MultiSignInfoResponse data) {

                }
            }).showMessage(orderSign.getOrder_id());
        }
    }

    private void loadOperatorSugs(String name) {

        if (orderSign != null) {
            String num = orderSign.getOrderNum();

            if (!TextUtils.isEmpty(name)) {
                if (!name.contains("com.talritix")) {
                    if (!TextUtils.isEmpty(num))
                        operatorSugPresenter.saveField(num, name, "0");
                }
            }
        }
    }

    private void submitSign() {

        List<String> filePathList = new ArrayList<String>();
        if (bitmap != null) {
            filePathList.add(imagePath);
        }

        // 是否向提货人发送短信通知
        boolean isMessage = messageNotiCheckBox.isChecked();

        int isMes_in = isMessage ? 1 : 0;

        // 是否到付
        boolean isDaofuChecked = daofuCheckBox.isChecked();

        String reason = reasonEdit.getText().toString();
        String shaoshou = compensateEdit.getText().toString();
        // A compensation amount needs a reason. For example, with daofu checked, compensation "20"
        // and a blank reason, a toast is shown, focus moves to the reason, and nothing is sent.
        if (isDaofuChecked && shaoshou.trim().length() > 0
                && reason.trim().length() == 0) {
            MessageToast.create(this,
                            getResources().getString(R.string.please_input_reason),
                            0, 1)
                    .show();
            reasonEdit.requestFocus();
            return;
        }

        if (orderId.length() == 0) {
            showToast("网络异常，请重新进入尝试!");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // is_upload is "1" only when onActivityResult decoded a camera bitmap. Gallery photos
            // are uploaded separately and are not part of this list.
            jsonObject.put("is_upload", filePathList.size() == 0 ? "0" : "1");
            jsonObject.put("order_id", orderId);
            jsonObject.put("OrderNum", waybillNoText.getText().toString());
            jsonObject.put("signTime", signTimeText.getText().toString());
            jsonObject.put("receiver", signerEdit.getText().toString());
            // In the fields below, cor_msg drops the first five characters of the notification
            // text. "ABCDEFG" sends "FG", and a text of five or fewer characters sends "".
            jsonObject.put("idNumber", idNumberEdit.getText().toString());
            // 是否发送短信通知
            jsonObject.put("mes_to_cor", isMes_in);
            //发送短信内容
            jsonObject.put(
                    "cor_msg",
                    messageNotiContentText.getText().toString().length() > 5 ? messageNotiContentText
                            .getText().toString()
                            .substring(5, messageNotiContentText.getText().toString().length()) : "");
            //回单是否收回
            jsonObject.put("receipt_receive", (receiptCheckBox.isChecked() && canReceiptReceive ? 1 : 0));

            // abnormal_info is sent only for a chosen type. If no suggestion was picked, the point
            // code and uid come from the empty default MMOperatorSug.
            if (!abnormalType.equals("-1")) {
                JSONObject abnormalJsonObject = new JSONObject();
                abnormalJsonObject.put("abnormal_type", abnormalType);
                abnormalJsonObject.put("abnormal_desc", etAbnormalDesc.getText().toString());
                abnormalJsonObject.put("abnormal_op_pc", selectedOperatorSug.getPointCode());
                abnormalJsonObject.put("abnormal_op", selectedOperatorSug.getSUid());
                jsonObject.put("abnormal_info", abnormalJsonObject);
            }

            // sign_data holds the compensation fields and the two collection flags as 1 or 0, read
            // from the current checkbox states.
            JSONObject jSignData = new JSONObject();

            jSignData.put("sign_manager_id", signManagerId);
            jSignData.put("compensate", compensateEdit.getText().toString().trim());
            jSignData.put("compensate_reason", reasonEdit.getText().toString().trim());
            jSignData.put(
                    "pay_arrival_collect",
                    (daofuCheckBox.isChecked() ? 1 : 0));
            jSignData.put(
                    "co_delivery_collect",
                    (freightCollectionCheckBox.isChecked() ? 1 : 0));

            jsonObject.put("sign_data", jSignData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.submitSignPresenter.onResult(jsonObject, filePathList);

        if (printCheckBox.isChecked()) {
            // Printing follows the submit call directly, so it does not depend on the save result.
            printOrder(orderSign.getOrderPrintCfg());
        }
    }

    @Override
    public void showPhotoLoading() {
        // Drops the entry at selectedPhotoIndex from the grid and resets the index. The index is
        // therefore used only once per preview.
        photoAdapter.removeSelectedPhoto();
        selectedPhotoIndex = -1;
    }

    @Override
    public void showPhotoFailure(String message) {
        showToast(message);
        dismissProgress();
    }

    @Override
    public void showPhoto(SignPhotoModel photo) {
        // Appends the uploaded photo. The grid shows at most MAX_PHOTOS of them, and the add tile
        // disappears at that count.
        photoAdapter.addPhoto(photo);
        dismissProgress();
    }

    @Override
    public void showPhotoMessage(String message) {
        showToast(message);
        // Resetting the index stops a later preview result from acting on a stale position.
        selectedPhotoIndex = -1;
    }

    @Override
    public void showOrderSign(final MMOrderSign orderSign) {

        this.orderSign = orderSign;
        waybillNoText.setText(orderSign.getOrderNum());
        startEndText.setText(orderSign.getStartCity() + "-"
                + orderSign.getToCity());
        arrivalPayEdit.setText(orderSign.getPay_arrival());
        freightCollectionEdit.setText(orderSign.getCo_delivery());

        signerEdit.setText(orderSign.getConsignee_name());
        consigneeName = orderSign.getConsignee_name();

        operatorEdit.setText(orderSign.getDefault_manager_name());

        signManagerId = orderSign.getDefault_manager_uid();
        messageNotiContentText.setText(orderSign.getMessageConent());

        canCompensate = orderSign.getCan_compensate();

        final List<MMKV> types = orderSign.getMmAbnormalConf().getAbnormalType();

        // The entry keyed "0" is removed and "-1"/"无" is put first. The spinner's initial position
        // 0 therefore maps to the default abnormalType.
        if (types.size() > 0) {
            int correctPos = -1;
            for (int i = 0; i < types.size(); ++i) {
                MMKV mmkv = types.get(i); //去除key为0的正常订单
                if (mmkv.getKey().equals("0")) {
                    correctPos = i;
                    break;
                }
            }
            if (correctPos >= 0) {
                types.remove(correctPos);
            }
            types.add(0, new MMKV("-1", "无"));
        }

        spAbnormalType.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_sp_view, types));

        spAbnormalType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // types is captured as final, so the keys stay matched to the spinner positions of
                // the adapter built just above.
                abnormalType = types.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                abnormalType = "-1";
            }
        });

        // Covers the case where daofu was already checked before canCompensate was known. The
        // checkbox listener alone could not lock the field then.
        if (daofuCheckBox.isChecked() && canCompensate.equals("0")) {
            compensateEdit.setFocusableInTouchMode(false);
            compensateEdit.setEnabled(false);
            compensateEdit.clearFocus();
        }

        //回单

        if (orderSign.getReceiptNum().equals("0")) {
            // With no receipts, the receipt row is hidden. Otherwise it is shown, checked from
            // receipt_received, and disabled when can_receipt_receive is not "1".
            receiptCheckBox.setVisibility(View.GONE);
            receiptReceivedText.setVisibility(View.GONE);
        } else {
            canReceiptReceive = orderSign.getCan_receipt_receive().equals("1");
            if (orderSign.getCan_receipt_receive().equals("1")) {
                receiptCheckBox.setVisibility(View.VISIBLE);
                if (orderSign.getReceipt_received().equals("1")) {
                    receiptCheckBox.setChecked(true);
                } else {
                    receiptCheckBox.setChecked(false);
                }
            } else {
                receiptCheckBox.setVisibility(View.VISIBLE);
                receiptCheckBox.setEnabled(false);
                if (orderSign.getReceipt_received().equals("1")) {
                    receiptCheckBox.setChecked(true);
                } else {
                    receiptCheckBox.setChecked(false);
                }
            }

        }

        // These run after the receipt block, so receipt_sign_collect decides the receipt box's
        // final checked state. The two collection boxes likewise follow the order's saved flags.
        receiptCheckBox.setChecked("1".equals(orderSign.getReceipt_sign_collect()));
        freightCollectionCheckBox.setChecked("1".equals(orderSign.getCo_delivery_collect()));
        daofuCheckBox.setChecked("1".equals(orderSign.getPay_arrival_collect()));

        photoAdapter.setPhotos(orderSign.getReceiptImgList());
        // Run again at the end so that the summary reflects the amounts just loaded, even if no
        // checkbox changed state.
        updatePaidAmount();
    }

    /**
     * The scroll range is the text layout height minus the visible content height. For example, a
     * layout of 600, a view of 400 and padding of 20 + 20 give a range of 240, and scrollY 0
     * returns true. Text shorter than the view gives a negative range, and scrollY 0 then returns
     * false.
     */
    private boolean isTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText
                .getCompoundPaddingBottom());
        if (scrollRange == 0)
            return false;

        return scrollY > 0 || scrollY < scrollRange - 1;
    }


    @Override
    public void onSuccess(List<MMOperatorSug> data) {
        // Fills the suggestion list and opens the dropdown straight away, without waiting for more
        // typing.
        operatorSugAdapter.setItems(data);
        actvOperator.showDropDown();
    }

    @Override
    public void onFailure(String message) {
        // The raw message is passed through ErrorMessageUtils before it is shown.
        MessageToast.create(this, ErrorMessageUtils.getMessage(message), 0, 1).show();
    }

    @Override
    public void showSaving() {

        // After a successful sign, IntStateHolder(1) is posted after the waybill screen is opened
        // and this one finished.
        showMessageAndOpenWaybill(R.string.sign_success);
        EventBus.getDefault().post(new IntStateHolder(1));
    }

    @Override
    public void hideSaving() {

        // A cancel success takes the same path as a sign success, but posts no event.
        showMessageAndOpenWaybill(R.string.sign_cancel_success);
    }

    /**
     * Shows the toast and opens WaybillDetailActivity with orderId under "waybillNumber" in the
     * "data" bundle. It then finishes this form, so Back does not return to an already saved
     * sign-off.
     */
    public void showMessageAndOpenWaybill(int message) {
        MessageToast.create(this, getString(message), 0, 1).show();
        Intent intent = new Intent(this, WaybillDetailActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("waybillNumber", orderId);
        intent.putExtra("data", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    protected void printOrder(MMOrderPrintCfg orderPrintCfg) {
        // Posts a single label print for the loaded order with the given config. It then calls a
        // SignPresenter2 built with no view, using the order id, and posts IntStateHolder(1).
        PrintManager.getInstance().postSignPrint(1, orderSign, orderPrintCfg);

        new com.talritix.manager.presenter.impl.SignPresenter(null).showFailure(orderSign.getOrder_id());
        EventBus.getDefault().post(new IntStateHolder(1));
    }

    /**
     * Shows the amount due on arrival minus compensation, and the freight collection amount. A row
     * whose box is unchecked counts as 0, and so does blank or unparsable text. The subtraction is
     * done in hundredths. For example, 150.5 and 20 give 15050 - 2000 = 13050, shown as 130.5.
     */
    protected void updatePaidAmount() {

        float arrival_pay = 0.0f;
        float shaoshou = 0.0f;
        float freight_collection = 0.0f;

        if (daofuCheckBox.isChecked()) {
            try {
                arrival_pay = arrivalPayEdit.getText().toString().trim()
                        .length() == 0 ? 0.0f : Float
                        .parseFloat(arrivalPayEdit.getText().toString());
            } catch (Exception e) {
            }

            try {
                shaoshou = compensateEdit.getText().toString().trim()
                        .length() == 0 ? 0.0f : Float
                        .parseFloat(compensateEdit.getText().toString());
            } catch (Exception e) {
            }
        }

        if (freightCollectionCheckBox.isChecked()) {
            try {
                freight_collection = freightCollectionEdit.getText().toString().trim().length() == 0 ? 0.0f : Float.parseFloat(freightCollectionEdit.getText().toString());
            } catch (Exception e) {
            }
        }


        float total_in = arrival_pay * 100.0f - shaoshou * 100.0f;
        paidAmountText.setText(getString(R.string.pay_arrival) + total_in / 100.0f + "," + getString(R.string.freight_collection_setting) + freight_collection);
    }

    /**
     * Attached only while the daofu box is checked. Besides refreshing the amount, it shows the
     * reason row exactly when some compensation is entered.
     */
    TextWatcher compensateWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            updatePaidAmount();
            if (compensateEdit.getText().toString().trim().length() > 0) {
                reasonLayout.setVisibility(View.VISIBLE);
            } else {
                reasonLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String money = s.toString();
            float current_number = 0;
            try {
                current_number = Float.parseFloat(money);
            } catch (Exception e) {
            }
            // Values above 100000 lose their last typed character. For example, "100001" becomes
            // "10000". Deleting from the Editable runs the watcher again on the shortened text.
            if (current_number > 100000) {
                s.delete(s.length() - 1, s.length());
            }

            // 最多保留两位小数
            int dotposition = money.indexOf(".");
            // Extra decimals are trimmed one at a time. "123.456" has three digits after the dot
            // at index 3, so index 6 is deleted, leaving "123.45".
            if (dotposition > 0) {
                if ((money.length() - dotposition - 1) > 2) {
                    s.delete(dotposition + 3, dotposition + 4);
                }
            }

        }
    };

    /**
     * Starts as an empty instance so submitSign can read it even when no suggestion was picked.
     */
    private MMOperatorSug selectedOperatorSug = new MMOperatorSug();

    /**
     * -1 means no photo is selected. It is set when a preview opens and cleared by
     * showPhotoLoading and showPhotoMessage.
     */
    private int selectedPhotoIndex = -1;

    /**
     * Feeds the photo grid: loaded photos first, then, while showAddButton is set and fewer than
     * MAX_PHOTOS exist, one trailing add tile. The tile is recognised by comparing entries with
     * addIconModel.
     */
    public class PhotoGridAdapter extends BaseAdapter {


        public static final int MAX_PHOTOS = 5;

        private final Activity activity;

        private final LayoutInflater inflater;

        private final int itemSize;

        private final ImageLoader imageLoader;

        private ArrayList<SignPhotoModel> photos = new ArrayList<>();

        /**
         * Marker entry for the add tile. It is never stored in photos and is returned only by
         * getPhoto.
         */
        SignPhotoModel addIconModel = new SignPhotoModel("addIcon", "addIcon");

        /**
         * Cleared when the add tile opens the gallery and set again by the gallery callbacks, so
         * only one picker is open at a time.
         */
        public boolean clickEnabled = true;

        public PhotoGridAdapter(Activity activity, int itemSize) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
            this.itemSize = itemSize;
            this.imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        }

        public boolean showAddButton = true;

        private long lastClickTime = 0;

        /**
         * The time is recorded on every call, allowed or not. Taps at 0 s, 0.5 s and 1.2 s let
         * only the first through, because each later tap is measured from the one before it.
         */
        private boolean isClickAllowed() {
            long now = System.currentTimeMillis();
            long dur = now - lastClickTime;
            lastClickTime = System.currentTimeMillis();
            return dur > 1000;
        }

        /**
         * With the add button on, position equals count only on the add tile. With 3 photos,
         * positions 0 to 2 are photos and 3 is the tile.
         */
        public SignPhotoModel getPhoto(int position) {
            int count = photos.size();
            if (!showAddButton) {
                return photos.get(position);
            }
            if (count < MAX_PHOTOS && position == count) {
                return addIconModel;
            } else {
                return photos.get(position);
            }
        }

        public ArrayList<SignPhotoModel> getPhotos() {
            return photos;
        }

        public void addPhoto(SignPhotoModel photo) {
            photos.add(photo);
            notifyDataSetChanged();
        }

        public void setPhotos(Collection<SignPhotoModel> photos) {
            this.photos.clear();
            if (photos != null) {
                this.photos.addAll(photos);
            }
            notifyDataSetChanged();
        }

        /**
         * Uses the activity's selectedPhotoIndex, so it removes the entry whose preview was opened
         * last.
         */
        public void removeSelectedPhoto() {

            if (selectedPhotoIndex >= 0 && selectedPhotoIndex < photos.size()) {
                photos.remove(selectedPhotoIndex);
                notifyDataSetChanged();
            }
        }

        public void addPhotos(Collection<SignPhotoModel> photos) {
            if (photos != null) {
                this.photos.addAll(photos);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (!showAddButton) {
                return photos.size() >= MAX_PHOTOS ? MAX_PHOTOS : photos.size();
            }
            // One extra cell is added for the add tile. 3 photos give 4 cells, and 5 or more give
            // 5, with no tile and no photos past the fifth.
            return photos.size() >= MAX_PHOTOS ? MAX_PHOTOS : photos.size() + 1;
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
        public int getItemViewType(int position) {
            // Two view types keep the add tile and photo tiles apart when views are recycled.
            return addIconModel.equals(getPhoto(position)) ? 1 : 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SignPhotoModel entry = getPhoto(position);
            final ImageView photoImage;
            // A recycled view is reused only if it is an ImageView, since every cell here is a
            // bare ImageView sized to itemSize.
            if (convertView == null || !(convertView instanceof ImageView)) {
                photoImage = new ImageView(activity);
                photoImage.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
                photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView = photoImage;
            } else {
                photoImage = (ImageView) convertView;
            }
            photoImage.setFocusableInTouchMode(false);
            photoImage.setFocusable(false);

            if (addIconModel.equals(entry)) {
                photoImage.setImageResource(R.drawable.img_add);
                photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile needs both the one-second gap and no picker already open.
                        // It blocks further picks until galleryPicker reports back.
                        if (isClickAllowed() && clickEnabled) {
                            clickEnabled = false;
                            pickPhoto();
                        }
                    }
                });
            } else {
                // The image is fetched through the shared request queue from getSignReceiveImg
                // with order_id, path and filename. The camera drawable is shown while loading and
                // on error.
                ImageLoader.ImageListener listener = ImageLoader.getImageListener(
                        photoImage, R.drawable.camera, R.drawable.camera);
                HashMap<String, String> params = new HashMap<>();
                params.put("order_id", orderId);
                params.put("path", entry.path);
                params.put("filename", entry.filename);
                final String url = UrlBuilder.buildRequestUrl("/Interface/getSignReceiveImg", params);
                imageLoader.get(url, listener);
                photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isClickAllowed()) {
                            // The position is remembered so that a result code of 555 from the
                            // preview, with request code 1, can find the photo again.
                            selectedPhotoIndex = position;
                            Intent intent = new Intent(SignDetailActivity.this, PicturePreviewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("isShowDelete", true);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
            }
            return convertView;
        }
    }
}
