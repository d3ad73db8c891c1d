/*
 * Lets the user confirm a batch of delivery orders for a collection ticket. The orders arrive as a
 * serialized BundleList. initData sums three per-order amounts into the fee fields and collects
 * the order ids, and refreshTotals shows those amounts with a net total. The two fee edit icons
 * open AgentCollectionModifyFeeActivity, and the edited value comes back through onActivityResult,
 * keyed by the request code. Submitting checks the payee inputs and hands every value to the
 * ticket presenter. onAddSuccess prints the ticket if the checkbox is on, then returns RESULT_OK
 * to the caller.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.app.BaseActivity;
import com.talritix.manager.model.entity.BundleList;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.entity.order.CoDeliveryTicketAddSuccess;
import com.talritix.manager.model.entity.order.CoDeliveryTicketPrint;
import com.talritix.manager.order.callback.OrderBatchCallbacks;
import com.talritix.manager.order.callback.TicketAddContract;
import com.talritix.manager.presenter3.DeliveryTicketAddPresenter;
import com.talritix.manager.presenter3.LoadListPresenter;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.view.widget.CommonInputItemView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AgentCollectionConfirmActivity extends BaseActivity implements OrderBatchCallbacks.Listener, TicketAddContract.TicketAddView{
    /**
     * These request codes let onActivityResult tell which fee an edit screen returned. Each is
     * sent to the edit screen with its matching fee kind, 0 or 1.
     */
    public static final int REQUEST_CODE_AGENT_COLLECTION = 1000;
    public static final int REQUEST_CODE_COUNTER_FEE = 1001;
    @BindView(R2.id.tv_exchange_ticket) TextView tvExchangeTicket;
    @BindView(R2.id.tv_number) TextView tvNumber;
    @BindView(R2.id.tv_agent_collection) TextView tvAgentCollection;
    @BindView(R2.id.tv_counter_fee) TextView tvCounterFee;
    @BindView(R2.id.tv_payment_deduction) TextView tvPaymentDeduction;
    @BindView(R2.id.tv_total) TextView tvTotal;
    @BindView(R2.id.ciiv_name) CommonInputItemView ciivName;
    @BindView(R2.id.ciiv_account) CommonInputItemView ciivAccount;
    @BindView(R2.id.ciiv_id) CommonInputItemView ciivId;
    @BindView(R2.id.ciiv_telephone) CommonInputItemView ciivTelephone;
    @BindView(R2.id.ciiv_bank) CommonInputItemView ciivBank;
    /**
     * Decides whether a successful submit prints; check and onResume uncheck it whenever
     * PrintManager reports the printer not ready.
     */
    @BindView(R2.id.checkbox) CheckBox checkbox;
    /**
     * Edit icons for the two fees; onProgress shows or hides them.
     */
    @BindView(R2.id.iv_agent_collection) ImageView mIvAgentCollection;
    @BindView(R2.id.iv_counter_fee) ImageView mIvCounterFee;

    private ArrayList<MMOrderForDelivery> orders;
    /**
     * These start at zero so initData can add each order's amount. agentCollectionFee and
     * counterFee may later be replaced by edited values from onActivityResult.
     */
    private Float agentCollectionFee = 0F;
    private Float counterFee = 0F;
    /**
     * These hold the sums from the orders as first computed; editing a fee does not change them,
     * and both are sent next to the fees in addTicket.
     */
    private Float agentCollectionTotal = 0F;
    private Float counterFeeTotal = 0F;
    private Float paymentDeduction = 0F;
    /**
     * Order ids in the same order as orders, filled once in initData and submitted with the
     * ticket.
     */
    private ArrayList<String> orderIds = new ArrayList<>();

    private LoadListPresenter orderIdsLoader;

    private TicketAddContract.TicketAddPresenter presenter;

    @OnClick(R2.id.button)
    void button(){
        // Only the payee name and account are required; phone, id number and bank may be empty and
        // are passed as they are.
        if (TextUtils.isEmpty(ciivName.getContent())) {
            showTips("请填写收款人姓名");
            return;
        }
        if (TextUtils.isEmpty(ciivAccount.getContent())) {
            showTips("请填写收款账号");
            return;
        }
        // Amounts become strings through Float.toString, so a fee of 12.5 is sent as "12.5" and
        // zero as "0.0"; the fourth amount is always sent empty.
        presenter.addTicket(orderIds,
                "" + agentCollectionFee,
                "" + counterFee,
                "",
                "" + paymentDeduction,
                ciivName.getContent(),
                ciivAccount.getContent(),
                ciivTelephone.getContent(),
                ciivId.getContent(),
                ciivBank.getContent(),
                "" + agentCollectionTotal,
                "" + counterFeeTotal);
    }

    @OnClick(R2.id.ll_check)
    void check(){
        // The row takes the click, not the box, so the box is toggled by hand. Turning it on
        // checks the printer at once and reverts to unchecked if the printer is not ready; turning
        // it off needs no check.
        checkbox.setChecked(!checkbox.isChecked());
        if (checkbox.isChecked()) {
            if (!PrintManager.getInstance().checkPrinterReady(this, 1, null)) {
                checkbox.setChecked(false);
            }
        }
    }

    @OnClick(R2.id.iv_agent_collection)
    void modifyAgentCollection(){
        // Passes kind 0 and the current fee so the edit screen starts from it; the result returns
        // under REQUEST_CODE_AGENT_COLLECTION.
        AgentCollectionModifyFeeActivity.start(this, 0, String.valueOf(agentCollectionFee), REQUEST_CODE_AGENT_COLLECTION);
    }

    @OnClick(R2.id.iv_counter_fee)
    void modifyCounterFee(){
        // Kind 1 with the current counter fee; the result returns under REQUEST_CODE_COUNTER_FEE.
        AgentCollectionModifyFeeActivity.start(this, 1, String.valueOf(counterFee), REQUEST_CODE_COUNTER_FEE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave the fees unchanged. The returned "fee" extra is parsed with
        // Float.valueOf, so it must be a number string; the parsed value replaces the fee and the
        // totals are redrawn.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_AGENT_COLLECTION:
                    agentCollectionFee = Float.valueOf(data.getStringExtra("fee"));
                    refreshTotals();
                    break;
                case REQUEST_CODE_COUNTER_FEE:
                    counterFee = Float.valueOf(data.getStringExtra("fee"));
                    refreshTotals();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_collection_confirm);
        // Views must be bound before initData, which writes to the text views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData(){
        initAppBar(getString(R.string.agent_collection_confirm), true);

        // The extra is the BundleList built in start.
        orders = ((BundleList) getIntent().getSerializableExtra("list")).list;
        // With no orders, the fee fields stay at zero and orderIds stays empty, but the presenters
        // below are still created.
        if (orders != null && orders.size() != 0) {
            tvNumber.setText(orders.size() + "单");
            for (MMOrderForDelivery order : orders) {
                // An order whose amount is null or not a number makes sumExact throw, and the
                // catch leaves the running sum unchanged. For example, amounts "10", null and
                // "2.5" give 12.5.
                try {
                    agentCollectionFee = sumExact(agentCollectionFee, order.co_delivery_todo);
                } catch (Exception e) {
                    agentCollectionFee = agentCollectionFee + 0f;
                }

                try {
                    counterFee = sumExact(counterFee, order.co_delivery_fee_todo);
                } catch (Exception e) {
                    counterFee = counterFee + 0f;
                }

                try {
                    paymentDeduction = sumExact(paymentDeduction, order.pay_co_delivery_todo);
                } catch (Exception e) {
                    paymentDeduction = paymentDeduction + 0f;
                }

                orderIds.add(order.getOrderID());
            }
            agentCollectionTotal = agentCollectionFee;
            counterFeeTotal = counterFee;
            refreshTotals();
        }

        presenter = new DeliveryTicketAddPresenter(this, this);
        // The loader is handed the full id list once, after the loop has filled it.
        orderIdsLoader = new LoadListPresenter(this);
        orderIdsLoader.onList(orderIds);
        Log.i("yyy", orderIds.toString());
    }

    /**
     * Copies the orders into a new BundleList so they travel as one serializable extra under
     * "list". The caller gets RESULT_OK with its requestCode after a successful submit.
     */
    public static void start(Activity activity, ArrayList<MMOrderForDelivery> orders, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AgentCollectionConfirmActivity.class);
        BundleList<MMOrderForDelivery> list = new BundleList<>();
        list.list.addAll(orders);
        intent.putExtra("list", list);
        activity.startActivityForResult(intent, requestCode);
    }

    private void refreshTotals() {
        tvAgentCollection.setText(agentCollectionFee + "元");
        // A positive fee is shown with a minus sign because it is subtracted: 5.0 shows "-5.0元",
        // and 0.0 shows "0.0元".
        tvCounterFee.setText(counterFee > 0 ? "-" + counterFee + "元" : counterFee + "元");
        tvPaymentDeduction.setText(paymentDeduction > 0 ? "-" + paymentDeduction + "元" : paymentDeduction + "元");

        // Each float goes through its String form into BigDecimal, so the subtraction works on the
        // displayed digits: 100.0 minus 5.0 minus 2.5 shows "92.5元".
        tvTotal.setText( new BigDecimal(String.valueOf(agentCollectionFee))
                .subtract(new BigDecimal(String.valueOf(counterFee)))
                .subtract(new BigDecimal(String.valueOf(paymentDeduction))).floatValue() + "元");
    }

    /**
     * Adds the numeric string b to a using decimal arithmetic on both string forms, then narrows
     * back to float; 10.5 and "2.25" give 12.75. Float.valueOf throws on a null or non-numeric b,
     * and initData catches that.
     */
    private static Float sumExact(Float a, String b) {
        return new BigDecimal(String.valueOf(a))
                .add(new BigDecimal(String.valueOf(Float.valueOf(b)))).floatValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks on each return to the screen, so a printer that stopped being ready meanwhile
        // clears the box.
        if (checkbox.isChecked()) {
            if (!PrintManager.getInstance().checkPrinterReady(this, 1, null)) {
                checkbox.setChecked(false);
            }
        }
    }

    private void printTicket(CoDeliveryTicketAddSuccess rData){
        // Payee fields come from this screen's inputs; the rest come from the server response,
        // with null or empty values turned into "".
        CoDeliveryTicketPrint ticketPrint = new CoDeliveryTicketPrint();
        ticketPrint.companyName = TextUtils.isEmpty(rData.cname) ? "" : rData.cname;
        ticketPrint.accountPerson = ciivName.getContent();
        ticketPrint.phone = ciivTelephone.getContent();
        ticketPrint.bankNumber = ciivAccount.getContent();
        ticketPrint.bank = ciivBank.getContent();
        ticketPrint.exchangeNumber = TextUtils.isEmpty(rData.batch_num) ? "" : rData.batch_num;
        ticketPrint.daishoukuan = TextUtils.isEmpty(rData.co_delivery) ? "" : rData.co_delivery;
        ticketPrint.shishoukuan = TextUtils.isEmpty(rData.op_receipt_done) ? "" : rData.op_receipt_done;
        ticketPrint.shouxufei = TextUtils.isEmpty(rData.co_delivery_fee) ? "" : rData.co_delivery_fee;
        ticketPrint.qitajiankou = TextUtils.isEmpty(rData.pay_co_delivery) ? "" : rData.pay_co_delivery;
        ticketPrint.shifujine = TextUtils.isEmpty(rData.f_paid) ? "" : rData.f_paid;
        ticketPrint.jingban = TextUtils.isEmpty(rData.name) ? "" : rData.name;
        ticketPrint.time = TextUtils.isEmpty(rData.ticket_time) ? "" : rData.ticket_time;
        if (rData.o_info != null) {
            for (CoDeliveryTicketAddSuccess.Order order : rData.o_info) {
                // Order is an inner class of CoDeliveryTicketPrint, so each line needs an
                // enclosing instance; a fresh one is made, and the line is added to ticketPrint's
                // list. Per-order values are copied without empty checks.
                CoDeliveryTicketPrint.Order printOrder = (new CoDeliveryTicketPrint()).new Order();
                printOrder.number = order.goods_serial_no;
                printOrder.name = order.ConsigneeName;
                printOrder.shishou = order.op_receipt_done;
                printOrder.yingshou = order.co_delivery;
                ticketPrint.orders.add(printOrder);
            }
        }

        // The event is tracked only when printing, before the job is posted.
        Analytics.trackEvent(this, "gpay_m_006");
        PrintManager.getInstance().postCoDeliveryPrint(ticketPrint);
    }

    @Override
    public void onProgress(int status, int rStatus) {
        // A status of 1 shows the matching edit icon; any other value hides it, so that fee cannot
        // be edited.
        mIvAgentCollection.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        mIvCounterFee.setVisibility(rStatus == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddSuccess(CoDeliveryTicketAddSuccess rData) {
        showTips("操作成功");
        // Printing follows the checkbox as it is at success time; the screen then closes with
        // RESULT_OK either way.
        if (checkbox.isChecked()) {
            printTicket(rData);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onAddError(String message) {
        // A failed add leaves the screen open with the inputs kept, so the user can submit again.
        showTips(message);
    }
}
