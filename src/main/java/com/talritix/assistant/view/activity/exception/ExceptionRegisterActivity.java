package com.talritix.assistant.view.activity.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.api2.RoleSuggestApi;
import com.talritix.assistant.api2.SegmentSuggestApi;
import com.talritix.assistant.api2.UserSuggestApi;
import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.reimburse.ApprovalApplyApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.model.entity.abnormal.AbnormalListResponse;
import com.talritix.assistant.model.entity.abnormal.AbnormalModifyBusEvent;
import com.talritix.assistant.model.entity.abnormal.KeyValueType;
import com.talritix.assistant.model.entity.abnormal.SegmentSug;
import com.talritix.assistant.model.entity.abnormal.UserSug;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.CompanySearchPresenter;
import com.talritix.assistant.presenter.DeletePresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.TableSuggestPresenter;
import com.talritix.assistant.presenter.common.ImageUploadPresenter;
import com.talritix.assistant.reimburse2.ReimburseApplyPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.view.activity.WaybillSearchActivity;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.menu.MultiSelectActionSheet;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 异常登记 & 异常修改
 */
public class ExceptionRegisterActivity extends BaseActivity implements
        AbnormalDetailApi.AbnormalDetailListener, AbnormalOpApi.AbnormalOpDialog,
        RoleSuggestApi.RoleSuggestListener, ImagesUploadApi.ImagesUploadCallbacks, ApprovalApplyApi.Listener {

    public static final int TYPE_ADD = 0;//新增
    public static final int TYPE_MODIFY = 1;//修改

    private static final int REQUEST_CODE_WAYBILL = 1000;

    @BindView(R2.id.btn_bottom)
    TextView mBtnBottom;
    @BindView(R2.id.fl_bottom_one)
    FrameLayout mFlBottomOne;
    @BindView(R2.id.fl_bottom_two)
    FrameLayout mFlBottomTwo;
    @BindView(R2.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R2.id.ll_for_approval)
    LinearLayout mLlForApproval;
    @BindView(R2.id.cott_order)
    CreateOrderTextText mCottOrder;
    @BindView(R2.id.cott_type)
    CreateOrderTextText mCottType;
    @BindView(R2.id.cott_handle_point)
    CreateOrderTextText mCottHandlePoint;
    @BindView(R2.id.cott_handle_promise)
    CreateOrderTextText mCottHandlePromise;
    @BindView(R2.id.cott_receivables_point)
    CreateOrderTextText mCottReceivablesPoint;
    @BindView(R2.id.cote_order_number)
    CreateOrderTextEdit mCottOrderNumber;
    @BindView(R2.id.cote_money)
    CreateOrderTextEdit mCottMoney;
    @BindView(R2.id.cott_receivables_user)
    CreateOrderTextText mCottReceivablesUser;
    @BindView(R2.id.cott_receivables_line)
    CreateOrderTextText mCottReceivablesLine;
    @BindView(R2.id.cott_responsibility_point)
    CreateOrderTextText mCottResponsibilityPoint;
    @BindView(R2.id.cott_responsibility_user)
    CreateOrderTextText mCottResponsibilityUser;
    @BindView(R2.id.cott_responsibility_line)
    CreateOrderTextText mCottResponsibilityLine;
    @BindView(R2.id.cott_abn_expense)
    CreateOrderTextText cottAbnExpense;
    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.tv_right)
    TextView mTvRight;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ev_content)
    EditText mEvContent;
    @BindView(R2.id.tv_text_count)
    TextView mTvTextCount;

    private int type;
    private String abnormalId; //修改必传参数
    private String orderId;
    private String orderBasicId;
    private String dutyUserId;//责任人ID
    private String payeeUserId;//收款人id
    private String expenseId;//费用类别
    private KeyValue dutyCompany;
    private SegmentSug dutySegment;
    private KeyValue payeeCompany;
    private SegmentSug payeeSegment;
    private ArrayList<KeyValue> promiseList; //承诺书下拉列表，处理公司改变时会重置
    private KeyValue handleCompany;//处理公司

    private KeyValue handlePromise;//新增承诺书
    boolean dutyFirstLoad = true;
    boolean payeeFirstLoad = true;
    boolean promiseFirstLoad = true;

    private AbnormalDetailPresenter detailPresenter;
    private FilePresenter abnormalPresenter;
    private UploadPhotoAdapter photoAdapter;
    private DeletePresenter dealCompanyPresenter;
    private ApprovalApplyApi.Callback registerPresenter;
    private ImagesUploadApi.Callback2 uploadPresenter;
    private SegmentSuggestApi.SegmentSuggestCallback helperPresenter;
    private ArrayList<String> typeNames;
    private ArrayList<String> expenseNames;
    private AbnormalListResponse.DataSet dataSet;
    private AbnormalDetailInfo detailInfo;
    private ArrayList<KeyValue> selectedPromises;
    private ArrayList<SegmentSug> dutySegments;
    private ArrayList<SegmentSug> payeeSegments;
    private ArrayList<UserSug> dutyUsers;
    private ArrayList<UserSug> payeeUsers;
    private SuggestDialog dutyUserDialog;
    private SuggestDialog payeeUserDialog;

    private void loadTypeNames() {
        typeNames = new ArrayList<>();
        for (int i = 0; i < dataSet.abnTypes.size(); i++) {
            KeyValue keyValue = dataSet.abnTypes.get(i);
            if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key)) {
                typeNames.add(keyValue.name);
            }
        }
    }

    @OnClick(R2.id.cott_abn_expense)
    void costType() {
        if (expenseNames == null || expenseNames.size() <= 0) return;
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("")
                .setItems(expenseNames.toArray(new String[]{}))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        cottAbnExpense.setContent(expenseNames.get(position));
                        // The position from the sheet counts only the entries kept in expenseNames.
                        int n = 0;
                        for (KeyValue keyValue : dataSet.abnExpenseId) {
                            if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key) && n++ == position) {
                                expenseId = keyValue.key;
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }

    public static void start(Activity context, String abnormalId, int type) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("abnormalId", abnormalId);
        intent.putExtras(b);
        intent.setClass(context, ExceptionRegisterActivity.class);
        context.startActivity(intent);
    }

    private void readIntentExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getInt("type");
            abnormalId = b.getString("abnormalId");
        }
    }

    private void setDutySegment(SegmentSug segmentSug) {
        dutySegment = segmentSug;
        if (dutySegment == null) {
            mCottResponsibilityLine.setContent("");
        } else {
            mCottResponsibilityLine.setContent(dutySegment.segmentName);
        }
    }

    private void setPayeeSegment(SegmentSug segmentSug) {
        payeeSegment = segmentSug;
        if (payeeSegment == null) {
            mCottReceivablesLine.setContent("");
        } else {
            mCottReceivablesLine.setContent(payeeSegment.segmentName);
        }
    }

    private void setDutyCompany(final KeyValue keyValue) {
        dutyCompany = keyValue;
        if (dutyCompany == null) {
            mCottResponsibilityPoint.setContent("");
        } else {
            mCottResponsibilityPoint.setContent(dutyCompany.name);

            if (TextUtils.equals("5", dutyCompany.type)) {
                mCottResponsibilityLine.setTitleEnable(true);
                new CompanySearchPresenter(new SegmentSuggestApi.SegmentSuggestListener() {
                    @Override
                    public void onSegmentSuggestSuccess(MMResponse mmResponse) {
                        if (keyValue != dutyCompany) {
                            return;
                        }
                        dutySegments = CreateOrderSet.mGson.fromJson(
                                mmResponse.getData(), new TypeToken<ArrayList<SegmentSug>>() {
                                }.getType());
                        if (type == TYPE_MODIFY && dutyFirstLoad) {
                            SegmentSug findSegment = findSegment(dutySegments,
                                    detailInfo.abnormalInfo.dutyDownstream);
                            if (findSegment != null) {
                                setDutySegment(findSegment);
                            }
                            dutyFirstLoad = false;
                        }
                    }

                    @Override
                    public void onSegmentSuggestError(String s) {

                    }
                }).onSegmentSuggestResult(dutyCompany.key);
            } else {
                mCottResponsibilityLine.setTitleEnable(false);
                setDutySegment(null);
            }

            new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                @Override
                public void onUserSuggestSuccess(MMResponse mmResponse) {
                    dutyUsers = CreateOrderSet.mGson.fromJson(mmResponse.getData(),
                            new TypeToken<ArrayList<UserSug>>() {
                            }.getType());
                }

                @Override
                public void onUserSuggestError(String s) {

                }
            }).onUserSuggestResult(dutyCompany.key);
        }
    }

    private void setPayeeCompany(final KeyValue keyValue) {
        payeeCompany = keyValue;
        if (payeeCompany == null) {
            mCottReceivablesPoint.setContent("");
        } else {
            mCottReceivablesPoint.setContent(payeeCompany.name);

            if (TextUtils.equals("5", payeeCompany.type)) {
                mCottReceivablesLine.setTitleEnable(true);
                new CompanySearchPresenter(new SegmentSuggestApi.SegmentSuggestListener() {
                    @Override
                    public void onSegmentSuggestSuccess(MMResponse mmResponse) {
                        if (keyValue != payeeCompany) {
                            return;
                        }
                        payeeSegments = CreateOrderSet.mGson.fromJson(
                                mmResponse.getData(), new TypeToken<ArrayList<SegmentSug>>() {
                                }.getType());
                        if (type == TYPE_MODIFY && payeeFirstLoad) {
                            SegmentSug findSegment = findSegment(payeeSegments,
                                    detailInfo.abnormalInfo.payeeDownstream);
                            if (findSegment != null) {
                                setPayeeSegment(findSegment);
                            }
                            payeeFirstLoad = false;
                        }
                    }

                    @Override
                    public void onSegmentSuggestError(String s) {

                    }
                }).onSegmentSuggestResult(payeeCompany.key);
            } else {
                mCottReceivablesLine.setTitleEnable(false);
                setPayeeSegment(null);
            }

            new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                @Override
                public void onUserSuggestSuccess(MMResponse mmResponse) {
                    payeeUsers = CreateOrderSet.mGson.fromJson(
                            mmResponse.getData(), new TypeToken<ArrayList<UserSug>>() {
                            }.getType());
                }

                @Override
                public void onUserSuggestError(String s) {

                }
            }).onUserSuggestResult(payeeCompany.key);
        }
    }

    private SegmentSug findSegment(ArrayList<SegmentSug> sug, String downstream) {
        if (!TextUtils.isEmpty(downstream)) {
            for (SegmentSug s : sug) {
                if (TextUtils.equals(s.downstream, downstream)) {
                    return s;
                }
            }
        }
        return null;
    }

    @OnClick(R2.id.cott_order)
    void order() {
        WaybillSearchActivity.startForResult(this, "",
                true, "all", "od_all", REQUEST_CODE_WAYBILL);
    }

    @OnClick(R2.id.cott_handle_point)
    void point() {
        if (dataSet == null || dataSet.dealCompanys == null) return;
        ArrayList<String> arr = new ArrayList<>();
        for (KeyValue item : dataSet.dealCompanys) {
            arr.add(item.name);
        }
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("")
                .setItems(arr.toArray(new String[]{}))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        KeyValue keyValue = dataSet.dealCompanys.get(position);
                        if (handleCompany == null
                                || !TextUtils.equals(handleCompany.key, keyValue.key)) {
                            promiseList = null;
                            selectedPromises = null;
                            mCottHandlePromise.setContent("");
                            setHandlePromise(null);
                            dealCompanyPresenter.onRoleSuggestResult(keyValue.key);
                        }
                        handleCompany = keyValue;
                        mCottHandlePoint.setContent(handleCompany.name);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }

    @OnClick(R2.id.cott_handle_promise)
    void promise() {
        if (promiseList == null) return;
        ArrayList<String> arr = new ArrayList<>();
        for (KeyValue item : promiseList) {
            arr.add(item.name);
        }
        MultiSelectActionSheet.createBuilder(ExceptionRegisterActivity.this, getFragmentManager())
                .setCancelable(false)
                .setItems(arr.toArray(new String[]{}))
                .setListener(new MultiSelectActionSheet.MultiSelectListener() {
                    @Override
                    public void onDismiss(MultiSelectActionSheet multiSelectActionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onConfirm(MultiSelectActionSheet multiSelectActionSheet, ArrayList<Integer> indexes) {
                        selectedPromises = new ArrayList<>();
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!indexes.isEmpty()) {
                            for (Integer i : indexes) {
                                selectedPromises.add(promiseList.get(i));
                                stringBuilder.append(promiseList.get(i).name);
                                stringBuilder.append(",");
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                            }
                        }
                        mCottHandlePromise.setContent(stringBuilder.toString());
                    }
                })
                .show();
    }

    @OnClick(R2.id.cott_receivables_point)
    void receivablesPoint() {
        if (dataSet == null || dataSet.getPayeeCompanys() == null) return;
        ArrayList<String> arr = new ArrayList<>();
        for (KeyValue item : dataSet.getPayeeCompanys()) {
            arr.add(item.name);
        }
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("")
                .setItems(arr.toArray(new String[]{}))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        mCottReceivablesUser.setContent("");
                        payeeUserId = "";
                        setPayeeSegment(null);
                        setPayeeCompany(dataSet.getPayeeCompanys().get(position));
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }

    @OnClick(R2.id.cott_receivables_line)
    void receivablesLine() {
        if (payeeCompany == null || !TextUtils.equals("5", payeeCompany.type) || payeeSegments == null)
            return;
        ArrayList<String> arr = new ArrayList<>();
        for (SegmentSug item : payeeSegments) {
            arr.add(item.segmentName);
        }
        if (arr.size() > 0) {
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("")
                    .setItems(arr.toArray(new String[]{}))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int position) {
                            setPayeeSegment(payeeSegments.get(position));
                        }

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }
                    }).showDialog();
        } else {
            showTips("暂无收款线路");
        }
    }

    @OnClick(R2.id.cott_receivables_user)
    void receivablesUser() {
        payeeUserDialog.show(getFragmentManager(), "");
    }

    @OnClick(R2.id.cott_responsibility_point)
    void responsibilityPoint() {
        if (dataSet == null || dataSet.getDutyCompanyId() == null) return;
        ArrayList<String> arr = new ArrayList<>();
        for (KeyValue item : dataSet.getDutyCompanyId()) {
            arr.add(item.name);
        }
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("")
                .setItems(arr.toArray(new String[]{}))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        mCottResponsibilityUser.setContent("");
                        dutyUserId = "";
                        setDutySegment(null);
                        setDutyCompany(dataSet.getDutyCompanyId().get(position));
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }

    @OnClick(R2.id.cott_responsibility_line)
    void responsibilityline() {
        if (dutyCompany == null
                || !TextUtils.equals("5", dutyCompany.type) || dutySegments == null) return;
        ArrayList<String> arr = new ArrayList<>();
        for (SegmentSug item : dutySegments) {
            arr.add(item.segmentName);
        }
        if (arr.size() > 0) {
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("")
                    .setItems(arr.toArray(new String[]{}))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int position) {
                            setDutySegment(dutySegments.get(position));
                        }

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }
                    }).showDialog();
        } else {
            showTips("暂无付款线路");
        }
    }

    @OnClick(R2.id.cott_responsibility_user)
    void responsibilityUser() {
        dutyUserDialog.show(getFragmentManager(), "");
    }

    @OnClick(R2.id.cott_type)
    void type() {
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("")
                .setItems(typeNames.toArray(new String[]{}))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        mCottType.setContent(typeNames.get(position));
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }

    @OnClick(R2.id.btn_bottom)
    void register() {
        if (type == TYPE_ADD) {
            if (PermissionManager.getInstance().isApprovalEnabled()) {
                submitFullForm();
            } else {
                submitSimpleForm();
            }
        } else if (type == TYPE_MODIFY) {
            if (PermissionManager.getInstance().isApprovalEnabled()) {
                submitFullForm();
            } else {
                submitSimpleForm();
            }
        }
    }

    private void submitSimpleForm() {
        if (TextUtils.isEmpty(orderId)) {
            showTips("");
        } else if (TextUtils.isEmpty(mCottType.getContent())) {
            showTips("");
        } else if (!TextUtils.equals(mCottType.getContent(), "")
                && !TextUtils.equals(mCottType.getContent(), "")
                || !TextUtils.isEmpty(mCottOrderNumber.getContent())) {
            if (handleCompany == null) {
                showTips("");
            } else if (TextUtils.isEmpty(mEvContent.getText().toString().trim())) {
                showTips("");
            } else {
                if (type == TYPE_ADD) {
                    if (photoAdapter.getPhotos().isEmpty()) {
                        submitAbnormalForm(null);
                    } else {
                        showProgressDialog("");
                        uploadPresenter.onUploadImages("abnormal", photoAdapter.getPhotos());
                    }
                }
                if (type == TYPE_MODIFY) {
                    if (photoAdapter.getLocalPhotos().size()!=0) {
                        showProgressDialog("");
                        uploadPresenter.onUploadImages("abnormal", photoAdapter.getPhotos());
                    } else {
                        submitAbnormalForm(null);
                    }
                }
            }
        } else {
            showTips("");
        }
    }

    private void submitFullForm() {
        if (TextUtils.isEmpty(orderId)) {
            showTips("");
        } else if (TextUtils.isEmpty(mCottType.getContent())) {
            showTips("");
        } else if (!TextUtils.equals(mCottType.getContent(), "")
                && !TextUtils.equals(mCottType.getContent(), "")
                || !TextUtils.isEmpty(mCottOrderNumber.getContent())) {
            if (TextUtils.isEmpty(cottAbnExpense.getContent())) {
                showTips("请选择费用类别");
            } else if (NumberFormatUtil.parseFloatSafe(mCottMoney.getContent()) != 0f && dutyCompany == null) {
                showTips("");
            } else if (NumberFormatUtil.parseFloatSafe(mCottMoney.getContent()) != 0f && payeeCompany == null) {
                showTips("");
            } else if (dutyCompany != null && payeeCompany != null
                    && TextUtils.equals(dutyCompany.key, payeeCompany.key)) {
                showTips("请选择付款网点收款网点不能相同");
            } else if (mCottHandlePoint.isShown() && handleCompany == null) {
                showTips("");
            } else if (mCottHandlePromise.isShown() &&
                    (selectedPromises == null || selectedPromises.isEmpty())) {
                showTips("");
            } else if (TextUtils.isEmpty(mEvContent.getText().toString().trim())) {
                showTips("");
            } else if (detailInfo != null && detailInfo.lineSettle
                    && (dutyCompany != null
                    && TextUtils.equals("5", dutyCompany.type)
                    && TextUtils.isEmpty(mCottResponsibilityLine.getContent()))) {
                showTips("");
            } else if (detailInfo != null && detailInfo.lineSettle
                    && (payeeCompany != null
                    && TextUtils.equals("5", payeeCompany.type)
                    && TextUtils.isEmpty(mCottReceivablesLine.getContent()))) {
                showTips("");
            } else {
                if (type == TYPE_ADD) {
                    if (photoAdapter.getPhotos().isEmpty()) {
                        submitAbnormalBatch(null);
                    } else {
                        showProgressDialog("");
                        uploadPresenter.onUploadImages("abnormal", photoAdapter.getPhotos());
                    }
                }
                if (type == TYPE_MODIFY) {
                    if (photoAdapter.getLocalPhotos().size()!=0) {
                        showProgressDialog("");
                        uploadPresenter.onUploadImages("abnormal", photoAdapter.getPhotos());
                    } else {
                        submitAbnormalBatch(null);
                    }
                }
            }
        } else {
            showTips("");
        }
    }

    private void initView() {
        uploadPresenter = new ImageUploadPresenter(this);
        abnormalPresenter = new FilePresenter(this);
        detailPresenter = new AbnormalDetailPresenter(this);
        dealCompanyPresenter = new DeletePresenter(this);
        registerPresenter = new ReimburseApplyPresenter(this);

        dutyUserDialog = new SuggestDialog()
                .setContext(this)
                .setHint("")
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object sug) {
                        UserSug userSug = (UserSug) sug;
                        mCottResponsibilityUser.setContent(userSug.display);
                        dutyUserId = userSug.id;
                        KeyValue data = new KeyValue();
                        data.key = userSug.companyId;
                        data.name = userSug.shortName;
                        for (KeyValueType keyValueType : dataSet.dutyCompanyId) {
                            if (TextUtils.equals(data.key, keyValueType.id)) {
                                data.type = keyValueType.type;
                            }
                        }
                        setDutyCompany(data);
                    }
                })
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String queue) {
                        new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                            @Override
                            public void onUserSuggestSuccess(MMResponse mmResponse) {
                                dutyUsers = CreateOrderSet.mGson.fromJson(
                                        mmResponse.getData(), new TypeToken<ArrayList<UserSug>>() {
                                        }.getType());
                                dutyUserDialog.setData(dutyUsers);
                            }

                            @Override
                            public void onUserSuggestError(String s) {

                            }
                        }).onUserSuggestResultWithKey(dutyCompany != null ?
                                dutyCompany.key : "", queue);
                    }
                });
        payeeUserDialog = new SuggestDialog()
                .setContext(this)
                .setHint("")
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object sug) {
                        UserSug userSug = (UserSug) sug;
                        mCottReceivablesUser.setContent(userSug.display);
                        payeeUserId = userSug.id;
                        KeyValue data = new KeyValue();
                        data.key = userSug.companyId;
                        data.name = userSug.shortName;
                        for (KeyValueType keyValueType : dataSet.payeeCompanys) {
                            if (TextUtils.equals(data.key, keyValueType.id)) {
                                data.type = keyValueType.type;
                            }
                        }
                        setPayeeCompany(data);
                    }
                })
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String queue) {
                        new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                            @Override
                            public void onUserSuggestSuccess(MMResponse mmResponse) {
                                payeeUsers = CreateOrderSet.mGson.fromJson(
                                        mmResponse.getData(), new TypeToken<ArrayList<UserSug>>() {
                                        }.getType());
                                payeeUserDialog.setData(payeeUsers);
                            }

                            @Override
                            public void onUserSuggestError(String s) {

                            }
                        }).onUserSuggestResultWithKey(payeeCompany != null ? payeeCompany.key : "", queue);
                    }
                });

        loadAbnormalDetail();  //在onAbnormalDetailLoaded 中再决定显示，type，承诺，收款是否可以有线路等

        if (type == TYPE_ADD) {
            initAppBar("", true);
            mCottReceivablesUser.setVisibility(View.VISIBLE);
            mCottResponsibilityUser.setVisibility(View.VISIBLE);
            if (PermissionManager.getInstance().isApprovalEnabled()) {
                showApprovalFormWithPromise();
            } else {
                showApprovalForm();
            }
        } else if (type == TYPE_MODIFY) {
            initAppBar("", true);
            mCottReceivablesUser.setVisibility(View.VISIBLE);
            mCottResponsibilityUser.setVisibility(View.VISIBLE);
            if (PermissionManager.getInstance().isApprovalEnabled()) {
                showApprovalFormWithPromise();
            } else {
                showApprovalForm();
            }
        } else {
            finish();
            showTips("");
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new UploadPhotoAdapter(this);
        photoAdapter.setMaxCount(3);   // 异常最多仅可以上传3张照片
        mRecyclerView.setAdapter(photoAdapter);
        mEvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = mEvContent.getText().toString();
                if (string.length() > 200) {
                    mEvContent.setText(string.substring(0, 200));
                    mEvContent.setSelection(200);
                } else {
                    mTvTextCount.setText(string.length() + "/200");
                }
            }
        });
        mCottOrderNumber.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        mCottMoney.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    private void showAuditOnly() {
        mLlForApproval.setVisibility(View.VISIBLE);
        mLlOrder.setVisibility(View.GONE);
        mCottHandlePoint.setVisibility(View.GONE);
        mCottHandlePromise.setVisibility(View.GONE);
        mCottReceivablesPoint.setMarginLine(false);
        mEvContent.setHint("请输入审批意见");
        mFlBottomOne.setVisibility(View.GONE);
        mFlBottomTwo.setVisibility(View.VISIBLE);
        mTvLeft.setText("");
        mTvRight.setText("");
    }

    private void showApprovalForm() {
        mLlForApproval.setVisibility(View.VISIBLE);
        mCottHandlePoint.setMarginLine(true);
        mCottHandlePromise.setVisibility(View.GONE);
        mFlBottomOne.setVisibility(View.VISIBLE);
        mFlBottomTwo.setVisibility(View.GONE);
        mCottMoney.setTitle("");
        mCottResponsibilityPoint.setTitle("");
        mCottResponsibilityLine.setTitle("");
        mCottReceivablesLine.setTitleEnable(false);
        mCottResponsibilityLine.setTitleEnable(false);
    }

    private void showApprovalFormWithPromise() {
        mLlForApproval.setVisibility(View.VISIBLE);
        mCottHandlePoint.setMarginLine(true);
        mCottHandlePromise.setVisibility(View.VISIBLE);
        mFlBottomOne.setVisibility(View.VISIBLE);
        mFlBottomTwo.setVisibility(View.GONE);
        mCottMoney.setTitle("");
        mCottResponsibilityPoint.setTitle("");
        mCottResponsibilityLine.setTitle("");
        mCottReceivablesLine.setTitleEnable(false);
        mCottResponsibilityLine.setTitleEnable(false);
    }

    private void loadAbnormalDetail() {
        showProgressDialog("");
        detailPresenter.onAbnormalInfoResult(abnormalId);
    }

    private void submitAbnormalBatch(ArrayList<ImageBean> images) {
        JsonObject request = new JsonObject();

        JsonObject params = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("number", detailInfo.abnormalInfo.number);
        data.addProperty("add_company_id", detailInfo.abnormalInfo.addCompanyId);
        data.addProperty("add_user_id", detailInfo.abnormalInfo.addUserId);
        data.addProperty("add_time", detailInfo.abnormalInfo.addTime);
        data.addProperty("type", mCottType.getContent());
        data.addProperty("quantity", mCottOrderNumber.getContent());
        if (handleCompany != null) {
            data.addProperty("assign_company_id", handleCompany.key);
        } else {
            data.addProperty("assign_company_id", "");
        }
        if (!TextUtils.isEmpty(expenseId)) {
            data.addProperty("abn_expense", expenseId);
        } else {
            data.addProperty("abn_expense", "");
        }
        if (dutyCompany != null) {
            data.addProperty("duty_company_id", dutyCompany.key);
        } else {
            data.addProperty("duty_company_id", "");
        }
        if (dutySegment != null) {
            data.addProperty("duty_downstream", dutySegment.downstream);
        } else {
            data.addProperty("duty_downstream", "");
        }
        if (dutyUserId != null) {
            data.addProperty("duty_user_id", dutyUserId);
        } else {
            data.addProperty("duty_user_id", "");
        }
        if (payeeCompany != null) {
            data.addProperty("payee_company_id", payeeCompany.key);
        } else {
            data.addProperty("payee_company_id", "");
        }
        if (payeeSegment != null) {
            data.addProperty("payee_downstream", payeeSegment.downstream);
        } else {
            data.addProperty("payee_downstream", "");
        }
        if (payeeUserId != null) {
            data.addProperty("payee_user_id", payeeUserId);
        } else {
            data.addProperty("payee_user_id", "");
        }
        data.addProperty("", mEvContent.getText().toString().trim());
        data.addProperty("abnormal_price", mCottMoney.getContent());

        JsonArray assignPermission = new JsonArray();
        if (mCottHandlePromise.isShown() && selectedPromises != null) {
            for (KeyValue keyValue : selectedPromises) {
                assignPermission.add(keyValue.key);
            }
        }
        if (assignPermission.size() > 0) {
            data.add("assign_permission", assignPermission);
        }

        JsonObject imageNames = new JsonObject();
        JsonArray add_imgs = new JsonArray();
        if (images != null) {
            for (ImageBean image : images) {
                if (image != null && !image.isAddIcon()) {
                    JsonObject imageName = new JsonObject();
                    imageName.addProperty("type", image.type);
                    imageName.addProperty("name", image.name);
                    imageName.addProperty("path", image.path);
                    add_imgs.add(imageName);
                }
            }
        }
        if(type==TYPE_MODIFY){

            //不是新增图片，需要把地址传过去
            if(photoAdapter.getRemotePhotos().size()!=0) {
                if(detailInfo.abnormalInfo!=null){
                    if(detailInfo.abnormalInfo.addImgs.size()!=0){
                        for (String photo : photoAdapter.getRemotePhotos()) {
                            for (ImageBean imageBean : detailInfo.abnormalInfo.addImgs) {
                                if(TextUtils.equals(photo,imageBean.getImageUrl())){
                                    JsonObject imageName = new JsonObject();
                                    imageName.addProperty("type",imageBean.type);
                                    imageName.addProperty("name", imageBean.name);
                                    imageName.addProperty("path", imageBean.path);
                                    add_imgs.add(imageName);
                                }
                            }
                        }
                    }
                }
            }
        }
        imageNames.add("add_imgs", add_imgs);
        data.add("image_names", imageNames);
        JsonArray odLinkIds = new JsonArray();
        odLinkIds.add(orderId);
        params.add("od_link_ids", odLinkIds);
        JsonArray odBasicIds = new JsonArray();
        odBasicIds.add(orderBasicId);
        params.add("od_basic_ids", odBasicIds);
        params.add("abnormal_info", data);
        if (type == TYPE_ADD) {
            params.addProperty("op_type", "add");
        } else if (type == TYPE_MODIFY) {
            params.addProperty("op_type", "update");
        }

        params.addProperty("category", "1");

        if (type == TYPE_MODIFY) {
            params.addProperty("abnormal_id", abnormalId);
        }
        request.addProperty("operation", "add_abnormal");
        if (type == TYPE_MODIFY)
            params.addProperty("apply_id", abnormalId);
        request.add("apply_data", params);

        mBtnBottom.setEnabled(false);

        registerPresenter.onApplyFailed(request.toString());
    }

    private void submitAbnormalForm(ArrayList<ImageBean> images) {
        JsonObject params = new JsonObject();
        params.addProperty("number", detailInfo.abnormalInfo.number);
        params.addProperty("add_company_id", SettingsStore.getString("", ""));
        params.addProperty("add_user_id", SettingsStore.getString("", ""));
        params.addProperty("add_time", detailInfo.abnormalInfo.addTime);
        params.addProperty("type", mCottType.getContent());
        params.addProperty("quantity", mCottOrderNumber.getContent());
        if (handleCompany != null) {
            params.addProperty("assign_company_id", handleCompany.key);
        } else {
            params.addProperty("assign_company_id", "");
        }
        if (!TextUtils.isEmpty(expenseId)) {
            params.addProperty("abn_expense", expenseId);
        } else {
            params.addProperty("abn_expense", "");
        }
        if (dutyCompany != null) {
            params.addProperty("duty_company_id", dutyCompany.key);
        } else {
            params.addProperty("duty_company_id", "");
        }
        if (dutySegment != null) {
            params.addProperty("duty_downstream", dutySegment.downstream);
        } else {
            params.addProperty("duty_downstream", "");
        }
        if (dutyUserId != null) {
            params.addProperty("duty_user_id", dutyUserId);
        } else {
            params.addProperty("duty_user_id", "");
        }
        if (payeeCompany != null) {
            params.addProperty("payee_company_id", payeeCompany.key);
        } else {
            params.addProperty("payee_company_id", "");
        }
        if (payeeSegment != null) {
            params.addProperty("payee_downstream", payeeSegment.downstream);
        } else {
            params.addProperty("payee_downstream", "");
        }
        if (payeeUserId != null) {
            params.addProperty("payee_user_id", payeeUserId);
        } else {
            params.addProperty("payee_user_id", "");
        }
        params.addProperty("", mEvContent.getText().toString().trim());
        params.addProperty("abnormal_price", mCottMoney.getContent());

        JsonObject imageNames = new JsonObject();
        JsonArray add_imgs = new JsonArray();

        if (images != null) {
            for (ImageBean image : images) {
                if (image != null && !image.isAddIcon()) {
                    JsonObject imageName = new JsonObject();
                    imageName.addProperty("type", image.type);
                    imageName.addProperty("name", image.name);
                    imageName.addProperty("path", image.path);
                    add_imgs.add(imageName);
                }
            }
        }
        if(type==1){

            //不是新增图片，需要把地址传过去
            if(photoAdapter.getRemotePhotos().size()!=0) {
                if(detailInfo.abnormalInfo!=null){
                    if(detailInfo.abnormalInfo.addImgs.size()!=0){
                        for (String photo : photoAdapter.getRemotePhotos()) {
                            for (ImageBean imageBean : detailInfo.abnormalInfo.addImgs) {
                                if(TextUtils.equals(photo,imageBean.getImageUrl())){
                                    JsonObject imageName = new JsonObject();
                                    imageName.addProperty("type",imageBean.type);
                                    imageName.addProperty("name", imageBean.name);
                                    imageName.addProperty("path", imageBean.path);
                                    add_imgs.add(imageName);
                                }
                            }
                        }
                    }
                }
            }
        }

        imageNames.add("add_imgs", add_imgs);
        params.add("image_names", imageNames);

        mBtnBottom.setEnabled(false);
        if (type == TYPE_ADD) {
            abnormalPresenter.onAbnormalOpResultWithTpl(orderId, "", params);
        }
        if (type == TYPE_MODIFY) {
            abnormalPresenter.onAbnormalOpResultWithTpl(orderId, abnormalId, params);
        }
    }

    public KeyValue findByKey(ArrayList<KeyValue> list, String key) {
        if (list == null || list.isEmpty()) return null;
        for (KeyValue keyValue : list) {
            if (TextUtils.equals(key, keyValue.key)) {
                return keyValue;
            }
        }
        return null;
    }

    private void fillDetailFull() {
        if (detailInfo != null) {
            if (detailInfo.orderInfo != null) {
                mCottOrder.setContent(detailInfo.orderInfo.ordeNum);
            }
            mCottOrder.setEnabled(false);
            mCottOrder.setRightArrowShow(false);
            if (detailInfo.abnormalInfo != null) {

                if (!TextUtils.isEmpty(detailInfo.abnormalInfo.type)) {
                    mCottType.setContent(detailInfo.abnormalInfo.type);
                }

                orderId = detailInfo.abnormalInfo.orderId;
                orderBasicId = detailInfo.abnormalInfo.odBasicId;

                if (NumberFormatUtil.parseFloatSafe(detailInfo.abnormalInfo.quantity) != 0f) {
                    mCottOrderNumber.setContent(detailInfo.abnormalInfo.quantity);
                }
                if (NumberFormatUtil.parseFloatSafe(detailInfo.abnormalInfo.abnormalPrice) != 0f) {
                    mCottMoney.setContent(detailInfo.abnormalInfo.abnormalPrice);
                }
                setDutyCompany(findByKey(detailInfo.header.getDutyCompanyId()
                        , detailInfo.abnormalInfo.dutyCompanyId));
                setPayeeCompany(findByKey(detailInfo.header.getPayeeCompanys()
                        , detailInfo.abnormalInfo.payeeCompanyId));
                KeyValue findByKey = findByKey(detailInfo.header.dealCompanys,
                        detailInfo.abnormalInfo.assignCompany_id);
                setHandleCompany(findByKey);
                if (findByKey != null) {
                    dealCompanyPresenter.onRoleSuggestResult(findByKey.key);
                }

                mEvContent.setText(detailInfo.abnormalInfo.remark);
                if (detailInfo.abnormalInfo.addImgs != null) {
                    ArrayList<String> photos = new ArrayList<>();
                    for (ImageBean img : detailInfo.abnormalInfo.addImgs) {
                        photos.add(img.getImageUrl());
                    }
                    photoAdapter.setPhotos(photos);
                }
            }
        }
        mCottOrder.setContentEnable(false);
    }

    private void fillDetailPartial() {
        if (detailInfo != null) {
            if (detailInfo.orderInfo != null) {
                mCottOrder.setContent(detailInfo.orderInfo.ordeNum);
            }
            if (detailInfo.abnormalInfo != null) {

                if (!TextUtils.isEmpty(detailInfo.abnormalInfo.type)) {
                    mCottType.setContent(detailInfo.abnormalInfo.type);
                }

                orderId = detailInfo.abnormalInfo.orderId;
                orderBasicId = detailInfo.abnormalInfo.odBasicId;

                if (NumberFormatUtil.parseFloatSafe(detailInfo.abnormalInfo.quantity) != 0f) {
                    mCottOrderNumber.setContent(detailInfo.abnormalInfo.quantity);
                }

                KeyValue findByKey = findByKey(detailInfo.header.dealCompanys,
                        detailInfo.abnormalInfo.assignCompany_id);
                setHandleCompany(findByKey);
                if (findByKey != null) {
                    dealCompanyPresenter.onRoleSuggestResult(findByKey.key);
                }

                mEvContent.setText(detailInfo.abnormalInfo.remark);
                if (detailInfo.abnormalInfo.addImgs != null) {
                    ArrayList<String> photos = new ArrayList<>();
                    for (ImageBean img : detailInfo.abnormalInfo.addImgs) {
                        photos.add(img.getImageUrl());
                    }
                    photoAdapter.setPhotos(photos);
                }
            }
        }
        mCottOrder.setContentEnable(false);
    }

    private void setHandleCompany(KeyValue keyValue) {
        handleCompany = keyValue;
        if (handleCompany == null) {
            mCottHandlePoint.setContent("");
        } else {
            mCottHandlePoint.setContent(handleCompany.name);
        }
    }

    private void setHandlePromise(KeyValue keyValue) {
        handlePromise = keyValue;
        if (handlePromise == null) {
            mCottHandlePromise.setContent("");
        } else {
            mCottHandlePromise.setContent(handlePromise.name);
        }
    }

    private void initExpenseTypes() {
        expenseNames = new ArrayList<>();
        String firstExpenseKey = null;
        for (int i = 0; i < dataSet.abnExpenseId.size(); i++) {
            KeyValue keyValue = dataSet.abnExpenseId.get(i);
            if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key)) {
                expenseNames.add(keyValue.name);
                if (firstExpenseKey == null) {
                    firstExpenseKey = keyValue.key;
                }
            }
        }
        if (expenseNames.size() > 0) {
            if (type == TYPE_ADD) {
                cottAbnExpense.setContent(expenseNames.get(0));
                expenseId = firstExpenseKey;
            } else if (type == TYPE_MODIFY) {
                for (KeyValue keyValueType : dataSet.abnExpenseId) {
                    if (TextUtils.equals(keyValueType.key, detailInfo.abnormalInfo.abnExpense)) {
                        cottAbnExpense.setContent(keyValueType.name);
                        expenseId = keyValueType.key;
                    }
                }
            }
        }
    }

    @Override
    public void onStart(MMResponse data) {
        dismissProgressDialog();
        mBtnBottom.setEnabled(true);
        showTips("");
        finish();
        if (type == TYPE_ADD)
            RxBus.getDefault().post(new AbnormalBusEvent());
        else if (type == TYPE_MODIFY)
            RxBus.getDefault().post(new AbnormalModifyBusEvent());
    }

    @Override
    public void onImages(ArrayList<ImageBean> images) {
        if (PermissionManager.getInstance().isApprovalEnabled()) {
            submitAbnormalBatch(images);  // 承诺书
        } else {
            submitAbnormalForm(images);  // 非承诺书
        }
    }

    @Override
    public void dismissOpDialog(int type) {
        dismissProgressDialog();
        mBtnBottom.setEnabled(true);
        showTips("");
        if (this.type == TYPE_ADD)
            RxBus.getDefault().post(new AbnormalBusEvent());
        else if (this.type == TYPE_MODIFY)
            RxBus.getDefault().post(new AbnormalModifyBusEvent());
        finish();
    }

    @Override
    public void onAbnormalDetailLoaded(AbnormalDetailInfo data) {
        dismissProgressDialog();
        detailInfo = data;
        dataSet = data.header;
        loadTypeNames();
        initExpenseTypes();
        // 修改接口获取到下拉列表后,根据id回显位置信息
        if (type == TYPE_MODIFY) {
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.dutyCompanyId)) {
                for (KeyValue keyValue : dataSet.getDutyCompanyId()) {
                    if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.dutyCompanyId)) {
                        mCottResponsibilityPoint.setContent(keyValue.name);
                        dutyCompany = keyValue;
                    }
                }
            }
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.payeeCompanyId)) {
                for (KeyValue keyValue : dataSet.getPayeeCompanys()) {
                    if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.payeeCompanyId)) {
                        mCottReceivablesPoint.setContent(keyValue.name);
                        payeeCompany = keyValue;
                    }
                }
            }
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.dutyUserId)) {
                for (KeyValue keyValue : dataSet.dutyUserId) {
                    if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.dutyUserId)) {
                        mCottResponsibilityUser.setContent(keyValue.name);
                        dutyUserId = keyValue.key;
                    }
                }
            }
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.payeeUserId)) {
                for (KeyValue keyValue : dataSet.payeeUserId) {
                    if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.payeeUserId)) {
                        mCottReceivablesUser.setContent(keyValue.name);
                        payeeUserId = keyValue.key;
                    }
                }
            }
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.quantity)) {
                mCottOrderNumber.setContent(detailInfo.abnormalInfo.quantity);
            }
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.abnormalPrice)) {
                mCottMoney.setContent(detailInfo.abnormalInfo.abnormalPrice);
            }
        }
        if (detailInfo.bmsCheck) {
            //判断是否展示异常处理点和异常处理承诺书
            if (detailInfo.appoint) {
                mCottHandlePoint.setVisibility(View.VISIBLE);
                mCottHandlePromise.setVisibility(View.VISIBLE);
            } else {
                mCottHandlePoint.setVisibility(View.GONE);
                mCottHandlePromise.setVisibility(View.GONE);
            }
        } else {
            mCottHandlePoint.setVisibility(View.VISIBLE);
            mCottHandlePromise.setVisibility(View.GONE);
        }

        if (detailInfo.lineSettle){
            //判断是否展示线路
            mCottReceivablesLine.setVisibility(View.VISIBLE);
            mCottResponsibilityLine.setVisibility(View.VISIBLE);
        }else {
            mCottReceivablesLine.setVisibility(View.GONE);
            mCottResponsibilityLine.setVisibility(View.GONE);
        }
        if (type == 1) {
            if (detailInfo.bmsCheck) {
                //显示完整表单
                fillDetailFull();
            } else {
                //显示非完整描述
                fillDetailPartial();
            }
        }
    }

    @Override
    public void showOpMessage(int type, String message) {
        dismissProgressDialog();
        showTips(message);
        mBtnBottom.setEnabled(true);
    }

    @Override
    public void showError(String err) {
        dismissProgressDialog();
        showTips(err);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WAYBILL:
                    WaybillInfo orderSearchInfo = (WaybillInfo) data.getSerializableExtra("waybill_info");
                    orderId = orderSearchInfo.orderLinkId;
                    orderBasicId = orderSearchInfo.orderBasicId;
                    mCottOrder.setContent(orderSearchInfo.orderNum);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRoleSuggestSuccess(String lastQuery) {

    }

    @Override
    public void onRoleSuggestError(MMResponse data) {

        promiseList = GsonProvider.getGson().fromJson(data.getData(), new TypeToken<ArrayList<KeyValue>>() {
        }.getType());

        if (type == TYPE_MODIFY && promiseFirstLoad) {
            setSelectedPromises(promiseList, detailInfo.abnormalInfo.assignPermission);
            promiseFirstLoad = false;
        }
    }

    public void setSelectedPromises(ArrayList<KeyValue> promises, ArrayList<String> abnormal) {
        //当承诺书下拉列表,和返回的承诺书key不为空时进行处理
        if (promises != null && !promises.isEmpty() && abnormal != null && !abnormal.isEmpty()) {
            selectedPromises = new ArrayList<>();
            StringBuilder promise = new StringBuilder();
            for (KeyValue keyValue : promises) {
                for (String id : abnormal) {
                    if (TextUtils.equals(keyValue.key, id)) {
                        selectedPromises.add(keyValue);
                        promise.append(keyValue.name);
                        promise.append(",");
                    }
                }
            }
            if (promise.length() > 0) {
                promise.delete(promise.length() - 1, promise.length());
                mCottHandlePromise.setContent(promise.toString());
            }
        }
    }

    @Override
    public void onFinish(MMResponse info) {
        dismissProgressDialog();
        showTips(info.getErrmsg());
        mBtnBottom.setEnabled(true);
    }

    @Override
    public void onAbnormalDetailError(String s) {
        dismissProgressDialog();
        showTips(s);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_exception_register);
        ButterKnife.bind(this);
        readIntentExtras();
        initView();
        mBtnBottom.setText("");
    }
}
