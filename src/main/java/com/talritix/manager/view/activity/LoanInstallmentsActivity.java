/*
 * Lets the user split a bill into instalments: it loads the plans for a bill, shows them as a
 * single-choice list, allows lowering the amount to divide, and submits the chosen plan.
 * billingInstalment holds the latest loaded data; periods and rate track the chosen plan and feed
 * both the submission and the contract parameters. A new amount goes through sureModify, which
 * checks it and reloads plans with the same presenter call used at start. When a contract must be
 * signed, commit waits for the agreement icon; success opens LoanInstallmentSuccessActivity and
 * returns RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.internet.BrowserActivity;
import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.resource.R;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.BillInstalmentContract;
import com.talritix.manager.loan.CommitInstalmentContract;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.model.entity.loan.MMBillingInstalment;
import com.talritix.manager.presenter.credit.BillInstalmentPresenter;
import com.talritix.manager.presenter.credit.CommitInstalmentPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.BillInstalmentAdapter;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanInstallmentsActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener, BillInstalmentContract.ResultListener, CommitInstalmentContract.ResultListener {
    @BindView(R.id.use_list)
    AutoHeightListView useList;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.tv_need_pay_after_installment)
    TextView tvNeedPayAfterInstallment;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree_contract)
    LinearLayout llAgreeContract;
    @BindView(R.id.commit)
    Button commitButton;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    /**
     * Receives the selectedPositions map that onItemClick rewrites before calling
     * notifyDataSetChanged.
     */
    private BillInstalmentAdapter instalmentAdapter;

    //当前选中的item
    private SparseIntArray selectedPositions = new SparseIntArray();
    private String billId = "";
    /**
     * Periods and rate of the chosen plan, taken from the first plan on each load and from the
     * tapped plan on click; both stay empty until data arrives.
     */
    private String periods = "";//期数
    private String rate = "";
    /**
     * True once sureModify accepted a user amount; tells onLoadSuccess not to overwrite the typed
     * amount with the maximum.
     */
    private boolean amountModified = false;
    private BillInstalmentContract.CompleteListener instalmentsPresenter;
    private CommitInstalmentContract.CompleteListener commitPresenter;
    //主数据类
    private MMBillingInstalment billingInstalment = new MMBillingInstalment();

    /**
     * 跳转
     *
     * @param type     账单id
     * @param activity 上一页activity
     */
    public static void start(String type, Activity activity) {
        // Starts for result with request code 4102, so the caller gets RESULT_OK after a
        // successful submission.
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString("billId", type);
        intent.putExtra("bundle_key", data);
        intent.setClass(activity, LoanInstallmentsActivity.class);
        activity.startActivityForResult(intent, 4102);
    }

    private void initView() {
        setupToolbar("账单分期", true);

        // Preselects the first plan, matching onLoadSuccess, which takes periods and rate from
        // item 0.
        selectedPositions.put(0, 100);
        // The amount field starts locked; the edit icon unlocks it.
        setEditable(false);

        // Built with the initial list; onLoadSuccess later hands in the loaded list through
        // setInstalments.
        instalmentAdapter = new BillInstalmentAdapter(this, billingInstalment.getInstalmentList(), selectedPositions);
        useList.setAdapter(instalmentAdapter);

        useList.setOnItemClickListener(this);

        Spannable spanText = new SpannableString(getResources().getString(R.string.loan_change_confirmation_letter_of_repayment));
        // Colors the text from character 10 up to five characters before the end in blue, which
        // needs a string of at least 15 characters or setSpan throws.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 10, spanText.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgree.setText(spanText);

        // When the stored setting is_sign_loan_contract equals "1", the agreement row is shown and
        // the button gets the disabled look until agreeSelect ticks the icon; otherwise the row is
        // hidden and commit submits directly.
        llAgreeContract.setVisibility(TextUtils.equals("1", SettingsStore.getString("settings", "is_sign_loan_contract")) ? View.VISIBLE : View.GONE);
        commitButton.setBackgroundResource(TextUtils.equals("1", SettingsStore.getString("settings", "is_sign_loan_contract")) ? R.drawable.shape_button_disable : R.drawable.selector_button);
    }

    /**
     * 设置是否可编辑
     */
    private void setEditable(boolean editable) {
        // Only one of ivEdit and tvSure is visible at a time, so the user can either start or
        // confirm an edit.
        if (editable) {
            account.setEnabled(true);
            account.requestFocus();
            ivEdit.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        } else {
            account.clearFocus();
            account.setEnabled(false);
            ivEdit.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the bill's repay date, maximum divide amount and the chosen periods and rate into a
     * JSON string, used both for the contract preview and for the submission. A JSONException is
     * only logged, and the keys put so far are still returned.
     */
    private String buildContractParams() {
        JSONObject data = new JSONObject();
        try {
            data.put("repay_date", billingInstalment.getBillRepayDate());
            data.put("divide_amount", billingInstalment.getMaxDivideAmount());
            data.put("divide_count", periods);
            data.put("divide_rate", rate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data.toString();
    }


    @Override
    public void onLoadSuccess(Object o) {
        // Replaces billingInstalment wholesale, so later reads of instalmentTips and the plan list
        // use the newest response.
        billingInstalment = (MMBillingInstalment) o;

        // After an accepted edit the typed amount is kept instead of being reset to the maximum.
        if (!amountModified) {
            account.setText(billingInstalment.getMaxDivideAmount());
        }
        tvNeedPayAfterInstallment.setText(billingInstalment.getAmountAfterDivide() + "元");

        // Resets the chosen plan to the first one; an empty list keeps the previous periods and
        // rate.
        if (billingInstalment.getInstalmentList().size() > 0) {
            periods = billingInstalment.getInstalmentList().get(0).getPeriods();
            rate = billingInstalment.getInstalmentList().get(0).getRate();
        }
        instalmentAdapter.setInstalments(billingInstalment.getInstalmentList());
    }

    @Override
    public void onLoadFailure(String s) {
        showToast(s);
    }

    @OnClick(R.id.tv_agree)
    void agree() {
        // Opens the contract preview in a browser with the type, the JSON from buildContractParams
        // and the title as request data, so the preview follows the currently chosen plan.
        HashMap<String, String> data = new HashMap<>();
        data.put("type", "LOAN_REPAYMODE_CHANGE");
        data.put("data", buildContractParams());
        data.put("show_title", "还款方式变更确认函");

        BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showContract", data));
    }

    @OnClick(R.id.iv_agree)
    void agreeSelect() {
        // Each tap flips the icon's selected state, which commit checks; the button background
        // mirrors it.
        ivAgree.setSelected(!ivAgree.isSelected());
        commitButton.setBackgroundResource(ivAgree.isSelected() ? R.drawable.selector_button : R.drawable.shape_button_disable);
    }

    @Override
    public void onSuccess(Object o) {
        // The result object is used as the date string for the success screen; RESULT_OK is set
        // before this screen closes.
        LoanInstallmentSuccessActivity.start((String)o,this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String s) {
        // Keeps the screen open so the user can submit again.
        showToast(s);
    }

    //修改金额
    @OnClick(R.id.iv_edit)
    void clickEdit() {
        setEditable(true);
    }

    //分期说明
    @OnClick(R.id.rate)
    void clickRate() {
        // Does nothing without tips detail, so the dialog never opens with an empty rate table.
        if (billingInstalment.instalmentTips == null || billingInstalment.instalmentTips.detail == null) {
            return;
        }

        Analytics.trackEvent(this, "loan_m_006");

        DialogHelper dialog = new DialogHelper(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_loan_rate_info_dialog, null);
        ((TextView) customView.findViewById(R.id.title)).setText(billingInstalment.instalmentTips.title);
        ((TextView) customView.findViewById(R.id.subtitle)).setText(billingInstalment.instalmentTips.desc);

        ListView listView = (ListView) customView.findViewById(R.id.list_view);
        // RateInfoAdapter reads billingInstalment when it draws, so it shows the tips of the
        // latest load.
        listView.setAdapter(new RateInfoAdapter());

        dialog
                .setCustomView(customView)
                .setPositiveButton(getString(R.string.i_known), null)
                .show();
    }

    @OnClick(R.id.commit)
    public void commit() {
        // isShown is true only when the agreement row and its ancestors are visible, so the check
        // applies only when the contract setting is "1".
        if (llAgreeContract.isShown() && !ivAgree.isSelected()) {
            DialogHelper.createConfirmDialog(this, "请仔细阅读并同意还款方式确认函", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        } else {
            Analytics.trackEvent(this, "loan_m_005");

            // Sends the bill id, the chosen periods, the field text as it stands and the contract
            // JSON; the answer arrives at onSuccess or onFailure.
            commitPresenter.onComplete(billId, periods, account.getText().toString(), buildContractParams());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_finance_billing_installments);
        ButterKnife.bind(this);
        initView();
        Analytics.trackEvent(this, "loan_m_004");

        // An absent key gives null here, replacing the empty default; the first request below uses
        // it.
        billId = getExtras().getString("billId");

        // Both presenters report back to this activity, which implements both result listeners.
        // The first request passes an empty amount; sureModify repeats it with the edited amount.
        instalmentsPresenter = new BillInstalmentPresenter(this, this);
        commitPresenter = new CommitInstalmentPresenter(this, this);

        //拉数据
        instalmentsPresenter.onComplete(billId, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Makes the tapped plan the only selection and copies its periods and rate from the loaded
        // list at the same position.
        selectedPositions.clear();
        selectedPositions.put(position, 100);

        periods = billingInstalment.getInstalmentList().get(position).getPeriods();
        rate = billingInstalment.getInstalmentList().get(position).getRate();
        instalmentAdapter.notifyDataSetChanged();
    }

    //完成
    @OnClick(R.id.tv_sure)
    void sureModify() {
        // Locks the field, then checks the value as a float. Example: with a maximum of 5000,
        // entering 0 or 6000 shows a toast and restores 5000, while 3000 is accepted and plans are
        // reloaded for 3000.
        setEditable(false);

        //可分期总额
        float billAmount = NumberUtils.toFloat(billingInstalment.getMaxDivideAmount());
        //修改后的账单金额
        float modifyAmount = NumberUtils.toFloat(account.getText().toString());

        if(modifyAmount<=0){
            showToast("输入金额不可于小于零!");
            // A rejected value clears amountModified so the next load shows the maximum again.
            amountModified = false;
            account.setText(billingInstalment.getMaxDivideAmount());
        }else if (modifyAmount>billAmount) {
            //修改后金额大于可分期总额
            showToast("输入金额不可大于可分期总额!");
            amountModified = false;
            account.setText(billingInstalment.getMaxDivideAmount());
        } else {
            // Set before the reload so onLoadSuccess keeps the typed amount in the field.
            amountModified = true;
            instalmentsPresenter.onComplete(billId, account.getText().toString());
        }
    }

    /**
     * Lists the periods and rate of each tips detail row; the null checks match clickRate, so an
     * adapter without tips reports zero rows.
     */
    private class RateInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (billingInstalment.instalmentTips == null || billingInstalment.instalmentTips.detail == null) {
                return 0;
            }
            return billingInstalment.instalmentTips.detail.size();
        }

        @Override
        public Object getItem(int position) {
            if (billingInstalment.instalmentTips == null || billingInstalment.instalmentTips.detail == null) {
                return null;
            }
            return billingInstalment.instalmentTips.detail.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given and sets both texts every time, formatting each field
            // through %s.
            MMBillingInstalment.InstalmentTips.Detail item = (MMBillingInstalment.InstalmentTips.Detail) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(LoanInstallmentsActivity.this).inflate(R.layout.list_item_view_loan_rate_info, null);
            }

            ((TextView) convertView.findViewById(R.id.periods)).setText(String.format("%s", item.periods));
            ((TextView) convertView.findViewById(R.id.rate)).setText(String.format("%s", item.rate));

            return convertView;
        }
    }

}
