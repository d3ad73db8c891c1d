/*
 * Shows an already-signed waybill read-only on the inherited sign-detail screen and offers to
 * cancel the signing. initViews first calls the parent's setup, then hides the check boxes and the
 * message and abnormal sections, swaps the sign bar for the cancel bar and registers this activity
 * as the click listener for the sign, print and collect buttons. showOrderSign fills the inherited
 * fields from an MMOrderSign and stores three status strings in fields. It then calls
 * refreshPaidAmount, which reads those fields, so they must be assigned before that call.
 * showSaving reports success and posts IntStateHolder(1) on the default EventBus.
 */
package com.talritix.manager.view.activity;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.model.data.IntStateHolder;
import com.talritix.manager.model.entity.MMOrderSign;

import talritix.manager.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消签收界面.
 * <p/>
 */
public class SignCancelActivity extends SignDetailActivity {

    private LinearLayout llMessage;
    private Button btnSign;
    private Button btnPrint;
    private Button btnCollect;
    private String reservedFirst = "";
    private String reservedSecond = "";
    private String reservedThird = "";
    private String reservedFourth = "";

    /**
     * Start as empty strings so that refreshPaidAmount can compare them before any sign has been
     * shown.
     */
    private String employee_pay_arrival = "", employee_co_delivery = "",receipt_received = "";

    /**
     * Only the exact string "0" shows the unreceived text; every other value, including an empty
     * one, shows received.
     */
    private void setStatusText(String resultData, TextView textView){
        if (resultData.equals("0")){
            textView.setText(getString(R.string.unreceive));
        }else {
            textView.setText(getString(R.string.received));
        }
    }

    /**
     * Resolves the mipmap named "camera" by name at runtime; getIdentifier returns 0 when no such
     * resource exists.
     */
    private int getCameraIconId() {
        return getResources().getIdentifier("camera", "mipmap", getPackageName());
    }

    @Override
    public void showOrderSign(MMOrderSign sign) {
        super.showOrderSign(sign);

        // Collecting stays possible only while the sign's receive flag is false.
        btnCollect.setEnabled(!sign.isReceive_flag());

        receiptCheckBox.setVisibility(View.GONE);

        compensateEdit.setText(sign.getCompensate());

        // The reason row is made visible only when the compensation, once trimmed, is non-empty
        // and parses to a positive number. For example, "12.5" shows it, while "0" leaves the
        // visibility the parent set.
        if (sign.getCompensate().trim().length() > 0){
            if (Float.parseFloat(sign.getCompensate().length() > 0 ? sign.getCompensate():"0") > 0){
                reasonLayout.setVisibility(View.VISIBLE);
            }
        }

        reasonEdit.setText(sign.getCompensate_reason());


        // 到付
        employee_pay_arrival = sign.getEmployee_pay_arrival();
        // 代收货款
        employee_co_delivery = sign.getEmployee_co_delivery();
        //回单收取
        receipt_received = sign.getReceipt_received();

        Log.d("SignCancelLog",receipt_received);

        setStatusText(employee_pay_arrival,daofuReceivedText);
        setStatusText(employee_co_delivery,freightCollectionReceivedText);

        // A receipt number other than "0" shows received for status "1" and unreceived for status
        // "0". A receipt number of "0", or any other status, hides the text.
        if (!sign.getReceiptNum().equals("0") && receipt_received.equals("1")){
            receiptReceivedText.setText(getString(R.string.received));
        }else if (!sign.getReceiptNum().equals("0") && receipt_received.equals("0")){
            receiptReceivedText.setText(getString(R.string.unreceive));
        }else {
            receiptReceivedText.setVisibility(View.GONE);
        }

        // Must run after the three status fields above are set, because the totals depend on them.
        updatePaidAmount();

        signTimeText.setText(sign.getSignTime());
        // Clearing the listener makes tapping the sign time do nothing on this read-only screen.
        signTimeText.setOnClickListener(null);
        signerEdit.setText(sign.getSignReceiver());
        idNumberEdit.setText(sign.getSignIdNum());
        operatorEdit.setEnabled(false);

        // The photo grid is hidden when the sign has no receipt images.
        if (sign.getReceiptImgList().isEmpty()) {
            mAhgvPhoto.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViews() {
        // The parent must create and bind its views first, since every field used below comes from
        // it.
        super.initViews();

        daofuCheckBox.setVisibility(View.GONE);
        freightCollectionCheckBox.setVisibility(View.GONE);
        receiptCheckBox.setVisibility(View.GONE);
        signerCheckBox.setVisibility(View.GONE);

        signerReceivedText.setVisibility(View.GONE);
        llAbnormal.setVisibility(View.GONE);
        llMessage = (LinearLayout) findViewById(R.id.message);
        llMessage.setVisibility(View.GONE);
        btnSign = (Button) findViewById(R.id.sign);
        btnSign.setText("取消签收");
        btnPrint = (Button) findViewById(R.id.print);
        btnCollect = (Button) findViewById(R.id.collect);
        signOpBar.setVisibility(View.GONE);
        // This screen uses the cancel bar in place of the sign bar.
        cancelOpBar.setVisibility(View.VISIBLE);
        btnSign.setOnClickListener(this);
        btnPrint.setOnClickListener(this);
        btnCollect.setOnClickListener(this);

        // The boxes are hidden above and also unchecked, so any code that reads them sees false.
        daofuCheckBox.setChecked(false);
        freightCollectionCheckBox.setChecked(false);
        receiptCheckBox.setChecked(false);
        messageNotiCheckBox.setChecked(false);

        // Receipt photos are display-only here.
        photoAdapter.clickEnabled = false;
    }

    /**
     * Arrival money counts only when employee_pay_arrival is "10", and compensation is subtracted
     * from it. Collection money counts only when employee_co_delivery is "10". Empty fields count
     * as 0. For example, arrival 100, compensation 20 and statuses "10" and "0" give 80.0 for
     * arrival and 0.0 for collection.
     */
    @Override
    protected void updatePaidAmount() {
        float arrivalSinged = 0;
        float feedbackFundSigned = 0;

        // 给付
        if (employee_pay_arrival.equals("10")){
            arrivalSinged = Float.parseFloat(arrivalPayEdit.getText().toString().length() > 0 ? arrivalPayEdit.getText().toString():"0");
        }
        float compensateV = 0;
        if (compensateEdit.getText().toString().trim().length()>0){
            compensateV = Float.parseFloat(compensateEdit.getText().toString());
        }
        // 代收货款
        if (employee_co_delivery.equals("10")){
            feedbackFundSigned = Float.parseFloat(freightCollectionEdit.getText().toString().length() > 0 ? freightCollectionEdit.getText().toString():"0");
        }

        paidAmountText.setText(getString(R.string.pay_arrival) + (arrivalSinged - compensateV) + ","
                + getString(R.string.freight_collection_setting) + feedbackFundSigned);

    }

    /**
     * Success callback: shows the cancel-success message, then posts state 1 for EventBus
     * subscribers.
     */
    @Override
    public void showSaving() {
        showMessageAndOpenWaybill(R.string.sign_cancel_success);
        EventBus.getDefault().post(new IntStateHolder(1));
    }

    /**
     * Returning false means no options menu is shown for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;

    }


    // 设置图片缓存
    public class BitmapCache implements ImageLoader.ImageCache {

        private LruCache<String, Bitmap> cache;

        public BitmapCache() {
            // 8 * 1024 * 1024 = 8,388,608 bytes. sizeOf below makes the limit count bytes.
            int maxsize = 8 * 1024 * 1024;
            cache = new LruCache<String, Bitmap>(maxsize) {

                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Each entry weighs row bytes times height. For example, a 100x100 ARGB_8888
                    // bitmap weighs 400 * 100 = 40,000 bytes.
                    return bitmapSize(key, value);
                }

                protected int bitmapSize(String key, Bitmap value) {
                    return value.getRowBytes() * value.getHeight();
                }


            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            // Keyed by URL; returns null on a miss, which lets ImageLoader fetch the image.
            return cache.get(url);
        }

        @Override
        public void putBitmap(String key, Bitmap bitmap) {
            cache.put(key, bitmap);
        }

    }
}
