/*
 * Second step of the loan application: shows a list of input items loaded from the server,
 * collects photos and contacts for them, and submits the application once the user has agreed and
 * entered a payment password. A refresh calls loadData, which asks LoanApplyPresenter for the
 * application info. onLoanApplicationInfo sets the separator margins and gives companyInfo to the
 * list. Adapter actions open the photo picker, the preview screen or the contact list. Their
 * results come back through the picker callback or onActivityResult and are pushed into the
 * adapter as InputResult values, with resultType 0 for an uploaded image, 1 for the preview list
 * and 2 for a contact. Submitting fills applicationInfo with values from the previous screen,
 * sends it as Gson JSON, and on success posts LoanEventApplySuccess so the date screen closes.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.gson.GsonProvider;
import assistant.common.view.photo.PhotoPicker;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.manager.view.activity.LocationContactsListForLoanActivity;
import com.talritix.assistant.loan.LoanInfoApi;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.loan.LoanApplicationInfo;
import com.talritix.assistant.model.entity.loan.LoanApplySuccessInfo;
import com.talritix.assistant.model.entity.loan.LoanEventApplySuccess;
import com.talritix.assistant.model.entity.loan.LoanInputInfo;
import com.talritix.assistant.presenter.image.ImageInfoPresenter;
import com.talritix.assistant.presenter.contact.LoanApplyPresenter;
import com.talritix.assistant.view.adapter.LoanApplyInputAdapter;
import com.talritix.assistant.view.view.LoanApplyInputItemDecoration;
import com.talritix.assistant.view.view.PictureListPreviewActivity;
import com.talritix.assistant.view.widget.dialog.PayPasswordDialog;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.util.ImageCompressor;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import rx.functions.Action1;

/**
 * Receives image-upload results through ImageUploadApi.UploadCallbacks and loan info and apply
 * results through LoanInfoApi.ResponseListener.
 */
public class LoanApplyInputInfoActivity extends ListRefreshActivity implements ImageUploadApi.UploadCallbacks, LoanInfoApi.ResponseListener {

    @BindView(R2.id.tv_agree)
    TextView mTvAgree;

    @BindView(R2.id.tv_third_party_agreement)
    TextView mTvThirdPartyAgreement;

    @BindView(R2.id.tv_loan_contract)
    TextView mTvLoanContract;

    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R2.id.iv_agree)
    ImageView mIvAgree;
    /**
     * These request codes tell the preview and contact results apart in onActivityResult.
     */
    private static final int REQUEST_PICTURES = 2;
    private static final int REQUEST_CONTACTS = 1;
    ArrayList<LoanInputInfo> inputInfos = new ArrayList<>();
    private PhotoPicker imagePicker;
    private ImageInfoPresenter imagePresenter;
    /**
     * Starts empty and is replaced by the server copy when it loads. Submit then writes the
     * password and the previous screen's values into it.
     */
    private LoanApplicationInfo applicationInfo;
    private LoanApplyPresenter applyPresenter;
    private LoanApplyInputAdapter adapter;
    private String creditLine;
    private String repayCycle;
    private String firstPayDate;
    private String providerId = "";

    /**
     * The extra keys must match the ones read in initData.
     */
    public static void start(Activity context, String mCreditLine, String mRepayCycle, String mFirstPayDate, String mProviderId) {
        Intent intent = new Intent();
        intent.putExtra("mCreditLine", mCreditLine);
        intent.putExtra("mRepayCycle", mRepayCycle);
        intent.putExtra("mFirstPayDate", mFirstPayDate);
        intent.putExtra("mProviderId", mProviderId);
        intent.setClass(context, LoanApplyInputInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the last decoded bitmap so that onDestroy can recycle it.
     */
    Bitmap pendingBitmap = null;
    /**
     * Decodes the image within 1280 by 1280 and compresses it to a target taken from a positive
     * imgSize in the activity bundle, or 1024 otherwise, then uploads it under "auth". Any failure
     * closes the dialog opened in onPicked and shows a tip.
     */
    private void compressAndUpload(Uri uri) {
        try {
            pendingBitmap = ImageCompressor.decodeUri(this, uri, 1280, 1280);
            int size = getBundle().getInt("imgSize", 0);
            Log.d("image size", String.valueOf(size*1024));
            byte[] bytes = ImageCompressor.compress(pendingBitmap, size > 0 ? size : 1024);
            Log.d("image size", String.valueOf(bytes.length));
            this.imagePresenter.handleUpload("auth", bytes);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            showTips("图片处理失败");
        }
    }

    /**
     * An item loses its separator margin when the next item is a photo, and the last item always
     * loses it. For example, types text, photo, text give false, true, false.
     */
    private void updateLineMargins(ArrayList<LoanInputInfo> data) {
        for (int i = 0; i < data.size(); i++) {
            if (i < data.size() - 1) {
                if ("photo".equals(data.get(i + 1).getType())) {
                    data.get(i).lineMagin = false;
                } else {
                    data.get(i).lineMagin = true;
                }
            }
            if (i == data.size() - 1) {
                data.get(i).lineMagin = false;
            }
        }
    }

    /**
     * 初始化 recycle
     */
    private void initRecycler() {
        initRecyclerView();
        recyclerView.addItemDecoration(new LoanApplyInputItemDecoration());
    }

    private void initData() {
        applicationInfo = new LoanApplicationInfo();
        creditLine = getIntent().getStringExtra("mCreditLine");
        repayCycle = getIntent().getStringExtra("mRepayCycle");
        firstPayDate = getIntent().getStringExtra("mFirstPayDate");
        providerId = getIntent().getStringExtra("mProviderId");
        applyPresenter = new LoanApplyPresenter(this);
        imagePresenter = new ImageInfoPresenter(this);
        imagePicker = PhotoPicker.create(this);
        // A null uri is ignored. The dialog shown here is closed by onImage, showError or the
        // catch in compressAndUpload.
        imagePicker.setCallback(new PhotoPicker.Callback2() {
            @Override
            public void onPicked(Uri uri) {
                if (uri != null) {
                    showProgressDialog("");
                    compressAndUpload(uri);
                }
            }
        });
    }

    @Override
    public void onImage(ImageBean data) {
        dismissProgressDialog();
        LoanApplyInputAdapter.InputResult result = new LoanApplyInputAdapter.InputResult();
        result.resultType = 0;
        result.image = data;
        adapter.setItemViewProvider(result);
    }

    /**
     * Pull-to-refresh is turned off after the first successful load.
     */
    @Override
    public void onLoanApplicationInfo(LoanApplicationInfo data) {
        this.applicationInfo = data;

        updateLineMargins(this.applicationInfo.companyInfo);

        onDataLoaded(data.companyInfo, false);
        // 设置不能刷新
        setRefreshEnable(false);
    }

    /**
     * Re-enables submit, opens the submitted screen, posts the event that closes the date screen,
     * and finishes.
     */
    @Override
    public void onLoanApplySuccess(LoanApplySuccessInfo data) {
        mTvSubmit.setEnabled(true);
        dismissProgressDialog();
        LoanApplyAlreadySubmitActivity.start(this, data);
        RxBus.getDefault().post(new LoanEventApplySuccess());
        finish();
    }

    @Override
    public void showError(String message) {
        dismissProgressDialog();
        showTips(message);
    }

    /**
     * Ignores its arguments and always requests the application info.
     */
    @Override
    public void loadData(final ArrayList<?> inputBean, int tag) {
        applyPresenter.onLoanInfo();
    }

    /**
     * Subscribes to the adapter's action stream. The raw Action1 delivers an Object, which call
     * casts to Integer before onAction picks the picker, preview or contact screen.
     */
    @Override
    public RefreshAdapter createAdapter() {
        final LoanApplyInputInfoActivity self = this;
        adapter = new LoanApplyInputAdapter(this);
        adapter.observeActions().subscribe(new Action1() {
            public void onAction(Integer action) {
                if (action == LoanApplyInputAdapter.ACTION_SELECT_IMAGE) {
                    imagePicker.showDialog(self);
                } else if (action == LoanApplyInputAdapter.ACTION_PREVIEW_IMAGE) {
                    PictureListPreviewActivity.start(self, adapter.selectedImages, adapter.picIndex, REQUEST_PICTURES);
                } else if (action == LoanApplyInputAdapter.ACTION_PICK_CONTACT) {
                    LocationContactsListForLoanActivity.start(self, REQUEST_CONTACTS);
                }
            }
            @Override
            public void call(Object o) {
                onAction((Integer) o);
            }
        });
        return adapter;
    }

    /**
     * Re-enables the submit button that onPasswordEntered disabled.
     */
    @Override
    public void onApplyError(String message) {
        mTvSubmit.setEnabled(true);
        dismissProgressDialog();
        showTips(message);
    }

    /**
     * Passes null to onDataLoaded so the list stops loading after the error.
     */
    @Override
    public void onLoanError(String message) {
        showTips(message);
        onDataLoaded(null, false);
    }

    /**
     * Only changes the button background; clickCommit checks the agreement again itself.
     */
    @OnClick(R2.id.tv_agree)
    void clickAgree() {
        mIvAgree.setSelected(!mIvAgree.isSelected());
        mTvSubmit.setBackgroundResource(mIvAgree.isSelected() ? R.drawable.btn_standard_rounded_orange_normal : R.drawable.btn_standard_rounded_disabled);
    }

    @OnClick(R2.id.tv_submit)
    void clickCommit() {
        // The agreement is checked first, then the input items, and the password dialog opens only
        // after both pass.
        if (!mIvAgree.isSelected()) {
            showTips("请仔细阅读并同意相关合同");
            return;
        }
        // every input item must pass its own validation before the password dialog opens
        for (Object item : this.getItems()) {
            if (!((LoanInputInfo) item).checkValue()) {
                return;
            }
        }
        final PayPasswordDialog dialog = new PayPasswordDialog(this, 1);
        dialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                // Copies the previous screen's values in, calls formatValue before serialization,
                // and disables submit until a success or error callback re-enables it.
                dialog.dismiss();
                applicationInfo.payPwd = pwd;
                applicationInfo.applyAmount = creditLine;
                applicationInfo.billCycle = repayCycle;
                applicationInfo.firstBillDate = firstPayDate;
                applicationInfo.providerId = providerId;
                applicationInfo.formatValue();
                mTvSubmit.setEnabled(false);
                showProgressDialog("");
                applyPresenter.onApplyLoan(GsonProvider.getGson().toJson(applicationInfo));
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker first so it can handle its own request codes.
        this.imagePicker.onActivityResult(requestCode, resultCode, data);
        LoanApplyInputAdapter.InputResult result;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CONTACTS) {
                // The contact screen returns its phone and name in a bundle under "data"; without
                // it nothing is updated.
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    result = new LoanApplyInputAdapter.InputResult();
                    result.phone = bundle.getString("phone");
                    result.resultType = 2;
                    result.name = bundle.getString("name");
                    adapter.setItemViewProvider(result);
                }
            } else if (requestCode == REQUEST_PICTURES) {
                // The preview result's "urls" list is passed to the adapter as resultType 1.
                ArrayList images = data.getParcelableArrayListExtra("urls");
                result = new LoanApplyInputAdapter.InputResult();
                result.resultType = 1;
                result.images.addAll(images);
                adapter.setItemViewProvider(result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayoutWithParams(R.layout.ass_view_loan_apply_input, 3, 2);
        // Views are bound before initData and initRecycler, and autoRefresh runs last so the
        // presenters already exist.
        ButterKnife.bind(this);
        initAppBar("申请授信", true);
        initData();
        initRecycler();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Frees the last decoded bitmap's memory when the screen closes.
        if (pendingBitmap != null) {
            pendingBitmap.recycle();
            pendingBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Dismisses the dialog whichever button is pressed. Being static, it holds the activity only
     * through its field and not as an implicit outer reference.
     */
    private static class DismissClickListener implements DialogInterface.OnClickListener {

        final LoanApplyInputInfoActivity activity;

        DismissClickListener(LoanApplyInputInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
