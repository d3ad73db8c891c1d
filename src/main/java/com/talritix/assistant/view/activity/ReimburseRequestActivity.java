/*
 * Runs the screen for creating or editing one reimbursement bill: it loads the bill's data, lets
 * the user set operator, time, expense lines, payment modes, remark and photos, then validates and
 * submits. onCreate reads the launch bundle, builds views, presenters and listeners, and ends with
 * autoRefresh(). onRefresh loads through loadPresenter, and onLoadSuccess fills reqInfo, the
 * default pay mode and the form. Submitting first calls submitPresenter.check with a type code;
 * onCheckResult passes that code to submitByType, sometimes after a confirmation dialog. Expense
 * lines live in expenseAdapter, photos in imageAdapter and payment modes in selectedPayModes, and
 * the click handlers and JSON builders all share these.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;
import assistant.common.widget.gallery.GalleryConfig;
import assistant.common.widget.gallery.GalleryUtils;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.login.UserSugApi;
import com.talritix.assistant.reimburse.ApprovalApplyApi;
import com.talritix.assistant.reimburse.CreateReceiptApi;
import com.talritix.assistant.reimburse.ModifyReceiptApi;
import com.talritix.assistant.reimburse.OnReceiptExpenseApi;
import com.talritix.assistant.reimburse.ReceiptSaveCheckApi;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.reimburse.ApprovalNoAuditInfoBean;
import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.talritix.assistant.model.entity.reimburse.ReInfoBean;
import com.talritix.assistant.model.entity.reimburse.ReimburseApplyInfo;
import com.talritix.assistant.model.entity.reimburse.ReimburseFailedDetail;
import com.talritix.assistant.model.entity.reimburse.ReimburseReqInfo;
import com.talritix.assistant.model.entity.user.UserSugInfo;
import com.talritix.assistant.presenter.account.UserSearchPresenter;
import com.talritix.assistant.presenter.image.ImageInfoPresenter;
import com.talritix.assistant.reimburse2.FailedDetailPresenter;
import com.talritix.assistant.reimburse2.PrintSavePresenter;
import com.talritix.assistant.reimburse2.ReimburseApplyPresenter;
import com.talritix.assistant.reimburse2.ReimburseFeePresenter;
import com.talritix.assistant.reimburse2.ReimburseInfoPresenter;
import com.talritix.assistant.view.adapter.UploadImageGridAdapter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.ImageCompressor;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.NoEmojiEditText;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimburseRequestActivity extends BaseRefreshActivity
        implements ImageUploadApi.UploadCallbacks, UserSugApi.DataListener, ApprovalApplyApi.Listener,
        ReceiptSaveCheckApi.Listener, ModifyReceiptApi.Listener, OnReceiptExpenseApi.Listener,
        CreateReceiptApi.Listener {

    /**
     * Request codes for the child screens; onActivityResult switches on them, so each must stay
     * distinct.
     */
    public static final int REQ_PAY_MODE = 1002;
    public static final int REQ_EXPENSE_ADD = 1003;
    public static final int REQ_EXPENSE_EDIT = 1004;
    private static final int REQ_IMAGE_PICK = 1005;

    /**
     * Not bound by ButterKnife; initViews takes it from an inflated bottom bar, and bindListeners
     * must run after that.
     */
    TextView submitButton;

    private int viewType;
    /**
     * Values of the "type" bundle key; initViews treats any value other than TYPE_ADD as an edit.
     */
    public static int TYPE_ADD = 0;
    public static int TYPE_UPDATE = 1;

    /**
     * Stays empty for a new bill until onCreateSuccess or onApplySuccess reads the id from the
     * response; it is sent both as billId and as applyId.
     */
    private String billId = "";
    /**
     * Sent with billId to loadPresenter.load; initViews sets it to "add" or "update" from
     * viewType.
     */
    private String saveAction = "add";
    /**
     * Operator id sent on submit; showBillInfo fills it from loadInfo.operator and
     * approverPickListener replaces it.
     */
    private String operator = "";

    @BindView(R2.id.ll_pay_mode) LinearLayout mLlPayMode; //新增支付方式
    @BindView(R2.id.tv_bill_no) TextView mTvBillNo;
    @BindView(R2.id.ll_time) LinearLayout mLlTime;
    @BindView(R2.id.tv_date) TextView mTvDate;
    @BindView(R2.id.tv_reimburse) TextView mTvReimburse;
    @BindView(R2.id.ll_create) LinearLayout mLlCreate;
    @BindView(R2.id.rv_expense) LinearLayoutRecyclerView mRvExpense;
    @BindView(R2.id.ll_add_expense) RelativeLayout mLlAddExpense;
    @BindView(R2.id.tv_total_amount) TextView mTvTotalAmount;
    @BindView(R2.id.ll_expand) LinearLayout mLlExpand;
    @BindView(R2.id.tv_remark) NoEmojiEditText mTvRemark;
    @BindView(R2.id.tv_content_count) TextView mTvContentCount;
    @BindView(R2.id.gv_img) AutoHeightGridView mGvImg;
    @BindView(R2.id.tv_pay_mode) TextView mTvPayMode;
    /**
     * Becomes true when the pay-mode screen returns RESULT_OK or when an existing bill's stored
     * modes are loaded. While it is false, the payload
     * builders send defaultPayMode carrying the expense total, and submit skips the sum
     * comparison.
     */
    private boolean multiPayMode = false; //是否已经选择了多个支付方式
    private boolean autoRefresh = true;

    /**
     * Never null once initPayMode has run; an empty list stands in for a missing one.
     */
    private ArrayList<PayModeBean> payModeList;
    /**
     * Clone of the flagged default entry or of the first entry; null when the list is empty.
     */
    private PayModeBean defaultPayMode;

    /**
     * Null until showBillInfo runs. For a new bill it holds the defaultPayMode object itself, so
     * amount changes made through this list also change defaultPayMode.
     */
    private ArrayList<PayModeBean> selectedPayModes; //已经选择的支付方式

    /**
     * Null until onLoadSuccess; the add-expense and edit-expense handlers and fillApplyInfo read
     * it.
     */
    private ReimburseReqInfo reqInfo;

    private OnReceiptExpenseApi.Callback loadPresenter; //加载报销单信息
    private CreateReceiptApi.Callback addPresenter; //新建报销单
    private ModifyReceiptApi.Callback updatePresenter; //更新报销单
    private ApprovalApplyApi.Callback approvePresenter; //申请审批
    private ReceiptSaveCheckApi.Callback submitPresenter; //提交前校验
    private ImageInfoPresenter uploadPresenter; //上传报销单照片
    private UserSugApi.PairCallback approverPresenter; //经办人搜索
    /**
     * Single-image picker callback; on pick and on cancel it makes imageAdapter clickable again.
     */
    private GalleryConfig imagePickerCallback;
    /**
     * Reused across submits; fillApplyInfo overwrites its fields and clears its lists each time.
     */
    private ReimburseApplyInfo applyInfo;

    //经办人选择弹窗
    private SuggestDialog.OnQueryListener inputListener;
    private SuggestDialog.OnItemClickListener approverPickListener;
    private SuggestDialog approverDialog;

    /**
     * Read from the "approvalPermission" extra. When true, submit always goes through check type
     * 2, whatever viewType is.
     */
    private boolean needApproval; //角色是否需要审批

    //RECYCLER VIEW
    private BaseListAdapter<ReInfoBean> expenseAdapter;

    // 图片适配器
    private UploadImageGridAdapter imageAdapter;

    /**
     * The order matters: views are bound before initViews touches them, readArguments sets
     * viewType before initViews reads it, and autoRefresh runs last, once the presenters exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_reimburse_req);
        ButterKnife.bind(this);

        readArguments();
        initViews();
        autoRefresh();
    }

    /**
     * Packs the arguments into a bundle under "default_bundle_key", which readArguments reads back
     * through getBundle(). A null billId leaves that key out; billId is only read for TYPE_UPDATE.
     */
    public static void start(Activity activity, int type, String billId, boolean approvalPermission) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (billId != null) {
            bundle.putString("billId", billId);
        }
        bundle.putBoolean("approvalPermission", approvalPermission);
        Intent intent = new Intent(activity, ReimburseRequestActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled child screen leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_PAY_MODE :
                    // Any confirmed return switches to multi mode, even with one entry, so later
                    // submits send selectedPayModes amounts and compare their sum.
                    multiPayMode = true;
                    selectedPayModes = (ArrayList<PayModeBean>) data.getSerializableExtra("payModeList");
                    // Several modes show their count, for example "3" for three modes; one mode
                    // shows its name, and none clears the field, which then blocks submit.
                    if (selectedPayModes.size() > 1) {
                        mTvPayMode.setText(selectedPayModes.size() + "");
                    } else if (selectedPayModes.size() == 1) {
                        mTvPayMode.setText(selectedPayModes.get(0).payMode);
                    } else {
                        mTvPayMode.setText("");
                    }
                    break;
                case REQ_EXPENSE_ADD :
                    ReInfoBean reInfoBean = (ReInfoBean) data.getSerializableExtra("reInfo");
                    // Appends the new line and recomputes the total. For example, lines "100" and
                    // "50.5" show "150.5元".
                    expenseAdapter.getItems().add(reInfoBean);
                    expenseAdapter.notifyDataSetChanged();
                    mTvTotalAmount.setText(sumExpense() + "元");
                    break;
                case REQ_EXPENSE_EDIT :
                    // -1 when the extra is missing. The range check means an out-of-range position
                    // only refreshes the total.
                    int position = data.getIntExtra("position", -1);
                    ReInfoBean renewInfo = (ReInfoBean) data.getSerializableExtra("reInfo");
                    if (position >= 0 && position < expenseAdapter.getItems().size()) {
                        expenseAdapter.getItems().remove(position);
                        expenseAdapter.getItems().add(position, renewInfo);
                        expenseAdapter.notifyDataSetChanged();
                    }
                    mTvTotalAmount.setText(sumExpense() + "元");
                    break;
                case REQ_IMAGE_PICK:
                    // URLs the user kept in the preview screen; adapter images whose URL is not
                    // among them are removed.
                    ArrayList<String> imgs = data.getStringArrayListExtra("imgs");
                    for (int i = imageAdapter.getImages().size() - 1; i >= 0; i--) {
                        if (!imgs.contains(imageAdapter.getImages().get(i).getImageUrl())) {
                            imageAdapter.getImages().remove(i);
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * billId is read only for updates, so a new bill always starts with an empty billId.
     */
    private void readArguments() {
        Bundle bundle = getBundle();
        viewType = bundle.getInt("type");
        if (viewType == TYPE_UPDATE) {
            billId = bundle.getString("billId");
        }
        needApproval = bundle.getBoolean("approvalPermission");
    }

    private void initViews() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.ass_bottom_one_btn, null);
        submitButton = (TextView) bottomView.findViewById(R.id.btn_bottom);
        submitButton.setText("提交");
        addView(bottomView, 3, 3);
        loadPresenter = new ReimburseFeePresenter(this);
        addPresenter = new PrintSavePresenter(this);
        updatePresenter = new ReimburseInfoPresenter(this);
        approvePresenter = new ReimburseApplyPresenter(this);
        submitPresenter = new FailedDetailPresenter(this);
        uploadPresenter = new ImageInfoPresenter(this);
        approverPresenter = new UserSearchPresenter(this);

        applyInfo = new ReimburseApplyInfo();

        // The title and saveAction both follow viewType; saveAction later goes to the load
        // request.
        if (viewType == TYPE_ADD) {
            initAppBar("报销提报", true);
            saveAction = "add";
        } else {
            initAppBar("修改报销单", true);
            saveAction = "update";
        }

        // Each expense line is drawn with the pay-mode row layout through SelectViewHolder.
        expenseAdapter = new BaseListAdapter<ReInfoBean>(new ArrayList<>(), R.layout.ass_list_item_settle_waybill_pay_mode) {
            @Override
            public BaseViewHolder<ReInfoBean> createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new SelectViewHolder(itemView);
            }
        };
        mRvExpense.setAdapter(expenseAdapter);

        bindListeners();

        Display display = getWindowManager().getDefaultDisplay();
        // Screen width in pixels, used with the density below to size the image cells.
        int width = display.getWidth();
        //屏幕dp
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        //照片选择
        imagePickerCallback = new GalleryConfig() {
            @Override
            public void onPhotosPicked(List<String> imagePathList) {
                // Only the first path is used, since the picker is single-select.
                if (imagePathList != null && !imagePathList.isEmpty()) {
                    Uri uri = Uri.parse("file://" + imagePathList.get(0));
                    if (uri != null) {
                        uploadImage(uri);
                    }
                }
                // Re-enabled whether or not a path came back.
                imageAdapter.setClickable(true);
            }

            @Override
            public void onCancel() {
                imageAdapter.setClickable(true);
            }
        }.setMultiSelect(false); //仅单图。
        // For example, width 1080 px at density 3.0 gives (1080 - 225) / 4 = 213 px per cell.
        int imgWidth = (int) ((width - 75.0F * displayMetrics.density) / 4.0F); //所有元素四个一排，同宽，间距15dp.

        imageAdapter = new UploadImageGridAdapter(this, imgWidth);
        mGvImg.setAdapter(imageAdapter);
        imageAdapter.setListener(new UploadImageGridAdapter.ImageActionListener() {
            @Override
            public void onAddClick() {
                // An empty list means nothing is preselected; the result arrives in
                // imagePickerCallback.
                GalleryUtils.getInstance()
                        .startPick(ReimburseRequestActivity.this, new ArrayList<String>(), imagePickerCallback);
            }

            @Override
            public void onImageClick(int position, ImageBean image) {
                // Hands over the live image list and the tapped index; the kept URLs come back
                // under REQ_IMAGE_PICK.
                ImagePreviewDelActivity.startForResult(
                        ReimburseRequestActivity.this,
                        imageAdapter.getImages(),
                        position,
                        true,
                        10000003,
                        REQ_IMAGE_PICK
                );
            }
        });

        //选择弹窗设置
        inputListener = new SuggestDialog.OnQueryListener() {
            @Override
            public void onQuery(String s) {
                // Every query string starts a user search with an empty first argument; the
                // results reach the dialog through onSuccess.
                approverPresenter.onSuccess("", s);
            }
        };

        approverPickListener = new SuggestDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int i, Object o) {
                // Only UserSugInfo items are accepted. The pick sets the shown name and the
                // operator id sent on submit.
                if (o instanceof UserSugInfo) {
                    mTvReimburse.setText(((UserSugInfo) o).name);
                    operator = ((UserSugInfo) o).id;
                }
            }
        };

        // Built once and reused each time mLlCreate is tapped.
        approverDialog = new SuggestDialog()
                .setContext(this)
                .setItemListener(approverPickListener)
                .setQueryListener(inputListener);
    }

    private void bindListeners() {
        //修改日期时间
        mLlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickerFragment
                        .newTimeInstance(DateTimeUtils.now())
                        .showTimeDialog(getFragmentManager(), new DateSelectListener() {
                            @Override
                            public void onTimeSelected(long newTime) {
                                // Formats the picked epoch millis in the device time zone; this
                                // text is what the payload builders send as buildTime.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = new Date();
                                date.setTime(newTime);
                                mTvDate.setText(sdf.format(date));
                            }
                        });
            }
        });

        //修改报销人
        mLlCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approverDialog.setHint("输入经办人")
                        .show(getFragmentManager(), "type");
            }
        });

        //新增费用
        mLlAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs reqInfo, so it relies on the load having succeeded.
                if (reqInfo == null) {
                    showTips("数据错误");
                    return;
                }
                ReimburseExpenseInfoActivity.startAdd(ReimburseRequestActivity.this, reqInfo.isGeneral, REQ_EXPENSE_ADD);
            }
        });

        //新增付款方式
        mLlPayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode, the sole mode's amount is first set to the current expense
                // total, so the picker opens with matching numbers.
                if (!multiPayMode) {
                    if (selectedPayModes != null && selectedPayModes.size() == 1) {
                        selectedPayModes.get(0).amount = sumExpense() + "";
                    }
                }
                ReimburseSelectPayModeActivity.start(
                        ReimburseRequestActivity.this,
                        defaultPayMode,
                        payModeList,
                        selectedPayModes,
                        sumExpense(),
                        REQ_PAY_MODE
                );
            }
        });

        //提交
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a total never filled, an empty pay-mode field, then a sum
                // mismatch in multi mode.
                if (TextUtils.isEmpty(mTvTotalAmount.getText().toString())) {
                    showTips("请添加报销单");
                } else if (TextUtils.isEmpty(mTvPayMode.getText().toString())) {
                    showTips("请填写支付信息");
                } else if (multiPayMode && Math.round(sumExpense() * 100) != Math.round(sumPayMode() * 100)) {
                    showTips("报销总金额与支付总金额不等");
                } else {
                    // Approval takes precedence over add and update. The code passed to check (2,
                    // 0 or 1) comes back in onCheckResult and decides the final call.
                    if (needApproval) {
                        //需要走审批流程的
                        fillApplyInfo();
                        // Marks this as a validation pass; submitByType sets it back to false
                        // before the real request.
                        applyInfo.isCheck = true;
                        submitPresenter.check(2, GsonProvider.getGson().toJson(applyInfo));
                        Analytics.trackEvent(ReimburseRequestActivity.this, "rei_003");
                    } else  if (viewType == TYPE_ADD) {
                        //正常新增报销单
                        submitPresenter.check(0, buildRequestJson(true));
                        Analytics.trackEvent(ReimburseRequestActivity.this, "rei_003");
                    } else {
                        //更新报销单
                        submitPresenter.check(1, buildRequestJson(true));
                        Analytics.trackEvent(ReimburseRequestActivity.this, "rei_003");
                    }
                    // Closed by onCheckError, by onCheckResult when it reports failures, or by the
                    // final success or failure callback.
                    showProgressDialog("保存中...");
                }
            }
        });

        mTvRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, for example "12/100"; the limit is not
                // enforced here.
                mTvContentCount.setText(s.toString().length() + "/100");
            }
        });
    }

    /**
     * Chooses the default payment mode. For example, [cash, bank(default)] gives a clone of bank,
     * [cash, bank] with no flag gives a clone of cash, and an empty list leaves it null. Cloning
     * keeps later edits out of payModeList.
     */
    private void initPayMode() {
        payModeList = reqInfo.enumX.payModeInfo;
        if (payModeList == null) {
            payModeList = new ArrayList<>();
        }
        for (PayModeBean pm : payModeList) {
            if (pm.defaultX) {
                defaultPayMode = pm.clone();
                break;
            }
        }
        if (payModeList.size() > 0 && defaultPayMode == null) {
            defaultPayMode = payModeList.get(0).clone();
        }
    }

    /**
     * Must run after initPayMode, since new bills use defaultPayMode. A missing loadInfo shows a
     * tip and closes the screen.
     */
    private void showBillInfo() {
        if (reqInfo.loadInfo == null) {
            showTips("数据错误");
            finish();
            return;
        }
        operator = reqInfo.loadInfo.operator;
        mTvBillNo.setText(reqInfo.loadInfo.billNo);
        mTvDate.setText(reqInfo.loadInfo.buildTime);
        mTvReimburse.setText(reqInfo.loadInfo.operaterName);
        // New bill: the default mode gets reference "1", amount "0", and empty strings in place of
        // blank account fields, then becomes the only selected mode.
        if (viewType == TYPE_ADD) {
            if (defaultPayMode != null) {
                defaultPayMode.reference = "1";
                defaultPayMode.amount = "0";
                defaultPayMode.alipayNo = TextUtils.isEmpty(defaultPayMode.alipayNo) ? "" : defaultPayMode.alipayNo;
                defaultPayMode.wechatNo = TextUtils.isEmpty(defaultPayMode.wechatNo) ? "" : defaultPayMode.wechatNo;
                defaultPayMode.accountHolder = TextUtils.isEmpty(defaultPayMode.accountHolder) ? "" : defaultPayMode.accountHolder;
                selectedPayModes = new ArrayList<>();
                selectedPayModes.add(defaultPayMode);
                mTvPayMode.setText(defaultPayMode.payMode);
            }
        } else {
            // Existing bill: stored amounts are made positive, so "-150" becomes "150.0" and
            // sumPayMode can be compared with sumExpense.
            ArrayList<PayModeBean> payModeBeans = reqInfo.loadInfo.payMode;
            for (PayModeBean pmb : payModeBeans) { //取绝对值，用来计算支付总金额。
                pmb.amount = "" + Math.abs(NumberUtils.toDouble(pmb.amount).doubleValue());
            }
            selectedPayModes = payModeBeans;
            multiPayMode = true;
            if (selectedPayModes.size() > 1) {
                mTvPayMode.setText(selectedPayModes.size() + "");
            } else {
                mTvPayMode.setText(selectedPayModes.get(0).payMode);
            }
            // Restores expense lines, the server's total, photos and remark into the form.
            expenseAdapter.setItems(reqInfo.loadInfo.reInfo);
            mTvTotalAmount.setText(reqInfo.loadInfo.amount + "元");
            imageAdapter.addImages(reqInfo.loadInfo.billImg);
            mTvRemark.setText(reqInfo.loadInfo.remark);
        }
    }

    /**
     * Builds the approval payload from the current screen state. Payment amounts are sent negated:
     * in single mode a clone of defaultPayMode gets "-" plus the expense total (150.0 gives
     * "-150.0"); in multi mode each selected amount such as "100" becomes "-100" and its id is
     * cleared.
     */
    private void fillApplyInfo() {
        applyInfo.operation = "create_expense";
        applyInfo.applyId = billId;
        applyInfo.applyData.amount = sumExpense() + "";
        applyInfo.applyData.remark = mTvRemark.getText().toString();
        applyInfo.applyData.operator = operator;
        applyInfo.applyData.route = "";
        applyInfo.applyData.department = reqInfo.loadInfo.department;
        applyInfo.applyData.auditStatus = "";
        applyInfo.applyData.billSort = "expense_num";
        applyInfo.applyData.billNo = mTvBillNo.getText().toString();
        applyInfo.applyData.billId = billId;
        applyInfo.applyData.createBy = reqInfo.loadInfo.createBy;
        applyInfo.applyData.buildTime = mTvDate.getText().toString();
        // Cleared first so repeated submits do not pile up entries in the reused applyInfo.
        applyInfo.applyData.payMode.clear();
        if (!multiPayMode) {
            PayModeBean pm = defaultPayMode.clone();
            pm.amount = "-" + sumExpense();
            pm.reference = "1";
            applyInfo.applyData.payMode.add(pm);
        } else {
            for (PayModeBean pm : selectedPayModes) {
                PayModeBean newpm = pm.clone();
                newpm.amount = "-" + newpm.amount;
                newpm.reference = "1";
                newpm.id = null;
                applyInfo.applyData.payMode.add(newpm);
            }
        }
        // Assigns the adapter's own list rather than a snapshot.
        applyInfo.applyData.reInfo = expenseAdapter.getItems();
        applyInfo.applyData.billImg.clear();
        // Null entries and the add-icon placeholder are skipped, so only real photos are sent.
        for (ImageBean image : imageAdapter.getImages()) {
            if (image != null && !image.isAddIcon()) {
                applyInfo.applyData.billImg.add(image);
            }
        }
    }

    /**
     * Builds the plain create or update payload the same way as fillApplyInfo, keeping mode ids
     * and references. isCheck is true for the validation call and false for the real create or
     * update.
     */
    private String buildRequestJson(boolean isCheck) {
        ApprovalNoAuditInfoBean approvalNoAudit = new ApprovalNoAuditInfoBean();
        approvalNoAudit.isCheck = isCheck;
        approvalNoAudit.amount = sumExpense() + "";
        approvalNoAudit.billSort = "expense_num";
        approvalNoAudit.operator = operator;
        approvalNoAudit.billNo = mTvBillNo.getText().toString();
        approvalNoAudit.billId = billId;
        approvalNoAudit.buildTime = mTvDate.getText().toString(); //时间只能取页面上的
        approvalNoAudit.remark = mTvRemark.getText().toString();
        approvalNoAudit.payMode.clear();
        // Amounts are negated exactly as in fillApplyInfo.
        if (!multiPayMode) { //新单子：金额总和 && 操作 ; 老单子：总有数据
            PayModeBean pm = defaultPayMode.clone();
            pm.amount = "-" + sumExpense();
            approvalNoAudit.payMode.add(pm);
        } else {
            for (PayModeBean pm : selectedPayModes) {
                PayModeBean newpm = pm.clone();
                newpm.amount = "-" + newpm.amount;
                approvalNoAudit.payMode.add(newpm);
            }
        }
        approvalNoAudit.reInfo = expenseAdapter.getItems();
        approvalNoAudit.billImg.clear();
        for (ImageBean image : imageAdapter.getImages()) {
            if (image != null && !image.isAddIcon()) {
                approvalNoAudit.billImg.add(image);
            }
        }
        return new Gson().toJson(approvalNoAudit);
    }

    /**
     * Decodes the image within 1280x1280, compresses it to the bundle's "imgSize" (1024 when
     * absent or not positive), and uploads it under "balance". The result arrives in onImage or
     * showError. An exception closes the progress dialog and tells the user.
     */
    private void uploadImage(Uri uri) {
        showProgressDialog("上传中");
        Bitmap bitmap = null;
        byte[] compressImage = null;
        try {
            bitmap = ImageCompressor.decodeBitmap(this, uri, 1280, 1280);
            int imgSize = getBundle().getInt("imgSize", 0);
            compressImage = ImageCompressor.compress(bitmap, imgSize > 0 ? imgSize : 1024);
            uploadPresenter.handleUpload("balance", compressImage);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            showTips("图片处理失败，请重新选择");
        }
    }

    private double sumExpense() {
        double sum = 0.0;
        for (int i = 0; i < expenseAdapter.getItems().size(); i++) {
            sum += NumberUtils.toDouble(expenseAdapter.getItem(i).amount);
        }
        return sum;
    }

    /**
     * Same sum over selectedPayModes. Those amounts are positive here, because showBillInfo takes
     * absolute values and the payload builders negate only clones.
     */
    private double sumPayMode() {
        double sum = 0.0;
        for (int i = 0; i < selectedPayModes.size(); i++) {
            sum += NumberUtils.toDouble(selectedPayModes.get(i).amount);
        }
        return sum;
    }

    // 0: 新增, 1: 更新, 2: 申请审批
    private void submitByType(int type) {
        if (type == 2) {
            applyInfo.isCheck = false;
            approvePresenter.onApplied(applyInfo);
        } else if (type == 0) {
            addPresenter.create(buildRequestJson(false));
        } else if (type == 1) {
            updatePresenter.update(buildRequestJson(false));
        }
    }

    /**
     * For a new bill billId is empty, so saveAction tells the load which case this is.
     */
    @Override
    public void onRefresh() {
        loadPresenter.loadDetail(billId, saveAction);
    }

    /**
     * initPayMode must come before showBillInfo. Pull-to-refresh is then turned off so a reload
     * cannot overwrite form edits.
     */
    @Override
    public void onLoadSuccess(MMResponse mmResponse) {
        reqInfo = ReimburseReqInfo.objectFromData(mmResponse.getData());
        initPayMode();
        showBillInfo();
        finishRefresh(true);
        //禁用下拉刷新
        setRefreshEnable(false);
    }

    /**
     * Reads the new id either from an object with "id" or from the first object of the first inner
     * array. If both fail, billId stays empty and the detail screen still opens.
     */
    @Override
    public void onCreateSuccess(MMResponse mmResponse) {
        dismissProgressDialog();
        if (TextUtils.isEmpty(billId)) {
            try {
                JSONObject data = new JSONObject(mmResponse.getData());
                billId = data.optString("id");
            } catch (JSONException e) {
                try {
                    JSONArray array = new JSONArray(mmResponse.getData());
                    JSONArray data = array.getJSONArray(0);
                    JSONObject bill = data.getJSONObject(0);
                    billId = bill.optString("id");
                } catch (JSONException ec) {
                    ec.printStackTrace();
                }
            }
        }
        showTips(mmResponse.getErrmsg());
        ReimburseDetailActivity.start(this, billId);
        finish();
    }

    @Override
    public void onUpdateSuccess(MMResponse mmResponse) {
        dismissProgressDialog();
        showTips(mmResponse.getErrmsg());
        ReimburseDetailActivity.start(this, billId);
        finish();
    }

    /**
     * Only the object form of the response is read here.
     */
    @Override
    public void onStart(MMResponse mmResponse) {
        dismissProgressDialog();
        if (TextUtils.isEmpty(billId)) {
            try {
                JSONObject data = new JSONObject(mmResponse.getData());
                billId = data.optString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showTips(mmResponse.getErrmsg());
        ReimburseDetailActivity.start(this, billId);
        finish();
    }

    @Override
    public void onCreateFailed(MMResponse mmResponse) {
        dismissProgressDialog();
        showTips(mmResponse.getErrmsg());
    }

    /**
     * Leaves reqInfo null and the form empty; only the refresh indicator is closed.
     */
    @Override
    public void onLoadFailed(MMResponse mmResponse) {
        finishRefresh(false);
    }

    @Override
    public void onUpdateFailed(MMResponse mmResponse) {
        dismissProgressDialog();
        showTips(mmResponse.getErrmsg());
    }

    @Override
    public void onFinish(MMResponse mmResponse) {
        dismissProgressDialog();
        showTips(mmResponse.getErrmsg());
    }

    @Override
    public void onUserSugError(String error) {
        showTips(error);
    }

    @Override
    public void onCheckError(String error) {
        dismissProgressDialog();
        showTips(error);
    }

    /**
     * With failures, only the first detail is shown. canContinue decides whether "继续" still calls
     * submitByType with the same type. With no failures, the request goes out directly and the
     * progress dialog stays up until its callback.
     */
    @Override
    public void onCheckResult(int type, boolean canContinue, ArrayList<ReimburseFailedDetail> failedDetails) {
        if (failedDetails != null && !failedDetails.isEmpty()) {
            dismissProgressDialog();
            ReimburseFailedDetail detail = failedDetails.get(0);
            if (canContinue) {
                new CommonDialog.Builder(this)
                        .setTitle(String.format("以下报销单%s，是否继续保存？", detail.msg))
                        .setMessageContent(detail.msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitByType(type);
                            }
                        })
                        .build().show();
            } else {
                new CommonDialog.Builder(this)
                        .setTitle(String.format("以下报销单%s", detail.msg))
                        .setMessageContent(detail.msg)
                        .setPositiveButton("关闭", null)
                        .build().show();
            }
        } else {
            submitByType(type);
        }
    }

    /**
     * Appends the uploaded image, then closes the upload progress dialog.
     */
    @Override
    public void onImage(ImageBean imageInfo) {
        imageAdapter.addImage(imageInfo);
        dismissProgressDialog();
    }

    /**
     * Shared error callback: shows the message and closes any open progress dialog.
     */
    @Override
    public void showError(String msg) {
        showTips(msg);
        dismissProgressDialog();
    }

    /**
     * Search results replace the suggestion list in approverDialog.
     */
    @Override
    public void onUserSugSuccess(List<UserSugInfo> infos) {
        approverDialog.setData(infos);
    }

    /**
     * Row for one expense line: tapping the row edits it, and the delete icon removes it and
     * recomputes the total.
     */
    class SelectViewHolder extends BaseViewHolder<ReInfoBean> {

        @BindView(R2.id.tv_pay_mode) TextView tvPayMode;
        @BindView(R2.id.tv_money) TextView tvMoney;
        @BindView(R2.id.iv_delete) ImageView ivDelete;
        @BindView(R2.id.ll_item) LinearLayout llItem;
        @BindView(R2.id.split_line) View splitLine;
        @BindView(R2.id.split_line_margin_left) View splitLineLeft;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(ReInfoBean reInfoBean, int position) {
            // A placeholder label is shown when the expense category is empty.
            if (TextUtils.isEmpty(reInfoBean.expense)) {
                tvPayMode.setText("费用类别为空");
            } else {
                tvPayMode.setText(reInfoBean.expense);
            }
            tvMoney.setText(String.format("%s元", reInfoBean.amount));
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the bound check skips a delete that
                    // is out of range.
                    if (position < expenseAdapter.getItems().size()) {
                        expenseAdapter.getItems().remove(position);
                        expenseAdapter.notifyDataSetChanged();
                        mTvTotalAmount.setText(sumExpense() + "元");
                    }
                }
            });
            // The last row shows the full-width divider and the others show the inset one.
            if (position == expenseAdapter.getItemCount() - 1) {
                splitLine.setVisibility(View.VISIBLE);
                splitLineLeft.setVisibility(View.GONE);
            } else {
                splitLine.setVisibility(View.GONE);
                splitLineLeft.setVisibility(View.VISIBLE);
            }
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's position so onActivityResult can replace the item at that
                    // index.
                    ReimburseExpenseInfoActivity
                            .startEdit(ReimburseRequestActivity.this, reqInfo.isGeneral, reInfoBean, position, REQ_EXPENSE_EDIT);
                }
            });
        }
    }
}
