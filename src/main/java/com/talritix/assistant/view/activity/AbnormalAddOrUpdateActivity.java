package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.image.ImageInfoPresenter;
import com.talritix.assistant.util.DeliveryFilterList;
import com.talritix.assistant.view.adapter.AbnormalOperatorSugAdapter;
import com.talritix.assistant.view.adapter.UploadImageGridAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ImageCompressor;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.widget.gallery.GalleryConfig;
import assistant.common.widget.gallery.GalleryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常新建或编辑界面.
 */
public class AbnormalAddOrUpdateActivity extends BaseActivity implements
        AbnormalDetailApi.AbnormalDetailListener,
        AbnormalOpApi.AbnormalOpDialog, ImageUploadApi.UploadCallbacks {

    private static final int REQUEST_CODE_WAYBILL = 1000;

    @BindView(R2.id.order_number)
    TextView mTvOrderNumber;
    @BindView(R2.id.iv_order_num_arrow)
    ImageView mIvOrderNumArrow;
    @BindView(R2.id.order_number_fragment)
    LinearLayout mOrderNumberFragment;
    @BindView(R2.id.abnormal_type)
    Spinner mSpAbnormalType;
    @BindView(R2.id.abnormal_count)
    EditText mEtAbnormalCount;
    @BindView(R2.id.actv_operator)
    InstantAutoComplete mActvOperator;
    @BindView(R2.id.info)
    EditText mEtInfo;
    @BindView(R2.id.ahgv_photo)
    AutoHeightGridView mAhgvPhoto;
    @BindView(R2.id.tv_content_count)
    TextView mTvContentCount;
    @BindView(R2.id.submit)
    Button mSubmit;

    private AbnormalDetailPresenter abnormalPresenter;
    private AbnormalOperatorSugAdapter operatorAdapter;
    private UploadImageGridAdapter photoAdapter;
    private GalleryConfig galleryCallback;
    private ImageInfoPresenter uploadPresenter;
    private FilePresenter submitPresenter;

    private String orderId = "";

    private String abnormalId = "";

    private String abnormalType = "";
    private String dealCompanyId = "";

    private AbnormalDetailInfo detailInfo;

    private SuggestDialog keyValueDialog;
    private DeliveryFilterList<KeyValue> dealCompanySearcher;

    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AbnormalAddOrUpdateActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String abnormalId) {
        Bundle bundle = new Bundle();
        bundle.putString("abnormal_id", abnormalId);
        start(activity, bundle);
    }

    private void uploadImage(Uri uri) {
        showProgressDialog("");
        try {
            Bitmap bmp = ImageCompressor.decodeBitmap(this, uri, 500, 500);
            int size = getBundle().getInt("imgSize", 0);
            if (size <= 0) {
                size = 1024;
            }
            byte[] result = ImageCompressor.compressBitmap(bmp, size);
            uploadPresenter.handleUpload("abnormal", result);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            showTips("图片处理失败，请重新选择");
        }
    }

    @OnClick(R2.id.order_number)
    void clickSelectOrder() {
        WaybillSearchActivity.startForResult(this,
                "", true, "all",
                "od_all", REQUEST_CODE_WAYBILL);
    }

    @OnClick(R2.id.submit)
    void clickSubmit() {
        if (validateInput()) {
            mSubmit.setEnabled(false);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("number", detailInfo.abnormalInfo.number);
            jsonObject.addProperty("add_company_id", SettingsStore.get("", ""));
            jsonObject.addProperty("add_user_id", SettingsStore.get("", ""));
            jsonObject.addProperty("type", abnormalType);
            jsonObject.addProperty("quantity", mEtAbnormalCount.getText().toString().trim());
            jsonObject.addProperty("assign_company_id", dealCompanyId);
            jsonObject.addProperty("", mEtInfo.getText().toString().trim());
            JsonArray imgsJsonArray = new JsonArray();
            List<ImageBean> beans = photoAdapter.getImages();
            for (ImageBean imageBean : beans) {
                if (imageBean != null && !imageBean.isAddIcon()) {
                    JsonObject img = new JsonObject();
                    img.addProperty("type", imageBean.type);
                    img.addProperty("name", imageBean.name);
                    img.addProperty("path", imageBean.path);
                    imgsJsonArray.add(img);
                }
            }
            jsonObject.add("add_imgs", imgsJsonArray);
            submitPresenter.onAbnormalOpResultWithTpl(orderId, abnormalId, jsonObject);
            Analytics.trackEvent(this, "");
        }
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(orderId)) {
            showTips("");
            return false;
        }
        if (TextUtils.isEmpty(abnormalType)) {
            showTips("");
            return false;
        }

        if ((TextUtils.equals(abnormalType, "") || TextUtils.equals(abnormalType, ""))
                && TextUtils.isEmpty(mEtAbnormalCount.getText().toString().trim())) {
            showTips("");
            return false;
        }

        if (TextUtils.isEmpty(dealCompanyId)) {
            showTips("请选择处理方");
            return false;
        }

        if (TextUtils.isEmpty(mEtInfo.getText().toString().trim())) {
            showTips("");
            return false;
        }
        return true;
    }

    private void fillFromBundle() {
        Bundle bundle = getBundle();
        orderId = bundle.getString("order_id");
        mTvOrderNumber.setText(bundle.getString("order_num"));
        abnormalType = bundle.getString("abnormal_type");
        mEtAbnormalCount.setText(bundle.getString("abnormal_count"));
        dealCompanyId = bundle.getString("deal_company_id");
        mEtInfo.setText(bundle.getString("abnormal_desc"));
    }

    @Override
    public void showOpMessage(int isSuccess, String errMsg) {
        showTips(errMsg);
        mSubmit.setEnabled(true);
    }

    @Override
    public void onAbnormalDetailError(String error) {
        showTips(error);
        finish();
    }

    @Override
    public void onAbnormalDetailLoaded(AbnormalDetailInfo detailInfo) {
        if (detailInfo != null) {
            this.detailInfo = detailInfo;
            if (TextUtils.isEmpty(orderId)) {
                orderId = detailInfo.abnormalInfo.orderId;
            }
            if (TextUtils.isEmpty(mTvOrderNumber.getText().toString())) {
                mTvOrderNumber.setText(detailInfo.orderNum);
            }
            if (TextUtils.isEmpty(abnormalType)) {
                abnormalType = this.detailInfo.abnormalInfo.type;
            }
            List<String> mAbnormalOptionStr = new ArrayList<>();
            final List<KeyValue> mAbnormalOptions = new ArrayList<>();
            int cur = 0;
            for (int i = 0; i < detailInfo.header.abnTypes.size(); i++) {
                KeyValue keyValue = detailInfo.header.abnTypes.get(i);
                if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key)) {
                    mAbnormalOptionStr.add(keyValue.name);
                    mAbnormalOptions.add(keyValue);
                    if (TextUtils.equals(abnormalType, keyValue.key)) {
                        cur = mAbnormalOptions.size() - 1;
                    }
                }
            }
            mSpAbnormalType.setAdapter(new ArrayAdapter(this,
                    R.layout.ass_list_item_sp_view, mAbnormalOptionStr));
            mSpAbnormalType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    abnormalType = mAbnormalOptions.get(position).key;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            mSpAbnormalType.setSelection(cur);

            if (TextUtils.isEmpty(mEtAbnormalCount.getText().toString())) {
                mEtAbnormalCount.setText(this.detailInfo.abnormalInfo.quantity);
            }

            if (TextUtils.isEmpty(dealCompanyId)) {
                dealCompanyId = this.detailInfo.abnormalInfo.assignCompany_id;
            }

            dealCompanySearcher = new DeliveryFilterList<KeyValue>(detailInfo.header.dealCompanys);
            mActvOperator.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        keyValueDialog.setHint("请输入处理方");
                        keyValueDialog.show(getFragmentManager(), "");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                keyValueDialog.setData(dealCompanySearcher.getAll());
                            }
                        }, 10);
                    }
                    return false;
                }
            });

            for (KeyValue keyValue : detailInfo.header.dealCompanys) {
                if (TextUtils.equals(dealCompanyId, keyValue.key)) {
                    mActvOperator.setText(keyValue.name);
                }
            }
            mEtInfo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String content = s.toString();
                    if (content.length() > 500) {
                        content = content.substring(0, 500);
                        mEtInfo.setText(content);
                        mEtInfo.setSelection(content.length());
                    }
                    mTvContentCount.setText(content.length() + "/" + "500");
                }
            });
            if (TextUtils.isEmpty(mEtInfo.getText().toString())) {
                mEtInfo.setText(this.detailInfo.abnormalInfo.remark);
            }
            photoAdapter.setImages(this.detailInfo.abnormalInfo.addImgs);
        }
    }

    @Override
    public void onImage(final ImageBean bean) {
        mAhgvPhoto.postDelayed(new Runnable() {
            @Override
            public void run() {
                photoAdapter.addImage(bean);
                dismissProgressDialog();
            }
        }, 1500);

    }

    @Override
    public void showError(String error) {
        showTips(error);
        dismissProgressDialog();
    }

    @Override
    public void dismissOpDialog(int status) {
        mSubmit.setEnabled(true);
        showTips("");
        finish();
        RxBus.getDefault().post(new AbnormalBusEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        photoAdapter.setClickable(true);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WAYBILL:
                    WaybillInfo waybillInfo = (WaybillInfo) data.getSerializableExtra("waybill_info");
                    orderId = waybillInfo.orderLinkId;
                    mTvOrderNumber.setText(waybillInfo.orderNum);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_abnormal_add_or_update);
        ButterKnife.bind(this);
        keyValueDialog = new SuggestDialog().setContext(this)
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String queryStr) {
                        keyValueDialog.setData(dealCompanySearcher.filter(queryStr));
                    }
                }).setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object object) {
                        KeyValue keyValue = (KeyValue) object;
                        dealCompanyId = keyValue.key;
                        mActvOperator.setText(keyValue.toString());
                    }
                });


        abnormalId = getBundle().getString("abnormal_id", "");
        String toolbarString = TextUtils.isEmpty(abnormalId) ? "" : "";

        initAppBar(toolbarString, true);
        fillFromBundle();
        abnormalPresenter = new AbnormalDetailPresenter(this);
        submitPresenter = new FilePresenter(this);
        uploadPresenter = new ImageInfoPresenter(this);

        abnormalPresenter.onAbnormalInfoResult(abnormalId);


        Display disp = getWindowManager().getDefaultDisplay();
        int winWidth = disp.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        disp.getMetrics(dm);

        galleryCallback = new GalleryConfig() {
            @Override
            public void onCancel() {
                photoAdapter.setClickable(true);
            }

            @Override
            public void onPhotosPicked(List<String> photos) {
                if (photos != null && !photos.isEmpty()) {
                    Uri uri = Uri.parse("file://" + photos.get(0));
                    if (uri != null) {
                        uploadImage(uri);
                    }

                }
                photoAdapter.setClickable(true);
            }
        }.setMultiSelect(false);

        // four photos per row, minus 75dp of horizontal spacing
        int itemWidth = (int) ((winWidth - 75.0f * dm.density) / 4.0f);
        photoAdapter = new UploadImageGridAdapter(this, itemWidth);
        mAhgvPhoto.setAdapter(photoAdapter);

        photoAdapter.setListener(new UploadImageGridAdapter.ImageActionListener() {
            @Override
            public void onImageClick(int position, ImageBean bean) {

            }

            @Override
            public void onAddClick() {
                GalleryUtils.getInstance().startPick(AbnormalAddOrUpdateActivity.this,
                        new ArrayList<String>(), galleryCallback);
            }
        });
    }
}
