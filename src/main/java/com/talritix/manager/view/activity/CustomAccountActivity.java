/*
 * Shows one customer's account summary (income rows and pay rows) for a date range and reloads it
 * on demand. onCreate reads the customer id, name and phone from the intent's "data" bundle,
 * builds the views, creates the model, then posts message 0 to refreshHandler. Every reload goes
 * through that handler to loadAccount: the initial post, a pull-to-refresh and a date-picker
 * selection. loadAccount splits the picker text into start and end dates and queries the model. On
 * success, showAccount rebuilds both row lists and hands them to AccountView. Each end of a load
 * path turns the refresh spinner off.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import talritix.res.R;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.ContextResultCallback;
import com.talritix.manager.model.entity.MMAccount;
import com.talritix.manager.model.entity.MMAccountItem;
import com.talritix.manager.model.entity.MMCustomerAccount;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CustomerModelImpl;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.view.view.AccountView;
import com.talritix.manager.view.view.AccountView.AccountItem;
import assistant.common.util.PhoneUtils;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CustomAccountActivity extends Activity {

	private final String logTag = "CustomAccountActivity";

	/**
	 * Message codes for refreshHandler; ZERO is the reload request.
	 */
	private interface IntConstants {
		public final int ZERO = 0;
		public final int ONE = 1;
	}

	private EditText timePicker;
	private AccountView accountView;
	private ContextResultCallback accountModel;
	/**
	 * The same list instances are given to AccountView at construction and again on each refresh;
	 * showAccount clears and refills them in place.
	 */
	private List<AccountItem> incomeRows;
	private List<AccountItem> payRows;
	private SwipeRefreshLayout refreshLayout;
	private String customerTel;
	private String customerName;
	private String customerId;

	/**
	 * Runs reloads from the main thread's message queue, so callers only post a code. Only what ==
	 * ZERO does anything; other codes are ignored.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case IntConstants.ZERO:
					loadAccount();
					break;
			}
		}
	};

	/**
	 * Wraps one model item as an AccountView row: payable and unpaid are passed through and the
	 * order count becomes a string. The item must be non-null because its getters are called
	 * directly.
	 */
	private AccountItem createRow(String rowTitle, MMAccountItem item, boolean showLine, boolean showArrow, int billType) {
		return accountView.new AccountItem(rowTitle, item.getPayable(), item.getUnpaid(),
				String.valueOf(item.getOrderCount()), showLine, showArrow, billType);
	}

	private void initViews() {
		// These lists must exist before the AccountView is constructed below, which takes them as
		// arguments.
		incomeRows = new ArrayList<>();
		payRows = new ArrayList<>();

		((TextView) findViewById(R.id.go_back_text)).setText(getString(R.string.go_back));
		((TextView) findViewById(R.id.action_bar_title)).setText(customerName + getString(R.string.whos_account));

		findViewById(R.id.action_bar_go_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		timePicker = (EditText) findViewById(R.id.time_picker);
		// The initial range is today twice, joined by "-"; loadAccount splits on that "-" to get
		// the start and end dates.
		timePicker.setText(DateUtils.getCurrentChineseDate() + "-" + DateUtils.getCurrentChineseDate());
		timePicker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				DateTimePickerFragment dtpFragment = DateTimePickerFragment.newDateRangeInstance(2001, 0L, 0L);
				dtpFragment.showDateRangeDialog(getFragmentManager(), new DateRangeListener() {

					@Override
					public void onDateTimeSelected(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second, long timeStart, long timeEnd) {
						timePicker.setText(year + "" + monthOfYear + "" + dayOfMonth + ""
								+ hourOfDay + "" + minute + "" + second + "");
						// The picker reloads through the handler rather than calling loadAccount
						// directly.
						refreshHandler.sendEmptyMessage(IntConstants.ZERO);
					}
				});
			}
		});

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pull_to_refresh);
		refreshLayout.setColorSchemeResources(R.color.colorRefreshLight, R.color.colorRefresh, R.color.colorRefreshDark);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshHandler.sendEmptyMessage(IntConstants.ZERO);
			}
		});

		accountView = new AccountView(this, incomeRows, payRows, 1, customerId);
		((LinearLayout) findViewById(R.id.custom_account_content)).addView(accountView);
	}

	private void showAccount(final MMCustomerAccount account, final String startDate, final String endDate) {

		// The phone number from the loaded account replaces the one from the intent. An empty
		// number hides the info area with INVISIBLE, so it still takes its space. Otherwise,
		// tapping the area dials the number.
		customerTel = account.getCustomer().getTelephone();
		((TextView) findViewById(R.id.custom_tel)).setText(customerTel);
		if (customerTel.equals("")) {
			findViewById(R.id.custom_info_area).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.custom_info_area).setVisibility(View.VISIBLE);
			findViewById(R.id.custom_info_area).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					PhoneUtils.call(CustomAccountActivity.this, customerTel);
				}
			});
		}
		
		final MMAccount incomeItems = account.getIncome();
		// Clearing first keeps repeated loads from appending duplicate rows.
		incomeRows.clear();
		// Income rows in fixed order carry bill types 10, 20–26 and 40. Only 10, 26 and 40 show an
		// arrow. The closing total row has no separator line and type -1.
		final AccountItem yufei = createRow("", incomeItems.getYunfei(), true, true, 10);
		incomeRows.add(yufei);

		final AccountItem xianfuyingfu = createRow("", incomeItems.getXianfu(), true, false, 20);
		incomeRows.add(xianfuyingfu);

		final AccountItem daofuyingfu = createRow("", incomeItems.getDaofu(), true, false, 21);
		incomeRows.add(daofuyingfu);

		final AccountItem yuejiefuwufei = createRow("", incomeItems.getYuejie(), true, false, 22);
		incomeRows.add(yuejiefuwufei);

		final AccountItem dakuan = createRow("",incomeItems.getDaka(), true, false, 23);
		incomeRows.add(dakuan);

		final AccountItem qianfuyingfu = createRow("", incomeItems.getQianfu(), true, false, 24);
		incomeRows.add(qianfuyingfu);

		final AccountItem huifuyingfu = createRow("", incomeItems.getHuifu(), true, false, 25);
		incomeRows.add(huifuyingfu);

		final AccountItem daishoukuan = createRow("", incomeItems.getPayCoDelivery(), true, true, 26);
		incomeRows.add(daishoukuan);

		final AccountItem daicunkuan = createRow("", incomeItems.getDaishou(), true, true, 40);
		incomeRows.add(daicunkuan);

		final AccountItem totalIncome = createRow("", incomeItems.getTotal(), false, true, -1);
		incomeRows.add(totalIncome);

		final MMAccount payItems = account.getPay();
		// Pay rows are types 50, 60 and 70 plus a total of type -1. Every row shows an arrow, and
		// only the total lacks the separator line.
		payRows.clear();
		final AccountItem xianfufuwufei = createRow("", payItems.getXianfan(), true, true, 50);
		payRows.add(xianfufuwufei);

		final AccountItem qianfufuwufei = createRow("", payItems.getQianfan(), true, true, 60);
		payRows.add(qianfufuwufei);

		final AccountItem payDaishoukuan = createRow("", payItems.getDaishou(), true, true, 70);
		payRows.add(payDaishoukuan);

		final AccountItem totalPay = createRow("", payItems.getTotal(), false, true, -1);
		payRows.add(totalPay);

		// AccountView gets the rebuilt lists and the ISO dates used for the query, then the
		// spinner stops.
		accountView.refresh(incomeRows,payRows,startDate, endDate);
		refreshLayout.setRefreshing(false);
	}

	private void showMessage(String message, int messageType) {
		MessageToast.make(this, message, Toast.LENGTH_SHORT, messageType).show();
	}

	private void loadAccount() {
		// Without a customer id, only a warning is shown and no request is made. This happens, for
		// example, when the intent had no "data" extra.
		if (customerId == null || customerId.equals("")) {
			showMessage(getString(R.string.msg_notice_network_data_error), MessageToast.TYPE_WARNING);
			refreshLayout.setRefreshing(false);
			return;
		}

		// The text is expected as "start-end": index 0 is the start date and index 1 the end date.
		// Each half is converted separately, and a ParseException from either one is logged and
		// stops the spinner.
		String[] selectTimeStr = timePicker.getText().toString().split("-");
		// The spinner turns on before the asynchronous query. Both callback paths and the parse
		// failure turn it off again.
		refreshLayout.setRefreshing(true);
		try {
			final String startDate = DateUtils.chineseDateToIso(selectTimeStr[0]);
			final String endDate = DateUtils.chineseDateToIso(selectTimeStr[1]);

			// On success, the value is cast to MMCustomerAccount. A message result is passed
			// through ErrorMessages before it is shown.
			accountModel.queryWithContext(startDate, endDate,customerId, CustomAccountActivity.this, new ValueCallback2() {
				@Override
				public void onValue(Object value) {
					MMCustomerAccount account = (MMCustomerAccount) value;
					showAccount(account, startDate, endDate);
				}

				@Override
				public void onMessage(String message) {
					showMessage(ErrorMessages.getErrorMessage(message), MessageToast.TYPE_WARNING);
					refreshLayout.setRefreshing(false);
				}
			});
		} catch (ParseException e) {
			Log.e(logTag, e.toString());
			refreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_account_activity);
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("data")) {
			Bundle data = intent.getBundleExtra("data");
			customerId = data.getString("customerId");
			customerName = data.getString("customerName");
			customerTel = data.getString("customerTel");
		}
		initViews();
		accountModel = new CustomerModelImpl();
		// The message is handled only after onCreate returns, so accountModel and the views are
		// set by the time loadAccount runs.
		refreshHandler.sendEmptyMessage(0);
	}

}
