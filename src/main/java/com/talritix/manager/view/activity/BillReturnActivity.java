/*
 * Shows the amounts of one return statement and lets the user apply for it, approve it or reject
 * it, in one of three modes held in workType. onCreate reads an argument bundle into fields and
 * builds the view. onRetry fetches data either by managerTime and managerId (UNDO) or by
 * accountId, and showInfo fills the text fields and chooses the bottom buttons. In UNDO mode the
 * user can open a waybill picker. An 'ordernum' answer passes through showWaybills, which replaces
 * the totals and makes the application send per-waybill JSON instead of the summary total.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;

import talritix.app.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.bill.MMBillInfo;
import com.talritix.manager.model.entity.bill.MMBillUndoInfo;
import com.talritix.manager.model.entity.bill.MMBillWaybill;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.activity.base.RefreshActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class BillReturnActivity extends RefreshActivity {

	/**
	 * Source of every argument field below, and what onSaveInstanceState stores, so a recreated
	 * screen restores the same mode and date range.
	 */
	private Bundle args;
	// 操作监听
	private OrderListener model;
	
	//运单管理时间，传给服务器的字段
	private String managerTime = "";
	//经办人id，传给服务器的字段
	private String managerId = "";
	//对账单编号，传给服务器的字段
	private String accountId = "";
	//总费用，传给服务器的字段
	private String totalAmount = "";
	//是否使用的是对账单的总费用
	private boolean useTotal = true;
	//单号明细集合的json形式
	private String waybillJson = "";

	// 由于所有的费用名称相同，所以显示字段是一样的，但是已审核与未审核是两个不同的界面
	// 即工作类型relate，会有不同的操作处理控件
	// 工作类型：1未结账；2：已审核；3：未审核
	private int workType = 0;
	
	@BindView(R.id.tv_point)
	TextView tvPoint;
	@BindView(R.id.tv_manager)
	TextView tvManager;
	@BindView(R.id.tv_manage_time)
	TextView tvManageTime;
	@BindView(R.id.tv_co_delivery)
	TextView tvCoDelivery;
	@BindView(R.id.tv_pay_arrival)
	TextView tvPayArrival;
	@BindView(R.id.tv_pay_now)
	TextView tvPayNow;
	@BindView(R.id.tv_cash_return)
	TextView tvCashReturn;
	@BindView(R.id.tv_transfer_freight)
	TextView tvTransferFreight;
	@BindView(R.id.tv_pay_less)
	TextView tvPayLess;
	@BindView(R.id.tv_co_pay_arrival)
	TextView tvCoPayArrival;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.ll_more)
	LinearLayout llMore;

	// 已审核界面底部按钮
	@BindView(R.id.ll_reviewed)
	LinearLayout llReviewed;
	// 未结账界面底部按钮
	@BindView(R.id.bt_application)
	TextView btApplication;
	// 启动时间
	private int startYear = 0;
	private int startMonth = 0;
	private int startDay = 0;
	// 结束时间
	private int endYear = 0;
	private int endMonth = 0;
	private int endDay = 0;

	/**
	 * Items of the last waybill selection; showWaybills refills this list and serialises it into
	 * waybillJson.
	 */
	private ArrayList<ExpenseItem> items = new ArrayList<>();

	/**
	 * One waybill's share of the return; toString produces the JSON object that application sends
	 * in 'ordernum' mode, with keys manager_id, order_id, amount (rounded by roundTwo) and
	 * expense_type.
	 */
	private class ExpenseItem {
		String managerId = "";
		String orderId = "";
		Double amount = 0.0;
		String expenseType = "";

		@Override
		public String toString() {
			JSONStringer jsonStringer = new JSONStringer();
			// If building the JSON throws, the item serialises as '{}', so the rest of the list is
			// still sent.
			String result = "{}";
			try {
				result = jsonStringer.object()
						.key("manager_id").value(managerId)
						.key("order_id").value(orderId)
						.key("amount").value(NumberFormatUtil.roundTwo(amount))
						.key("expense_type").value(expenseType)
						.endObject().toString();
			} catch (JSONException e) {

			}
			return result;
		}
	}

	// 工作类型常量
	public interface WorkType{
		// 未结账
		int UNDO = 1;
		// 已审核
		int REVIEWED = 2;
		// 未审核
		int UNREVIEWED = 3;
	}

	/**
	 * Runs after readArguments because updateButtons(false) already reads workType: an UNDO screen
	 * shows the application button before any data arrives, and other modes start with both button
	 * areas hidden.
	 */
	private void initView() {
		this.setupToolbar(getString(R.string.bill_return), true);
		View contentView = LayoutInflater.from(BillReturnActivity.this).inflate(R.layout.layout_bill_return, null);
		ButterKnife.bind(this, contentView);
		this.addView(contentView);
		this.updateButtons(false);
		model = new AccountModelImpl();
	}

	// 读参数
	private void readArguments(Bundle args) {
		// Every key is optional, and a missing one keeps the field's default of 0 or "". An absent
		// work_type leaves workType at 0, which matches no branch in showInfo, updateButtons or
		// jumpMore.
		this.args = args;
    	if (this.args.containsKey("work_type")) {
    		this.workType = this.args.getInt("work_type");
    	}
		if (this.args.containsKey("manager_time")) {
			this.managerTime = this.args.getString("manager_time");
		}
    	if (this.args.containsKey("sYear")) {
    		this.startYear = this.args.getInt("sYear");
    	}
    	if (this.args.containsKey("sMonth")) {
    		this.startMonth = this.args.getInt("sMonth");
    	}
    	if (this.args.containsKey("sDay")) {
    		this.startDay = this.args.getInt("sDay");
    	}
    	if (this.args.containsKey("eYear")) {
    		this.endYear = this.args.getInt("eYear");
    	}
    	if (this.args.containsKey("eMonth")) {
    		this.endMonth = this.args.getInt("eMonth");
    	}
    	if (this.args.containsKey("eDay")) {
    		this.endDay = this.args.getInt("eDay");
    	}
		if (this.args.containsKey("manager_id")) {
			this.managerId = this.args.getString("manager_id");
		}
		if (args.containsKey("account_id")) {
			accountId = args.getString("account_id");
		}
    }
	
	/**
	 * The cast depends on the mode: UNDO expects MMBillUndoInfo and shows the range passed in the
	 * arguments as 'y-m-d 至 y-m-d'. The two reviewed modes expect MMBillInfo.
	 */
	private void showInfo(Object info) {
		// 是否需要处理审核相关逻辑的标志，需要则为true
		boolean needOperation = false;
		if (this.workType == WorkType.UNDO) {
			MMBillUndoInfo data = (MMBillUndoInfo) info;
        	String showTime = this.startYear + "-" + this.startMonth + "-" + this.startDay
        			+ " 至 " + this.endYear + "-" + this.endMonth + "-" + this.endDay;
        	this.showDetails(data.getPoint_name(), data.getTransactor(), showTime, 
        			data.getEmployee_co_delivery_todo(), data.getEmployee_pay_arrival_todo(), 
        			data.getEmployee_pay_billing_todo(), data.getEmployee_cash_return_todo(),
        			data.getEmployee_trans_price_todo(), data.getEmployee_compensate_todo(), 
        			data.getEmployee_co_pay_arrival_todo(), data.getAmount_todo());
		} else if (workType == WorkType.REVIEWED || workType == WorkType.UNREVIEWED) {
			MMBillInfo data = (MMBillInfo) info;
			// 根据审核状态判断能否进行审核操作
			workType = data.getReview_status().equals("10") ? WorkType.REVIEWED : WorkType.UNREVIEWED;
			// 获取是否需要进行审核操作的权限，无权限需要处理相应界面
			needOperation = data.getReview_privi().equals("1");
        	// A manager_time of exactly two '_'-separated parts becomes 'first 至 second'; any
        	// other shape is shown as received.
        	String[] times = data.getManager_time().split("_");
        	String showTime;
        	if (times.length == 2) {
        		showTime = times[0] + " 至 " + times[1];
        	} else {
        		showTime = data.getManager_time();
        	}
        	this.showDetails(data.getPoint_name(), data.getAccount_manager(), showTime, 
        			data.getCo_delivery(), data.getPay_arrival(), data.getPay_billing(), data.getCashReturn(),
        			data.getDirect_trans_price(), data.getCompensate(), data.getCo_pay_arrival(), data.getAccount_amount());
		}
		// 根据工作类型控制是否需要处理对账单相关数据的界面
		updateButtons(needOperation);
	}
	
    private void showDetails(String pointName, String managerName, String managerTime, String coDelivery,
    		String payArrival, String payNow, String cashReturn, String transferFreight, String payLess, String coPayArrival,
    		String amount) {
    	this.tvPoint.setText("网点：" + pointName);
    	this.tvManager.setText("经办人：" + managerName);
    	this.tvManageTime.setText("经办时间：" + managerTime);
    	this.tvCoDelivery.setText(coDelivery + "元");
    	this.tvPayArrival.setText(payArrival + "元");
    	this.tvPayNow.setText(payNow + "元");
    	this.tvCashReturn.setText(cashReturn + "元");
    	this.tvTransferFreight.setText(transferFreight + "元");
    	this.tvPayLess.setText(payLess + "元");
    	this.tvCoPayArrival.setText(coPayArrival + "元");
    	this.tvTotalPrice.setText(amount +"元");
    	// The shown total string becomes the amount a 'total' application submits.
    	this.totalAmount = amount;
    }
    
    private void showWaybills(ArrayList<MMBillWaybill> waybills) {
        Map<String, Double> expenseMap = new HashMap<String, Double>();
        Map<String, Double> resultMap = new HashMap<String, Double>();
        Double totalPrice = 0.0;
        // From here on application sends per-waybill JSON instead of the summary total, until
        // onRetry sets useTotal back to true.
        useTotal = false;
        items.clear();

        for(int i = 0; i < waybills.size(); i++) {
        	MMBillWaybill waybill = waybills.get(i);

        	ExpenseItem item = new ExpenseItem();
        	item.orderId = waybill.getOrder_id();
        	item.managerId = waybill.getTransactor_id();
        	item.expenseType = waybill.getExpense_type();
        	item.amount = NumberUtils.toDouble(waybill.getAmount());

        	totalPrice += item.amount;
        	items.add(item);

            // Sums the amounts per expense type. For example, two pay_arrival waybills of 10 and
            // 5.5 give pay_arrival 15.5, and with nothing else selected the total is also 15.5.
            if (expenseMap.containsKey(item.expenseType)) {
            	expenseMap.put(item.expenseType, expenseMap.get(item.expenseType) + item.amount);
            } else {
            	expenseMap.put(item.expenseType, item.amount);
            }
        }

        for (Map.Entry<String, Double> entry : expenseMap.entrySet()) {
        	resultMap.put(entry.getKey(), NumberFormatUtil.roundTwo(entry.getValue()));
        }

        totalAmount = String.valueOf(NumberFormatUtil.roundTwo(totalPrice));

        // A type with no selected waybill shows 0.0; the lookups use the expense_type values
        // carried by the waybills.
        tvCoDelivery.setText((resultMap.containsKey("co_delivery") ? resultMap.get("co_delivery") : "0.0") + "元");
        tvPayArrival.setText((resultMap.containsKey("pay_arrival") ? resultMap.get("pay_arrival") : "0.0") + "元");
        tvPayNow.setText((resultMap.containsKey("pay_billing") ? resultMap.get("pay_billing") : "0.0") + "元");
        tvCashReturn.setText((resultMap.containsKey("cashReturn") ? resultMap.get("cashReturn") : "0.0") + "元");
        tvTransferFreight.setText((resultMap.containsKey("direct_trans_price") ? resultMap.get("direct_trans_price") : "0.0") + "元");
        tvPayLess.setText((resultMap.containsKey("compensate") ? resultMap.get("compensate") : "0.0") + "元");
        tvTotalPrice.setText(totalAmount + "元");

        // Joins the items into a JSON array: a comma goes before every item except the first, and
        // an empty selection gives '[]'.
        waybillJson = "[";
        for (int i = 0; i < items.size(); i++) {
        	if (!waybillJson.equals("[")) {
        		waybillJson += ",";
        	}
        	waybillJson += items.get(i).toString();
        }
        waybillJson += "]";
    }
    
    /**
     * 根据不同的工作类型显示相应的按钮布局
     * @param needOperation 是否需要进行审核操作
     */
    private void updateButtons(boolean needOperation) {
		// Both areas are hidden first, so UNREVIEWED, REVIEWED without review permission, and an
		// unknown mode all leave neither visible.
		this.llReviewed.setVisibility(View.GONE);
		this.btApplication.setVisibility(View.GONE);
		if (workType == WorkType.UNDO) {
			this.llReviewed.setVisibility(View.GONE);
			this.btApplication.setVisibility(View.VISIBLE);
		} else if (workType == WorkType.REVIEWED && needOperation){
			this.llReviewed.setVisibility(View.VISIBLE);
			this.btApplication.setVisibility(View.GONE);
		}
	}

    // 退款申请
    @OnClick(R.id.bt_application)
	void application() {
    	// Closes any earlier progress indicator before showing the loading one.
    	dismissProgress();
		showProgress(getString(R.string.loading));

		// api要求提交的类型
		String type = useTotal ? "total" : "ordernum";
		// api要求提交的json字段
		String data = useTotal ? waybillJson : waybillJson;
		// In summary mode the request body is one object holding manager_id, manager_time and the
		// displayed totalAmount, sent with type 'total'. Otherwise waybillJson is sent with type
		// 'ordernum'.
		if (useTotal) {
			JSONStringer jsonStringer = new JSONStringer();
			try {
				data = jsonStringer.object().key("manager_id").value(managerId)
						.key("manager_time").value(managerTime)
						.key("amount").value(totalAmount)
						.endObject().toString();
			} catch (JSONException e) {
				// JSON异常打印
				e.printStackTrace();
			}
		}

		Analytics.trackEvent(this, "eaccount_m_002");
		model.queryOrdersByKey(type, data, new TextCallback() {
			@Override
			public void onComplete() {
				dismissProgress();
				// 订单撤销成功！
				showToast(getString(R.string.bill_return_success));
				// RESULT_OK tells the launching screen that the application went through before
				// this one closes.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onMessage(String message) {
				dismissProgress();
				showToast(message);
			}
		});
	}

	// 批准
	@OnClick(R.id.bt_set_off)
	void vetted() {
		dismissProgress();
		showProgress(getString(R.string.loading));

		Analytics.trackEvent(this, "eaccount_m_003");
		// Approve and reject send the same accountId and differ only in the action string, 'pass'
		// here and 'rejected' in refuse.
		model.cancelOrders(accountId, "pass", new TextCallback() {

			@Override
			public void onComplete() {
				dismissProgress();
				showToast(getString(R.string.has_vetted));
				onBackPressed();
			}

			@Override
			public void onMessage(String message) {
				dismissProgress();
				showToast(message);
			}
		});
	}

	// 驳回
	@OnClick(R.id.bt_refuse)
	void refuse() {
		dismissProgress();
		showProgress(getString(R.string.loading));

		Analytics.trackEvent(this, "eaccount_m_004");
		model.cancelOrders(accountId, "rejected", new TextCallback() {

			@Override
			public void onComplete() {
				dismissProgress();
				showToast(getString(R.string.refused));
				onBackPressed();
			}

			@Override
			public void onMessage(String message) {
				dismissProgress();
				showToast(message);
			}
		});
	}

    // 跳转页面
	@OnClick(R.id.ll_more)
	void jumpMore() {
		// UNDO opens the picker with request code 1 and passes the same range keys that
		// readArguments reads, so onActivityResult can handle its answer. The reviewed modes open
		// the waybill list by accountId and expect no result.
		if (this.workType == WorkType.UNDO) {
			Intent intent = new Intent(this, BillReturnUndoListActivity.class);
	    	Bundle bundle = new Bundle();
			bundle.putString("manager_time", this.managerTime);
			bundle.putString("manager_id", this.managerId);
			bundle.putInt("sYear", this.startYear);
			bundle.putInt("sMonth", this.startMonth);
			bundle.putInt("sDay", this.startDay);
			bundle.putInt("eYear", this.endYear);
			bundle.putInt("eMonth", this.endMonth);
			bundle.putInt("eDay", this.endDay);
	    	intent.putExtra("data", bundle);
			startActivityForResult(intent, 1);
		} else if (workType == WorkType.REVIEWED || workType == WorkType.UNREVIEWED) {
			Intent intent = new Intent(this, BillReturnWaybillListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("account_id", accountId);
			intent.putExtra("data", bundle);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				// A 'total' answer keeps the summary and calls stopRefresh. An 'ordernum' answer
				// carries the chosen waybills under 'list' and switches to per-waybill mode. A
				// null type changes nothing.
				Bundle seletedData = data.getBundleExtra("data");
	            String type = seletedData.getString("type");
	            if (type != null) {
	            	if (type.equals("total")) {
	            		this.stopRefresh();
	            	} else if (type.equals("ordernum")) {
	            		ArrayList<MMBillWaybill> waybills = seletedData.getParcelableArrayList("list");
	            		this.showWaybills(waybills);
	            	}
	            }
                break;
            default:
            	break;
			}
	        break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        // A saved bundle takes precedence over the launching intent, so a recreated screen keeps
        // the arguments it started with.
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
        	args = savedInstanceState.getBundle("data");
        } else {
        	Intent intent = this.getIntent();
            if (intent != null) {
            	args = intent.getBundleExtra("data");
            }
        }
        // Arguments must be in the fields before initView, because initView's button setup depends
        // on workType.
        this.readArguments(args);
		initView();
        this.stopRefresh();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		// Stored under the same 'data' key that onCreate checks first.
		outState.putBundle("data", args);
    	super.onSaveInstanceState(outState, outPersistentState);
	}
	
	@Override
	public void onRetry() {
		// Reloading drops any waybill selection from submission: useTotal goes back to the
		// summary, and showDetails will overwrite totalAmount.
		useTotal = true;
		// On success either branch hands the object to showInfo, whose cast must match the current
		// workType. On failure it shows the message and reports the failure through showResult.
		if (workType == WorkType.UNDO) {
			model.submitByKey(managerTime, managerId, new ValueCallback2() {
				@Override
				public void onValue(Object object) {
					showInfo(object);
					showResult(true, true);
				}

				@Override
				public void onMessage(String message) {
					showToast(message);
					showResult(false, false);
				}
			});
		} else {
			model.cancelById(accountId, new ValueCallback2() {
				@Override
				public void onValue(Object object) {
					showInfo(object);
					showResult(true, true);
				}

				@Override
				public void onMessage(String message) {
					showToast(message);
					showResult(false, false);
				}
			});
		}
	}
}
