/*
 * Shows one co-delivery exchange ticket, lets the user release its whole payout, and prints a
 * receipt for it. The ticket id arrives as the "ticket_id" extra put there by start. onCreate
 * binds the views, builds a hidden bottom button and three presenters, and onRefresh asks
 * settleCheckPresenter to load the detail. onDetailLoaded stores ticketDetail, fills the labels,
 * shows the print menu and decides whether the bottom bar appears. Releasing runs a check through
 * detailPresenter, then a settle through releasePresenter, with the callbacks below chaining these
 * calls; a successful settle returns RESULT_OK and closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.finance.codelivery.PaidSettleApi;
import com.talritix.assistant.finance.codelivery.PaidSettleCheckApi;
import com.talritix.assistant.finance.codelivery.TicketDetailApi;
import com.talritix.assistant.model.entity.agent.CoDeliveryPaidSettleCheckInfo;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketDetailInfo;
import com.talritix.assistant.model.entity.agent.PrintInfoBean;
import com.talritix.assistant.presenter.delivery.CoDeliveryPaidSettlePresenter;
import com.talritix.assistant.presenter.delivery.CoDeliveryPrintData;
import com.talritix.assistant.presenter.delivery.CoDeliveryTicketCancelPresenter;
import com.talritix.assistant.presenter.delivery.CoDeliveryTicketDetailPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;

public class AgentCollectionDetailActivity extends BaseRefreshActivity
           implements PaidSettleCheckApi.CheckListener,
                      PaidSettleApi.SettleListener, TicketDetailApi.DetailListener {

	@BindView(R2.id.tv_exchange_ticket)
	TextView tvExchangeTicket;
	@BindView(R2.id.tv_money)
	TextView tvMoney;
	@BindView(R2.id.tv_order)
	TextView tvOrder;
	@BindView(R2.id.tv_co_delivery_todo)
	TextView tvCoDeliveryTodo;
	@BindView(R2.id.tv_co_delivery_fee_todo)
	TextView tvCoDeliveryFeeTodo;
	@BindView(R2.id.tv_pay_co_delivery_todo)
	TextView tvPayCoDeliveryTodo;
	@BindView(R2.id.tv_name)
	TextView tvName;
	@BindView(R2.id.tv_account)
	TextView tvAccount;
	@BindView(R2.id.tv_bank)
	TextView tvBank;
	@BindView(R2.id.tv_id)
	TextView tvId;
	@BindView(R2.id.tv_phone)
	TextView tvPhone;
	@BindView(R2.id.tv_batch)
	TextView mTvBatch;

	/**
	 * Read from the "ticket_id" extra in initViews and passed to every presenter call; null if the
	 * activity was started without that extra.
	 */
	private String ticketId;
	/**
	 * As assigned at the end of initViews, these three hold the detail loader, the settle
	 * presenter and the check presenter, in that order.
	 */
	private TicketDetailApi.DetailCallback settleCheckPresenter;
	private PaidSettleApi.SettleCallback releasePresenter;
	private PaidSettleCheckApi.CheckCallback detailPresenter;

	/**
	 * Null until the first successful load; the release button and the order-detail link do
	 * nothing while it or its orderIds is null.
	 */
	private CoDeliveryTicketDetailInfo ticketDetail;

	/**
	 * Root container of the inflated bottom layout; it starts GONE and only onDetailLoaded can
	 * make it visible.
	 */
	View bottomBar;

	/**
	 * The caller gets the outcome in onActivityResult under the given request code; RESULT_OK is
	 * set only after a successful settle.
	 */
	public static void start(Activity activity,String id,int code){
		Intent intent=new Intent();
		intent.putExtra("ticket_id",id);
		intent.setClass(activity,AgentCollectionDetailActivity.class);
		activity.startActivityForResult(intent,code);
	}

	/**
	 * 打印收款凭证
	 */
	private void printVoucher(PrintInfoBean printInfo) {
		// Each text field is copied with empty or null replaced by "", so the print data never
		// carries null; createTime is also passed through DateUtil.toDateOnly.
		CoDeliveryPrintData bean = new CoDeliveryPrintData();

		bean.companyName = TextUtils.isEmpty(printInfo.companyName) ? "" : printInfo.companyName;
		bean.payee = TextUtils.isEmpty(printInfo.payee) ? "" : printInfo.payee;
		bean.payeePhone = TextUtils.isEmpty(printInfo.payeePhone) ? "" : printInfo.payeePhone;
		bean.accountNum = TextUtils.isEmpty(printInfo.accountNum) ? "" : printInfo.accountNum;
		bean.bank = TextUtils.isEmpty(printInfo.bank) ? "" : printInfo.bank;
		bean.batchNum = TextUtils.isEmpty(printInfo.batchNum) ? "" : printInfo.batchNum;
		bean.coDyPaidSat = TextUtils.isEmpty(printInfo.coDyPaidSat) ? "" : printInfo.coDyPaidSat;
		bean.rcpTotal = TextUtils.isEmpty(printInfo.rcpTotal) ? "" : printInfo.rcpTotal;
		bean.coDyFeeSat = TextUtils.isEmpty(printInfo.coDyFeeSat) ? "" : printInfo.coDyFeeSat;
		bean.coDyPaySat = TextUtils.isEmpty(printInfo.coDyPaySat) ? "" : printInfo.coDyPaySat;
		bean.allCoDyPaidSat = TextUtils.isEmpty(printInfo.allCoDyPaidSat) ? "" : printInfo.allCoDyPaidSat;
		bean.userName = TextUtils.isEmpty(printInfo.userName) ? "" : printInfo.userName;
		bean.createTime = TextUtils.isEmpty(printInfo.createTime) ? "" : DateUtil.toDateOnly(printInfo.createTime);

		// Order lines are optional; with no odInfo the voucher carries only the header fields.
		if (printInfo.odInfo != null) {
			for (PrintInfoBean.OdInfoBean odInfoBean : printInfo.odInfo) {
				CoDeliveryPrintData.PrintOdItem item = new CoDeliveryPrintData.PrintOdItem();
				item.goodsNum = odInfoBean.goodsNum;
				item.ceeName = odInfoBean.ceeName;
				item.settleAmD = odInfoBean.settleAmD;
				item.coDelivery = odInfoBean.coDelivery;
				bean.odItems.add(item);
			}
		}

		PrintManager.getInstance().printNote(bean, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.ass_activity_agent_collection_detail);
		ButterKnife.bind(this);

		initViews();
		autoRefresh();
	}

	private void initViews(){
		initAppBar(getString(R.string.ass_agent_collection_detail),true);

		ticketId=getIntent().getStringExtra("ticket_id");

		View view=View.inflate(this, R.layout.ass_bottom_one_btn,null);
		bottomBar=view.findViewById(R.id.ll_container);

		TextView btnBottom = (TextView) view.findViewById(R.id.btn_bottom);
		btnBottom.setText("全部发放");
		btnBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guards against a tap that comes before any detail has loaded.
				if (ticketDetail == null || ticketDetail.orderIds == null) {
					return;
				}
				// Releasing needs co_delivery_paid_op, which is separate from
				// co_delivery_ticket_op; the latter only decides whether the bar is shown.
				if(PermissionManager.getInstance().hasPermission("co_delivery_paid_op")) {
					new DialogHelper(AgentCollectionDetailActivity.this)
							.setMessage("确定全部发放?")
							.setPositiveButton(getString(R.string.ass_accept), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The progress dialog stays up across both the check and the
									// settle. It is dismissed in onCheckFailed, onSettleSuccess or
									// onSettleFailed, but not in onCheckSuccess.
									showProgressDialog("网络请求中...");
									detailPresenter.check(ticketId);
								}
							}).setNegativeButton(getString(R.string.ass_cancel), null)
							.show();
				}else {
					new DialogHelper(AgentCollectionDetailActivity.this).setMessage("无代收换票发放权限，请联系管理员开通")
							.setPositiveButton(getString(R.string.ass_i_known),null).show();
				}

			}
		});
		addView(view, 3, 4);

		// Hidden until a loaded ticket is unpaid and the user may operate on tickets.
		bottomBar.setVisibility(View.GONE);

		// Each presenter takes this activity as the listener for its results, so all three must
		// exist before onRefresh first runs.
		settleCheckPresenter=new CoDeliveryTicketDetailPresenter(this);
		releasePresenter=new CoDeliveryTicketCancelPresenter(this);
		detailPresenter=new CoDeliveryPaidSettlePresenter(this);
	}

	@OnClick(R2.id.tv_order_detail)
	void orderDetail(){
		// Opens the order list only after a load, passing ticketId rather than the loaded order
		// ids.
		if (ticketDetail != null && ticketDetail.orderIds != null) {
			AgentCollectionExchangeOrderActivity.start(this, ticketId);
		}

	}

	/**
	 * True when the parsed amount's float value is exactly 0, so an amount like "0.00" is shown
	 * below as "0元" rather than "-0.00元".
	 */
	private boolean isZeroAmount(String amount) {
		return 0f == NumberUtils.parseNumber(amount).floatValue();
	}

	/**
	 * 操作-业务校验成功的 success 回调
	 */
	@Override
	public void onCheckSuccess(CoDeliveryPaidSettleCheckInfo checkInfo) {
		// The check passed, so settling starts at once while the progress dialog from the button
		// is still showing.
		releasePresenter.settle(ticketId);
	}

	@Override
	public void onDetailLoaded(CoDeliveryTicketDetailInfo detailInfo) {

		// The print menu appears only after a detail exists, and onDetailFailed clears it, so the
		// print handler can read ticketDetail.printInfo.
		showMenu(R.menu.ass_menu_print_voucher);

		this.ticketDetail=detailInfo;
		tvMoney.setText(ticketDetail.allCoDyPaidSat);
		tvOrder.setText(ticketDetail.orderCount+"单");

		tvCoDeliveryTodo.setText(ticketDetail.coDyPaidSat+"元");

		// Deductions are shown with a leading minus, e.g. coDyPaySat "5" gives "-5元"; an empty or
		// zero amount shows "0元".
		if (!TextUtils.isEmpty(ticketDetail.coDyPaySat) && !isZeroAmount(ticketDetail.coDyPaySat)) {
			tvCoDeliveryFeeTodo.setText("-"+ticketDetail.coDyPaySat+"元");
		} else {
			tvCoDeliveryFeeTodo.setText("0元");
		}

		if (!TextUtils.isEmpty(ticketDetail.coDyFeeSat) && !isZeroAmount(ticketDetail.coDyFeeSat)) {
			tvPayCoDeliveryTodo.setText("-"+ticketDetail.coDyFeeSat+"元");
		} else {
			tvPayCoDeliveryTodo.setText("0元");
		}

		mTvBatch.setText(ticketDetail.batchNum);
		tvName.setText(TextUtils.isEmpty(ticketDetail.payee) ? "" : ticketDetail.payee);
		tvAccount.setText(TextUtils.isEmpty(ticketDetail.accountNum) ? "" : ticketDetail.accountNum);
		tvBank.setText(TextUtils.isEmpty(ticketDetail.bank) ? "" : ticketDetail.bank);
		tvId.setText(TextUtils.isEmpty(ticketDetail.payeeIdNum) ? "" : ticketDetail.payeeIdNum);
		tvPhone.setText(TextUtils.isEmpty(ticketDetail.payeePhone) ? "" : ticketDetail.payeePhone);

		// A paidState of "0" marks a ticket that has not yet been released: the label reads as the
		// amount due and the bar may be shown. Any other state, null included, hides the bar.
		if (TextUtils.equals("0", ticketDetail.paidState)) {
			if(PermissionManager.getInstance().hasPermission("co_delivery_ticket_op")){
				bottomBar.setVisibility(View.VISIBLE);
			}
			tvExchangeTicket.setText("应发金额（元）");
		} else {
			bottomBar.setVisibility(View.GONE);
			tvExchangeTicket.setText("合计应发（元）");
		}

		// Reports a successful load to the refresh base.
		finishRefresh(true);
	}

	@Override
	public void onCheckFailed(String message) {
		dismissProgressDialog();
		// The failure message is shown with a choice: "继续发放" settles anyway, and "取消" does
		// nothing. A continued settle runs without a new progress dialog.
		DialogHelper.createTitledCustomDialog(this, "提示", message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				releasePresenter.settle(ticketId);
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		},"继续发放", "取消").show();
		showTips(message);
	}

	@Override
	public void onSettleSuccess() {
		// This ends the progress dialog opened by the button before the check.
		dismissProgressDialog();
		showTips("操作成功");
		bottomBar.setVisibility(View.GONE);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onSettleFailed(String message) {
		dismissProgressDialog();
		showTips(message);
	}

	@Override
	public void onDetailFailed(String responeCode) {
		// Clears the menu so printing is not offered without a loaded detail.
		showMenu(null);
		finishRefresh(false);
		showTips(responeCode);
	}

	@Override
	public void onRefresh() {
		settleCheckPresenter.loadDetail(ticketId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if(item.getItemId() == R.id.item_print){
			if(PermissionManager.getInstance().hasPermission("co_delivery_ticket_print")) {
				// The voucher prints only when checkPrinter returns true.
				if (PrintManager.getInstance().checkPrinter(this, 1, null)) {
					printVoucher(ticketDetail.printInfo);
				}
			}else {
				new DialogHelper(AgentCollectionDetailActivity.this).setMessage("无代收换票打印权限，请联系管理员开通")
						.setPositiveButton(getString(R.string.ass_i_known),null).show();
			}
		}

		// Every item, print included, still falls through to the base handling.
		return super.onOptionsItemSelected(item);
	}

}
