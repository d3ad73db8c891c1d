/*
 * Lets a driver sign for one order by collecting the signer's name, a remark, a notify flag and
 * two sets of photos, uploading the photos, then submitting the signature. Photo uploads run one
 * batch at a time through ImageUploadPresenter, sign photos before receipt photos. pendingUploads
 * counts the batches still to settle, and uploadType tells onImages which list a result belongs
 * to. When the count reaches zero, SignPresenter submits everything; on success an OrderSignEvent
 * is posted on RxBus and the screen closes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.driver.SignOrderContract;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.OrderInfo;
import com.talritix.assistant.model.entity.driver.OrderSignEvent;
import com.talritix.assistant.presenter.common.ImageUploadPresenter;
import com.talritix.assistant.presenter.driver.SignPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.rxbus.RxBus;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DriverSignOrderActivity extends BaseActivity implements ImagesUploadApi.ImagesUploadCallbacks, SignOrderContract.ResultCallback {

    @BindView(R.id.ll_sign) LinearLayout mLlSign;//签收布局
    @BindView(R.id.ll_receipt) LinearLayout mLlReceipt;//回单布局
    @BindView(R.id.recycler_sign_view) RecyclerView mRecyclerSignView;//签收图片布局
    @BindView(R.id.recycler_receipt_view) RecyclerView mRecyclerReceiptView;//回单图片布局
    @BindView(R.id.tv_amount) TextView mTvAmount;//金额
    @BindView(R.id.et_sign) EditText mEtSign;//签收人输入
    @BindView(R.id.et_remark) EditText mEtRemark;//备注输入
    @BindView(R.id.tv_msg) TextView mTvMsg;//是否推送消息
    @BindView(R.id.bt_sign) Button mBtSign;//签收

    private UploadPhotoAdapter signPhotoAdapter;//签收图片
    private UploadPhotoAdapter receiptPhotoAdapter;//回单照片

    private ImageUploadPresenter uploadPresenter;
    private SignPresenter signPresenter;

    private BatchInfo batchInfo;//批次信息
    private OrderInfo orderInfo;//运单信息

    private ArrayList<ImageBean> signImages;//签收上传成功的照片
    private ArrayList<ImageBean> receiptImages;//回单上传成功的照片

    /**
     * Starts at 2, one per photo batch; each batch lowers it exactly once, either when its upload
     * returns or when it is skipped for being empty.
     */
    private int pendingUploads = 2;//还要处理的图片批次数量,0代表上传完毕开始签收接口
    private int uploadType = 0;//0代表正在上传签收照片,1代表上传回单照片

    private boolean msgChecked = false;

    /**
     * Packs the batch and order under the keys initData reads back; both are required because
     * initData and initViews dereference them.
     */
    public static void start(Activity activity, BatchInfo batchInfo, OrderInfo orderInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("batch_info", batchInfo);
        bundle.putSerializable("order_info", orderInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, DriverSignOrderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_driver_sign_order);
        ButterKnife.bind(this);

        // initData must run first, because initViews reads orderInfo and attaches the adapters
        // that initData creates.
        initData();
        initViews();
    }

    private void initData() {
        batchInfo = (BatchInfo) getBundle().getSerializable("batch_info");
        orderInfo = (OrderInfo) getBundle().getSerializable("order_info");

        receiptImages = new ArrayList<>();
        signImages = new ArrayList<>();

        signPhotoAdapter = new UploadPhotoAdapter(this);
        signPresenter = new SignPresenter(this);
        uploadPresenter = new ImageUploadPresenter(this);

        receiptPhotoAdapter = new UploadPhotoAdapter(this);
        // receiptN, parsed to an int, sets how many receipt photos the adapter accepts and, in
        // initViews, whether the receipt section shows at all.
        receiptPhotoAdapter.setMaxCount(NumberUtils.toInt(orderInfo.receiptN));
    }

    private void initViews() {
        initAppBar("签收运单", true);

        // 签收图片
        mRecyclerSignView.setLayoutManager(new GridLayoutManager(this, 4));
        //设置间距
        mRecyclerSignView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10dp below every cell to space the rows of the four-column grid.
                outRect.bottom = DisplayUtil.dp2px(getApplicationContext(), 10);
            }
        });
        mRecyclerSignView.setAdapter(signPhotoAdapter);

        // 回单图片
        mRecyclerReceiptView.setLayoutManager(new GridLayoutManager(this, 4));
        //设置间距
        mRecyclerReceiptView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = DisplayUtil.dp2px(getApplicationContext(), 10);
            }
        });
        mRecyclerReceiptView.setAdapter(receiptPhotoAdapter);

        mLlReceipt.setVisibility(NumberUtils.toInt(orderInfo.receiptN) > 0 ? View.VISIBLE : View.GONE);
        // Each amount goes through String.valueOf(double) into BigDecimal, so the sum avoids
        // binary rounding: coDelivery 0.1 and payArrival 0.2 show as 0.3元, and 100 plus 50 shows
        // as 150.0元 because each string keeps its .0.
        mTvAmount.setText(new BigDecimal(String.valueOf(NumberUtils.toDouble(orderInfo.coDelivery))).add(new BigDecimal(String.valueOf(NumberUtils.toDouble(orderInfo.payArrival)))).toPlainString() + "元");

        // Draws the initial unchecked box; clickMsg redraws it whenever msgChecked flips.
        mTvMsg.setCompoundDrawablesWithIntrinsicBounds(msgChecked ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal, 0, 0, 0);
    }

    @OnClick({R.id.tv_msg})//消息提醒点击
    void clickMsg() {
        msgChecked = !msgChecked;
        mTvMsg.setCompoundDrawablesWithIntrinsicBounds(msgChecked ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal, 0, 0, 0);
    }

    @OnClick({R.id.bt_sign})//签收点击
    void clickSign() {
        // Reset on every tap because a failed upload or sign call leaves the counter partway down,
        // and a retry must again wait for both batches.
        pendingUploads = 2;//重新计数
        if (TextUtils.isEmpty(mEtSign.getText().toString())) {
            showTips("请输入签收人");
        } else {
            showProgressDialog("");
            if (!signPhotoAdapter.getPhotos().isEmpty()) {
                uploadType = 0;
                uploadPresenter.onUploadImages("sign", signPhotoAdapter.getPhotos());//接口上传签收照片
            } else {//图片为空
                // Clearing drops sign photos kept from an earlier attempt, so a retry with no
                // photos submits none.
                signImages.clear();
                pendingUploads--;
                uploadNextBatch();
            }
        }
    }

    private void uploadNextBatch() {//上传下一批照片
        // Entered once the sign batch has settled, so pendingUploads is 1 here, and skipping an
        // empty receipt batch brings it to 0.
        if (!receiptPhotoAdapter.getPhotos().isEmpty()) {//有回单图片
            uploadType = 1;
            uploadPresenter.onUploadImages("receipt", receiptPhotoAdapter.getPhotos());
        } else {//回单图片为空
            receiptImages.clear();
            pendingUploads--;
            if (pendingUploads == 0) {//已经上传完
                signPresenter.onLoaded(batchInfo.bBasicId, orderInfo.odLinkId, batchInfo.type, mEtSign.getText().toString(), mEtRemark.getText().toString(), msgChecked ? "1" : "0", signImages, receiptImages);
            }
        }
    }

    @Override
    public void onSuccess(String msg) {//签收成功
        dismissProgressDialog();
        showTips(msg);

        OrderSignEvent event = new OrderSignEvent();
        event.signStatus = "30";//已签收
        event.msg = msg;
        // The batch detail activities' BindInject listeners are registered for OrderSignEvent, so
        // they receive this status and message.
        RxBus.getDefault().post(event);

        finish();
    }

    @Override
    public void onImages(ArrayList<ImageBean> images) {//拿到上传到服务器返回的照片
        // Example: with both batches non-empty, the sign result takes the count from 2 to 1 and
        // starts the receipt upload; the receipt result takes it to 0 and submits.
        pendingUploads--;
        if (uploadType == 0) {//上传签收图片
            // Clear before adding so a retried upload replaces the previous results rather than
            // appending to them.
            signImages.clear();
            signImages.addAll(images);
        } else {//上传回单图片
            receiptImages.clear();
            receiptImages.addAll(images);
        }

        if (pendingUploads == 0) {//已经上传完
            signPresenter.onLoaded(batchInfo.bBasicId, orderInfo.odLinkId, batchInfo.type, mEtSign.getText().toString(), mEtRemark.getText().toString(), msgChecked ? "1" : "0", signImages, receiptImages);
        } else {
            uploadNextBatch();
        }
    }

    @Override
    public void showError(String error) {
        // Errors and failures only close the dialog and show the message; the counters stay where
        // they are, and the next sign tap resets them.
        dismissProgressDialog();
        showTips(error);
    }

    @Override
    public void onFailure(String error) {
        dismissProgressDialog();
        showTips(error);
    }
}
