/*
 * Builds and publishes a shunting request. The user picks load and receive cities, goods type, a
 * quantity in one of three units, car type and length from a side drawer, extra info and, when
 * allowed, drivers. onCreate inflates and binds the views, and initViews prefills from an optional
 * MMShuntingInfo and wires the handlers. onRetry loads car options, common addresses and the
 * free-choice setting that onSuccess or onError apply. Publishing runs validateInput, serialises
 * state with buildPublishJson and hands the JSON to publishPresenter, then showResult opens the
 * detail screen or showError re-enables the button.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.service2.OrderCallbacks;
import com.talritix.manager.shunting.ShuntingCancelContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMCommonAddress;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.entity.shunting.MMShuntingContact;
import com.talritix.manager.model.entity.shunting.MMShuntingInfo;
import com.talritix.manager.model.impl.OrderPushApiImpl;
import com.talritix.manager.presenter.impl.service.ServiceInfoPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter4.SubmitPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.adapter.CarInfoAdapter;
import com.talritix.manager.view.widget.CreateShuntingItemView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below hold the form state that buildPublishJson reads, while goods type and quantity
 * are read straight from their views.
 */
public class ShuntingCreateActivity extends RefreshActivity implements OrderCallbacks.Result, ShuntingCancelContract.CancelView{


    private final static String UNIT_WEIGHT = "吨";
    private final static String UNIT_VOLUME = "方";
    private final static String UNIT_COUNT = "件";

    /**
     * These request codes let onActivityResult tell the extra-info result from the driver-list
     * result.
     */
    private final static int REQUEST_CODE_EXTRA_INFO = 1000;

    private final static int REQUEST_CODE_CAR_LIST = 1003;

    private OrderPushApiImpl shuntingModel;
    private CommonConfigPresenter carConfigPresenter;

    private OrderCallbacks.Progress settingPresenter;       // 查询设置，决定是否可点选车辆

    private DrawerLayout mDrawerLayout;

    @BindView(R2.id.btn_confirm_car_info)
    TextView mBtnConfirmCarInfo;

    private CarInfoAdapter mCarTypeAdapter;

    private CarInfoAdapter mCarLengthAdapter;

    @BindView(R2.id.gv_car_type)
    GridView mGvCarType;

    @BindView(R2.id.gv_car_length)
    GridView mGvCarLength;

    @BindView(R2.id.csiv_load_address)
    CreateShuntingItemView mCsivLoadAddress;

    @BindView(R2.id.csiv_receive_address)
    CreateShuntingItemView mCsivReceiveAddress;

    @BindView(R2.id.btn_publish)
    Button mBtnPublish;

    @BindView(R2.id.csiv_car_info)
    CreateShuntingItemView mCsivCarInfo;

    @BindView(R2.id.csiv_goods_type)
    CreateShuntingItemView mCsivGoodsType;

    @BindView(R2.id.csiv_goods_info)
    CreateShuntingItemView mCsivGoodsInfo;

    @BindView(R2.id.csiv_car_list)
    CreateShuntingItemView mCsivCarList;
    @BindView(R2.id.csiv_extra_info)
    CreateShuntingItemView mCsivExtraInfo;

    /**
     * The order of this array matches the action sheet items, so a picked position indexes it
     * directly.
     */
    private String[] unitNames = {UNIT_WEIGHT, UNIT_VOLUME, UNIT_COUNT};

    private MMCommonAddress commonLoadAddress;
    private MMCommonAddress commonReceiveAddress;

    /**
     * These start as empty strings, not null, so the summary and validation checks treat unset
     * values as missing.
     */
    private String carType = "";
    private String carLength = "";
    /**
     * Starts as weight, matching the right-hand label that initViews sets.
     */
    private String goodsUnit = UNIT_WEIGHT;
    private String loadAddress = "";
    private String receiveAddress = "";
    private String deliveryPrice = "";
    private String remark = "";

    /**
     * Set only when the activity was started with a prefill, and null otherwise.
     */
    private MMShuntingInfo shuntingInfo = null;

    // 是否可以点选车辆 0:不可以，1:可以
    private String truckFreeChoice = "";

    /**
     * Replaced as a whole each time the driver chooser returns OK, and sent as
     * notifyDrivers.driverIds.
     */
    private ArrayList<String> driverIds = new ArrayList<>();

    /**
     * Both stay null until a city is picked or a prefill supplies them, and validateInput refuses
     * to publish while either is null.
     */
    private MMShuntingContact mConsignor;
    private MMShuntingContact mConsignee;

    private SubmitPresenter publishPresenter;

    /**
     * Needs mConsignor and mConsignee to be non-null, which clickPublish ensures by calling
     * validateInput first. Before serialising, the contacts' addresses are overwritten with the
     * current extra-info addresses.
     */
    private String buildPublishJson() {
        JsonObject object = new JsonObject();
        mConsignor.setAddress(loadAddress);
        object.add("consignor", mConsignor.toJson());
        mConsignee.setAddress(receiveAddress);
        object.add("consignee", mConsignee.toJson());
        object.addProperty("goodsType", mCsivGoodsType.getContent());
        object.addProperty("carType", carType);
        object.addProperty("carLength", carLength);

        String weight = "";
        String volume = "";
        String number = "";
        // The single quantity field goes into exactly one of weight, volume or number according to
        // goodsUnit, and the other two are sent empty. For example, unit 方 with content 12 gives
        // weight "", volume "12" and number "".
        switch (goodsUnit) {
            case UNIT_COUNT:
                number = mCsivGoodsInfo.getContent();
                break;
            case UNIT_VOLUME:
                volume = mCsivGoodsInfo.getContent();
                break;
            case UNIT_WEIGHT:
                weight = mCsivGoodsInfo.getContent();
                break;
            default:
                break;
        }

        object.addProperty("weight", weight);
        object.addProperty("volume", volume);
        object.addProperty("number", number);
        object.addProperty("deliveryPrice", deliveryPrice);
        object.addProperty("loadAddress", loadAddress);
        object.addProperty("receiveAddress", receiveAddress);
        object.addProperty("remark", remark);

        JsonObject notifyDriversObject = new JsonObject();
        // Carries truckFreeChoice as set by onSuccess or onError, and before either has run it is
        // the empty initial value.
        notifyDriversObject.addProperty("type", truckFreeChoice);
        JsonArray driverIdArray = new JsonArray();
        for (String item : driverIds) {
            driverIdArray.add(item);
        }

        notifyDriversObject.add("driverIds", driverIdArray);

        object.add("notifyDrivers", notifyDriversObject);

        return object.toString();
    }

    /**
     * Wraps the info in a Bundle under bundle_key, which initViews reads back through getExtras()
     * and the shunting_info key.
     */
    public static void start(Context context, MMShuntingInfo shuntingInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("shunting_info", shuntingInfo);

        context.startActivity(new Intent(context, ShuntingCreateActivity.class)
                .putExtra("bundle_key", bundle));
    }


    /**
     * The checks run in a fixed order and only the first failure is shown. With no cities picked,
     * the user sees the origin-city message even if other fields are also empty.
     */
    private boolean validateInput() {
        if (mConsignor == null) {
            showToast("请选择发货城市");
            return false;
        } else if (mConsignee == null) {
            showToast("请选择到达城市");
            return false;
        } else if (TextUtils.isEmpty(mCsivGoodsType.getContent())) {
            showToast("请完善货物类型");
            return false;
        } else if (TextUtils.isEmpty(carType)) {
            showToast("请选择车型");
            return false;
        } else if (TextUtils.isEmpty(carLength)) {
            showToast("请选择车长");
            return false;
        } else if (TextUtils.isEmpty(mCsivGoodsInfo.getContent()) ||
                TextUtils.equals(mCsivGoodsInfo.getContent(), "0")) {
            // The message names the quantity that the current unit asks for.
            switch (goodsUnit) {
                case UNIT_WEIGHT:
                    showToast("请完善货物重量");
                    break;
                case UNIT_COUNT:
                    showToast("请完善货物件数");
                    break;
                case UNIT_VOLUME:
                    showToast("请完善货物体积");
                    break;
                default:
                    break;
            }
            return false;
        } else {
            return true;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must be inflated before ButterKnife.bind so that every @BindView id,
        // including the drawer's grids and confirm button, can be found.
        addView(getLayoutInflater().inflate(R.layout.activity_create_shunting, null));
        addMenu(getLayoutInflater().inflate(R.layout.view_select_car_type, null));
        ButterKnife.bind(this);
        shuntingModel = new OrderPushApiImpl();

        // The submit presenter owns this progress dialog, which has empty text, for the publish
        // request.
        publishPresenter = new SubmitPresenter(DialogHelper.createProgressDialog((Context) this, ""), this);

        // initViews uses the bound views, so it must follow bind.
        initViews();

        setRefreshing(false);
    }

    private void initViews() {
        setupToolbar("调车", true);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // When prefill info is present, it seeds the contacts, car choice, price, remark and
        // addresses, and the views are filled from these further down.
        if (getExtras() != null) {
            shuntingInfo = getExtras().getParcelable("shunting_info");
            if (shuntingInfo != null) {
                mConsignor = shuntingInfo.getConsignor();
                mConsignee = shuntingInfo.getConsignee();
                carType = shuntingInfo.getCarType();
                carLength = shuntingInfo.getCarLength();
                deliveryPrice = shuntingInfo.getDeliveryPrice();
                remark = shuntingInfo.getRemark();

                // These calls need both contacts to be present in the prefill.
                loadAddress = mConsignor.getAddress();
                receiveAddress = mConsignee.getAddress();
            }
        }

        mCsivLoadAddress.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                // Each pick builds a fresh contact from the returned bundle, replacing any earlier
                // or prefilled one, and a null bundle leaves the old contact in place.
                AddressSelectionFragment.show(getFragmentManager(),
                        true, true, false, 1, null, new BundleCallback() {
                            @Override
                            public void onBundle(Bundle bundle) {
                                if (bundle != null) {
                                    mConsignor = new MMShuntingContact();
                                    mConsignor.setProvinceName(bundle.getString("province"));
                                    mConsignor.setProvinceId(bundle.getString("provinceId"));
                                    mConsignor.setCityName(bundle.getString("city"));
                                    mConsignor.setCityId(bundle.getString("cityId"));
                                    mConsignor.setDistrictName(bundle.getString("district"));
                                    mConsignor.setDistrictId(bundle.getString("districtId"));
                                    mCsivLoadAddress.setContent(mConsignor.getSimpleAddress());
                                }

                            }
                        });
            }
        });
        mCsivReceiveAddress.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                AddressSelectionFragment.show(getFragmentManager(),
                        true, true, false, 1, null, new BundleCallback() {
                            @Override
                            public void onBundle(Bundle bundle) {
                                if (bundle != null) {
                                    // Works the same way as the load side, but for the consignee
                                    // shown in the receive row.
                                    mConsignee = new MMShuntingContact();
                                    mConsignee.setProvinceName(bundle.getString("province"));
                                    mConsignee.setProvinceId(bundle.getString("provinceId"));
                                    mConsignee.setCityName(bundle.getString("city"));
                                    mConsignee.setCityId(bundle.getString("cityId"));
                                    mConsignee.setDistrictName(bundle.getString("district"));
                                    mConsignee.setDistrictId(bundle.getString("districtId"));

                                    mCsivReceiveAddress.setContent(mConsignee.getSimpleAddress());
                                }
                            }
                        });
            }
        });
        // These are suggestions for the goods-type field, and the typed text, not an index, is
        // what gets validated and sent.
        ArrayList<String> goodsStringList = new ArrayList<>();
        goodsStringList.add("普货");
        goodsStringList.add("重货");
        goodsStringList.add("泡货");
        goodsStringList.add("设备");
        goodsStringList.add("水疏");
        goodsStringList.add("百货");
        goodsStringList.add("建材");
        goodsStringList.add("食品");
        goodsStringList.add("饮品");
        goodsStringList.add("化工");
        goodsStringList.add("石材");

        mCsivGoodsType.setAutoCompleteList(goodsStringList);

        mCsivCarInfo.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                // Car type and length are picked in the drawer menu added in onCreate, and only
                // clickConfirmCarInfo copies them into state.
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });

        mCsivGoodsInfo.setRightText(goodsUnit);
        mCsivGoodsInfo.setRightTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                ActionSheet.createBuilder(ShuntingCreateActivity.this, getFragmentManager()).
                        setCancelText(ShuntingCreateActivity.this.getString(R.string.cancel)).
                        setItems(unitNames).
                        setCancelable(true).
                        setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(com.talritix.library.widget.menu.ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onItemSelected(com.talritix.library.widget.menu.ActionSheet actionSheet, int itemPosition) {
                                // Changing the unit keeps the typed quantity and only swaps its
                                // label and hint, and buildPublishJson then files it under the new
                                // unit.
                                goodsUnit = unitNames[itemPosition];
                                mCsivGoodsInfo.setRightText(goodsUnit);

                                switch (goodsUnit) {
                                    case UNIT_WEIGHT:
                                        mCsivGoodsInfo.setHint("请输入货物重量");
                                        break;
                                    case UNIT_VOLUME:
                                        mCsivGoodsInfo.setHint("请输入货物体积");
                                        break;
                                    case UNIT_COUNT:
                                        mCsivGoodsInfo.setHint("请输入货物件数");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).showDialog();

            }
        });

        mCsivCarList.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                // Passes the current driver ids to the chooser, and its result comes back under
                // REQUEST_CODE_CAR_LIST.
                ShuntingMyKnowCarActivity.startChooser(ShuntingCreateActivity.this, driverIds, REQUEST_CODE_CAR_LIST);
            }
        });

        mCsivExtraInfo.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                // Hands over the current extra info, and the edited values return under
                // REQUEST_CODE_EXTRA_INFO.
                ShuntingExtraInfoActivity.launch(ShuntingCreateActivity.this, deliveryPrice, remark,
                        loadAddress, receiveAddress, REQUEST_CODE_EXTRA_INFO);
            }
        });

        mCarTypeAdapter = new CarInfoAdapter(this);
        mGvCarType.setAdapter(mCarTypeAdapter);

        mCarLengthAdapter = new CarInfoAdapter(this);
        mGvCarLength.setAdapter(mCarLengthAdapter);

        // The prefill values are pushed into the views only here, after both adapters exist,
        // because setSelectedInfo is called on them.
        if (mConsignor != null) {
            mCsivLoadAddress.setContent(mConsignor.getSimpleAddress());
        }

        if (mConsignee != null) {
            mCsivReceiveAddress.setContent(mConsignee.getSimpleAddress());
        }

        if (!TextUtils.isEmpty(carType)) {
            mCarTypeAdapter.setSelectedInfo(carType);
        }

        if (!TextUtils.isEmpty(carLength)) {
            mCarLengthAdapter.setSelectedInfo(carLength);
        }

        // Builds the car and extra-info summaries from the state set above.
        refreshSummary();

        // 查询设置，决定是否可点选车辆
        settingPresenter = new ServiceInfoPresenter(ShuntingCreateActivity.this, ShuntingCreateActivity.this);
    }

    /**
     * Rebuilds both summary rows from the fields alone, and runs after the prefill, after the
     * drawer confirm and after extra info returns.
     */
    private void refreshSummary() {
        if (TextUtils.isEmpty(carType) && TextUtils.isEmpty(carLength)) {
            mCsivCarInfo.setContent("");
        } else {
            // For example, carType "X" and carLength "Y" show "X Y".
            mCsivCarInfo.setContent(carType + " " + carLength);
        }

        ArrayList<String> extraContentList = new ArrayList<>();

        if (!TextUtils.isEmpty(loadAddress)) {
            extraContentList.add(loadAddress);
        }

        if (!TextUtils.isEmpty(receiveAddress)) {
            extraContentList.add(receiveAddress);
        }

        if (!TextUtils.isEmpty(deliveryPrice)) {
            extraContentList.add(deliveryPrice);
        }

        if (!TextUtils.isEmpty(remark)) {
            extraContentList.add(remark);
        }

        // Empty parts are skipped, so load address "A", no receive address, price "300" and no
        // remark give "A,300".
        mCsivExtraInfo.setContent(TextUtils.join(",", extraContentList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave state as it was, while super runs in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQUEST_CODE_CAR_LIST:
                    if (data != null) {
                        ArrayList<String> selectIds = data.getStringArrayListExtra("driverIds");
                        // Clearing first means the returned list replaces the old one rather than
                        // adding to it, and a missing list leaves zero drivers.
                        driverIds.clear();
                        if (selectIds != null) {
                            driverIds.addAll(selectIds);
                        }
                        // Shows the count, so three ids give "已选择3位司机".
                        mCsivCarList.setContent(String.format("已选择%s位司机", driverIds.size()));
                    }

                    break;
                case REQUEST_CODE_EXTRA_INFO:
                    if (data != null) {
                        Bundle b = data.getBundleExtra("bundle_key");
                        // All four values are overwritten, so a key missing from the bundle
                        // becomes null, which refreshSummary then skips.
                        loadAddress = b.getString("load_address");
                        receiveAddress = b.getString("receive_address");
                        deliveryPrice = b.getString("freight");
                        remark = b.getString("remark");

                        refreshSummary();
                    }
                    break;
                default:
                    break;

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Object result) {
        boolean isTruckFreeChoice = false;
        try {
            // Any parse failure is swallowed and leaves the flag false, so a malformed setting
            // hides the driver row just as onError does.
            JSONObject config = new JSONObject((String) result);
            JSONObject mobileConfig = config.optJSONObject("mobile_truck_garage_cfg");
            // Only the exact string "1" enables free choice. For example,
            // {"mobile_truck_garage_cfg":{"truck_free_choice":"1"}} shows the row, while a missing
            // key or "0" hides it.
            isTruckFreeChoice = mobileConfig != null && TextUtils.equals("1", mobileConfig.optString("truck_free_choice", ""));
        } catch (JSONException ignored) {
        }

        truckFreeChoice = isTruckFreeChoice ? "1" : "0";
        mCsivCarList.setVisibility(isTruckFreeChoice ? View.VISIBLE : View.GONE);

        showResult(true, true);
    }

    @Override
    public void onError(String error) {
        truckFreeChoice = "0";
        mCsivCarList.setVisibility(View.GONE);

        showResult(true, true);
    }

    @Override
    public void showResult(String result) {
        // After a successful publish, the result string is handed to the detail screen and this
        // form closes.
        showToast("发布成功");
        ShuntingDetailActivity.start(this, result, true);
        finish();
    }

    @Override
    public void showError(String error) {
        // Re-enables publishing, which clickPublish disabled, so the user can try again.
        mBtnPublish.setEnabled(true);
        showToast(error);
    }

    @OnClick(R2.id.btn_confirm_car_info)
    void clickConfirmCarInfo() {
        // Selections are copied into state only on confirm, so closing the drawer any other way
        // leaves carType and carLength as they were.
        carType = mCarTypeAdapter.getSelectedInfo();
        carLength = mCarLengthAdapter.getSelectedInfo();

        refreshSummary();
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    @OnClick(R2.id.btn_publish)
    void clickPublish() {
        if (validateInput()) {
            // Disabling the button before sending blocks a second submit while the request is
            // pending, and showError turns it back on.
            mBtnPublish.setEnabled(false);
            publishPresenter.onError(buildPublishJson());
        }
    }

    @Override
    public void onRetry() {
        // The config presenter is built once and reused on later retries, and its result fills the
        // car type and length grids.
        if (carConfigPresenter == null) {
            carConfigPresenter = new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
                @Override
                public void showResult(Object o) {
                    if (o instanceof MMCommonConfig) {
                        MMCommonConfig config = (MMCommonConfig) o;
                        mCarTypeAdapter.setInfos(config.getCarType());
                        mCarLengthAdapter.setInfos(config.getCarLength());
                    }
                }

                @Override
                public void showError(String s) {

                }
            });
        }
        carConfigPresenter.onSuccess();

        // 调车常用地址
        shuntingModel.operate("1", new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                commonLoadAddress = (MMCommonAddress) o;
            }

            @Override
            public void onMessage(String s) {

            }
        });

        shuntingModel.operate("2", new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                commonReceiveAddress = (MMCommonAddress) o;
            }

            @Override
            public void onMessage(String s) {

            }
        });

        // Reads the stored pid and asks settingPresenter for the assistant setting under it.
        String pid = SettingsStore.get("settings", "pid");
        settingPresenter.onProgress("assistant_setting", "pid", pid);
    }
}
