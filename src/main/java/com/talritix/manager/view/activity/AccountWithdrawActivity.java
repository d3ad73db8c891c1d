/*
 * Handles a withdrawal from the account balance to a bank card. The balance comes from the
 * launching intent. On create, the cards and the fee text are loaded, and the selected card is the
 * one marked in use, or the one picked in the card list. A text watcher compares the typed amount
 * with the balance to switch between the normal and over-balance layouts and to enable submit.
 * commit passes the amount to checkWithdraw. A message delivered to showMessage is shown in a
 * confirm dialog; confirming it opens the pay password dialog, which calls submitWithdraw.
 * showEmpty then opens the success page with the card text and the amount, and closes this screen.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import talritix.app.R;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.MMBankCardInfo;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.legacy.LegacyStringTripleCallback;
import com.talritix.manager.presenter.AccountPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.FormDataView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class AccountWithdrawActivity extends BaseToolbarActivity implements View.OnClickListener, FormDataView {

	/**代表现在的余额*/
	private String balance = "";
	private TextView bankCardText;
	private TextView withdrawAllText;
	private TextView balanceText;
	private EditText amountInput;
	private Button commitButton;
	private LinearLayout normalLayout;
	private LinearLayout overflowLayout;
	private TextView feeDescText;

	private TextWatcher amountWatcher;

	private ArrayList<MMBankCardInfo> bankCards = new ArrayList<>();

	/**
	 * The request code for picking a card; onActivityResult only handles results that carry it.
	 */
	private final int requestCode = 101;

	private LegacyStringTripleCallback presenter;

	/**
	 * Holds the selected card's ID for submitWithdraw and its "bank(last four)" label for the UI
	 * and the success page.
	 */
	private String cardId = "";
	private String cardInfo = "";

	PayPasswordDialog payPasswordDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_withdraw);

		setupToolbar(getString(R.string.withdrawal_account), true);

		loadBalance();

		initViews();

		Analytics.trackEvent(this, "wallet_m_002");

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.defaut_bank_card) {
			Intent intent = new Intent(this, AccountBankCardListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("cardlist", bankCards);
			intent.putExtra("data", bundle);
			startActivityForResult(intent, requestCode);
		} else if (v.getId() == R.id.withdraw_all) {
			amountInput.setText(balance);
			// Moves the cursor to the end of the filled-in balance; setting the text also runs the
			// text watcher, which re-checks the amount against the balance.
			amountInput.setSelection(balance.length());
		}
	}

	@Override
	public void showEmpty() {
		// Keys "card_info" and "withdraw_account" must match those read by
		// AccountWithdrawSuccessActivity.readArguments.
		Bundle bundle = new Bundle();;
		bundle.putString("card_info" , cardInfo) ;
		bundle.putString("withdraw_account" , amountInput.getText().toString().trim());

		Intent intent = new Intent(this, AccountWithdrawSuccessActivity.class);
		intent.putExtra("bundle_key", bundle);

		startActivity(intent);
		finish();
	}

	@Override
	public void showData(Object data) {
		bankCards = (ArrayList<MMBankCardInfo>) data ;
		// Does not stop at the first match, so if several cards are marked "1", the last one
		// becomes the selected card.
		if (bankCards != null && bankCards.size() > 0) {
			for (int n = 0; n < bankCards.size(); n++) {
				if (bankCards.get(n).getIsInUse().equals("1")) {
					cardId = bankCards.get(n).getCardId();
					cardInfo = bankCards.get(n).getOpenBank() + "(" + maskCardNum(bankCards.get(n).getCardNum()) + ")";
					bankCardText.setText(cardInfo);
				}
			}
		}
	}

	@Override
	public void showMessage(String message) {
		DialogHelper.createConfirmCancelDialog(this, message,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Converts yuan to hundredths before the password is asked for, so the
						// value sent is the one shown at confirmation. For example, "12.34"
						// becomes 1234.00, then "1234.0" at scale 1.
						final String amount = new BigDecimal(amountInput.getText().toString().trim())
								.multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_UP).toPlainString();
						// The dialog is created once; its listener is set on each confirmation so
						// it submits the current amount.
						if (null == payPasswordDialog) {
							payPasswordDialog = new PayPasswordDialog(AccountWithdrawActivity.this);
						}
							// Replaces the listener on each confirmation, so the single dialog
							// instance always submits the latest cardId and amount.
							payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
								@Override
								public void onPasswordEntered(String pw) {
									//请求提现
							presenter.submitWithdraw(cardId, amount, pw);
									payPasswordDialog.dismiss();

								}
							});
						payPasswordDialog.showPayInfo("提现金额", "¥" + amountInput.getText().toString().trim());


					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();

	}

	@Override
	public void showWarning(String message) {
		showToast(message);
	}

	private void loadBalance() {
		Intent intent = getIntent();
		// Reads "balance" from the bundle stored under "data"; with no such extra, balance keeps
		// its empty default.
		if (intent != null && intent.hasExtra("data")) {
			Bundle data = intent.getBundleExtra("data");
			this.balance = data.getString("balance");
		}
	}

	private void initViews() {
		feeDescText = (TextView) this.findViewById(R.id.tv_withdraw_fee_desc);
		bankCardText = (TextView) this.findViewById(R.id.defaut_bank_card);
		withdrawAllText = (TextView) this.findViewById(R.id.withdraw_all);
		balanceText = (TextView) this.findViewById(R.id.balance);
		amountInput = (EditText) this.findViewById(R.id.withdraw_account);
		commitButton = (Button) this.findViewById(R.id.commit);
		// Submit starts disabled and is enabled only by the text watcher once a positive parse
		// fits within the balance.
		commitButton.setEnabled(false);

		normalLayout = (LinearLayout) this.findViewById(R.id.normal);
		overflowLayout = (LinearLayout) this.findViewById(R.id.over_flow);

		amountWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(amountInput.getText().toString().trim().length()>0){
					// Text such as "." cannot be parsed and disables submit.
					float withdraw;
					try {
						withdraw = Float.parseFloat(amountInput.getText().toString().trim());
					} catch (NumberFormatException e) {
						commitButton.setEnabled(false);
						return;
					}
					// Parses as float. For example, with a balance of "100", typing 150 shows the
					// over-balance layout and disables submit, while 50 shows the normal layout
					// and enables it.
					if(balance.length()>0&&withdraw>Float.parseFloat(balance)){
						normalLayout.setVisibility(View.GONE);
						overflowLayout.setVisibility(View.VISIBLE);
						commitButton.setEnabled(false);
					}else{
						normalLayout.setVisibility(View.VISIBLE);
						overflowLayout.setVisibility(View.GONE);
						commitButton.setEnabled(true);
					}

				}else{
					commitButton.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};

		balanceText.setText(getString(R.string.now_account_balance) + balance + getString(R.string.rmb_unit) + ", ");
		bankCardText.setOnClickListener(this);
		withdrawAllText.setOnClickListener(this);
		amountInput.addTextChangedListener(amountWatcher);
		presenter = new AccountPresenter(this, this);
		presenter.loadCards();
		//在这里要加载下费用描述
		CommonConfigPresenter presenter = new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
			@Override
			public void showResult(Object result) {
				MMCommonConfig entity = (MMCommonConfig) result;
				feeDescText.setText(entity.getWithdraw_fee_desc());
			}

			@Override
			public void showError(String result) {

			}
		});
		presenter.onSuccess();
	}

	public void commit(View v) {
		if (amountInput.getText().toString().trim().length() > 0) {
			// Amounts of zero or below get a toast, and empty input does nothing. The analytics
			// event fires only when the amount equals the full balance.
			if(Float.parseFloat(amountInput.getText().toString().trim()) > 0){
				if (NumberUtils.toAmount(balance) == NumberUtils.toAmount(amountInput.getText().toString())) {
					Analytics.trackEvent(this, "wallet_m_003");
				}
				presenter.checkWithdraw(amountInput.getText().toString().trim());
			}else{
				showToast("提现金额错误，请核实!");
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Accepts either RESULT_OK or result code 1 for this request. Either way, data must carry
		// "card_id" and "show_info".
		if (requestCode == this.requestCode && resultCode == RESULT_OK || requestCode == this.requestCode && resultCode == 1) {

			cardId = data.getStringExtra("card_id");
			cardInfo = data.getStringExtra("show_info");
			bankCardText.setText(cardInfo);

			if (resultCode == 1) {
				// Result 1 reloads the cards from the presenter. Otherwise, the local list is
				// updated so that only the returned card is marked in use, which the next card
				// list launch sees.
				presenter.loadCards();
			}else {
				for (int n = 0; n < bankCards.size(); n++) {
					if (cardId.equals(bankCards.get(n).getCardId())) {
						bankCards.get(n).setIsInUse("1");
					} else {
						bankCards.get(n).setIsInUse("0");
					}
				}
			}
		}
	}

	/**
	 * 显示卡号
	 * 只显示后四位数字
	 */
	private String maskCardNum(String cardNum) {
		if (!TextUtils.isEmpty(cardNum)&&cardNum.length()>4) {
			// Keeps only the last four characters; for example, "123456789" gives "6789". Strings
			// of four characters or fewer, including empty ones, are returned unchanged.
			return cardNum.substring(cardNum.length()-4,cardNum.length());
		}
		return cardNum;
	}
}
