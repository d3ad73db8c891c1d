package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.view.adapter.AbnormalOperatorSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonObject;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

public class AbnormalDealActivity extends BaseActivity
        implements AbnormalDetailApi.AbnormalDetailListener, AbnormalOpApi.AbnormalOpDialog {
    private static final String DEFAULT_KEY = "default_bundle_key";
    private static final String KEY_ABNORMAL_ID = "abnormal_id";

    public static void start(Activity activity, String abnormalId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ABNORMAL_ID, abnormalId);
        Intent intent = new Intent(activity, AbnormalDealActivity.class);
        intent.putExtra(DEFAULT_KEY, bundle);
        activity.startActivity(intent);
    }

    @BindView(R2.id.tv_process_hint)
    TextView mTvProcessHint;
    @BindView(R2.id.et_responsible)
    InstantAutoComplete mIacResponsible;
    @BindView(R2.id.et_collection_company)
    InstantAutoComplete mIacCollectionCompany;
    @BindView(R2.id.et_compensate)
    EditText mEtCompensate;
    @BindView(R2.id.et_op_desc)
    EditText mEtOpDesc;
    @BindView(R2.id.tv_op_point)
    TextView mTvOpPoint;
    @BindView(R2.id.tv_operator)
    TextView mTvOperator;
    @BindView(R2.id.submit)
    Button mSubmit;

    private AbnormalOperatorSugAdapter responsibleAdapter;
    private AbnormalOperatorSugAdapter payeeAdapter;
    private FilePresenter auditPresenter;
    private AbnormalDetailPresenter detailPresenter;

    private String abnormalId;
    private String responsibleCompanyId = "";
    private String payeeCompanyId = "";

    private AbnormalDetailInfo detailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_abnormal_deal);
        ButterKnife.bind(this);
        abnormalId = getBundle().getString(KEY_ABNORMAL_ID, "");
        initAppBar("", true);
        detailPresenter = new AbnormalDetailPresenter(this);
        auditPresenter = new FilePresenter(this);
        detailPresenter.onAbnormalInfoResult(abnormalId);
    }

    @Override
    public void showOpMessage(int stage, String message) {
        showTips(message);
        mSubmit.setEnabled(true);
    }

    @OnClick(R2.id.submit)
    void clickSubmit() {
        String responsiblePrice = mEtCompensate.getText().toString().trim();
        if (!TextUtils.isEmpty(responsiblePrice)) {
            if (TextUtils.isEmpty(responsibleCompanyId)) {
                showTips("请选择责任方");
                return;
            }
            if (TextUtils.isEmpty(payeeCompanyId)) {
                showTips("请选择收款方");
                return;
            }
        }
        String opDesc = mEtOpDesc.getText().toString().trim();
        if (TextUtils.isEmpty(opDesc)) {
            showTips("请填写处理意见");
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("abnormal_price", responsiblePrice);
            if (!TextUtils.isEmpty(responsibleCompanyId)) {
                object.addProperty("duty_company_id", responsibleCompanyId);
            }
            if (!TextUtils.isEmpty(payeeCompanyId)) {
                object.addProperty("payee_company_id", payeeCompanyId);
            }
            object.addProperty("", opDesc);
            Analytics.trackEvent(this, "");
            mSubmit.setEnabled(false);
            auditPresenter.onAbnormalOpResult(abnormalId, object);
        }
    }

    @Override
    public void onAbnormalDetailError(String msg) {
        showTips(msg);
        finish();
    }

    @Override
    public void onAbnormalDetailLoaded(AbnormalDetailInfo detailInfo) {
        if (detailInfo == null) {
            return;
        }
        this.detailInfo = detailInfo;
        responsibleAdapter = new AbnormalOperatorSugAdapter(this);
        responsibleAdapter.setItems(this.detailInfo.header.dealCompanys);
        mIacResponsible.setAdapter(responsibleAdapter);
        mIacResponsible.setThreshold(1);
        mIacResponsible.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (responsibleAdapter.getFilteredItemOrNull(position) != null) {
                    responsibleCompanyId = responsibleAdapter.getFilteredItemOrNull(position).key;
                }
            }
        });
        mIacResponsible.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mIacResponsible.isPopupShowing()) {
                    mIacResponsible.showDropDown();
                }
                return false;
            }
        });
        payeeAdapter = new AbnormalOperatorSugAdapter(this);
        payeeAdapter.setItems(this.detailInfo.header.getPayeeCompanys());
        mIacCollectionCompany.setAdapter(payeeAdapter);
        mIacCollectionCompany.setThreshold(1);
        mIacCollectionCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (payeeAdapter.getFilteredItemOrNull(position) != null) {
                    payeeCompanyId = payeeAdapter.getFilteredItemOrNull(position).key;
                }
            }
        });

        mIacCollectionCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mIacCollectionCompany.isPopupShowing()) {
                    mIacCollectionCompany.showDropDown();
                }
                return false;
            }
        });
        mTvOperator.setText(SettingsStore.getString("", ""));
        mTvOpPoint.setText(SettingsStore.getString("", ""));
    }

    @Override
    public void dismissOpDialog(int event) {
        showTips("");
        finish();
        RxBus.getDefault().post(new AbnormalBusEvent());
        mSubmit.setEnabled(true);
    }
}
