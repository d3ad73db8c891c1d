/*
 * Shows one reservation, looked up by number, and offers three actions on it. onCreate reads
 * reservation_num, wires the accept, refuse and transfer buttons, and asks
 * ShipperOrderDetailPresenter for details, which arrive in onResponse or onError. Accept and
 * refuse each show a progress dialog and go through their own presenter. Success posts an RxBus
 * event and closes the screen; a failure message dismisses the dialog and keeps the screen open.
 * Transfer opens order creation on its settings page with the same number and leaves this screen
 * open.
 */
package com.talritix.assistant.view.activity.netorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.contract.shipper.ReservationDetailContract;
import com.talritix.assistant.model.entity.netorder.NetOrderHandleBusEvent;
import com.talritix.assistant.model.entity.netorder.NetOrderRefuseBusEvent;
import com.talritix.assistant.model.entity.shipper.ShipperOrderDetailInfo;
import com.talritix.assistant.presenter.reservation.ReservationCancelPresenter;
import com.talritix.assistant.presenter.reservation.ReservationDetailPresenter;
import com.talritix.assistant.presenter.shipper.ShipperOrderDetailPresenter;
import com.talritix.assistant.reservation.AcceptReservation;
import com.talritix.assistant.reservation.RefuseReservation;
import com.talritix.assistant.view.activity.order.CreateOrderActivity;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;

/**
 * 网络订单详情：显示发货人、收货人、货物与运费；可受理、拒绝（填写原因）或转为运单（开单页带上预约单号）。
 * 受理、拒绝成功后发出 NetOrderHandleBusEvent / NetOrderRefuseBusEvent，列表据此刷新。
 */
public class NetOrderDetailActivity extends BaseActivity implements ReservationDetailContract.ReservationDetailListener,
        AcceptReservation.Listener, RefuseReservation.Listener {

    /**
     * Taken from the Intent, shown before details load, and passed to every presenter call and to
     * the transfer.
     */
    private String reservationNum;

    private TextView tvNumber;
    private TextView tvState;
    private TextView tvConsignor;
    private TextView tvConsignee;
    private TextView tvGoods;
    private TextView tvPrice;
    /**
     * Holds the refuse reason, which must be non-empty before a refusal is sent.
     */
    private EditText etReason;

    /**
     * Each of the three presenters takes this activity as its listener. Accept goes through
     * ReservationDetailPresenter and refuse through ReservationCancelPresenter, held by their
     * Consumer interfaces.
     */
    private ShipperOrderDetailPresenter detailPresenter;
    private AcceptReservation.Consumer acceptPresenter;
    private RefuseReservation.Consumer refusePresenter;

    public static void start(Activity activity, String reservationNum) {
        Intent intent = new Intent(activity, NetOrderDetailActivity.class);
        intent.putExtra("reservation_num", reservationNum);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_net_order_detail);
        initAppBar("网络订单详情", true);
        reservationNum = getIntent().getStringExtra("reservation_num");

        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvConsignor = (TextView) findViewById(R.id.tv_consignor);
        tvConsignee = (TextView) findViewById(R.id.tv_consignee);
        tvGoods = (TextView) findViewById(R.id.tv_goods_info);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        etReason = (EditText) findViewById(R.id.et_reason);
        tvNumber.setText(reservationNum);

        detailPresenter = new ShipperOrderDetailPresenter(this);
        acceptPresenter = new ReservationDetailPresenter(this);
        refusePresenter = new ReservationCancelPresenter(this);

        findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("受理中");
                acceptPresenter.onAccepted(reservationNum);
            }
        });
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = etReason.getText().toString();
                // An empty reason stops before any dialog or request. Whitespace-only text passes,
                // since isEmpty checks only length.
                if (TextUtils.isEmpty(reason)) {
                    showTips("请填写拒绝原因");
                    return;
                }
                showProgressDialog("提交中");
                refusePresenter.onRefused(reservationNum, reason);
            }
        });
        findViewById(R.id.tv_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes reservationNum to order creation without finishing this screen.
                CreateOrderActivity.start(NetOrderDetailActivity.this, CreateOrderActivity.settingPage, reservationNum);
            }
        });

        // Requested last, after every view and presenter exists, so the callback has fields to
        // fill.
        detailPresenter.loadOrderDetail(reservationNum);
    }

    @Override
    public void onResponse(ShipperOrderDetailInfo info) {
        // A null or empty reply leaves the fields as they are. Only the first element of data is
        // used.
        if (info == null || info.data == null || info.data.isEmpty()) {
            return;
        }
        ShipperOrderDetailInfo.DataBean data = info.data.get(0);
        tvState.setText(data.state);
        // Lines read as name, two spaces, mobile, then the address on the next line; a null part
        // prints as "null" through string concatenation.
        tvConsignor.setText(data.corName + "  " + data.corMobile + "\n" + data.corAddrInfo);
        tvConsignee.setText(data.ceeName + "  " + data.ceeMobile + "\n" + data.ceeAddrInfo);
        tvGoods.setText(data.goodsInfo);
        tvPrice.setText(data.totalPrice);
    }

    @Override
    public void onError(String result) {
        // No progress dialog is shown for the detail load, so none is dismissed here.
        showTips(result);
    }

    @Override
    public void onAcceptResponse(MMResponse response) {
        dismissProgressDialog();
        showTips("已受理");
        // The response body is not inspected. The event is posted before finish so listening lists
        // can refresh.
        RxBus.getDefault().post(new NetOrderHandleBusEvent());
        finish();
    }

    @Override
    public void onAcceptMessage(String message) {
        // Closes the dialog and keeps the screen open, so the user can try again.
        dismissProgressDialog();
        showTips(message);
    }

    @Override
    public void onRefuseResponse(MMResponse response) {
        dismissProgressDialog();
        showTips("已拒绝");
        // Posted before finish, mirroring the accept path with the refuse event type.
        RxBus.getDefault().post(new NetOrderRefuseBusEvent());
        finish();
    }

    @Override
    public void onRefuseMessage(String message) {
        dismissProgressDialog();
        showTips(message);
    }
}
