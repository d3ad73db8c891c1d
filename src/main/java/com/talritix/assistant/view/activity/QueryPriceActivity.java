package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.api.waybill.OrderPriceContract;
import com.talritix.assistant.model.entity.waybill.CoSetting;
import com.talritix.assistant.model.entity.waybill.MMCostInfo;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.model.entity.waybill.WaybillSaveBean;
import com.talritix.assistant.presenter.waybill.CostInfoPresenterImpl;
import com.talritix.assistant.presenter.waybill.WaybillPresenter;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;

import java.util.ArrayList;
import java.util.List;

public class QueryPriceActivity extends BaseActivity
     implements OrderPriceContract.Callback2, CoOrderQuery.Listener {

    @BindView(R.id.end_station)
    TextView endStation;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.route)
    TextView route;
    @BindView(R.id.query)
    TextView query;

    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.et_size)
    EditText mEtSize;

    private final int requestCode = 101;
    private CoSetting coSetting;
    private String startCityName = "";
    private String endStationName = "";
    private String routeNick = "";
    private String routeId = "";
    private SugBean endSug;
    private CoOrderQuery.Callback coPresenter ;
    private OrderPriceContract.View2 queryPresenter;
    private boolean isFirstLoad = true;
    private List<SugBean.RouteNodesBean> routeNodes = new ArrayList<>();
    private int startCompanyId = 0;
    private String priceMode = "";
    private String arrPointId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_query_price);
        ButterKnife.bind(this);
        initAppBar("", true);
        RxBus.getDefault().inject(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unInject(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackEvent(this, "price_001");
    }

    private void initViews() {
        coPresenter = new WaybillPresenter(this);
        queryPresenter = new CostInfoPresenterImpl(this);

        startCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent act = new Intent(QueryPriceActivity.this, ShipperCityPickerActivity.class) ;
                act.putExtra("type" , "") ;
                startActivityForResult(act , requestCode);
            }
        });

        this.endStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coSetting == null) {
                    showProgressDialog("");
                    coPresenter.onResult("");
                } else {
                    CoSugActivity.start(QueryPriceActivity.this, endSug ,
                            coSetting.order_data.base_enum.start_point.id ,
                            coSetting.co_setting.co.co.arr_point.show ? "" : "" ,
                            coSetting.co_setting.co.co.route.show ? "" : "" ,
                            coSetting.co_setting.start_in_divi.checked ? "" : "" ,
                            coSetting.co_setting.arr_only_route_new.only_route ? "" : "" ,
                            coSetting.co_setting.dest_drop_hide_upper_route.isChecked ? "" : "" ,
                            "endStation");
                }
            }
        });

        coPresenter.onResult("");
    }

    @InjectMethodBind
    public void eventEndSug(final SugBean sug) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                endSug = sug ;
                route.setText(endSug.route_nick);
                endStation.setText(endSug.show_val);
                if (!coSetting.co_setting.co.co.arr_point.show && !coSetting.co_setting.co.co.route.show) {
                    endStation.setText(endSug.name);
                }

                endStationName = endStation.getText().toString();
                priceMode = TextUtils.isEmpty(endSug.old_price_mode) ? endSug.price_mode :endSug.old_price_mode;
                arrPointId = endSug.company_id;
                routeNodes = endSug.route_nodes;
                routeId = endSug.route_id;
                endStation.setTextColor(Color.WHITE);
            }
        });
    }

    @OnClick(R.id.query)
    public void query() {
        if (TextUtils.isEmpty(endStationName)) {
            showTips("请选择到站！");
            return;
        }

        if (TextUtils.isEmpty(mEtWeight.getText().toString()) && TextUtils.isEmpty(mEtSize.getText().toString())) {
            showTips("重量或者体积必须输入一个！");
            return;
        }

        if (!TextUtils.isEmpty(priceMode) && NumberUtils.parseNumber(priceMode).intValue() > 2) {
            showProgressDialog("");
            queryPresenter.showOrderPrice(buildSaveJson());
            Analytics.trackEvent(this, "price_002");
        } else {
            DialogHelper.createMessageDialog(this, "").show();
        }

    }

    private void applyCoSetting() {
        if (!isFirstLoad) {
            CoSugActivity.start(QueryPriceActivity.this, endSug ,
                    coSetting.order_data.base_enum.start_point.id ,
                    coSetting.co_setting.co.co.arr_point.show ? "" : "" ,
                    coSetting.co_setting.co.co.route.show ? "" : "" ,
                    coSetting.co_setting.start_in_divi.checked ? "" : "" ,
                    coSetting.co_setting.arr_only_route_new.only_route ? "" : "" ,
                    coSetting.co_setting.dest_drop_hide_upper_route.isChecked ? "" : "" ,
                    "endStation");
        }

        isFirstLoad = false;
        priceMode = coSetting.cut_payment_set.default_price_pattern.value;

        if (TextUtils.isEmpty(startCityName)) {
            String city = SettingsStore.getString("", "", new int[]{});
            if (coSetting.co_setting.co.co.start.show && SettingsStore.getBoolean("", "", false, new int[]{}) && !TextUtils.isEmpty(city)) {
                startCity.setText(city);
                startCity.setTextColor(Color.WHITE);
                startCityName = city;
            } else if (coSetting.order_data.start_info != null){
                startCity.setText(coSetting.order_data.start_info.value.show_val);
                startCity.setTextColor(Color.WHITE);
                startCityName = coSetting.order_data.start_info.value.show_val;
            }
        }
    }

    private String buildSaveJson() {
        WaybillSaveBean waybill = new WaybillSaveBean() ;

        waybill.price_mode = priceMode;

        if (endSug == null || endSug.route_nodes == null) {
            waybill.route = null;
        } else {
            routeNodes = endSug.route_nodes;
            if (routeNodes.size() > 0) {
                startCompanyId = routeNodes.get(0).company_id;
            }

            routeId = endSug.route_id;
            routeNick = endSug.route_nick;
        }
        waybill.start_point = startCompanyId;
        waybill.route = routeNodes;
        waybill.route_id = routeId;
        if (!TextUtils.isEmpty(arrPointId)) {
            waybill.arr_point = arrPointId;
        }

        waybill.start_info = new WaybillSaveBean.StartInfoBean();
        waybill.start_info.city = startCity.getText().toString().trim();
        waybill.start_info.show_val = startCity.getText().toString().trim();

        waybill.arr_info = new WaybillSaveBean.ArrInfoBean();
        if (endSug.addr != null) {
            waybill.arr_info.adcode = endSug.addr.adcode;
            waybill.arr_info.city = endSug.addr.city;
            waybill.arr_info.district = endSug.addr.district;
            waybill.arr_info.id = endSug.addr.id;
            waybill.arr_info.poi = endSug.addr.poi;
            waybill.arr_info.show_val = endSug.addr.show_val;
            waybill.arr_info.show_p_val = endSug.addr.show_p_val;
            waybill.arr_info.province = endSug.addr.province;
            waybill.arr_info.street = endSug.addr.street;
        }

        waybill.is_through = endSug.is_through;
        waybill.old_is_through = endSug.old_is_through;

        waybill.goods = new ArrayList<>();
        WaybillSaveBean.GoodsBean good = new WaybillSaveBean.GoodsBean();
        good.weight = mEtWeight.getText().toString() ;
        good.volume = mEtSize.getText().toString();
        waybill.goods.add(good) ;

        waybill.weight = mEtWeight.getText().toString();
        waybill.volume = mEtSize.getText().toString();

        return GsonProvider.getGson().toJson(waybill);
    }

    @Override
    public void onOrderSetResponse(MMResponse object) {
        CoSetting setting = CoSetting.objectFromData(object.getData());
        dismissProgressDialog();
        this.coSetting = setting;
        applyCoSetting();
    }

    @Override
    public void onOrderPriceLoaded(Object costInfo) {
        dismissProgressDialog();
        QueryPriceResultV2Activity.start(this, (MMCostInfo) costInfo);
    }

    @Override
    public void onOrderPriceError(String msg) {
        dismissProgressDialog();
        if (!"".equals(msg) && !"".equals(msg)) {
            DialogHelper.createMessageDialog(this, "").show();
        } else {
            showTips(msg);
        }
    }

    @Override
    public void onOrderSetError(String errMsg) {
        dismissProgressDialog();
        showTips(errMsg);
        isFirstLoad = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (data != null) {
                    startCityName = data.getStringExtra("city");
                    startCity.setText(startCityName);
                    startCity.setTextColor(Color.WHITE);
                }
                break;
        }
    }
}
