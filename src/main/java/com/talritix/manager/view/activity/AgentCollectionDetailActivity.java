/*
 * Shows one collection ticket fetched by id and lets the user release its orders or reprint it.
 * onRefresh asks detailPresenter for the ticket. onDetail stores the result, fills the amount and
 * payee views, shows the send row unless the grant state is "1", and adds the print menu when
 * print data is present. onError reports the failure and ends the refresh as failed. Confirming a
 * send calls sendPresenter, and onDone closes the screen with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.order.CoDeliveryTicketAddSuccess;
import com.talritix.manager.model.entity.order.CoDeliveryTicketDetail;
import com.talritix.manager.model.entity.order.CoDeliveryTicketPrint;
import com.talritix.manager.order.callback.ArrivalConfirmCallbacks;
import com.talritix.manager.order.callback.CoDeliveryDetailCallbacks;
import com.talritix.manager.presenter3.DeliveryTicketDetailPresenter;
import com.talritix.manager.presenter3.TicketStatusPresenter;
import com.talritix.manager.print2.PrintManager;

public class AgentCollectionDetailActivity extends BaseRefreshActivity implements ArrivalConfirmCallbacks.Listener, CoDeliveryDetailCallbacks.Listener{
    @BindView(R2.id.tv_money) TextView tvMoney;
    @BindView(R2.id.tv_order) TextView tvOrder;
    @BindView(R2.id.tv_co_delivery_todo) TextView tvCoDeliveryTodo;
    @BindView(R2.id.tv_co_delivery_fee_todo) TextView tvCoDeliveryFeeTodo;
    @BindView(R2.id.tv_pay_co_delivery_todo) TextView tvPayCoDeliveryTodo;
    @BindView(R2.id.tv_name) TextView tvName;
    @BindView(R2.id.tv_account) TextView tvAccount;
    @BindView(R2.id.tv_id) TextView tvId;
    @BindView(R2.id.tv_phone) TextView tvPhone;
    @BindView(R2.id.ll_send) LinearLayout llSend;

    /**
     * Read from the "ticket_id" extra in initData; used both to load the detail and to send.
     */
    private String ticketId;

    private CoDeliveryDetailCallbacks.Loader detailPresenter;
    private ArrivalConfirmCallbacks.Loader sendPresenter;

    /**
     * The last loaded detail; it is null until onDetail runs, and the actions below check it
     * first.
     */
    private CoDeliveryTicketDetail detail;

    @OnClick(2131495513)
    void orderDetail(){
        // Without a loaded detail that lists order ids, the tap does nothing.
        if (detail != null && detail.order_ids != null) {
            AgentCollectionExchangeOrderActivity.start(this, detail.order_ids);
        }
    }

    @OnClick(2131493104)
    void send(){
        if (detail != null && detail.order_ids != null) {
            // The cancel listener is empty, so cancelling only dismisses the dialog.
            DialogHelper.createConfirmCancelDialog(this, "确定全部发放？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends all of the ticket's order ids at once with the ticket id; success
                    // arrives in onDone.
                    sendPresenter.onLoad(detail.order_ids, ticketId);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    /**
     * The caller learns of a completed send through its onActivityResult with RESULT_OK.
     */
    public static void start(Activity activity, String ticketId, int requestCode){
        Intent intent = new Intent();
        intent.putExtra("ticket_id", ticketId);
        intent.setClass(activity, AgentCollectionDetailActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_agent_collection_detail);
        ButterKnife.bind(this);
        initData();

        // Called after initData so that a refresh started here finds detailPresenter and ticketId
        // already set.
        autoRefresh();
    }

    private void initData(){
        initAppBar(getString(R.string.agent_collection_detail), true);

        ticketId = getIntent().getStringExtra("ticket_id");

        detailPresenter = new DeliveryTicketDetailPresenter(this, this);
        sendPresenter = new TicketStatusPresenter(this, this);
    }

    private void printTicket(){
        CoDeliveryTicketPrint ticketPrint = new CoDeliveryTicketPrint();
        // The print menu may remain from an earlier load, so a detail without print data is skipped.
        if (detail == null || detail.rData == null) {
            return;
        }
        // Payee fields come from the detail and the rest from its rData, with each null or empty
        // value becoming "".
        CoDeliveryTicketAddSuccess rData = detail.rData;
        ticketPrint.companyName = TextUtils.isEmpty(rData.cname) ? "" : rData.cname;
        ticketPrint.accountPerson = TextUtils.isEmpty(detail.payee) ? "" : detail.payee;
        ticketPrint.phone = TextUtils.isEmpty(detail.payee_phone) ? "" : detail.payee_phone;
        ticketPrint.bankNumber = TextUtils.isEmpty(detail.account_num) ? "" : detail.account_num;
        ticketPrint.bank = TextUtils.isEmpty(detail.payee_bank) ? "" : detail.payee_bank;
        ticketPrint.exchangeNumber = TextUtils.isEmpty(rData.batch_num) ? "" : rData.batch_num;
        ticketPrint.daishoukuan = TextUtils.isEmpty(rData.co_delivery) ? "" : rData.co_delivery;
        ticketPrint.shishoukuan = TextUtils.isEmpty(rData.op_receipt_done) ? "" : rData.op_receipt_done;
        ticketPrint.shouxufei = TextUtils.isEmpty(rData.co_delivery_fee) ? "" : rData.co_delivery_fee;
        ticketPrint.qitajiankou = TextUtils.isEmpty(rData.pay_co_delivery) ? "" : rData.pay_co_delivery;
        ticketPrint.shifujine = TextUtils.isEmpty(rData.f_paid) ? "" : rData.f_paid;
        ticketPrint.jingban = TextUtils.isEmpty(rData.name) ?"" : rData.name;
        ticketPrint.time = TextUtils.isEmpty(rData.ticket_time) ? "" : rData.ticket_time;
        if (rData.o_info != null) {
            for (CoDeliveryTicketAddSuccess.Order order : rData.o_info) {
                // Each line needs an enclosing CoDeliveryTicketPrint instance because Order is an
                // inner class.
                CoDeliveryTicketPrint.Order printOrder = (new CoDeliveryTicketPrint()).new Order();
                printOrder.number = order.goods_serial_no;
                printOrder.name = order.ConsigneeName;
                printOrder.shishou = order.op_receipt_done;
                printOrder.yingshou = order.co_delivery;
                ticketPrint.orders.add(printOrder);
            }
        }

        PrintManager.getInstance().postCoDeliveryPrint(ticketPrint);
    }

    /**
     * The net amount is collected minus fee minus deduction, so "100", "5" and "2.5" give "92.5";
     * toPlainString keeps the result free of exponent notation.
     */
    private String calcBalanceText(CoDeliveryTicketDetail detail){
        return NumberUtils.toDecimal(detail.co_delivery_todo)
                .subtract(NumberUtils.toDecimal(detail.co_delivery_fee_todo))
                .subtract(NumberUtils.toDecimal(detail.pay_co_delivery_todo))
                .toPlainString();
    }

    private void showSendButton(){
        llSend.setVisibility(View.VISIBLE);
    }

    /**
     * Lets amounts such as "0" or "0.00" show as "0元" instead of a signed zero like "-0.00元".
     */
    private boolean isZeroAmount(String amount) {
        return 0F == NumberUtils.toFloat(amount);
    }

    private void hideSendButton(){
        llSend.setVisibility(View.GONE);
    }

    @Override
    public void onDetail(CoDeliveryTicketDetail rData) {
        detail = rData;
        tvMoney.setText(calcBalanceText(rData));
        // Empty strings show as zero; a nonzero fee or deduction gets a leading minus because it
        // is subtracted from the balance.
        tvOrder.setText(TextUtils.isEmpty(rData.order_count) ? "0单" : (rData.order_count + "单"));
        tvCoDeliveryTodo.setText(TextUtils.isEmpty(rData.co_delivery_todo) ? "0元" : (rData.co_delivery_todo + "元"));
        tvCoDeliveryFeeTodo.setText(TextUtils.isEmpty(rData.co_delivery_fee_todo) || isZeroAmount(rData.co_delivery_fee_todo) ? "0元" : ("-" + rData.co_delivery_fee_todo + "元"));
        tvPayCoDeliveryTodo.setText(TextUtils.isEmpty(rData.pay_co_delivery_todo) || isZeroAmount(rData.pay_co_delivery_todo) ? "0元" : ("-" + rData.pay_co_delivery_todo + "元"));
        tvName.setText(TextUtils.isEmpty(rData.payee) ? "" : rData.payee);
        tvAccount.setText(TextUtils.isEmpty(rData.account_num) ? "" : rData.account_num);
        tvId.setText(TextUtils.isEmpty(rData.payee_id_num) ? "" : rData.payee_id_num);
        tvPhone.setText(TextUtils.isEmpty(rData.payee_phone) ? "" : rData.payee_phone);

        // TextUtils.equals is null-safe, so a missing grant state counts as not granted and shows
        // the send row.
        if (TextUtils.equals("1", rData.grant_state)) {
            hideSendButton();
        } else {
            showSendButton();
        }

        if (detail.rData != null) {
            showMenu(R.menu.menu_agent_collection_detail);
        }

        // Marks the refresh as finished and successful once every view is filled.
        finishRefresh(true);
    }

    public void onSendError(String message) {
        showTips(message);
    }

    /**
     * The release succeeded, so the row is hidden and the screen closes with RESULT_OK so the
     * caller can reload.
     */
    @Override
    public void onDone() {
        showTips("操作成功");
        hideSendButton();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {
        // The refresh ends as failed, and any earlier detail stays shown.
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public void onRefresh() {
        detailPresenter.onLoad(ticketId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.print) {
            // Printing runs only when the printer is ready; the item still goes to super either
            // way.
            if (PrintManager.getInstance().checkPrinterReady(this, 1, null)) {
                printTicket();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
