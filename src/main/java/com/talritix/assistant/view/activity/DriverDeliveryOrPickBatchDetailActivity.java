package com.talritix.assistant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.ClickThrottle;
import assistant.common.util.PhoneUtils;
import assistant.common.util.SoundPlayer;
import assistant.common.view.activity.LocationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.driver.DeliBatchContract;
import com.talritix.assistant.driver.DeliDetailContract;
import com.talritix.assistant.driver.DeliOrderContract;
import com.talritix.assistant.driver.PickupBatchContract;
import com.talritix.assistant.driver.PickupDetailContract;
import com.talritix.assistant.driver.PickupOrderContract;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.OrderInfo;
import com.talritix.assistant.model.entity.driver.OrderSignEvent;
import com.talritix.assistant.presenter.driver.BatchBasicPresenter;
import com.talritix.assistant.presenter.driver.BatchFlagPresenter;
import com.talritix.assistant.presenter.driver.BscFlagPresenter;
import com.talritix.assistant.presenter.driver.BscFlagRecordPresenter;
import com.talritix.assistant.presenter.driver.DeliveryStatusPresenter;
import com.talritix.assistant.presenter.driver.PickupStatusPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.StampView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;

import java.util.ArrayList;

/**
 * 司机配送/提货批次详情页
 */
public class DriverDeliveryOrPickBatchDetailActivity extends ListRefreshActivity implements
        DeliDetailContract.ResultCallback,
        DeliBatchContract.ResultCallback,
        DeliOrderContract.ResultCallback,
        PickupBatchContract.ResultCallback,
        PickupOrderContract.ResultCallback,
        PickupDetailContract.ResultCallback{

    private BatchInfo batchInfo;


    private BatchFlagPresenter consignPresenter;
    private BscFlagPresenter pickupPresenter;
    private BscFlagRecordPresenter deliveryPresenter;
    private DeliveryStatusPresenter signPresenter;
    private PickupStatusPresenter orderStatusPresenter;
    private BatchBasicPresenter batchPresenter;

    private ActionState leftAction;
    private ActionState midAction;
    private ActionState rightAction;
    private boolean bscEnabled = false;
    private OrderInfo selectedOrder = null;
    private String signStatus;
    private boolean firstLoad = true;

    @BindView(R2.id.btn_print_pickup)
    Button mBtnLeft;
    @BindView(R2.id.btn_sign)
    Button mBtnMid;
    @BindView(R2.id.btn_collection)
    Button mBtnRight;
    @BindView(R2.id.operatePanel)
    LinearLayout mOperatePanel;
    
    TextView tipsView;


    private class ActionState {
        private BatchInfo batch;
        private OrderInfo order;
        public boolean enabled= false;
        private String label = "";
        private int actionType;

        private String status = "";


        private ActionState(BatchInfo batch, OrderInfo order, int actionIndex) {
            this.batch = batch;
            this.order = order;
            this.status = batch.getStatus();
            switch (status) {
                case "5-0":
                case "7-0":
                    if (actionIndex == 0) {
                        this.enabled = true;
                        this.label = "";
                        actionType = status.equals("5-0") ? 1 : 2;
                    } else {
                        this.enabled = false;
                    }
                    break;
                case "5-1":
                case "7-1":
                    if (actionIndex == 0) {
                        this.enabled = true;
                        this.label = String.format("", status.equals("5-1") ? "" : "");
                        actionType = status.equals("5-1") ? 3 : 4;
                    } else {
                        this.enabled = false;
                    }
                    break;
                case "5-10":
                case "7-10":
                    if (actionIndex == 0) {
                        this.enabled = true;
                        this.label = String.format("", status.equals("5-10") ? "" : "");
                        actionType = status.equals("5-10") ? 5 : 6;
                    } else if (actionIndex == 1) {
                        this.enabled = order == null ? false : true;
                        if (this.enabled) {
                            this.label = status.equals("5-10") ? ("1".equals(batch.openDrSign) ? "" : "") : "";
                            actionType = status.equals("5-10") ? 8 : 10;
                        }
                    } else {
                        this.enabled = order == null ? false : true;
                        if (this.enabled) {
                            this.label = status.equals("5-10") ? ("1".equals(batch.openDrSign) ? "" : "") : "";
                            actionType = status.equals("5-10") ? 7 : 9;
                        }
                    }
                    break;
            }
        }

        private void performAction() {
            if (checkLocationPermission(true)) {
                return;
            }
            switch (actionType) {
                case 1: {
                    showProgressDialog("");
                    pickupPresenter.onLoaded(batch.bBasicId, "1");
                    break;
                }
                case 2: {
                    showProgressDialog("");
                    deliveryPresenter.onLoaded(batch.bBasicId, "1");
                    break;
                }
                case 3: {
                    showProgressDialog("");
                    pickupPresenter.onLoaded(batch.bBasicId, "10");
                    break;
                }
                case 4: {
                    showProgressDialog("");
                    deliveryPresenter.onLoaded(batch.bBasicId, "10");
                    break;
                }
                case 5: {
                    if (hasUnfinishedOrders()) {
                        DialogHelper.createConfirmCancelDialog(DriverDeliveryOrPickBatchDetailActivity.this,
                                String.format("还有运单%s,确认送货完成？", "1".equals(batch.openDrSign) ? "" : ""),
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                showProgressDialog("");
                                pickupPresenter.onLoaded(batch.bBasicId, "30");
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    } else {
                        showProgressDialog("");
                        pickupPresenter.onLoaded(batch.bBasicId, "30");
                    }
                    break;
                }
                case 6: {
                    if (hasUnfinishedOrders()) {
                        DialogHelper.createConfirmCancelDialog(DriverDeliveryOrPickBatchDetailActivity.this,
                                "您还有运单未提货，确认提货完成？",
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                showProgressDialog("");
                                deliveryPresenter.onLoaded(batch.bBasicId, "30");
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    } else {
                        showProgressDialog("");
                        deliveryPresenter.onLoaded(batch.bBasicId, "30");
                    }
                    break;
                }
                case 7: {
                    if ("1".equals(batch.openDrSign)) {
                        DriverUnSignActivity.start(DriverDeliveryOrPickBatchDetailActivity.this, batch, order);
                    } else {
                        showProgressDialog("");
                        signPresenter.onLoaded(batch.bBasicId, order.odLinkId, "0");
                    }
                    break;
                }
                case 8: {
                    if ("1".equals(batch.openDrSign)) {
                        DriverSignOrderActivity.start(DriverDeliveryOrPickBatchDetailActivity.this, batch, order);
                    } else {
                        if (NumberUtils.toFloat(order.coDelivery) + NumberUtils.toFloat(order.payArrival) > 0) {
                            showConfirmDialog(String.valueOf(NumberUtils.toFloat(order.coDelivery) + NumberUtils.toFloat(order.payArrival)), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    showProgressDialog("");
                                    signPresenter.onLoaded(batch.bBasicId, order.odLinkId, "30");
                                }
                            });

                        } else {
                            showProgressDialog("");
                            signPresenter.onLoaded(batch.bBasicId, order.odLinkId, "30");
                        }
                    }
                    break;
                }
                case 9:
                    showProgressDialog("");
                    orderStatusPresenter.onLoaded(batch.bBasicId, order.odLinkId, "0");
                    break;
                case 10:
                    if (NumberUtils.toFloat(order.totalPrice) > 0) {
                        showConfirmDialog(NumberUtils.toFloat(order.totalPrice) + "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                showProgressDialog("");
                                orderStatusPresenter.onLoaded(batch.bBasicId, order.odLinkId, "30");
                            }
                        });
                    } else {
                        showProgressDialog("");
                        orderStatusPresenter.onLoaded(batch.bBasicId, order.odLinkId, "30");
                    }
                    break;
            }
        }

        private void showConfirmDialog(String amt, DialogInterface.OnClickListener passButtonOnClickListener) {
            SpannableStringBuilder contentSpannable = new ColorText.Builder()
                    .append(new ColorText(getApplicationContext(), "", R.color.ass_text_primary_light))
                    .append(new ColorText(getApplicationContext(), amt, R.color.ass_status_danger))
                    .append(new ColorText(getApplicationContext(), ",如果收取金额不符，请联系物流公司，否则造成的损失，将由您个人承担", R.color.ass_text_primary_light))
                    .build();
            DialogHelper dialogHelper = new DialogHelper(DriverDeliveryOrPickBatchDetailActivity.this);
            View viewQuit = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ass_view_driver_batch_op_dailog, null);
            ((TextView)viewQuit.findViewById(R.id.tv_content)).setText(contentSpannable);

            dialogHelper.setCustomView(viewQuit).setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
                    .setPositiveButton("", passButtonOnClickListener)
                    .show();
        }

        private boolean hasUnfinishedOrders() {
            for (OrderInfo order : batch.orderInfos) {
                if (isOrderActionable(order)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void start(Activity context, BatchInfo batchInfo) {
        startWithOrder(context, batchInfo, null);
    }

    public static void startWithOrder(Activity context, BatchInfo batchInfo, OrderInfo order) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("batch_info", batchInfo);
        bundle.putSerializable("order_info", order);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(context, DriverDeliveryOrPickBatchDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().inject(this);
        initData();
        initViews();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unInject(this);
        setUploadInterval(false);
    }

    @InjectMethodBind
    public void onOrderSignStatusEvent(OrderSignEvent event) {
        signStatus = event.signStatus;
        showErrorAndReload(event.msg);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.ass_list_item_driver_delivery_pick, parent, false));
            }
        };
    }

    private void bindActionButtons(BatchInfo batchInfo, OrderInfo order, boolean enable) {

        mOperatePanel.setVisibility(bscEnabled ? View.VISIBLE : View.GONE);

        leftAction = new ActionState(batchInfo, order, 0);
        midAction = new ActionState(batchInfo, order, 1);
        rightAction = new ActionState(batchInfo, order, 2);

        if (!leftAction.enabled && !midAction.enabled && !rightAction.enabled) {
            mOperatePanel.setVisibility(View.GONE);
        }

        mBtnLeft.setVisibility(leftAction.enabled ? View.VISIBLE : View.GONE);
        mBtnMid.setVisibility(midAction.enabled ? View.VISIBLE : View.GONE);
        mBtnRight.setVisibility(rightAction.enabled? View.VISIBLE : View.GONE);

        mBtnLeft.setText(leftAction.label);
        mBtnMid.setText(midAction.label);
        mBtnRight.setText(rightAction.label);

        mBtnLeft.setEnabled(enable);
        mBtnMid.setEnabled(enable);
        mBtnRight.setEnabled(enable);

        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.allowClick()) {
                    leftAction.performAction();
                }
            }
        });

        mBtnMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.allowClick()) {
                    midAction.performAction();
                }
            }
        });

        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.allowClick()) {
                    rightAction.performAction();
                }
            }
        });
    }

    private boolean isOrderActionable(OrderInfo order) {
        if ("5".equals(batchInfo.type)) {
            if ("1".equals(batchInfo.openDrSign)) {
                return !"10".equals(order.signSt);
            } else {
                return !"30".equals(order.deliverySt);
            }
        } else {
            return !"30".equals(order.pickupSt);
        }
    }

    // 返回 true 时不执行按钮操作
    private boolean checkLocationPermission(boolean needDialog) {
        if (!bscEnabled) {
            return true;
        }
        StringBuffer warn = new StringBuffer();
        if (!AppConfig.isLocationEnabled(this)) {
            warn.append("您尚未开启定位，请打开定位功能");
        }
        if (!PermissionManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            warn.append(String.format("%s应用未给予定位权限，请开启权限。", TextUtils.isEmpty(warn) ? "" : ""));
        }
        if (!TextUtils.isEmpty(warn)) {
            if (needDialog || (System.currentTimeMillis() - SettingsStore.get("", "", 0L, new int[0])) > 5 * 60 * 1000) {
                DialogHelper.createConfirmCancelDialog(this, warn.toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionManager.getInstance().requestPermissions(DriverDeliveryOrPickBatchDetailActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {
                            @Override
                            public void onGranted() {

                            }

                            @Override
                            public void onDenied(String permission) {

                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

                SettingsStore.put("", "", System.currentTimeMillis(), new int[0]);
                return true;
            }
        }
        return false;
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.iv_check)
        ImageView mIvCheck;
        @BindView(R2.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R2.id.stamp_view)
        StampView mStampView;
        @BindView(R2.id.tv_item1_title)
        TextView mTvItem1Title;
        @BindView(R2.id.tv_item1_value)
        TextView mTvItem1Value;
        @BindView(R2.id.ll_item1)
        LinearLayout mLlItem1;
        @BindView(R2.id.tv_item2_title)
        TextView mTvItem2Title;
        @BindView(R2.id.tv_item2_value)
        TextView mTvItem2Value;
        @BindView(R2.id.ll_item2)
        LinearLayout mLlItem2;
        @BindView(R2.id.tv_item3_title)
        TextView mTvItem3Title;
        @BindView(R2.id.tv_item3_value)
        TextView mTvItem3Value;
        @BindView(R2.id.ll_item3)
        LinearLayout mLlItem3;
        @BindView(R2.id.tv_item4_title)
        TextView mTvItem4Title;
        @BindView(R2.id.tv_item4_value)
        TextView mTvItem4Value;
        @BindView(R2.id.ll_item4)
        LinearLayout mLlItem4;
        @BindView(R2.id.tv_item5_title)
        TextView mTvItem5Title;
        @BindView(R2.id.tv_item5_value)
        TextView mTvItem5Value;
        @BindView(R2.id.ll_item5)
        LinearLayout mLlItem5;
        @BindView(R2.id.tv_item6_title)
        TextView mTvItem6Title;
        @BindView(R2.id.tv_item6_value)
        TextView mTvItem6Value;
        @BindView(R2.id.ll_item6)
        LinearLayout mLlItem6;
        @BindView(R2.id.tv_item7_title)
        TextView mTvItem7Title;
        @BindView(R2.id.tv_item7_value)
        TextView mTvItem7Value;
        @BindView(R2.id.ll_item7)
        LinearLayout mLlItem7;
        @BindView(R2.id.tv_item8_title)
        TextView mTvItem8Title;
        @BindView(R2.id.tv_item8_value)
        TextView mTvItem8Value;
        @BindView(R2.id.ll_item8)
        LinearLayout mLlItem8;
        @BindView(R2.id.ll_content)
        LinearLayout mLlContent;
        private OrderInfo orderInfo;
        private int contentPadding;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentPadding = DisplayUtil.dp2px(getApplicationContext(), 15);
        }

        @Override
        public void bindItem(RefreshViewHolder vh, final Object item, int position, int viewType) {
            orderInfo = (OrderInfo) item;

            // 是否配载标识
            if ("0".equals(batchInfo.bscFlag) || "1".equals(batchInfo.bscFlag)) {
                mIvCheck.setVisibility(View.GONE);
                mLlContent.setPadding(contentPadding, 0, 0, 0);
            } else if (bscEnabled) {
                mLlContent.setPadding(0, 0, 0, 0);
                if (isOrderActionable(orderInfo)) {
                    mLlContent.setPadding(0, 0, 0, 0);
                    mIvCheck.setVisibility(View.VISIBLE);
                    if (selectedOrder != null) {
                        if (orderInfo.odLinkId.equals(selectedOrder.odLinkId)) {
                            mIvCheck.setImageResource(R.mipmap.radio_button_checked);
                        } else {
                            mIvCheck.setImageResource(R.mipmap.radio_button_unchecked);
                        }
                    } else {
                        mLlContent.setPadding(contentPadding, 0, 0, 0);
                        mIvCheck.setVisibility(View.GONE);
                    }
                } else {
                    mIvCheck.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlContent.setPadding(contentPadding, 0, 0, 0);
                mIvCheck.setVisibility(View.GONE);
            }

            // 订单号
            mTvOrderNum.setText(String.format("", orderInfo.orderNum));
            mStampView.setStampText(!isOrderActionable(orderInfo) ? "7".equals(batchInfo.type) ? "" : "1".equals(batchInfo.openDrSign) ? "" : ""
                    : "7".equals(batchInfo.type) ? "" : "1".equals(batchInfo.openDrSign) ? "" : "", isOrderActionable(orderInfo) ? 3 : 4, 6);

            mTvItem1Title.setText("");
            if (TextUtils.equals("7", batchInfo.type)) {
                mTvItem1Value.setText(new ColorText.Builder()
                        .append(new ColorText(DriverDeliveryOrPickBatchDetailActivity.this, TextUtils.isEmpty(orderInfo.corName) ? "" : orderInfo.corName + "  ", R.color.ass_text_primary))
                        .append(new ColorText(DriverDeliveryOrPickBatchDetailActivity.this, TextUtils.isEmpty(orderInfo.corMobile) ? "" : orderInfo.corMobile, R.color.ass_color_6199f3))
                        .build());
            } else {
                mTvItem1Value.setText(new ColorText.Builder()
                        .append(new ColorText(DriverDeliveryOrPickBatchDetailActivity.this, TextUtils.isEmpty(orderInfo.ceeName) ? "" : orderInfo.ceeName + "  ", R.color.ass_text_primary))
                        .append(new ColorText(DriverDeliveryOrPickBatchDetailActivity.this, TextUtils.isEmpty(orderInfo.ceeMobile) ? "" : orderInfo.ceeMobile, R.color.ass_color_6199f3))
                        .build());
            }
            mTvItem1Value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtils.callFromCurrentActivity("7".equals(batchInfo.type) ? orderInfo.corMobile : orderInfo.ceeMobile);
                }
            });

            mTvItem2Title.setText("");
            mTvItem2Value.setText(TextUtils.isEmpty(orderInfo.deliveryMode) ? "" : orderInfo.deliveryMode);

            mTvItem3Title.setText("7".equals(batchInfo.type) ? "" : "");
            mTvItem3Value.setText("7".equals(batchInfo.type) ? NumberUtils.valueOrDefault(orderInfo.corAddr, "")
                    : NumberUtils.valueOrDefault(orderInfo.ceeAddr, ""));

            mTvItem4Title.setText("7".equals(batchInfo.type) ? "" : "");
            mTvItem4Value.setText("7".equals(batchInfo.type) ? (NumberUtils.toFloat(orderInfo.totalPrice) > 0 ? orderInfo.totalPrice + "" : "") : (NumberUtils.toFloat(orderInfo.payArrival) > 0 ? orderInfo.payArrival + "" : ""));
            mTvItem4Value.setTextColor(getApplicationContext().getResources().getColor(R.color.ass_color_accent));

            mTvItem5Title.setText("7".equals(batchInfo.type) ? "" : "");
            mTvItem5Value.setText("7".equals(batchInfo.type) ? NumberUtils.valueOrDefault(orderInfo.goodsInfo, "") : (NumberUtils.toFloat(orderInfo.coDelivery) > 0 ? orderInfo.coDelivery + "" : ""));
            mTvItem5Value.setTextColor(getApplicationContext().getResources().getColor("7".equals(batchInfo.type) ? R.color.ass_color_primary : R.color.ass_color_accent));

            mTvItem6Title.setText("7".equals(batchInfo.type) ? "" : "");
            mTvItem6Value.setText("7".equals(batchInfo.type) ? NumberUtils.valueOrDefault(orderInfo.pickupFee, "") : NumberUtils.valueOrDefault(orderInfo.deliveryFee, ""));

            mTvItem7Title.setText("7".equals(batchInfo.type) ? "" : "");
            mTvItem7Value.setText("7".equals(batchInfo.type) ? NumberUtils.valueOrDefault(orderInfo.remark, "") :
                    NumberUtils.valueOrDefault(orderInfo.goodsInfo, ""));

            mTvItem8Title.setText("");
            mTvItem8Value.setText("7".equals(batchInfo.type) ? "" : NumberUtils.valueOrDefault(orderInfo.remark, ""));

            // 提货任务不展示配送方式
            mLlItem2.setVisibility("7".equals(batchInfo.type) ? View.GONE : View.VISIBLE);

            mLlItem4.setVisibility(TextUtils.isEmpty(mTvItem4Value.getText()) ? View.GONE: View.VISIBLE);
            mLlItem5.setVisibility(TextUtils.isEmpty(mTvItem5Value.getText()) ? View.GONE: View.VISIBLE);
            mLlItem6.setVisibility(TextUtils.isEmpty(mTvItem6Value.getText()) ? View.GONE: View.VISIBLE);
            mLlItem7.setVisibility(TextUtils.isEmpty(mTvItem7Value.getText()) ? View.GONE: View.VISIBLE);
            mLlItem8.setVisibility(TextUtils.isEmpty(mTvItem8Value.getText()) ? View.GONE: View.VISIBLE);

            mTvItem1Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem2Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem3Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, TextUtils.isEmpty(orderInfo.poi) ? 0 : R.mipmap.ass_ic_poi_small, 0);
            mTvItem4Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem5Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem6Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem7Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            mTvItem3Value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(orderInfo.poi)) {
                        LocationActivity.startWithCoordinates(DriverDeliveryOrPickBatchDetailActivity.this, orderInfo.poi, orderInfo.city, mTvItem3Value.getText().toString(), 2);
                    }
                }
            });

            mIvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindActionButtons(batchInfo, orderInfo, true);
                    selectedOrder = orderInfo;
                    notifyDataChanged();
                }
            });
        }

        @OnClick(R2.id.ll_content)
        void clickContent() {
        }
    }

    private void applyBatch(BatchInfo data) {
        // 沿用当前的 type
        data.type = batchInfo.type;
        batchInfo = data;

        bscEnabled = "0".equals(batchInfo.bscFlag) || "1".equals(batchInfo.bscFlag) || "10".equals(batchInfo.bscFlag);

        checkLocationOnFirstLoad();

        tipsView.setVisibility(TextUtils.isEmpty(data.bRemark) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.bRemark)) {
            tipsView.setText(String.format("", data.bRemark));
        }

        selectDefaultOrder(data);

        setUploadInterval("10".equals(data.bscFlag));

        bindActionButtons(data, selectedOrder, true);
        onDataLoaded(data.orderInfos, false);
    }

    private void selectDefaultOrder(BatchInfo data) {
        // 默认选中逻辑：
        // 1. 已选中订单仍可操作时保持选中（signStatus 为 "0" 时除外）
        // 2. 否则选中项优先级为：原选中订单的下一可操作项 > 首个可操作项 > 无
        if (bscEnabled) {
            if (selectedOrder != null) {
                OrderInfo nextActionableOrder = null;
                OrderInfo topActionableOrder = null;
                String currentOdLinkId = selectedOrder.odLinkId;
                selectedOrder = null;

                int lastFinished = -1;
                for (int i = 0; i < data.orderInfos.size(); i++) {
                    OrderInfo order = data.orderInfos.get(i);
                    if (topActionableOrder == null && isOrderActionable(order) && !order.odLinkId.equals(currentOdLinkId)) {
                        topActionableOrder = order;
                    }
                    if (nextActionableOrder == null && lastFinished != -1 && isOrderActionable(order)) {
                        nextActionableOrder = order;
                    }
                    if (order.odLinkId.equals(currentOdLinkId)) {
                        if (isOrderActionable(order)) {
                            selectedOrder = order;
                        }
                        lastFinished = i;
                    }
                }
                if ("0".equals(signStatus) || selectedOrder == null) {
                    selectedOrder = nextActionableOrder != null ? nextActionableOrder : topActionableOrder;
                }
            }
            if (selectedOrder == null) {
                for (OrderInfo order : data.orderInfos) {
                    if (isOrderActionable(order)) {
                        selectedOrder = order;
                        break;
                    }
                }
            }
        }
    }

    private void showErrorAndReload(String msg) {
        dismissProgressDialog();
        showTips(msg);
        bindActionButtons(batchInfo, selectedOrder, false);
        refreshStateDelayed(1, 2000L);
    }

    private void initViews() {
        initAppBar(batchInfo.carBatch, true);

        View bottomView = LayoutInflater.from(this).inflate(R.layout.ass_layout_waybill_detail_bottom_for_sign, null);
        addView(bottomView, 3, 2);

        ButterKnife.bind(this);

        mOperatePanel.setVisibility(View.GONE);

        tipsView = new TextView(this);
        tipsView.setBackgroundColor(getResources().getColor(R.color.ass_color_fff3eb));
        tipsView.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
        tipsView.setTextSize(13);
        tipsView.setPadding(DisplayUtil.dp2px(this, 15), DisplayUtil.dp2px(this, 13), DisplayUtil.dp2px(this, 15), DisplayUtil.dp2px(this, 13));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsView.setLayoutParams(layoutParams);
        tipsView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ass_icon_warn_orange, 0, 0, 0);
        tipsView.setCompoundDrawablePadding(DisplayUtil.dp2px(this, 5));
        addView(tipsView, 1, 2);
        tipsView.setVisibility(View.GONE);
        ButterKnife.bind(this);

        mBtnRight.setTextAppearance(this, R.style.BtnOutlineOrange);
        mBtnRight.setBackgroundResource(R.drawable.btn_standard_rounded_outline_orange);
    }

    private void initData() {
        initRecyclerView();
        setAdapterEnabled(false);
        batchInfo = (BatchInfo) getBundle().getSerializable("batch_info");
        selectedOrder = (OrderInfo) getBundle().getSerializable("order_info");
        batchPresenter = new BatchBasicPresenter(this);
        consignPresenter = new BatchFlagPresenter(this);
        deliveryPresenter = new BscFlagRecordPresenter(this);
        orderStatusPresenter = new PickupStatusPresenter(this);
        pickupPresenter = new BscFlagPresenter(this);
        signPresenter = new DeliveryStatusPresenter(this);
    }

    @Override
    public void loadData(ArrayList<?> list, int flag) {
        if ("7".equals(batchInfo.type)) {
            consignPresenter.onLoaded(batchInfo.bBasicId);
        } else {
            batchPresenter.onLoaded(batchInfo.bBasicId);
        }
    }

    @Override
    public void onSuccess(BatchInfo data) {
        applyBatch(data);
    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
        finishRefresh(false);
        if (mOperatePanel.getVisibility() == View.VISIBLE) {
            bindActionButtons(batchInfo, selectedOrder, false);
        }
    }

    @Override
    public void onOrderDeliveryStatusUpdated(String msg, String opType) {
        signStatus = opType;
        showErrorAndReload(msg);
    }

    @Override
    public void onOrderDeliveryStatusUpdateFailed(String msg, String opType) {
        signStatus = opType;
        showErrorAndReload(msg);
    }

    @Override
    public void onDeliveryDetailLoaded(BatchInfo data) {
        applyBatch(data);
    }

    @Override
    public void onDeliveryDetailLoadFailed(String msg) {
        finishRefresh(false);
        if (mOperatePanel.getVisibility() == View.VISIBLE) {
            bindActionButtons(batchInfo, selectedOrder, false);
        }
    }

    @Override
    public void onPickupBatchFlagUpdated(String msg, String opType) {
        dismissProgressDialog();
        setUploadInterval("10".equals(opType));
        if ("30".equals(opType)) {
            dismissProgressDialog();
            showTips(msg);
            SoundPlayer.getInstance().play(R.raw.voice_batch_pickup_finish);
            finish();
        } else {
            showErrorAndReload(msg);
        }
    }

    @Override
    public void onPickupBatchFlagUpdateFailed(String msg, String opType) {
        showErrorAndReload(msg);
    }

    @Override
    public void onDeliveryBatchFlagUpdated(String msg, String opType) {
        setUploadInterval("10".equals(opType));
        if ("30".equals(opType)) {
            dismissProgressDialog();
            showTips(msg);
            SoundPlayer.getInstance().play(R.raw.voice_batch_dispatch_finish);
            finish();
        } else {
            showErrorAndReload(msg);
        }
    }

    @Override
    public void onDeliveryBatchFlagUpdateFailed(String msg, String opType) {
        dismissProgressDialog();
        showErrorAndReload(msg);
    }

    @Override
    public void onSuccess(String msg, String opType) {
        signStatus = opType;
        showErrorAndReload(msg);
    }

    @Override
    public void onFailure(String msg, String opType) {
        signStatus = opType;
        showErrorAndReload(msg);
    }

    private void checkLocationOnFirstLoad() {
        if (firstLoad) {
            checkLocationPermission(false);
        }
        firstLoad = false;
    }

    private void setUploadInterval(boolean value) {
        if (bscEnabled) {
            SettingsStore.put("", "ass_location_upload_interval_time", value ? 2 * 60 : 10 * 60, new int[0]);
            SettingsStore.put("", "", value ? 20 : 60, new int[0]);
        }
    }
}
