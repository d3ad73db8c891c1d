/*
 * Collects a card holder, a card number and an opening bank, then asks CommonPresenter to add the
 * card. Tapping the bank field fetches a bank list through CommonConfigPresenter and offers it in
 * an ActionSheet. On success, onData returns "bank(last four digits)" and the card id through
 * setResult(1) and closes the screen. Errors from the add request arrive as onText toasts.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.legacy.LegacyThreeStringCallback;
import com.talritix.manager.presenter.CommonPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.DataCallback;
import talritix.manager.R;

public class AccountAddBankCardActivity extends BaseToolbarActivity implements DataCallback{

    private EditText holderEdit;
    private EditText cardNumEdit;
    private TextView bankText;
    private LegacyThreeStringCallback presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_add_bank_card);
        setupToolbar(getString(R.string.input_card_info), true);
        initViews();
    }

    private void initViews() {
        holderEdit = (EditText) findViewById(R.id.holder);
        cardNumEdit = (EditText) findViewById(R.id.card_num);
        bankText = (TextView) findViewById(R.id.open_bank);
        bankText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The config presenter is created for each tap, and its onSuccess call starts the
                // fetch. showResult receives the config object. Errors reaching showError are
                // dropped silently.
                new CommonConfigPresenter(AccountAddBankCardActivity.this, new ShuntingPrintContract.PrintView() {

                    @Override
                    public void showResult(Object result) {
                        MMCommonConfig config = (MMCommonConfig) result;
                        // The array is final so the listener below can map the chosen index
                        // straight back to a bank name.
                        final String[] bankNames = config.getBankList().toArray(new String[0]);
                        ActionSheet.createBuilder(AccountAddBankCardActivity.this, AccountAddBankCardActivity.this.getFragmentManager())
                                .setCancelText(AccountAddBankCardActivity.this.getString(R.string.cancel)).setItems(bankNames)
                                .setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                bankText.setText(bankNames[index]);
                            }

                            @Override
                            public void onDismiss(ActionSheet arg0, boolean arg1) {

                            }
                        }).showDialog();
                    }

                    @Override
                    public void showError(String errorInfo) {

                    }
                }).onSuccess();
            }
        });
        // Kept as a LegacyThreeStringCallback. This activity is both the DataCallback for results
        // and the context.
        presenter = new CommonPresenter(this, this);

    }

    @Override
    public void onData(Object object) {
        Intent intent = new Intent();
        // Taking the last four characters needs a number at least four long. commit only sends
        // numbers of 10 or more characters, so a 10-character number "6222001234" yields "(1234)".
        intent.putExtra("show_info",
                       bankText.getText().toString().trim() + "("
                               + cardNumEdit.getText().toString().trim().substring(
                                       cardNumEdit.getText().toString().trim().length() - 4,
                                       cardNumEdit.getText().toString().trim().length()) + ")");

        intent.putExtra("card_id", (String)object);
        // Result code 1, not RESULT_OK. AccountBankCardListActivity ignores the code and forwards
        // this intent unchanged.
        setResult(1, intent);
        finish();
    }

    @Override
    public void onText(String text) {
        showToast(text);
    }

    /**
     * Checks run in order and stop at the first failure, giving one toast per attempt. Every value
     * is trimmed, so text of only spaces counts as empty.
     */
    public void commit(View v) {
        if (holderEdit.getText().toString().trim().length() == 0) {
            showToast(getString(R.string.please_input_holder));
        } else if (cardNumEdit.getText().toString().trim().length() < 10) {
            showToast(getString(R.string.please_input_card_num));
        } else if (bankText.getText().toString().trim().length() == 0) {
            showToast(getString(R.string.please_input_open_bank));
        } else {
            presenter.onResult(holderEdit.getText().toString().trim(), cardNumEdit.getText().toString().trim(),
                              bankText.getText().toString().trim());
        }
    }

}
