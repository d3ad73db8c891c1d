/*
 * Shows a payment confirmation form for one of four vehicle fee codes (91 to 94) over the batches
 * passed to start, then hands the entered payee data to PayVehicleFreightActivity. initData reads
 * the extras, and for code 91 the three fees that setupViews turns into toggleable rows. Each row
 * change runs updateTotal, which rewrites the total and the fee fields that buildPayParams later
 * serializes. onRefresh requests the loan check, payment types and bank list, and their callbacks
 * build menus that open at once only if the user already tapped for them. The event bus
 * registration spans onCreate to onDestroy.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.BankList;
import com.talritix.assistant.api.payment.CheckPayFareByLoanContract;
import com.talritix.assistant.api.payment.PayTypeContract;
import com.talritix.assistant.model.entity.account.BankListInfo;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.vehicle.BranchInfo;
import com.talritix.assistant.model.entity.vehicle.PayVehicleSuccessEvent;
import com.talritix.assistant.d.account.AccountDetailPresenter;
import com.talritix.assistant.payment.fare.CheckStatusRequest;
import com.talritix.assistant.payment.fare.PayTypeListRequest;
import assistant.common.internet.MMResponse;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as callback for the loan check, payment type and bank list requests, whose presenters
 * initData creates with this activity.
 */
public class PayVehicleConfirmActivity extends BaseRefreshActivity implements CheckPayFareByLoanContract.Callback2, PayTypeContract.Callback2, BankList.View {
    /**
     * Request code for the payee picker, matched in onActivityResult.
     */
    public static final int REQUEST_PAYEE = 1001;
    public static final int REQUEST_SUB_BANK = 1002;
    public static final int REQUEST_EXTRA = 1003;
    /**
     * Selected payment method: the first loaded type or a menu pick. clickConfirm requires it to
     * be non-empty.
     */
    private String payType;
    /**
     * Both menus stay null until their lists load, and the click handlers use that null to decide
     * whether to request first.
     */
    private ActionSheet.ActionSheetBuilder payTypeMenu;
    private ActionSheet.ActionSheetBuilder bankMenu;
    /**
     * One toggleable fee row for code 91. checked starts true, and maxAmount caps the amount the
     * row's text watcher accepts.
     */
    class FreightItem {
        String title = "";
        String type = "";
        double amount = 0.0;
        double maxAmount = 0.0;
        boolean checked = true;

        FreightItem(String title, String type, double amount, double maxAmount) {
            this.title = title;
            this.amount = amount;
            this.maxAmount = maxAmount;
            this.type = type;
        }
    }

    private FreightAdapter freightAdapter;
    private PayTypeListRequest payTypePresenter;
    private BankList.SuccessCallback bankPresenter;
    private CheckPayFareByLoanContract.View2 paymentPresenter;
    private ArrayList<String> bankList;
    private ArrayList<String> linkIds;
    private ArrayList<BatchInfo> batchInfos;
    private int payVehicleType;
    /**
     * totalPrice starts from the extra and is recomputed by updateTotal. The three fees are filled
     * in initData only for code 91 and then follow the checked rows.
     */
    private Double totalPrice;
    private Double billingFee;
    private Double receiptFee;
    private Double arrivalFee;
    /**
     * Set when the user taps the pay type or bank field, so a list that arrives afterwards opens
     * its menu at once instead of only being cached.
     */
    private boolean pendingPayTypeMenu = false;
    private boolean pendingBankMenu = false;
    private String needDoc;
    /**
     * Chosen sub-branch, from the payee or sub-bank picker. clickConfirm requires it when
     * needIdentity is true.
     */
    private BranchInfo selectedBranch = null;

    @BindView(R2.id.et_payee)
    EditCancelText mEtPayee;
    @BindView(R2.id.et_card_num)
    EditCancelText mEtCardNum;
    @BindView(R2.id.et_telephone)
    EditCancelText mEtTelephone;
    @BindView(R2.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R2.id.ll_show_more_btn)
    LinearLayout mLlShowMoreBtn;
    @BindView(R2.id.tv_payTotal)
    TextView mTvPayTotal;
    @BindView(R2.id.ectIDNum)
    EditCancelText mEctIdNum;
    @BindView(R2.id.rl_freight)
    RecyclerView mRlFreight;
    @BindView(R2.id.view_line)
    View mViewLine;
    @BindView(R2.id.tv_payTotalTitle)
    TextView mTvPayTotalTitle;
    @BindView(R2.id.tv_subBank)
    TextView mTvSubBank;
    @BindView(R2.id.tv_payType)
    TextView mTvPayType;
    @BindView(R2.id.tv_openBank)
    TextView mTvOpenBank;
    @BindView(R2.id.ect_remark)
    EditCancelText mEctRemark;

    // 为true时必须填写身份证号和支行信息
    private boolean needIdentity = false;

    /**
     * Packs the arguments into a bundle stored under default_bundle_key, whose keys must match
     * those initData reads. Example: start(this, 92, batches, 120.0, doc) opens the code 92 form
     * showing 120.00元.
     */
    public static void start(Activity activity, int payVehicleType, ArrayList<BatchInfo> batchInfos, double totalPrice, String needDoc) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("pay_vehicle_type", payVehicleType);
        bundle.putSerializable("batch_infos", batchInfos);
        bundle.putString("need_doc", needDoc);
        bundle.putDouble("total_price", totalPrice);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, PayVehicleConfirmActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_pay_vehicle_confirm);
        // Binding must come before setupViews, which writes to the bound views. initData must run
        // before setupViews because the code 91 rows and the total text use the fees and
        // totalPrice it sets.
        ButterKnife.bind(this);
        registerBus();
        initData();
        setupViews();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from registerBus so the bus listener stops calling into this
        // activity.
        RxBus.getDefault().unInject(this);
        super.onDestroy();
    }

    private void registerBus() {
        RxBus.getDefault().inject(this);
    }

    /**
     * Runs for each PayVehicleSuccessEvent posted on the bus while registered, and closes this
     * form.
     */
    @InjectMethodBind(type = 0)
    public void onPaySuccess(PayVehicleSuccessEvent paySuccessEvent) {
        finish();
    }

    private void setupViews() {
        initAppBar("确认付款", true);
        // Only code 91 gets the fee list. Codes 92 to 94 hide the list and its divider and only
        // retitle and recolor the total. Any other code leaves the layout as inflated.
        switch (payVehicleType) {
            case 91:
                mRlFreight.setVisibility(View.VISIBLE);
                freightAdapter = new FreightAdapter(this);
                mRlFreight.setLayoutManager(new LinearLayoutManager(PayVehicleConfirmActivity.this, LinearLayoutManager.VERTICAL, false));
                mRlFreight.setAdapter(freightAdapter);
                mTvPayTotal.setTextSize(18f);
                ArrayList<FreightItem> freightItems = new ArrayList<>();
                // A row is added only for a positive fee. Example: billing 100, receipt 0 and
                // arrival 50 give two rows, and each row's cap equals its starting amount.
                if (billingFee > 0) {
                    freightItems.add(new FreightItem("现付大车费", "billing", billingFee, billingFee));
                }
                if (receiptFee > 0) {
                    freightItems.add(new FreightItem("回付大车费", "receipt", receiptFee, receiptFee));
                }
                if (arrivalFee > 0) {
                    freightItems.add(new FreightItem("到付大车费", "arr", arrivalFee, arrivalFee));
                }
                freightAdapter.setItems(freightItems);
                break;
            case 94:
                mRlFreight.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvPayTotalTitle.setText("短驳费");
                mTvPayTotal.setTextColor(getResources().getColor(R.color.ass_color_primary));
                break;
            case 93:
                mRlFreight.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvPayTotalTitle.setText("送货费");
                mTvPayTotal.setTextColor(getResources().getColor(R.color.ass_color_primary));
                break;
            case 92:
                mRlFreight.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvPayTotalTitle.setText("提货费");
                mTvPayTotal.setTextColor(getResources().getColor(R.color.ass_color_primary));
                break;
        }

        // Shows the passed-in total, e.g. 150.5 becomes 150.50元. For code 91 it is not recomputed
        // from the rows until one of them changes.
        mTvPayTotal.setText(String.format("%.2f元", totalPrice));
    }

    private void initData() {
        bankPresenter = new AccountDetailPresenter(this);
        linkIds = new ArrayList<>();
        // The batch list must be present in the extras, and each batch adds its link id to
        // linkIds.
        batchInfos = (ArrayList<BatchInfo>) getBundle().getSerializable("batch_infos");
        payVehicleType = getBundle().getInt("pay_vehicle_type");
        for (BatchInfo infos : batchInfos) {
            linkIds.add(infos.bLinkId);
            // Each batch overwrites the three fees, so with several batches the last batch's
            // values remain.
            if (payVehicleType == 91) {
                // When appSettleStatus is "20" the batch's own fee string is used. Otherwise the
                // settleAmT of the matching financeDisp entry is used, or 0.0 when that entry is
                // null.
                billingFee = "20".equals(infos.appSettleStatus) ? NumberUtils.toDouble(infos.bBillingF) : (infos.financeDisp.bBillingF == null ? 0.0 : NumberUtils.toDouble(infos.financeDisp.bBillingF.settleAmT));
                receiptFee = "20".equals(infos.appSettleStatus) ? NumberUtils.toDouble(infos.bReceiptF) : (infos.financeDisp.bReceiptF == null ? 0.0 : NumberUtils.toDouble(infos.financeDisp.bReceiptF.settleAmT));
                arrivalFee = "20".equals(infos.appSettleStatus) ? NumberUtils.toDouble(infos.bArrF) : (infos.financeDisp.bArrF == null ? 0.0 : NumberUtils.toDouble(infos.financeDisp.bArrF.settleAmT));
            }
        }
        totalPrice = getBundle().getDouble("total_price");
        needDoc = getBundle().getString("need_doc");
        payTypePresenter = new PayTypeListRequest(this);
        paymentPresenter = new CheckStatusRequest(this);
    }

    /**
     * Adapter for the code 91 fee rows, with paging turned off. Every row uses the same layout and
     * ViewHolder.
     */
    class FreightAdapter extends RefreshAdapter {

        public FreightAdapter(Context context) {
            super(context);
            setLoadMoreEnabled(false);
        }

        @Override
        public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_pay_vehicle, parent, false));
        }
    }

    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R2.id.choose_check_box)
        LinearLayout mChooseCheckBox;
        @BindView(R2.id.payment_type)
        TextView mPaymentType;
        @BindView(R2.id.payment_freight)
        EditText mPaymentFreight;
        @BindView(R2.id.ll_content)
        LinearLayout mLlContent;

        /**
         * Text before the latest change, recorded by the watcher so changes that leave the text
         * the same are skipped.
         */
        String lastText = "";

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            final FreightItem freightItem = (FreightItem) item;
            // The click listener is set on each bind, so it toggles whichever item this row
            // currently shows.
            mCheckbox.setChecked(freightItem.checked);
            mLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips both the model and the checkbox, then updateTotal re-sums, so an
                    // unchecked row drops out of both the total and its fee field.
                    freightItem.checked = !freightItem.checked;
                    mCheckbox.setChecked(freightItem.checked);
                    updateTotal();
                }
            });

            // The field is disabled, so its text changes only when code sets it.
            mPaymentFreight.setEnabled(false);
            final double maxAmount = freightItem.maxAmount;
            mPaymentFreight.setText(String.format("%.2f", freightItem.amount));
            mPaymentType.setText(freightItem.title);
            mPaymentFreight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    lastText = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Acts only on a real change. Example with maxAmount 100: text 150 is replaced
                    // by 100.0 and the amount becomes 100. Text 0.005 clears the field and sets
                    // the amount to 0. Text 80 is stored as 80.
                    if (!lastText.equals(editable.toString())) {
                        double inputAmount = NumberFormatUtil.roundTwo(NumberUtils.toDouble(editable.toString()));
                        if (inputAmount > maxAmount) {
                            mPaymentFreight.setText(String.valueOf(maxAmount));
                            freightItem.amount = maxAmount;
                        } else if (NumberUtils.toDouble(editable.toString()) < 0.01 && NumberUtils.toDouble(editable.toString()) != 0) {
                            mPaymentFreight.setText("");
                            freightItem.amount = 0.00;
                        } else {
                            freightItem.amount = inputAmount;
                        }
                        // Cleared after each handled change. The nested setText calls above
                        // re-enter this watcher, and its beforeTextChanged records lastText again
                        // first.
                        lastText = "";
                        updateTotal();
                    }
                }

            });
        }

    }

    /**
     * Re-sums the checked rows into totalPrice and copies each row's amount into its fee field, or
     * 0.0 if unchecked, so buildPayParams sends only the selected fees. Example: billing 100
     * checked and arrival 50 unchecked give 100.00元, billingFee 100 and arrivalFee 0. It relies on
     * freightAdapter, which exists only for code 91, and on its items being FreightItem.
     */
    private void updateTotal() {
        totalPrice = 0.0;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("合计");
        for (FreightItem freightItem : (ArrayList<FreightItem>) (ArrayList) freightAdapter.getItems()) {
            if (freightItem.checked) {
                totalPrice += freightItem.amount;
            }

            switch (freightItem.type) {
                case "billing":
                    stringBuffer.append(String.format("现付：%.2f元", freightItem.amount));
                    billingFee = freightItem.checked ? freightItem.amount : 0.0;
                    break;
                case "receipt":
                    stringBuffer.append(String.format("回付：%.2f元", freightItem.amount));
                    receiptFee = freightItem.checked ? freightItem.amount : 0.0;
                    break;
                case "arr":
                    stringBuffer.append(String.format("到付：%.2f元", freightItem.amount));
                    arrivalFee = freightItem.checked ? freightItem.amount : 0.0;
                    break;
            }
        }
        mTvPayTotal.setText(String.format("%.2f元", totalPrice));
    }


    @Override
    public void onFailure(MMResponse mResponse) {
        // 获取开户行列表失败
        dismissProgressDialog();
        showTips(mResponse.getErrmsg());
    }

    /**
     * Parses the response data into bankList and rebuilds bankMenu, where a pick only sets the
     * open-bank label. The menu opens here only if the user had already tapped the field.
     */
    @Override
    public void onError(MMResponse mResponse) {
        dismissProgressDialog();
        bankList = BankListInfo.objectFromData(mResponse.getData()).bankList;
        bankMenu = new ActionSheet.ActionSheetBuilder(this, getFragmentManager())
                .setCancelable(true)
                .setItems(bankList.toArray(new String[bankList.size()]))
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mTvOpenBank.setText(bankList.get(index));
                    }
                });
        if (pendingBankMenu) {
            bankMenu.showDialog();
        }
    }

    @Override
    public void onLoanCheckError(String msg) {

    }

    /**
     * Code 1 makes the ID number and sub-branch mandatory, and performClick runs clickShowMore so
     * those fields are visible. Any other code turns the requirement off.
     */
    @Override
    public void onLoanCheckCode(int code) {
        needIdentity = code == 1;
        if (needIdentity) {
            mLlShowMoreBtn.performClick();
        }
    }

    /**
     * payTypeMenu stays null, so the next tap on the field requests the list again.
     */
    @Override
    public void onPayTypeError(String msg) {
        dismissProgressDialog();
    }

    /**
     * Rebuilds the menu on every load. The first type is preselected, so payType is set whenever
     * the list is non-empty. With an empty list, payType keeps its old value.
     */
    @Override
    public void onPayTypeLoaded(final ArrayList<String> types) {
        dismissProgressDialog();
        payTypeMenu = new ActionSheet.ActionSheetBuilder(this, getFragmentManager())
                .setItems(types.toArray(new String[types.size()]))
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        payType = types.get(index);
                        mTvPayType.setText(payType);
                    }
                });
        if (!types.isEmpty()) {
            payType = types.get(0);
            mTvPayType.setText(payType);
        }
        if (pendingPayTypeMenu) {
            payTypeMenu.showDialog();
        }
    }

    /**
     * One-way: reveals the extra fields and hides the button. onLoanCheckCode also triggers it.
     */
    @OnClick(R2.id.ll_show_more_btn)
    void clickShowMore() {
        mLlMore.setVisibility(View.VISIBLE);
        mLlShowMoreBtn.setVisibility(View.GONE);
    }

    /**
     * Opens the cached menu, or shows progress and requests the list. onPayTypeLoaded then opens
     * the menu because the pending flag is set.
     */
    @OnClick(R2.id.tv_payType)
    public void onClickPayType() {
        pendingPayTypeMenu = true;
        if (payTypeMenu == null) {
            showProgressDialog("");
            payTypePresenter.showPayTypeList();
        } else {
            payTypeMenu.showDialog();
        }
    }

    /**
     * Same pattern as the pay type field. The loaded list is handled in onError, which opens the
     * menu because pendingBankMenu is set.
     */
    @OnClick(R2.id.tv_openBank)
    void clickOpenBank() {
        pendingBankMenu = true;
        if (bankMenu == null) {
            // 显示银行列表
            showProgressDialog("");
            bankPresenter.onSuccess();
        } else {
            bankMenu.showDialog();
        }
    }

    /**
     * A sub-branch can be picked only after an opening bank is chosen. The result comes back under
     * REQUEST_SUB_BANK.
     */
    @OnClick(R2.id.tv_subBank)
    void clickSubBank() {
        String bankName = mTvOpenBank.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            showTips("请选择开户行");
        } else {
            PaySelectSubBankAddressActivity.start(this, bankName, REQUEST_SUB_BANK);
        }
    }

    @OnClick(R2.id.iv_payee)
    void clickPayee() {
        PayeeListActivity.start(this, REQUEST_PAYEE);
    }

    /**
     * Checks run in order and stop at the first failure with a tip. The total must exceed 0.001,
     * so unchecking every code 91 row blocks payment. The ID number and sub-branch are checked
     * only when needIdentity is true.
     */
    @OnClick(R2.id.tv_makeSure)
    void clickConfirm() {
        if (totalPrice <= 0.001) {
            showTips("金额太小不能支付");
        } else if (TextUtils.isEmpty(mEtPayee.getText().toString())) {
            showTips("收款人不能为空");
        } else if (TextUtils.isEmpty(mEtCardNum.getText().toString())) {
            showTips("收款卡号不能为空");
        } else if (TextUtils.isEmpty(mTvOpenBank.getText().toString())) {
            showTips("开户行不能为空");
        } else if (TextUtils.isEmpty(payType)) {
            showTips("付款方式不能为空");
        } else {
            if (needIdentity) {
                if (TextUtils.isEmpty(mEctIdNum.getText().toString().trim())) {
                    showTips("请填写有效身份证信息");
                    return;
                }
                if (selectedBranch == null) {
                    showTips("请选择支行信息");
                    return;
                }
            }


            // Values are handed on as strings. totalPrice goes through String.valueOf (150.5 stays
            // 150.5, not 150.50), and the fee breakdown is the JSON text from buildPayParams.
            PayVehicleFreightActivity.start(this, payVehicleType,
                    String.valueOf(totalPrice),
                    linkIds,
                    mEtPayee.getText().toString(),
                    mEtCardNum.getText().toString(),
                    mTvOpenBank.getText().toString(),
                    mEtTelephone.getText().toString(),
                    payType, needDoc,
                    mEctIdNum.getText().toString(),
                    selectedBranch,
                    mEctRemark.getText().toString(),
                    buildPayParams().toString()
            );

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are used, so a cancelled picker leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_PAYEE:
                        Bundle bundle = data.getBundleExtra("default_bundle_key");
                        if (bundle != null) {
                            mEtPayee.setText(bundle.getString("payee_name"));
                            mEtCardNum.setText(bundle.getString("card_num"));
                            mTvOpenBank.setText(bundle.getString("open_bank"));
                            mEtTelephone.setText(bundle.getString("telephone"));
                            mEctIdNum.setText(bundle.getString("id_num"));
                            BranchInfo branchInfo = new BranchInfo();
                            branchInfo.id = bundle.getString("bank_id");
                            branchInfo.branch = bundle.getString("bank_branch");
                            // A payee without a bank_id keeps the previously selected branch and
                            // its label.
                            if (!TextUtils.isEmpty(branchInfo.id)) {
                                mTvSubBank.setText(branchInfo.branch);
                                selectedBranch = branchInfo;
                            }

                        }
                        break;
                    case REQUEST_SUB_BANK:
                        // selectedBranch takes the extra as it is, null included, while the label
                        // changes only for a non-null branch.
                        selectedBranch = (BranchInfo) data.getSerializableExtra("branch_info");
                        if (selectedBranch != null) {
                            mTvSubBank.setText(selectedBranch.branch);
                        }
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fires the loan check, pay type and bank list requests and ends the refresh right away
     * without waiting for answers. With the pending flags unset, the lists are only cached as
     * menus.
     */
    @Override
    public void onRefresh() {
        paymentPresenter.showLoanCheckPassed();
        payTypePresenter.showPayTypeList();
        bankPresenter.onSuccess();
        finishRefresh(true);
    }

    /**
     * For code 91, sends the three fee fields as last set by initData or updateTotal. For codes 92
     * to 94, builds one entry per batch with its link id and appTotalF under a key chosen by the
     * code. Example: code 92 with two batches gives {b_pickup_f:[{b_link_id, b_pickup_f}, {...}]}.
     * A JSONException is only printed, and whatever was built so far is returned.
     */
    public JSONObject buildPayParams() {
        JSONObject params = new JSONObject();
        try {
            if (payVehicleType == 91) {
                params.put("b_billing_f", billingFee);
                params.put("b_receipt_f", receiptFee);
                params.put("b_arr_f", arrivalFee);
            } else {
                JSONArray jsonArray = new JSONArray();
                String feeMode = "";
                for (BatchInfo info : batchInfos) {
                    JSONObject subJo = new JSONObject();
                    if (payVehicleType == 94) {
                        subJo.put("b_link_id", info.bLinkId);
                        subJo.put("b_shuttle_f", info.appTotalF);
                        jsonArray.put(subJo);
                        feeMode = "b_shuttle_f";
                    } else if (payVehicleType == 92) {
                        subJo.put("b_link_id", info.bLinkId);
                        subJo.put("b_pickup_f", info.appTotalF);
                        jsonArray.put(subJo);
                        feeMode = "b_pickup_f";
                    } else if (payVehicleType == 93) {
                        subJo.put("b_link_id", info.bLinkId);
                        subJo.put("b_delivery_f", info.appTotalF);
                        jsonArray.put(subJo);
                        feeMode = "b_delivery_f";
                    }
                }
                params.put(feeMode, jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
