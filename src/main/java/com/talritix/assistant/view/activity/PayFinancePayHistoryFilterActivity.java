/*
 * Lets the user edit a payment-history filter (date range, payee, card number, opening bank),
 * seeded from the launching bundle, and returns the edited values as a result. On create the
 * fields are filled from the bundle and the presenter is asked for the bank list. The reply
 * arrives in onError, which parses the data and builds an action sheet with "全部" first; onFailure
 * only shows the error. Tapping the bank either opens that sheet or re-requests the list and opens
 * it once loaded. A payee picked on another screen overwrites payee, card number and bank. The
 * filter button packs every value under "default_bundle_key" and finishes with RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.BankList;
import com.talritix.assistant.model.entity.account.BankListInfo;
import com.talritix.assistant.d.account.AccountDetailPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;

public class PayFinancePayHistoryFilterActivity extends BaseActivity implements  BankList.View{

	/**
	 * Calling onSuccess() on this is how a bank-list request is issued here; its data comes back
	 * through onError.
	 */
	private BankList.SuccessCallback bankPresenter;
	/**
	 * Bank names from the response with "全部" inserted at index 0, so an action sheet index is also
	 * an index into this list.
	 */
	private ArrayList<String> bankList;

	@BindView(R2.id.time_label)
	TextView mTimeLabel;

	@BindView(R2.id.tv_time)
	TextView mTvTime;

	@BindView(R2.id.et_payee)
	EditText mEtPayee;

	@BindView(R2.id.act_card_num)
	EditText mEtCardNum;

	@BindView(R2.id.tv_open_bank)
	TextView mTvOpenBank;

	@BindView(R2.id.tv_filter)
	TextView mTvFilter;

	private String startTime;
	private String endTime;
	/**
	 * Null when the bundle has no "open_bank"; it is then returned unchanged by clickFilter.
	 */
	private String selectedBank;
	private ActionSheet.ActionSheetBuilder bankMenu;
	/**
	 * Set by clickOpenBank when no sheet exists yet, so the sheet opens as soon as data arrives;
	 * reset on use so later loads do not pop it up.
	 */
	private boolean showBankMenuWhenLoaded;

	public static int payeeRequestCode = 1001;


	private void setupAppBar() {
		initAppBar("支付历史筛选", true);
	}


	private void initFromBundle() {
		Bundle bundle = getBundle();
		startTime  = bundle.getString("start_time", "");
		endTime  = bundle.getString("end_time", "");
		selectedBank = bundle.getString("open_bank");

		mTvTime.setText(startTime + "至" + endTime);

		mEtPayee.setText(bundle.getString("payee", ""));
		mEtCardNum.setText(bundle.getString("card_num", ""));
		mTvOpenBank.setText(selectedBank);

		// Built only after the views are filled, because its callbacks write to mTvOpenBank and
		// use the bank list.
		bankPresenter = new AccountDetailPresenter(this);
		bankPresenter.onSuccess();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ass_activity_finace_pay_history_filter);
		ButterKnife.bind(this);

		// Must follow ButterKnife.bind, since initFromBundle writes to the bound views.
		initFromBundle();
		setupAppBar();
	}

	@Override
	public void onError(MMResponse mmResponse) {
		dismissProgressDialog();

		BankListInfo bankListInfo = BankListInfo.objectFromData(mmResponse.getData());
		bankList = bankListInfo.bankList;
		// Shifts every bank down by one; picking index 0 stores the literal "全部" as the selected
		// bank.
		bankList.add(0, "全部");

		bankMenu = new ActionSheet.ActionSheetBuilder(this , getFragmentManager())
				.setCancelable(true).setItems(bankList.toArray(new String[bankList.size()]))
				.setListener(new ActionSheet.ActionSheetListener() {

					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

					}

					@Override
					public void onItemSelected(ActionSheet actionSheet, int index) {
						selectedBank = bankList.get(index);
						mTvOpenBank.setText(selectedBank);
					}
				});
		// Only a load started from clickOpenBank opens the sheet; the first load from
		// initFromBundle just prepares it.
		if (showBankMenuWhenLoaded) {
			showBankMenuWhenLoaded = false;
			bankMenu.showDialog();
		}
	}

	@Override
	public void onFailure(MMResponse mmResponse) {
		// Also closes the dialog opened by clickOpenBank. showBankMenuWhenLoaded stays set, so the
		// next load that succeeds opens the sheet.
		dismissProgressDialog();
		showTips(mmResponse.getErrmsg());
	}

	@OnClick(R2.id.tv_filter)
	void clickFilter() {
		Intent intent = new Intent();
		// Uses the same keys that initFromBundle reads, so the returned bundle can seed this
		// screen again.
		Bundle bundle = new Bundle();
		bundle.putString("payee", mEtPayee.getText().toString());
		bundle.putString("card_num", mEtCardNum.getText().toString());
		bundle.putString("open_bank", selectedBank);

		bundle.putString("start_time", startTime);
		bundle.putString("end_time", endTime);
		intent.putExtra("default_bundle_key", bundle);
		setResult(RESULT_OK,intent);
		finish();
	}

	@OnClick(R2.id.tv_open_bank)
	void clickOpenBank() {
		// the bank list is loaded lazily if the first request did not succeed
		if (bankMenu == null) {
			// Closed again in onError or onFailure, whichever answers the request.
			showProgressDialog("");
			showBankMenuWhenLoaded = true;
			bankPresenter.onSuccess();
		} else {
			bankMenu.showDialog();
		}
	}

	@OnClick(R2.id.iv_payee)
	void clickPayee() {
		PayeeListActivity.start(this, payeeRequestCode);
	}


	@OnClick(R2.id.tv_time)
	void clickTime() {

		// Both strings are parsed with the same yyyy-MM-dd pattern that the picker callback
		// writes.
		long dateFrom = DateUtil.toMillis("yyyy-MM-dd", startTime);
		long dateTo = DateUtil.toMillis("yyyy-MM-dd", endTime);

		DateTimePickerFragment.newDateRangeInstance(2005, dateFrom, dateTo).showDateRangeDialog(getFragmentManager(), new DateRangeListener(){

			@Override
			public void onDateTimeSelected(int sYear, int sMonth, int sDay, int sYearTo, int sMonthTo, int sDayTo, long sFrom, long sTo) {

				StringBuilder startBuilder = new StringBuilder();
				// The "%04d"/"%02d" padding keeps the fixed width the parse pattern expects; for
				// example month 3 becomes "03".
				startBuilder.append(String.format("%04d", sYear));
				startBuilder.append("-");

				startBuilder.append(String.format("%02d", sMonth));
				startBuilder.append("-");
				startBuilder.append(String.format("%02d", sDay));
				startTime = startBuilder.toString();

				StringBuilder endBuilder = new StringBuilder();
				endBuilder.append(String.format("%04d", sYearTo));
				endBuilder.append("-");

				endBuilder.append(String.format("%02d", sMonthTo));
				endBuilder.append("-");
				endBuilder.append(String.format("%02d", sDayTo));

				endTime = endBuilder.toString();
				mTvTime.setText(startTime  + "至" + endTime);

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker yields no result data, so nothing is overwritten.
		if (resultCode == RESULT_OK && data != null) {
			Bundle bundle = data.getBundleExtra("default_bundle_key");
			if (requestCode == payeeRequestCode) {
				// The payee screen returns the name under "payee_name", not "payee".
				mEtPayee.setText(bundle.getString("payee_name"));
				mEtCardNum.setText(bundle.getString("card_num"));
				selectedBank = bundle.getString("open_bank");
				mTvOpenBank.setText(selectedBank);
			}
		}
	}
}
