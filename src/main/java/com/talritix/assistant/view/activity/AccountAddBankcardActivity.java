/*
 * Collects a bank card's holder, number, bank and phone and submits them. start packs the
 * virtual-account flag, preset holder name and user type into a bundle that initViews reads, and
 * the bank name comes back from AccountBankListActivity through onActivityResult. commit checks
 * the fields in order and hands them to the presenter, whose answer arrives in onError or
 * onFailure: onError posts a card bean on RxBus and closes the screen, while onFailure only shows
 * the message. Half a second after each resume, a handler moves focus and the keyboard to the
 * first empty field.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.trade.AddBankCard;
import com.talritix.assistant.model.entity.account.WithdrawInfo;
import com.talritix.assistant.d.account.AccountSettlePresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAddBankcardActivity extends BaseRefreshActivity implements AddBankCard.View {
    public static final int REQUEST_BANK = 1;

    /**
     * The extras travel inside one bundle under default_bundle_key, which initViews reads back
     * through getBundle.
     */
    public static void start(Activity activity, boolean isVirAccount, String name, int userType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVirAccount", isVirAccount);
        bundle.putString("name", name);
        bundle.putInt("userType", userType);
        Intent i = new Intent(activity, AccountAddBankcardActivity.class);
        i.putExtra("default_bundle_key", bundle);
        activity.startActivity(i);
    }

    @BindView(R.id.tv_tel)
    EditText etTel;
    @BindView(R.id.holder)
    EditText etHolder;
    @BindView(R.id.card_num)
    EditText etCardNum;
    @BindView(R.id.open_bank)
    TextView tvOpenBank;
    @BindView(R.id.commit)
    Button btnCommit;


    private boolean virAccount;
    /**
     * Defaults to 1, but initViews overwrites it with the extra, which is 0 when absent.
     */
    private int userType = 1;
    /**
     * Set in initViews to 1 for a virtual account and 0 otherwise, and sent with the submission.
     */
    private String accountType = "1";
    private String holderName = "", cardNum = "", tel, bankName = "";
    private String presetName = ""; // 预设的户主姓名


    private AddBankCard.SuccessCallback presenter;

    private void initViews() {
        Bundle b = getBundle();
        virAccount = b.getBoolean("isVirAccount", false);
        presetName = b.getString("name", "");
        userType = b.getInt("userType");

        // A preset name fills the holder field and locks it. Without one, the user types the name.
        if (TextUtils.isEmpty(presetName)) {
            etHolder.setEnabled(true);
        } else {
            etHolder.setEnabled(false);
            etHolder.setText(presetName);
        }

        if (virAccount) {
            accountType = "1";
        } else {
            accountType = "0";
        }

        presenter = new AccountSettlePresenter(this);


        initAppBar("填写银行卡信息", true);
        tvOpenBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountBankListActivity.start(AccountAddBankcardActivity.this, REQUEST_BANK);
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Message 0 focuses the holder field if it is empty, otherwise the card number field if that
     * is empty, and toggles the soft keyboard for it. With both filled nothing changes. Returning
     * false lets the Handler's own handling run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (TextUtils.isEmpty(etHolder.getText().toString().trim())) {
                        etHolder.requestFocus();
                        InputMethodManager inputMethodManager = ((InputMethodManager) etHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE ));
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    if (!TextUtils.isEmpty(etHolder.getText().toString().trim()) && TextUtils.isEmpty(etCardNum.getText().toString().trim())) {
                        etCardNum.requestFocus();
                        InputMethodManager inputMethodManager = ((InputMethodManager) etCardNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE ));
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void onError(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());

        // Builds the card to publish. The id and fee description come from the response data, and
        // a parse failure leaves them unset while the rest is still taken from the form.
        WithdrawInfo.CardListBean cardInfo = new WithdrawInfo.CardListBean();

        try {
            JSONObject jsonObject = new JSONObject(response.getData());

            cardInfo.id = jsonObject.optString("id");
            cardInfo.feeDesc = jsonObject.optString("fee_desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cardInfo.openBank = tvOpenBank.getText().toString();
        cardInfo.cardNum = etCardNum.getText().toString();
        cardInfo.cardHolder = etHolder.getText().toString();

        // Subscribers on the bus receive the new card before this screen closes.
        RxBus.getDefault().post(cardInfo);

        finish();
    }

    @Override
    public void onFailure(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    public void commit() {
        // The holder name is used as typed, while the other fields are trimmed. The first empty
        // field stops the check with its own message, in the order holder, card, bank, phone.
        holderName = etHolder.getText().toString();
        cardNum = etCardNum.getText().toString().trim();
        bankName = tvOpenBank.getText().toString().trim();
        tel = etTel.getText().toString().trim();

        if (TextUtils.isEmpty(holderName)) {
            showTips("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(cardNum)) {
            showTips("请输入银行卡号");
        } else if (TextUtils.isEmpty(bankName)) {
            showTips("请输入开户行");
        } else if (TextUtils.isEmpty(tel)) {
            showTips("请输入银行预留手机号");
        } else {
            // 调用提交银行卡
            presenter.onSuccess(userType + "", accountType, holderName, cardNum, bankName, tel);
            // onError and onFailure both dismiss this dialog.
            showProgressDialog("提交中...");

        }
    }

    @Override
    public void onRefresh() {
        // There is nothing to reload, so the refresh started in onCreate ends at once.
        finishRefresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_BANK:
                // Any result carrying data sets the bank, whatever its result code. A result
                // without data keeps the previous choice.
                if (data != null) {
                    bankName = data.getStringExtra("bank");
                    tvOpenBank.setText(bankName);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_account_add_bankcard);
        ButterKnife.bind(this);

        initViews();
        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Delayed 500 ms so focus and keyboard are requested after the screen is shown, and
        // repeated on every resume.
        handler.sendEmptyMessageDelayed(0, 500);
    }
}
