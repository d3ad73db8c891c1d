package com.talritix.assistant.view.activity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.ApiClient;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;
import assistant.common.log.Logger;
import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.AmapPlaceContract;
import com.talritix.assistant.api.waybill.CoHandle;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.api.waybill.ConsigneeSuggest;
import com.talritix.assistant.api.waybill.ConsignorSuggest;
import com.talritix.assistant.api.waybill.DrivingRouteQuery;
import com.talritix.assistant.api.waybill.GoodsNumQuery;
import com.talritix.assistant.api.waybill.OrderExistenceCheck;
import com.talritix.assistant.api.waybill.OrderInfoContract;
import com.talritix.assistant.api.waybill.OrgSugContract;
import com.talritix.assistant.api.waybill.ProductLineQuery;
import com.talritix.assistant.api.waybill.WaybillOrderListQuery;
import com.talritix.assistant.api.waybill.XzqhContract;
import com.talritix.assistant.model.entity.waybill.CoHandleSuccess;
import com.talritix.assistant.model.entity.waybill.ConsigneeBean;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfoForGoodRelateSug;
import com.talritix.assistant.payment.fare.PointSubmitRequest;
import com.talritix.assistant.presenter.waybill.AmapSearchPresenter;
import com.talritix.assistant.presenter.waybill.CoHandlePresenter;
import com.talritix.assistant.presenter.waybill.CoHandleSuccessPresenter;
import com.talritix.assistant.presenter.waybill.ConsigneeListPresenter;
import com.talritix.assistant.presenter.waybill.ConsignorListPresenter;
import com.talritix.assistant.presenter.waybill.OrgListPresenter;
import com.talritix.assistant.presenter.waybill.PrintPresenter;
import com.talritix.assistant.presenter.waybill.RoutePresenter;
import com.talritix.assistant.presenter.waybill.TransportPresenter;
import com.talritix.assistant.presenter.waybill.WaybillListPresenter;
import com.talritix.assistant.presenter.waybill.WaybillPresenter;
import com.talritix.assistant.presenter.waybill.WaybillSlicePresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.view.activity.MyOrderListActivity;
import com.talritix.assistant.view.activity.order.data.CreateOrderData;
import com.talritix.assistant.view.activity.order.data.CreateOrderReceiptGoodsPoint;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.CreateOrderSetAddress;
import com.talritix.assistant.view.activity.order.data.CreateOrderStartSug;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.FormulaDt;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.data.RxBusCanclePrintLink;
import com.talritix.assistant.view.activity.order.data.RxBusManual;
import com.talritix.assistant.view.activity.order.data.SettingPointInfo;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.assistant.view.activity.order.util.KeyboardVisibilityWatcher;
import com.talritix.assistant.view.activity.order.view.CreateOrderPopupWindowTp;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewCollection;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewDeliverGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewFreightInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewPayInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewReceiptGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewTransport;
import com.talritix.assistant.view.widget.PopWindowPrice;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderActivity extends BaseActivity implements
        OrgSugContract.Callback2,
        AmapPlaceContract.Callback2,
        XzqhContract.Callback2,
        OrderInfoContract.Callback2,
        OrderExistenceCheck.Listener,
        CoOrderQuery.Listener,
        CoOrderQuery.ResultListener,
        ConsigneeSuggest.Listener,
        ConsignorSuggest.Listener,
        CoHandle.Listener,
        DrivingRouteQuery.Listener,
        GoodsNumQuery.Listener, //面单获取商品sequence number
        ProductLineQuery.Listener, //可选路由与产品线查询
        WaybillOrderListQuery.ResultListener//货物名, 历史下单列表
{
    private static String logTag = CreateOrderActivity.class.getSimpleName();
    public static final int settingPage = 1001;
    protected String odLinkId = "";// 运单id

    @BindView(R.id.mv_bg)
    View mVbg;

    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_title)
    ImageView mIvTitle;

    @BindView(R.id.rl_gross_profit)
    RelativeLayout mRlGrossProfit; //毛利润

    @BindView(R.id.sv_content)
    NestedScrollView mNestScrollView;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.covdgi_route_info)
    CreateOrderViewRouteInfo mCovdgiRouteInfo;

    @BindView(R.id.covdgi_deliver_goods_info)
    CreateOrderViewDeliverGoodsInfo mCovdgiDeliverGoodsInfo;

    @BindView(R.id.covdgi_receipt_goods_info)
    CreateOrderViewReceiptGoodsInfo mCovdgiReceiptGoodsInfo;

    @BindView(R.id.covdgi_goods_info)
    CreateOrderViewGoodsInfo mCovdgiGoodsInfo;

    @BindView(R.id.covdgi_freight_info)
    CreateOrderViewFreightInfo mCovdgiFreightInfo;

    @BindView(R.id.covdgi_pay_info)
    CreateOrderViewPayInfo mCovdgiPayInfo;

    @BindView(R.id.covdgi_collection_info)
    CreateOrderViewCollection mCovdgiCollectionInfo;

    @BindView(R.id.s_collection_info_line)
    Space mSCollectionInfoLine;

    @BindView(R.id.covdgi_transport_info)
    CreateOrderViewTransport mCovdgiTransportInfo;

    @BindView(R.id.i_create_save)
    FrameLayout mFlCreateSave;

    @BindView(R.id.cote_sug)
    CreateOrderTextEdit mCoteSug;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.i_edit_save)
    FrameLayout mFlEditSave;

    @BindView(R.id.tv_edit_save)
    TextView mTvEditSave;

    @BindView(R.id.cb_order)
    CheckBox mCbOrder;

    @BindView(R.id.cb_label)
    CheckBox mCbLabel;

    private int sourcePage = -1;
    private String reservationNum;

    private KeyValue orderTp;//订单类型
    private KeyboardVisibilityWatcher sugHelper = new KeyboardVisibilityWatcher();

    protected CreateOrderSet orderSet;
    protected CreateOrderStartSug startSug;//起始地
    protected SugBean arrSug;//目的地
    private PopWindowPrice pricePopup;//毛利润

    private String pricePattern; //毛利润设置的默认参数
    private ArrayList<CreateOrderStartSug> startSugs;//起始地列表
    private ArrayList<ConsigneeBean> consignees;//收货人列表(电话)
    private ConsigneeBean consignee;
    private ArrayList<ConsignorBean> consignors;//托运人列表(电话).
    private ConsignorBean consignor = null;
    private ConsignorBean memberConsignor = null;
    protected ArrayList<CreateOrderReceiptGoodsPoint> receiptGoodsPoints;//接货网点列表
    private JSONArray productLine;//可选产品线
    private ArrayList<CreateOrderSetAddress> poiAddresses;//地点检索结果
    private ArrayList<WaybillInfoForGoodRelateSug> goodsRelateSugs;//货物名关联的历史运单

    protected CreateOrderSetAddress corAddress; //托运人地址信息
    protected CreateOrderSetAddress ceeAddress; //收货人地址信息

    protected OrgSugContract.View2 goodsPointPresenter;
    private CoOrderQuery.Callback waybillPresenter;
    private ConsignorSuggest.Callback consignorPresenter;
    private ConsigneeSuggest.Callback ceePresenter;
    private XzqhContract.View2 startAddressPresenter;
    private ProductLineQuery.Callback routePresenter;
    private DrivingRouteQuery.Callback distancePresenter;
    private AmapPlaceContract.View2 addressPresenter;
    private CoHandle.Callback savePresenter;
    private OrderExistenceCheck.Callback orderNumPresenter;
    private OrderInfoContract.View2 printPresenter;
    private WaybillOrderListQuery.Callback goodsSugPresenter;
    private GoodsNumQuery.Callback goodsSeqPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateOrderActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int page, String reservationNum) {
        Intent intent = new Intent();
        intent.putExtra("page", page);
        intent.putExtra("reservation_num", reservationNum);
        intent.setClass(activity, CreateOrderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 组件联动(托运人-->付款方式,托运人地址-->两地距离...)
     */
    protected void bindListeners() {
        mCovdgiRouteInfo.setOnOrderNumberChange(
                /**
                 * 开单编号变化-->面单获取商品sequence number
                 */
                new YEditText.TextInputListener() {
                    @Override
                    public void onTextInput(String input) {
                        requestGoodsSeqNum();
                    }
                }
        );

        mCovdgiRouteInfo.setOnRouteInfoChange(
                /**
                 * 接货网点与运输方式变化
                 */
                new CreateOrderViewRouteInfo.RouteInfoListener() {
                    /**
                     * 接货网点变化-->面单获取商品sequence number，两地距离
                     */
                    @Override
                    public void onReceiptPointChanged() {
                        // 面单获取商品sequence number
                        requestGoodsSeqNum();

                        //两地距离(托运人地址)
                        refreshDistanceToCorAddress();

                    }

                    /**
                     * 运输方式变化-->特殊运力时清理送货方式
                     */
                    @Override
                    public void onTransModeChanged() {
                        if (!mCovdgiTransportInfo.getManualDeliveryMode()) {
                            // 特殊运力时清理送货方式
                            if (mCovdgiRouteInfo.isSpecialTransMode()) {
                                clearDirectDeliveryMode();
                                clearDirectOnlyDelivery();
                            }
                        }
                    }
                }
        );
        mCovdgiRouteInfo.getCottReceiptGoodsPoint().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiptGoodsPoints == null) {
                    goodsPointPresenter.showOrgSug();
                } else {
                    mCovdgiRouteInfo.goodsPoint();
                }
                //两地距离
                mCovdgiDeliverGoodsInfo.setDistance("");
            }
        });

        mCovdgiDeliverGoodsInfo.setOnCorAddress(
                /**
                 * 托运人地址变化
                 */
                new YEditText.TextInputListener() {
                    @Override
                    public void onTextInput(String input) {
                        //两地距离
                        refreshDistanceToCorAddress();
                        corAddress = findSetAddress(mCovdgiDeliverGoodsInfo.getCorAddress());
                        mCovdgiDeliverGoodsInfo.setDistance("");
                    }
                }
        );

        mCovdgiDeliverGoodsInfo.setOnCorNameChange(
                /**
                 * 托运人-->付款方式
                 */
                new YEditText.TextInputListener() {
                    @Override
                    public void onTextInput(String input) {
                        if (consignor != null) {
                            mCovdgiPayInfo.setSetPayModeList(consignor);
                        }
                    }
                }
        );

        mCovdgiReceiptGoodsInfo.setOnCeeAddress(
                /**
                 * 收货人地址变化
                 */
                new YEditText.TextInputListener() {
                    @Override
                    public void onTextInput(String input) {
                        //两地距离
                        refreshDistanceToCee();
                        ceeAddress = findSetAddress(mCovdgiReceiptGoodsInfo.getCeeAddress());
                        mCovdgiReceiptGoodsInfo.setDistance("");
                    }
                }
        );

        mCovdgiGoodsInfo.setOnGoodsInfoChange(
                /**
                 * 货物信息变化
                 */
                new CreateOrderViewGoodsInfo.GoodsInfoChangeListener() {

                    //货物名变化-->面单获取商品sequence number, 合计金额
                    @Override
                    public void onNameChanged() {
                        requestGoodsSeqNum();
                        refreshFreight();
                    }

                    //合计重量变化-->合计金额
                    @Override
                    public void onWeightChanged() {
                        refreshFreight();
                    }

                    //合计体积变化->合计金额
                    @Override
                    public void onVolumeChanged() {
                        refreshFreight();
                    }


                    //合计件数变化->合计金额
                    @Override
                    public void onNumChanged() {
                        refreshFreight();
                    }

                    @Override
                    public void onPriceChanged() {
                        refreshFreight();
                    }
                }
        );

        mCovdgiTransportInfo.setOnTransportInfoChange(
                /**
                 *送货方式变化->两地距离, 提货单要求变化, 所需车型变化
                 */
                new CreateOrderViewTransport.TransportInfoChangeListener() {

                    @Override
                    public void onDeliveryModeChanged() {
                        // 两地距离
                        refreshDistanceToCee();

                        // 提货单要求变化
                        updateReceiptRequirements();

                        // 所需车型变化
                        updateTruckRequirements();

                        //直送方式联动到的时候,目的地处理
                        if (mCovdgiTransportInfo.getDeliveryMode() != null) {
                            if (TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_truck") ||
                                    TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_complete") ||
                                    TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "without_arr")) {
                                // 目的地设置成下单网点
                                if (arrSug == null) {
                                    arrSug = new SugBean();
                                }
                                arrSug.short_name = orderSet.companyShortName;
                                arrSug.company_id = orderSet.startPointId;
                                arrSug.route_id = "";
                                arrSug.route_nick = "";
                                arrSug.route_nodes = null;

                                mCovdgiRouteInfo.setArrivePointRoute(arrSug);

                                //选路方式清掉，自动生成
                                mCovdgiRouteInfo.setTransModeForKey("3");
                            }
                            //如果已经是特殊运输方式,目的地清空,选路方式也清空
                            else if (TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_delivery")) {
                                if (mCovdgiRouteInfo.isSpecialTransMode()) {
                                    if (arrSug == null) {
                                        arrSug = new SugBean();
                                    }
                                    arrSug.short_name = "";
                                    arrSug.company_id = "";
                                    arrSug.route_id = "";
                                    arrSug.route_nick = "";
                                    arrSug.route_nodes = null;

                                    mCovdgiRouteInfo.setArrivePointRoute(arrSug);

                                    //选路方式清掉，自动生成
                                    mCovdgiRouteInfo.setTransModeForKey("3");
                                }
                            }
                        }
                    }

                    @Override
                    public void onPickupChanged(boolean isChecked) {
                        //要求上门取货是否必填
                        updatePickupRequirements(isChecked);
                    }
                }
        );

        mCovdgiCollectionInfo.setOnCollectionInfoChange(
                /**
                 * 代收货款变化
                 */
                new CreateOrderViewCollection.OnCollectionInfoChangeListener() {
                    //代收货款手续费变化-->合计费用
                    @Override
                    public void onFeeChanged() {
                        mCovdgiFreightInfo.setTotalCalc(calcTotalCharges());
                    }

                    //代收货款内容变化-->手续费
                    @Override
                    public void onContentChanged() {
                        refreshCollectionInfo();
                    }
                }
        );

        mCovdgiFreightInfo.bindListeners();
        mCovdgiFreightInfo.setOnFreightInfoChange(
                /**
                 * 费用信息变化
                 */
                new CreateOrderViewFreightInfo.FreightInfoListener() {
                    //各项费用变化-->合计费用
                    @Override
                    public void onFreightInfoChanged() {
                        mCovdgiFreightInfo.setTotalCalc(calcTotalCharges());
                    }

                    //总费用变化-->到付金额
                    @Override
                    public void onTotalTextChanged(String content) {
                        mCovdgiPayInfo.setPrice(content);
                    }

                    @Override
                    public void onRebateChanged() {
                        selectArrivalPayForDeductions();
                    }

                    @Override
                    public void onCashreturnChanged() {
                        selectArrivalPayForDeductions();
                    }

                    @Override
                    public void onDiscountChanged() {
                        selectArrivalPayForDeductions();
                    }

                    @Override
                    public void onPayAdvanceChanged() {
                        selectArrivalPayForAdvance();
                    }

                    @Override
                    public void onDeliveryChanged() {
                        selectPureDeliveryMode();
                    }

                    @Override
                    public void onHandlingChanged() {
                        selectDeliveryHandleMode();
                    }

                    @Override
                    public void onUpstairsChanged() {
                        selectDeliveryFloorMode();
                    }

                    @Override
                    public void onInstallChanged() {
                        selectDeliverySetMode();
                    }

                }
        );

        mCovdgiPayInfo.setOnPayInfoChange(
                /**
                 * 付款信息变化
                 */
                new CreateOrderViewPayInfo.OnPayInfoChangeListener() {
                    /**
                     * 付款方式变化-->到付金额
                     */
                    @Override
                    public void onPayInfoChanged() {
                        mCovdgiPayInfo.setPrice("" + calcTotalCharges());
                    }
                }
        );

        mCbOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrintManager.getInstance().checkPrinter(CreateOrderActivity.this, 1, null);
                }
                SettingsStore.setEnabled("", "", Boolean.valueOf(isChecked), new int[]{});
            }
        });

        mCbLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrintManager.getInstance().checkPrinter(CreateOrderActivity.this, 2, null);
                }
                SettingsStore.setEnabled("", "", Boolean.valueOf(isChecked), new int[]{});
            }
        });

        mNestScrollView.setOnTouchListener(new View.OnTouchListener() {

            private int lastScrollY = 0;
            private int scrollCheckWhat = -9983761;
            Handler scrollHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    View scrollView = (View) msg.obj;

                    //只有ScrollView 没有滚动的时候才显示 button
                    if (msg.what == scrollCheckWhat) {
                        if (lastScrollY == scrollView.getScrollY()) {
                            //停止滚动 显示 button
                            mRlGrossProfit.setVisibility(View.VISIBLE);
                        } else {
                            //还未停止, 继续不停检测
                            scrollHandler.sendMessageDelayed(
                                    scrollHandler.obtainMessage(scrollCheckWhat,
                                            scrollView), 1L);
                            lastScrollY = scrollView.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                    case MotionEvent.ACTION_MOVE:
                        mRlGrossProfit.setVisibility(View.INVISIBLE);
                        break;

                    case MotionEvent.ACTION_UP://离开
                        //发个延期消息 等待滚动完成之后 显示 button
                        scrollHandler.sendMessageDelayed(
                                scrollHandler.obtainMessage(scrollCheckWhat, v), 5L);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 面单获取商品seq
     */
    protected void requestGoodsSeqNum() {
        if (orderSet != null && !orderSet.goodsNumberMode) {
            goodsSeqPresenter.onResult(
                    orderSet.startPointId,
                    arrSug != null ? arrSug.company_id : "",
                    mCovdgiRouteInfo.getOrderNumber(),
                    mCovdgiRouteInfo.getReceiptGoodsPoint() != null
                            ? mCovdgiRouteInfo.getReceiptGoodsPoint().key
                            : "",
                    orderSet.goodsSeqNum,
                    odLinkId,
                    String.valueOf(mCovdgiGoodsInfo.getNum()));
        }
    }

    private void requestGoodsNameSug() {
        // SUG提示数据
        RequestParams params = new RequestParams();
        params.put("_logic", "and");
        params.put("", orderSet.companyId);

        if (arrSug != null && arrSug.addr != null) {
            JSONObject addr = new JSONObject();
            try {
                addr.put("", arrSug.addr.id);
                addr.put("province", arrSug.addr.province);
                addr.put("city", arrSug.addr.city);
                addr.put("district", arrSug.addr.district);
                addr.put("street", arrSug.addr.street);
                addr.put("adcode", arrSug.addr.adcode);
                addr.put("", arrSug.addr.poi);
                addr.put("show_val", arrSug.addr.show_val);
                addr.put("show_p_val", arrSug.addr.show_p_val);

                params.put("arr", addr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(mCovdgiDeliverGoodsInfo.getCoteCorName().getContent())) {
            params.put("cor_name._exact_", mCovdgiDeliverGoodsInfo.getCoteCorName().getContent());
        }

        goodsSugPresenter.onPagedResult("goods_name_sug", params.toJson(), new JSONObject(), 1, 10);
    }

    /**
     * 返单费、现金返、折扣:选择到付
     */
    private void selectArrivalPayForDeductions() {
        if (orderSet != null && orderSet.payArrivalWhenCashOrDiscountOrRebate) {
            float price = NumberFormatUtil.parseFloatSafe(
                    mCovdgiFreightInfo.getCoteRebate().getContent()).floatValue() +
                    NumberFormatUtil.parseFloatSafe(
                            mCovdgiFreightInfo.getCoteCashreturn().getContent()).floatValue() +
                    NumberFormatUtil.parseFloatSafe(
                            mCovdgiFreightInfo.getCoteDiscount().getContent()).floatValue();
            if (price != 0) {
                mCovdgiPayInfo.setDefaultPayMode();
            }
        }
    }

    /**
     * 垫付费:选择到付
     */
    private void selectArrivalPayForAdvance() {
        //如果设置"垫付项代付项",费用不为0时,选择"到付"
        if (orderSet != null && orderSet.payArrivalWhenPayAdv) {
            if (NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPayAdv().getContent()).floatValue() != 0) {
                mCovdgiPayInfo.setDefaultPayMode();
            }
        }
    }

    /**
     * (Delivery)
     * 配送费:送货方式选择"纯送货"
     */
    private void selectPureDeliveryMode() {
        if (orderSet != null && orderSet.delivery0Delivery) {
            if (NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoDeliveryF().getContent()).floatValue() != 0) {
                mCovdgiTransportInfo.setDeliveryModeForKey("pure_delivery");
            }
        }
    }

    /**
     * (Handling)
     * 装卸费:选择"装卸"
     */
    private void selectDeliveryHandleMode() {
        if (orderSet != null && orderSet.delivery0Load) {
            if (NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoHandlingF().getContent()).floatValue() != 0) {
                mCovdgiTransportInfo.setDeliveryModeForKey("delivery_handle");
            }
        }
    }

    /**
     * (Upstairs)
     * 上楼费:选择"楼层"
     */
    private void selectDeliveryFloorMode() {
        if (orderSet != null && orderSet.delivery0Upstairs) {
            if (NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoUpstairsF().getContent()).floatValue() != 0) {
                mCovdgiTransportInfo.setDeliveryModeForKey("delivery_floor_no");
            }
        }
    }

    /**
     * (Install)
     * 安装费:选择"安装"
     */
    private void selectDeliverySetMode() {
        if (orderSet != null && orderSet.delivery0Install) {
            if (NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInstallF().getContent()).floatValue() != 0) {
                mCovdgiTransportInfo.setDeliveryModeForKey("delivery_set");
            }
        }
    }

    /**
     * 提货单要求变化
     */
    private void updateReceiptRequirements() {
        if (mCovdgiTransportInfo.getDeliveryMode() != null) {
            if (!TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "self_pick")) {
                if (orderSet != null && orderSet.deliveryNeed != null) {
                    for (String key : orderSet.deliveryNeed) {
                        if (TextUtils.equals(key, "delivery_fee")) {
                            mCovdgiFreightInfo.getCoteCoDeliveryF().setRequire(true);
                        }
                        if (TextUtils.equals(key, "")) {
                            mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().setRequire(true);
                        }
                    }
                }
            } else {
                mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().setRequire(orderSet.ceeAddrInfo.getRequired());
                mCovdgiFreightInfo.getCoteCoDeliveryF().setRequire(orderSet.coDeliveryF.getRequired());
            }
        }
    }

    /**
     * 上门取货变化-->托运人地址、接货费是否必填
     */
    private void updatePickupRequirements(boolean isChecked) {
        if (isChecked && orderSet != null && orderSet.doorPickNeed != null) {
            for (String key : orderSet.doorPickNeed) {
                if (TextUtils.equals(key, "")) {
                    mCovdgiFreightInfo.getCoteCoPickupF().setRequire(true);
                }
                if (TextUtils.equals(key, "")) {
                    mCovdgiDeliverGoodsInfo.getCoteCorAddress().setRequire(true);
                }
            }
        } else {
            mCovdgiDeliverGoodsInfo.getCoteCorAddress().setRequire(orderSet.corAddrInfo.getRequired());
            mCovdgiFreightInfo.getCoteCoPickupF().setRequire(orderSet.coPickupF.getRequired());
        }
    }

    /**
     * 所需车型变化
     */
    public void updateTruckRequirements() {
        //选择"直送整车",是否需要填写所需车型,所需车长
        if (orderSet != null && mCovdgiTransportInfo.getDeliveryMode() != null) {
            // 直送整车
            if (TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_complete")) {
                if (orderSet.trTypeLengthEnable) {
                    // 车型 车长必填
                    mCovdgiTransportInfo.getCottTruckTypeMode().setRequire(true);
                    mCovdgiTransportInfo.getCottTruckLengthMode().setRequire(true);
                }
            }
            // 非直送整车
            else {
                CreateOrderUtil.setEditFromKeyValue(mCovdgiTransportInfo.getCottTruckTypeMode(), orderSet.truckType);
                CreateOrderUtil.setEditFromKeyValue(mCovdgiTransportInfo.getCottTruckLengthMode(), orderSet.truckLength);
            }
        }
    }

    /**
     * 代收货款手续费变化
     */
    private void refreshCollectionInfo() {
        if (arrSug != null) {
            mCovdgiCollectionInfo.updateFeeByMode(arrSug.company_id);
        } else {
            mCovdgiCollectionInfo.updateFeeByMode("");
        }
    }

    /**
     * 货物合计金额
     */
    protected void refreshFreight() {
        if (mCovdgiGoodsInfo.hasAnyUnitPrice()) {
            mCovdgiFreightInfo.setFreight(mCovdgiGoodsInfo.getTotalFreight());
        }
    }

    /**
     * 初始化popuwindow
     */
    private void initPopups() {
        // 订单类型
        initOrderTpPopup();
    }

    private CreateOrderPopupWindowTp orderTpPopup;

    private void setOrderTp(KeyValue orderTp) {
        this.orderTp = orderTp;

        if (this.orderTp == null) {
            mTvTitle.setText("");
            mLlTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(this.orderTp.value);
            mLlTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initOrderTpPopup() {
        orderTpPopup = new CreateOrderPopupWindowTp(this, new CreateOrderPopupWindowTp.SelectListener() {
            @Override
            public void onSelect(KeyValue data, int index) {
                if (!TextUtils.equals(orderTp.key, data.key)) {
                    setOrderTp(data);

                    resetInputs();

                    requestOrderSet();
                }
            }
        });
        orderTpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvTitle.setSelected(false);
            }
        });
    }

    private void initSugInputs() {
        // EditText数据集合清空
        CreateOrderUtil.editList.clear();

        sugHelper.watchKeyboardVisibility(this, new KeyboardVisibilityWatcher.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
                if (visible) {
                    CreateOrderTextEdit focusedEdit = CreateOrderUtil.getFocusedEdit();
                    if (focusedEdit != null) {
                        focusedEdit.clearEditFocus();

                        mCoteSug.setSugKeyValue(null);

                        mCoteSug.setVisibility(View.VISIBLE);
                        mCoteSug.focusEdit();

                        mVbg.setVisibility(View.VISIBLE);
                    } else {
                        mCoteSug.setTitle("");
                    }
                } else {
                    CreateOrderUtil.resetEdit(mCoteSug);

                    mVbg.setVisibility(View.GONE);
                }
            }
        });

        if (CreateOrderUtil.isNotEmpty(orderSet.transportMrgId)) {
            mCovdgiTransportInfo.getCoteMgrId().setUnique("");
            CreateOrderUtil.registerEdit(mCovdgiTransportInfo.getCoteMgrId(), mCoteSug);
        }
        if (CreateOrderUtil.isNotEmpty(orderSet.transportReceiptRequire)) {
            mCovdgiTransportInfo.getCoteReceiptRequire().setUnique("receiptRequire");
            CreateOrderUtil.registerEdit(mCovdgiTransportInfo.getCoteReceiptRequire(), mCoteSug);
        }
        if (CreateOrderUtil.isNotEmpty(orderSet.transportRemark)) {
            mCovdgiTransportInfo.getCoteRemark().setUnique("remark");
            CreateOrderUtil.registerEdit(mCovdgiTransportInfo.getCoteRemark(), mCoteSug);
        }
        //货物名
        mCovdgiGoodsInfo.getGoodCoteName1().setUnique("goodsName1");
        CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCoteName1(), mCoteSug);
        mCovdgiGoodsInfo.getGoodCoteName2().setUnique("goodsName2");
        CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCoteName2(), mCoteSug);
        mCovdgiGoodsInfo.getGoodCoteName3().setUnique("goodsName3");
        CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCoteName3(), mCoteSug);


        if (CreateOrderUtil.isNotEmpty(orderSet.pkgNameList)) {
            mCovdgiGoodsInfo.getGoodCotePkg1().setUnique("pkgName1");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCotePkg1(), mCoteSug);
            mCovdgiGoodsInfo.getGoodCotePkg2().setUnique("pkgName2");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCotePkg2(), mCoteSug);
            mCovdgiGoodsInfo.getGoodCotePkg3().setUnique("pkgName3");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCotePkg3(), mCoteSug);
        }
        if (CreateOrderUtil.isNotEmpty(orderSet.goodsCatList)) {
            mCovdgiGoodsInfo.getGoodCat1().setUnique("");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCat1(), mCoteSug);
            mCovdgiGoodsInfo.getGoodCat2().setUnique("");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCat2(), mCoteSug);
            mCovdgiGoodsInfo.getGoodCat3().setUnique("");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodCat3(), mCoteSug);

        }
        if (CreateOrderUtil.isNotEmpty(orderSet.goodsSpecialList)) {
            mCovdgiGoodsInfo.getGoodSpecial1().setUnique("GoodSpecial1");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodSpecial1(), mCoteSug);
            mCovdgiGoodsInfo.getGoodSpecial2().setUnique("GoodSpecial2");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodSpecial2(), mCoteSug);
            mCovdgiGoodsInfo.getGoodSpecial3().setUnique("GoodSpecial3");
            CreateOrderUtil.registerEdit(mCovdgiGoodsInfo.getGoodSpecial3(), mCoteSug);
        }

        //托运人
        mCovdgiDeliverGoodsInfo.getCoteCardHolder().setUnique("cardHolder");
        CreateOrderUtil.registerEdit(mCovdgiDeliverGoodsInfo.getCoteCardHolder(), mCoteSug);
        mCovdgiDeliverGoodsInfo.getCoteContactPhone().setUnique("contactPhone");
        CreateOrderUtil.registerEdit(mCovdgiDeliverGoodsInfo.getCoteContactPhone(), mCoteSug);
        mCovdgiDeliverGoodsInfo.getCoteCorName().setUnique("");
        CreateOrderUtil.registerEdit(mCovdgiDeliverGoodsInfo.getCoteCorName(), mCoteSug);
        mCovdgiDeliverGoodsInfo.getCoteCorMobile().setUnique("corMobile");
        CreateOrderUtil.registerEdit(mCovdgiDeliverGoodsInfo.getCoteCorMobile(), mCoteSug);
        mCovdgiDeliverGoodsInfo.getCoteCorAddress().setUnique("corAddress");
        CreateOrderUtil.registerEdit(mCovdgiDeliverGoodsInfo.getCoteCorAddress(), mCoteSug);

        //收货人
        mCovdgiReceiptGoodsInfo.getCoteCeeName().setUnique("");
        CreateOrderUtil.registerEdit(mCovdgiReceiptGoodsInfo.getCoteCeeName(), mCoteSug);
        mCovdgiReceiptGoodsInfo.getCoteCeeMobile().setUnique("ceeMobile");
        CreateOrderUtil.registerEdit(mCovdgiReceiptGoodsInfo.getCoteCeeMobile(), mCoteSug);
        mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().setUnique("ceeAddress");
        CreateOrderUtil.registerEdit(mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo(), mCoteSug);

        mCovdgiRouteInfo.getCoteStartAddress().setUnique("startAddress");
        CreateOrderUtil.registerEdit(mCovdgiRouteInfo.getCoteStartAddress(), mCoteSug);

        // 设置各个EditText数据变化监听
        mCoteSug.setOnContentTextChange(new YEditText.TextInputListener() {

            @Override
            public void onTextInput(String text) {
                CreateOrderTextEdit focusedEdit = CreateOrderUtil.findMatchingEdit(mCoteSug);
                if (mCoteSug.isShown() && focusedEdit != null) {
                    // 运输信息
                    if (focusedEdit == mCovdgiTransportInfo.getCoteMgrId()) {
                        mCoteSug.setSugData(orderSet.transportMrgId);
                    }
                    // 提货单要求
                    if (focusedEdit == mCovdgiTransportInfo.getCoteReceiptRequire()) {
                        mCoteSug.setSugData(orderSet.transportReceiptRequire);
                    }
                    // 开单备注
                    if (focusedEdit == mCovdgiTransportInfo.getCoteRemark()) {
                        mCoteSug.setSugData(orderSet.transportRemark);
                    }


                    // 货物信息
                    // 货物名
                    if (focusedEdit == mCovdgiGoodsInfo.getGoodCoteName1() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodCoteName2() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodCoteName3()) {
                        if (orderSet.goodRelateCanRequest()) {
                            requestGoodsNameSug();
                        } else {
                            mCoteSug.setSugData(orderSet.goodsNameList);
                        }
                    }
                    // 包装方式
                    if (focusedEdit == mCovdgiGoodsInfo.getGoodCotePkg1() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodCotePkg2() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodCotePkg3()) {
                        mCoteSug.setSugData(orderSet.pkgNameList);
                    }
                    // 货物类型
                    if (focusedEdit == mCovdgiGoodsInfo.getGoodCat1() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodCat2() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodCat3()) {
                        mCoteSug.setSugData(orderSet.goodsCatList);
                    }
                    // 货物特性
                    if (focusedEdit == mCovdgiGoodsInfo.getGoodSpecial1() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodSpecial2() ||
                            focusedEdit == mCovdgiGoodsInfo.getGoodSpecial3()) {
                        mCoteSug.setSugData(orderSet.goodsSpecialList);
                    }

                    // 托运人
                    // 持卡人
                    if (focusedEdit == mCovdgiDeliverGoodsInfo.getCoteCardHolder() &&
                            mCoteSug.isShown()) {
                        consignorPresenter.onResult("", text, "9");
                    }
                    // 持卡人手机号
                    if (focusedEdit == mCovdgiDeliverGoodsInfo.getCoteContactPhone() &&
                            mCoteSug.isShown()) {
                        consignorPresenter.onResult("", text, "10");
                    }

                    if (focusedEdit == mCovdgiDeliverGoodsInfo.getCoteCorName()) {
                        consignorPresenter.onResult("", text, "5");
                    }

                    if (focusedEdit == mCovdgiDeliverGoodsInfo.getCoteCorMobile()) {
                        consignorPresenter.onResult("", text, "2");
                    }

                    if (focusedEdit == mCovdgiDeliverGoodsInfo.getCoteCorAddress()) {
                        // 地点检索
                        addressPresenter.showPlaceSearch(text);
                    }


                    // 收货人
                    if (focusedEdit == mCovdgiReceiptGoodsInfo.getCoteCeeName()) {
                        ceePresenter.onResult("", text, "5");
                    }


                    if (focusedEdit == mCovdgiReceiptGoodsInfo.getCoteCeeMobile()) {
                        ceePresenter.onResult("", text, "2");
                    }


                    // 地点检索
                    if (focusedEdit == mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo()) {
                        addressPresenter.showPlaceSearch(text);
                    }


                    // 出发地
                    if (focusedEdit == mCovdgiRouteInfo.getCoteStartAddress()) {
                        // 行政区域查询
                        startAddressPresenter.showXzqh(text);
                    }
                }
            }
        });
    }

    //--------------------出发地--------------------------------//
    //行政区域查询
    @Override
    public void onXzqhLoaded(MMResponse response) {
        try {
            JSONObject object = new JSONObject(response.getData());
            startSugs = new Gson().fromJson(object.getJSONArray("pois").toString(),
                    new TypeToken<ArrayList<CreateOrderStartSug>>() {
                    }.getType());

            if (startSugs != null) {
                ArrayList<KeyValue> valueList = new ArrayList<>();
                for (CreateOrderStartSug sug : startSugs) {
                    valueList.add(new KeyValue(sug.id, sug.name, sug.showpname));
                }

                // 显示提示信息
                mCoteSug.setSugData(valueList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXzqhError(MMResponse response) {
    }

    /**
     * 地点检索: 输入提示
     */
    @Override
    public void onPlaceSearchResult(String data) {
        ArrayList<KeyValue> dataList = new ArrayList<>();
        int offsetLength = "jsonp_611787_".length();
        if (data.length() > offsetLength + 2) {
            // +2 就是多了()这两个符号的
            data = data.substring(offsetLength + 1, data.length() - 1);
            try {

                JSONObject object = new JSONObject(data);
                if (object.has("pois")) {
                    JSONArray array = object.getJSONArray("pois");
                    poiAddresses = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject local = array.getJSONObject(i);
                        dataList.add(new KeyValue(local.getString("location"), local.getString("name")));

                        CreateOrderSetAddress address = new CreateOrderSetAddress();
                        address.showVal = local.getString("pname") + local.getString("cityname") + local.getString("adname");
                        address.province = local.getString("pname");
                        address.city = local.getString("cityname");
                        address.district = local.getString("adname");
                        address.adcode = local.getString("adcode");
                        address.poi = local.getString("location");
                        poiAddresses.add(address);
                    }

                    // 显示提示信息
                    mCoteSug.setSugData(dataList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlaceSearchError(String message) {
    }

    @Override
    public void onGoodsRelateSugLoaded(ArrayList<WaybillInfoForGoodRelateSug> data) {
        goodsRelateSugs = data;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<KeyValue> dataList = new ArrayList<>();
                for (WaybillInfoForGoodRelateSug item : data) {
                    StringBuilder show = new StringBuilder();
                    if (!TextUtils.isEmpty(item.gName)) {
                        show.append(item.gName);
                        show.append("");
                    }

                    String weightPerNum = CreateOrderUtil.firstOrEmpty(item.gWeighPerNum);
                    String unitValue = "";
                    if (!TextUtils.isEmpty(weightPerNum) && item.gUnitPriceDisp != null
                            && item.gUnitPriceDisp.size() > 0) {
                        WaybillInfoForGoodRelateSug.UnitPriceUnit unitPriceUnit = item.gUnitPriceDisp.get(0);
                        show.append(unitPriceUnit.unitP);
                        for (KeyValue priceUnit : orderSet.goodsInfoPriceUnite) {
                            if (TextUtils.equals(unitPriceUnit.unitPUnit, priceUnit.key)) {
                                show.append(priceUnit.value + "");
                                switch (unitPriceUnit.unitPUnit) {
                                    case "per_num":
                                        unitValue = CreateOrderUtil.firstOrEmpty(item.gN);
                                        if (!TextUtils.isEmpty(unitValue)) {
                                            show.append(unitValue);
                                            show.append("");
                                        }
                                        break;
                                    case "per_v":
                                        unitValue = CreateOrderUtil.firstOrEmpty(item.gVolume);
                                        if (!TextUtils.isEmpty(unitValue)) {
                                            show.append(unitValue);
                                            show.append("");
                                        }
                                        break;
                                    case "per_w":
                                        unitValue = CreateOrderUtil.firstOrEmpty(item.gWeight);
                                        if (!TextUtils.isEmpty(unitValue)) {
                                            show.append(unitValue);
                                            show.append(orderSet.getWeightUnit() + "");
                                        }
                                        break;
                                    default:
                                        unitValue = "";
                                        break;
                                }
                                break;
                            }
                        }
                    }
                    String gPkg = CreateOrderUtil.firstOrEmpty(item.gPkg);
                    if (!TextUtils.isEmpty(gPkg)) {
                        show.append(gPkg);
                        show.append("");
                    }
                    String showVal = "";
                    if (!TextUtils.isEmpty(item.gName) && !TextUtils.isEmpty(weightPerNum)
                            && !TextUtils.isEmpty(unitValue)) {
                        showVal = show.substring(0, show.length() - 1) + "...";
                    } else if (show.length() > 0) {
                        showVal = show.substring(0, show.length() - 1);
                    }

                    dataList.add(new KeyValue(item.orderNum, showVal));
                }
                if (dataList.isEmpty()) {
                    mCoteSug.setSugData(orderSet.goodsNameList);
                } else {
                    mCoteSug.setSugData(dataList);
                }
            }
        });
    }

    @Override
    public void onGoodsSugError(MMResponse response) {
        mCoteSug.setSugData(orderSet.goodsNameList);
    }

    @Override
    public void onConsigneesLoaded(Object object) {
        consignees = (ArrayList<ConsigneeBean>) object;

        if (consignees != null) {
            ArrayList<KeyValue> valueList = new ArrayList<>();
            for (ConsigneeBean consignee : consignees) {
                valueList.add(new KeyValue("" + consignee.id, consignee.name, consignee.telephone));
            }

            // 显示提示信息
            mCoteSug.setSugData(valueList);
        }
    }

    @Override
    public void onConsigneesError(String message) {
    }

    @Override
    public void onOrderSetError(String message) {
        dismissProgressDialog();
        if (TextUtils.equals(message, "")) {
            DialogHelper.createCustomButtonDialog(this,
                    "\u83b7\u53d6\u5f00\u5355\u914d\u7f6e\u5931\u8d25\uff0c\u662f\u5426\u8fdb\u884c\u91cd\u8bd5\uff1f",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestOrderSet();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, "", "").show();
        } else {
            showTips(message);
            finish();
        }
    }

    @Override
    public void onOrderNumberCheckError(String message) {
        mTvSave.setEnabled(true);
    }

    @Override
    public void onOrderNumberCheckSuccess(CoHandleSuccess result) {
        handleSaveSuccess(result, true);
    }

    @Override
    public void onSaveSuccess(CoHandleSuccess result) {
        if (TextUtils.isEmpty(result.orderData.nextOrderNum) && TextUtils.isEmpty(result.orderData.nextBillingDate)
                && TextUtils.isEmpty(result.orderData.odLinkID)) {
            showTips("\u5f00\u5355\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            mTvSave.setEnabled(true);
        } else {
            handleSaveSuccess(result, false);
        }
    }

    @Override
    public void onSaveError(MMResponse mmResponse) {
        String errmsg = mmResponse.getErrmsg();
        if (!TextUtils.isEmpty(mmResponse.getData())) {
            try {
                JSONObject data = new JSONObject(mmResponse.getData());
                if (data.has("failed_detail")) {
                    JSONArray array = data.optJSONArray("failed_detail");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            if (object != null && object.has("msg")) {
                                errmsg = object.optString("msg");
                            }
                        }
                    }
                }
                showTips(errmsg);
            } catch (JSONException e) {
                Log.e(this.getClass().getSimpleName(), e.toString());
            }
        }
        if (ApiClient.CODE_NETWORK_ERROR == mmResponse.getErrno()) {
            orderNumPresenter.onResult(orderSet.orderNumber.value);
        } else {
            showTips(errmsg);
            mTvSave.setEnabled(true);
        }
    }

    /**
     * 开单成功后的处理
     *
     * @param result
     * @param isPrint
     */
    private void handleSaveSuccess(CoHandleSuccess result, boolean isPrint) {
        mTvSave.setEnabled(true);
        showTips("");
        Analytics.trackEvent(this, "");

        if (SettingsStore.isEnabled("", "", false, new int[]{})) {
            SettingsStore.saveValue("", "create_order_start_address", new Gson().toJson(startSug), new int[0]);
        }
        if (SettingsStore.isEnabled("", "", false, new int[]{})) {
            SettingsStore.saveValue("", "create_order_arr_address", new Gson().toJson(arrSug), new int[0]);
        }

        if (result.orderData != null) {
            // 更新订单号，订单日期
            orderSet.orderNumber.value = result.orderData.nextOrderNum;
            orderSet.goodsNumber.value = result.orderData.nextGoodsNum;
            orderSet.billingDate.value = result.orderData.nextBillingDate;
            // 下单网点货物编号重置
            orderSet.goodsSeqNum = result.orderData.nextGoodsNumSeq;

            // 更新开单控件
            mCovdgiRouteInfo.setOrderNumber(orderSet.orderNumber.value);
            mCovdgiRouteInfo.updateBillDate(orderSet.billingDate.value);
            mCovdgiRouteInfo.setGoodsNumber(orderSet.goodsNumber.value);
            // 清空可输入界面
            resetInputs();

            // 获取下一单单号失败时，退出界面
            if (TextUtils.isEmpty(result.orderData.nextOrderNum) &&
                    !TextUtils.equals(orderSet.checkCanCreateOrder, "manual")) {
                showTips("获取下一单单号失败");
                finish();
            } else if (mCbOrder.isChecked() || mCbLabel.isChecked()) {
                if (isPrint) {
                    odLinkId = result.orderData.odLinkID;
                    printPresenter.showOrderInfo(odLinkId, "");
                    dismissProgressDialog();
                    showProgressDialog("");
                } else {
                    showTips("");
                }
            }
        } else {
            finish();
        }
    }

    /**
     * 打印
     */
    @Override
    public void onOrderInfoLoaded(WaybillBillingInfo responseData) {
        dismissProgressDialog();

        if (mCbLabel.isChecked() && responseData != null &&
                PrintManager.getInstance().checkPrinter(this, 2, responseData.mPrintSettings)) {
            if (responseData.orderData != null && responseData.orderData.goods != null) {
                int goodsNum = 0;
                for (int i = 0; i < responseData.orderData.goods.size(); i++) {
                    goodsNum += NumberUtils.toNumber(responseData.orderData.goods.get(i).num).intValue();
                }
                Analytics.trackEvent(this, "");
                PrintManager.getInstance().setOrderData(responseData.orderData)
                        .setOrderId(odLinkId)
                        .setCount(goodsNum)
                        .setPrintSettings(responseData.mPrintSettings)
                        .print("app_tag");
            }

        }
        if (mCbOrder.isChecked() && responseData != null &&
                PrintManager.getInstance().checkPrinter(this, 1, responseData.mPrintSettings)) {
            Analytics.trackEvent(this, "");
            PrintManager.getInstance()
                    .setOrderData(responseData.orderData)
                    .setOrderId(odLinkId)
                    .setPrintSettings(responseData.mPrintSettings)
                    .print("app_order");
        }
    }

    @Override
    public void onOrderInfoError(MMResponse message) {
        dismissProgressDialog();
        new DialogHelper(this)
                .setMessageContent("")
                .setPositiveButton(getString(R.string.ass_retry),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showProgressDialog("");
                                printPresenter.showOrderInfo(odLinkId, "");

                            }
                        }
                )
                .setNegativeButton(getString(R.string.ass_cancel), null)
                .show();
    }

    @OnClick(R.id.mv_bg)
    void bg() {
    }

    //---------------------毛利润--------------------------------//
    @OnClick(R.id.ll_gross_profit)
    void gross() {
        if (orderSet != null && orderSet.formulaDtList != null) {
            float balanceMoney = calcGrossProfit();
            float totalPrice = calcTotalCharges();
            pricePopup = new PopWindowPrice(this, pricePattern, balanceMoney, totalPrice, buildOrderJson().toString());
            pricePopup.showAsDropDown(mCoteSug);
            Analytics.trackEvent(this, "");

        }
    }

    @OnClick(R.id.tv_save)
    void save() {
        if (validateInput()) {
            Analytics.trackEvent(this, "");
            mTvSave.setEnabled(false);
            savePresenter.onResult(buildOrderJson().toString());
        }
    }

    @OnClick(R.id.ll_title)
    void title() {
        mIvTitle.setSelected(!mIvTitle.isSelected());
        if (mIvTitle.isSelected() && !orderTpPopup.isShowing() && orderSet != null
                && orderSet.createOrderTpList != null && orderSet.createOrderTpList.size() > 1) {
            orderTpPopup.selectByKey(orderTp.key);
            orderTpPopup.showAsDropDown(mToolbar);
        }
    }

    protected CreateOrderData buildOrderData() {
        CreateOrderData orderData = new CreateOrderData();
        orderData.orderNumber = mCovdgiRouteInfo.getOrderNumber();
        orderData.billingDate = DateUtil.formatMillis("yyyy-MM-dd HH:mm:ss", mCovdgiRouteInfo.getBillDateMillis());
        orderData.orderCreatorName = orderSet.creatorName.value;
        orderData.startPoint = orderSet.startPointId;

        if (arrSug != null) {
            orderData.arrInfo.showVal = arrSug.show_val;
            if (arrSug.addr != null) {
                orderData.arrInfo.province = arrSug.addr.province;
                orderData.arrInfo.city = arrSug.addr.city;
                orderData.arrInfo.district = arrSug.addr.district;
                orderData.arrInfo.street = arrSug.addr.street;
                orderData.arrInfo.id = arrSug.addr.id;
                orderData.arrInfo.poi = arrSug.addr.poi;
                orderData.arrInfo.adcode = arrSug.addr.adcode;
                orderData.arrInfo.showPVal = arrSug.addr.show_p_val;
            }
            orderData.arrPoint = arrSug.company_id;

            try {
                if (arrSug.route_nodes != null) {
                    orderData.route = new JSONArray(new Gson().toJson(arrSug.route_nodes));
                    orderData.routeId = "" + arrSug.route_id;
                    orderData.routeNick = arrSug.route_nick;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            orderData.routeTime = arrSug.route_time;
            orderData.transHour = arrSug.trans_hour;
            if (TextUtils.isEmpty(arrSug.price_mode)) {
                orderData.priceMode = "0";
            } else {
                orderData.priceMode = arrSug.price_mode;
            }
        }

        if (startSug != null) {
            orderData.startInfo.showVal = this.startSug.name;
            orderData.startInfo.province = this.startSug.pname;
            orderData.startInfo.city = this.startSug.cityname;
            orderData.startInfo.street = this.startSug.street;
        }

        if (mCovdgiRouteInfo.getReceiptGoodsPoint() != null) {
            orderData.rcvStn = mCovdgiRouteInfo.getReceiptGoodsPoint().key;
        }

        if (productLine != null && productLine.length() > 0) {
            orderData.productLine = productLine;
        }

        // 运输方式
        if (mCovdgiRouteInfo.getTransferMode() != null) {
            orderData.transMode = mCovdgiRouteInfo.getTransferMode().key;
        }

        // 产品类型
        if (mCovdgiRouteInfo.getProductType() != null) {
            orderData.productType = mCovdgiRouteInfo.getProductType().value;
        }

        // 服务类型
        if (mCovdgiRouteInfo.getSerivceType() != null) {
            orderData.serviceType = mCovdgiRouteInfo.getSerivceType().key;
        }

        if (mCovdgiTransportInfo.getXpcdArrDateMillis() != 0L) {
            orderData.xpcdArrDate = DateUtil.formatMillis("yyyy-MM-dd", mCovdgiTransportInfo.getXpcdArrDateMillis()) + "";
        }

        if (mCovdgiTransportInfo.getShudArrDateMillis() != 0L) {
            orderData.shudArrDate = DateUtil.formatMillis("yyyy-MM-dd", mCovdgiTransportInfo.getShudArrDateMillis()) + "";
        }

        if (mCovdgiTransportInfo.getDeliveryMode() != null) {
            orderData.deliveryMode = mCovdgiTransportInfo.getDeliveryMode().key;
        }

        if (mCovdgiTransportInfo.getTruckType() != null) {
            orderData.truckType = mCovdgiTransportInfo.getTruckType().key;
        }
        if (mCovdgiTransportInfo.getTruckLength() != null) {
            orderData.truckLength = mCovdgiTransportInfo.getTruckLength().key;
        }

        orderData.goodsNum = mCovdgiRouteInfo.getGoodsNumber();
        orderData.entrustNum = mCovdgiRouteInfo.getEntrustNum();

        if (mCovdgiDeliverGoodsInfo.getDeliveryMode() != null) {
            orderData.coDeliveryMode = mCovdgiDeliverGoodsInfo.getDeliveryMode().key;
        }

        if (mCovdgiDeliverGoodsInfo.getOpenBank() != null) {
            orderData.openBank = mCovdgiDeliverGoodsInfo.getOpenBank().key;
        }

        orderData.bankCardNum = mCovdgiDeliverGoodsInfo.getCoteBankCarNum().getContent();

        orderData.cardHolder = mCovdgiDeliverGoodsInfo.getCoteCardHolder().getContent();
        orderData.contactPhone = mCovdgiDeliverGoodsInfo.getCoteContactPhone().getContent();

        orderData.corCustomerNo = mCovdgiDeliverGoodsInfo.getCorCno();
        orderData.corIndustry = mCovdgiDeliverGoodsInfo.getCorIndut();
        orderData.corCom = mCovdgiDeliverGoodsInfo.getCorCom();
        orderData.corName = mCovdgiDeliverGoodsInfo.getCorName();
        orderData.corMobile = mCovdgiDeliverGoodsInfo.getCorMobile();
        orderData.corPhone = mCovdgiDeliverGoodsInfo.getCorPhone();
        orderData.corIdNum = mCovdgiDeliverGoodsInfo.getCorIdNum();

        if (mCovdgiDeliverGoodsInfo.getCorAddress() == null || corAddress == null) {
            orderData.corAddrInfo.showVal = mCovdgiDeliverGoodsInfo.getCoteCorAddress().getContent();
        } else {
            orderData.corAddrInfo = corAddress;
        }

        orderData.corAddrRemark = mCovdgiDeliverGoodsInfo.getCorArea();
        orderData.corPickDist = mCovdgiDeliverGoodsInfo.getCorPickDist();

        orderData.ceeCustomerNo = mCovdgiReceiptGoodsInfo.getCeeCno();
        orderData.ceeIndustry = mCovdgiReceiptGoodsInfo.getCeeIndut();
        orderData.ceeCom = mCovdgiReceiptGoodsInfo.getCeeCom();
        orderData.ceeName = mCovdgiReceiptGoodsInfo.getCeeName();
        orderData.ceeMobile = mCovdgiReceiptGoodsInfo.getCeeMobile();
        orderData.ceePhone = mCovdgiReceiptGoodsInfo.getCeePhone();
        orderData.ceeIdNum = mCovdgiReceiptGoodsInfo.getCeeIdNum();

        if (mCovdgiReceiptGoodsInfo.getCeeAddress() == null || ceeAddress == null) {
            orderData.ceeAddrInfo.showVal = mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().getContent();
        } else {
            orderData.ceeAddrInfo = ceeAddress;
        }

        orderData.ceeAddrRemark = mCovdgiReceiptGoodsInfo.getCeeArea();
        orderData.ceePickDist = mCovdgiReceiptGoodsInfo.getCeePickDist();

        orderData.goods = mCovdgiGoodsInfo.getGoods();

        // 总费用
        orderData.totaPrice = mCovdgiFreightInfo.getCottTotal().getContent();
        orderData.taxInc = mCovdgiFreightInfo.getCottTotal().getChecked();

        // 运费
        orderData.coFreightF = mCovdgiFreightInfo.getCoteCoFreightF().getContent();

        orderData.rebate = mCovdgiFreightInfo.getCoteRebate().getContent();
        if (orderSet.rebatePaid.show) {
            orderData.rebatePaid = mCovdgiFreightInfo.getCoteRebate().getChecked();
        } else {
            if (!PermissionManager.getInstance().getUserInfo().hasCashier()) {
                orderData.rebatePaid = true;
            }
        }
        orderData.rebateName = mCovdgiFreightInfo.getCoteRebateName().getContent();
        orderData.rebatePhone = mCovdgiFreightInfo.getCoteRebatePhone().getContent();

        orderData.cashreturn = mCovdgiFreightInfo.getCoteCashreturn().getContent();
        if (orderSet.cashreturnPaid.show) {
            orderData.cashreturnPaid = mCovdgiFreightInfo.getCoteCashreturn().getChecked();
        } else {
            if (!PermissionManager.getInstance().getUserInfo().hasCashier()) {
                orderData.cashreturnPaid = true;
            }
        }
        orderData.cashreturnName = mCovdgiFreightInfo.getCoteCashreturnName().getContent();
        orderData.cashreturnPhone = mCovdgiFreightInfo.getCoteCashreturnPhone().getContent();

        orderData.discount = mCovdgiFreightInfo.getCoteDiscount().getContent();
        orderData.discountName = mCovdgiFreightInfo.getCoteDiscountName().getContent();
        orderData.discountPhone = mCovdgiFreightInfo.getCoteDiscountPhone().getContent();

        orderData.coDeliveryF = mCovdgiFreightInfo.getCoteCoDeliveryF().getContent();

        orderData.coPickupF = mCovdgiFreightInfo.getCoteCoPickupF().getContent();
        orderData.coReceiptF = mCovdgiFreightInfo.getCoteCoReceiptF().getContent();
        orderData.coHandlingF = mCovdgiFreightInfo.getCoteCoHandlingF().getContent();

        orderData.coUpstairsF = mCovdgiFreightInfo.getCoteCoUpstairsF().getContent();

        orderData.declaredValue = mCovdgiFreightInfo.getCoteDeclaredValue().getContent();

        orderData.coInsurance = mCovdgiFreightInfo.getCoteCoInsurance().getContent();

        orderData.coTransF = mCovdgiFreightInfo.getCoteCoTransF().getContent();

        orderData.coPkgF = mCovdgiFreightInfo.getCoteCoPkgF().getContent();

        orderData.coInWhF = mCovdgiFreightInfo.getCoteCoInWhF().getContent();

        orderData.coPayAdv = mCovdgiFreightInfo.getCoteCoPayAdv().getContent();
        orderData.coPayAdvPaid = mCovdgiFreightInfo.getCoteCoPayAdv().getChecked();

        orderData.coDeliveryAdv = mCovdgiFreightInfo.getCoDeliveryAdv().getContent();

        orderData.coStoragF = mCovdgiFreightInfo.getCoteCoStorageF().getContent();

        orderData.coInstallF = mCovdgiFreightInfo.getCoteCoInstallF().getContent();

        orderData.coMiscF = mCovdgiFreightInfo.getCoteCoMiscF().getContent();

        orderData.coMakeF = mCovdgiFreightInfo.getCoMakeF().getContent();

        //付款信息集合
        if (mCovdgiPayInfo.getPayMode() != null) {
            orderData.payMode = mCovdgiPayInfo.getPayMode().key;
        }
        orderData.payBilling = mCovdgiPayInfo.getCotePayBilling().getContent();
        // 回付如果隐藏设置付款标识来算
        if (TextUtils.equals(orderData.payMode, "pay_billing")) {
            if (orderSet.payBillingPaid.show) {
                orderData.payBillingPaid = mCovdgiPayInfo.getCotePayBilling().getChecked();
            } else {
                if (!PermissionManager.getInstance().getUserInfo().hasCashier()) {
                    orderData.payBillingPaid = true;
                }
            }
        } else {
            orderData.payBillingPaid = mCovdgiPayInfo.getCotePayBilling().getChecked();
        }

        orderData.payArrival = mCovdgiPayInfo.getCotePayArrival().getContent();

        orderData.payCredit = mCovdgiPayInfo.getCotePayCredit().getContent();
        orderData.payMonthly = mCovdgiPayInfo.getCotePayMonthly().getContent();

        orderData.payReceipt = mCovdgiPayInfo.getCotePayReceipt().getContent();
        orderData.payCoDelivery = mCovdgiPayInfo.getCotePayCoDelivery().getContent();
        orderData.payOwed = mCovdgiPayInfo.getCotePayOwed().getContent();

        // 代收货款
        orderData.coDelivery = mCovdgiCollectionInfo.getCoteCoDelivery().getContent();
        orderData.coDeliveryReleaseDays = mCovdgiCollectionInfo.getCoteCoDeliveryReleaseDays().getContent();
        orderData.coDeliveryFee = mCovdgiCollectionInfo.getCoteCoDeliveryFee().getContent();
        orderData.coDeliveryFreight = mCovdgiCollectionInfo.getCoteCoDeliveryFreight().getContent();


        // 运输信息

        //会员单号
        if (memberConsignor == null) {
            if (consignor != null) {
                orderData.memberCode = consignor.memberCode;
            }
        } else {
            orderData.memberCode = memberConsignor.memberCode;
        }

        if (mCovdgiTransportInfo.getMgr() != null) {
            orderData.mgrId = mCovdgiTransportInfo.getMgr().key;
        }
        orderData.noticeDelivery = mCovdgiTransportInfo.getCotcbNoticeDelivery().getChecked();
        orderData.pickup = mCovdgiTransportInfo.getCotcbPickup().getChecked();

        if (mCovdgiTransportInfo.getReceiptMode() != null) {
            orderData.receiptCat = mCovdgiTransportInfo.getReceiptMode().key;
        }
        orderData.receiptN = mCovdgiTransportInfo.getCoteReceiptInfo().getContent();
        orderData.receiptRequire = mCovdgiTransportInfo.getCoteReceiptRequire().getContent();
        orderData.receiptNum = mCovdgiTransportInfo.getCoteReceiptNum().getContent();

        if (mCovdgiTransportInfo.getExpectedReleaseTimeMillis() != 0L) {
            orderData.expectedReleaseTime = DateUtil.formatMillis("yyyy-MM-dd", mCovdgiTransportInfo.getExpectedReleaseTimeMillis()) + "";
        }
        orderData.remark = mCovdgiTransportInfo.getCoteRemark().getContent();

        if (mCovdgiTransportInfo.getTransMode() != null) {
            orderData.trspMode = mCovdgiTransportInfo.getTransMode().key;
        }

        orderData.sysOrderNum = orderSet.orderNumber.value;
        orderData.orderTpId = orderTp.key;

        if (!TextUtils.isEmpty(reservationNum)) {
            orderData.reservation_num = reservationNum;
        }
        return orderData;
    }

    /**
     * 获取下单数据拼装json
     *
     * @return
     */
    protected JSONObject buildOrderJson() {
        return buildOrderData().getJsonObject();
    }

    /**
     * 接货网点列表
     */
    @Override
    public void onOrgSugLoaded(MMResponse response) {
        if (GsonProvider.isValidJson(response.getData())) {
            receiptGoodsPoints = GsonProvider.getGson().fromJson(response.getData(),
                    new TypeToken<ArrayList<CreateOrderReceiptGoodsPoint>>() {
                    }.getType());
            if (receiptGoodsPoints != null) {
                ArrayList<KeyValue> valueList = new ArrayList<>();
                for (CreateOrderReceiptGoodsPoint point : receiptGoodsPoints) {
                    valueList.add(new KeyValue(point.id, point.shortName));
                }
                mCovdgiRouteInfo.setReceiveGoodsPoint(valueList);
            }
        }
    }

    @Override
    public void onOrgSugError(MMResponse message) {
    }

    @Override
    public void onBackPressed() {
        if (orderTpPopup.isShowing()) {
            orderTpPopup.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AssTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_create_order);

        ButterKnife.bind(this);

        RxBus.getDefault().register(eventListener, new Class[]{SugBean.class});
        RxBus.getDefault().register(eventListener, new Class[]{ConsignorBean.class});
        RxBus.getDefault().register(eventListener, new Class[]{KeyValue.class});
        RxBus.getDefault().register(eventListener, new Class[]{RxBusCanclePrintLink.class});
        RxBus.getDefault().register(eventListener, new Class[]{RxBusManual.class});

        initAppBar("", true);
        setAppBar(mToolbar);

        readIntentExtras();
        mFlCreateSave.setVisibility(View.VISIBLE);
        mFlEditSave.setVisibility(View.GONE);
        initPopups();

        if (isCreateMode()) {
            bindListeners();
        }

        initPresenters();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackEvent(this, "");
        refreshPrintCheckboxes();
    }

    private void readIntentExtras() {
        sourcePage = getIntent().getIntExtra("page", -1);
        reservationNum = getIntent().getStringExtra("reservation_num");
    }

    protected boolean isCreateMode() {
        return true;
    }

    private void refreshPrintCheckboxes() {
        if (!PrintManager.getInstance().isEnabled(1)) {
            mCbOrder.setChecked(false);
        } else {
            if (SettingsStore.isEnabled("", "", false, new int[]{})) {
                mCbOrder.setChecked(true);
            } else {
                mCbOrder.setChecked(false);
            }
        }

        if (!PrintManager.getInstance().isEnabled(2)) {
            mCbLabel.setChecked(false);
        } else {
            if (SettingsStore.isEnabled("", "", false, new int[]{})) {
                mCbLabel.setChecked(true);
            } else {
                mCbLabel.setChecked(false);
            }
        }
    }


    private void initPresenters() {
        String orderTpJson = PermissionManager.getInstance().getSettingsJson();
        if (isCreateMode() && !TextUtils.isEmpty(orderTpJson)) {
            JsonElement orderTpElement = GsonProvider.getGson().fromJson(orderTpJson, JsonElement.class)
                    .getAsJsonObject().get("order_tp");
            if (orderTpElement.isJsonObject()) {
                JsonElement typeElement = orderTpElement.getAsJsonObject().get("");
                if (typeElement.isJsonObject()) {
                    String radioDef = typeElement.getAsJsonObject().get("radioDef").getAsString();
                    if (typeElement.getAsJsonObject().has("") &&
                            TextUtils.equals(typeElement.getAsJsonObject().get("").getAsJsonObject().get("show").getAsString(), "true") &&
                            TextUtils.equals(radioDef, "")) {
                        String name = PermissionManager.getInstance().getOrderTpValue("");
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        setOrderTp(new KeyValue("", name));
                    }

                    if (typeElement.getAsJsonObject().has("custom_ot_1") &&
                            TextUtils.equals(typeElement.getAsJsonObject().get("custom_ot_1").getAsJsonObject().get("show").getAsString(), "true") &&
                            TextUtils.equals(radioDef, "custom_ot_1")) {
                        String name = PermissionManager.getInstance().getOrderTpValue("custom_ot_1");
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        setOrderTp(new KeyValue("custom_ot_1", name));
                    }
                    if (typeElement.getAsJsonObject().has("custom_ot_2") &&
                            TextUtils.equals(typeElement.getAsJsonObject().get("custom_ot_2").getAsJsonObject().get("show").getAsString(), "true") &&
                            TextUtils.equals(radioDef, "custom_ot_2")) {
                        String name = PermissionManager.getInstance().getOrderTpValue("custom_ot_2");
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        setOrderTp(new KeyValue("custom_ot_2", name));
                    }
                    if (typeElement.getAsJsonObject().has("custom_ot_3") &&
                            TextUtils.equals(typeElement.getAsJsonObject().get("custom_ot_3").getAsJsonObject().get("show").getAsString(), "true") &&
                            TextUtils.equals(radioDef, "custom_ot_3")) {
                        String name = PermissionManager.getInstance().getOrderTpValue("custom_ot_3");
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        setOrderTp(new KeyValue("custom_ot_3", name));
                    }
                }
            }
        }
        waybillPresenter = new WaybillPresenter(this, this);
        consignorPresenter = new ConsignorListPresenter(this);
        ceePresenter = new ConsigneeListPresenter(this);
        startAddressPresenter = new WaybillSlicePresenter(this);

        routePresenter = new TransportPresenter(this);
        distancePresenter = new RoutePresenter(this);
        addressPresenter = new AmapSearchPresenter(this);
        savePresenter = new CoHandleSuccessPresenter(this);
        orderNumPresenter = new CoHandlePresenter(this);
        printPresenter = new PrintPresenter(this);
        goodsPointPresenter = new OrgListPresenter(this);
        goodsSugPresenter = new WaybillListPresenter(this);
        goodsSeqPresenter = new PointSubmitRequest(this);

        EditOrderData editOrderData = (EditOrderData) getBundle().getSerializable("editOrderData");
        if (editOrderData != null) {
            setOrderTp(new KeyValue(editOrderData.orderTpId, editOrderData.orderTpId));
        }

        if (sourcePage == settingPage) {
            waybillPresenter.onPairResult(reservationNum, "setting");
        } else {
            requestOrderSet();
        }

        goodsPointPresenter.showOrgSug();
    }

    private void requestOrderSet() {
        showProgressDialog("");
        if (orderTp == null) {
            waybillPresenter.onResult("");
        } else {
            waybillPresenter.onResult(orderTp.key);
        }
    }

    @Override
    public void onOrderSetResponse(MMResponse message) {
        runOnThread(new Runnable() {
            @Override
            public void run() {
                try {
                    orderSet = CreateOrderSet.objectFromData(message.getData());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 毛利润默认参数
                            pricePattern = orderSet.defaultPricePattern;
                            applyOrderSet();
                            initSugInputs();
                            onOrderSetLoaded();
                            dismissProgressDialog();
                            scrollToTop();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                    AppConfig.logCrash(logTag, formatCrashInfo(e));
                    showTips("");
                    e.printStackTrace();
                    finish();
                    SettingsStore.saveValue("", "", "", new int[0]);
                }
            }
        });
    }

    private String formatCrashInfo(Throwable e) {
        StringWriter sw = new StringWriter();
        try {
            PrintWriter pw = new PrintWriter(sw);
            pw.append("");
            e.printStackTrace(pw);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Logger.debug2("Crash Info", sw.toString());
        return sw.toString();
    }

    protected void onOrderSetLoaded() {

    }

    protected void applyOrderSet() {
        if (orderSet != null) {
            if (orderTp == null) {
                setOrderTp(orderSet.getCreateOrderTpDef(orderSet.createOrderTpDef));
            }

            if (orderSet.createOrderTpList != null && orderSet.createOrderTpList.size() > 1) {
                mIvTitle.setVisibility(View.VISIBLE);
                orderTpPopup.setData(orderSet.createOrderTpList);
            } else {
                mIvTitle.setVisibility(View.GONE);
            }

            mCovdgiRouteInfo.setSet(orderSet);

            //收货人、托运人默认地址
            applyDefaultAddresses();

            //默认目的网点
            applyDefaultSettingPoint();

            if (SettingsStore.isEnabled("", "", false, new int[]{})
                    && mCovdgiRouteInfo.getCoteStartAddress().getVisibility() == View.VISIBLE) {
                String startJsonString = SettingsStore.getValue("", "", "", new int[0]);
                if (!TextUtils.isEmpty(startJsonString) && !TextUtils.equals("null", startJsonString)) {
                    startSug = new Gson().fromJson(startJsonString, CreateOrderStartSug.class);
                    mCovdgiRouteInfo.setStartAddress(startSug);
                } else {
                    startSug = mCovdgiRouteInfo.getStartAddress();
                }
            } else {
                startSug = mCovdgiRouteInfo.getStartAddress();
            }

            if (SettingsStore.isEnabled("", "", false, new int[]{})
                    && mCovdgiRouteInfo.getCottArrAddress().getVisibility() == View.VISIBLE) {

                String arrJsonString = SettingsStore.getValue("", "", "", new int[0]);

                if (!TextUtils.isEmpty(arrJsonString) && !TextUtils.equals("null", arrJsonString)) {
                    arrSug = new Gson().fromJson(arrJsonString, SugBean.class);
                    if (arrSug != null) {
                        arrSug.clearPointRoute();
                        mCovdgiRouteInfo.setArrivePointRoute(arrSug);
                    }
                }
            }

            mCovdgiDeliverGoodsInfo.setSet(orderSet);
            mCovdgiReceiptGoodsInfo.setSet(orderSet);
            mCovdgiGoodsInfo.setSet(orderSet);
            mCovdgiFreightInfo.setSet(orderSet);
            //付款信息联动
            mCovdgiPayInfo.setSet(orderSet);
            // 代收货款是否显示
            mCovdgiCollectionInfo.setVisibility(CreateOrderUtil.isCoDeliveryShown(orderSet) ? View.VISIBLE : View.GONE);
            mSCollectionInfoLine.setVisibility(mCovdgiCollectionInfo.isShown() ? View.VISIBLE : View.GONE);
            mCovdgiCollectionInfo.setSet(orderSet);

            mCovdgiTransportInfo.setSet(orderSet);
        }
    }

    /**
     * 默认目的网点
     */
    private void applyDefaultSettingPoint() {
        if (orderSet != null) {
            // 优先使用个人默认设置
            if (orderSet.settingPointInfoPsnDef != null) {
                applySettingPoint(orderSet.settingPointInfoPsnDef);
            } else if (orderSet.settingPointInfoPublic != null) {
                applySettingPoint(orderSet.settingPointInfoPublic);
            }
        }
    }

    private void applyDefaultAddresses() {
        // 个人默认地址
        if (orderSet.corCeeUponLastPsnDef) {
            corAddress = orderSet.corAddrInfoDef;
            if (corAddress != null) {
                mCovdgiDeliverGoodsInfo.setAddress(new KeyValue(corAddress.poi, corAddress.showVal));
            }

            ceeAddress = orderSet.ceeAddrInfoDef;
            if (ceeAddress != null) {
                mCovdgiReceiptGoodsInfo.setAddress(new KeyValue(ceeAddress.poi, ceeAddress.showVal));
            }
        }
    }

    private void scrollToTop() {
        // 滚动到顶部
        mLlContent.setFocusable(true);
        mLlContent.setFocusableInTouchMode(true);
        mLlContent.requestFocus();

        mNestScrollView.scrollTo(0, 0);
    }

    private void resetInputs() {
        if (orderSet.startOperate != null && orderSet.startOperate.show
                && !SettingsStore.isEnabled("", "", false, new int[]{})) {
            mCovdgiRouteInfo.fillStartAddress();
            startSug = mCovdgiRouteInfo.getStartAddress();
        }

        if (orderSet.arrOperate != null && orderSet.arrOperate.show
                && !SettingsStore.isEnabled("", "", false, new int[]{})) {
            arrSug = null;
        } else if (arrSug != null) {
            arrSug.clearPointRoute();
        }

        // 清空可修改信息
        mCovdgiRouteInfo.reset();
        corAddress = null;
        mCovdgiDeliverGoodsInfo.clearForm();
        ceeAddress = null;
        mCovdgiReceiptGoodsInfo.clear();
        mCovdgiGoodsInfo.resetItems();
        mCovdgiPayInfo.resetPayInfo();
        mCovdgiFreightInfo.reset();
        mCovdgiTransportInfo.reset();
        mCovdgiCollectionInfo.clearContent();

        consignor = null;
        memberConsignor = null;
        // 回到页面顶部
        scrollToTop();

        if (startSug != null) {
            mCovdgiRouteInfo.setStartAddress(startSug);
        }
        if (arrSug != null) {
            // 设置"目的网点"的值
            mCovdgiRouteInfo.setArrivePointRoute(arrSug);
        }

        // 默认地址设置
        applyDefaultAddresses();
    }

    /**
     * 默认目的网点
     *
     * @param setting
     */
    private void applySettingPoint(SettingPointInfo setting) {
        if (arrSug == null) {
            arrSug = new SugBean();
        }
        arrSug.short_name = setting.shortName;
        arrSug.company_id = setting.id;

        mCovdgiRouteInfo.setArrivePointRoute(arrSug);
    }

    private void clearDirectDeliveryMode() {
        if (mCovdgiTransportInfo.getDeliveryMode() != null && (TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_truck") ||
                TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_complete") ||
                TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "without_arr"))) {
            mCovdgiTransportInfo.setDeliveryMode(null);
        }
    }

    private void clearDirectOnlyDelivery() {
        if (mCovdgiTransportInfo.getDeliveryMode() != null && (TextUtils.equals(mCovdgiTransportInfo.getDeliveryMode().key, "direct_delivery"))) {
            mCovdgiTransportInfo.setDeliveryMode(null);
        }
    }

    /**
     * 托运人列表
     *
     * @param data
     */
    @Override
    public void onConsignorsLoaded(Object data) {
        consignors = (ArrayList<ConsignorBean>) data;

        if (consignors != null) {
            CreateOrderTextEdit focusedEdit = CreateOrderUtil.findMatchingEdit(mCoteSug);
            if (focusedEdit == mCovdgiDeliverGoodsInfo.getCoteCardHolder() ||
                    focusedEdit == mCovdgiDeliverGoodsInfo.getCoteContactPhone()) {
                ArrayList<KeyValue> valueList = new ArrayList<>();
                for (ConsignorBean consignor : consignors) {
                    valueList.add(new KeyValue(consignor.memberCode,
                            String.format("", consignor.memberCode, consignor.accountHolder),
                            consignor.accountHolderPhone));
                }

                // 显示提示信息
                mCoteSug.setSugData(valueList);
            } else {
                ArrayList<KeyValue> valueList = new ArrayList<>();
                for (ConsignorBean consignor : consignors) {
                    valueList.add(new KeyValue("" + consignor.id, consignor.name, consignor.telephone));
                }

                // 显示提示信息
                mCoteSug.setSugData(valueList);
            }
        }
    }

    @Override
    public void onConsignorsError(String message) {
    }

    @Override
    public void onGoodsNumLoaded(MMResponse response) {
        try {
            JSONObject jo = new JSONObject(response.getData());
            mCovdgiRouteInfo.setGoodsNumber(jo.optString("goods_num", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGoodsNumFailed(MMResponse response) {
    }

    @Override
    public void onNetOrderSetError(MMResponse response) {
    }

    @Override
    public void onDistanceError(String message) {
    }

    @Override
    public void onProductLineLoaded(MMResponse response) {
        // 产品线
        try {
            productLine = new JSONObject(response.getData()).getJSONArray("product_line");
            if (productLine.length() > 0) {
                String productlineStr = productLine.getJSONObject(0).getString("name");
                mCovdgiRouteInfo.setProductLine(productlineStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProductLineError(MMResponse response) {
    }

    @Override
    public void onNetOrderSetResponse(MMResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    orderSet = CreateOrderSet.objectFromData(response.getData());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 毛利润默认参数
                            pricePattern = orderSet.defaultPricePattern;
                            applyOrderSet();
                            initSugInputs();
                            onOrderSetLoaded();
                            dismissProgressDialog();
                            scrollToTop();


                            //----------获取个人默认地址信息----------
                            mCovdgiDeliverGoodsInfo.refillCorInfo();
                            mCovdgiReceiptGoodsInfo.applyPersonalDefaults();


                            // ----------部分转单信息导入输入框----------
                            if (orderSet != null) {

                                //出发地
                                if (orderSet.startAddress != null && !TextUtils.isEmpty(orderSet.startAddress.showVal)) {
                                    mCovdgiRouteInfo.getCoteStartAddress().setContent(orderSet.startAddress.showVal);

                                    startSug = new CreateOrderStartSug();
                                    startSug.name = mCovdgiRouteInfo.getCoteStartAddress().getContent();
                                }
                                //目的地
                                if (orderSet.arrAddress != null && !TextUtils.isEmpty(orderSet.arrAddress.showVal)) {
                                    mCovdgiRouteInfo.getCottArrAddress().setContent(orderSet.arrAddress.showVal);

                                    arrSug = new SugBean();
                                    arrSug.show_val = mCovdgiRouteInfo.getCottArrAddress().getContent();
                                }

                                //发货人地址
                                corAddress = orderSet.corAddrInfoDef;
                                if (corAddress != null) {
                                    mCovdgiDeliverGoodsInfo.setAddress(new KeyValue(corAddress.poi, corAddress.showVal));
                                }

                                //收货人地址
                                ceeAddress = orderSet.ceeAddrInfoDef;
                                if (ceeAddress != null) {
                                    mCovdgiReceiptGoodsInfo.setAddress(new KeyValue(ceeAddress.poi, ceeAddress.showVal));
                                }

                                //代收货款
                                if (orderSet.coDeliveryForNetOrder != null) {
                                    mCovdgiCollectionInfo.getCoteCoDelivery().setContent(orderSet.coDeliveryForNetOrder.value);
                                }

                                //付款方式
                                if (orderSet.coPayModeForNetOrder != null) {
                                    mCovdgiPayInfo.setPayModeForKey(orderSet.coPayModeForNetOrder.value);
                                }

                                //保价
                                if (orderSet.coInsuranceForNetOrder != null) {
                                    mCovdgiFreightInfo.getCoteCoInsurance().setContent(orderSet.coInsuranceForNetOrder.value);
                                }

                                //运输方式
                                if (orderSet.trspModeForNetOrder != null) {
                                    mCovdgiTransportInfo.setTransportModeForKey(orderSet.trspModeForNetOrder.value);
                                }

                                //开单备注
                                if (orderSet.remarkForNetOrder != null) {
                                    mCovdgiTransportInfo.getCoteRemark().setContent(orderSet.remarkForNetOrder.value);
                                }

                                //提货单信息
                                if (orderSet.receiptNForNetOrder != null) {
                                    mCovdgiTransportInfo.getCoteReceiptInfo().setContent(orderSet.receiptNForNetOrder.value);
                                }

                            }

                            //----------货物信息----------
                            mCovdgiGoodsInfo.fillFromNetOrder();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                    AppConfig.logCrash(logTag, formatCrashInfo(e));
                    showTips("");
                    e.printStackTrace();
                    finish();
                    SettingsStore.saveValue("", "", "", new int[0]);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ass_common_menu, menu);
        menu.getItem(0).setIcon(R.drawable.ass_icon_create_order_order_list);
        return true;
    }

    @Override
    protected void onDestroy() {
        sugHelper.watchKeyboardVisibility(this, null);

        RxBus.getDefault().unregister(eventListener);

        CreateOrderUtil.editList.clear();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_btn) {
            MyOrderListActivity.start(this);
            Analytics.trackEvent(this, "");
        }

        return super.onOptionsItemSelected(item);
    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object e) {
            if (e != null) {
                if (e instanceof SugBean) {
                    SugBean sugBean = (SugBean) e;
                    if (TextUtils.equals(sugBean.fromType, "endStation")) {
                        if (TextUtils.equals("", orderSet.relateArrPoint)) {
                            sugBean.company_id = arrSug == null ? "" : arrSug.company_id;
                            sugBean.short_name = arrSug == null ? "" : arrSug.short_name;
                        }
                        arrSug = sugBean;
                    } else if (TextUtils.equals(sugBean.fromType, "netPoint")) {
                        // 更新网点信息
                        if (arrSug == null) {
                            arrSug = new SugBean();
                        }
                        arrSug.company_id = sugBean.company_id;
                        arrSug.route_nodes = sugBean.route_nodes;
                        arrSug.route_id = sugBean.route_id;
                        arrSug.route_nick = sugBean.route_nick;
                        arrSug.short_name = sugBean.short_name;
                        arrSug.arrPointAddr = sugBean.arrPointAddr;
                        arrSug.price_mode = sugBean.price_mode;

                        // 切换网点，重置两地距离
                        mCovdgiReceiptGoodsInfo.setDistance("");
                    }

                    if (!(TextUtils.isEmpty(arrSug.route_id) && TextUtils.isEmpty(arrSug.route_nick))) {
                        clearDirectDeliveryMode();
                    }

                    pricePattern = arrSug.price_mode;


                    mCovdgiRouteInfo.setArrivePointRoute(arrSug);
                    updateRouteQuery();


                    // 面单获取商品sequence number
                    requestGoodsSeqNum();

                    // 两地距离
                    refreshDistanceToCee();

                    // 重置产品线
                    clearProductLine();
                    // 代收货款费用
                    refreshCollectionInfo();

                    // 重置手填标识
                    mCovdgiRouteInfo.setManualArr(false);
                }
                if (e instanceof ConsignorBean) {
                    ConsignorBean memberConsignor = (ConsignorBean) e;
                    applyMemberConsignor(memberConsignor, false);

                }
                if (e instanceof RxBusCanclePrintLink) {
                    refreshPrintCheckboxes();
                }
                if (e instanceof KeyValue) {
                    KeyValue data = (KeyValue) e;
                    if (TextUtils.equals(data.type, "member")) {
                        if (consignors != null) {
                            for (ConsignorBean consignor : consignors) {
                                if (TextUtils.equals(data.key, consignor.memberCode)) {
                                    applyConsignor(consignor);
                                    applyMemberConsignor(consignor, true);
                                    break;
                                }
                            }
                        }
                    } else if (TextUtils.equals(data.type, "consignor")) {
                        if (consignors != null) {
                            for (ConsignorBean consignor : consignors) {
                                if (TextUtils.equals(data.key, "" + consignor.id)) {
                                    applyConsignor(consignor);
                                    applyMemberConsignor(consignor, true);
                                    break;
                                }
                            }
                        }
                    } else if (TextUtils.equals(data.type, "consignee")) {
                        if (consignees != null) {
                            for (ConsigneeBean consignee : consignees) {
                                if (TextUtils.equals(data.key, "" + consignee.id)) {
                                    applyConsignee(consignee);
                                    break;
                                }
                            }
                        }
                    } else if (TextUtils.equals(data.type, "startAddress")) {
                        if (startSugs != null) {
                            for (CreateOrderStartSug startSug : startSugs) {
                                if (TextUtils.equals(data.key, "" + startSug.id)) {
                                    applyStartSug(startSug);
                                    // 重置产品线
                                    clearProductLine();
                                    // 选路
                                    updateRouteQuery();
                                }
                            }
                        }
                    } else if (TextUtils.equals(data.type, "goodsName1")) {
                        if (goodsRelateSugs != null) {
                            for (WaybillInfoForGoodRelateSug relateSug : goodsRelateSugs) {
                                if (TextUtils.equals(data.key, relateSug.orderNum)) {
                                    mCovdgiGoodsInfo.getCovgiiItem1().setSugInfo(relateSug);
                                }
                            }
                        } else {
                            mCovdgiGoodsInfo.getCovgiiItem1().getCoteName().setContent(data.value);
                        }
                    } else if (TextUtils.equals(data.type, "goodsName2")) {
                        if (goodsRelateSugs != null) {
                            for (WaybillInfoForGoodRelateSug relateSug : goodsRelateSugs) {
                                if (TextUtils.equals(data.key, relateSug.orderNum)) {
                                    mCovdgiGoodsInfo.getCovgiiItem2().setSugInfo(relateSug);
                                }
                            }
                        } else {
                            mCovdgiGoodsInfo.getCovgiiItem2().getCoteName().setContent(data.value);
                        }
                    } else if (TextUtils.equals(data.type, "goodsName3")) {
                        if (goodsRelateSugs != null) {
                            for (WaybillInfoForGoodRelateSug relateSug : goodsRelateSugs) {
                                if (TextUtils.equals(data.key, relateSug.orderNum)) {
                                    mCovdgiGoodsInfo.getCovgiiItem3().setSugInfo(relateSug);
                                }
                            }
                        } else {
                            mCovdgiGoodsInfo.getCovgiiItem3().getCoteName().setContent(data.value);
                        }
                    }
                }

                if (e instanceof RxBusManual) {
                    RxBusManual rxBusManual = (RxBusManual) e;
                    if (TextUtils.equals(rxBusManual.unique, "startAddress")) {
                        startSug = new CreateOrderStartSug();
                        startSug.name = mCovdgiRouteInfo.getCoteStartAddress().getContent();
                    }

                }
            }
        }
    };

    /**
     * 选择会员单号或托运人后的处理
     *
     * @param consignor
     * @param fromPayments 是否由选择会员单号触发
     */
    private void applyMemberConsignor(ConsignorBean consignor, boolean fromPayments) {
        String companyId = SettingsStore.getValue("", "", "", new int[0]);
        if (fromPayments) {
            if (!TextUtils.equals("1000", companyId) &&
                    !TextUtils.equals("2078", companyId) &&
                    !TextUtils.equals("5656", companyId)) {
                mCovdgiCollectionInfo.setMember(consignor);
            }
        } else {
            if (!TextUtils.equals("1000", companyId) &&
                    !TextUtils.equals("2078", companyId) &&
                    !TextUtils.equals("5656", companyId)) {
                applyConsignor(consignor);
            } else {
                this.memberConsignor = consignor;
            }

            mCovdgiCollectionInfo.setMember(consignor);
        }
    }

    /**
     * 绑定托运人信息
     *
     * @param consignor
     */
    private void applyConsignor(ConsignorBean consignor) {
        this.consignor = consignor;
        mCovdgiDeliverGoodsInfo.setConsignor(consignor);

        if (consignor.address != null) {
            corAddress = new CreateOrderSetAddress();

            corAddress.showVal = consignor.address.show_val;
            mCovdgiDeliverGoodsInfo.getCoteCorAddress().setContent(corAddress.showVal);
        }
        mCovdgiDeliverGoodsInfo.getCoteCorArea().setContent(consignor.addressRemark);
    }

    /**
     * 绑定收货人信息
     *
     * @param consignee
     */
    private void applyConsignee(ConsigneeBean consignee) {
        this.consignee = consignee;
        mCovdgiReceiptGoodsInfo.setConsignee(consignee);

        if (consignee.address != null) {
            ceeAddress = new CreateOrderSetAddress();
            ceeAddress.showVal = consignee.address.show_val;
            mCovdgiReceiptGoodsInfo.getCoteCeeAddrInfo().setContent(ceeAddress.showVal);
        }
        mCovdgiReceiptGoodsInfo.getCoteCeeArea().setContent(consignee.addressRemark);

        if (TextUtils.equals("", orderSet.relateArrPoint)) {
            if (arrSug == null) {
                arrSug = new SugBean();
            }
            arrSug.company_id = consignee.reArrPoint;
            arrSug.short_name = TextUtils.isEmpty(consignee.rapShortName) ? consignee.rapName : consignee.rapShortName;

            // 设置"目的网点"的值
            mCovdgiRouteInfo.setArrivePointRoute(arrSug);

            // 重置两地距离，获取商品sequence number
            mCovdgiReceiptGoodsInfo.setDistance("");
            requestGoodsSeqNum();

            // 两地距离
            refreshDistanceToCee();
        }
    }

    /**
     * 设置出发地信息
     *
     * @param startSug
     */
    protected void applyStartSug(CreateOrderStartSug startSug) {
        this.startSug = startSug;

        mCovdgiRouteInfo.setStartAddress(startSug);
    }

    //选路
    private void updateRouteQuery() {

        String pointDis = "";
        String startName = "";

        if (startSug != null) {
            pointDis = TextUtils.isEmpty(startSug.cityname) ? startSug.pname + startSug.adname :
                    startSug.cityname + startSug.adname;
            startName = startSug.name;
        }

        String arrShowVal = "";
        String arrPoImts = "";
        if (arrSug != null && arrSug.addr != null) {
            arrPoImts = TextUtils.isEmpty(arrSug.addr.city) ? arrSug.addr.province + arrSug.addr.district :
                    arrSug.addr.city + arrSug.addr.district;
            arrShowVal = arrSug.addr.show_val;
        }

        //产品类型
        String productTp = mCovdgiRouteInfo.getProductType() != null ? mCovdgiRouteInfo.getProductType().value : "";
        routePresenter.onResult(pointDis, arrPoImts, productTp, startName, arrShowVal);


    }

    /**
     * 重置产品线
     */
    private void clearProductLine() {
        mCovdgiRouteInfo.setProductLine("");
    }

    //刷新两地距离:托运人地址
    protected void refreshDistanceToCorAddress() {

        String startID = "";
        String endID = "";

        KeyValue startStation = mCovdgiRouteInfo.getReceiptGoodsPoint();
        if (startStation != null) {
            CreateOrderReceiptGoodsPoint startPoint = findReceiptGoodsPoint(startStation.key);
            if (startPoint != null) {
                startID = startPoint.poi;
            }
        } else {
            if (orderSet != null && !TextUtils.isEmpty(orderSet.poi)) {
                startID = orderSet.poi;
            }
        }

        if (mCovdgiDeliverGoodsInfo.getCorAddress() != null) {
            endID = mCovdgiDeliverGoodsInfo.getCorAddress().key;
        }

        if (!TextUtils.isEmpty(startID) && !TextUtils.isEmpty(endID)) {
            distancePresenter.onResult(startID, endID, new ResponseFailureCallback() {
                @Override
                public void onResponse(MMResponse message) {

                }

                @Override
                public void onResponseFailed(MMResponse message) {
                    String distance = parseDistance(message.getData());
                    mCovdgiDeliverGoodsInfo.setDistance(distance);
                }
            });
        }
    }

    /**刷新两地距离:收货人地址 */
    protected void refreshDistanceToCee() {

        String startID = "";
        String endID = "";

        // 直送方式：起点取本网点
        KeyValue direct = mCovdgiTransportInfo.getDeliveryMode();
        if (direct != null && (TextUtils.equals("direct_complete", direct.key) || TextUtils.equals("direct_truck", direct.key))) {
            if (orderSet != null && !TextUtils.isEmpty(orderSet.poi)) {
                startID = orderSet.poi;
            }
        }

        // 其他情况取目的网点地址
        if (TextUtils.isEmpty(startID) &&
                arrSug != null && arrSug.arrPointAddr != null) {
            startID = arrSug.arrPointAddr.poi;
        }

        // 收货人 地址id
        if (mCovdgiReceiptGoodsInfo.getCeeAddress() != null) {
            endID = mCovdgiReceiptGoodsInfo.getCeeAddress().key;
        }

        if (!TextUtils.isEmpty(startID) && !TextUtils.isEmpty(endID)) {
            distancePresenter.onResult(startID, endID, new ResponseFailureCallback() {
                @Override
                public void onResponse(MMResponse message) {

                }

                @Override
                public void onResponseFailed(MMResponse message) {
                    String distance = parseDistance(message.getData());
                    mCovdgiReceiptGoodsInfo.setDistance(distance);
                }
            });
        }
    }

    /**
     * 解析两地距离(公里)
     *
     * @param data
     * @return
     */
    private String parseDistance(String data) {
        String distance = "";
        int offsetLength = "jsonp_367123_".length();
        if (data.length() > offsetLength + 2) {
            // +2 就是多了()这两个符号的
            data = data.substring(offsetLength + 1, data.length() - 1);
            try {
                JSONObject object = new JSONObject(data);
                if (object.has("route")) {
                    JSONArray array = object.getJSONObject("route").getJSONArray("paths");
                    if (array.length() > 0) {
                        float dist = NumberFormatUtil.parseFloatSafe(array.getJSONObject(0).getString("distance"));
                        dist = NumberFormatUtil.roundTwo(dist / 1000.0f);
                        if (dist == 0) dist = 0.01f;

                        distance += dist;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return distance;
    }

    /**
     * 返回接货网点
     *
     * @param key
     * @return
     */
    private CreateOrderReceiptGoodsPoint findReceiptGoodsPoint(String key) {
        if (!TextUtils.isEmpty(key) && receiptGoodsPoints != null) {
            for (CreateOrderReceiptGoodsPoint receiptGoodsPoint : receiptGoodsPoints) {
                if (TextUtils.equals(receiptGoodsPoint.id, key)) {
                    return receiptGoodsPoint;
                }
            }
        }
        return null;
    }

    protected CreateOrderSetAddress findSetAddress(KeyValue item) {
        if (poiAddresses != null && item != null) {
            for (CreateOrderSetAddress address : poiAddresses) {
                if (TextUtils.equals(address.poi, item.key)) {
                    return address;
                }
            }
        }
        return null;
    }

    private boolean validateInput() {
        boolean success = false;

        if (orderSet != null && orderSet.billDateOperate != null &&
                orderSet.billDateOperate.show && orderSet.billDateOperate.required) {
            if (TextUtils.isEmpty(mCovdgiRouteInfo.getTvTime().getText().toString())) {
                showTips("\u8bf7\u9009\u62e9\u5f00\u5355\u65f6\u95f4");

                return success;
            }
        }


        String tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiRouteInfo.getLlContent());
        if (!TextUtils.isEmpty(tips)) {
            showTips("" + tips);
        } else {
            tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiDeliverGoodsInfo.getLlContent());
            if (!TextUtils.isEmpty(tips)) {
                showTips("" + tips);
            } else {
                tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiReceiptGoodsInfo.getLlContent());
                if (!TextUtils.isEmpty(tips)) {
                    showTips("" + tips);
                } else {
                    tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiGoodsInfo.getCovgiiItem1().getLlContent());
                    if (!TextUtils.isEmpty(tips)) {
                        showTips("" + tips);
                    } else {
                        tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiGoodsInfo.getCovgiiItem2().getLlContent());
                        if (!TextUtils.isEmpty(tips)) {
                            showTips("" + tips);
                        } else {
                            tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiGoodsInfo.getCovgiiItem3().getLlContent());
                            if (!TextUtils.isEmpty(tips)) {
                                showTips("" + tips);
                            } else {
                                tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiFreightInfo.getLlContent());
                                if (!TextUtils.isEmpty(tips)) {
                                    showTips("" + tips);
                                } else {
                                    tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiPayInfo.getLlContent());
                                    if (!TextUtils.isEmpty(tips)) {
                                        showTips("" + tips);
                                    } else {
                                        // 代收货款费用
                                        tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiCollectionInfo.getLlContent());
                                        if (!TextUtils.isEmpty(tips)) {
                                            showTips("" + tips);
                                        } else {
                                            tips = CreateOrderUtil.getFirstEmptyRequiredTitle(mCovdgiTransportInfo.getLlContent());
                                            if (!TextUtils.isEmpty(tips)) {
                                                showTips("" + tips);
                                            } else {
                                                // 付款类型
                                                if (mCovdgiPayInfo.getPayMode() == null) {
                                                    showTips("\u8bf7\u9009\u62e9\u4ed8\u6b3e\u65b9\u5f0f");
                                                } else {
                                                    // 合计费用
                                                    float oldPrice = NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCottTotal().getContent());
                                                    if (TextUtils.equals(mCovdgiPayInfo.getPayMode().key, "pay_multi")
                                                            && oldPrice - mCovdgiPayInfo.getTotalMutilPrice() > 0.09) {
                                                        showTips("\u5404\u4ed8\u6b3e\u65b9\u5f0f\u4e4b\u548c\u4e0e\u5408\u8ba1\u8fd0\u8d39\u4e0d\u7b49");
                                                    } else {
                                                        success = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return success;
    }

    //毛利润计算
    private float calcGrossProfit() {

        float result = 0.0f;
        for (FormulaDt formulaDt : orderSet.formulaDtList) {
            int temp = 0;
            for (String item : formulaDt.itemList) {
                switch (item) {
                    case "total_price": //合计费用
                        temp += calcTotalCharges();
                        break;
                    case "co_freight_f": //运费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoFreightF().getContent());
                        break;
                    case "co_delivery_f": //送货费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoDeliveryF().getContent());
                        break;
                    case "co_pickup_f": //接货费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPickupF().getContent());
                        break;
                    case "co_trans_f": //运输费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoTransF().getContent());
                        break;
                    case "co_pkg_f": //包装费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPkgF().getContent());
                        break;
                    case "co_upstairs_f": //上楼费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoUpstairsF().getContent());
                        break;
                    case "co_install_f": //安装费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInstallF().getContent());
                        break;
                    case "co_pay_adv": //垫付费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPayAdv().getContent());
                        break;
                    case "co_delivery_adv"://配送代垫
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoDeliveryAdv().getContent());
                        break;
                    case "co_handling_f"://装卸费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoHandlingF().getContent());
                        break;
                    case "co_in_wh_f"://进仓费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInWhF().getContent());
                        break;
                    case "co_storage_f"://仓储费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoStorageF().getContent());
                        break;
                    case "co_misc_f": //其它费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoMiscF().getContent());
                        break;
                    case "cashreturn": //现金返
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCashreturn().getContent());
                        break;
                    case "discount": //折扣
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteDiscount().getContent());
                        break;
                    case "rebate": //返单费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteRebate().getContent());
                        break;
                    case "declared_value": //声明价值
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteDeclaredValue().getContent());
                        break;
                    case "pay_billing": //现付
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayBilling().getContent());
                        break;
                    case "pay_arrival": //到付
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayArrival().getContent());
                        break;
                    case "pay_monthly": //月结
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayMonthly().getContent());
                        break;
                    case "pay_owed": //欠付
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayOwed().getContent());
                        break;
                    case "pay_receipt": //回付
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayReceipt().getContent());
                        break;
                    case "pay_credit":
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayCredit().getContent());
                        break;
                    case "pay_co_delivery": //货款扣
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiPayInfo.getCotePayCoDelivery().getContent());
                        break;
                    case "co_insurance": //保价费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInsurance().getContent());
                        break;
                    case "co_delivery":  //代收货款
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiCollectionInfo.getCoteCoDelivery().getContent());
                        break;
                    case "co_delivery_fee": //代收手续费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiCollectionInfo.getCoteCoDeliveryFee().getContent());
                        break;
                    case "co_delivery_freight"://货款运费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiCollectionInfo.getCoteCoDeliveryFreight().getContent());
                        break;
                    default:
                        break;
                }
            }
            if (formulaDt.operator.equals("minus")) {
                result = result - Float.parseFloat(formulaDt.ratio) * temp;
            } else {
                result = Float.parseFloat(formulaDt.ratio) * temp + result;
            }
        }
        return result;
    }

    //合计费用统计
    private float calcTotalCharges() {
        float temp = 0.0f;
        if (orderSet != null) {
            for (String item : orderSet.totalCalc) {
                switch (item) {
                    case "co_freight_f": //运费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoFreightF().getContent());
                        break;
                    case "co_pickup_f": //接货费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPickupF().getContent());
                        break;
                    case "co_delivery_fee": //代收货款手续费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiCollectionInfo.getCoteCoDeliveryFee().getContent());
                        break;
                    case "co_delivery_f": //送货费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoDeliveryF().getContent());
                        break;
                    case "co_pay_adv"://垫付费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPayAdv().getContent());
                        break;
                    case "co_handling_f"://装卸费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoHandlingF().getContent());
                        break;
                    case "co_install_f": //安装费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInstallF().getContent());
                        break;
                    case "co_pkg_f"://包装费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoPkgF().getContent());
                        break;
                    case "co_misc_f"://其他费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoMiscF().getContent());
                        break;
                    case "co_trans_f": //运输费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoTransF().getContent());
                        break;
                    case "co_receipt_f":
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoReceiptF().getContent());
                        break;
                    case "co_insurance"://保价
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInsurance().getContent());
                        break;
                    case "co_upstairs_f": //上楼费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoUpstairsF().getContent());
                        break;
                    case "co_make_f":
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoMakeF().getContent());
                        break;
                    case "co_in_wh_f"://进仓费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoInWhF().getContent());
                        break;
                    case "co_storage_f"://仓储费
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCoStorageF().getContent());
                        break;
                    case "cashreturn": //现金返
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteCashreturn().getContent());
                        break;
                    case "discount": //折扣
                        temp += NumberFormatUtil.parseFloatSafe(mCovdgiFreightInfo.getCoteDiscount().getContent());
                        break;
                    default:
                        break;
                }
            }
        }
        return temp;
    }

}
