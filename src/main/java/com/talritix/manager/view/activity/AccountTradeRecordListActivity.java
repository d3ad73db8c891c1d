/*
 * Shows the account's trade records in a paged, refreshable list, with a filter menu above the
 * results for trade type, date range and amount range. onCreate creates the presenters and calls
 * setRefreshing(false). loadData turns the current list size into a page number and passes it to
 * listPresenter.submitRecharge along with the five filter fields. Results come back through
 * showData, which hands the records and the has-more flag to the base list. On the first response,
 * showData also builds the menu from the payment map. Each menu choice rewrites the filter fields
 * and then calls setRefreshing(false) again, so the list is requested with the new filters.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import talritix.app.R;

import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.dialog.PayAccountRangeDialog;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.model.entity.trade.MMTradeInfo;
import com.talritix.manager.model.entity.trade.MMTradeRecordList;
import com.talritix.manager.legacy.LegacySevenParamCallback;
import com.talritix.manager.presenter.SearchPresenter;
import com.talritix.manager.presenter.account.RechargePresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.DataLoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountTradeRecordListActivity extends BaseRefreshActivity<MMTradeInfo> implements View.OnClickListener, DataLoadView {

	/**
	 * Caches the four text views of one list row in the row's tag, so recycled rows skip the
	 * findViewById lookups.
	 */
	static class ViewHolder {
		TextView operateText;
		TextView timeText;
		TextView balanceText;
		TextView moneyText;
	}

	private List<MOption> filterOptions = new ArrayList<>();
	private FilterMenu2 filterMenu = null;


	private LegacySevenParamCallback presenter;
	private RechargePresenter listPresenter;

	/**筛选条件,交易类型*/
	private String tradeType = "";
	/**筛选条件,时间段*/
	private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7);
	/**
	 * Initial range covers the last seven days up to today in "yyyy.MM.dd", the same format the
	 * filter menu later writes.
	 */
	private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
	/**筛选条件,最小金额*/
	private String minAmount = "";
	/**筛选条件,最大金额*/
	private String maxAmount = "";

	@Override
	protected View getItemView(final int position, View convertView, ViewGroup parent, final MMTradeInfo info, int total) {

		// Builds the holder only when the list has no view to recycle; otherwise the holder stored
		// in the recycled view's tag is reused.
		AccountTradeRecordListActivity.ViewHolder holder = null;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_balance, null);
			holder = new ViewHolder();

			holder.operateText = (TextView) convertView.findViewById(R.id.tv_balance_operate);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_balance_time);
			holder.balanceText = (TextView) convertView.findViewById(R.id.tv_balance_balance);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_balance_money);

			convertView.setTag(holder);

		} else {
			holder = (AccountTradeRecordListActivity.ViewHolder) convertView.getTag();
		}

		holder.operateText.setText(info.getTradeTypeDesc());
		holder.timeText.setText(info.getTradeTime());
		holder.balanceText.setText("余额：" + info.getBalance());
		// Trade type codes 10, 12, 13 and 50 get a "+" sign and colour color_2dd26e; every other
		// code, including a null type, gets "-" and color_404040. The sign test and the colour
		// test must list the same codes.
		holder.moneyText.setText(("10".equals(info.getTradeType()) || "12".equals(info.getTradeType()) ||
				"13".equals(info.getTradeType()) || "50".equals(info.getTradeType())) ? "+" + info.getTradeMoney() : "-" + info.getTradeMoney());
		holder.moneyText.setTextColor(context.getResources().getColor(("10".equals(info.getTradeType()) || "12".equals(info.getTradeType()) ||
				"13".equals(info.getTradeType()) || "50".equals(info.getTradeType())) ? R.color.color_2dd26e : R.color.color_404040));

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the detail page for this row's record ID; the empty strings and the 1 are
				// passed to AccountTradeDetailActivity.start exactly as shown.
				AccountTradeDetailActivity.start(AccountTradeRecordListActivity.this, "", info.getRecordID(), "", 1);
			}
		});

		return convertView;
	}

	@Override
	public void showDetail(Object data) {
	}

	@Override
	public void showData(Object data) {
		MMTradeRecordList list = (MMTradeRecordList) data;
		// Passes the records and the has-more flag to the base list, which decides whether further
		// pages are loaded.
		showData(list.getTradeInfoArrayList(), list.isHasMore());

		// Runs on every response, but initFilterMenu returns at once once the menu exists, so only
		// the first response's payment map sets the trade type choices.
		initFilterMenu(list.getPaymentMap());

	}

	@Override
	public void showMessage(String message) {
		// Reports the load as finished with null data, then shows the message as a toast.
		onDataLoaded(null);
		showToast(message);
	}

	public void initFilterMenu(HashMap<String, String> map) {

		// The null check makes the menu build only once, and the options list is cleared before it
		// is refilled.
		if (filterMenu == null) {

			filterOptions.clear();

			MOption menuOption;
			// Each top-level option's string resource ID is also the menuId that onMenuSelected
			// receives, which is how the listener tells the three menus apart.
			menuOption =
					new MOption(R.string.trade_type, getString(R.string.trade_type), "");       //筛选条件
			List<MOption> typeOptions = new ArrayList<>();
			typeOptions.add(new MOption(getString(R.string.trade_type_all), "-1"));
			// Each key/value pair of the payment map becomes one trade type choice, in HashMap
			// iteration order, after the fixed "-1" all-types entry.
			for (Map.Entry<String, String> entry : map.entrySet()) {
				String key = entry.getKey();
				String val = entry.getValue();
				typeOptions.add(new MOption(key, val));
			}
			menuOption.setOptions(typeOptions);
			filterOptions.add(menuOption);

			menuOption =
					new MOption(R.string.last_one_week, getString(R.string.last_one_week), "7");
			List<MOption> timeOptions = new ArrayList<>();
			timeOptions.add(new MOption(getString(R.string.today), "0"));
			timeOptions.add(new MOption(getString(R.string.yesterday), "1"));
			timeOptions.add(new MOption(getString(R.string.last_one_week), "7"));
			timeOptions.add(new MOption(getString(R.string.customer_time), "any"));
			menuOption.setOptions(timeOptions);
			filterOptions.add(menuOption);

			menuOption =
					new MOption(R.string.all_amount, getString(R.string.all_amount), "");
			List<MOption> amountOptions = new ArrayList<>();
			amountOptions.add(new MOption(getString(R.string.all_amount), "-1"));
			amountOptions.add(new MOption(getString(R.string.amount_100), "100"));
			amountOptions.add(new MOption(getString(R.string.amount_2000), "2000"));
			amountOptions.add(new MOption(getString(R.string.amount_5000), "5000"));
			amountOptions.add(new MOption(getString(R.string.amount_up_5000), "6000"));
			amountOptions.add(new MOption(getString(R.string.amount_any), "any"));
			menuOption.setOptions(amountOptions);
			filterOptions.add(menuOption);


			filterMenu = new FilterMenu2(this, filterOptions, new FilterMenu2.OnMenuSelectListener() {
				@Override
				public void onMenuSelected(int menuId, String title, String id) {
					if (menuId == R.string.last_one_week) {
						// Resets the end to today before the switch, so every choice except
						// yesterday ends today. For "any", the picker callback overwrites both
						// dates.
						endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
						switch (id) {
							case "0":
								startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0);
								setRefreshing(false);
								break;
							case "1":
								startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1);
								endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1);
								setRefreshing(false);
								break;
							case "7":
								startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7);
								setRefreshing(false);
								break;
							case "any":
								// For a custom range, the list is refreshed only inside the picker
								// callback, so it does not reload until a range is picked.
								DateTimePickerFragment fragment = DateTimePickerFragment.newDateRangeInstance(2001, 0, 0);
								fragment.showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
									@Override
									public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startTimestamp, long endTimestamp) {
										// Writes the picked dates in the same yyyy.MM.dd form as
										// formatDaysFromNow, then puts a short MM/dd至MM/dd label
										// on the menu title.
										startDate = String.format("%04d.%02d.%02d", startYear, startMonth, startDay);
										endDate = String.format("%04d.%02d.%02d", endYear, endMonth, endDay);
										filterMenu.setTitle(R.string.last_one_week, String.format("%02d/%02d至%02d/%02d"
												, startMonth, startDay, endMonth, endDay));
										setRefreshing(false);
									}
								});
								break;
						}

					} else if (menuId == R.string.all_amount) {
						// Maps each preset to an inclusive range. For example, "2000" gives 101 to
						// 2000, and "6000" gives 5001 to 10000000. "-1" clears both bounds.
						switch (id) {
							case "-1":
								minAmount = "";
								maxAmount = "";
								break;
							case "100":
								minAmount = "0";
								maxAmount = "100";
								break;
							case "2000":
								minAmount = "101";
								maxAmount = "2000";
								break;
							case "5000":
								minAmount = "2001";
								maxAmount = "5000";
								break;
							case "6000":
								minAmount = "5001";
								maxAmount = "10000000";
								break;
							case "any":
								// The custom amount dialog returns whole numbers, which are stored
								// as strings and refreshed inside its callback; the cancel
								// callback does nothing.
								new PayAccountRangeDialog(AccountTradeRecordListActivity.this,
										new PayAccountRangeDialog.RangeListener() {
											@Override
											public void onClick(int min, int max) {
												minAmount = min + "";
												maxAmount = max + "";
												setRefreshing(false);
											}
										}, new PayAccountRangeDialog.CancelCallback() {
									@Override
									public void onClick() {

									}
								}).show();
								break;
						}
						// Runs after every amount choice, including "any" before its dialog
						// returns; the dialog callback then refreshes again with the entered
						// range.
						setRefreshing(false);
					} else if (menuId == R.string.trade_type) {
						tradeType = id;
						// Choosing "-1" puts the generic trade type label back on the menu title.
						if (id.equals("-1")) {
							filterMenu.setTitle(R.string.trade_type, getString(R.string.trade_type));
						}
						setRefreshing(false);
					}
				}
			});
			// Adds the menu to the list's views the first time data arrives.
			addFooterView(filterMenu);
		}
	}

	@Override
	protected void loadData(List<MMTradeInfo> list, int limit) {
		// Derives the next page from the rows already loaded, so limit must be non-zero. For
		// example, 0 rows gives page 1, and 40 rows with limit 20 gives page 3.
		int page = (list.size() / limit) + 1;
		listPresenter.submitRecharge(tradeType,startDate,endDate,minAmount,maxAmount,page,limit);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_balance_recharge) {
			startActivity(new Intent(context, RechargeActivity.class));
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupToolbar(getString(R.string.transation_history), true);

		listView.setDividerHeight(2);

		presenter = new SearchPresenter(context, this);
		listPresenter = new RechargePresenter(context,this);
		// Starts the first load with the default seven-day range and no type or amount filter.
		setRefreshing(false);
	}
}
