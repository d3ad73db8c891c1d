/*
 * Collects sender, receiver and carrier details for a shipper's waybill, either blank or prefilled
 * from an existing order passed in the launch bundle, and hands the filled CreateWaybillInfo to
 * the confirm screen. onCreate binds the views and then calls initData, which copies the order
 * into waybillInfo, shows it, adds the bottom button and starts location. Picker screens for the
 * company, the addresses and the common contacts are opened with the request-code constants. Their
 * results update both waybillInfo and the matching views in onActivityResult. A located city feeds
 * the company and sender-address pickers, and an EventShipperCreateClose received over RxBus
 * closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.shipper.CreateWaybillInfo;
import com.talritix.assistant.model.entity.shipper.EventShipperCreateClose;
import com.talritix.assistant.model.entity.shipper.ShipperCompanyItem;
import com.talritix.assistant.model.entity.shipper.ShipperContactsInfo;
import com.talritix.assistant.model.entity.shipper.ShipperOrderListInfo;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;
import assistant.common.storage.SettingsStore;

/**
 * 我要下单界面
 */
public class ShipperCreateWaybillActivity extends BaseRefreshActivity {

    /**
     * Each picker is launched with its own code and onActivityResult switches on it, so the five
     * values must stay distinct.
     */
    public static final int companyRequestCode = 100;// 选择物流公司class标记
    public static final int consignorAddressRequestCode = 200;// 选择发货人地址class标记
    public static final int consignorContactRequestCode = 300;// 选择发货人常用联系人
    public static final int consigneeAddressRequestCode = 400;// 选择收货人地址class标记
    public static final int consigneeContactRequestCode = 500;// 选择收货人常用联系人

    /**
     * 修改运单
     */
    public static final String modifyTag = "MODIFY";
    /**
     * 新增运单
     */
    public static final String addTag = "ADD";

    @BindView(R2.id.mEtConsignmentName)
    EditText mEtConsignmentName;
    @BindView(R2.id.mEtConsignmentPhone)
    EditText mEtConsignmentPhone;
    @BindView(R2.id.mTvConsignmentAddress)
    TextView mTvConsignmentAddress;// 发货人地址(省市区)
    @BindView(R2.id.mEtConsignmentAddressDetail)
    EditText mEtConsignmentAddressDetail;// 发货人地址(详细)
    @BindView(R2.id.mEtReceiverName)
    EditText mEtReceiverName;
    @BindView(R2.id.mEtReceiverPhone)
    EditText mEtReceiverPhone;
    @BindView(R2.id.mTvReceiverAddress)
    TextView mTvReceiverAddress;
    @BindView(R2.id.mEtReceiverAddressDetail)
    EditText mEtReceiverAddressDetail;
    @BindView(R2.id.mLlCompany)
    LinearLayout mLlCompany;
    @BindView(R2.id.mTvCompany)
    TextView mTvCompany;
    @BindView(R2.id.mTvConsignorContact)
    TextView mTvConsignorContact;// 发货人常用联系人
    @BindView(R2.id.mTvConsigneeContact)
    TextView mTvConsigneeContact;// 收货人常用联系人
    /**
     * The single draft shared by initData, the picker results and the next-step button; the button
     * overwrites its text fields from the views before passing it on.
     */
    private CreateWaybillInfo waybillInfo;
    private LocationClient locationClient;// 定位client
    /**
     * Cleared after the first callback that carries a non-empty city, so later periodic fixes no
     * longer change city.
     */
    private boolean needLocate = true;
    /**
     * Stays empty until location finds a city; the sender-address picker then falls back to a
     * stored city, while company search receives it as it is.
     */
    private String city = "";
    /**
     * Set true in initData whenever an order is passed, whatever the tag, and forwarded to the
     * confirm screen.
     */
    private boolean isModify = false;// 是否为修改运单
    /**
     * Read from the bundle; it is null when the screen is launched through start, which stores no
     * tag.
     */
    private String tag = "";// 标记修改运单或新增运单

    /**
     * Stores only the order, so initData treats the launch as an edit. Passing null opens a blank
     * order, because initData then takes its else branch.
     */
    public static void start(Activity activity, ShipperOrderListInfo.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        Intent intent = new Intent(activity, ShipperCreateWaybillActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Only addTag is checked later; it makes the order a template whose id and reservation number
     * are not copied.
     */
    public static void startWithTag(Activity activity, ShipperOrderListInfo.DataBean dataBean, String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        bundle.putSerializable("tag",tag);
        Intent intent = new Intent(activity, ShipperCreateWaybillActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, because showWaybillInfo and the button handler write to and
     * read from the bound views.
     */
    private void initData() {
        // Registers onEventCircleComment with RxBus; onDestroy undoes this with unInject.
        RxBus.getDefault().inject(this);
        ShipperOrderListInfo.DataBean dataBean = (ShipperOrderListInfo.DataBean) getBundle().getSerializable("dataBean");
        tag = getBundle().getString("tag");
        if (dataBean != null) {
            waybillInfo = new CreateWaybillInfo();
            // With addTag the old order's contents are copied, but id and reservationNum stay
            // unset, so the result is a fresh order. Any other tag, including null, edits the
            // existing order.
            if (tag != null && tag.equals(addTag)) {
                initAppBar("我要下单", true);
            } else {
                initAppBar("修改订单", true);
                waybillInfo.id = dataBean.id;
                waybillInfo.reservationNum = dataBean.reservationNum;
            }
            isModify = true;
            // 原始数据
            waybillInfo.consignerName = dataBean.corName;
            waybillInfo.consignerTel = dataBean.corMobile;
            waybillInfo.consignerAddressDetail = dataBean.corAddrRemark;
            if (dataBean.corAddrInfoDetail != null) {
                waybillInfo.consignerAddressCode = dataBean.corAddrInfoDetail.adcode;
                // poi holds the longitude at index 0 and the latitude at index 1; a null list or
                // any other size clears both coordinates to empty strings.
                if (dataBean.corAddrInfoDetail.poi != null && dataBean.corAddrInfoDetail.poi.size() == 2) {
                    waybillInfo.consignerLat = dataBean.corAddrInfoDetail.poi.get(1);
                    waybillInfo.consignerLng = dataBean.corAddrInfoDetail.poi.get(0);
                } else {
                    waybillInfo.consignerLat = "";
                    waybillInfo.consignerLng = "";
                }
                waybillInfo.consignerCity = dataBean.corAddrInfoDetail.city;
                waybillInfo.consignerDistrict = dataBean.corAddrInfoDetail.district;
                waybillInfo.consignerProvince = dataBean.corAddrInfoDetail.province;
                waybillInfo.consignerAddress = dataBean.corAddrInfoDetail.showVal;
            }
            waybillInfo.consigneeName = dataBean.ceeName;
            waybillInfo.consigneeTel = dataBean.ceeMobile;
            waybillInfo.consigneeAddressDetail = dataBean.ceeAddrRemark;
            if (dataBean.ceeAddrInfoDetail != null) {
                // Same two-element poi rule as for the consignor: index 0 is the longitude, index
                // 1 the latitude.
                if (dataBean.ceeAddrInfoDetail.poi != null && dataBean.ceeAddrInfoDetail.poi.size() == 2) {
                    waybillInfo.consigneeLng = dataBean.ceeAddrInfoDetail.poi.get(0);
                    waybillInfo.consigneeLat = dataBean.ceeAddrInfoDetail.poi.get(1);
                } else {
                    waybillInfo.consigneeLng = "";
                    waybillInfo.consigneeLat = "";
                }
                waybillInfo.consigneeAddressCode = dataBean.ceeAddrInfoDetail.adcode;
                waybillInfo.consigneeCity = dataBean.ceeAddrInfoDetail.city;
                waybillInfo.consigneeDistrict = dataBean.ceeAddrInfoDetail.district;
                waybillInfo.consigneeProvince = dataBean.ceeAddrInfoDetail.province;
                waybillInfo.consigneeAddress = dataBean.ceeAddrInfoDetail.showVal;
            }
            waybillInfo.companyId = dataBean.companyId;
            waybillInfo.companyName = dataBean.companyName;
            waybillInfo.coDelivery = dataBean.coDelivery;
            waybillInfo.slipNum = dataBean.receiptN;
            waybillInfo.supportValue = dataBean.declaredValue;
            // pickUpInfo may be absent, in which case the pick-up fields keep their defaults.
            if (dataBean.pickUpInfo != null) {
                // Pick-up is needed only when coPickup is exactly "1"; any other value, or null,
                // gives false.
                waybillInfo.isNeedPickUp = TextUtils.equals("1", dataBean.pickUpInfo.coPickup);
                waybillInfo.time = dataBean.pickUpInfo.coPickupDate;
                waybillInfo.coPickupStartTime = dataBean.pickUpInfo.coPickupStartTime;
                waybillInfo.coPickupEndTime = dataBean.pickUpInfo.coPickupEndTime;
            }
            // Door delivery is set only when deliveryMode is exactly "delivery_door".
            waybillInfo.isNeedDeliver = TextUtils.equals("delivery_door", dataBean.deliveryMode);
            // The remark is matched whole against four fixed labels, so at most one flag turns
            // true. A remark holding several labels or extra text sets none, though it is still
            // kept in remark.
            waybillInfo.isFragile = TextUtils.equals(dataBean.remark,"易碎");
            waybillInfo.isMoisture = TextUtils.equals(dataBean.remark,"防潮");
            waybillInfo.isFireproof = TextUtils.equals(dataBean.remark,"防火");
            waybillInfo.isLightlyPut = TextUtils.equals(dataBean.remark,"轻放勿压");
            waybillInfo.remark = dataBean.remark;
            // Goods lists are flattened to comma-joined strings: for example, names [a, b] and
            // weights [2, 3.5] become "a,b" and "2,3.5". A null list gives an empty string.
            waybillInfo.goodsName = dataBean.gName != null? TextUtils.join(",",dataBean.gName):"";
            waybillInfo.weight = dataBean.gWeight != null? TextUtils.join(",",dataBean.gWeight):"";
            waybillInfo.volume = dataBean.gVolume != null? TextUtils.join(",",dataBean.gVolume):"";
            waybillInfo.number = dataBean.gNum != null? TextUtils.join(",",dataBean.gNum):"";
            waybillInfo.payWay = dataBean.payMode;
            // 设置数据
            showWaybillInfo();
        } else {
            // No order was passed, so the screen starts from an empty CreateWaybillInfo.
            initAppBar("我要下单", true);
            waybillInfo = new CreateWaybillInfo();
            isModify = false;
        }

        // The button row is inflated without a parent and attached below through addView.
        View bottom = LayoutInflater.from(this).inflate(R.layout.ass_bottom_one_btn, null);
        TextView tvBtn = (TextView) bottom.findViewById(R.id.btn_bottom);
        tvBtn.setText("下一步");
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下一步
                waybillInfo.consignerName = mEtConsignmentName.getText().toString();
                waybillInfo.consignerTel = mEtConsignmentPhone.getText().toString();
                // The address fields take the text the views show, so consignerAddress and
                // consigneeAddress become the province-city-district line rather than the value
                // from the picker or the order.
                waybillInfo.consignerAddress = mTvConsignmentAddress.getText().toString();
                waybillInfo.consignerAddressDetail = mEtConsignmentAddressDetail.getText().toString();
                waybillInfo.consigneeName = mEtReceiverName.getText().toString();
                waybillInfo.consigneeTel = mEtReceiverPhone.getText().toString();
                waybillInfo.consigneeAddress = mTvReceiverAddress.getText().toString();
                waybillInfo.consigneeAddressDetail = mEtReceiverAddressDetail.getText().toString();
                waybillInfo.companyName = mTvCompany.getText().toString();
                // At least one of the two phone numbers must be filled: stopping happens only when
                // both are empty. The company is checked by its shown name alone, not by
                // companyId.
                if (TextUtils.isEmpty(waybillInfo.consigneeTel) && TextUtils.isEmpty(waybillInfo.consignerTel)) {
                    showTips("发货人或收货人手机号，至少填一个");
                    return;
                } else if (TextUtils.isEmpty(waybillInfo.companyName)) {
                    showTips("收货物流公司必选");
                    return;
                }
                // Passes the same draft and the edit flag on; this screen stays open underneath.
                ShipperCreateWaybillConfirmActivity.start(ShipperCreateWaybillActivity.this, waybillInfo, isModify);
            }
        });
        addView(bottom, 3, 4);
        // 初始化定位
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Callbacks keep arriving at every scan interval; only the first one with a
                // non-empty city is used.
                if (needLocate) {
                    if (!TextUtils.isEmpty(location.getCity())) {
                        city = location.getCity();
                        Log.i("TAG", "定位城市：" + city);
                        needLocate = false;
                    }
                }
            }
        });
        // Options are applied before start so the first request already uses them.
        setupLocationOption();// 设置定位参数
        locationClient.start();// 开始定位
    }

    /**
     * 填充运单信息
     */
    private void showWaybillInfo() {
        // Address TextViews show province, city and district joined without separators, for
        // example "Zhejiang" + "Hangzhou" + "Xihu" gives "ZhejiangHangzhouXihu".
        mEtConsignmentName.setText(waybillInfo.consignerName);
        mEtConsignmentPhone.setText(waybillInfo.consignerTel);
        mTvConsignmentAddress.setText(waybillInfo.consignerProvince + waybillInfo.consignerCity + waybillInfo.consignerDistrict);
        mEtConsignmentAddressDetail.setText(waybillInfo.consignerAddressDetail);
        mEtReceiverName.setText(waybillInfo.consigneeName);
        mEtReceiverPhone.setText(waybillInfo.consigneeTel);
        mTvReceiverAddress.setText(waybillInfo.consigneeProvince + waybillInfo.consigneeCity + waybillInfo.consigneeDistrict);
        mEtReceiverAddressDetail.setText(waybillInfo.consigneeAddressDetail);
        mTvCompany.setText(waybillInfo.companyName);
    }

    /**
     * 定位参数设置
     */
    private void setupLocationOption() {
        LocationClientOption option = new LocationClientOption();
        /**
         * 设置定位模式，三种定位模式，分别是:
         * Hight_Accuracy 高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
         * Battery_Saving 低功耗定位模式：不会使用GPS，只使用网络定位（Wi-Fi和基站定位）；
         * Device_Sensors 仅用设备定位模式：不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位结果类型，高精度模式和低功耗模式默认为gcj02，设备定位模式默认为gps，
        // 传入coorType的值为百度经纬度坐标系,传入"bd09ll"；
        // 传入其他值，无效。该接口可同时影响定位和POI检索结果
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔，int类型，单位为ms
        option.setScanSpan(10000);
        // 设置是否需要地址信息，默认为false
        option.setIsNeedAddress(true);
        // 定位时是否打开GPS开关，默认为false
        option.setOpenGps(true);
        option.setLocationNotify(true);
        // 设置是否需要位置语义化结果，默认是false
        option.setIsNeedLocationDescribe(false);
        // 设置是否需要POI结果，默认是false，可以在BDLocation.getPoiList中获得，注意:在网络异常或无法获取
        // 有效定位依据时，不会返回POI结果
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        // Hands the finished option set to the client; initData calls this before
        // locationClient.start.
        locationClient.setLocOption(option);
    }

    @Override
    public void onRefresh() {
        // The autoRefresh in onCreate lands here once. The refresh ends at once and
        // pull-to-refresh is turned off, so pulling never reloads the screen.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves waybillInfo and the views untouched; for RESULT_OK, data is
        // read without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case companyRequestCode:// 选择物流公司返回
                // Updates the shown name together with both companyName and companyId, so the
                // company name and the id stay paired.
                ShipperCompanyItem item = (ShipperCompanyItem) data.getSerializableExtra("company");
                mTvCompany.setText(item.companyName);
                waybillInfo.companyName = item.companyName;
                waybillInfo.companyId = item.id;
                break;
            case consignorAddressRequestCode:// 选择发货人地址返回
                // Picker coordinates arrive as strings under the extras lat and lng.
                waybillInfo.consignerLat = data.getStringExtra("lat");
                waybillInfo.consignerLng = data.getStringExtra("lng");
                waybillInfo.consignerAddressCode = data.getStringExtra("adCode");
                waybillInfo.consignerProvince = data.getStringExtra("province");
                waybillInfo.consignerCity = data.getStringExtra("cityName");
                waybillInfo.consignerDistrict = data.getStringExtra("district");
                // consignerAddress keeps the snippet alone, while the detail joins snippet and
                // title with nulls as empty: snippet "Road 1" and title "Tower" give "Road
                // 1Tower".
                waybillInfo.consignerAddress = data.getStringExtra("snippet");
                String snippet = data.getStringExtra("snippet");
                String cityName = data.getStringExtra("title");
                waybillInfo.consignerAddressDetail = (snippet == null ? "" : snippet) + (cityName == null ? "" : cityName);
                // 填充文本框
                mTvConsignmentAddress.setText(waybillInfo.consignerProvince + waybillInfo.consignerCity + waybillInfo.consignerDistrict);
                mEtConsignmentAddressDetail.setText(waybillInfo.consignerAddressDetail);
                break;
            case consignorContactRequestCode:
                ShipperContactsInfo consignorContact = (ShipperContactsInfo)data.getSerializableExtra("contact");
                // Same poi rule as in initData; a contact without two coordinates clears them.
                if(consignorContact.poi != null && consignorContact.poi.size() == 2){
                    waybillInfo.consignerLat = consignorContact.poi.get(1);
                    waybillInfo.consignerLng = consignorContact.poi.get(0);
                } else {
                    waybillInfo.consignerLat = "";
                    waybillInfo.consignerLng = "";
                }
                waybillInfo.consignerAddressCode = consignorContact.adCode;
                waybillInfo.consignerProvince = consignorContact.provinceName;
                waybillInfo.consignerCity = consignorContact.cityName;
                waybillInfo.consignerDistrict = consignorContact.districtName;
                waybillInfo.consignerAddress = consignorContact.address;
                waybillInfo.consignerName = consignorContact.name;
                waybillInfo.consignerTel = consignorContact.phone;
                // A chosen contact replaces the name, phone and the whole address in one step,
                // overriding anything typed.
                waybillInfo.consignerAddressDetail = consignorContact.addressRemark;
                // 填充文本框
                mEtConsignmentName.setText(waybillInfo.consignerName);
                mEtConsignmentPhone.setText(waybillInfo.consignerTel);
                mTvConsignmentAddress.setText(waybillInfo.consignerProvince + waybillInfo.consignerCity + waybillInfo.consignerDistrict);
                mEtConsignmentAddressDetail.setText(waybillInfo.consignerAddressDetail);
                break;
            case consigneeAddressRequestCode:// 选择收货人地址返回
                waybillInfo.consigneeLat = data.getStringExtra("lat");
                waybillInfo.consigneeLng = data.getStringExtra("lng");
                waybillInfo.consigneeAddressCode = data.getStringExtra("adCode");
                waybillInfo.consigneeProvince = data.getStringExtra("province");
                waybillInfo.consigneeCity = data.getStringExtra("cityName");
                waybillInfo.consigneeDistrict = data.getStringExtra("district");
                // Mirrors the consignor branch: consigneeAddress is the snippet, and the detail is
                // snippet plus title.
                waybillInfo.consigneeAddress = data.getStringExtra("snippet");
                String snippet2 = data.getStringExtra("snippet");
                String cityName2 = data.getStringExtra("title");
                waybillInfo.consigneeAddressDetail = (snippet2 == null ? "" : snippet2) + (cityName2 == null ? "" : cityName2);
                // 填充文本框
                mTvReceiverAddress.setText(waybillInfo.consigneeProvince + waybillInfo.consigneeCity + waybillInfo.consigneeDistrict);
                mEtReceiverAddressDetail.setText(waybillInfo.consigneeAddressDetail);
                break;
            case consigneeContactRequestCode:
                ShipperContactsInfo consigneeContact = (ShipperContactsInfo)data.getSerializableExtra("contact");
                if(consigneeContact.poi != null && consigneeContact.poi.size() == 2){
                    waybillInfo.consigneeLat = consigneeContact.poi.get(1);
                    waybillInfo.consigneeLng = consigneeContact.poi.get(0);
                } else {
                    waybillInfo.consigneeLat = "";
                    waybillInfo.consigneeLng = "";
                }
                waybillInfo.consigneeAddressCode = consigneeContact.adCode;
                waybillInfo.consigneeProvince = consigneeContact.provinceName;
                waybillInfo.consigneeCity = consigneeContact.cityName;
                waybillInfo.consigneeDistrict = consigneeContact.districtName;
                waybillInfo.consigneeAddress = consigneeContact.address;
                waybillInfo.consigneeName = consigneeContact.name;
                waybillInfo.consigneeTel = consigneeContact.phone;
                waybillInfo.consigneeAddressDetail = consigneeContact.addressRemark;
                // 填充文本框
                mEtReceiverName.setText(waybillInfo.consigneeName);
                mEtReceiverPhone.setText(waybillInfo.consigneeTel);
                mTvReceiverAddress.setText(waybillInfo.consigneeProvince + waybillInfo.consigneeCity + waybillInfo.consigneeDistrict);
                mEtReceiverAddressDetail.setText(waybillInfo.consigneeAddressDetail);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout comes first, then view binding, then initData, which uses
        // the views, and finally autoRefresh, which reaches onRefresh.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_shipper_create_waybill);
        ButterKnife.bind(this);
        initData();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Drops the RxBus listener registered in initData so no close event reaches this activity
        // after it is destroyed.
        RxBus.getDefault().unInject(ShipperCreateWaybillActivity.this);
        super.onDestroy();
    }

    /**
     * Type 0 matches the code under which the binder class registers this listener.
     */
    @InjectMethodBind(type = 0)
    public void onEventCircleComment(EventShipperCreateClose event) {
        // Any non-null close event finishes the screen, wherever it was posted from.
        if (event != null) {
            finish();
        }
    }

    @OnClick(R2.id.mLlCompany)
    public void onMLlCompanyClicked() {
        // The city may still be empty here if location has not produced one yet.
        ShipperSearchCompanyActivity.start(ShipperCreateWaybillActivity.this, companyRequestCode, city);
    }

    /**
     * The sender picker gets the located city or, when none was found yet, a stored setting with a
     * fixed default.
     */
    @OnClick(R2.id.mLlConsignmentAddress)
    public void onMLlConsignmentAddressClicked() {
        // 发货人地址，未定位到城市时使用上次保存的城市
        ShipperSelectAddressActivity.start(ShipperCreateWaybillActivity.this, consignorAddressRequestCode,
                TextUtils.isEmpty(city)
                ? SettingsStore.getString("152e071200d0435c", "ass_shipper_delivery_latest_city", "北京",
                new int[]{1}) : city);
    }

    /**
     * The receiver picker always starts from its own stored city setting and never from the
     * located city.
     */
    @OnClick(R2.id.mLlReceiverAddress)
    public void onMLlReceiverAddressClicked() {
        // 收货人地址
        ShipperSelectAddressActivity.start(ShipperCreateWaybillActivity.this, consigneeAddressRequestCode,
                SettingsStore.getString("152e071200d0435c", "ass_shipper_receiver_latest_city", "北京",
                new int[]{1}));
    }

    /**
     * The result returns through onActivityResult under consignorContactRequestCode.
     */
    @OnClick(R2.id.mTvConsignorContact)
    public void onMTvConsignorContactClicked() {
        // 选择发货人常用联系人
        ShipperCommonUseContactActivity.start(ShipperCreateWaybillActivity.this, consignorContactRequestCode);
    }

    /**
     * The result returns through onActivityResult under consigneeContactRequestCode.
     */
    @OnClick(R2.id.mTvConsigneeContact)
    public void onMTvConsigneeContactClicked() {
        // 选择收货人常用联系人
        ShipperCommonUseContactActivity.start(ShipperCreateWaybillActivity.this, consigneeContactRequestCode);
    }

    /**
     * Location stops on every onStop and starts again in onRestart when the screen returns from
     * the background.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        locationClient.start();// 重新开始定位
    }

    @Override
    protected void onStop() {
        locationClient.stop();// 停止定位
        super.onStop();
    }
}
