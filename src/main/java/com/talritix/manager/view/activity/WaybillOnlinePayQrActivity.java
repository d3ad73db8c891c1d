/*
 * Shows a payment QR code for one waybill and switches to the success screen once that waybill is
 * paid. onCreate reads the order id and whether fee items may be chosen, then asks
 * CollectionQrPresenter for data. Its callbacks return either fee items, whose keys are joined and
 * sent back as pay codes, or the QR response, which fills the total, the fee description and the
 * image. An EventBus subscription, registered in onCreate and removed in onDestroy, delivers the
 * paid event.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;

import com.android.volley.VolleyError;
import com.talritix.manager.payment.QrPayCallbacks;
import com.talritix.manager.model.entity.order.OrderOnlinePayEvent;
import com.talritix.manager.model.entity.order.OrderPayInfoItem;
import com.talritix.manager.model.entity.pay.MkCollectionQrResponse;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.presenter.payment.CollectionQrPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.dialog.SelectOnlinePayItemDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单收款码
 */
public class WaybillOnlinePayQrActivity extends BaseToolbarActivity implements QrPayCallbacks.Result {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_collection_qr)
    ImageView mIvCollectionQr;
    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;
    @BindView(R.id.tv_select_fee_item_btn)
    TextView mTvSelectFeeItemBtn;
    @BindView(R.id.tv_fee_desc)
    TextView mTvFeeDesc;

    /**
     * 可否选费用 true 可以 否则不能选 默认false
     */
    private boolean canChange = false;

    private CollectionQrPresenter presenter;
    private String orderId;
    private SelectOnlinePayItemDialog selectFeeDialog;

    /**
     * Gathers every list passed to onOrderList and is handed to the selection dialog each time it
     * opens.
     */
    private ArrayList<OrderPayInfoItem> feeItems = new ArrayList<>();
    /**
     * feeDesc and totalFee hold the values from the last onLoaded and are passed to the success
     * screen; before any load they stay empty and "0".
     */
    private String feeDesc = "";
    private String totalFee = "0";

    /**
     * Packs the arguments into a nested Bundle under "bundle_key"; onCreate reads them back
     * through getBundleExtras.
     */
    public static void start(Activity activity, String orderId, boolean canChange) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("canChange", canChange);
        Intent intent = new Intent(activity, WaybillOnlinePayQrActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivity(intent);
    }

    private String buildFeeDesc(ArrayList<OrderPayInfoItem> items) {

        StringBuilder sb = new StringBuilder();

        if (items != null) {
            boolean first = true;

            for (OrderPayInfoItem item : items) {
                // Joins names using the sign of each value. A negative value is preceded by "-", a
                // later non-negative one by "+", and a first non-negative one by nothing. For
                // values 10, -5, 3 named A, B, C the result is "A-B+C"; if A were -10 it would
                // start "-A".
                if (!first && !item.value.startsWith("-")) {
                    sb.append("+");
                } else if (item.value.startsWith("-")) {
                    sb.append("-");
                }
                first = false;
                sb.append(item.name);

            }
        }

        return sb.toString();
    }

    private void requestQrCode(String payCodes) {
        presenter.onProgressWithId(orderId, payCodes);
    }

    private void onPaySuccess(String orderId) {
        // Events for other orders or without an id are ignored, so only this waybill's payment
        // closes the screen.
        if (!TextUtils.isEmpty(orderId) && orderId.equals(this.orderId)) {

            WaybillOnlinePaySuccessActivity.start(this, totalFee, feeDesc);
            finish();
        }
    }


    @Override
    public void onLoaded(MkCollectionQrResponse qr) {

        ArrayList<OrderPayInfoItem> payInfos = qr.orderInfo.get(0).payInfos;

        mTvTotalFee.setText(qr.totalPrice);
        totalFee = qr.totalPrice;

        if (payInfos == null || payInfos.isEmpty()) {
            feeDesc = "";
        } else {
            // The description is wrapped in parentheses only when there are items, e.g. "(A-B+C)";
            // otherwise the field is cleared.
            feeDesc = "(" + buildFeeDesc(payInfos) + ")";
        }
        mTvFeeDesc.setText(feeDesc);

        // The QR is fetched as an image from qrUrl and the bitmap replaces the view content when
        // it arrives. A failure only shows a network toast and leaves any earlier image in place.
        new ImageRequester(qr.qrUrl, new ImageRequester.BitmapCallback() {

            @Override
            public void onBitmap(Bitmap bitmap) {
                mIvCollectionQr.setImageBitmap(bitmap);
            }

        }, new ImageRequester.ErrorCallback() {

            @Override
            public void onError(VolleyError error) {
                showToast("网络连接不可用，请稍后再试");
            }

        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565).reload();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onOrderList(ArrayList<OrderPayInfoItem> items) {

        if (items != null) {

            feeItems.addAll(items);

            StringBuilder builder = new StringBuilder();
            for (OrderPayInfoItem item : items) {
                // Keys are joined with commas, so keys k1 and k2 give "k1,k2" once the trailing
                // comma is removed below; an empty list sends an empty string.
                builder.append(item.key).append(",");
            }

            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }

            requestQrCode(builder.toString());
        }
    }

    @Override
    public void onCancel(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.tv_select_fee_item_btn)
    void clickSelectFee() {
        // The dialog and its listener are built once and reused; the pay codes it produces go
        // straight to requestQrCode.
        if (selectFeeDialog == null) {
            selectFeeDialog = new SelectOnlinePayItemDialog(this);
            selectFeeDialog.setListener(new SelectOnlinePayItemDialog.PayCodeListener() {

                @Override
                public void onGenerate(String payCodes) {
                    requestQrCode(payCodes);
                }
            });
        }

        // Guards against opening the dialog twice; the current feeItems are set again on every
        // show.
        if (!selectFeeDialog.isShowing()) {
            selectFeeDialog.setPayItems(feeItems);
            selectFeeDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_collection_qr);
        ButterKnife.bind(this);

        setupToolbar("运单收款码", true);

        Bundle bundle = getExtras();

        orderId = bundle.getString("orderId", "");
        canChange = bundle.getBoolean("canChange", false);

        // The select-fee button is shown only when the caller allowed changing fee items.
        mTvSelectFeeItemBtn.setVisibility(canChange ? View.VISIBLE : View.GONE);

        presenter = new CollectionQrPresenter(this);
        // Starts loading for the order alone; results come back through onOrderList, onLoaded,
        // onError or onCancel.
        presenter.onProgress(orderId);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderOnlinePayEvent event) {

        onPaySuccess(event.orderId);
    }
}
