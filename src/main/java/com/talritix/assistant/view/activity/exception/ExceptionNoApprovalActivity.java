/*
 * Shows one abnormal record in one of two modes chosen by the launch extras. In handle mode the
 * user sets an amount, a responsible point, a payee point, a remark and up to three photos, then
 * saves them. In audit mode those inputs are hidden and the screen sends a pass or a reject
 * together with the remark. On create it reads the extras, sets up the views and presenters, and
 * loads the record's detail, whose option lists feed the two point pickers. A save is validated
 * first, then any photos are uploaded, and the request is sent through onImages and submitDeal;
 * success posts a HandleEvent on RxBus and closes the screen.
 */
package com.talritix.assistant.view.activity.exception;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.model.entity.abnormal.HandleEvent;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.common.ImageUploadPresenter;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Acts as the listener for three presenters (detail loading, the save or audit operation, and
 * image upload), and initView hands each of them this activity.
 */
public class ExceptionNoApprovalActivity extends BaseActivity implements AbnormalDetailApi.AbnormalDetailListener, AbnormalOpApi.AbnormalOpDialog, ImagesUploadApi.ImagesUploadCallbacks {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cott_responsibility_point)
    CreateOrderTextText mCottResponsibilityPoint;
    @BindView(R2.id.cott_receivables_point)
    CreateOrderTextText mCottReceivablesPoint;
    @BindView(R2.id.cote_money)
    CreateOrderTextEdit mCottMoney;
    @BindView(R2.id.ll_modify)
    LinearLayout mLlModify;
    @BindView(R2.id.tv_pass)
    TextView mTvPass;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.ev_content)
    EditText mEvContent;
    @BindView(R2.id.tv_text_count)
    TextView mTvTextCount;

    /**
     * Created in initView, and it must exist before loadDetail runs, which is why loadDetail is
     * the last step there.
     */
    private AbnormalDetailPresenter detailPresenter;
    /**
     * Sends both the save request (onAbnormalOpResult) and the audit request (onAbnormalOpFailed)
     * for abnormalId.
     */
    private FilePresenter handlePresenter;
    private ImagesUploadApi.Callback2 dealPresenter;
    /**
     * Null until onAbnormalDetailLoaded runs; the point pickers return early while it is null.
     */
    private AbnormalDetailInfo abnormalDetail;

    private String abnormalId;

    private String remark;
    private KeyValue dutyPoint;         // 责任网点
    private KeyValue payeePoint;        // 收款网点
    private String note;
    private boolean handleMode;         // 界面模式 true:处理 false:审核
    private ArrayList<String> photoPaths;
    /**
     * Holds the chosen photos; submit reads it to decide whether to upload before saving.
     */
    private UploadPhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which touches the bound views, and loadArguments must
        // come before initView, which branches on handleMode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_exception_no_approval);
        ButterKnife.bind(this);
        loadArguments();
        initView();
    }

    /**
     * Validates in this order and stops at the first failing rule with a tip: a nonzero amount
     * needs both points, the two points may not share a key, and the trimmed remark may not be
     * empty. Example: an amount of 12.5 with only a duty point set stops at the payee check, while
     * an amount that parses to 0 with no points set goes on to the remark check.
     */
    private void submit() {
        float money = NumberFormatUtil.parseFloatSafe(mCottMoney.getContent());
        if (money != 0) {
            if (dutyPoint == null) {
                showTips("请选择责任网点");
                return;
            }
            if (payeePoint == null) {
                showTips("请选择收款网点");
                return;
            }
        }
        // This check applies even when the amount is zero, so two equal points are refused
        // whenever both are set.
        if (dutyPoint != null && payeePoint != null && TextUtils.equals(dutyPoint.key, payeePoint.key)) {
            showTips("请选择责任网点收款网点不能相同");
            return;
        }
        if (TextUtils.isEmpty(mEvContent.getText().toString().trim())) {
            showTips("请填写处理意见");
            return;
        }

        if (photoAdapter.getPhotos().isEmpty()) {
            // A null image list makes submitDeal send an empty deal_imgs array.
            submitDeal(null);
            return;
        }
        showProgressDialog("");
        // The progress dialog stays up until showError, showOpMessage or dismissOpDialog closes
        // it; the save resumes in onImages.
        dealPresenter.onUploadImages("abnormal", photoAdapter.getPhotos());
    }

    /**
     * Packs the id under "abnormalId" and the mode under "handle", the keys that loadArguments
     * reads back. Pass true for handle mode and false for audit mode.
     */
    public static void start(Activity activity, String abnormalId, boolean handle) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("abnormalId", abnormalId);
        bundle.putBoolean("handle", handle);
        intent.putExtras(bundle);
        intent.setClass(activity, ExceptionNoApprovalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Keeps the field and its display in step; passing null clears the shown text, and submit then
     * sees no duty point.
     */
    private void setDutyPoint(KeyValue dutyPoint) {
        this.dutyPoint = dutyPoint;
        if (this.dutyPoint == null) {
            mCottResponsibilityPoint.setContent("");
        } else {
            mCottResponsibilityPoint.setContent(this.dutyPoint.name);
        }
    }

    private void loadArguments() {
        // Without extras, abnormalId stays null and handleMode stays false, so the screen opens in
        // audit mode.
        Bundle extras =getIntent().getExtras();
        if (extras != null) {
            abnormalId = extras.getString("abnormalId");
            handleMode = extras.getBoolean("handle");
        }
    }

    /**
     * pass is 1 when called from pass() and 0 when called from cancel(). The remark is checked and
     * sent untrimmed, unlike the trimmed check in submit.
     */
    private  void audit(int pass) {
        if (TextUtils.isEmpty(mEvContent.getText().toString())) {
            // The empty branch enables again the button its caller disabled.
            mTvPass.setEnabled(true);
            mTvCancel.setEnabled(true);
            showTips("填写审核内容");
        } else {
            // Sends {audit_state, audit_rmk}; the button the caller disabled stays off until
            // showOpMessage or dismissOpDialog turns it back on.
            JsonObject info = new JsonObject();
            info.addProperty("audit_state", pass);
            info.addProperty("audit_rmk", mEvContent.getText().toString());
            handlePresenter.onAbnormalOpFailed(abnormalId, info);
        }
    }
    /**
     * Mirrors setDutyPoint for the payee point and its display.
     */
    private void setPayeePoint(KeyValue payeePoint) {
        this.payeePoint = payeePoint;
        if (this.payeePoint == null) {
            mCottReceivablesPoint.setContent("");
        } else {
            mCottReceivablesPoint.setContent(this.payeePoint.name);
        }
    }

    /**
     * Builds the save request. It holds abnormal_price as the raw amount text, duty_company_id and
     * payee_company_id only when those points are set, the trimmed deal_rmk, and image_names
     * wrapping a deal_imgs array.
     */
    private void submitDeal(ArrayList<ImageBean> images) {
        JsonObject info = new JsonObject();
        info.addProperty("abnormal_price", mCottMoney.getContent());

        if (dutyPoint != null)
            info.addProperty("duty_company_id", dutyPoint.key);

        if (payeePoint != null)
            info.addProperty("payee_company_id", payeePoint.key);

        info.addProperty("deal_rmk", mEvContent.getText().toString().trim());
        Analytics.trackEvent(this, "abr_006");

        JsonObject imgs = new JsonObject();
        JsonArray addImgs = new JsonArray();

        // Each non-null entry that is not an add icon becomes {type, name, path}; a null list
        // leaves deal_imgs empty.
        if (images != null) {
            for (ImageBean imageBean : images) {
                if (imageBean != null && !imageBean.isAddIcon()) {
                    JsonObject child = new JsonObject();
                    child.addProperty("type", imageBean.type);
                    child.addProperty("name", imageBean.name);
                    child.addProperty("path", imageBean.path);
                    addImgs.add(child);
                }
            }
        }

        imgs.add("deal_imgs", addImgs);
        info.add("image_names", imgs);

        // Only the pass button is disabled here; showOpMessage or dismissOpDialog enables it
        // again.
        mTvPass.setEnabled(false);
        handlePresenter.onAbnormalOpResult(abnormalId, info);
    }

    private void initView() {
        // The mode decides the button labels and whether the editing block and photo grid are
        // visible. Audit mode hides them but still creates the adapter, so photoAdapter is set
        // before any submit can run.
        if (handleMode) {
            initAppBar("异常处理", true);
            mTvPass.setText("保存");
            mTvCancel.setText("取消");
            mLlModify.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            initAppBar("异常审核", true);
            mTvPass.setText("通过");
            mTvCancel.setText("驳回");
            mLlModify.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new UploadPhotoAdapter(this);
        dealPresenter = new ImageUploadPresenter(this);
        detailPresenter = new AbnormalDetailPresenter(this);
        handlePresenter = new FilePresenter(this);
        // Caps the adapter at three photos; this matches the upload limit the screen offers.
        photoAdapter.setMaxCount(3);
        mRecyclerView.setAdapter(photoAdapter);

        mEvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = mEvContent.getText().toString();
                if (txt.length() > 200) {
                    mEvContent.setText(txt.substring(0, 200));
                    mEvContent.setSelection(200);
                } else {
                    mTvTextCount.setText(txt.length() + "/" + 200);
                }
            }
        });
        loadDetail();
    }

    /**
     * Asks for the detail with the "deal" template; onAbnormalDetailLoaded or
     * onAbnormalDetailError closes the progress dialog.
     */
    private void loadDetail() {
        showProgressDialog("");
        detailPresenter.onAbnormalInfoWithTpl(abnormalId, "deal");
    }

    /**
     * Searches the list in order and returns the first entry whose key equals key. It returns null
     * for a null or empty list or when nothing matches; TextUtils.equals treats two nulls as
     * equal, so a null key matches an entry whose key is null.
     */
    public KeyValue findKeyValue(ArrayList<KeyValue> keyValues, String key) {
        if (keyValues != null && !keyValues.isEmpty()) {
            for (KeyValue value : keyValues) {
                if (TextUtils.equals(key, value.key)) {
                    return value;
                }
            }
        }

        return null;
    }

    @Override
    public void showOpMessage(int opResult, String message) {
        dismissProgressDialog();
        mTvPass.setEnabled(true);
        mTvCancel.setEnabled(true);
        showTips(message);
    }

    @Override
    public void onAbnormalDetailLoaded(AbnormalDetailInfo detailInfo) {
        dismissProgressDialog();
        abnormalDetail = detailInfo;
        if (abnormalDetail.abnormalInfo != null) {
            // A zero amount leaves the field empty rather than showing 0.
            if (NumberFormatUtil.parseFloatSafe(abnormalDetail.abnormalInfo.abnormalPrice) != 0) {
                mCottMoney.setContent(abnormalDetail.abnormalInfo.abnormalPrice);
            }
            setDutyPoint(findKeyValue(abnormalDetail.header.getDutyCompanyId(), abnormalDetail.abnormalInfo.dutyCompanyId));
            setPayeePoint(findKeyValue(abnormalDetail.header.getPayeeCompanys(), abnormalDetail.abnormalInfo.payeeCompanyId));
            if (abnormalDetail.abnormalInfo.addImgs != null) {
                ArrayList<String> images = new ArrayList<>();
                for (ImageBean bean : abnormalDetail.abnormalInfo.addImgs) {
                    images.add(bean.getImageUrl());
                }
                photoAdapter.setPhotos(images);
            }
        }
    }

    @Override
    public void onAbnormalDetailError(String message) {
        dismissProgressDialog();
        showTips(message);
    }

    @Override
    public void onImages(ArrayList<ImageBean> files) {
        submitDeal(files);
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
    }

    @Override
    public void dismissOpDialog(int code) {
        dismissProgressDialog();
        showTips("操作成功");
        RxBus.getDefault().post(new HandleEvent());
        mTvPass.setEnabled(true);
        mTvCancel.setEnabled(true);
        finish();
    }

    @OnClick(R2.id.cott_responsibility_point)
    void responsibilityPoint() {
        if (abnormalDetail == null || abnormalDetail.header == null || abnormalDetail.header.getDutyCompanyId() == null) {
            return;
        }

        ArrayList<String> dialogValue = new ArrayList<>();

        for (KeyValue value : abnormalDetail.header.getDutyCompanyId()) {
            dialogValue.add(value.name);
        }

        String[] names = dialogValue.toArray(new String[0]);

        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(names)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int i) {
                        setDutyPoint(abnormalDetail.header.getDutyCompanyId().get(i));
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean b) {

                    }
                }).showDialog();
    }

    @OnClick(R2.id.cott_receivables_point)
    void receivablesPoint() {
        if (abnormalDetail == null || abnormalDetail.header == null || abnormalDetail.header.getPayeeCompanys() == null) {
            return;
        }

        ArrayList<String> dialogValue = new ArrayList<>();

        for (KeyValue value : abnormalDetail.header.getPayeeCompanys()) {
            dialogValue.add(value.name);
        }

        String[] names = dialogValue.toArray(new String[0]);

        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(names)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int i) {
                        setPayeePoint(abnormalDetail.header.getPayeeCompanys().get(i));
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean b) {

                    }
                }).showDialog();
    }

    @OnClick(R2.id.tv_pass)
    void pass() {
        if (handleMode) {
            submit();
        } else {
            mTvPass.setEnabled(false);
            audit(1);
        }
    }

    @OnClick(R2.id.tv_cancel)
    void cancel() {
        if (handleMode) {
            new DialogHelper(this)
                .setMessageContent("是否确认取消")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
        } else {
            mTvCancel.setEnabled(false);
            audit(0);
        }
    }
}
