/*
 * Shows a repayment screen for the provider id and amount passed in by start. onCreate binds the
 * views before initViews, because initViews writes to tvMoney and bankCardInfo. initViews shows
 * the formatted amount and asks the presenter to load the bank details. onSuccess swaps the
 * returned list into bankCards and sets the hint text. BankCardAdapter draws one row per entry,
 * and each row's copy button puts that row's value on the clipboard.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.manager.loan.RepayBankTipContract;
import com.talritix.manager.model.entity.loan.MMRepayBankInfo;
import com.talritix.manager.presenter.credit.RepayBankTipPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: [还款界面]
 */
public class LoanArtificialRepaymentActivity extends BaseToolbarActivity implements RepayBankTipContract.ResultListener {

    @BindView(R2.id.tv_process_hint)
    TextView tvProcessHint;
    @BindView(R2.id.money_title)
    TextView moneyTitle;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.bank_card_info)
    ListView bankCardInfo;
    /**
     * Amount read from the "mFreightToPay" extra; it is only used to fill tvMoney.
     */
    private double freightToPay;
    private String providerId = "";
    private BankCardAdapter adapter;
    private RepayBankTipContract.CompleteListener presenter;
    /**
     * Starts as an empty list, so the adapter reports zero rows until onSuccess replaces this
     * reference with the loaded list.
     */
    private List<MMRepayBankInfo.ContentBean> bankCards = new ArrayList<>();
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    /**
     * Returns "" for empty text, otherwise parses a Double and formats it with thousands grouping
     * and two decimals; for example "1234.5" becomes "1,234.50". Text that is not numeric throws
     * NumberFormatException.
     */
    private String formatMoney(CharSequence money) {
        if (TextUtils.isEmpty(money.toString())) {
            return "";
        } else {
            Double moneyD = Double.valueOf(money.toString());
            return new DecimalFormat(",###.00").format(moneyD);
        }
    }

    private void initViews() {
        setupToolbar("还款", true);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getExtras() is read without a null check; start always puts both keys, so launching
        // through start supplies them.
        providerId = getIntent().getExtras().getString("providerId");
        freightToPay = getIntent().getExtras().getDouble("mFreightToPay");
        // A double turned into text, such as 1234.5 becoming "1234.5", always parses, so
        // formatMoney gets numeric input here.
        tvMoney.setText(formatMoney("" + freightToPay));
        presenter = new RepayBankTipPresenter(this);
        // Starts the bank-info request for this provider; the result comes back through onSuccess
        // or onFailure.
        presenter.onComplete(providerId);
        adapter = new BankCardAdapter();
        bankCardInfo.setAdapter(adapter);
        bankCardInfo.setDividerHeight(0);
    }

    public static void start(Activity activity, String providerId, double freightToPay) {
        Intent intent = new Intent();
        intent.putExtra("providerId", providerId);
        intent.putExtra("mFreightToPay", freightToPay);
        intent.setClass(activity, LoanArtificialRepaymentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "text", then confirms with a short
     * toast.
     */
    private void copyToClipboard(String content) {
        clipData = ClipData.newPlainText("text", content);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object object) {
        // Casts without a check, so the presenter must pass an MMRepayBankInfo.
        MMRepayBankInfo loanData = (MMRepayBankInfo) object;
        bankCards = loanData.content;
        tvProcessHint.setText(loanData.remark);
        // The adapter reads the outer bankCards field on every call, so after the reassignment
        // above this refresh is enough to show the new rows.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    /**
     * Has no list of its own and always reads the activity's current bankCards.
     */
    private class BankCardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return bankCards.size();

        }

        @Override
        public Object getItem(int position) {
            return bankCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MMRepayBankInfo.ContentBean card = (MMRepayBankInfo.ContentBean) getItem(position);
            // Recycled rows are reused, so every per-row setting below must be applied again on
            // each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(LoanArtificialRepaymentActivity.this).inflate(R.layout.list_item_loan_repayment, null);
            }
            // The first row shows split0 and the others show split1; both branches set both views,
            // because a recycled row may carry the opposite state.
            if (position == 0) {
                convertView.findViewById(R.id.split0).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.split1).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.split0).setVisibility(View.GONE);
                convertView.findViewById(R.id.split1).setVisibility(View.VISIBLE);

            }
            TextView tvBankIdTitle = (TextView) convertView.findViewById(R.id.tv_bank_id_title);
            tvBankIdTitle.setText(card.name);
            // Declared final so the click listener can capture it; the copy reads this row's
            // displayed value at click time.
            final TextView tvBankId = (TextView) convertView.findViewById(R.id.tv_bank_id);
            tvBankId.setText(card.value);
            TextView tvBankIdCopy = (TextView) convertView.findViewById(R.id.tv_bank_id_copy);
            // Each bind installs a new listener, replacing the one a recycled row had for its
            // previous position.
            tvBankIdCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(tvBankId.getText().toString());
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_artificial_repayment);
        ButterKnife.bind(this);
        initViews();

    }
}
